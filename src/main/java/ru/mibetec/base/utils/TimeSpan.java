/*
 * Abstract time span type implementing j_2, with static accessors declared for a span's duration
 * and time unit.
 */
package ru.mibetec.base.utils;

import io.reactivex.functions.j_2;

import java.util.concurrent.TimeUnit;

public abstract class TimeSpan implements j_2 {

    public static final long durationOf(TimeSpan span) {
        throw null;
    }

    public static final TimeUnit timeUnitOf(TimeSpan span) {
        throw null;
    }

}
