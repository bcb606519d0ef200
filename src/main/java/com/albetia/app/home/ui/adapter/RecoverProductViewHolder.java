/*
 * View holder for one row. When it is constructed, ButterKnife finds the product view, the product
 * special view and the edit, recover and delete text views in the given view.
 */
package com.albetia.app.home.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.R;
import com.albetia.app.home.ui.view.ProductSpecialView;
import com.albetia.app.home.ui.view.ProductView;

public class RecoverProductViewHolder {

    @InjectView(R.id.product)
    ProductView mProductView;
    @InjectView(R.id.product_special)
    ProductSpecialView mSpecialView;

    @InjectView(R.id.edit_product)
    TextView mEdit;
    @InjectView(R.id.recover)
    TextView mRecover;
    @InjectView(R.id.delete)
    TextView mDelete;

    /**
     * The fields stay package-private because the generated injector assigns them directly.
     */
    public RecoverProductViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
