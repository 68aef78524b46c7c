/*
 * ButterKnife binder for MyToolbarViewPage. bind looks up the three required child views by id and
 * casts them to the field types. It then loads the selected and unselected text colors and the
 * four tab background drawables from resources. unbind clears only the three view references and
 * leaves the colors and drawables on the target.
 */
package com.mirilin.chu.common.customViews;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class MyToolbarViewPage$$ViewBinder<T extends MyToolbarViewPage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so the layout must
    // contain rl_left, txt_title_left and txt_title_right.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
    target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
    view = finder.findRequiredView(source, R.id.txt_title_left, "field 'mLeftTextView'");
    target.mLeftTextView = finder.castView(view, R.id.txt_title_left, "field 'mLeftTextView'");
    view = finder.findRequiredView(source, R.id.txt_title_right, "field 'mRightTextView'");
    target.mRightTextView = finder.castView(view, R.id.txt_title_right, "field 'mRightTextView'");
    // The colors and drawables are read through the source's context, so they come from that
    // context's resources.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mSelectedColor = res.getColor(android.R.color.white);
    target.mUnSelectedColor = res.getColor(R.color.c_ff9900);
    target.mSelectedHeadLeft = res.getDrawable(R.drawable.selected_head_left);
    target.mSelectedHeadRight = res.getDrawable(R.drawable.selected_head_right);
    target.mUnselectedHeadLeft = res.getDrawable(R.drawable.unselected_head_left);
    target.mUnselectedHeadRight = res.getDrawable(R.drawable.unselected_head_right);
  }

  @Override public void unbind(T target) {
    target.mRlLeft = null;
    target.mLeftTextView = null;
    target.mRightTextView = null;
  }
}
