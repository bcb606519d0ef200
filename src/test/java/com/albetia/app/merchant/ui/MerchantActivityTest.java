/*
 * Robolectric tests for the merchant profile screens reached from the dashboard, the opening guide
 * and the position page. Each test gets a fresh server and one logged-in merchant. setUp reroutes
 * outside connections before logging in. openFromDashboard launches the app at version 1, backs
 * out of the overlay guide and taps the profile tile. The tests drive the UI through Host taps and
 * typing and feed picker and camera results back by hand. Each test ends by reading the saved
 * merchant from the server through merchant() and comparing field strings such as business hours
 * and weekday flags.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.albetia.TestApp;
import com.albetia.common.util.ImageUris;
import com.albetia.commonui.widget.GuideTip;
import com.albetia.model.ServerSetting;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import static com.albetia.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MerchantActivityTest {
    static final String MOBILE = "13800000031";
    StubServer server;
    Host host = new Host();

    @Before
    public void setUp() throws Exception {
        // This must run before any map or location code starts. ProxySelector.setDefault is
        // process-wide, so it affects every later connection in the JVM.
        closeOutsideNet();
        server = TestApp.server();
        TestApp.loginAs(server, MOBILE);
    }

    static void closeOutsideNet() {
        // 高德的 jar 会去连它自己的服务器：非本机地址都送到一个关着的本机端口
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "127.0.0.1".equals(uri.getHost()) ? Collections.singletonList(Proxy.NO_PROXY)
                        : Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    /** 新版首页的“厨房资料”格子 */
    static Activity openFromDashboard(Host host) throws Exception {
        // Saving version 1 before launch puts the app on the newer dashboard, which has the
        // kitchen_edit_shop_info tile this helper taps.
        new ServerSetting().saveVersion(1);
        host.launch();
        host.settle();
        host.back();   // 先用返回关掉盖在首页上的新版引导
        host.settle();
        host.tap("kitchen_edit_shop_info");
        host.settle();
        return host.activity();
    }

    JSONObject merchant() throws Exception {
        // Reads data.merchant from the products endpoint, so each call returns what the server
        // holds at that moment.
        return TestApp.json(TestApp.http(server, "GET", "/api/merchants/products", null)).getJSONObject("data").getJSONObject("merchant");
    }

    static void tapRight(Host host) throws Exception {
        // Confirms a picker page. Settling afterwards brings the editor back before the next line
        // is tapped.
        host.tap("title_right_btn");
        host.settle();
    }

    /** 设备定位（高德旧定位替身转给 LocationManager） */
    static void locate(double lat, double lon) {
        Location loc = new Location(LocationManager.NETWORK_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loc);
    }

    static File png(File file) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        // Writes just four bytes, the start of a PNG signature. The file exists with that header
        // but holds no decodable image.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        return file;
    }

    /** 从首页编辑：各行打开选择页，结果回填，提交后首页与服务器都是新资料 */
    @Test
    public void dashboardEditGoesThroughThePickersAndSaves() throws Exception {
        // The stored hours "10:00-14:00," mean lunch is open and dinner is empty. The weekday
        // string is seven flags starting from Monday, as the later Saturday check shows; here they
        // are Monday to Friday.
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"王阿姨厨房\",\"address\":\"幸福路18号\",\"phone\":\"13800000031\","
                + "\"goodCuisine\":\"川菜\",\"businessHours\":\"10:00-14:00,\",\"businessDayPerWeek\":\"1,1,1,1,1,0,0\"}");
        openFromDashboard(host);
        assertEquals(MerchantActivity.class, host.activity().getClass());
        assertEquals("王阿姨厨房", text(host, "name"));
        // The name is displayed but not focusable, so it cannot be edited on this screen.
        assertFalse(host.find("name").isFocusable());
        assertEquals("幸福路18号", text(host, "address"));

        host.tap("cuisine_line");
        host.settle();
        // The saved 川菜 plus 粤菜 fill both slots, so 湘菜 is refused with the toast. Unticking 川菜
        // frees a slot, 湘菜 is then accepted, and the server ends with 粤菜,湘菜.
        host.tap("粤菜");
        host.tap("湘菜");
        assertEquals("拿手菜系最多选择两个", ShadowToast.getTextOfLatestToast());
        host.tap("川菜");
        host.tap("湘菜");
        tapRight(host);
        host.tap("lunch_line");
        host.settle();
        // Lunch was open in the saved hours, so toggling open here switches it off. The lunch line
        // later reads 不营业.
        host.tap("open");
        tapRight(host);
        host.tap("dinner_line");
        host.settle();
        assertEquals("晚餐营业时间", text(host, "title_txt"));
        host.tap("open");
        host.tap("period");
        // Each pass sets the dialog one hour short and then taps the hour increment, making 17:00
        // the dinner start and 21:30 the end. The server then stores ",17:00-21:30" with an empty
        // lunch half.
        for (int[] time : new int[][]{{17, 0}, {21, 30}}) {
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(time[0] - 1, time[1]);
            host.tap("increment#1");
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            host.settle();
        }
        tapRight(host);
        host.tap("businessday_line");
        host.settle();
        // Adds Saturday, which turns 1,1,1,1,1,0,0 into 1,1,1,1,1,1,0.
        host.tap("周六");
        tapRight(host);
        host.tap("story_line");
        host.settle();
        // The six typed characters, including the two spaces, leave 2994 of a 3000 limit. The
        // spaces are trimmed before saving.
        host.type("input", " 家常味道 ");
        assertEquals("还可以输入2994字", text(host, "count"));
        tapRight(host);
        host.tap("bulletin_line");
        host.settle();
        assertEquals("编辑厨房公告", text(host, "title_txt"));
        host.type("input", "周末休息");
        tapRight(host);
        // The mess-hall toggle goes first. Two adds and one subtract then leave the count at 1,
        // which is saved as countOfMessHall.
        host.tap("messhall");
        host.tap("messhall_count_add");
        host.tap("messhall_count_add");
        host.tap("messhall_count_sub");
        assertEquals("1", text(host, "messhall_count"));
        assertEquals("不营业", ((TextView) host.find("lunch_line").findViewById(com.albetia.app.R.id.content_right)).getText().toString());
        host.tap("submit");
        host.settle();

        // After submit the dashboard is back in front and shows the kitchen name in its title
        // view.
        assertEquals("王阿姨厨房", text(host, "title"));
        JSONObject m = merchant();
        assertEquals("粤菜,湘菜", m.getString("goodCuisine"));
        assertEquals(",17:00-21:30", m.getString("businessHours"));
        assertEquals("1,1,1,1,1,1,0", m.getString("businessDayPerWeek"));
        assertEquals("家常味道", m.getString("description"));
        assertEquals("周末休息", m.getString("bulletin"));
        assertEquals(1, m.getIntValue("countOfMessHall"));
    }

    /** 没存营业时间的厨房：午餐、晚餐两行都显示不营业 */
    @Test
    public void kitchenWithoutHoursShowsBothMealsClosed() throws Exception {
        // Only a name is posted, so businessHours is absent and both meal lines must fall back to
        // the closed label.
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"王阿姨厨房\"}");
        openFromDashboard(host);
        for (String line : new String[]{"lunch_line", "dinner_line"}) {
            assertEquals("不营业", ((TextView) host.find(line).findViewById(com.albetia.app.R.id.content_right)).getText().toString());
        }
    }

    /** 地址页：地图那一步在页面重建（如转屏）后还在；没定到位置就离开地图，定位也撤掉 */
    @Test
    public void mapStepSurvivesRecreationAndLeavingItStopsLocating() throws Exception {
        host.open(new Intent(RuntimeEnvironment.getApplication(), PositionActivity.class));
        host.settle();
        host.type("search_text", "人民路5号");
        host.tap("go_map");
        host.settle();
        // recreate rebuilds the activity as a configuration change would. confirm still being
        // present shows the map step was restored, not reset to the search step.
        host.activity().recreate();
        host.settle();
        assertNotNull(host.find("confirm"));
        // Back from the map step returns to the search step, where go_map is visible again,
        // instead of closing the page. No network-provider location request may remain registered
        // afterwards.
        host.back();
        host.settle();
        assertNotNull(host.find("go_map"));
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(lm).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    /** 页面根布局上的引导提示 */
    static GuideTip tip(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Only the last child of the decor view is checked. A GuideTip placed anywhere else is not
        // found, and null is returned.
        View last = root.getChildAt(root.getChildCount() - 1);
        return last instanceof GuideTip ? (GuideTip) last : null;
    }

    /** 从开店引导新建厨房：默认值、名称/地址/手机号检查、地图选址，addMerchant 后引导改为提示个人信息 */
    @Test
    public void newKitchenFromTheGuideIsCheckedThenAdded() throws Exception {
        Activity guide = host.open(new Intent(RuntimeEnvironment.getApplication(), EditGuideActivity.class));
        host.settle();
        host.touch(100, 300);   // 提示盖着整个窗口：点哪里都关掉它
        host.settle();
        assertNull(tip(guide));
        assertNull(host.find("delivery_free"));
        host.tap("merchant");
        host.settle();
        assertNull(host.find("no"));
        assertNotNull(tip(host.activity()));
        // A new kitchen starts with lunch 10:00-14:00, dinner 16:00-20:00 and weekdays only. These
        // defaults are what the server later stores as 10:00-14:00,16:00-20:00 and 1,1,1,1,1,0,0.
        assertEquals("10:00-14:00", text(host, "content_right"));
        assertTrue(host.texts().contains("16:00-20:00  (content_right)"));
        assertTrue(host.texts().contains("工作日  (content_right)"));

        // The checks run in the order name, address, phone, and each submit shows only the toast
        // of the first failing check. So each field is filled right after its message appears.
        host.tap("submit");
        assertEquals("厨房名称不能为空", ShadowToast.getTextOfLatestToast());
        host.type("name", "李叔小灶");
        host.tap("submit");
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        // The fix is set before the map opens. The saved latitude 31.23 comes from it, not from
        // the typed address.
        locate(31.23, 121.47);
        host.tap("address_line");
        host.settle();
        host.tap("go_map");
        // Going to the map with an empty search box is refused with a toast, and the page stays on
        // the search step.
        assertEquals("送餐地址不能为空", ShadowToast.getTextOfLatestToast());
        host.type("search_text", "人民路5号");
        host.tap("go_map");
        host.settle();
        host.tap("confirm");
        host.settle();
        assertEquals("人民路5号", text(host, "address"));
        // A seven-digit number is rejected. The full eleven-digit number then passes.
        host.type("phone", "1380000");
        host.tap("submit");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        host.type("phone", "13800000031");
        host.tap("submit");
        host.settle();

        // Adding the kitchen returns to the same guide instance, not a new one, and that guide
        // shows a new tip afterwards.
        assertSame(guide, host.activity());
        JSONObject m = merchant();
        assertEquals("李叔小灶", m.getString("name"));
        assertEquals(31.23, m.getDoubleValue("latitude"), 1e-6);
        assertEquals("10:00-14:00,16:00-20:00", m.getString("businessHours"));
        assertEquals("1,1,1,1,1,0,0", m.getString("businessDayPerWeek"));
        assertNotNull(tip(guide));
    }

    /** 图片：相册与拍照的结果都经 ImageCropper（6709）裁剪后上传，加在“添加”格之前；删除后提交 */
    @Test
    public void photosAreCroppedUploadedAndSaved() throws Exception {
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"王阿姨厨房\",\"address\":\"幸福路18号\",\"phone\":\"13800000031\"}");
        Activity screen = openFromDashboard(host);
        File gallery = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png"));
        // Both the gallery file and the capture target are created in advance, because each crop
        // request points at one of them.
        png(new File(ImageUris.CAPTURE_URI.getPath()));
        GridView grid = (GridView) host.find("pics");
        for (String choice : new String[]{"从相册选择", "拍照"}) {
            // 最后一格是“添加”
            grid.getChildAt(grid.getChildCount() - 1).findViewById(com.albetia.app.R.id.ivPic).performClick();
            host.settle();
            host.tap(choice);
            host.settle();
            // host.outside collects intents sent outside the app. Its last entry is the picker
            // request, whose result is delivered straight to the screen with the gallery file as
            // data.
            Intent asked = host.outside.get(host.outside.size() - 1);
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));
            host.settle();
            // For the photo choice the crop intent must carry the capture URI, and for the album
            // choice the gallery file URI.
            Intent crop = host.outside.get(host.outside.size() - 1);
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            assertEquals(choice.equals("拍照") ? ImageUris.CAPTURE_URI : Uri.fromFile(gallery), crop.getData());
            Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The crop output path comes from the request's EXTRA_OUTPUT, so a file must exist
            // there before the crop result is returned.
            png(new File(cropped.getPath()));
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
            host.settle();
        }
        // Two uploaded pictures plus the add cell make three cells. One ivDel tap removes a
        // picture, so a single URL is saved.
        assertEquals(3, grid.getAdapter().getCount());
        host.tap("ivDel");
        host.tap("submit");
        host.settle();
        assertEquals(1, merchant().getString("pictures").split(",").length);
        // The saved URL starts with the server's base URL, showing the picture was uploaded rather
        // than kept as a local path.
        assertTrue(merchant().getString("pictures").startsWith(server.getBaseUrl()));
    }

    /** 标题右键一键关店/开店：服务器状态与按钮文字跟着变 */
    @Test
    public void titleButtonClosesThenOpensTheShop() throws Exception {
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"王阿姨厨房\"}");
        openFromDashboard(host);
        // The title button is tapped by its label, and that label switches between the close and
        // open wording as isClosed changes on the server.
        host.tap("一键关店");
        host.settle();
        assertTrue(merchant().getBooleanValue("isClosed"));
        host.tap("一键开店");
        host.settle();
        assertFalse(merchant().getBooleanValue("isClosed"));
        assertEquals("一键关店", text(host, "title_right_btn"));
    }
}
