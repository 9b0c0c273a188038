/*
 * Turns animation progress into a value by linear interpolation over a table of evenly spaced
 * samples supplied by subclasses.
 */
package animation;

import android.view.animation.Interpolator;

abstract class PiecewiseInterpolator implements Interpolator {

  private final float[] values;

  private final float step;

  public PiecewiseInterpolator(float[] values) {
    super();
    this.values = values;
    // This is the spacing between samples, so the table needs at least two entries.
    this.step = 1f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float input) {
    // Inputs at or beyond the ends return exactly 0 or 1, not the first or last table value.
    if (input >= 1) return 1;
    else if (input <= 0) return 0;
    else {
      // With five values and input 0.6, index is 2, startPoint is 0.5 and t is 0.4, giving
      // values[2] plus 0.4 of the gap to values[3].
      final int tensOfInteger = (int) (input * (this.values.length - 1));
      // The cap keeps index + 1 inside the table.
      int index = Math.min(tensOfInteger, this.values.length - 2);

      // Linear interpolation between the two neighbouring table values.
      final float uValue = this.step;
      final float startPoint = index * uValue;
      final float t = (input - startPoint) / uValue;
      return this.values[index] + t * (this.values[index + 1] - this.values[index]);
    }
  }
}
