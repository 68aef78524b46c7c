/*
 * Settings screen: it shows the cache size and app version, and its rows open other screens, ask
 * through a two-button dialog before clearing the cache or logging out, or start an Umeng update
 * check. Clicks, dialog buttons and update results are handled by listener classes in this
 * package, so the handlers and mTxtCacheSize must stay non-private.
 */
package com.mirilin.chu.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirilin.chu.BuildConfig;
import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.flyco.dialog.widget.NormalDialog;
import com.umeng.update.UmengUpdateAgent;

import java.text.DecimalFormat;

import zyc.com.comodule.utils.FileUtils;

public class SetActivity extends BaseActivity {

    @Bind(R.id.btn_login_out)
    Button mBtnLoginOut;
    @Bind(R.id.txt_cache_size)
    TextView mTxtCacheSize;
    @Bind(R.id.txt_version_name)
    TextView mTxtVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // showCacheSizeAndVersion, which writes to the bound text views.
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        showCacheSizeAndVersion();
    }

    @Override
    protected void onDestroyByVolley() {

    }

    @Override
    protected void initToolbarTitle(String title) {

        // The incoming title is ignored; the toolbar always gets the fixed settings title.
        super.initToolbarTitle("设置");
    }

    /**
     * <p> 功能描述 : 显示缓存大小和版本号</p>
     */
    private void showCacheSizeAndVersion() {
        float mCacheSize = 0;
        try {
            // The FileUtils result is divided by 1024 and treated as KB; if it throws, the size
            // stays 0 and the label reads "0.00 KB".
            mCacheSize = FileUtils.getTotalSizeOfFile(CJDApplication.getmCachePath()) / 1024L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String formatCacheSize = decimalFormat.format(mCacheSize);
        String dw = "KB";
        // Values of 1024 or more switch to MB: 2560 becomes 2560 / 1024 = 2.5, shown as "2.50 MB",
        // while 512 stays "512.00 KB" under the ##0.00 pattern.
        if (mCacheSize >= 1024) {
            formatCacheSize = decimalFormat.format((mCacheSize / 1024));
            dw = "MB";
        }
        mTxtCacheSize.setText(formatCacheSize + " " + dw);
        mTxtVersionName.setText("v-" + BuildConfig.VERSION_NAME);

    }

    /**
     * <p> 功能描述 : 厨房设置</p>
     */
    @OnClick(R.id.ln_kitchen_set)
    void mLnKitchenSetOnclick() {

        startActivity(new Intent(this, KitchenSetActivity.class));
    }

    /**
     * <p> 功能描述 : 个性设置</p>
     */
    @OnClick(R.id.ln_person_set)
    void mLnPersonSetOnclick() {

        startActivity(new Intent(this, PersonSetActivity.class));

    }

    /**
     * <p> 功能描述 : 退出登录</p>
     */
    @OnClick(R.id.btn_login_out)
    void mBtnLoginOutOnclick() {

        final NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.content("确认退出登录吗?")
                .btnText("取消", "退出")
                .show(R.style.myDialogAnim);
        // Listeners are given in button order, cancel for the left button and confirm for the
        // right, matching btnText.
        normalDialog.setOnBtnClickL(new LoginOutCancelListener(this, normalDialog), new LoginOutConfirmListener(this, normalDialog));
    }

    /**
     * <p> 功能描述 : 清理缓存</p>
     */
    @OnClick(R.id.ln_clear_cache)
    public void mLnClearCacheOnclick() {
        final NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.content("确认清理缓存?")
                .btnText("取消", "清理")
                .show(R.style.myDialogAnim);
        normalDialog.setOnBtnClickL(new ClearCacheCancelListener(this, normalDialog), new ClearCacheConfirmListener(this, normalDialog));

    }

    /**
     * <p> 功能描述 : 检查更新</p>
     */
    @OnClick(R.id.ln_check_update)
    public void mLnCheckUpdateOnclick() {
        //非自动更新
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // With the automatic popup off, UpdateResponseListener decides what to show for each
        // result.
        UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
        UmengUpdateAgent.update(this);
    }

}
