/*
 * Shows a two-level region picker. Started without a region list, it reads cities.json from assets
 * into Region objects and lists them. Tapping an entry starts a second instance of this screen
 * with that entry's sub-list, and a tap there returns the chosen name. The inner instance returns
 * PARAM_REGION; the outer one adds PARAM_CITY from currentRegion in onActivityResult and finishes
 * with the same result code. A side letter bar jumps the sticky-header list to the adapter's
 * position for the touched letter.
 */
package com.albetia.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.albetia.app.R;
import com.albetia.app.YamiConsts;
import com.albetia.app.setting.adapter.CityAdapter;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.util.FileUtils;
import com.albetia.commonui.widget.SlideBar;

import java.io.Serializable;
import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CityActivity extends BaseActivity implements StickyListHeadersListView.OnStickyHeaderChangedListener {
    private static ArrayList<Region> cities = new ArrayList<CityActivity.Region>();
    private StickyListHeadersListView cityListView;
    private SlideBar slideBar;
    private CityAdapter listAdapter;
    /**
     * True means this instance lists sub-regions and returns a tap as the result; false means it
     * is the top level and a tap opens the next level.
     */
    private boolean forRegion = true;
    /**
     * Set before the sub-list screen is started, so onActivityResult can attach the outer entry's
     * name to the returned data.
     */
    private Region currentRegion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);

        cities = (ArrayList<CityActivity.Region>) getIntent().getSerializableExtra(
                "PARAM_REGIONS");
        // A null or empty sub-list passed in also lands here, so that instance shows the full
        // asset list in top-level mode.
        if (cities == null || cities.size() == 0) {
            String citiesStr = FileUtils.getInst().readFromAsset("cities.json");
            cities = new ArrayList<CityActivity.Region>(JSON.parseArray(citiesStr, Region.class));
            forRegion = false;
        }

        slideBar = (SlideBar) findViewById(R.id.alpha_bar);
        listAdapter = new CityAdapter(this, cities);
        cityListView = (StickyListHeadersListView) findViewById(R.id.city_list);
        cityListView.setAdapter(listAdapter);
        cityListView.setOnStickyHeaderChangedListener(this);
        cityListView.setDrawingListUnderStickyHeader(true);
        cityListView.setAreHeadersSticky(true);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityActivity.Region city = cities.get(position);
                if (!forRegion) {
                    Intent intent = new Intent(CityActivity.this, CityActivity.class);
                    currentRegion = city;
                    // The sub-list is an ArrayList of Serializable Region objects, so it can
                    // travel as an intent extra and is read back in onCreate under the same key.
                    intent.putExtra("PARAM_REGIONS", city.getR());
                    startActivityForResult(intent, YamiConsts.ACTION_GET_REGIN);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("PARAM_REGION", city.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {

            @Override
            public void onTouchLetterChange(MotionEvent event, String s) {
                // A negative position means the letter has no matching entry, and the list is left
                // where it is.
                int posi = listAdapter.setSelectAlpha(s);
                if (posi >= 0) {
                    cityListView.setSelection(posi);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name is only added on RESULT_OK. Any other result, such as backing out of the inner
        // list, is passed on unchanged and still closes this screen.
        if (requestCode == YamiConsts.ACTION_GET_REGIN && resultCode == RESULT_OK && currentRegion != null) {
            data.putExtra("PARAM_CITY", currentRegion.getName());
        }
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // Runs whenever the stuck header changes, so the adapter can restyle the header view now
        // pinned at the top.
        listAdapter.updateHeader(header, true);
    }

    /**
     * Serializable so that lists of these can be sent between the two levels of this screen
     * through intent extras.
     */
    public static class Region implements Serializable {
        private static final long serialVersionUID = 5125753981545724884L;
        // 字段名与cities.json中的键对应
        private String a;
        private String name;
        // 下级地区
        private ArrayList<CityActivity.Region> r;

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<CityActivity.Region> getR() {
            return r;
        }

        public void setR(ArrayList<CityActivity.Region> r) {
            this.r = r;
        }

    }
}
