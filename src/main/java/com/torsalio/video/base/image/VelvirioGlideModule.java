/*
 * Configures Glide for the whole app: images decode as RGB_565 on low-end devices and as ARGB_8888
 * otherwise, and the memory cache is sized from the heap limit. It adds no components of its own,
 * keeps the OkHttp Glide module out, and turns off module lookup in the manifest.
 */
package com.torsalio.video.base.image;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.DeviceInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@Excludes(OkHttpGlideModule.class)
@GlideModule
public final class VelvirioGlideModule extends AppGlideModule {

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    builder.setDefaultRequestOptions(
        new RequestOptions().format(
            DeviceInfo.isLowEndDevice() ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888));

    // set memory cache
    int maxMemory = (int) Runtime.getRuntime().maxMemory();
    builder.setMemoryCache(
        new LruResourceCache(maxMemory / (DeviceInfo.isLowEndDevice() ? 16 : 8)));
  }

  /**
   * Left empty, so Glide's default loaders stay in place. The excluded OkHttp module registers
   * none of its own.
   */
  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // Do nothing.
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

}
