/*
 * Binds the activity's list view and pull-to-refresh frame from the inflated layout after the base
 * binder has bound its own fields, and clears both references on unbind.
 */
package com.mirilin.chu.other.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExpressInfoActivity$$ViewBinder<T extends com.mirilin.chu.other.activity.ExpressInfoActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Base class fields are bound first, so this binder handles only this activity's two
        // views.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.list_view_content, "field 'mListViewContent'");
        target.mListViewContent = finder.castView(view, R.id.list_view_content, "field 'mListViewContent'");
        view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
        target.mMaterialStylePtrFrame = finder.castView(view, R.id.material_style_ptr_frame, "field 'mMaterialStylePtrFrame'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mListViewContent = null;
        target.mMaterialStylePtrFrame = null;
    }
}
