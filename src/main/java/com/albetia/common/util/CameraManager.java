/*
 * Runs the photo flow in two steps. promptToTakeOrChoosePhoto lets the user pick camera or gallery
 * and launches it. The caller's onActivityResult then passes the request code and Intent to
 * cropReturnPic, which starts the system crop into a fixed temp file. The camera always writes to
 * ImageUris.CAPTURE_URI, and one shared instance comes from getInst.
 */
package com.albetia.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.albetia.common.crop.ImageCropper;

import java.io.File;

/**
 * 拍照或从相册选图，再用系统裁剪裁成 getPhotoTempPath()/test.png。
 * 结果都回到调用界面的 onActivityResult：1004 拍照、1005 相册、1006 裁剪完成。
 */
public class CameraManager {
    public static final int REQUEST_TAKE_PHOTO = 1004;
    public static final int REQUEST_CHOOSE_PHOTO = 1005;
    public static final int REQUEST_CROP = 1006;

    private static CameraManager mInstance;

    public static synchronized CameraManager getInst() {
        if (mInstance == null) {
            mInstance = new CameraManager();
        }
        return mInstance;
    }

    public void promptToTakeOrChoosePhoto(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera; any other index opens the gallery picker.
                        if (which == 0) {
                            // 相机把照片写到固定位置，返回的 data 可能为空
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUris.CAPTURE_URI);
                            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            activity.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
                        }
                    }
                })
                .show();
    }

    /**
     * 拍照（1004）或选图（1005）返回后，按 aspectX:aspectY 裁剪，结果以 1006 返回
     */
    public void cropReturnPic(Activity activity, int requestCode, Intent data, int aspectX, int aspectY) {
        // For 1004 the image is read from CAPTURE_URI; for any other code the Uri comes from data,
        // and a missing Intent or Uri ends the flow.
        Uri source = requestCode == REQUEST_TAKE_PHOTO ? ImageUris.CAPTURE_URI : (data == null ? null : data.getData());
        if (source == null) {
            return;
        }
        File file = new File(FileUtils.getInst().getPhotoTempPath(), "test.png");
        // 删掉上一次的结果，免得裁剪没写出时误传旧图
        file.delete();
        Uri output = Uri.fromFile(file);
        // No max size is set, so the crop app chooses the output size; 0 for either aspect value
        // crops freely.
        ImageCropper.of(source, output).withAspect(aspectX, aspectY).start(activity, REQUEST_CROP);
    }
}
