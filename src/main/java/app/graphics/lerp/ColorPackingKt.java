/*
 * Packs three 8-bit channels into one int, with red in bits 0–7, green in 8–15 and blue in 16–23;
 * the extractors shift and mask with 0xFF to undo it.
 */
package app.graphics.lerp;

public abstract class ColorPackingKt {
  public static final int pack(int red, int green, int blue) {
    return packRgb(red, green, blue);
  }

  public static final int red(int color) {
    return extractRed(color);
  }

  public static final int green(int color) {
    return extractGreen(color);
  }

  public static final int blue(int color) {
    return extractBlue(color);
  }

  private static final int packRgb(int red, int green, int blue) {
    // Inputs are not masked, so red 256 sets bit 8 and adds 1 to green.
    return red | (green << 8) | (blue << 16);
  }

  private static final int extractRed(int color) {
    return color & 0xFF;
  }

  private static final int extractGreen(int color) {
    return (color >> 8) & 0xFF;
  }

  private static final int extractBlue(int color) {
    return (color >> 16) & 0xFF;
  }
}
