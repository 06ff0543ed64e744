package com.velmetra.libs.barcode2;

import com.velmetra.libs.errors.FormatExceptions;
import com.velmetra.libs.matrix.BitMatrix;

/**
 * <p>Parses a bit matrix into the codewords it contains.</p>
 *
 * @see VersionWrapper
 */
public final class QrMatrixParser {

  public final VersionWrapper version;
  public final BitMatrix dataMatrix;
  /**
   * Filled by readModule and never cleared, so a second readCodewords call skips modules already
   * marked.
   */
  public final BitMatrix readMask; // bitmap showing which modules have already been read

  /**
   * @param bitMatrix {@link BitMatrix} to parse
   */
  public QrMatrixParser(BitMatrix bitMatrix) {
    // Height must be even and within 8 to 144; width is not checked here.
    int dimension = bitMatrix.getHeight();
    if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
      throw FormatExceptions.getFormatInstance();
    }

    // version must be set first because extractDataMatrix reads its sizes. With no matching
    // version, symbolDataHeight is 0 and extractDataMatrix throws.
    version = versionFromMatrix(bitMatrix);
    dataMatrix = extractDataMatrix(bitMatrix);

    // Make a bit mask that shows which modules have already been read
    readMask = new BitMatrix(dataMatrix.getWidth(), dataMatrix.getHeight());
  }

  /**
   * Looks up the version matching the dimensions of the given matrix.
   *
   * @param bitMatrix matrix whose height and width are used
   * @return VersionWrapper for BitMatrix
   */
  public static VersionWrapper versionFromMatrix(BitMatrix bitMatrix) {
    int height = bitMatrix.getHeight();
    int width = bitMatrix.getWidth();
    return VersionWrapper.getVersionForDimensions(height, width);
  }

  /**
   * <p>Reads the bits in the {@link BitMatrix} in the
   * correct order in order to reconstruct the codewords bytes contained within it.</p>
   *
   * @return bytes encoded within the matrix
   */
  public byte[] readCodewords() {
    // Reading more codewords than this throws ArrayIndexOutOfBoundsException before the final
    // count check.
    byte[] result = new byte[version.getTotalCodewords()];
    int resultOffset = 0;
    int i = 4; // current row
    int j = 0; // current column
    int dimension = dataMatrix.getHeight();
    int width = dataMatrix.getWidth();

    // Each flag lets its corner pattern fire at most once, even if the loop revisits that
    // position.
    boolean corner1Read = false;
    boolean corner2Read = false;
    boolean corner3Read = false;
    boolean corner4Read = false;
    do {
      if (i == dimension && j == 0 && !corner1Read) {
        result[resultOffset++] = (byte) readCorner1(dimension, width);
        i -= 2;
        j += 2;
        corner1Read = true;
      } else if (i == dimension - 2 && j == 0 && (width & 0x03) != 0 && !corner2Read) {
        result[resultOffset++] = (byte) readCorner2(dimension, width);
        i -= 2;
        j += 2;
        corner2Read = true;
      } else if (i == dimension + 4 && j == 2 && (width & 0x07) == 0 && !corner3Read) {
        result[resultOffset++] = (byte) readCorner3(dimension, width);
        i -= 2;
        j += 2;
        corner3Read = true;
      } else if (i == dimension - 2 && j == 0 && (width & 0x07) == 4 && !corner4Read) {
        result[resultOffset++] = (byte) readCorner4(dimension, width);
        i -= 2;
        j += 2;
        corner4Read = true;
      } else {
        // Read up the diagonal
        do {
          // Only the codeword's last module is checked; if a corner read marked it, the codeword
          // is skipped.
          if (i < dimension && j >= 0 && !readMask.get(j, i)) {
            result[resultOffset++] = (byte) readUtahCodeword(i, j, dimension, width);
          }
          i -= 2;
          j += 2;
        } while (i >= 0 && j < width);
        // Moves from the end of the upward pass to the start of the downward pass.
        i += 1;
        j += 3;

        // Read down the diagonal
        do {
          if (i >= 0 && j < width && !readMask.get(j, i)) {
            result[resultOffset++] = (byte) readUtahCodeword(i, j, dimension, width);
          }
          i += 2;
          j -= 2;
        } while (i < dimension && j >= 0);
        i += 3;
        j += 1;
      }
    } while (i < dimension || j < width);

    // A shortfall, such as codewords skipped through readMask, is a format error.
    if (resultOffset != version.getTotalCodewords()) {
      throw FormatExceptions.getFormatInstance();
    }

    return result;
  }

  /**
   * Reads the codeword placed in the first corner case.
   */
  public final int readCorner1(int dimension, int width) {
    int bit = 0;
    bit = (bit << 1) | (readModule(dimension - 1, 0, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(dimension - 1, 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(dimension - 1, 2, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 2, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(1, width - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(2, width - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(3, width - 1, dimension, width)? 1 : 0);
    return bit;
  }

  /**
   * Reads the codeword placed in the second corner case.
   */
  public final int readCorner2(int dimension, int width) {
    int bit = 0;
    bit = (bit << 1) | (readModule(dimension - 3, 0, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(dimension - 2, 0, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(dimension - 1, 0, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 4, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 3, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 2, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(1, width - 1, dimension, width)? 1 : 0);
    return bit;
  }

  /**
   * Reads the codeword placed in the third corner case.
   */
  public final int readCorner3(int dimension, int width) {
    int bit = 0;
    bit = (bit << 1) | (readModule(dimension - 1, 0, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(dimension - 1, width - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 3, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 2, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(1, width - 3, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(1, width - 2, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(1, width - 1, dimension, width)? 1 : 0);
    return bit;
  }

  /**
   * Reads the codeword placed in the fourth corner case.
   */
  public final int readCorner4(int dimension, int width) {
    int bit = 0;
    bit = (bit << 1) | (readModule(dimension - 3, 0, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(dimension - 2, 0, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(dimension - 1, 0, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 2, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(0, width - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(1, width - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(2, width - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(3, width - 1, dimension, width)? 1 : 0);
    return bit;
  }

  /**
   * Reads the eight modules of the codeword whose last module is at row {@code i}, column {@code j}.
   */
  public final int readUtahCodeword(int i, int j, int dimension, int width) {
    // Bits are packed most significant first into 0 to 255; the byte cast makes values above 127
    // negative.
    int bit = 0;
    // Module order fixes bit order: (i-2, j-2) becomes bit 7 and (i, j) becomes bit 0.
    bit = (bit << 1) | (readModule(i - 2, j - 2, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(i - 2, j - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(i - 1, j - 2, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(i - 1, j - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(i - 1, j, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(i, j - 2, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(i, j - 1, dimension, width)? 1 : 0);
    bit = (bit << 1) | (readModule(i, j, dimension, width)? 1 : 0);
    return bit;
  }

  /**
   * <p>Reads a bit from the {@link BitMatrix} at the given location and marks it as read.
   * Positions outside the matrix are wrapped around to the opposite side.</p>
   * <p></p>This is used by the {@link #readCodewords()}
   *
   * @param i row in the matrix
   * @param j column in the matrix
   * @param dimension height of dataMatrix
   * @param width width of dataMatrix
   * @return value of the given bit in {@link BitMatrix}
   */
  public final boolean readModule(int i, int j, int dimension, int width) {
    // Row wrap must run first because it shifts j, which the column check then corrects. Dimension
    // 10 gives 4 - (14 & 7) = -2, two columns left.
    if (i < 0) {
      i += dimension;
      j += 4 - ((dimension + 4) & 0x07);
    }
    // Width 12 gives 4 - (16 & 7) = 4, so the row moves down four.
    if (j < 0) {
      j += width;
      i += 4 - ((width + 4) & 0x07);
    }
    // A row past the bottom wraps once; a column past the right edge does not wrap.
    if (i >= dimension) {
      i -= dimension;
    }

    // BitMatrix takes (column, row), the reverse of (i, j). Every read is marked, including corner
    // reads.
    readMask.set(j, i);
    return dataMatrix.get(j, i);
  }

  /**
   * <p>Extracts the data region from a {@link BitMatrix}, skipping the border
   * around each block.</p>
   *
   * @param bitMatrix original {@link BitMatrix}
   * @return a {@link BitMatrix} representing just the data region
   */
  public final BitMatrix extractDataMatrix(BitMatrix bitMatrix) {

    int symbolDataHeight = version.getSymbolDataHeight();
    int symbolDataWidth = version.getSymbolDataWidth();

    // Only height is compared; width comes from the version unchecked.
    if (bitMatrix.getHeight() != symbolDataHeight) {
      throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
    }

    int blockHeight = version.getBlockHeight();
    int blockWidth = version.getBlockWidth();
    // Each cell is a block plus a one-module border per side. blockHeight 8 gives cellHeight 10,
    // so block row 1 starts at source row 11.
    int cellHeight = blockHeight + 2;
    int cellWidth = blockWidth + 2;
    // Integer division drops rows left over beyond whole blocks.
    int rowDown = symbolDataHeight / blockHeight;
    int columnRight = symbolDataWidth / blockWidth;

    BitMatrix bitMatrixRead = new BitMatrix(columnRight * blockWidth, rowDown * blockHeight);

    int writeY = 0;
    for (int i = 0; i < rowDown; i++) {

      int readY = (i * cellHeight) + 1; // Skip the first row of the cell
      int writeX = 0;
      for (int j = 0; j < columnRight; j++) {

        int readX = (j * cellWidth) + 1; // Skip the first column of the cell
        for (int i2 = 0; i2 < blockHeight; ++i2) {
          int y = readY + i2;
          int currentWriteY = writeY + i2;
          for (int j2 = 0; j2 < blockWidth; ++j2) {
            if (bitMatrix.get(readX + j2, y)) {
              bitMatrixRead.set(writeX + j2, currentWriteY);
            }
          }
        }

        writeX += blockWidth;
      }
      writeY += blockHeight;
    }

    return bitMatrixRead;
  }

  public VersionWrapper getVersion() {
    return version;
  }

}
