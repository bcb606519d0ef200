/*
 * Binds the nine view fields of a KitchenViewHolder to views with matching ids under the source,
 * and clears them on reset. inject fetches each id as a required view, so a layout missing any of
 * them fails at bind time. It then casts each view to the field's declared type. reset nulls the
 * same nine fields so the holder keeps no view references.
 */
package com.albetia.app.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class KitchenViewHolder$$ViewInjector<T extends KitchenViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivFood, "field 'ivFood'");
    target.ivFood = finder.castView(view, R.id.ivFood, "field 'ivFood'");
    view = finder.findRequiredView(source, R.id.tvFoodName, "field 'tvFoodName'");
    target.tvFoodName = finder.castView(view, R.id.tvFoodName, "field 'tvFoodName'");
    view = finder.findRequiredView(source, R.id.tvFoodDetail, "field 'tvFoodDetail'");
    target.tvFoodDetail = finder.castView(view, R.id.tvFoodDetail, "field 'tvFoodDetail'");
    view = finder.findRequiredView(source, R.id.tvFoodSell, "field 'tvFoodSell'");
    target.tvFoodSell = finder.castView(view, R.id.tvFoodSell, "field 'tvFoodSell'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvAvailNum, "field 'tvAvailNum'");
    target.tvAvailNum = finder.castView(view, R.id.tvAvailNum, "field 'tvAvailNum'");
    // mainArea is declared as a plain View, so the found view is assigned without a cast and a
    // view of any type with this id is accepted.
    view = finder.findRequiredView(source, R.id.mainArea, "field 'mainArea'");
    target.mainArea = view;
    view = finder.findRequiredView(source, R.id.tvMain, "field 'tvMain'");
    target.tvMain = finder.castView(view, R.id.tvMain, "field 'tvMain'");
    view = finder.findRequiredView(source, R.id.tvSetMain, "field 'tvSetMain'");
    target.tvSetMain = finder.castView(view, R.id.tvSetMain, "field 'tvSetMain'");
  }

  /**
   * Clears exactly the fields inject sets, so none keeps a view after reset; a field added to one
   * method needs adding to the other.
   */
  @Override public void reset(T target) {
    target.ivFood = null;
    target.tvFoodName = null;
    target.tvFoodDetail = null;
    target.tvFoodSell = null;
    target.tvPrice = null;
    target.tvAvailNum = null;
    target.mainArea = null;
    target.tvMain = null;
    target.tvSetMain = null;
  }
}
