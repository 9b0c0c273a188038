/*
 * Wraps a fixed Paint: getPaint returns it, while paintFor ignores its index and coordinates and
 * returns null.
 */
package app.paint;

import app.graphics.PaintProvider;

import android.graphics.Paint;

public class PaintWrapper implements PaintProvider {
    private final Paint paint;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
    }

    @Override
    public Paint paintFor(int index, float x1, float y1, float x2, float y2) {
        return null;
    }

    @Override
    public Paint getPaint() {
        return this.paint;
    }
}
