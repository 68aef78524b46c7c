/*
 * Shows a paged list of Reply items with pull-to-refresh, and asks for the next page when the list
 * comes to rest on its last row. A pull, a first show while empty, a broadcast of refreshAction or
 * the delayed ReplyRefreshTask each go through the frame's autoRefresh into onRefreshBegin. That
 * resets page to "1" and asks ReplyPresenter to load. Answers are handled by showReplies and
 * onLoadFailed. The fragment and its inner MyAdapter, which is both list adapter and scroll
 * listener, share page, loading and replies. getRequestParams and getHeaders build each request
 * from the current user and page.
 */
package com.mirilin.chu.community.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.adapter.MyAdapterNoData;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseFragment;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.listeners.AnimateFirstDisplayListener;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.common.utils.LogUtils;
import com.mirilin.chu.community.view.ReplyListView;
import com.mirilin.chu.community.model.Reply;
import com.mirilin.chu.community.presenter.ReplyPresenter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.StringUtils;

public class ReplyFragment extends BaseFragment implements ReplyListView, PtrHandler {

    @Bind(R.id.list_view_content)
    ListView mListViewContent;

    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;

    private final String logTag = "ReplyFragment";

    /**
     * A broadcast with this action makes ReplyRefreshReceiver refresh the list from page one. It
     * is public and static, so it can be read without an instance of this fragment.
     */
    public static String refreshAction = "com.mirilin.chu.community.fragment.ReplyFragment.MyRefreshBroadcastReceiver.Refresh";

    MyAdapter adapter;

    ReplyPresenter presenter;

    /**
     * The page number is kept as text and put into the request map as it is. Each change parses
     * it, adds or subtracts one and writes it back as text.
     */
    String page = "1";
    String perPage = "10";

    /**
     * Holds every row shown so far. Page one replaces its contents and later pages append to it.
     * MyAdapter reads this list directly and keeps no copy.
     */
    List<Reply> replies = new ArrayList<>();

    /**
     * True from a list request until its answer, so scrolling asks for no further page meanwhile.
     */
    boolean loading;

    /**
     * Kept so the receiver registered in onCreateView can be unregistered in onDestroy, or when
     * the view is made again.
     */
    BroadcastReceiver refreshReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout parameters of the root are not resolved against
        // container.
        View rootView = inflater.inflate(R.layout.fragment_reply,
                null);
        // Must come before the lines below, which use the two bound views.
        ButterKnife.bind(this, rootView);

        presenter = new ReplyPresenter(this);

        // Hands the frame and this fragment, as its PtrHandler, to the shared header setup.
        CommonUtils.createMyHeader(mMaterialStylePtrFrame, getActivity(), this);

        adapter = new MyAdapter();

        // The list gets its scroll listener here but its adapter only in showReplies, once page
        // one has rows.
        mListViewContent.setOnScrollListener(adapter);

        // A view made again replaces the receiver registered with the earlier one.
        if (refreshReceiver != null)
            getActivity().unregisterReceiver(refreshReceiver);
        refreshReceiver = new ReplyRefreshReceiver(this);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(refreshAction);
        // The receiver is registered on the activity, so it outlives onDestroyView and stays until
        // onDestroy.
        getActivity().registerReceiver(refreshReceiver, intentFilter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null)
            getActivity().unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isVisibleToUser holds the value stored by setUserVisibleHint. A visible fragment starts
        // its first load 100 ms later, posted to the frame.
        if (isVisibleToUser) {
            mMaterialStylePtrFrame.postDelayed(new ReplyRefreshTask(this), 100);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stored for onViewCreated, which can run after the hint has been set.
        this.isVisibleToUser = isVisibleToUser;

        // Loads only when the fragment is shown while empty. Returning to a tab that already has
        // data does not reload it. Without a bound view, onViewCreated starts the load instead.
        if (isVisibleToUser && presenter != null && mMaterialStylePtrFrame != null && CollectionUtils.isEmpty(replies)) {
            mMaterialStylePtrFrame.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets the bound views to null. showReplies and onLoadFailed check the frame for null
        // because of this.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels pending list requests by their URL and clears loading, so a later scroll can ask
        // for a page again.
        mVolleyUtils.cancelAll(CJDApi.getUrl("member_comment/lists"));
        loading = false;
    }

    private void loadReplies(){
        // Set before the request, so onScrollStateChanged starts no second request while this one
        // runs. showReplies and onLoadFailed clear it.
        loading = true;
        presenter.loadReplies();
    }

    @Override
    public void onLoadFailed(String message) {
        dissmisWaitingDialog();
        loading = false;
        // A failed later page is asked for again at the next scroll.
        if (StringUtils.notEquals(page, "1")) page = "" + (Integer.valueOf(page) - 1);
        // The view may have been unbound by the time the answer arrives.
        if (mMaterialStylePtrFrame != null) mMaterialStylePtrFrame.refreshComplete();
        CommonUtils.showShortToast(getActivity(), message);
    }

    @Override
    public void showReplies(List<Reply> replies) {
        dissmisWaitingDialog();
        loading = false;

        // With the view gone, nothing is added to replies and page keeps its value.
        if (mMaterialStylePtrFrame == null) return;

        mMaterialStylePtrFrame.refreshComplete();

        // For page one, old rows are dropped. An empty answer puts MyAdapterNoData on the list and
        // stops. Otherwise the real adapter is set again, which replaces an empty-state adapter
        // left from an earlier refresh.
        if (StringUtils.equals(page, "1")){

            this.replies.clear();

            if (CollectionUtils.isEmpty(replies)) {
                MyAdapterNoData adapterNoData = new MyAdapterNoData(getActivity());
                mListViewContent.setAdapter(adapterNoData);
                return;
            }

            mListViewContent.setAdapter(adapter);
        }

        // An empty later page only shows a toast. Page goes back, so reaching the end again asks
        // for the same number.
        if (CollectionUtils.isEmpty(replies) && StringUtils.notEquals(page, "1")){
            CommonUtils.showShortToast(getActivity(), "到底了::");
            page = "" + (Integer.valueOf(page) - 1);
        }

        // For example, page "3" with 10 rows grows replies from 20 to 30. An empty later page adds
        // nothing.
        this.replies.addAll(replies);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        // getmUser() must return a user here, since both its tele and its token are read without a
        // check.
        params.put("tele", CJDApplication.getmUser().tele);
        params.put("online", "1");
        params.put("need_reply", "1");
        params.put("page", page);
        params.put("perPage", perPage);
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the list can't scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Each refresh starts again from page one, so showReplies replaces the rows instead of
        // appending.
        page = "1";
        loadReplies();
    }

    /**
     * Serves the fragment's replies list to the ListView and pages on scroll. Changes to replies
     * appear only after notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

        private int lastVisible;

        private int firstVisible;

        private boolean hasScrolled = false;

        @Override
        public int getCount() {
            return replies.size();
        }

        @Override
        public Object getItem(int position) {
            return replies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // With no rows, convertView is returned as given, even if it is null.
            if (CollectionUtils.isEmpty(replies)) return convertView;

            ViewHolder holder;

            Reply reply = replies.get(position);

            // A new row gets a ViewHolder stored as its tag. A reused row gets its holder back
            // from that tag.
            if (convertView == null){
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_reply,
                        null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String imageUri = reply.user.img;
            mImageLoader.displayImage(imageUri, holder.mImageGoods, new AnimateFirstDisplayListener());

            holder.mTxtUserName.setText(reply.user.username);

            holder.mTxtReplyDesc.setText(reply.info);

            // A new listener is set on every bind, so a reused row opens the reply it shows now,
            // not the one it showed before.
            holder.mTxtBtnCommit.setOnClickListener(new ReplyItemClickListener(this, reply, ReplyFragment.this));

            return convertView;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // The next page is asked for only when scrolling stops with the last row visible and
            // no request is running. For example, with 10 rows the last visible position is 9,
            // which equals count minus 1, so page "1" becomes "2" and loadReplies runs.
            if (scrollState == SCROLL_STATE_IDLE){
                if (!loading && view.getLastVisiblePosition() == view.getCount() - 1){
                    LogUtils.e(logTag, "到底了");
                    int tempPage = Integer.valueOf(page).intValue();
                    tempPage++;
                    page = "" + tempPage;
                    loadReplies();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            firstVisible = firstVisibleItem;
            lastVisible = firstVisibleItem + visibleItemCount;
            hasScrolled = true;
        }

        /**
         * Holds one row's views, bound once when the row is inflated.
         */
        class ViewHolder{

            @Bind(R.id.image_goods)
            ImageView mImageGoods;

            @Bind(R.id.txt_user_name)
            TextView mTxtUserName;

            @Bind(R.id.txt_btn_commit)
            TextView mTxtBtnCommit;

            @Bind(R.id.txt_reply_desc)
            TextView mTxtReplyDesc;

            ViewHolder(View root){
                ButterKnife.bind(this, root);
            }
        }
    }
}
