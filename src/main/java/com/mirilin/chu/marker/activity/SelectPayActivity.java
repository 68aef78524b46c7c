/*
 * Lets the user pick balance, Alipay or WeChat Pay for one goods order, then places and pays it.
 * The intent supplies the goods, income, count, express fee and delivery way, which fill the
 * balance and total texts. A commit calls presenter.addOrder; showAddResult keeps the returned
 * order and calls presenter.pay, and getPayParams takes its id from that order, so pay must follow
 * add. getAddParams and getPayParams supply the request fields. showPayInfo then starts the chosen
 * payment, and Alipay and balance outcomes reach the handler as messages.
 */
package com.mirilin.chu.marker.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.common.utils.LogUtils;
import com.mirilin.chu.income.model.UserIncome;
import com.mirilin.chu.loginReg.model.User;
import com.mirilin.chu.marker.model.Goods;
import com.mirilin.chu.marker.model.MaterialOrderResult;
import com.mirilin.chu.marker.model.PayInfo;
import com.mirilin.chu.marker.presenter.SelectPresenter;
import com.mirilin.chu.marker.views.SelectOrderView;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import zyc.com.comodule.utils.DecimalFormatUtils;
import zyc.com.comodule.utils.ImageOperUtil;

public class SelectPayActivity extends BaseActivity implements SelectOrderView {

    private static final String TAG = "SelectPayActivity";
    /**
     * Intent keys the opener must fill; goods and income have no default and are dereferenced in
     * refreshAmounts.
     */
    public static final String EXTRA_GOODS = "goods";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_DISTRIBUTION_WAY = "distributionWay";
    public static final String EXTRA_INCOME = "income";
    public static final String EXTRA_EXPRESS_FEE = "express_fee";

    public static final int PAY_ALIPAY = 3;
    public static final int DISTRIBUTION_EXPRESS = 2;
    public static final int DISTRIBUTION_SELF_PICKUP = 1;

    @Bind(R.id.ln_balance)
    LinearLayout mLnBalance;
    @Bind(R.id.ln_alipay)
    LinearLayout mLnAlipay;
    @Bind(R.id.ln_weixinpay)
    LinearLayout mLnWeixinpay;
    @Bind(R.id.txt_total_amount)
    TextView mTxtTotalAmount;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.txt_balance_amount)
    TextView mTxtBalanceAmount;

    public String orderInfo;
    SelectPresenter presenter;
    User user;
    Goods goods;
    UserIncome income;
    int count;
    int distributionWay;
    double expressFee;

    MaterialOrderResult materialOrder;

    /**
     * Receives Alipay results (what 1) from the worker thread and the balance outcome (what 2)
     * posted by showPayInfo.
     */
    Handler handler = new PayResultHandler(this);
    // 3 Alipay, 4 WeChat Pay, 6 balance
    int payType = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay);
        presenter = new SelectPresenter(this,mVolleyUtils);

        goods = getIntent().getParcelableExtra(EXTRA_GOODS);
        income = getIntent().getParcelableExtra(EXTRA_INCOME);
        // Defaults: one item, no express fee, and delivery way 2, i.e. express.
        count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        expressFee = getIntent().getDoubleExtra(EXTRA_EXPRESS_FEE, 0d);
        distributionWay = getIntent().getIntExtra(EXTRA_DISTRIBUTION_WAY, 2);

        user = CJDApplication.getmUser();
        refreshAmounts();
    }

    private void refreshAmounts() {

        // The available balance is wrapped in a colored font tag, which Html.fromHtml renders.
        mTxtBalanceAmount.setText(Html.fromHtml("可用余额<font color='#ffaa30'>" + income.money + "</font>元"));
        // The goods price is parsed from its string with Double.valueOf and multiplied by count
        // before passing through doubleRetain2Point; the express fee is added after, e.g. 2 ×
        // "12.5" gives 25.0 before the fee.
        mTxtTotalAmount.setText(""+(DecimalFormatUtils.doubleRetain2Point(count * Double.valueOf(goods.price)) + expressFee));

        // Balance is preselected to match payType's initial 6.
        selectPayType(6);
    }

    @OnClick(R.id.ln_alipay)
    void lnAlipayOnclick() {
        selectPayType(PAY_ALIPAY);

    }
    @OnClick(R.id.ln_weixinpay)
    void lnWeixinpayOnclick() {
        selectPayType(4);

    }
    @OnClick(R.id.ln_balance)
    void lnBalanceOnclick() {
        selectPayType(6);

    }

    /**
     * Unselects all three rows, then marks the row for type and sets payType; any other value,
     * e.g. 5, leaves every row unselected and payType unchanged.
     */
    void selectPayType(int type) {

        resetPayIcons();

        ImageView iconView = null;
        switch (type) {
            case PAY_ALIPAY:
                // The check icon must stay the fourth child (index 3) of each row layout; another
                // view type there fails this cast.
                iconView = (ImageView) mLnAlipay.getChildAt(3);
                payType = PAY_ALIPAY;
                break;
            case 4:
                iconView = (ImageView) mLnWeixinpay.getChildAt(3);
                payType = 4;
                break;
            case 6:
                iconView = (ImageView) mLnBalance.getChildAt(3);
                payType = 6;
                break;
        }

        if (iconView != null) {
            iconView.setImageDrawable(ImageOperUtil.readResImgAndOptions(this, R.mipmap.circle_select));
        }

    }


    private void resetPayIcons() {

        // One drawable instance is shared by all three icons.
        Drawable unselectDrawable = getResources().getDrawable(R.mipmap.circle_unselect);

        ImageView alipayIcon = (ImageView) mLnAlipay.getChildAt(3);
        ImageView weixinIcon = (ImageView) mLnWeixinpay.getChildAt(3);
        ImageView balanceIcon = (ImageView) mLnBalance.getChildAt(3);

        alipayIcon.setImageDrawable(unselectDrawable);
        weixinIcon.setImageDrawable(unselectDrawable);
        balanceIcon.setImageDrawable(unselectDrawable);
    }

    @Override
    protected void initToolbarTitle(String titleString) {
        super.initToolbarTitle("选择支付方式");
    }

    @OnClick(R.id.btn_commit)
    void btnCommitOnclick() {

        presenter.addOrder();
    }

    @Override
    public Map<String, String> getPayParams() {
        Map<String, String> params = new HashMap<>();
        // materialOrder is null until showAddResult has run, so this may only be called after an
        // order was added.
        params.put("id", materialOrder.id);
        params.put("pays", payType+"");//3为支付宝，4为微信，6余额
        params.put("platform", "android");
        return params;
    }

    @Override
    public Map<String, String> getPayHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }

    @Override
    public void showPayError(String error) {

        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext, error);
    }

    @Override
    public void showPayInfo(PayInfo payInfo) {
        LogUtils.e(TAG,"payinfo " + JSONObject.toJSONString(payInfo));
        dissmisWaitingDialog();
        // Any pays value other than 3, 4 or 6 only closes the waiting dialog.
        switch (payInfo.pays) {
            case "3": {
                String orderInfo = payInfo.ali_pay_result.orderString;
                Runnable alipayRunnable = new AlipayPayRunnable(this, orderInfo);
                // A new thread per payment; AlipayPayRunnable reports back through handler.
                Thread payThread = new Thread(alipayRunnable);
                payThread.start();
                break;
            }
            case "4": {
                // The server-supplied WeChat fields are copied one by one into the request, then
                // sent through the app-wide msgApi.
                PayReq req = new PayReq();
                req.appId = payInfo.wx_pay_result.appid;
                req.partnerId = payInfo.wx_pay_result.partnerid;
                req.prepayId = payInfo.wx_pay_result.prepayid;
                req.packageValue = payInfo.wx_pay_result.packageX;
                req.nonceStr = payInfo.wx_pay_result.noncestr;
                req.timeStamp = payInfo.wx_pay_result.timestamp;
                req.sign = payInfo.wx_pay_result.sign;
                CJDApplication.msgApi.sendReq(req);
                break;
            }
            case "6": {
                Message message = Message.obtain();
                // 2: balance payment done
                message.what = 2;

                handler.sendMessage(message);
                break;
            }
        }
    }

    @Override
    public void showAddError(String error) {
        showPayError(error);
    }

    @Override
    public void showAddResult(MaterialOrderResult result) {
        // The add dialog is closed and a fresh one shown, so it stays up through the pay request
        // until showPayInfo or showPayError closes it.
        dissmisWaitingDialog();

        // Stored before pay so getPayParams can read its id.
        materialOrder = result;
        showWaitingDialog();
        presenter.pay();
    }

    @Override
    public Map<String, String> getAddParams() {
        Map<String, String> params = new HashMap<>();
        params.put("addr_name", user.username);
        params.put("addr_tele", user.tele);
        params.put("express_type", distributionWay+"");
        // Express delivery sends the user's full address; any other way, e.g. 1, sends a fixed
        // pickup-time text instead and no address fields.
        if(distributionWay ==DISTRIBUTION_EXPRESS){
            params.put("addr_area", user.area);
            params.put("addr_address", user.address);
            params.put("addr_city", user.city);
            params.put("addr_province", user.province);
        }else{
            params.put("get_time", "工作日 9:00-18:00");

        }

        params.put("items_id", goods.id);
        params.put("items_num", count+"");
        return params;
    }

    @Override
    public Map<String, String> getAddHeaders() {
        // Same token header as the pay request.
        return getPayHeaders();
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels pending requests under the pay URL only.
        mVolleyUtils.cancelAll(CJDApi.getUrl("materialOrder/pay"));
    }

}
