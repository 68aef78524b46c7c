/*
 * Renders income grid entries through SimpleAdapter's normal key-to-view mapping, then gives the
 * text of the entry at the last position of activity.gridItems the c_ff9900 color.
 */
package com.mirilin.chu.income.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.mirilin.chu.R;

import java.util.List;

class IncomeListAdapter extends SimpleAdapter {
  final IncomeActivity activity;

  IncomeListAdapter(IncomeActivity activity, Context context, List data, int resource, String[] from, int[] to) {
    super(context, data, resource, from, to);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    // the last item is highlighted
    if (position == activity.gridItems.size() - 1) {
      TextView textView = ((TextView) view.findViewById(R.id.txt_content_income));
      textView.setTextColor(activity.getResources().getColor(R.color.c_ff9900));
    }
    return view;
  }
}
