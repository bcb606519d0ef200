/*
 * Binds BankCardActivity's form after the base injector runs. It looks up each required view,
 * casts it into the matching field, and attaches click handlers that call chooseBank, submit and
 * chooseCity. Each handler is a DebouncingOnClickListener, which ignores further clicks until its
 * posted reset runs, so a quick double tap does not call the target twice. reset nulls the bound
 * fields after the base reset.
 */
package com.albetia.app.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class BankCardActivity$$ViewInjector <T extends BankCardActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        // The text argument names the field and method in the error thrown when the id is missing.
        // The same view is stored in the field and given the click handler.
        view = finder.findRequiredView(source, R.id.bank_area, "field 'bank_area' and method 'chooseBank'");
        target.bank_area = finder.castView(view, R.id.bank_area, "field 'bank_area'");
        // target is final so the anonymous handler can capture it; chooseBank is called on it at
        // click time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseBank();
            }
        });
        view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
        target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
        view = finder.findRequiredView(source, R.id.bank_place, "field 'bankPlace'");
        target.bankPlace = finder.castView(view, R.id.bank_place, "field 'bankPlace'");
        view = finder.findRequiredView(source, R.id.bank_branch, "field 'bankBranch'");
        target.bankBranch = finder.castView(view, R.id.bank_branch, "field 'bankBranch'");
        view = finder.findRequiredView(source, R.id.bank_cardno, "field 'bankCardno'");
        target.bankCardno = finder.castView(view, R.id.bank_cardno, "field 'bankCardno'");
        view = finder.findRequiredView(source, R.id.bank_cardno_again, "field 'bankCardnoAgain'");
        target.bankCardnoAgain = finder.castView(view, R.id.bank_cardno_again, "field 'bankCardnoAgain'");
        view = finder.findRequiredView(source, R.id.bank_owner, "field 'cardOwner'");
        target.cardOwner = finder.castView(view, R.id.bank_owner, "field 'cardOwner'");
        view = finder.findRequiredView(source, R.id.bank_owner_id, "field 'cardOwnerId'");
        target.cardOwnerId = finder.castView(view, R.id.bank_owner_id, "field 'cardOwnerId'");
        // submit either unlocks the locked form or validates and sends it, depending on the
        // activity's isEditable flag.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'submit'");
        target.confirmBtn = finder.castView(view, R.id.btn_confirm, "field 'confirmBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        // place_area only gets a click handler and no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.place_area, "method 'chooseCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCity();
            }
        });
    }

    /**
     * Only the fields are nulled; the click handlers stay attached to their views.
     */
    @Override
    public void reset(T target) {
        super.reset(target);
        target.bank_area = null;
        target.bankName = null;
        target.bankPlace = null;
        target.bankBranch = null;
        target.bankCardno = null;
        target.bankCardnoAgain = null;
        target.cardOwner = null;
        target.cardOwnerId = null;
        target.confirmBtn = null;
    }
}
