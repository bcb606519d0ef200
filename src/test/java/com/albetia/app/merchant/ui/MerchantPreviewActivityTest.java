package com.albetia.app.merchant.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albetia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** 店铺预览（自己打开，不带参数）：顾客看到的厨房与菜品 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPreviewActivityTest {

    @Test
    public void showsKitchenAndDishes() throws Exception {
        Kitchen k = new Kitchen("13800000501", true, "红烧肉:38:招牌", "糖醋鱼:42.5", "米饭:2", "青菜:12", "鸡汤:30", "豆腐:9", "饺子:20", "面条:15");
        MerchantPreviewActivity preview = k.open(MerchantPreviewActivity.class);
        assertEquals("王家厨房", ((TextView) preview.findViewById(R.id.textView38)).getText().toString());
        assertNotNull(k.host.find("0人尝过"));
        RecyclerView list = preview.mRecyclerView;
        // 往下翻：招牌菜那一行的视图被后面的菜重用时，不能还带着“招牌”
        for (int i = 0; i < 16; i++) {
            list.scrollBy(0, 150);
            k.host.settle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                TextView name = (TextView) row.findViewById(R.id.name);
                if (name != null) {
                    assertEquals(name.getText().equals("红烧肉"), row.findViewById(R.id.isMain).getVisibility() == View.VISIBLE);
                }
            }
        }
    }
}
