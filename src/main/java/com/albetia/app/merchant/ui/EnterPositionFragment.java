/*
 * A screen where the user types an address, starting from one passed in the arguments. Tapping the
 * map button hands a non-empty address to the hosting PositionActivity, and the title bar's left
 * button closes the activity. Create it through newInstance, because onCreateView reads the
 * argument bundle and getArguments would otherwise be null. setupViews must run after
 * setContentView, since it uses the bound views.
 */
package com.albetia.app.merchant.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.app.home.utils.UiUtils;
import com.albetia.common.basic.BaseFragment;

public class EnterPositionFragment extends BaseFragment implements View.OnClickListener {
    // UI
    @InjectView(R.id.search_text) EditText searchText;
    @InjectView(R.id.go_map) View goMap;

    private String address;

    public static EnterPositionFragment newInstance(String address) {
        EnterPositionFragment fragment = new EnterPositionFragment();
        Bundle args = new Bundle();
        // A null address is left out of the bundle, so getString later returns null and the field
        // starts empty.
        if (address != null) {
            args.putString("ADDRESS", address);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(2130903126, inflater, container);

        address = getArguments().getString("ADDRESS");

        setupViews();

        return root;
    }

    private void setupViews() {
        titleBar.setLeftBtnOnclickListener(this);
        goMap.setOnClickListener(this);

        if (address != null) {
            searchText.setText(address);
            // Puts the cursor after the prefilled text, e.g. at position 12 for a 12-character
            // address.
            searchText.setSelection(searchText.length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both title-bar ids fall through to the same branch, so either tap area closes the
            // activity.
            case R.id.title_left_area:
            case R.id.left_button:
                getActivity().finish();
                break;

            case R.id.go_map:
                // Reading the field back into address replaces the prefilled value with whatever
                // the user has typed.
                address = searchText.getText().toString();
                // An empty field only shows a toast saying the delivery address must not be empty,
                // and the host is not told anything.
                if (address.length() == 0) {
                    toast("送餐地址不能为空");
                } else {
                    UiUtils.hideSystemKeyBoard(getActivity(), view);
                    ((PositionActivity) getActivity()).setAddress(address);
                }
                break;
        }
    }
}
