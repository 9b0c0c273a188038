package ru.mibetec.base.utils;

/**
 * Stateless; use INSTANCE, as the constructor is private.
 */
public final class DistanceCalculator {

    /**
     * Calculates distance between two points.
     *
     * @param x1 coordinate 1 of the X axis.
     * @param y1 coordinate 1 of the Y axis.
     * @param x2 coordinate 2 of the X axis.
     * @param y2 coordinate 2 of the Y axis.
     * @return Distance between the points (x1, y1) and (x2, y2)
     */
    public final float distance(float x1, float y1, float x2, float y2) {
        // The difference is taken in float before any widening; x * x is then promoted to double
        // in the sum.
        float x = x1 - x2;
        double y = y1 - y2;
        // Euclidean distance, e.g. (0, 0) to (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    public static final DistanceCalculator INSTANCE = new DistanceCalculator();

    private DistanceCalculator() {}

}
