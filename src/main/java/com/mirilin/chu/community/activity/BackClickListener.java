/*
 * Click listener that closes the ReplyActivity it was given by calling finish; ReplyActivity
 * installs it on its toolbar's back button.
 */
package com.mirilin.chu.community.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ReplyActivity activity;

    BackClickListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
