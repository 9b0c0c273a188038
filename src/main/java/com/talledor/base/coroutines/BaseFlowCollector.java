package com.talledor.base.coroutines;

import kotlinx.coroutines.flow.g0_2;

/**
 * A subclass supplies the collecting behaviour required by g0_2.
 */
public abstract class BaseFlowCollector implements g0_2 {
    public BaseFlowCollector() {
    }
}
