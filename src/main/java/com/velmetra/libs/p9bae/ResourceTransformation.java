package com.velmetra.libs.p9bae;

import android.content.Context;

import com.velmetra.libs.resource.Resource;

import java.security.MessageDigest;

/**
 * An interface for transforming loaded resources.
 */
public interface ResourceTransformation extends KeyWithCharset {

  /**
   * Transform the given resource and return a new transformed resource.
   *
   * @param context        A context to use to transform the value.
   * @param resource       The {@link Resource} to transform.
   * @param outWidth       The width the transformed result will be displayed into.
   * @param outHeight      The height the transformed result will be displayed into.
   */
  Resource transform(
      Context context, Resource resource, int outWidth, int outHeight);

  @Override
  void updateDiskCacheKey(MessageDigest messageDigest);
}
