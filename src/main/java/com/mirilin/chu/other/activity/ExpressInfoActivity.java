/*
 * Shows the user's courier delivery orders in a pull-to-refresh list, with paged loading and a
 * cancel and a dial action on each row. A pull, or the delayed auto-refresh from onResume, resets
 * pageNo to "1" and asks ExpressPresenter for the list; getRequestParams and getHeaders supply the
 * page values and the token, and the answer comes back through showExpressList or showMessage.
 * Stopping at the bottom of the list moves pageNo up and requests the next page, and the loading
 * flag keeps a second request from starting meanwhile. A cancel click records cancelPosition
 * before CancelExpressPresenter runs, and a successful cancel refreshes from page one.
 */
package com.mirilin.chu.other.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.adapter.MyAdapterNoData;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.common.utils.LogUtils;
import com.mirilin.chu.other.model.ExpressInfo;
import com.mirilin.chu.other.presenter.CancelExpressPresenter;
import com.mirilin.chu.other.presenter.ExpressPresenter;
import com.mirilin.chu.other.views.CancelExpressView;
import com.mirilin.chu.other.views.ExpressView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.StringUtils;

public class ExpressInfoActivity extends BaseActivity implements CancelExpressView,ExpressView,PtrHandler{
    private static final String TAG = "ExpressInfoActivity";
    @Bind(R.id.list_view_content)
    ListView mListViewContent;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;
    /**
     * Rows shown by MyAdapter. Page one replaces them; each later page is appended.
     */
    List<ExpressInfo> expressList = new ArrayList<>();


    ExpressPresenter expressPresenter;
    CancelExpressPresenter cancelPresenter;

    /**
     * The page number is kept as a string because it goes straight into the request map. It is
     * parsed to an int only when stepping a page up or down.
     */
    private String pageNo = "1";
    /**
     * Fixed page size, sent as perPage with every list request.
     */
    private String pageSize = "10";
    /**
     * A list request is on its way, so no next page is asked for meanwhile.
     */
    private boolean loading;

    MyAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_info);

        // This activity implements PtrHandler, so a pull or an autoRefresh on this frame ends in
        // onRefreshBegin below.
        CommonUtils.createMyHeader(mMaterialStylePtrFrame,this,this);
        expressPresenter = new ExpressPresenter(this);
        cancelPresenter = new CancelExpressPresenter(this);
        adapter = new MyAdapter();
        // The adapter is set on the list only once a non-empty first page arrives, but it listens
        // to scrolling from the start so it can load further pages.
        mListViewContent.setOnScrollListener(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an empty list triggers the auto-refresh, so coming back to a screen that already
        // has rows does not reload it. The refresh is posted on the frame to run 100 ms later.
        if (expressPresenter !=null && CollectionUtils.isEmpty(expressList))
            mMaterialStylePtrFrame.postDelayed(new AutoRefreshRunnable(this),100);
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels any pending requests to the two endpoints this screen calls, each identified by
        // its URL.
        mVolleyUtils.cancelAll(CJDApi.getUrl("order_kuaidi/lists"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/cancelExpress"));
    }


    @Override
    public void showMessage(String msg) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext, msg);
        // A page that failed is asked for again at the next stop at the bottom.
        if (loading && StringUtils.notEquals("1", pageNo)) {
            // Example: if page 3 fails, pageNo goes back to "2", and the next stop at the bottom
            // asks for page 3 again. Page "1" is never stepped down.
            pageNo = "" + (Integer.valueOf(pageNo) - 1);
        }
        loading = false;
        // The pull animation ends whether the failure came from a pull or from a page load.
        if (mMaterialStylePtrFrame != null)
            mMaterialStylePtrFrame.refreshComplete();
    }

    @Override
    public void showExpressList(List<ExpressInfo> list) {
        // loading is cleared first so that a stop at the bottom can request the next page again.
        loading = false;
        dissmisWaitingDialog();
        if (mMaterialStylePtrFrame != null) {
            mMaterialStylePtrFrame.refreshComplete();
            // Page one replaces the list: old rows are cleared, and an empty result swaps in the
            // no-data adapter and returns before anything is appended.
            if (StringUtils.equals(pageNo, "1")) {
                expressList.clear();
                if (CollectionUtils.isEmpty(list)) {
                    MyAdapterNoData myAda = new MyAdapterNoData(mContext);
                    mListViewContent.setAdapter(myAda);
                    return;
                }
                // The real adapter is set again so that it replaces a no-data adapter left by an
                // earlier empty result.
                mListViewContent.setAdapter(adapter);
            }

            // An empty page after the first only shows the end-of-list toast, and the rows already
            // shown stay.
            if (CollectionUtils.isEmpty(list) && StringUtils.notEquals("1", pageNo)) {
                CommonUtils.showShortToast(mContext, "到底了::");
            }
            expressList.addAll(list);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> map = new HashMap<>();
        // Example: on the second page the map holds page=2 and perPage=10.
        map.put("page", pageNo);
        map.put("perPage", pageSize);
        return map;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String,String> map = new HashMap<>();
        // Reads the token of the application's current user, so a logged-in user is needed before
        // any request.
        map.put("token", CJDApplication.getmUser().token);
        return map;
    }

    @Override
    protected void initToolbarTitle(String title) {
        // The title passed in is ignored, and this screen always shows its own fixed title.
        super.initToolbarTitle("物流配送");
    }

    /************************************************************** 以下为下拉刷新与加载更多包括取消订单******************************************************************************/
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame,View content, View header) {
        // Refresh is allowed only when the library's default check finds that the content can be
        // pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull always restarts from page one, and showExpressList then clears the old rows.
        pageNo = "1";
        requestList();
    }

    @Override
    public void showCancelMessage(String msg) {
        // A failed cancel leaves the list's paging as it is.
        dissmisWaitingDialog();
        CommonUtils.showShortToast(mContext, msg);
    }


    @Override
    public void onCancelSuccess(){
        // After a successful cancel the frame refreshes itself, which leads to onRefreshBegin and
        // reloads page one, so the row shows its new status.
        if (mMaterialStylePtrFrame != null)
            mMaterialStylePtrFrame.autoRefresh();
    }

    @Override
    public Map<String, String> getCancelParams() {
        Map<String, String> map = new HashMap<>();
        // cancelPosition must already hold the clicked row, set by CancelClickListener; it indexes
        // expressList.
        map.put("orderid", expressList.get(cancelPosition).order_orderid);
        return map;
    }

    @Override
    public Map<String, String> getCancelHeaders(){
        // Cancel requests send the same token header as list requests.
        return getHeaders();
    }

    private void requestList() {
        // loading is set before the request so that onScrollStateChanged starts no other page
        // until an answer arrives.
        loading = true;
        expressPresenter.loadExpressList();
    }

    // 当前取消的位置
    public int cancelPosition = -1;

    /**
     * Serves expressList to the list view and also acts as its scroll listener, which drives the
     * loading of further pages.
     */
    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

        // owning activity, used by the click listeners
        final ExpressInfoActivity activity = ExpressInfoActivity.this;

        @Override
        public int getCount() {
            return expressList.size();
        }

        @Override
        public Object getItem(int position) {
            return expressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are bound only while expressList has entries.
            if (!CollectionUtils.isEmpty(expressList)) {
                ExpressInfo info = expressList.get(position);
                ViewHolder holder;
                // A new row inflates the layout and stores its ViewHolder in the tag; a recycled
                // row reads the holder back instead of looking its views up again.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_express_info, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.mTxtOrderNo.setText(info.order_orderid);
                holder.mTxtOrderAmount.setText(info.order_prices);

                holder.mTxtReceiveUsername.setText(info.u_name);
                holder.mTxtReceivePhone.setText(info.u_tele);
                holder.mTxtReceiveAddress.setText(info.u_address);

                holder.mTxtSendAddress.setText(info.m_address);

                holder.mTxtExpressUsername.setText(info.kuaidi_name);
                holder.mTxtExpressPhone.setText(info.kuaidi_tele);

                // Defaults are an empty label, color "#fe0000" and a hidden cancel button; a
                // status other than "1" to "5" keeps them.
                String expressStatus = "";
                String expressCode = "#fe0000";
                int showCancel = View.GONE;
                // Only statuses "1" and "2" make the cancel container visible. Each case picks a
                // label and a color string for the HTML below.
                switch (info.kuaidi_status) {
                    case "1":
                        // 待接单
                        expressStatus = "待接单";
                        expressCode = "#0099ff";
                        showCancel = View.VISIBLE;
                        break;
                    case "2":
                        // 待取货
                        expressStatus = "待取货";
                        expressCode = "#ffaa30";
                        showCancel = View.VISIBLE;
                        break;
                    case "3":
                        // 执行中
                        expressStatus = "执行中";
                        expressCode = "#ffaa30";
                        break;
                    case "4":
                        // 已完成
                        expressStatus = "已完成";
                        expressCode = "#fe0000";
                        break;
                    case "5":
                        // 已取消
                        expressStatus = "已取消";
                        expressCode = "#fe0000";
                        break;
                }

                // Example: status "2" gives <font color='#ffaa30'>待取货</font>, which Html.fromHtml
                // renders as colored text.
                String content = "<font color='%s'>%s</font>";
                content = String.format(content, expressCode, expressStatus);

                holder.mTxtExpressStatus.setText(Html.fromHtml(content));
                holder.mLnBtnContainer.setVisibility(showCancel);

                // 拨打快递员号码
                holder.mTxtExpressPhone.setOnClickListener(new PhoneCallClickListener(this,info));

                // 取消快递单
                holder.mTxtBtnCancel.setOnClickListener(new CancelClickListener(this,position));
            }
            return convertView;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Idle with the last row visible moves to the next page, for example "2" becomes "3",
            // then loads it; not while a request is on its way.
            if (!loading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                LogUtils.e(TAG, "到底了");
                int pageno = Integer.valueOf(pageNo);
                pageNo = "" + (++pageno);
                requestList();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // lastVisibleItem is one past the last visible row. Example: first 4 with 6 visible
            // gives 10.
            this.firstVisibleItem = firstVisibleItem;
            this.lastVisibleItem = visibleItemCount + firstVisibleItem;
        }

        private int firstVisibleItem;
        private int lastVisibleItem;

        /**
         * Holds the views of one row; the constructor binds them through the generated binder.
         */
        class ViewHolder {
            @Bind(R.id.txt_order_no)
            TextView mTxtOrderNo;
            @Bind(R.id.txt_order_amount)
            TextView mTxtOrderAmount;
            @Bind(R.id.txt_receive_username)
            TextView mTxtReceiveUsername;
            @Bind(R.id.txt_receive_phone)
            TextView mTxtReceivePhone;
            @Bind(R.id.txt_receive_address)
            TextView mTxtReceiveAddress;
            @Bind(R.id.txt_send_address)
            TextView mTxtSendAddress;
            @Bind(R.id.txt_express_username)
            TextView mTxtExpressUsername;
            @Bind(R.id.txt_express_phone)
            TextView mTxtExpressPhone;
            @Bind(R.id.txt_express_status)
            TextView mTxtExpressStatus;

            @Bind(R.id.txt_btn_cancel)
            TextView mTxtBtnCancel;


            @Bind(R.id.ln_btn_container)
            LinearLayout mLnBtnContainer;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
