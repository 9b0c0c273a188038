/*
 * Single-method contract for reacting to a back press with a boolean result.
 */
package ru.mibetec.base.ui.base;

public interface BackPressHandler {
    boolean onBackPressed();
}
