/*
 * Base activity that wires every screen into app-wide services: the shared VolleyUtils, the image
 * loader, analytics, and the application's activity list. onCreate registers the activity and
 * builds a non-cancelable loading dialog. The overridden setContentView binds the toolbar views
 * and resets the toolbar to its defaults. Subclasses then adjust the toolbar through the
 * initToolbar methods and release their own work in onDestroyByVolley.
 */
package com.mirilin.chu.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.customViews.CustomProgressDialog;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import zyc.com.comodule.utils.StringUtils;

public abstract class BaseActivity extends AppCompatActivity {
  private static final String TAG = "BaseActivity";
  protected VolleyUtils mVolleyUtils;
  public Context mContext;
  /**
   * Process-wide singleton; CJDApplication configures it at startup, so each activity only holds a
   * reference.
   */
  protected ImageLoader mImageLoader = ImageLoader.getInstance();
  protected CustomProgressDialog mLoadingDialog;

  @Bind(R.id.toolbar) protected Toolbar mToolbar;
  @Bind(R.id.btn_back) protected ImageButton mBack;

  @Bind(R.id.txt_title) protected TextView mTxtTitle;
  @Bind(R.id.txt_right) protected TextView mTxtRight;
  @Bind(R.id.rl_left) protected RelativeLayout mRlLeft;

  @Bind(R.id.rl_center) protected RelativeLayout mRlCenter;
  @Bind(R.id.rl_right) protected RelativeLayout mRlRight;

  @BindString(R.string.app_prompt) protected String mAppPrompt;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Registers the activity in CJDApplication's list before init, so later lookups by class name
    // can find it.
    super.onCreate(savedInstanceState);
    CJDApplication.onCreateActivity(this);
    init();
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override protected void onDestroy() {
    // Order matters: the activity leaves the shared list first, then the subclass hook runs, and
    // only then are the views unbound, so the hook can still touch bound views.
    super.onDestroy();
    CJDApplication.onDestoryActivity(this);
    onDestroyByVolley();
    ButterKnife.unbind(this);
  }

  /**
   * Called once from onDestroy, after the activity has left the application's list and before its
   * views are unbound.
   */
  protected abstract void onDestroyByVolley();

  private void init() {
    this.mContext = this;
    // Every subclass is locked to portrait here, at creation.
    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    if (mVolleyUtils == null) {
      // Takes the application-wide instance, so all activities and presenters share one
      // VolleyUtils.
      mVolleyUtils = CJDApplication.getmVolleyUtils();
    }
    mLoadingDialog = new CustomProgressDialog(this,R.style.loading_dialog);
    // Back presses and outside taps will not close the dialog; it stays up until
    // dissmisWaitingDialog is called.
    mLoadingDialog.setCancelable(false);
    mLoadingDialog.setMessage("请稍候");
  }

  public void showWaitingDialog() {
    mLoadingDialog.show();
  }

  public void dissmisWaitingDialog() {
    // The isShowing check makes a call with no dialog shown do nothing.
    if (mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
    }
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Binding must come after super.setContentView, because the views exist only once the layout
    // is inflated. The calls below depend on mToolbar and the other fields being set.
    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    // Resets the toolbar so the left area finishes the activity, the right area has no click
    // handler, and both texts are empty. Subclasses override these after calling setContentView.
    initToolbarLeftEvent(null);
    initToolbarRightEvent(null);
    initToolbarTitle("");
    initToolbarRight("");
  }

  /**
   * 初始化toolbar左边点击事件
   */
  protected void initToolbarLeftEvent(View.OnClickListener listener){
    // A null listener means the default behavior: tapping the left area finishes the activity.
    if(listener == null){
      listener = new View.OnClickListener() {
        @Override public void onClick(View v) {
          finish();
        }
      };
    }
    mRlLeft.setOnClickListener(listener);
  }

  /**
   * 初始化toolbar右边点击事件
   */
  protected void initToolbarRightEvent(View.OnClickListener listener){
    // Passing null removes any click handler from the right area.
    mRlRight.setOnClickListener(listener);
  }

  /**
   * 初始化toolbar右边文字
   */
  protected void initToolbarRight(String right){
    // Null or empty input is normalized to "", so the label is cleared rather than kept.
    if(StringUtils.isEmpty(right)){
      right = "";
    }
    mTxtRight.setText(right);
  }

  /**
   * 初始化toolbar标题
   */
  protected void initToolbarTitle(String title){
    if(StringUtils.isEmpty(title)){
      title = "";
    }
    mTxtTitle.setText(title);
  }

}
