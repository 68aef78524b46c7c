/*
 * Screen for writing a reply to one item. It reads the Reply from the intent, keeps a live
 * character count under the text box, and on send asks ReplyContentPresenter to post. The
 * ReplyView methods supply the request parameters and headers, and onReplySuccess or onReplyFailed
 * receive the outcome, each dismissing the waiting dialog first.
 */
package com.mirilin.chu.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.community.view.ReplyView;
import com.mirilin.chu.community.fragment.ReplyFragment;
import com.mirilin.chu.community.model.Reply;
import com.mirilin.chu.community.presenter.ReplyContentPresenter;

import java.util.HashMap;
import java.util.Map;

import zyc.com.comodule.utils.StringUtils;

public class ReplyContentActivity extends BaseActivity implements ReplyView{

    public static final String TAG = "ReplyContentActivity";
    public static final String EXTRA_REPLY = "reply";

    @Bind(R.id.txt_reply_content)
    EditText mTxtReplyContent;

    @Bind(R.id.txt_show_word)
    TextView mTxtShowWord;

    @Bind(R.id.txt_apply_withdraw)
    Button mTxtApplyWithdraw;

    private ReplyContentPresenter presenter;
    private Reply reply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resizes the layout when the soft keyboard opens instead of letting the keyboard cover
        // the bottom of the screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(R.layout.activity_reply_content);
        presenter = new ReplyContentPresenter(this);
        // getReplyParams later reads reply.id, so the launching intent must carry a Reply under
        // EXTRA_REPLY.
        reply = getIntent().getParcelableExtra(EXTRA_REPLY);
    }

    @Override
    protected void onDestroyByVolley() {
        mVolleyUtils.cancelAll(CJDApi.getUrl("member_comment/replyComment"));
    }

    @Override
    protected void initToolbarTitle(String title) {
        super.initToolbarTitle("回复吃货");
    }


    @OnTextChanged(value = R.id.txt_reply_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void mTxtReplyContentChanged(){
        Editable editable = mTxtReplyContent.getText();
        int length = 0;
        if (StringUtils.isNotEmpty(editable)){
            length = editable.length();
        }
        // Only reports the count; nothing in this method enforces the 140 limit. For example, 12
        // characters show "12/140字", and an empty box shows "0/140字".
        mTxtShowWord.setText(length + "/140字");
    }

    @OnClick(R.id.txt_apply_withdraw)
    void txtApplyWithdrawOnclick(){
        // 判断是否输入了回复内容
        if (StringUtils.isEmpty(mTxtReplyContent.getText())){
            CommonUtils.showShortToast(mContext, "请输入要回复的内容");
        } else {
            presenter.sendReply();
        }
    }

    @Override
    public void onReplyFailed(String message) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext, message);
    }

    @Override
    public void onReplySuccess() {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext, "回复成功");

        // finish only schedules closing the screen, so the broadcast below still goes out and
        // receivers of ReplyFragment.refreshAction are notified.
        finish();

        Intent intent = new Intent();
        intent.setAction(ReplyFragment.refreshAction);
        sendBroadcast(intent);
    }

    @Override
    public Map<String, String> getReplyParams() {
        Map<String, String> params = new HashMap<>();

        // "id" carries the Reply's id and "info" carries the text exactly as typed, without
        // trimming.
        params.put("id", reply.id);
        params.put("info", mTxtReplyContent.getText().toString());

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Assumes a logged-in user is stored in CJDApplication, since its token is read directly.
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }
}
