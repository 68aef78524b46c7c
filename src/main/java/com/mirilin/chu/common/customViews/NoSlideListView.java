/*
 * A ListView measured tall enough to lay out all of its rows at once instead of scrolling within a
 * fixed height.
 */
package com.mirilin.chu.common.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 不能滑动的ListView
 */
public class NoSlideListView extends ListView {

    public NoSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlideListView(Context context) {
        super(context);
    }

    public NoSlideListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is 536870911, which fits the size bits of a MeasureSpec. With
        // AT_MOST, the list can grow to the full height its rows need.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
