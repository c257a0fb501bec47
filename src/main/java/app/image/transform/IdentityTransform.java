/*
 * Leaves every resource untouched: transform hands back the same instance at any requested size,
 * and the shared INSTANCE adds nothing to cache keys.
 */
package app.image.transform;

import com.bumptech.glide.h_2;

import app.option.Transformation;

import java.security.MessageDigest;

import app.resource.Resource;

public final class IdentityTransform<T> implements Transformation<T> {
   public static final IdentityTransform INSTANCE = new IdentityTransform();

   @Override
   public Resource transform(h_2 context, Resource resource, int outWidth, int outHeight) {
      return resource;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
   }
}
