package com.velmetra.libs.p9bae;

/**
 * An interface for {@link Encoder Encoders} to allow setting an {@link EncodeStrategy}.
 */
public interface StrategyEncoder extends Encoder {
  /** Returns the {@link EncodeStrategy} that should be used to write to the disk cache. */
  EncodeStrategy getEncodeStrategy(Options options);
}
