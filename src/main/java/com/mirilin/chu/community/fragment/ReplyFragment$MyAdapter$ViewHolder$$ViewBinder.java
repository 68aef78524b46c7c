/*
 * Binds the four views of one reply row onto a ReplyFragment.MyAdapter.ViewHolder: the avatar
 * image, the user name, the tappable commit text and the reply text. Each field takes one
 * findRequiredView and castView by id. The ViewHolder constructor runs this once per inflated row,
 * and unbind sets all four fields back to null.
 */
package com.mirilin.chu.community.fragment;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class ReplyFragment$MyAdapter$ViewHolder$$ViewBinder<T extends ReplyFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mImageGoods = finder.castView(finder.findRequiredView(source, R.id.image_goods, "field 'mImageGoods'"), R.id.image_goods, "field 'mImageGoods'");
    target.mTxtUserName = finder.castView(finder.findRequiredView(source, R.id.txt_user_name, "field 'mTxtUserName'"), R.id.txt_user_name, "field 'mTxtUserName'");
    // mTxtBtnCommit is the view that ReplyFragment's getView gives a ReplyItemClickListener.
    target.mTxtBtnCommit = finder.castView(finder.findRequiredView(source, R.id.txt_btn_commit, "field 'mTxtBtnCommit'"), R.id.txt_btn_commit, "field 'mTxtBtnCommit'");
    target.mTxtReplyDesc = finder.castView(finder.findRequiredView(source, R.id.txt_reply_desc, "field 'mTxtReplyDesc'"), R.id.txt_reply_desc, "field 'mTxtReplyDesc'");
  }

  @Override public void unbind(T target) {
    target.mImageGoods = null;
    target.mTxtUserName = null;
    target.mTxtBtnCommit = null;
    target.mTxtReplyDesc = null;
  }
}
