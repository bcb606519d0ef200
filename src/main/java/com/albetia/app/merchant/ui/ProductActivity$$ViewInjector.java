/*
 * Binds the nine form widgets of ProductActivity to their fields by layout id, after the base
 * injector has bound its own views, and clears them again on reset. inject can only work once the
 * activity's layout is set, because findRequiredView throws when an id is absent. The quoted field
 * name is used in that error message.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class ProductActivity$$ViewInjector<T extends ProductActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base class views are bound first, and the subclass fields are added on top of them.
    super.inject(finder, target, source);

    View view;
    // Each pair finds the view by id and then casts it to the field's declared type, so a view of
    // the wrong class fails here rather than later in the activity.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.pics, "field 'mPics'");
    target.mPics = finder.castView(view, R.id.pics, "field 'mPics'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
    view = finder.findRequiredView(source, R.id.supply, "field 'mSupply'");
    target.mSupply = finder.castView(view, R.id.supply, "field 'mSupply'");
    view = finder.findRequiredView(source, R.id.deal, "field 'mDeal'");
    target.mDeal = finder.castView(view, R.id.deal, "field 'mDeal'");
    view = finder.findRequiredView(source, R.id.ahead_time, "field 'mAheadTime'");
    target.mAheadTime = finder.castView(view, R.id.ahead_time, "field 'mAheadTime'");
    view = finder.findRequiredView(source, R.id.send, "field 'mSend'");
    target.mSend = finder.castView(view, R.id.send, "field 'mSend'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // These lines mirror inject one for one, so any field added to inject needs a matching null
    // here; otherwise the activity keeps holding the old view.
    target.mName = null;
    target.mDescription = null;
    target.mPics = null;
    target.mPrice = null;
    target.mTag = null;
    target.mSupply = null;
    target.mDeal = null;
    target.mAheadTime = null;
    target.mSend = null;
  }
}
