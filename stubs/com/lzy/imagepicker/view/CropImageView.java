// Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker): a small replacement written for
// this project. The app only names the crop shape; this stand-in does no cropping.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
