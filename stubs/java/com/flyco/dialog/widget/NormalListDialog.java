/*
 * Stand-in for the FlycoDialog library (not served by any registry): a dialog with a title and a
 * list of choices; a tap on a choice calls the listener given to setOnOperItemClickL.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final String[] mItems;
    private String mTitle;
    private LayoutAnimationController mLayoutAnimation;
    private OnOperItemClickL mListener;
    private TextView mTitleView;
    private ListView mListView;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        mItems = items;
    }

    public NormalListDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalListDialog layoutAnimation(LayoutAnimationController animation) {
        mLayoutAnimation = animation;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(mContext);
        mListView = new ListView(mContext);
        root.addView(mTitleView);
        root.addView(mListView);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTitleView.setText(mTitle);
        mListView.setLayoutAnimation(mLayoutAnimation);
        mListView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onOperItemClick(parent, view, position, id);
                }
            }
        });
    }
}
