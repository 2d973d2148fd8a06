package com.jallero.weidianhui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.jallero.weidianhui.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Loads network images with Glide and draws bar codes and QR codes into image views.
 */
public class ImageLoadUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.drawable.logo_default).into(imageView);
    }

    /**
     * Draws content as a CODE 128 bar code of width x height pixels.
     */
    public static void loadBarCodeBitmap(String content, ImageView imageView, int width, int height) {
        imageView.setImageBitmap(encode(content, BarcodeFormat.CODE_128, width, height));
    }

    /**
     * Draws content as a QR code of width x height pixels.
     */
    public static void loadQRImage(String content, ImageView imageView, int width, int height) {
        imageView.setImageBitmap(encode(content, BarcodeFormat.QR_CODE, width, height));
    }

    /**
     * Returns null for empty or unencodable content, which clears the view.
     */
    private static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
