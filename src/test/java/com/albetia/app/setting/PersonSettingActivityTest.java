/*
 * Drives the profile editor end to end through Host against the stub server. openProfile logs in,
 * opens the home screen on page 3 and taps user_area, which leads to PersonSettingActivity.
 * Choices in the picture and sex dialogs are made with pick, on the newest AlertDialog's list.
 * Camera, gallery and crop requests are answered in place with answer. The tests call pick and
 * answer in the same order the screen opens its dialogs and result requests, because answer
 * replies to whatever peekNextStartedActivityForResult shows at that moment.
 */
package com.albetia.app.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonSettingActivityTest {

    /** 在对话框的列表里选第 which 项 */
    private static void pick(int which) {
        // Cast to AlertDialog because getListView is only on that type; a dialog without a list
        // would fail here.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, which, which);
    }

    /** 像相机、相册或裁剪那样回答最近一次 startActivityForResult；output 为真时先往 EXTRA_OUTPUT 写一张图 */
    private static void answer(Activity a, int result, Intent data, boolean output) throws Exception {
        // Peeking reads the pending request without taking it off the queue.
        ShadowActivity.IntentForResult next = shadowOf(a).peekNextStartedActivityForResult();
        if (output) {
            // The target path comes from the Uri the screen put in EXTRA_OUTPUT. mkdirs creates
            // its folder first, because FileOutputStream fails when the parent directory is
            // missing.
            File f = new File(((Uri) next.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            f.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(f);
            // An 8x8 ARGB_8888 bitmap compressed to PNG at quality 100 gives a small, valid image
            // that the screen can read and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        // receiveResult delivers the result to the activity's onActivityResult under the request
        // code of that intent, so the screen carries on as if the other app had returned.
        shadowOf(a).receiveResult(next.intent, result, data);
    }

    private static Host openProfile(String mobile) throws Exception {
        TestApp.loginAs(TestApp.server(), mobile);
        Host host = new Host();
        // Page 3 opens the home screen on the tab that holds user_area.
        host.open(new Intent(App.getApp(), HomeTabActivity.class).putExtra(HomeTabActivity.SHOW_PAGE_NUM, 3));
        host.settle();
        host.tap("user_area");
        host.settle();
        return host;
    }

    /** 拍照、裁剪、上传头像，选性别，昵称为空时的提示，保存后回到我的页显示新用户 */
    @Test
    public void editProfile() throws Exception {
        Host host = openProfile("13800000013");
        Activity a = host.activity();
        assertTrue(a instanceof PersonSettingActivity);
        host.tap("llIcon");
        // Item 0 is the camera. The first answer writes the photo; the second answers the crop
        // step and writes its output too.
        pick(0);
        answer(a, Activity.RESULT_OK, null, true);
        // The crop reply carries an empty Intent, while the camera reply passes null.
        answer(a, Activity.RESULT_OK, new Intent(), true);
        host.settle();
        host.tap("llSex");
        // Item 1 of the sex dialog shows 女; it is saved as gender 2, checked at the end.
        pick(1);
        assertEquals("女", ((TextView) host.find("tvSex")).getText().toString());
        // A name made only of spaces counts as empty, so this save stays on the screen and shows a
        // toast.
        host.type("etName", "  ");
        host.tap("保存");
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        host.type("etName", "王师傅");
        host.tap("保存");
        host.settle();

        assertTrue(host.activity() instanceof HomeTabActivity);
        assertEquals("王师傅", ((TextView) host.find("user_name")).getText().toString());
        String headPic = App.getApp().getUserInfo().getHeadPic();
        // A headPic ending in .png shows that the cropped PNG was uploaded and its server name was
        // kept in the saved user.
        assertTrue(headPic, headPic.endsWith(".png"));
        assertEquals(2, App.getApp().getUserInfo().getGender());
        // 我的页的头像显示的就是从替身取回的那张图
        Bitmap shown = ((BitmapDrawable) ((ImageView) host.find("user_icon")).getDrawable()).getBitmap();
        // The drawable's bitmap must be the same object that ImageLoader caches under a key
        // starting with headPic. That proves the icon was loaded from the server address.
        boolean fromServer = false;
        for (String key : ImageLoader.getInstance().getMemoryCache().keys()) {
            fromServer |= key.startsWith(headPic) && ImageLoader.getInstance().getMemoryCache().get(key) == shown;
        }
        assertTrue(fromServer);
    }

    /** 从相册选图：裁剪取选中的图，上传后随保存送出 */
    @Test
    public void avatarFromGallery() throws Exception {
        Host host = openProfile("13800000014");
        Activity a = host.activity();
        host.tap("llIcon");
        pick(1);
        // Item 1 is the gallery, which starts an ACTION_PICK request.
        assertEquals(Intent.ACTION_PICK, shadowOf(a).peekNextStartedActivityForResult().intent.getAction());
        File picked = new File(a.getCacheDir(), "picked.jpg");
        picked.createNewFile();
        // The gallery reply sets a file Uri as data and writes no output. The screen must then
        // start cropping on that same Uri, which is checked next.
        answer(a, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)), false);
        assertEquals(Uri.fromFile(picked), shadowOf(a).peekNextStartedActivityForResult().intent.getData());
        answer(a, Activity.RESULT_OK, new Intent(), true);
        host.settle();
        host.tap("保存");
        host.settle();
        assertTrue(App.getApp().getUserInfo().getHeadPic().endsWith(".png"));
    }
}
