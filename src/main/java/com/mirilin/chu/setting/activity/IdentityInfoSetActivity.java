/*
 * Shows the signed-in user's identity images: onCreate takes the user held by CJDApplication and
 * has mImageLoader load its card_fr, card_bg and health URLs into three of the bound image views.
 */
package com.mirilin.chu.setting.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.listeners.AnimateFirstDisplayListener;
import com.mirilin.chu.loginReg.model.User;

public class IdentityInfoSetActivity extends BaseActivity {


    @Bind(R.id.image_id_1)
    ImageView mImageId1;
    @Bind(R.id.image_id_2)
    ImageView mImageId2;
    @Bind(R.id.image_health_certificate_1)
    ImageView mImageHealthCertificate1;
    @Bind(R.id.image_health_certificate_2)
    ImageView mImageHealthCertificate2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_set);
        User user = CJDApplication.getmUser();
        // With no user, the image views keep whatever the layout gives them.
        if(user!=null){
            mImageLoader.displayImage(user.card_fr,mImageId1,new AnimateFirstDisplayListener());
            mImageLoader.displayImage(user.card_bg,mImageId2,new AnimateFirstDisplayListener());
            mImageLoader.displayImage(user.health,mImageHealthCertificate1,new AnimateFirstDisplayListener());
        }
    }

    @Override
    protected void initToolbarTitle(String toolbarTitle) {
        // Ignores the passed title and always sets this fixed one.
        super.initToolbarTitle("实名认证");
    }

    @Override
    protected void onDestroyByVolley() {

    }
}
