/*
 * Base activity that shows full screen with no title bar, locked to portrait, and owns a
 * non-cancelable loading dialog that subclasses show and hide. onCreate registers the activity
 * with CJDApplication, and onDestroy removes it. onResume and onPause pass the same calls on to
 * MobclickAgent for session analytics.
 */
package com.mirilin.chu.common.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.mirilin.chu.R;
import com.mirilin.chu.common.customViews.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类, 全屏显示
 */
public class FillSrceenActivity extends AppCompatActivity {
    protected CustomProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CJDApplication.onCreateActivity(this);
        // requestWindowFeature must run before any content view is set, so subclasses should call
        // setContentView only after super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CJDApplication.onDestoryActivity(this);
    }


    /**
     * 固定竖屏并初始化加载框
     */
    private void init() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mLoadingDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setMessage("请稍候");
    }

    public void showWaitingDialog() {
        mLoadingDialog.show();
    }

    public void dissmisWaitingDialog() {
        // The dialog is dismissed only when it is showing, so calling this twice does nothing the
        // second time.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

}
