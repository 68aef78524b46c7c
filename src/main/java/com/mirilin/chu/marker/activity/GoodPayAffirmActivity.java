/*
 * Shows a purchase confirmation for one Goods item: its picture, prices, chosen quantity, delivery
 * way, express fee, address or pickup details, and the total. onCreate reads the Goods from the
 * intent and asks GoodPayAffirmPresenter for the order basic info. Its callback, showBasicInfo,
 * stores that info and fills the views, so these views stay empty until it answers. Quantity
 * changes flow through the count field's text watcher into goodsCount and calculateTotal, which
 * also sets expressFee from the delivery way. Commit asks IncomePresenter for the user's income,
 * and showIncome then opens SelectPayActivity with the goods, income, count, fee and delivery way.
 */
package com.mirilin.chu.marker.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.constans.DistributionWayConstans;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.income.model.UserIncome;
import com.mirilin.chu.income.presenter.IncomePresenter;
import com.mirilin.chu.income.views.IncomeView;
import com.mirilin.chu.loginReg.model.User;
import com.mirilin.chu.marker.model.Goods;
import com.mirilin.chu.marker.model.OrderBasicInfo;
import com.mirilin.chu.marker.presenter.GoodPayAffirmPresenter;
import com.mirilin.chu.marker.views.GoodPayAffirmView;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.HashMap;
import java.util.Map;

import zyc.com.comodule.utils.DecimalFormatUtils;
import zyc.com.comodule.utils.StringUtils;

/**
 * 物料购买确认页面
 */
public class GoodPayAffirmActivity extends BaseActivity implements IncomeView, GoodPayAffirmView {

    /**
     * Intent extra key used both to read the incoming Goods and to hand it on to
     * SelectPayActivity.
     */
    public static final String EXTRA_GOODS = "goods";

    @Bind(R.id.image_goods)
    ImageView mImageGoods;
    @Bind(R.id.txt_goods_name)
    TextView mTxtGoodsName;
    @Bind(R.id.txt_goods_desc)
    TextView mTxtGoodsDesc;
    @Bind(R.id.txt_discount_price)
    TextView mTxtDiscountPrice;
    @Bind(R.id.txt_original_price)
    TextView mTxtOriginalPrice;
    @Bind(R.id.txt_goods_count)
    TextView mTxtGoodsCount;
    @Bind(R.id.btn_goods_modify_count)
    Button mBtnGoodsModifyCount;
    @Bind(R.id.txt_distribution_way)
    TextView mTxtDistributionWay;
    @Bind(R.id.ln_distribution_way)
    LinearLayout mLnDistributionWay;
    @Bind(R.id.txt_express_fee)
    TextView mTxtExpressFee;
    @Bind(R.id.ln_express_fee)
    LinearLayout mLnExpressFee;
    @Bind(R.id.txt_user_address)
    TextView mTxtUserAddress;
    @Bind(R.id.ln_user_address)
    LinearLayout mLnUserAddress;
    @Bind(R.id.txt_username)
    TextView mTxtUsername;
    @Bind(R.id.txt_phone)
    TextView mTxtPhone;
    @Bind(R.id.ln_user_name)
    LinearLayout mLnUserName;
    @Bind(R.id.txt_desc)
    TextView mTxtDesc;
    @Bind(R.id.txt_total_amount)
    TextView mTxtTotalAmount;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    //配送方式：快递配送
    @Bind(R.id.ln_distribution_way_express)
    LinearLayout mLnDistributionWayExpress;
    //自提所需信息
    @Bind(R.id.txt_oneself_address)
    TextView mTxtOneselfAddress;
    @Bind(R.id.ln_oneself_user_address)
    LinearLayout mLnOneselfUserAddress;
    @Bind(R.id.txt_oneself_username)
    TextView mTxtOneselfUsername;
    @Bind(R.id.txt_oneself_phone)
    TextView mTxtOneselfPhone;
    @Bind(R.id.ln_oneself_name)
    LinearLayout mLnOneselfName;
    @Bind(R.id.txt_oneself_time)
    TextView mTxtOneselfTime;
    @Bind(R.id.ln_oneself_time)
    LinearLayout mLnOneselfTime;
    @Bind(R.id.ln_distribution_way_oneself)
    LinearLayout mLnDistributionWayOneself;

    //切换购买份数的布局
    @Bind(R.id.ln_goods_info1)
    LinearLayout mLnGoodsInfo1;
    @Bind(R.id.ln_goods_info2)
    LinearLayout mLnGoodsInfo2;

    //商品购买份数的修改布局
    @Bind(R.id.txt_subtract)
    TextView mTxtSubtract;
    @Bind(R.id.edit_goods_count)
    EditText mEditGoodsCount;
    @Bind(R.id.txt_add)
    TextView mTxtAdd;
    @Bind(R.id.txt_complete_count)
    TextView mTxtCompleteCount;
    @Bind(R.id.ln_edit_count)
    LinearLayout mLnEditCount;


    //商品
    Goods goods;
    /**
     * Written only by calculateTotal.
     */
    private double totalAmount;
    //用户信息
    User user = CJDApplication.getmUser();
    //购买商品数量
    int goodsCount = 1;

    /**
     * Starts as express delivery; showDistributionWay treats any value other than the express
     * constant as pickup.
     */
    int distributionWay = DistributionWayConstans.DISTRIBUTION_WAY_EXPRESS; //配送方式： 2快递，其他为自提
    String[] distributionWayNames = {"快递", "自提"}; //配送方式的文本：快递、自提
    /**
     * calculateTotal sets this to the basic info's express price for express delivery and to 0
     * otherwise; it is then passed to SelectPayActivity.
     */
    double expressFee = 0;


    /**
     * 获取收益成功
     *
     * @param userIncome
     */
    @Override
    public void showIncome(UserIncome userIncome) {
        // Success callback of the income load started by the commit button; it closes the waiting
        // dialog shown there.
        dissmisWaitingDialog();
        // The values are copied into the extras at this moment, so later count or delivery changes
        // on this screen do not reach an already started SelectPayActivity.
        Intent intent = new Intent(this, SelectPayActivity.class);
        intent.putExtra(EXTRA_GOODS, goods);
        intent.putExtra("income", userIncome);
        intent.putExtra("count", goodsCount);
        intent.putExtra("express_fee", expressFee);
        intent.putExtra("distributionWay", distributionWay);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_pay_affirm);

        // Both presenters must exist before requestBasicInfo runs below; the affirm presenter
        // shares the activity's mVolleyUtils.
        payAffirmPresenter = new GoodPayAffirmPresenter(this, mVolleyUtils);
        incomePresenter = new IncomePresenter(this);
        // goods is null if the extra is missing, and refreshViews and calculateTotal then skip the
        // goods parts.
        goods = getIntent().getParcelableExtra(EXTRA_GOODS);
        requestBasicInfo();
    }

    private void requestBasicInfo() {
        // This dialog is closed again in showBasicInfo or showError.
        showWaitingDialog();
        payAffirmPresenter.loadBasicInfo();
    }

    @Override
    protected void initToolbarTitle(String title) {
        // Ignores the title passed in and always uses the fixed purchase title.
        super.initToolbarTitle("物料购买");
    }

    //refresh views
    private void refreshViews() {
        // Runs before the views are filled, so expressFee matches the current delivery way and the
        // basic info just received.
        calculateTotal();
        if (goods != null) {
            mVolleyUtils.loadImagePoolBk(mImageGoods, goods.img);
            mTxtGoodsName.setText(goods.title);
            mTxtDiscountPrice.setText(goods.price);
            mTxtOriginalPrice.setText(goods.original_price);
            // Draws a line through the original price.
            mTxtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            mTxtGoodsCount.setText("x " + goodsCount);
        }

        if (user != null) {
            // Joins the four address parts with single spaces: province, city, area and street
            // become one line.
            mTxtUserAddress.setText(user.province + " " + user.city + " " + user.area + " " + user.address);
            mTxtPhone.setText(user.tele);
            mTxtUsername.setText(user.username);
        }

        if (orderBasicInfo != null) {
            mTxtOneselfPhone.setText(orderBasicInfo.tele);
            mTxtOneselfAddress.setText(orderBasicInfo.address);
            // Set even under pickup, because showDistributionWay only hides the fee row and does
            // not clear it.
            mTxtExpressFee.setText(getString(R.string.yuan) + " " + orderBasicInfo.express_price);
        }

        // Applied last so the visible rows match the current distributionWay field.
        showDistributionWay(distributionWay);
    }

    void calculateTotal() {
        // The fee counts only when the basic info has loaded and the delivery is express;
        // otherwise it is 0.
        if (orderBasicInfo != null && distributionWay == DistributionWayConstans.DISTRIBUTION_WAY_EXPRESS) {
            expressFee = orderBasicInfo.express_price;
        } else {
            expressFee = 0;
        }
        if (goods != null) {
            // goods.price is a string parsed here, so a non-numeric price throws
            // NumberFormatException. Example: 3 items at "12.5" with a fee of 10 give 10 + 37.5 =
            // 47.5 before doubleRetain2Point is applied.
            totalAmount = DecimalFormatUtils.doubleRetain2Point(expressFee + goodsCount * Double.valueOf(goods.price));
            mTxtTotalAmount.setText(getString(R.string.yuan) + " " + totalAmount);
        }
    }

    // 切换配送方式显示
    void showDistributionWay(int distributionWay) {
        // The parameter shadows the field, so a caller chooses which way to display without
        // changing the stored one.
        if (distributionWay == DistributionWayConstans.DISTRIBUTION_WAY_EXPRESS) {
            mTxtDistributionWay.setText(distributionWayNames[0]);

            mLnExpressFee.setVisibility(View.VISIBLE); //快递执行此操作
            mLnDistributionWayExpress.setVisibility(View.VISIBLE);
            mLnDistributionWayOneself.setVisibility(View.GONE);
            mTxtDesc.setText("当天15：00前申购物料，工作日当天发货，非工作日则顺延至下个工作日发货；\n当天15：00后申购的物料，顺延至下个工作日发货，正常发货后两天左右到货，节假日及大型活动等特殊情况除外。");

        } else {
            // Index 1 of distributionWayNames is the pickup label, which matches this branch for
            // every non-express value.
            mTxtDistributionWay.setText(distributionWayNames[1]);

            mLnExpressFee.setVisibility(View.GONE); //自提执行此操作
            mLnDistributionWayExpress.setVisibility(View.GONE);
            mLnDistributionWayOneself.setVisibility(View.VISIBLE);
            mTxtDesc.setText("目前仅支持杭州地区，其他城市自提服务将陆续开放");
        }
    }

    /**
     * Edit mode hides both goods-info rows and shows the count editor; leaving it does the
     * opposite.
     */
    void setEditCountMode(boolean isEdit) {
        mLnGoodsInfo1.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mLnGoodsInfo2.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mLnEditCount.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ onclick(view)
     **/
    @OnClick(R.id.ln_distribution_way)
    void lnDistributionWayOnclick() {
        // The dialog lists distributionWayNames in order, so item positions follow that array.
        final NormalListDialog listDialog = new NormalListDialog(mContext, distributionWayNames);
        listDialog.title("请选择")
                .layoutAnimation(null)
                .show(R.style.myDialogAnim);
        // The listener is attached after show and receives both the activity and the dialog.
        listDialog.setOnOperItemClickL(new DeliveryWayPickListener(this, listDialog));
    }

    @OnClick(R.id.txt_phone)
    void mTxtPhoneOnclick() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("确认拔打?")
                .content(user.tele)
                .btnText("取消", "拔号")
                .show(R.style.myDialogAnim);
        dialog.setOnBtnClickL(new CancelDialogListener(this, dialog), new CallPhoneDialogListener(this, dialog));
    }

    @OnClick(R.id.btn_commit)
    void btnCommitOnclick() {
        // Paired with showIncome and showError, which close this dialog.
        showWaitingDialog();
        incomePresenter.loadIncome();
    }

    @OnClick(R.id.txt_oneself_phone)
    void mTxtOneselfPhoneOnclick() {
        // The pickup number comes with the basic info; until it has loaded there is none to call.
        if (orderBasicInfo == null) {
            return;
        }
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("确认拔打?")
                .content(orderBasicInfo.tele)
                .btnText("取消", "拔号")
                .show(R.style.myDialogAnim);
        dialog.setOnBtnClickL(new CloseDialogListener(this, dialog), new CallOneselfPhoneDialogListener(this, dialog));
    }

    @OnClick(R.id.btn_goods_modify_count)
    void mBtnGoodsModifyCountOnclik() {
        toggleEditMode();
    }

    @OnClick(R.id.txt_complete_count)
    void mTxtCompleteCountOnclik() {
        toggleEditMode();
    }

    @OnClick(R.id.txt_subtract)
    void mTxtSubtractOnclik() {
        if (goodsCount > 1) { //商品份数至少为1
            // The pre-decrement updates goodsCount first. setText then fires the text watcher,
            // which re-parses the same value and recalculates the total.
            mEditGoodsCount.setText("" + (--goodsCount));
        }
    }

    @OnClick(R.id.txt_add)
    void mTxtAddOnclik() {
        // No upper bound is applied here; the new text goes through the same watcher path to
        // calculateTotal.
        mEditGoodsCount.setText("" + (++goodsCount));
    }

    /**
     * AFTER_TEXT_CHANGED matches the binder's afterTextChanged hook, so this runs after the
     * field's content is final.
     */
    @OnTextChanged(value = R.id.edit_goods_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void mEditGoodsCountTextChanged(CharSequence charSequence) {
        // Empty text counts as 1. Values below 1 are raised to 1, but the field keeps showing what
        // was typed, for example "0". A number too long for an int leaves the count as it was.
        try {
            goodsCount = Integer.valueOf(StringUtils.isEmpty(charSequence) ? "1" : charSequence.toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (goodsCount < 1) {
            goodsCount = 1;
        }
        calculateTotal();
    }

    private void toggleEditMode() {
        // The editor's visibility is the only record of the mode, so this method both reads it and
        // flips it.
        if (mLnEditCount.getVisibility() == View.GONE) { //编辑模式
            setEditCountMode(true);
            // Setting the text fires the watcher, so entering edit mode also recalculates the
            // total from goodsCount.
            mEditGoodsCount.setText("" + goodsCount);
        } else { //非编辑模式
            setEditCountMode(false);
            // The summary label is updated only here, when editing ends, and not on each
            // keystroke.
            mTxtGoodsCount.setText("x " + goodsCount);
        }
    }


    /**
     * ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ presenter
     */
    IncomePresenter incomePresenter;
    GoodPayAffirmPresenter payAffirmPresenter;
    /**
     * Null until showBasicInfo runs; each use checks for null first.
     */
    OrderBasicInfo orderBasicInfo;//快递费，自提时的使用 基础数据

    @Override
    public void showBasicInfo(OrderBasicInfo info) {
        dissmisWaitingDialog(); //关闭progress
        // Stored before refreshViews so that calculateTotal and the pickup fields see the new
        // info.
        orderBasicInfo = info;
        refreshViews();
    }

    @Override
    public void showError(String error) {
        // showMessage also ends here, so any presenter message closes the waiting dialog and
        // appears as a short toast.
        dissmisWaitingDialog(); //关闭progress
        CommonUtils.showShortToast(mContext, error);
    }

    //ivew 的方法
    @Override
    public Map<String, String> getRequestParams() {
        // No body parameters are sent; a fresh empty map is returned on each call.
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Reads the current user's token at call time rather than from the user field cached when
        // the activity was created.
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Both header methods give the same single token header.
        return getRequestHeaders();
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels pending requests registered under the income and basic-info URLs.
        mVolleyUtils.cancelAll(CJDApi.getUrl("member/income"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("materialOrder/getBasicInfo"));

    }
}
