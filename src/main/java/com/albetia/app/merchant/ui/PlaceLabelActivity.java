/*
 * Lets the user pick a place label and hands it back to the calling activity as the PARAM_POI
 * extra with RESULT_OK. The label is either the name of a tapped nearby place or the raw text
 * typed in the input. Every text change resets the page size, stores the text as the search
 * keyword and calls refreshList. refreshList asks MapUtils.getPoiPlaces for places and swaps the
 * results into POIListAdapter. Pulling from the end of the list repeats the query with a page size
 * grown by INCREASE_SIZE until the returned count equals the total.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.POIListAdapter;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.util.MapUtils;
import com.albetia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaceLabelActivity extends BaseActivity {

    private PullToRefreshListView poiListView;

    private EditText labelInput;
    private View addBtn;

    private POIListAdapter adapter;
    private List<MapUtils.DianpinPOI> poiList;

    private String keywords = "";
    /**
     * Number of places asked for per query. It starts at 20, grows by 20 after each partial result
     * and goes back to 20 on every edit, so a pull fetches the whole longer list again, not just
     * the next page.
     */
    private int size = INCREASE_SIZE;
    /**
     * Upper limit on the typed label length, checked in afterTextChanged.
     */
    private static final int MAX_PLACE_SIZE = 50;
    private static final int INCREASE_SIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_label);

        poiListView = (PullToRefreshListView) findViewById(R.id.place_list);
        // Only pulling past the bottom starts a refresh, which serves as load-more.
        poiListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        poiListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }
        });
        // poiList must exist before the first refreshList, since its callback may hand poiList to
        // the adapter.
        initPoiList();
        adapter = new POIListAdapter(PlaceLabelActivity.this, new ArrayList<MapUtils.DianpinPOI>());
        poiListView.setAdapter(adapter);
        // The first query runs with an empty keyword and a size of 20.
        refreshList();
        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The clicked position is shifted down by one, so the row at position 1 reads
                // poiList index 0.
                intent.putExtra("PARAM_POI", poiList.get(position - 1).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        addBtn = findViewById(R.id.add_btn);
        labelInput = (EditText) findViewById(R.id.tag_input);
        labelInput.addTextChangedListener(mTextWatcher);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Uses the same extra key as a list pick, so the caller reads either result the
                // same way.
                intent.putExtra("PARAM_POI", labelInput.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Besides giving a fresh empty list, it clears keywords. A query run after it therefore uses
     * an empty keyword unless keywords is set in between, as afterTextChanged does.
     */
    private void initPoiList() {
        poiList = new ArrayList<MapUtils.DianpinPOI>();
        keywords = "";
    }

    private void refreshList() {
        // Turns pulling back on, since the previous callback may have switched it off.
        poiListView.setEnabled(true);
        MapUtils.getPoiPlaces(PlaceLabelActivity.this, keywords, size, new MapUtils.POIQueryCallback() {
            @Override
            public void onPoiSearched(MapUtils.MapItem mapItem) {
                // With no response only the pull spinner is stopped; the list and size stay as
                // they were.
                if (mapItem == null) {
                    poiListView.onRefreshComplete();
                } else {
                    // A good response replaces the whole list, since each query fetches again from
                    // the start with the larger size.
                    if ("OK".equalsIgnoreCase(mapItem.getStatus()) && mapItem.getBusinesses() != null && !mapItem.getBusinesses().isEmpty()) {
                        initPoiList();
                        poiList.addAll(mapItem.getBusinesses());
                        adapter.setupPois(poiList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Nothing usable came back, so the adapter shows poiList as it stands and
                        // pulling is turned off. After a text edit that list is empty.
                        adapter.setupPois(poiList);
                        adapter.notifyDataSetChanged();
                        poiListView.setEnabled(false);
                    }
                    // Paging stops once everything is loaded; otherwise the next pull asks for 20
                    // more. E.g. with a total of 45: size 20 gives count 20 and size becomes 40,
                    // the next pull gives count 40 and size 60, then count 45 equals 45 and
                    // pulling is disabled.
                    if (mapItem.getCount() == mapItem.getTotal_count()) {
                        poiListView.setEnabled(false);
                    } else {
                        size += INCREASE_SIZE;
                    }
                    poiListView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Enforces the length limit, sets whether the add button takes clicks and runs the search
     * again on every edit.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the text reference that afterTextChanged measures and then uses as the
            // keyword.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = labelInput.getSelectionStart();
            editEnd = labelInput.getSelectionEnd();
            if (temp.length() > MAX_PLACE_SIZE) {
                toast("你输入的字数已经超过了限制！", Toast.LENGTH_LONG);
                // Trims from one character before the selection start to the selection end, then
                // writes the text back and puts the cursor back.
                s.delete(editStart-1, editEnd);
                int tempSelection = editStart;
                labelInput.setText(s);
                labelInput.setSelection(tempSelection);
            }

            // The add button takes clicks only while there is text.
            if (StringUtils.isEmpty(temp.toString())) {
                addBtn.setClickable(false);
            } else {
                addBtn.setClickable(true);
            }
            // A new keyword starts over at the first page with an empty list.
            size = INCREASE_SIZE;
            initPoiList();
            keywords = temp.toString();
            refreshList();
        }
    };
}
