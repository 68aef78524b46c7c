/*
 * Binds the five views of one row onto an UnReplyFragment.MyAdapter.ViewHolder: the avatar image,
 * the user name, the reply text, the fixed title label and the text of the user's own reply. Each
 * field takes one findRequiredView and castView by id. The ViewHolder constructor runs this once
 * per inflated row, and unbind sets all five fields back to null. This row has no tappable commit
 * view, unlike ReplyFragment's row.
 */
package com.mirilin.chu.community.fragment;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class UnReplyFragment$MyAdapter$ViewHolder$$ViewBinder<T extends UnReplyFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mImageGoods = finder.castView(finder.findRequiredView(source, R.id.image_goods, "field 'mImageGoods'"), R.id.image_goods, "field 'mImageGoods'");
    target.mTxtUserName = finder.castView(finder.findRequiredView(source, R.id.txt_user_name, "field 'mTxtUserName'"), R.id.txt_user_name, "field 'mTxtUserName'");
    target.mTxtReplyDesc = finder.castView(finder.findRequiredView(source, R.id.txt_reply_desc, "field 'mTxtReplyDesc'"), R.id.txt_reply_desc, "field 'mTxtReplyDesc'");
    target.mTxtMyReplyTitle = finder.castView(finder.findRequiredView(source, R.id.txt_my_reply_title, "field 'mTxtMyReplyTitle'"), R.id.txt_my_reply_title, "field 'mTxtMyReplyTitle'");
    target.mTxtMyReply = finder.castView(finder.findRequiredView(source, R.id.txt_my_reply, "field 'mTxtMyReply'"), R.id.txt_my_reply, "field 'mTxtMyReply'");
  }

  @Override public void unbind(T target) {
    target.mImageGoods = null;
    target.mTxtUserName = null;
    target.mTxtReplyDesc = null;
    target.mTxtMyReplyTitle = null;
    target.mTxtMyReply = null;
  }
}
