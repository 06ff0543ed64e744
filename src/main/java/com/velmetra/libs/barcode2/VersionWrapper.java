/*
 * Wraps a SymbolVersion and exposes its sizes through getters, with 1x1 blocks. The data height,
 * data width and codeword total all come from dataSize. The static lookup matches a requested
 * height and width against the version table. If nothing matches, it returns a wrapper built from
 * null instead.
 */
package com.velmetra.libs.barcode2;

import reading.ErrorConfig;
import reading.InvalidFormatException;

import versions.SymbolVersion;

public class VersionWrapper {

  private final SymbolVersion version;

  public final int symbolDataHeight;
  public final int symbolDataWidth;
  public final int blockHeight;
  public final int blockWidth;
  public final int totalCodewords;

  public VersionWrapper(SymbolVersion versionQr) {
    version = versionQr;

    // A null version, which is what the lookup fallback passes, leaves the height, width and
    // codeword total at zero, while both block sizes stay 1.
    symbolDataHeight = versionQr != null ? versionQr.dataSize : 0;
    symbolDataWidth = versionQr != null ? versionQr.dataSize : 0;
    blockHeight = 1;
    blockWidth = 1;
    totalCodewords = versionQr != null ? versionQr.dataSize : 0;
  }

  /**
   * @param height dimension in modules
   * @param width dimension in modules
   * @return VersionWrapper for that dimension, or an empty one if none matches
   */
  public static VersionWrapper getVersionForDimensions(int height, int width) {
    try {
      SymbolVersion[] versions = SymbolVersion.VERSIONS;
      // Only even dimensions are accepted
      if ((height & 0x01) == 1 || (width & 0x01) == 1) {
        // An odd side is rejected before the table is scanned; for example, height 11 gives 11 & 1
        // = 1.
        throw ErrorConfig.freshExceptions ? new InvalidFormatException() : InvalidFormatException.INSTANCE;
      }

      // Scans the first 48 entries for an exact rows and columns match; a 10x10 request returns
      // the first entry with 10 rows and 10 columns.
      for (int i = 0; i < 48; i++) {
        SymbolVersion version = versions[i];
        if (version.rows == height && version.columns == width) {
          return new VersionWrapper(version);
        }
      }
      // Having no match throws here; like the odd-size throw, it is caught below and turned into
      // the empty wrapper.
      throw ErrorConfig.freshExceptions ? new InvalidFormatException() : InvalidFormatException.INSTANCE;
    }
    catch (Exception ex) {
      // No matching version: fall back to an empty one
      return new VersionWrapper(null);
    }
  }

  public int getSymbolDataWidth() {
    return symbolDataWidth;
  }

  public int getTotalCodewords() {
    return totalCodewords;
  }

  public int getSymbolDataHeight() {
    return symbolDataHeight;
  }

  public int getBlockHeight() {
    return blockHeight;
  }

  public int getBlockWidth() {
    return blockWidth;
  }

}
