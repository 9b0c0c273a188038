/*
 * Contract for turning a format string into a CharSequence.
 */
package ru.mibetec.base.utils;

public interface AppUtils {
    CharSequence format(String format);
}
