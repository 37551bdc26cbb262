/*
 * Backs a single-choice dropdown list. It renders each string in one row layout and colours the
 * checked row with the theme colour and every other row with the title colour.
 */
package com.branovia.yiyue.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branovia.yiyue.R;

import java.util.List;

/**
 * 下拉菜单的单选列表, 选中项高亮
 */
public class ListDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Starts at 0, so the first entry shows as selected before any call to setCheckItem; no bounds
     * check is made.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Redraws every row so that the old selection loses its highlight as well as the new one
     * gaining it.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses recycled rows and inflates a new one only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text);
        text.setText(list.get(position));
        // The colour is set on every pass, because a recycled row would otherwise keep the
        // highlight of the item it showed before.
        text.setTextColor(context.getResources().getColor(position == checkItemPosition ? R.color.zhuti : R.color.black_title));
        return convertView;
    }
}
