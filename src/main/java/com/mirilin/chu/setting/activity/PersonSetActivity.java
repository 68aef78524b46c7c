/*
 * Shows the signed-in user's profile read-only and opens IdentityInfoSetActivity when the identity
 * row is tapped. onCreate copies the user held by CJDApplication into the bound views.
 */
package com.mirilin.chu.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.listeners.AnimateFirstDisplayListener;
import com.mirilin.chu.loginReg.model.User;

import zyc.com.comodule.utils.StringUtils;

public class PersonSetActivity extends BaseActivity {


    @Bind(R.id.image_header)
    ImageView mImageHeader;
    @Bind(R.id.txt_nickname)
    TextView mTxtNickname;
    @Bind(R.id.txt_phone)
    TextView mTxtPhone;
    @Bind(R.id.txt_sex)
    TextView mTxtSex;
    @Bind(R.id.txt_hometown)
    TextView mTxtHometown;
    @Bind(R.id.txt_story)
    TextView mTxtStory;
    @Bind(R.id.ln_identify)
    LinearLayout mLnIdentify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_set);
        User user = CJDApplication.getmUser();
        // With no user, the views keep their layout defaults.
        if(user!=null){
            mImageLoader.displayImage(user.img,mImageHeader,new AnimateFirstDisplayListener());
            mTxtNickname.setText(user.username);
            mTxtPhone.setText(user.tele);
            // Only "0" shows "女"; every other value shows "男".
            String sex = StringUtils.equals(user.sex,"0")?"女":"男";
            mTxtSex.setText(sex);
            // Province and city are joined by one space, so "A" and "B" show "A B".
            mTxtHometown.setText(user.province+" "+user.city);
            mTxtStory.setText(user.info);
        }
    }

    /**
     * Bound to ln_identify; the opened screen reads the same global user, so the Intent carries no
     * extras.
     */
    @OnClick(R.id.ln_identify)
    void mLnIdentifyOnclick(){
       startActivity(new Intent(this,IdentityInfoSetActivity.class));
    }

    @Override
    protected void initToolbarTitle(String toolbarTitle) {
        // Ignores the passed title and always sets this fixed one.
        super.initToolbarTitle("个人设置");
    }

    @Override
    protected void onDestroyByVolley() {

    }
}
