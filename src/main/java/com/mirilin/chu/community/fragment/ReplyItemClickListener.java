/*
 * Opens ReplyContentActivity for one Reply when a row's commit text is tapped. The Reply travels
 * as the "reply" extra. The owning fragment supplies the context and starts the activity, and each
 * bind in MyAdapter creates a fresh listener for the row's current reply.
 */
package com.mirilin.chu.community.fragment;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.community.activity.ReplyContentActivity;
import com.mirilin.chu.community.model.Reply;

class ReplyItemClickListener implements View.OnClickListener {
    private final ReplyFragment.MyAdapter adapter;
    private final Reply reply;
    private final ReplyFragment owningFragment;

    ReplyItemClickListener(ReplyFragment.MyAdapter adapter, Reply reply, ReplyFragment fragment) {
        this.adapter = adapter;
        this.reply = reply;
        this.owningFragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(owningFragment.getActivity(), ReplyContentActivity.class);
        // Passing a Reply as an extra requires Reply to be Serializable or Parcelable. The
        // receiving side must read it under the key "reply".
        intent.putExtra("reply", reply);
        owningFragment.startActivity(intent);
    }
}
