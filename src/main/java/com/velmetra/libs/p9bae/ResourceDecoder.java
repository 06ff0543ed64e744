package com.velmetra.libs.p9bae;

import com.velmetra.libs.resource.Resource;

/**
 * An interface for decoding resources.
 */
public interface ResourceDecoder {
  /**
   * Returns {@code true} if this decoder is capable of decoding the given source with the
   * given set of configuration options, and {@code false} otherwise.
   *
   * @param source A resource source to read the resource from.
   * @param options The set of configuration options to apply when decoding the resource.
   */
  boolean handles(Object source, Options options);

  /**
   * Returns a new resource containing the decoded data.
   *
   * @param source A resource source to read the resource from.
   * @param width The desired width of the loaded resource in pixels.
   * @param height The desired height of the loaded resource in pixels.
   * @param options The set of configuration options to apply when decoding the resource.
   */
  Resource decode(Object source, int width, int height, Options options);
}
