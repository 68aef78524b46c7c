/*
 * Home screen that shows the logged-in user's order counts, income and open status, a grid of
 * feature entries, and shortcuts to order, income, logistics, settings and phone screens. It takes
 * the User from the launching Intent, fills the views from it, and relies on MainPresenter for
 * network work: a pull-down on the refresh frame calls loadUser, answered by showUser or
 * showUserError, and tapping the status icon can call updateOpenStatus, answered by showIsOpen or
 * showUpdateError. The user field is the copy the presenter reads through getLoginUser and the
 * callbacks update. The back key must be pressed twice within two seconds to exit.
 */
package com.mirilin.chu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.constans.SpKeys;
import com.mirilin.chu.common.customViews.NotSlideGridView;
import com.mirilin.chu.common.listeners.AnimateFirstDisplayListener;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.income.activity.IncomeDetailListActivity;
import com.mirilin.chu.loginReg.model.User;
import com.mirilin.chu.loginReg.presenter.MainPresenter;
import com.mirilin.chu.loginReg.views.MainView;
import com.mirilin.chu.order.activity.OrderActivity;
import com.mirilin.chu.order.activity.TomorrowOrderActivity;
import com.mirilin.chu.other.activity.ExpressInfoActivity;
import com.mirilin.chu.setting.activity.SetActivity;
import com.flyco.dialog.widget.NormalDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.DensityUtil;
import zyc.com.comodule.utils.ImageOperUtil;
import zyc.com.comodule.utils.SpUtils;
import zyc.com.comodule.utils.StringUtils;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements MainView, PtrHandler {

    //=================常量=============
    /**intent传递User对象时的key**/
    public static final String USER_KEY = "user";
    //================变量=============
    /**按返回键第一次点击时间**/
    private Long lastBackPressedTime;

    //==============Adapter=======================
    private SimpleAdapter functionAdapter;
    /**
     * Grid rows built by buildFunctionItems, one map per icon keyed by iconNameKey and
     * txtContentKey.
     */
    private List<? extends Map<String,?>> functionItems;


    //==============Model==========================
    private User user;

    //=================图标名称========================
    private String[] menuTitles;

    /**
     * Grid icons in display order; buildFunctionItems pairs entry i with menuTitles[i], so the
     * main_items string array needs at least six entries.
     */
    private int[] iconResIds = new int[]{
            R.mipmap.index_icon_1,
            R.mipmap.index_icon_2,
            R.mipmap.index_icon_3,
            R.mipmap.index_icon_4,
            R.mipmap.index_icon_6,
            R.mipmap.index_icon_5
    };
    /**
     * The two map keys double as the SimpleAdapter "from" columns, mapped to img_icon and
     * txt_content in each grid cell.
     */
    public final String iconNameKey = "iconName";
    public final String txtContentKey = "txtContent";

    //===============注解绑定变量============
    @Bind(R.id.gv_function)
    NotSlideGridView mGvFunction;

    @Bind(R.id.txt_today_complete_count)
    TextView mTxtTodayCompleteCount;

    @Bind(R.id.txt_order_count)
    TextView mTxtOrderCount;

    @Bind(R.id.txt_tomorrow_order_count)
    TextView mTxtTomorrowOrderCount;

    @Bind(R.id.txt_today_income)
    TextView mTxtTodayIncome;

    @Bind(R.id.txt_affirm_amount)
    TextView mTxtAffirmAmount;

    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;

    @Bind(R.id.txt_username)
    TextView mTxtUsername;

    @Bind(R.id.img_btn_head_portrait)
    ImageView mImgBtnHeadPortrait;

    @Bind(R.id.image_online)
    ImageView mImageOnline;

    //============绑定注解变量结束=============

    //===============Presenter================
    MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        menuTitles = getResources().getStringArray(R.array.main_items);

        mToolbar.setVisibility(View.GONE);
        presenter = new MainPresenter(this,mVolleyUtils);
        // The launching Intent must carry extras, or this throws; WelcomeActivity supplies the
        // User under USER_KEY. The local shadows the field only until the next line copies it.
        User user = getIntent().getExtras().getParcelable(USER_KEY);
        this.user = user;
        // The header is built in code and registered both as the frame's header view and as its UI
        // handler, so it animates with the pull.
        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, (int) DensityUtil.dip2px(this, 15), 0, (int) DensityUtil.dip2px(this, 10));
        header.setPtrFrameLayout(mMaterialStylePtrFrame);

        // Pinned content stays still while the header slides over it; the spinner shows for at
        // least 1000 ms and takes 1500 ms to close.
        mMaterialStylePtrFrame.setPinContent(true);
        mMaterialStylePtrFrame.setLoadingMinTime(1000);
        mMaterialStylePtrFrame.setDurationToCloseHeader(1500);
        mMaterialStylePtrFrame.setHeaderView(header);
        mMaterialStylePtrFrame.addPtrUIHandler(header);
        mMaterialStylePtrFrame.setPtrHandler(this);

        // The grid is set up before updateUserViews, which does nothing when user is null.
        initFunctionGrid();
        updateUserViews(user);



    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels any still-pending requests for the member update and member get URLs when this
        // screen is destroyed.
        mVolleyUtils.cancelAll(CJDApi.getUrl("member/update"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("member/get"));
    }

    //==============Activity 初始化====================================================================
    private void updateUserViews(User user){
        if(user!=null){
            mTxtTodayCompleteCount.setText(user.order_today_finished_count);
            mTxtOrderCount.setText(user.order_need_cook_count);
            mTxtTomorrowOrderCount.setText(user.order_tomorrow_count);
            // Income and confirmed totals are prefixed with the currency string and a space, e.g.
            // the yuan string, a space, then the income_today value.
            mTxtTodayIncome.setText(getString(R.string.yuan)+" "+user.income_today);
            mTxtAffirmAmount.setText(getString(R.string.yuan)+" "+user.order_confirm_total);
            mTxtUsername.setText(user.username);
            mImageLoader.displayImage(user.img,mImgBtnHeadPortrait,new AnimateFirstDisplayListener());
            // updateOnlineIcon is reused by showIsOpen, so the status icon follows each later
            // change too.
            updateOnlineIcon(user);
        }
    }

    /**
     * 初始化 函数功能 GridView
     */
    private void initFunctionGrid(){
        functionItems = buildFunctionItems();
        functionAdapter = new MainListAdapter(this,this,functionItems,R.layout.item_index_grid,new String[]{iconNameKey,txtContentKey},new int[]{R.id.img_icon,R.id.txt_content});
        mGvFunction.setAdapter(functionAdapter);
        mGvFunction.setOnItemClickListener(new MainItemClickListener(this));
    }

    public List<Map<String,Object>> buildFunctionItems(){
        List<Map<String,Object>> list = new ArrayList<>();
        int length = iconResIds.length;
        for(int i=0;i<length;i++){
            Map<String,Object> map = new HashMap<>();
            map.put(iconNameKey,iconResIds[i]);
            // menuTitles must already be loaded from resources, as onCreate does before calling
            // initFunctionGrid.
            map.put(txtContentKey,menuTitles[i]);
            list.add(map);
        }
        return list;
    }

    //==========按钮点击事件===============================================================
    @OnClick(R.id.img_btn_head_portrait)
    public void imgBtnHeadPortraitClick(){

    }

    @OnClick(R.id.ln_today_complete)
    public void lnTodayCompleteOnclick(){
        Intent intent = new Intent(this,OrderActivity.class);
        // Both today shortcuts open OrderActivity on tab 0; tabTodayChild picks the child view, 1
        // here and 0 in lnOrderClick.
        intent.putExtra("tab",0);
        intent.putExtra("tabTodayChild",1);
        startActivity(intent);
    }

    @OnClick(R.id.ln_today_order)
    public void lnOrderClick(){
        Intent intent = new Intent(this,OrderActivity.class);
        intent.putExtra("tab",0);
        intent.putExtra("tabTodayChild",0);
        startActivity(intent);
    }

    @OnClick(R.id.ln_tomorrow_order)
    public void lnTomorrowOrderClick(){
        startActivity(new Intent(this,TomorrowOrderActivity.class));
    }

    @OnClick(R.id.ln_income)
    public void lnIncomeClick(){
        startActivity(new Intent(this,IncomeDetailListActivity.class));
    }

    @OnClick(R.id.ln_logistics)
    public void lnLogisticsClick(){
        startActivity(new Intent(this,ExpressInfoActivity.class));
    }

    @OnClick(R.id.ln_setting)
    public void lnSettingClick(){
        startActivity(new Intent(this,SetActivity.class));
    }

    @OnClick(R.id.ln_phone)
    public void lnPhoneClick(){
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("确认拔打?").content("000-00000000").btnText("取消","拔号").show(R.style.myDialogAnim);
        // The first listener handles the cancel button and the second the dial button, matching
        // the order given to btnText.
        dialog.setOnBtnClickL(
                new DismissDialogListener(this,dialog),
                new CallPhoneDialogListener(this,dialog)
        );

    }

    @OnClick(R.id.image_online)
    public void mImageOnlineOnclick(){
        //关闭
        if(StringUtils.equals(user.is_open,"1")){
            final NormalDialog normalDialog = new NormalDialog(this);
            normalDialog.content("确认打烊?").btnText("取消","打烊").show(R.style.myDialogAnim);
            normalDialog.setOnBtnClickL(
                    new CancelDialogListener(this,normalDialog),
                    new ConfirmDialogListener(this,normalDialog)
            );
        }else{//开启
            // The waiting dialog shown here is dismissed by both showIsOpen and showUpdateError.
            this.showWaitingDialog();
            presenter.updateOpenStatus();
        }
    }

    @Override
    public User getLoginUser() {
        return user;
    }

    @Override
    public void showIsOpen(String is_open) {
        // Only the is_open field changes; the rest of the cached User stays as loaded.
        this.user.is_open = is_open;
        this.dissmisWaitingDialog();
        updateOnlineIcon(this.user);
    }

    private void updateOnlineIcon(User user){
        // "0" shows the offline icon and "1" the online one; any other value leaves the current
        // icon unchanged.
        if(StringUtils.equals(user.is_open,"0")){
            mImageOnline.setBackgroundDrawable(ImageOperUtil.readResImgAndOptions(this,R.mipmap.unonline));
        }else if(StringUtils.equals(user.is_open,"1")){
            mImageOnline.setBackgroundDrawable(ImageOperUtil.readResImgAndOptions(this,R.mipmap.online));
        }
    }

    @Override
    public void showUpdateError(String message) {
        this.dissmisWaitingDialog();
        CommonUtils.showShortToast(this,message);
    }

    @Override
    public void showUserError(String message) {
        this.dissmisWaitingDialog();
        CommonUtils.showShortToast(this,message);
        // Both user callbacks call refreshComplete, so a failed refresh still closes the pull-down
        // header.
        mMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void showUser(User user) {
        this.user = user;
        // The new User replaces the field, the application-wide copy and the JSON stored under
        // SP_KEY_USER_INFO, keeping all three in step.
        CJDApplication.setmUser(user);
        SpUtils.putByApp(this, SpKeys.SP_KEY_USER_INFO, JSONObject.toJSONString(user));
        updateUserViews(user);
        mMaterialStylePtrFrame.refreshComplete();
    }

    //===========PtrHandler 接口实现=======================
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is allowed only when the content is scrolled to its top, as decided by the
        // library's default check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The spinner stays until showUser or showUserError calls refreshComplete.
        presenter.loadUser();
    }



    //====================按返回键两次退出================================
    /**双击返回键退出***/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Not passing the back key to super keeps the default back handling from closing the
        // screen, leaving exit to exitOnDoubleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            exitOnDoubleBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**双击返回键退出***/
    public void exitOnDoubleBack(){
        long cur = System.currentTimeMillis();
        if(lastBackPressedTime == null){
            lastBackPressedTime = cur;
            CommonUtils.showShortToast(mContext,"再次点击退出");
        }else{
            // Example: a first press at 1000 ms and a second at 2500 ms differ by 1500, under
            // 2000, so the process exits; a second press at 3500 ms instead becomes the new first
            // press and shows the toast again.
            if(cur - lastBackPressedTime <2000){
                lastBackPressedTime = null;
                Runtime.getRuntime().exit(0);
            }else{
                lastBackPressedTime = cur;
                CommonUtils.showShortToast(mContext,"再次点击退出");
            }
        }
    }
}
