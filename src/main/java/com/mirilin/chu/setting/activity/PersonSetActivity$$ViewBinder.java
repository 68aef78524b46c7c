/*
 * Attaches PersonSetActivity's seven view fields to its layout and wires the identity row's click.
 * bind runs the base binding, finds and casts each required view into its field, and sets a click
 * listener on the ln_identify view; unbind nulls the seven fields after the base unbind.
 */
package com.mirilin.chu.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class PersonSetActivity$$ViewBinder<T extends PersonSetActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each lookup throws when its id is missing from the layout, and the quoted text names the
        // field in the error.
        view = finder.findRequiredView(source, R.id.image_header, "field 'mImageHeader'");
        target.mImageHeader = finder.castView(view, R.id.image_header, "field 'mImageHeader'");
        view = finder.findRequiredView(source, R.id.txt_nickname, "field 'mTxtNickname'");
        target.mTxtNickname = finder.castView(view, R.id.txt_nickname, "field 'mTxtNickname'");
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone'");
        target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
        view = finder.findRequiredView(source, R.id.txt_sex, "field 'mTxtSex'");
        target.mTxtSex = finder.castView(view, R.id.txt_sex, "field 'mTxtSex'");
        view = finder.findRequiredView(source, R.id.txt_hometown, "field 'mTxtHometown'");
        target.mTxtHometown = finder.castView(view, R.id.txt_hometown, "field 'mTxtHometown'");
        view = finder.findRequiredView(source, R.id.txt_story, "field 'mTxtStory'");
        target.mTxtStory = finder.castView(view, R.id.txt_story, "field 'mTxtStory'");
        // This description names both the field and the click method, since the same view serves
        // both.
        view = finder.findRequiredView(source, R.id.ln_identify, "field 'mLnIdentify' and method 'mLnIdentifyOnclick'");
        target.mLnIdentify = finder.castView(view, R.id.ln_identify, "field 'mLnIdentify'");
        // The listener goes on the found view itself and is handed this binder and the target
        // activity.
        view.setOnClickListener(new PersonIdentifyClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mImageHeader = null;
        target.mTxtNickname = null;
        target.mTxtPhone = null;
        target.mTxtSex = null;
        target.mTxtHometown = null;
        target.mTxtStory = null;
        target.mLnIdentify = null;
    }
}
