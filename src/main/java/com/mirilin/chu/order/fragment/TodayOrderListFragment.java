/*
 * Shows a paged list of orders for the current day, limited to the status group that the
 * fragment's type argument selects in onAttach. A pull-to-refresh, or becoming visible with no
 * orders, resets page to 1 and calls loadOrders. OrderPresenter is given this fragment as its
 * OrderListView, so getParams and getHeaders supply the request and showOrders or showMessage take
 * the answer. Scrolling to the last row while idle asks for the next page, which showOrders
 * appends to the orders list behind MyAdapter; loading and lastPage hold back duplicate or useless
 * requests. Accept and send requests through OrderDetailPresenter read orderId and expressType,
 * and each success starts a fresh refresh.
 */
package com.mirilin.chu.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.adapter.MyAdapterNoOrderData;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseFragment;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.customViews.FlowLayout;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.common.utils.LogUtils;
import com.mirilin.chu.order.model.Order;
import com.mirilin.chu.order.presenter.OrderDetailPresenter;
import com.mirilin.chu.order.presenter.OrderPresenter;
import com.mirilin.chu.order.views.OrderDetailView;
import com.mirilin.chu.order.views.OrderListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.DateUtils;
import zyc.com.comodule.utils.StringUtils;

/**
 * 今日订单列表fragment
 */
public class TodayOrderListFragment extends BaseFragment implements OrderDetailView, OrderListView, PtrHandler {
    /**
     * Broadcast action that triggers a reload. The receiver is registered in onCreateView and
     * unregistered in onDestroyView.
     */
    public static final String ACTION_REFRESH = "com.mirilin.chu.order.fragment.TodayOrderListFragment.Refresh";
    /**
     * Argument key whose int value, one of the TYPE_ constants below, picks the status filter in
     * onAttach.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_PENDING = 0;
    public static final int TYPE_FINISHED = 1;
    public static final int TYPE_REFUND = 2;
    private static final String TAG = "TodayOrderListFragment";
    @Bind(R.id.list_view_content)
    ListView mListViewContent;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;
    int listType;
    View rootView;
    OrderPresenter orderPresenter;
    MyAdapter adapter;
    BroadcastReceiver refreshReceiver;
    OrderDetailPresenter orderDetailPresenter;
    /**
     * Sent as express_type by getSendParams, so it has to hold the chosen mode before a send
     * request starts.
     */
    String expressType;


    /**
     * Paging state is kept as strings because getParams puts these values straight into the
     * request. page is parsed and rewritten on each next-page load and reset to "1" on refresh.
     * perPage also serves as the short-page threshold in showOrders. status is replaced in
     * onAttach for the three known types.
     */
    String page = "1";
    String perPage = "10";
    String status = "2";
    /**
     * A list request is on its way, so no next page is asked for meanwhile; or the last page, one
     * shorter than perPage, has come, so none is asked for until a refresh.
     */
    boolean loading, lastPage;


    /**
     * Id of the order that an accept or send request is about; getAcceptParams and getSendParams
     * both read it, so it must be set before either request.
     */
    String orderId;

    /**
     * Builds rows from the fragment's orders list and also serves as the list's scroll listener,
     * so the same object draws rows and asks for further pages.
     */
    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
        /**
         * Gives code that holds the adapter, such as the row listeners constructed with it, a
         * reference to the enclosing fragment.
         */
        final TodayOrderListFragment fragment = TodayOrderListFragment.this;

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return Long.valueOf(orders.get(position).id);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // With no orders, the incoming view is handed back as it is, without inflating a row.
            if (CollectionUtils.isEmpty(orders)) {
                return view;
            }

            final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            final Order order = orders.get(position);


            ViewHolder holder;

            // A row and its ViewHolder are inflated only when the list offers no recycled view; a
            // recycled view already carries its holder in its tag.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_order, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            //order 相关赋值
            holder.mTxtOrderRemark.setText(order.remark);

            holder.mTxtOrderUserName.setText(order.addr_name);
            holder.mTxtOrderUserPhone.setText(order.addr_tele);
            holder.mTxtOrderDistributionPlace.setText(order.addr_address);


            Calendar calendar = Calendar.getInstance();
            // order.days is parsed with the yyyy-MM-dd pattern; only its month and day reach the
            // text below.
            calendar.setTime(DateUtils.getDateFromString(order.days, "yyyy-MM-dd"));

            // Calendar.MONTH counts from 0, hence the +1: for a day in March, MONTH is 2 and the
            // text ends in 3月 followed by the day number and 日, after order.times and a space.
            holder.mTxtOrderDistributionTime.setText(order.times + " " + ((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日"));

            // A fresh listener is attached on every bind, replacing the one a recycled row held
            // for its previous order.
            holder.mImageCallPhone.setOnClickListener(new TodayOrderCallClickListener(this, order));

            // Status "2", status "1" and all other statuses each get their own title and button
            // set. Every branch sets the title's and both buttons' visibility because a reused row
            // keeps the previous order's state.
            if (StringUtils.equals(order.status, "2")) {
                holder.mTxtTitle.setVisibility(View.VISIBLE);
                holder.mTxtTitle.setText(Html.fromHtml("请在 <font color='red'>" + order.cook_time + "</font> 前完成，确保客人准时用餐"));
                holder.mTxtBtn1.setVisibility(View.VISIBLE);
                holder.mTxtBtn1.setText("自己配送");
                holder.mTxtBtn1.setOnClickListener(new TodayOrderSelfDeliveryClickListener(this, order));

                holder.mTxtBtn2.setVisibility(View.VISIBLE);
                holder.mTxtBtn2.setText("平台配送");
                holder.mTxtBtn2.setOnClickListener(new TodayOrderPlatformDeliveryClickListener(this, order));

            } else if (StringUtils.equals(order.status, "1")) {
                holder.mTxtTitle.setVisibility(View.VISIBLE);
                holder.mTxtTitle.setText(Html.fromHtml(" <font color='red'>未接订单</font>，请尽快接单 "));
                holder.mTxtBtn1.setVisibility(View.VISIBLE);
                holder.mTxtBtn1.setText("接单");
                holder.mTxtBtn1.setOnClickListener(new TodayOrderAcceptClickListener(this, order));

                holder.mTxtBtn2.setVisibility(View.VISIBLE);
                holder.mTxtBtn2.setText("查看详情");
                holder.mTxtBtn2.setOnClickListener(new TodayOrderDetailClickListener(this, order));

            } else {
                holder.mTxtTitle.setVisibility(View.GONE);
                holder.mTxtBtn1.setVisibility(View.GONE);

                holder.mTxtBtn2.setVisibility(View.VISIBLE);
                holder.mTxtBtn2.setText("查看详情");
                holder.mTxtBtn2.setOnClickListener(new TodayOrderRowDetailClickListener(this, order));
            }

            // The whole card gets its own listener for the order, whatever the status branch above
            // chose.
            holder.mLnOnclick.setOnClickListener(new TodayOrderCardDetailClickListener(this, order));

            List<Order.ItemsEntity> list = order.items;


            // Clears the item chips left from the order this row showed before; without this, a
            // recycled row would list both orders' items.
            holder.mFlowLayout.removeAllViews();

            // Dimension values arrive in pixels as floats and are truncated to whole pixels by the
            // cast.
            int marginPx = (int) getResources().getDimension(R.dimen.x33);
            int tvPadding = (int) getResources().getDimension(R.dimen.x20);

            // One grey chip per item, labelled title × quantity; an item with num 2 shows its
            // title followed by ×2.
            for (Order.ItemsEntity item : list) {
                TextView textView = new TextView(getActivity());
                ViewGroup.MarginLayoutParams tlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // There is no left margin; the top, right and bottom margins each use marginPx.
                tlp.setMargins(0, marginPx, marginPx, marginPx);
                textView.setPadding(tvPadding, tvPadding, tvPadding, tvPadding);
                textView.setBackgroundColor(getResources().getColor(R.color.c_999999));
                textView.setLayoutParams(tlp);
                textView.setText(item.item_title + "×" + item.num);
                holder.mFlowLayout.addView(textView);
            }
            return view;
        }

        private int firstVisibleItem;
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // 当不滚动时
            if (scrollState == SCROLL_STATE_IDLE) {
                // 判断滚动到底部; no next page while a request is on its way or after the last one
                if (!loading && !lastPage && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                    LogUtils.e(TAG, "到底了");
                    // page is text, so it is parsed, incremented and turned back into text: "3"
                    // becomes "4". loadOrders then sets loading, so further idle events at the
                    // bottom wait for the answer.
                    page = (Integer.valueOf(page).intValue() + 1) + "";
                    loadOrders();
                }
            }
        }


        /**
         * Records the visible range on every scroll; paging itself is decided only in
         * onScrollStateChanged.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.lastVisibleItem = firstVisibleItem + visibleItemCount;

        }

        class ViewHolder {
            @Bind(R.id.ln_title)
            LinearLayout mLnTitle;
            @Bind(R.id.ln_onclick)
            LinearLayout mLnOnclick;
            @Bind(R.id.txt_title)
            TextView mTxtTitle;
            @Bind(R.id.txt_order_user_name)
            TextView mTxtOrderUserName;
            @Bind(R.id.txt_order_user_phone)
            TextView mTxtOrderUserPhone;
            @Bind(R.id.flow_layout)
            FlowLayout mFlowLayout;
            @Bind(R.id.txt_order_remark)
            TextView mTxtOrderRemark;
            @Bind(R.id.txt_order_distribution_time)
            TextView mTxtOrderDistributionTime;
            @Bind(R.id.txt_order_distribution_place)
            TextView mTxtOrderDistributionPlace;

            @Bind(R.id.txt_btn1)
            TextView mTxtBtn1;
            @Bind(R.id.txt_btn2)
            TextView mTxtBtn2;
            @Bind(R.id.image_call_phone)
            ImageView mImageCallPhone;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }


        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A missing type argument reads as 0, which is TYPE_PENDING; a value outside the three
        // types leaves status at its default "2".
        listType = getArguments().getInt(EXTRA_TYPE);
        LogUtils.w(TAG, "mIntListType " + listType);
        if (listType == TYPE_PENDING) {
            status = "1,2";
        } else if (listType == TYPE_FINISHED) {
            status = "3,4,5,6,7";
        } else if (listType == TYPE_REFUND) {
            status = "8,10";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_order_list, null);
        // Binding must come before the uses of mListViewContent and mMaterialStylePtrFrame below,
        // which are null until then.
        ButterKnife.bind(this, rootView);
        refreshReceiver = new TodayOrderListRefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH);
        // The receiver is bound to the activity, so it stays registered until onDestroyView.
        getActivity().registerReceiver(refreshReceiver, filter);
        orderDetailPresenter = new OrderDetailPresenter(this, mVolleyUtils);
        CommonUtils.createMyHeader(mMaterialStylePtrFrame, getActivity(), this);
        orderPresenter = new OrderPresenter(this, mVolleyUtils);
        adapter = new MyAdapter();
        // A recreated view shows the orders kept from before; otherwise showOrders attaches the
        // adapter when the first page arrives.
        if (CollectionUtils.isNotEmpty(orders)) {
            mListViewContent.setAdapter(adapter);
        }
        // The scroll listener is set even while no adapter is attached, so paging works as soon as
        // showOrders attaches one.
        mListViewContent.setOnScrollListener(adapter);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isVisibleToUser) {
            // Starts the first load shortly after layout when the page is already visible; pages
            // that become visible later are started by setUserVisibleHint instead.
            mMaterialStylePtrFrame.postDelayed(new TodayOrderListAutoRefreshTask(this), 100);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and showOrders checks mMaterialStylePtrFrame for null,
        // so list updates from an answer arriving after this are skipped.
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(refreshReceiver);
    }


    /**
     * Raises loading before the request so that scroll events cannot start a second page load;
     * showOrders, showMessage and onDestroyByVolley lower it again.
     */
    private void loadOrders() {
        loading = true;
        orderPresenter.loadOrders();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // orderPresenter is null until onCreateView has run, and until then the refresh frame is
        // not bound either, so the check keeps early visibility calls away from views. A page that
        // already has orders is not reloaded.
        if (isVisibleToUser && orderPresenter != null && CollectionUtils.isEmpty(orders)) {
            mMaterialStylePtrFrame.autoRefresh();//开始自刷新
        }
    }


    @Override
    public Map<String, String> getParams() {

        // Built fresh for each request from the current paging fields, with days set to the
        // device's current date in yyyy-MM-dd, so the request is for the current day.
        Map<String, String> params = new HashMap<>();
        params.put("status", status);

        params.put("days", DateUtils.formatDatetoString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        params.put("perPage", perPage);
        params.put("page", page);

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<>();
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }

    List<Order> orders = new ArrayList<>();

    @Override
    public void showOrders(List<Order> list) {
        loading = false;
        // With perPage "10", a page of 7 orders or an empty page sets lastPage and stops next-page
        // loads until a refresh; a full page of 10 leaves it false.
        lastPage = CollectionUtils.isEmpty(list) || list.size() < Integer.valueOf(perPage);

        if (mMaterialStylePtrFrame != null) {
            // Runs only while the view is bound; after onDestroyView the list is left alone,
            // though loading and lastPage are still updated above.
            dissmisWaitingDialog();
            mMaterialStylePtrFrame.refreshComplete();
            // Shows the list again if an earlier message hid it.
            mListViewContent.setVisibility(View.VISIBLE);

            // A first page replaces the list: the old orders are cleared and, if none came back, a
            // separate no-data adapter is shown instead of MyAdapter and nothing is appended.
            if (StringUtils.equals(page, "1")) {
                orders.clear();
                if (CollectionUtils.isEmpty(list)) {
                    MyAdapterNoOrderData adapterNoOrderData = new MyAdapterNoOrderData(getActivity());

                    mListViewContent.setAdapter(adapterNoOrderData);
                    adapterNoOrderData.notifyDataSetChanged();
                    return;
                }
                // Reattached on every first page because an earlier empty result may have swapped
                // in the no-data adapter.
                mListViewContent.setAdapter(adapter);
            }

            // Later pages are appended after the orders already shown, so the list grows by one
            // page per bottom-of-list load.
            orders.addAll(list);
            if (CollectionUtils.isEmpty(list) && StringUtils.equals(page, "1")) {
                mListViewContent.setVisibility(View.GONE);
            } else {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void showMessage(String message) {
        loading = false;
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), message);
        mMaterialStylePtrFrame.refreshComplete();
        // The list stays hidden until the next orders come.
        mListViewContent.setVisibility(View.GONE);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh is allowed only when the content is scrolled to its top, as decided by the
        // library's default check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }


    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

        // Resetting to page 1 makes showOrders clear and replace the list instead of appending to
        // it.
        page = "1";
        loadOrders();

        Intent intent = new Intent();
        // Also broadcasts TodayOrderFragment's refresh action, so a pull here reaches receivers of
        // that action too.
        intent.setAction(TodayOrderFragment.ACTION_REFRESH);
        getActivity().sendBroadcast(intent);

    }


    @Override
    public Map<String, String> getAcceptParams() {
        Map<String, String> params = new HashMap<>();

        params.put("id", orderId);


        return params;
    }

    @Override
    public Map<String, String> getDetailHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }


    @Override
    public void showAcceptedOrder(Order acceptedOrder) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), "接单成功，请准时完成");
        // autoRefresh leads to onRefreshBegin, which reloads page 1 so that the accepted order's
        // new status shows.
        mMaterialStylePtrFrame.autoRefresh();

    }

    @Override
    public void showLongMessage(String message) {
        dissmisWaitingDialog();
        CommonUtils.showLongToast(getActivity(), message);
    }


    @Override
    public Map<String, String> getSendParams() {
        Map<String, String> params = new HashMap<>();

        params.put("id", orderId);
        params.put("express_type", expressType);

        return params;
    }

    @Override
    public void showSentOrder(Order sentOrder) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), "发货成功");
        // Reloads from page 1, the same as after an accept.
        mMaterialStylePtrFrame.autoRefresh();
    }

    @Override
    public void showSendMessage(String message) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), message);
    }


    @Override
    protected void onDestroyByVolley() {
        // Cancels any pending request to the accept, send and list URLs.
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/accept"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/send"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/lists"));
        // The list request is cancelled, so none is on its way any more.
        loading = false;
    }
}
