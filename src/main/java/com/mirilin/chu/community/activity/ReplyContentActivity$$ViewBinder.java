/*
 * Binds ReplyContentActivity's reply text box, word counter and send button by id. It then wires
 * the text box to ReplyTextWatcher and the button to ReplyContentClickListener, so edits and
 * clicks reach the activity's methods. unbind clears the three fields after the base binder's own
 * teardown.
 */
package com.mirilin.chu.community.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class ReplyContentActivity$$ViewBinder<T extends ReplyContentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_reply_content, "field 'mTxtReplyContent' and method 'mTxtReplyContentChanged'");
    target.mTxtReplyContent = finder.castView(view, R.id.txt_reply_content, "field 'mTxtReplyContent'");
    ((TextView) view).addTextChangedListener(new ReplyTextWatcher(this, target));

    view = finder.findRequiredView(source, R.id.txt_show_word, "field 'mTxtShowWord'");
    target.mTxtShowWord = finder.castView(view, R.id.txt_show_word, "field 'mTxtShowWord'");
    view = finder.findRequiredView(source, R.id.txt_apply_withdraw, "field 'mTxtApplyWithdraw' and method 'txtApplyWithdrawOnclick'");
    target.mTxtApplyWithdraw = finder.castView(view, R.id.txt_apply_withdraw, "field 'mTxtApplyWithdraw'");
    // The listener is debounced, so rapid repeated taps on the send button within the debounce
    // window are dropped instead of each starting a send.
    view.setOnClickListener(new ReplyContentClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTxtReplyContent = null;
    target.mTxtShowWord = null;
    target.mTxtApplyWithdraw = null;
  }
}
