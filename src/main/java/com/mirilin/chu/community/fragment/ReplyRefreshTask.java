/*
 * Runnable posted from ReplyFragment.onViewCreated that starts the frame's automatic refresh, with
 * false passed to autoRefresh.
 */
package com.mirilin.chu.community.fragment;

class ReplyRefreshTask implements Runnable {
    private final ReplyFragment fragment;

    ReplyRefreshTask(ReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.mMaterialStylePtrFrame.autoRefresh(false);
    }
}
