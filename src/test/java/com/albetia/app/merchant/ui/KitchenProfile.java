/*
 * Static steps shared by the kitchen-profile editor tests. home starts the server, logs in and
 * launches the app, and the other helpers then drive the Host it returns. openEditor starts
 * EditMerchantActivity for a result. address and photo hand back the results of the position page
 * and of gallery-plus-crop without going through those screens. item, cell and cells read the list
 * and picture-grid adapters directly. The static server field is set only by home, so home must
 * run first in each test.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.albetia.TestApp;
import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.common.util.CameraManager;
import com.albetia.common.util.FileUtils;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 编辑厨房资料各测试共用的步骤 */
final class KitchenProfile {
    /**
     * Shared by all callers and overwritten on every home call, so it always holds the server of
     * the latest test.
     */
    static StubServer server;

    /** 起替身、登录一个新商家，从启动页进到首页（厨房页） */
    static Host home(String mobile) throws Exception {
        server = TestApp.server();
        TestApp.loginAs(server, mobile);
        return TestApp.launch();
    }

    /** 像厨房页那样打开编辑页：请求 13，extra "merchant" */
    static void openEditor(Host host, Merchant merchant) throws Exception {
        Activity home = host.activity();
        // The editor receives the Merchant under the "merchant" extra with request code 13. The
        // assertion after settle confirms it is now the foreground activity.
        home.startActivityForResult(new Intent(home, EditMerchantActivity.class).putExtra("merchant", merchant), 13);
        host.settle();
        assertTrue(host.activity() instanceof EditMerchantActivity);
    }

    /** 还没有 rid、名称地址电话已填的厨房 */
    static Merchant merchant() {
        Merchant m = new Merchant();
        m.setName("小王厨房");
        m.setAddress("长宁路1号");
        m.setPhone("13800000000");
        return m;
    }

    /** 地址行打开 PositionActivity；它确认时交回 TITLE/LAT/LON（这里不走地图那一步） */
    static void address(Host host, String title) throws Exception {
        host.tap("tvAddress");
        host.settle();
        Activity position = host.activity();
        assertTrue(position instanceof PositionActivity);
        // TITLE, LAT and LON are handed back directly. finish followed by settle returns the
        // editor to the front with this result.
        position.setResult(Activity.RESULT_OK, new Intent().putExtra("TITLE", title).putExtra("LAT", 31.2).putExtra("LON", 121.4));
        position.finish();
        host.settle();
    }

    /** 点列表（lvFoods）里文字相符的一行 */
    static void item(Host host, String text) {
        AdapterView<?> list = (AdapterView<?>) host.find("lvFoods");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built fresh from the adapter rather than found on screen, so a row that is
            // scrolled out of view can still be matched and clicked. Each row is cast to TextView.
            View row = list.getAdapter().getView(i, null, list);
            if (text.contentEquals(((TextView) row).getText())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        // An unmatched text throws instead of silently doing nothing, so a wrong label fails right
        // here.
        throw new IllegalArgumentException("没有这一行: " + text);
    }

    /** 图片格子第 position 格里的 ivPic 或 ivDel */
    static View cell(Host host, int position, int id) {
        GridView grid = (GridView) host.activity().findViewById(R.id.gvPics);
        return grid.getAdapter().getView(position, null, grid).findViewById(id);
    }

    static int cells(Host host) {
        return ((GridView) host.activity().findViewById(R.id.gvPics)).getAdapter().getCount();
    }

    /** 点最后一格“添加”，从相册选一张，系统裁剪写出 test.png，再等上传 */
    static void photo(Host host, byte[] png) throws Exception {
        // The last cell is the add cell. Tapping it opens an AlertDialog, and item 1 of that
        // dialog is taken as the gallery choice.
        cell(host, cells(host) - 1, R.id.ivPic).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        host.settle();
        Activity editor = host.activity();
        // The gallery result goes straight into onActivityResult with a fixed content URI. The PNG
        // must be written into the photo temp path before the REQUEST_CROP result is delivered.
        shadowOf(editor).callOnActivityResult(CameraManager.REQUEST_CHOOSE_PHOTO, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        host.settle();
        FileOutputStream out = new FileOutputStream(FileUtils.getInst().getPhotoTempPath() + "/test.png");
        out.write(png);
        out.close();
        shadowOf(editor).callOnActivityResult(CameraManager.REQUEST_CROP, Activity.RESULT_OK, new Intent());
        host.settle();
    }
}
