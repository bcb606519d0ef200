/*
 * Feeds a sticky-header list of regions and maps section labels to list positions for fast
 * scrolling. The constructor keeps the region list and builds, in one pass, the ordered header
 * labels and the first position of each. getSectionForPosition and getHeaderId group rows by the
 * label that matches each region's getA() value, and getHeaderView draws that header. The grouping
 * only holds when regions with the same getA() value sit next to each other, since a new section
 * starts at every change of value. setSelectAlpha turns a tapped label into a position to scroll
 * to.
 */
package com.albetia.app.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.albetia.app.R;
import com.albetia.app.setting.CityActivity.Region;
import com.albetia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CityAdapter extends BaseAdapter implements StickyListHeadersAdapter,SectionIndexer {

    /**
     * Used only to read colors for header styling.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Region> cities=new ArrayList<>();
    /**
     * Section labels in order. Index 0 is always "#", added before any region.
     */
    private List<String> cityHeaders=new ArrayList<>();
    /**
     * Maps a section index to the position of its first region. Section 0 is never stored, so a
     * lookup for it falls back to the SparseIntArray default of 0.
     */
    private SparseIntArray sectionItemIndex=new SparseIntArray();

    public CityAdapter(Context context,List<Region> cities){
        mContext=context;
        mInflater = LayoutInflater.from(context);
        this.cities=cities;
        initCities();
    }

    /**
     * Walks the regions once and opens a new section whenever getA() differs from the previous
     * label. Example: values "#","#","A","A","B" give labels "#","A","B" and entries 1→2 and 2→4.
     * If the first value is "A" instead, section 0 ("#") stays empty and section 1 maps to 0. A
     * value that comes back after a different one is added again as a further section.
     */
    private void initCities(){
        String headAlpha = "#";
        cityHeaders.add(headAlpha);
        int index=0;
        for(Region region: cities){
            String s = region.getA();

            if(!StringUtils.equals(headAlpha, s)){
                headAlpha = s;
                sectionItemIndex.put(cityHeaders.size(), index);
                cityHeaders.add(s);
            }
            index++;
        }
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_city,viewGroup,false);
            holder.cityName = (TextView) convertView.findViewById(R.id.cityName);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        Region city  = (Region)getItem(position);
        holder.cityName.setText(city.getName());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return cityHeaders.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Sections with no stored entry, including 0 and out-of-range indices, return 0, the top
        // of the list.
        return sectionItemIndex.get(section);
    }

    /**
     * Returns the first position of the first section whose label equals s, or -1 when no label
     * matches. "#" yields 0 through the default lookup in getPositionForSection.
     */
    public int setSelectAlpha(String s){
        int char_category = -1;
        int i=0;
        for(String str : cityHeaders){
            if(StringUtils.equals(str,s)){
                char_category = i;
                return getPositionForSection(char_category);
            }
            i++;
        }
        return char_category;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Uses the first matching label, so a value repeated in a later section maps to its first
        // section. A value not among the labels gives -1.
        return cityHeaders.indexOf(cities.get(position).getA());
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        if (convertView == null) {
            holder = new HeaderHolder();
            convertView = mInflater.inflate(R.layout.item_list_head, parent,false);
            holder.headerLayout = (ViewGroup) convertView.findViewById(R.id.head_layout);
            holder.alphabet = (TextView) convertView.findViewById(R.id.header_title);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }

        // Rows whose value is null or "#" share one fixed label instead of showing the value.
        if(cities.get(position).getA()==null || "#".equals(cities.get(position).getA())){
            holder.alphabet.setText("热门城市");
        }else{
            holder.alphabet.setText(cities.get(position).getA());
        }

        // Only the header built for position 0 gets the highlighted style. Every other position
        // gets the plain style, which also resets a recycled header.
        if(position!=0){
            updateHeader(convertView,false);
        }else{
            updateHeader(convertView,true);
        }

        return convertView;
    }

    /**
     * Public so the list owner can restyle a header view it already holds. isTop swaps the text
     * and background between white and theme green. Null views, and views without a HeaderHolder
     * tag, are left alone.
     */
    public void updateHeader(View view,boolean isTop){
        if(view!=null){
            HeaderHolder holder = (HeaderHolder)view.getTag();
            if(holder!=null){
                if(isTop){
                    holder.alphabet.setTextColor(Color.WHITE);
                    holder.headerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.theme_green));
                }else{
                    holder.alphabet.setTextColor(mContext.getResources().getColor(R.color.theme_green));
                    holder.headerLayout.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Rows that share a section index share one header.
        return getSectionForPosition(position);
    }

    class ViewHolder {
        TextView cityName;
    }

    class HeaderHolder{
        TextView alphabet ;
        ViewGroup headerLayout;
    }
}
