package com.talledor.base.coroutines;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A subclass supplies the collecting behaviour required by FlowCollector.
 */
public abstract class BaseFlowCollector implements FlowCollector {
    public BaseFlowCollector() {
    }
}
