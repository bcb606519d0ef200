/*
 * Hosts a two-step position entry inside a single fragment container. startActivity opens the
 * activity for a result and passes a title. On first creation, onCreate shows
 * EnterPositionFragment with that title. switchToMap, reached directly or through setAddress, then
 * replaces it with a MapFragment for the given address and keeps the first step on the back stack.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.app.home.ui.fragment.EnterPositionFragment;
import com.albetia.common.basic.BaseFragmentActivity;

public class PositionActivity extends BaseFragmentActivity {
    @InjectView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Request code passed to startActivityForResult, so the calling activity's onActivityResult
     * receives this value.
     */
    public static final int POSITION_REQUEST=256;
    public static final String POSITION_TITLE="TITLE";
    public static final String POSITION_LAT="LAT";
    public static final String POSITION_LON="LON";

    /**
     * Takes an Activity because the result is delivered back to it through startActivityForResult.
     */
    public static void startActivity(Activity activity, String title){
        Intent i= new Intent(activity,PositionActivity.class);
        i.putExtra(POSITION_TITLE, title);
        activity.startActivityForResult(i,POSITION_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);

        String title=getIntent().getStringExtra(POSITION_TITLE);
        // A missing title extra becomes an empty string before it reaches the fragment.
        title=title==null? "":title;
        // A recreated activity keeps the fragments the manager restored, such as the map.
        if (savedInstanceState == null) {
            FragmentManager fm=getSupportFragmentManager();
            Fragment f= EnterPositionFragment.getInstance(title);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fragment_container, f);
            transaction.commit();
        }

    }

    public void switchToMap(String address){
        Fragment f= MapFragment.newInstance(address);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, f);
        // Pressing back returns to the address-entry fragment instead of closing the activity.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * 输入地址那一步交来的地址，与 switchToMap 相同
     */
    public void setAddress(String address){
        switchToMap(address);
    }
}
