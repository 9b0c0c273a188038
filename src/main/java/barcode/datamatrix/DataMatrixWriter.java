package barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import com.google.zxing.Dimension;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Map;

public final class DataMatrixWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  /**
   * Encode the given contents into a Data Matrix code.
   *
   * @param contents  the contents to encode
   * @param format    must be {@link BarcodeFormat#DATA_MATRIX}
   * @param width     the desired width of the rendered code &mdash; this is only a minimum, and
   *                  the actual width may be wider
   * @param height    the desired height of the rendered code &mdash; this is only a minimum, and
   *                  the actual height may be higher
   * @param hints     additional parameters to control encoding, or null
   * @return          {@link BitMatrix} representing encoded code
   * @throws IllegalArgumentException if the input is invalid
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format,
                                int width, int height, Map hints) {

    // An empty string is rejected; a null string fails on this call.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is allowed; scaleToFit then raises each dimension to the symbol's own size.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    if (hints != null) {
      // The cast fails with ClassCastException if the hint holds any other type.
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      minSize = Dimension.class.cast(hints.get(EncodeHintType.MIN_SIZE));
      maxSize = Dimension.class.cast(hints.get(EncodeHintType.MAX_SIZE));
    }

    // 1. step: Data encodation
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

    // Chooses the symbol from the encoded length, the shape and any requested size limits.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

    // 2. step: ECC generation
    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

    // 3. step: module placement
    DefaultPlacement placement =
            new DefaultPlacement(
                    codewords,
                    symbolInfo.getSymbolDataWidth(),
                    symbolInfo.getSymbolDataHeight());
    placement.place();

    return buildMatrix(
            placement,
            symbolInfo,
            width,
            height);
  }

  // 4. step: constructing the output: rendering the matrix with scaling
  private static BitMatrix buildMatrix(DefaultPlacement placement,
                                                     SymbolInfo symbolInfo,
                                                     int width,
                                                     int height) {

    int symbolWidth = symbolInfo.getSymbolDataWidth();
    int symbolHeight = symbolInfo.getSymbolDataHeight();

    // This is the full symbol size, including the border rows and columns that are added around
    // each data region below.
    ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

    int matrixY = 0;

    for (int y = 0; y < symbolHeight; y++) {
      // The top of each data region is an alternating row, set at even x.
      if (y % symbolInfo.matrixHeight == 0) {
        int matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }

      int matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the mapping information block area
        if (x % symbolInfo.matrixWidth == 0) {
          // The left edge of each region is a solid set column. With a single region 10 wide, a
          // row is 1 + 10 + 1 = 12 cells.
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrix.set(matrixX, matrixY, placement.getBit(x, y));
        matrixX++;
        // Fill the mapping information block area
        if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
          // The right edge of each region alternates, set on even y.
          matrix.set(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // After the last row of a region comes a solid set row.
      if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }

    return scaleToFit(matrix, width, height);
  }

  private static BitMatrix scaleToFit(ByteMatrix original,
                                                    int maxWidth,
                                                    int maxHeight) {
    int inputWidth = original.getWidth();
    int inputHeight = original.getHeight();
    // A requested size below the symbol size is raised to it.
    int outputWidth = Math.max(maxWidth, inputWidth);
    int outputHeight = Math.max(maxHeight, inputHeight);

    // The largest whole scale that fits both axes. Example: a 12x12 symbol at 100x50 gives min(8,
    // 4) = 4, a 48x48 code, left padding 26 and top padding 1.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);

    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output;

    // remove padding if the requested size is less than the calculated size
    if (maxHeight < inputHeight || maxWidth < inputWidth) {
      outputWidth = inputWidth;
      outputHeight = inputHeight;
      leftPadding = 0;
      topPadding = 0;
    }

    output = new BitMatrix(outputWidth, outputHeight);

    output.clear();

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        // Only cells equal to 1 are drawn, each as a multiple-by-multiple square.
        if (original.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

}
