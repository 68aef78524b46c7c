/*
 * Reports exactly one row that cannot be clicked, an item_no_data TextView showing a string
 * resource, so an empty list shows a notice instead of nothing.
 */
package com.mirilin.chu.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirilin.chu.R;

/**
 * 列表无数据时显示的一行提示
 */
public class MyAdapterNoData extends BaseAdapter {
    private final Context mContext;
    private final int mTextRes;

    public MyAdapterNoData(Context context) {
        this(context, R.string.no_data);
    }

    /**
     * Subclasses pass their own string resource here; the public constructor uses
     * R.string.no_data.
     */
    protected MyAdapterNoData(Context context, int textRes) {
        mContext = context;
        mTextRes = textRes;
    }

    @Override public int getCount() {
        return 1;
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public boolean isEnabled(int position) {
        return false;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new view; the cast needs the layout's
        // root to be a TextView.
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
        view.setText(mTextRes);
        return view;
    }
}
