/*
 * Builds an Intent for the system crop action from source to destination, launches it for a
 * result, and reads the result's location back in getOutput. The chained with* calls optionally
 * set an aspect ratio and a maximum output size. The crop app writes its output to destination
 * instead of returning bitmap data.
 */
package com.albetia.common.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 用系统裁剪（com.android.camera.action.CROP）把 source 裁到 destination，
 * 结果以请求码 REQUEST_CROP 回到调用界面的 onActivityResult
 */
public class ImageCropper {
    public static final int REQUEST_CROP = 6709;

    private final Uri source;
    private final Uri destination;
    private int aspectX;
    private int aspectY;
    private int maxWidth;
    private int maxHeight;

    private ImageCropper(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public ImageCropper withAspect(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    /**
     * 输出不超过 width x height；设了比例时按比例缩进这个框里
     */
    public ImageCropper withMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Zero, the default, or a negative value on either side leaves the ratio free.
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        if (maxWidth > 0 && maxHeight > 0) {
            int width = maxWidth;
            int height = maxHeight;
            // Fits the ratio into the max box with integer division: max 400x300 at 4:3 gives
            // width min(400, 300*4/3=400) = 400 and height 400*3/4 = 300. At 1:1 it gives width
            // min(400, 300) = 300 and height 300.
            if (aspectX > 0 && aspectY > 0) {
                width = Math.min(maxWidth, maxHeight * aspectX / aspectY);
                height = width * aspectY / aspectX;
            }
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);
            intent.putExtra("scale", true);
        }
        // The image comes back through EXTRA_OUTPUT, not as a bitmap extra in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        // Lets the crop app read source and write destination.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪结果的位置：结果里的 EXTRA_OUTPUT，没有则取 data
     */
    public static Uri getOutput(Intent result) {
        Uri output = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return output != null ? output : result.getData();
    }
}
