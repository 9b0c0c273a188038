package ru.mibetec.base.utils;

import core.AppContextHolder;

/**
 * Provides convenient methods for determining and retrieving display density related values.
 * It performs all scanning first time you ask for density and then caches result in memory,
 * so it is no need to worry about performance.
 */
public abstract class DensityUtils {

    /**
     * 0 means not loaded yet; once set, the value is kept for the life of the process.
     */
    private static float density;

    private static void loadDensity() {
        try {
            density = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
        } catch (NullPointerException error) {
            density = 1.0f;
        }
    }

    /**
     * Converts a dp value to px. The returned value is
     * a rounded result of multiplying density to <code>pixels</code>
     * @param pixels Value in dp that should be converted to pixels.
     * @return Converted value in px.
     */
    public static int dpToPx(int pixels) {
        if (density == 0.0f) {
            loadDensity();
        }
        // The argument is in dp. E.g. 3 dp at density 2.625 is 7.875, rounded to 8 px.
        return Math.round(pixels * density);
    }
}
