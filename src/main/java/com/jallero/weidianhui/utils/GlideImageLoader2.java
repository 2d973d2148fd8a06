package com.jallero.weidianhui.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loader of the image picker: draws a picked image file into an ImageView with Glide,
 * resized to width x height when both are given.
 */
public class GlideImageLoader2 implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (width > 0 && height > 0) {
            Glide.with(activity).load(new File(path)).override(width, height).into(imageView);
        } else {
            Glide.with(activity).load(new File(path)).into(imageView);
        }
    }
}
