/*
 * Binds the person-settings screen's views onto the activity's fields, and clears those fields
 * again. inject first lets the base injector bind its own views. It then looks up each of seven
 * required views by id in source and casts it to the type of the matching field. reset runs the
 * base reset and then nulls the same seven fields, so the activity holds no view references after
 * unbinding.
 */
package com.albetia.app.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;
import com.albetia.commonui.widget.imageview.round.RoundedImageView;

public class PersonSettingActivity$$ViewInjector<T extends PersonSettingActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * The string passed with each lookup names the target field, so a failed lookup or cast can
   * report which field it was for. The base call comes first so that inherited fields are bound
   * before this screen's own fields.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.llIcon, "field 'llIcon'");
    target.llIcon = finder.castView(view, R.id.llIcon, "field 'llIcon'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.etRealName, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.llSex, "field 'llSex'");
    target.llSex = finder.castView(view, R.id.llSex, "field 'llSex'");
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
  }

  /**
   * Clears exactly the fields that inject set; any field added to inject needs a matching line
   * here.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.llIcon = null;
    target.ivIcon = null;
    target.etName = null;
    target.etRealName = null;
    target.llSex = null;
    target.tvSex = null;
    target.tvConfirm = null;
  }
}
