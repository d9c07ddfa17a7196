/*
 * Starts Glide loads of URLs or bitmaps into ImageViews. Each load is tied through Glide.with to
 * the given Context or Fragment, so the request follows that owner's lifecycle. The plain,
 * circle-cropped and uncached variants differ only in the RequestOptions they apply.
 */
package com.evlalia.zfy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideUtils {

    public static void displayAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayAvatar(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }

    public static void displayCircle(Context context, String url, ImageView imageView) {
        // circleCropTransform scales the image to fill the target and crops it to a circle before
        // it is shown.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void displayCommon(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayCommon(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    public static void displayCommon(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }

    public static void displayCommonSkipCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(skipCache()).into(imageView);
    }

    public static void displayCommonSkipCache(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).apply(skipCache()).into(imageView);
    }

    private static RequestOptions skipCache() {
        // The memory cache is skipped and nothing is read from or written to disk, so each call
        // fetches and decodes again. Use these variants when the content behind the same URL or
        // bitmap can change.
        return new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
