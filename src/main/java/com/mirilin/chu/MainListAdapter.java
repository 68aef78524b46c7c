package com.mirilin.chu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;

class MainListAdapter extends SimpleAdapter {
  final MainActivity activity;

  MainListAdapter(MainActivity activity, Context context, List list, int resource, String[] from, int[] to) {
    super(context, list, resource, from, to);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    view = super.getView(position, view, parent);
    // Position 5 is the only row whose txt_content gets color c_cccccc; a recycled row for any
    // other position gets the layout's c_333333 back. The row layout must contain that id.
    if (position == 5) {
      ((TextView)view.findViewById(R.id.txt_content)).setTextColor(activity.getResources().getColor(R.color.c_cccccc));
    } else {
      ((TextView)view.findViewById(R.id.txt_content)).setTextColor(activity.getResources().getColor(R.color.c_333333));
    }
    return view;
  }
}
