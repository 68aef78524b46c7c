/*
 * A GridView that lays out all its rows at full height and swallows drag gestures, so it never
 * scrolls by touch.
 */
package com.mirilin.chu.common.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 不能滑动的GridView
 */
public class NotSlideGridView extends GridView {

    public NotSlideGridView(Context context) {
        super(context, null);
    }

    public NotSlideGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NotSlideGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 重写该方法，拦截滑动事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes each move event before the grid sees it. Down and up events
        // still pass through, so taps still reach the items.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;// 禁止Gridview进行滑动
        }
        return super.dispatchTouchEvent(ev);
    }

    // 重写该方法，重新计算Gridview的高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // This uses the same tall AT_MOST height spec as NoSlideListView, so the grid's height
        // covers every row.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
