/*
 * Abstract base that hands show and hide callbacks, a delay and a minimum duration unchanged to
 * DelayedProgressTransformer.
 */
package ru.mibetec.base.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.joda.time.Duration;

public abstract class BaseProgressTransformer extends DelayedProgressTransformer {

    protected BaseProgressTransformer(Function0<Unit> showProgress, Function0<Unit> hideProgress, Duration delay, Duration minDuration) {
        super(showProgress, hideProgress, delay, minDuration);
    }

}
