// Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker): a small replacement written for
// this project. The app supplies the implementation that draws an image file into an ImageView.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
