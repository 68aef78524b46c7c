/*
 * Screen for requesting a withdrawal. It takes a UserIncome from the launching intent, shows the
 * available money, holder name and masked card number, and checks the typed amount before calling
 * WithDrawPresenter.applyWithDraw. The view methods getRequestParams and getHeaders supply the
 * amount and the token. onApplySuccess broadcasts IncomeActivity.REFRESH_ACTION and closes the
 * screen, while showMessage shows whatever text it gets; both dismiss the waiting dialog.
 */
package com.mirilin.chu.income.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.income.model.UserIncome;
import com.mirilin.chu.income.presenter.WithDrawPresenter;
import com.mirilin.chu.income.views.WithDrawView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import zyc.com.comodule.utils.DecimalFormatUtils;
import zyc.com.comodule.utils.StringUtils;

/**
 * 项目名：   chu
 * 包名：     com.mirilin.chu.income.activity
 * 文件名：   WithDrawActivity
 * 描述：     提现申请
 */

public class WithDrawActivity extends BaseActivity implements WithDrawView {
    public static final String TAG = "WithDrawActivity";
    public static final String INCOME_KEY = "income";
    @Bind(R.id.edit_withdraw_amount)
    EditText mEditWithdrawAmount;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.txt_bank_name)
    TextView mTxtBankName;
    @Bind(R.id.txt_bank_no)
    TextView mTxtBankNo;

    /**
     * Created in onCreate before the intent is read, so it exists even when the screen finishes
     * early.
     */
    WithDrawPresenter presenter;
    /**
     * Filled from the intent; the screen text and the commit check both read it.
     */
    UserIncome income;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        presenter = new WithDrawPresenter(this);
        // Without a UserIncome under INCOME_KEY the screen closes at once; the return keeps the
        // rest of onCreate from reading a null income.
        income = getIntent().getParcelableExtra(WithDrawActivity.INCOME_KEY);
        if (income == null) {
            this.finish();
            return;
        }

        // The hint shows income.money, the same value the commit check compares against.
        mEditWithdrawAmount.setHint("最高可提现" + income.money + "元");
        mTxtBankName.setText(income.member_card.real_name);
        String cardNo = income.member_card.card_no;
        // Only the last four digits are shown, e.g. a card_no of 12345678 shows as ****5678.
        if (StringUtils.isEmpty(cardNo)) {
            mTxtBankNo.setText("未绑定");
        } else {
            int len = cardNo.length();
            mTxtBankNo.setText("****" + cardNo.substring(len - 4, len));
        }
    }

    /**
     * 提交申请
     */
    @OnClick(R.id.btn_commit)
    void mBtnCommitOnclick() {
        Editable text = mEditWithdrawAmount.getText();
        // Empty input is stopped here, before any amount is parsed.
        if (StringUtils.isEmpty(text)) {
            CommonUtils.showShortToast(WithDrawActivity.this, "请输入提现金额");
        } else if (BigDecimal.valueOf(DecimalFormatUtils.doubleRetain2Point(income.money)).compareTo(
                BigDecimal.valueOf(DecimalFormatUtils.doubleRetain2Point(text.toString()))) < 0) {
            // Both sides pass through DecimalFormatUtils.doubleRetain2Point and are compared as
            // BigDecimal; only a balance strictly below the input is refused, so an amount equal
            // to the balance (compareTo 0) goes through.
            CommonUtils.showShortToast(WithDrawActivity.this, "请输入提现金额不能大于账户余额");
        } else {
            // The presenter reads the amount back through getRequestParams, so the field's text at that
            // moment is what gets submitted.
            presenter.applyWithDraw();
        }
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels pending requests to the member/applyGive URL through the shared mVolleyUtils.
        mVolleyUtils.cancelAll(CJDApi.getUrl("member/applyGive"));
    }

    @Override
    public void onApplySuccess() {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext, "提现成功");
        Intent intent = new Intent();
        // The intent carries no extras; IncomeRefreshReceiver reloads income on any broadcast it
        // gets.
        intent.setAction(IncomeActivity.REFRESH_ACTION);
        sendBroadcast(intent);
        this.finish();
    }

    @Override
    public void showMessage(String msg) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext, msg);
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        // The raw field text is sent as money, not the value passed to doubleRetain2Point in the
        // check.
        params.put("money", mEditWithdrawAmount.getText().toString());
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Requires a logged-in user held by CJDApplication; getmUser() must not be null here.
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }
}
