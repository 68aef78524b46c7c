/*
 * Runnable posted from UnReplyFragment.onViewCreated that starts the frame's automatic refresh,
 * with false passed to autoRefresh.
 */
package com.mirilin.chu.community.fragment;

class UnReplyRefreshTask implements Runnable {
    private final UnReplyFragment fragment;

    UnReplyRefreshTask(UnReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.mMaterialStylePtrFrame.autoRefresh(false);
    }
}
