package com.mirilin.chu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;

class MainListAdapter extends SimpleAdapter {
  final MainActivity val$this;

  MainListAdapter(MainActivity mainActivity, Context context, List list, int i, String as[], int ai[]) {
    super(context, list, i, as, ai);
    val$this = mainActivity;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewgroup) {
    view = super.getView(i, view, viewgroup);
    // Position 5 is the only row whose txt_content gets color c_cccccc; a recycled row for any
    // other position gets the layout's c_333333 back. The row layout must contain that id.
    if (i == 5) {
      ((TextView)view.findViewById(R.id.txt_content)).setTextColor(val$this.getResources().getColor(R.color.c_cccccc));
    } else {
      ((TextView)view.findViewById(R.id.txt_content)).setTextColor(val$this.getResources().getColor(R.color.c_333333));
    }
    return view;
  }
}
