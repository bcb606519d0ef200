/*
 * Binds the views of one product row to the public fields of
 * MerchantHeadAdapter.ProductViewHolder; ButterKnife.inject runs this from that holder's
 * constructor. inject finds each view by id in the source and fails when one is absent. It casts
 * each view to the field's type and stores it, and reset clears the same eleven fields back to
 * null.
 */
package com.albetia.app.merchant.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class MerchantHeadAdapter$ProductViewHolder$$ViewInjector<T extends MerchantHeadAdapter.ProductViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // mainArea is a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
        target.mainArea = view;
        view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
        target.picture = finder.castView(view, R.id.picture, "field 'picture'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.soldCount, "field 'soldCount'");
        target.soldCount = finder.castView(view, R.id.soldCount, "field 'soldCount'");
        // The isMain id fills the field named main.
        view = finder.findRequiredView(source, R.id.isMain, "field 'main'");
        target.main = finder.castView(view, R.id.isMain, "field 'main'");
        view = finder.findRequiredView(source, R.id.tags, "field 'tags'");
        target.tags = finder.castView(view, R.id.tags, "field 'tags'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.restCount, "field 'restCount'");
        target.restCount = finder.castView(view, R.id.restCount, "field 'restCount'");
        view = finder.findRequiredView(source, R.id.subtract, "field 'subtract'");
        target.subtract = finder.castView(view, R.id.subtract, "field 'subtract'");
        view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
        target.quantity = finder.castView(view, R.id.quantity, "field 'quantity'");
        view = finder.findRequiredView(source, R.id.add, "field 'add'");
        target.add = finder.castView(view, R.id.add, "field 'add'");
    }

    @Override
    public void reset(T target) {
        target.mainArea = null;
        target.picture = null;
        target.name = null;
        target.soldCount = null;
        target.main = null;
        target.tags = null;
        target.price = null;
        target.restCount = null;
        target.subtract = null;
        target.quantity = null;
        target.add = null;
    }
}
