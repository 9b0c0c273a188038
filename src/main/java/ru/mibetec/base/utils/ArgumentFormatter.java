/*
 * Contract for formatting a string with a list of arguments.
 */
package ru.mibetec.base.utils;

import java.util.List;

public interface ArgumentFormatter {
    CharSequence format(String format, List args);
}
