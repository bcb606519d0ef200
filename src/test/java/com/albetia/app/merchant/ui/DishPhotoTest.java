/*
 * Covers dish pictures on the kitchen screen, where the device answers every picker and crop
 * request. takePhoto drives one round: it opens the add tile's dialog, checks the picker intent
 * and returns a result. It then checks the crop intent's source and its 100 by 68 aspect, writes
 * PHOTO where the crop output was asked for, and returns that result. The tests then read the
 * adapter's comma-joined picture urls and compare them with what the stub server holds for the
 * dish.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.albetia.TestApp;
import com.albetia.app.R;
import com.albetia.app.home.Kitchens;
import com.albetia.app.merchant.ui.adapter.PicAdapter;
import com.albetia.common.util.ImageUris;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 菜品图片：选图（相机或相册）、裁剪都由设备回答 activity result，再传到替身 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DishPhotoTest {

    /**
     * The bytes the crop step writes; the uploaded file must come back byte for byte equal to
     * them.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    @Test
    public void galleryPhotoIsCroppedUploadedShownAndSavedWithANewDish() throws Exception {
        StubServer server = Kitchens.open("13800000401", "张家小厨");
        Host host = TestApp.launch();
        host.tap("添加菜品");
        host.settle();
        // Only needs to exist: the upload must equal PHOTO rather than these bytes, which shows
        // that the cropped file is what gets sent.
        File picked = new File(host.activity().getCacheDir(), "picked.jpg");
        write(picked, new byte[]{1});
        // Dialog item 1 opens the gallery; its answer carries the picked file's uri, which crop
        // must then use as its source.
        takePhoto(host, 1, new Intent().setData(Uri.fromFile(picked)), Intent.ACTION_PICK, Uri.fromFile(picked));
        PicAdapter pics = (PicAdapter) ((GridView) host.find("pics")).getAdapter();
        // One uploaded photo plus the add tile.
        assertEquals(2, pics.getCount());
        String url = pics.getPictures();
        assertTrue(url.startsWith(server.getBaseUrl() + "/files/"));
        assertArrayEquals(PHOTO, TestApp.read(new URL(url).openStream()));
        // 格子里显示的是从替身取回的图，不是“添加”图
        Drawable shownPic = ((ImageView) ((GridView) host.find("pics")).getChildAt(0).findViewById(R.id.ivPic)).getDrawable();
        // A drawable that was not built from a resource reports -1, so the cell is showing the
        // downloaded image.
        assertEquals(-1, shadowOf(shownPic).getCreatedFromResId());
        host.type("name", "红烧肉");
        host.type("price", "28");
        host.type("supply", "10");
        host.tap("保存");
        host.settle();
        // Saving the dish must store exactly the uploaded url.
        assertEquals(url, Kitchens.dishOf(server, "红烧肉", false).getString("pictures"));
    }

    @Test
    public void sixPhotosAtMostAndDeletingOneSaves() throws Exception {
        String[] five = new String[5];
        // Five urls that only need to be kept and returned, never replaced.
        for (int i = 0; i < 5; i++) five[i] = "http://127.0.0.1:1/files/p" + i + ".jpg";
        StubServer server = Kitchens.open("13800000402", "张家小厨", Kitchens.dish("红烧肉", 28, String.join(",", five)));
        Host host = TestApp.launch();
        host.tap("编辑");
        host.settle();
        GridView grid = (GridView) host.find("pics");
        PicAdapter pics = (PicAdapter) grid.getAdapter();
        // Five pictures plus the add tile.
        assertEquals(6, pics.getCount());
        // Dialog item 0 takes a camera photo from the fixed capture uri, so a file must already be
        // there.
        write(new File(ImageUris.CAPTURE_URI.getPath()), new byte[]{2});
        takePhoto(host, 0, null, MediaStore.ACTION_IMAGE_CAPTURE, ImageUris.CAPTURE_URI);
        // With six pictures the add tile disappears, so the count stays at six.
        assertEquals(6, pics.getCount());
        String[] six = pics.getPictures().split(",");
        assertEquals(6, six.length);
        // Deleting the first picture brings the add tile back, which keeps six cells, and removes
        // that url.
        pics.getView(0, null, grid).findViewById(R.id.ivDel).performClick();
        assertEquals(6, pics.getCount());
        assertFalse(pics.getPictures().contains(five[0]));
        host.tap("保存");
        host.settle();
        // Expected saved value: the six urls without the first one, still in order.
        assertEquals(String.join(",", Arrays.copyOfRange(six, 1, 6)), Kitchens.dishOf(server, "红烧肉", false).getString("pictures"));
    }

    /** 点“添加”格子，在对话框里选第 item 项；设备拍照或选图后回答 answer，裁剪把 PHOTO 写到要求的位置 */
    private void takePhoto(Host host, int item, Intent answer, String action, Uri source) throws Exception {
        Activity act = host.activity();
        GridView grid = (GridView) host.find("pics");
        // The add tile is always the last cell, so clicking its image opens the choice dialog.
        grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.ivPic).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the row view, its position and its id; here the position also
        // serves as the id.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        ShadowActivity shadow = shadowOf(act);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(action, pick.intent.getAction());
        // Answer the picker; the screen must then start a crop request for the same source.
        shadow.callOnActivityResult(pick.requestCode, Activity.RESULT_OK, answer);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(source, crop.intent.getData());
        assertEquals(100, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(68, crop.intent.getIntExtra("aspectY", 0));
        // Crop output goes wherever the screen asked, so PHOTO is written to that path before
        // reporting success.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(out.getPath()), PHOTO);
        shadow.callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
        host.settle();
    }

    private static void write(File file, byte[] data) throws Exception {
        // Parent folders may not exist yet, either under the cache dir or on the capture path.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }
}
