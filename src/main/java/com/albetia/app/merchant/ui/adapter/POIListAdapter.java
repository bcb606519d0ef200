/*
 * Shows each nearby place from a list as one text row, with its name cut to length 12 by
 * StringUtils.abbreviate. The list can be swapped through setupPois, after which the owner calls
 * notifyDataSetChanged, as PlaceLabelActivity does.
 */
package com.albetia.app.merchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albetia.app.R;
import com.albetia.common.util.MapUtils;
import com.albetia.common.util.StringUtils;

import java.util.List;

public class POIListAdapter extends BaseAdapter {

    private Context mContext;
    private List<MapUtils.DianpinPOI> pois;

    public POIListAdapter(Context context, List<MapUtils.DianpinPOI> pois) {
        this.pois = pois;
        mContext = context;
    }

    public void setupPois(List<MapUtils.DianpinPOI> pois) {
        // Keeps the caller's list object itself, so changes the caller later makes to it appear in
        // the rows after a notify.
        this.pois = pois;
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public Object getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        POIHolder holder;
        // Rows are inflated once and then reused, and the holder in the view's tag saves repeated
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple_list, null);
            holder = new POIHolder();
            holder.areaName = (TextView) convertView.findViewById(R.id.label_text);
            convertView.setTag(holder);
        } else {
            holder = (POIHolder) convertView.getTag();
        }
        MapUtils.DianpinPOI place = (MapUtils.DianpinPOI) getItem(position);
        holder.areaName.setText(StringUtils.abbreviate(place.getName(), 12));
        return convertView;
    }

    class POIHolder {
        TextView areaName;
    }
}
