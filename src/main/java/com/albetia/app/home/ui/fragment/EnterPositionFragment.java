/*
 * Lets the user type a delivery address and pass it to the map screen. getInstance packs an
 * optional starting keyword into the arguments, and onCreateView reads it back to prefill the
 * search box. onClick checks that the text is not empty before calling switchToMap on the host,
 * and the title bar's left button closes the host.
 */
package com.albetia.app.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.app.home.utils.UiUtils;
import com.albetia.app.merchant.ui.PositionActivity;
import com.albetia.common.basic.BaseFragment;

public class EnterPositionFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.go_map)
    View goMap;

    @InjectView(R.id.search_text)
    EditText searchText;


    private String keyWord;

    public static final String ADDRESS = "ADDRESS";

    public static EnterPositionFragment getInstance(String keyWord) {
        EnterPositionFragment instance = new EnterPositionFragment();
        Bundle bundle = new Bundle();
        // A null keyword is left out, so getString in onCreateView returns null and no prefill
        // happens.
        if (keyWord != null)
            bundle.putString(ADDRESS, keyWord);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_position_enter, inflater, container);

        keyWord = getArguments().getString(ADDRESS);

        initView();
        return root;
    }

    private void initView() {

        titleBar.setLeftBtnOnclickListener(this);
        goMap.setOnClickListener(this);

        if (keyWord != null) {
            searchText.setText(keyWord);
            // Puts the cursor after the prefilled text, at index 6 for a six-character keyword.
            searchText.setSelection(keyWord.length());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_map:
                keyWord = searchText.getText().toString();
                if (keyWord.length() == 0) {
                    toast("送餐地址不能为空");
                } else {
                    UiUtils.hideSystemKeyBoard(getActivity(), v);
                    ((PositionActivity) getActivity()).switchToMap(keyWord);
                }
                break;
            case R.id.title_left_area:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
