/*
 * Binds MarketActivity's list view and pull-to-refresh frame to its fields and routes taps on the
 * record row to mlnRecordOnclick; unbind clears the two fields so the activity no longer holds
 * those views.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class MarketActivity$$ViewBinder<T extends com.mirilin.chu.marker.activity.MarketActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so BaseActivity's own views are bound before these.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field in that message.
        view = finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'");
        target.mListViewContent = finder.castView(view, R.id.list_view_content, "field 'mListViewContent'");
        view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
        target.mMaterialStylePtrFrame = finder.castView(view, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
        view = finder.findRequiredView(source, R.id.ln_record, "method 'mlnRecordOnclick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
            View v
            ) {
                target.mlnRecordOnclick();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mListViewContent = null;
        target.mMaterialStylePtrFrame = null;

    }
}
