/*
 * Checks the preview of a kitchen opened without extras: the header shows the kitchen name and
 * taste count, and the dish list recycles its rows correctly. Eight dishes, one of them main, plus
 * a ninth dish with a local picture file make more rows than fit on screen. Scrolling therefore
 * forces rows to be reused for other dishes.
 */
package com.albetia.app.merchant.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.TestApp;
import com.albetia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 店铺预览（自己打开，不带参数）：顾客看到的厨房与菜品 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPreviewActivityTest {

    @Test
    public void showsKitchenAndDishes() throws Exception {
        Kitchen k = new Kitchen("13800000501", true, "红烧肉:38:招牌", "糖醋鱼:42.5", "米饭:2", "青菜:12", "鸡汤:30", "豆腐:9", "饺子:20", "面条:15");
        File photo = MerchantActivityTest.png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "dish.png"));
        // Only this dish has pictures, a file URI to a four-byte PNG header. It is the one row
        // whose image must not be the default_product resource.
        TestApp.http(k.server, "POST", "/api/products", "{\"name\":\"烧鹅\",\"price\":50,\"supplyPerDay\":10,\"pictures\":\"" + Uri.fromFile(photo) + "\"}");
        MerchantPreviewActivity preview = k.open(MerchantPreviewActivity.class);
        assertEquals("王家厨房", ((TextView) preview.findViewById(R.id.textView38)).getText().toString());
        assertNotNull(k.host.find("0人尝过"));
        RecyclerView list = preview.mRecyclerView;
        // 往下翻再翻回来：招牌菜那一行的视图被后面的菜重用时，不能还带着“招牌”；最后的烧鹅那一行被没有图的菜重用时，显示默认图
        for (int i = 0; i < 24; i++) {
            // Twelve steps of 300 pixels down, then twelve back up. Every visible row is checked
            // after each settle, so reused rows are seen holding different dishes.
            list.scrollBy(0, i < 12 ? 300 : -300);
            k.host.settle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                TextView name = (TextView) row.findViewById(R.id.name);
                if (name != null) {
                    assertEquals(name.getText().equals("红烧肉"), row.findViewById(R.id.isMain).getVisibility() == View.VISIBLE);
                    Drawable picture = ((ImageView) row.findViewById(R.id.picture)).getDrawable();
                    // An image loaded from the file reports no resource id, which is -1. Every
                    // other dish must show the default_product drawable.
                    assertEquals(name.getText().equals("烧鹅") ? -1 : R.drawable.default_product, shadowOf(picture).getCreatedFromResId());
                }
            }
        }
    }
}
