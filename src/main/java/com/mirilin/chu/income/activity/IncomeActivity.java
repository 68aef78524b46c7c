/*
 * Shows the user's income. onCreate shows a waiting dialog, asks IncomePresenter to load the
 * figures, and registers a receiver for REFRESH_ACTION, which BindBankCardActivity sends after a
 * card is bound. showIncome, an IncomeView callback, stores the UserIncome, writes the balance and
 * fills a four-cell grid whose labels and values arrays are paired by index. The withdraw text
 * opens WithDrawActivity with the stored income, and onDestroy removes the receiver registered in
 * onCreate.
 */
package com.mirilin.chu.income.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.customViews.NotSlideGridView;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.income.model.UserIncome;
import com.mirilin.chu.income.presenter.IncomePresenter;
import com.mirilin.chu.income.views.IncomeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.StringUtils;

public class IncomeActivity extends BaseActivity implements IncomeView {

    private SimpleAdapter adapter;
    public final static String REFRESH_ACTION="com.mirilin.chu.income.activity.IncomeActivity.Refresh";

    BroadcastReceiver refreshReceiver;
    List<Map<String,Object>> gridItems;
    IncomePresenter presenter;
    @Bind(R.id.txt_balance)
    TextView mTxtBalance;
    @Bind(R.id.gv_function_income)
    NotSlideGridView mGvFunction;
    @Bind(R.id.txt_apply_withdraw)
    TextView mTxtApplyWithdraw;

    public final String titleKey = "txtTitle";
    public final String contentKey = "txtContent";

    /**
     * labels and values must keep the same length and order: buildGridData walks labels and reads
     * values at the same index, and index 3 holds the card display.
     */
    private String[] labels = { "提现中的金额", "累计收入", "物料支出" ,"提现银行卡"};

    private String []values={"0","0","0","0"};

    UserIncome income;
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before setContentView, and the receiver is registered after the
        // load starts; onDestroy must unregister this same instance.
        presenter = new IncomePresenter(this);
        setContentView(R.layout.activity_income);
        showWaitingDialog();
        presenter.loadIncome();
        refreshReceiver = new IncomeRefreshReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REFRESH_ACTION);
        registerReceiver(refreshReceiver, intentFilter);
    }
    @Override
    protected void initToolbarTitle(String title) {
        super.initToolbarTitle("我的收入");
    }
    public List<Map<String,Object>> buildGridData(){
        List<Map<String,Object>> data=new ArrayList<Map<String, Object>>();
        int labelLen=labels.length;
        Map<String,Object> map;
        for(int i=0;i<labelLen;i++){
            map=new HashMap<String, Object>();
            map.put(titleKey,labels[i]);
            map.put(contentKey,values[i]);
            data.add(map);
        }
        return data;
    }

    @Override
    public Map<String, String> getRequestParams() {
        // The income request takes no parameters; the user is identified by the token in
        // getHeaders.
        return new HashMap<String, String>();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }

    @Override
    public void showMessage(String msg) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext,msg);
    }

    @Override
    public void showIncome(UserIncome income) {
        dissmisWaitingDialog();
        this.income=income;

        values[0]=income.give_process;
        values[1]=income.income_total;
        values[2]=income.material_money;
        String bandcardno=income.member_card.card_no;
        // Only a non-empty number that isBandCardNo accepts is masked to its last four digits. For
        // example, "6222021234567890" (length 16) gives substring(12, 16) = "7890" and shows
        // "****7890"; anything else shows the unbound placeholder.
        if(!StringUtils.isEmpty(bandcardno)&&StringUtils.isBandCardNo(bandcardno)){
            int bandLen=bandcardno.length();
            values[3]="****"+bandcardno.substring(bandLen-4,bandLen);
        }else{
            values[3]="未绑定";
        }
        balance=income.money;
        mTxtBalance.setText(balance);
        // The grid data and its adapter are rebuilt on every call, so a repeated load replaces the
        // old cells rather than updating them.
        gridItems=buildGridData();
        adapter=new IncomeListAdapter(this,this,gridItems,
                R.layout.item_income_grid, new String[] { titleKey,contentKey },
                new int[] { R.id.txt_title_income,R.id.txt_content_income});
        mGvFunction.setAdapter(adapter);
        mGvFunction.setOnItemClickListener(new IncomeItemClickListener(this));
    }

    @OnClick(R.id.txt_apply_withdraw)
    void mTxtApplyWithdrawOnclick(){
        Intent withDrawIntent=new Intent(this, WithDrawActivity.class);
        // income is null until showIncome has run, so a tap before the load completes passes a
        // null extra.
        withDrawIntent.putExtra("income",income);
        startActivity(withDrawIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; leaving it out would leak the receiver past the
        // activity.
        unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onDestroyByVolley() {
        mVolleyUtils.cancelAll(CJDApi.getUrl("member/income"));
    }
}
