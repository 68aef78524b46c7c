/*
 * Lets the user bind, or change, the bank card that income is paid to. onCreate needs a UserIncome
 * extra under INCOME_EXTRA, shows the card already on record as hints, and picks the title by
 * whether a card number exists. The commit button checks the four inputs before asking
 * BindBankCardPresenter to add the card. The view callbacks then either show a message or, on
 * success, broadcast IncomeActivity.REFRESH_ACTION and close.
 */
package com.mirilin.chu.income.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.income.model.UserIncome;
import com.mirilin.chu.income.presenter.BindBankCardPresenter;
import com.mirilin.chu.income.views.BindBankCardView;

import java.util.HashMap;
import java.util.Map;

import zyc.com.comodule.utils.StringUtils;

public class BindBankCardActivity extends BaseActivity implements BindBankCardView {

    public final static String TAG = "BindBankCardActivity";

    public final static String INCOME_EXTRA = "income";

    @Bind(R.id.txt_bank_name)
    EditText mTxtBankName;
    @Bind(R.id.txt_branch_bank_name)
    EditText mTxtBranchBankName;
    @Bind(R.id.txt_bank_card_no)
    EditText mTxtBankCardNo;
    @Bind(R.id.txt_bank_card_user_name)
    EditText mTxtBankCardUserName;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    UserIncome income;
    boolean isEdit=false;
    BindBankCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        presenter = new BindBankCardPresenter(this);
        // Without the extra there is nothing to show, so the activity closes and returns before
        // any field of income is read.
        income = getIntent().getParcelableExtra(INCOME_EXTRA);
        if (income == null) {
            finish();
            return;
        }
        // A bound card makes this a change: the title set by setContentView is set again to say so.
        isEdit=StringUtils.isNotEmpty(income.member_card.card_no);
        initToolbarTitle("");
        String bandcardno = income.member_card.card_no;
        // An empty card number is replaced by a fixed placeholder, which then becomes the card
        // field's hint.
        if (StringUtils.isEmpty(bandcardno)) {
            bandcardno = "未绑定";
        }
        if (income != null) {
            // Only hints are set, never text, so the inputs start empty and the user must type
            // every field again before commit passes validation.
            mTxtBankCardNo.setHint(bandcardno);
            mTxtBankCardUserName.setHint(income.member_card.name);
            mTxtBankName.setHint(income.member_card.real_name);
            mTxtBranchBankName.setHint(income.member_card.real_fname);
        }
    }

    @Override
    protected void initToolbarTitle(String title) {
        // The title depends on isEdit, which onCreate sets to true when a card is already bound.
        super.initToolbarTitle(isEdit?"修改绑定银行卡":"绑定银行卡");
    }

    @OnClick(R.id.btn_commit)
    void mBtnCommitOnclick(){
        // Checks run in the order card number, account name, bank name, branch name. The first
        // failure shows its toast and stops, and addBankCard is called only when all four pass.
        Editable bindBankCardNo=mTxtBankCardNo.getText();
        if(StringUtils.isEmpty(bindBankCardNo)||!StringUtils.isBandCardNo(bindBankCardNo.toString())){
            CommonUtils.showShortToast(mContext,"请输入合法的银行卡号");
        }else if(StringUtils.isEmpty(mTxtBankCardUserName.getText())){
            CommonUtils.showShortToast(mContext,"请输入开户名");
        }else if(StringUtils.isEmpty(mTxtBankName.getText())){
            CommonUtils.showShortToast(mContext,"请输入银行名");
        }else if(StringUtils.isEmpty(mTxtBranchBankName.getText())){
            CommonUtils.showShortToast(mContext,"请输入支行名");
        }else {
            presenter.addBankCard();
        }
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels pending requests registered under the member_card/add URL when the activity is
        // torn down.
        mVolleyUtils.cancelAll(CJDApi.getUrl("member_card/add"));
    }

    @Override
    public void onBindSuccess() {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext,"绑定成功");
        Intent intent=new Intent();
        // IncomeActivity registers a receiver for this action between its onCreate and onDestroy.
        intent.setAction(IncomeActivity.REFRESH_ACTION);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext,msg);
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<String, String>();
        Editable text=mTxtBankCardNo.getText();
        // The same checks as in mBtnCommitOnclick decide each entry, so an empty or invalid field
        // is left out of the map rather than sent blank. The keys match the member_card fields
        // whose values filled the hints (name, real_name, real_fname).
        if(StringUtils.isNotEmpty(text)&&StringUtils.isBandCardNo(text.toString())){
            params.put("card_no",text.toString());
        }
        text=mTxtBankCardUserName.getText();
        if(StringUtils.isNotEmpty(text)){
            params.put("name",text.toString());
        }
        text=mTxtBankName.getText();
        if(StringUtils.isNotEmpty(text)){
            params.put("real_name",text.toString());
        }
        text=mTxtBranchBankName.getText();
        if(StringUtils.isNotEmpty(text)){
            params.put("real_fname",text.toString());
        }
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // The token comes from the user held by CJDApplication, so a user must be set there before
        // this is called.
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }
}
