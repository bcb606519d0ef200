/*
 * Shows a three-item grid for a merchant passed in through the intent, and keeps that merchant
 * current from results returned under request code 13. When the user goes back, it hands the
 * current merchant to its caller. onCreate loads the merchant before building the grid, because
 * the grid is only set up when a merchant is present.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.app.home.ui.view.GridLayout;
import com.albetia.common.basic.BaseActivity;

public class EventActivity extends BaseActivity {
    // UI
    @InjectView(R.id.grid_layout) GridLayout mGridLayout;

    Merchant merchant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903076);

        loadMerchant();
        setupGrid();
    }

    private void loadMerchant() {
        merchant = (Merchant) getIntent().getSerializableExtra("Merchant");
    }

    private void setupGrid() {
        if (merchant != null) {
            // The two arrays are paired by index, so each grid cell takes one icon and the label
            // at the same position.
            int[] iconRes = {2130837618, 2130837612, 2130837614};
            int[] labelRes = {2131558411, 2131558405, 2131558407};
            mGridLayout.setItems(iconRes, labelRes);

            mGridLayout.setOnItemClickListener(new GridItemClickListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 13:
                    Merchant temp = (Merchant) data.getSerializableExtra("Merchant");
                    // A result that carries no merchant keeps the existing one instead of clearing
                    // it.
                    if (temp != null) {
                        merchant = temp;
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (merchant != null) {
            // Without a merchant no result is set, so the caller gets the default cancelled
            // result.
            Intent result = new Intent().putExtra("Merchant", merchant);
            setResult(RESULT_OK, result);
        }

        super.onBackPressed();
    }
}
