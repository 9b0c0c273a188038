package app.graphics.lerp;

public abstract class ColorPackingKt {
  public static final int pack(int i, int i2, int i3) {
    return packRgb(i, i2, i3);
  }

  public static final int red(int i) {
    return extractRed(i);
  }

  public static final int green(int i) {
    return extractGreen(i);
  }

  public static final int blue(int i) {
    return extractBlue(i);
  }

  private static final int packRgb(int i, int i2, int i3) {
    // Red takes bits 0–7, green 8–15, blue 16–23; inputs are not masked. Example: pack(1, 2, 3) =
    // 0x030201.
    return i | (i2 << 8) | (i3 << 16);
  }

  private static final int extractRed(int i) {
    return i & 0xFF;
  }

  private static final int extractGreen(int i) {
    // The & 0xFF mask discards the sign bits that >> carries in.
    return (i >> 8) & 0xFF;
  }

  private static final int extractBlue(int i) {
    return (i >> 16) & 0xFF;
  }
}
