package com.velmetra.libs.p9bae;

import java.io.File;

/**
 * An interface for writing data to some persistent storage cache.
 */
public interface Encoder {
  /**
   * Writes the given data to the given file and returns True if the write completed
   * successfully and should be committed.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   * @param options The set of configuration options to apply when writing the data.
   */
  boolean encode(Object data, File file, Options options);
}
