/*
 * Attaches IdentityInfoSetActivity's four image fields to its layout. bind runs the base binding,
 * then finds each view by id and casts it into its field; unbind nulls the same fields after the
 * base unbind.
 */
package com.mirilin.chu.setting.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class IdentityInfoSetActivity$$ViewBinder<T extends IdentityInfoSetActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // A required lookup throws when the id is missing from the layout, and the quoted text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.image_id_1, "field 'mImageId1'");
        target.mImageId1 = finder.castView(view, R.id.image_id_1, "field 'mImageId1'");
        view = finder.findRequiredView(source, R.id.image_id_2, "field 'mImageId2'");
        target.mImageId2 = finder.castView(view, R.id.image_id_2, "field 'mImageId2'");
        view = finder.findRequiredView(source, R.id.image_health_certificate_1, "field 'mImageHealthCertificate1'");
        target.mImageHealthCertificate1 = finder.castView(view, R.id.image_health_certificate_1, "field 'mImageHealthCertificate1'");
        view = finder.findRequiredView(source, R.id.image_health_certificate_2, "field 'mImageHealthCertificate2'");
        target.mImageHealthCertificate2 = finder.castView(view, R.id.image_health_certificate_2, "field 'mImageHealthCertificate2'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields lets the views be collected once the activity is gone.
        target.mImageId1 = null;
        target.mImageId2 = null;
        target.mImageHealthCertificate1 = null;
        target.mImageHealthCertificate2 = null;
    }
}
