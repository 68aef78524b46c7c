/*
 * Shows a paged, pull-to-refreshable list of orders that OrderPresenter fetches with status "1,2",
 * the date from DateUtils.addDate(now, 1) and ten orders per page. A pull or an automatic refresh
 * calls onRefreshBegin, which sets page to "1" and calls loadOrders; stopping at the end of the
 * list raises page by one and calls it too. The presenter reads getParams and getHeaders and
 * answers through showOrders, which replaces the list on page 1 and appends later pages, or
 * through showMessage. For order actions the fragment supplies orderId and expressType via
 * getAcceptParams and getSendParams, and showAcceptedOrder or showSentOrder refresh the list
 * afterwards.
 */
package com.mirilin.chu.order.fragment;

import android.content.Context;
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
 * Acts as the view of both presenters and as the PtrHandler of its own pull-to-refresh frame.
 */
public class TomorrowTodayOrderListFragment extends BaseFragment implements OrderDetailView, OrderListView, PtrHandler {

    @Bind(R.id.list_view_content)
    ListView mListViewContent;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;
    public static final String TYPE_KEY = "type";
    View rootView;
    /**
     * page and pageSize are kept as strings because they go straight into the request params. page
     * is parsed and raised as a number when the next page is asked for.
     */
    String page = "1";
    String pageSize = "10";
    /**
     * Sent as the status param. getView gives rows in status "1" or "2" their action buttons.
     */
    String statusFilter = "1,2";
    /**
     * A list request is on its way, so no next page is asked for meanwhile; or the last page, one
     * shorter than pageSize, has come, so none is asked for until a refresh.
     */
    boolean loading, lastPage;
    /**
     * Backing list of MyAdapter. It lives on the fragment, so it outlasts a destroyed view, and it
     * is cleared only when a page-1 response arrives.
     */
    List<Order> orders = new ArrayList<>();
    MyAdapter adapter;
    OrderPresenter orderPresenter;
    OrderDetailPresenter orderDetailPresenter;

    private static final String TAG = "TomorrowTodayOrderListFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Every attach puts the filter back to "1,2".
        statusFilter = "1,2";

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout params are not applied
        // against any container.
        rootView = inflater.inflate(R.layout.fragment_today_order_list, null);
        // Must run before the next lines, which use mMaterialStylePtrFrame and mListViewContent.
        ButterKnife.bind(this, rootView);
        orderDetailPresenter = new OrderDetailPresenter(this, mVolleyUtils);
        CommonUtils.createMyHeader(mMaterialStylePtrFrame, getActivity(), TomorrowTodayOrderListFragment.this);
        orderPresenter = new OrderPresenter(this, mVolleyUtils);
        adapter = new MyAdapter();
        // A recreated view shows the orders kept from before; otherwise showOrders sets the adapter.
        if (CollectionUtils.isNotEmpty(orders)) {
            mListViewContent.setAdapter(adapter);
        }
        // Set on every view creation, so paging works once either adapter is attached.
        mListViewContent.setOnScrollListener(adapter);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only an empty list starts the delayed automatic refresh; kept orders are shown as they
        // are.
        if (orderPresenter != null && CollectionUtils.isEmpty(orders)) {
            mMaterialStylePtrFrame.postDelayed(new TomorrowTodayOrderListAutoRefreshTask(this), 100);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; responses that arrive later are guarded in showOrders by the null
        // check on the frame.
        ButterKnife.unbind(this);
    }

    private void loadOrders() {
        // Set before the request so onScrollStateChanged asks for no other page meanwhile. It is
        // cleared by showOrders, showMessage and onDestroyByVolley.
        loading = true;
        orderPresenter.loadOrders();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Adapter over the fragment's orders list. It is also the list's scroll listener and asks for
     * the next page.
     */
    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
        // outer fragment, used by the click listeners
        final TomorrowTodayOrderListFragment fragment = TomorrowTodayOrderListFragment.this;
        private int lastVisibleItem;
        private int firstVisibleItem;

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
            // The id string is parsed as a long, so "42" gives 42; a non-numeric id throws
            // NumberFormatException.
            return Long.valueOf(orders.get(position).id);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getCount is 0 when orders is empty, so this branch only guards against an index
            // lookup on an empty list.
            if (!CollectionUtils.isEmpty(orders)) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                final Order order = orders.get(position);
                ViewHolder viewHolder;
                // A new row inflates item_order and keeps its holder in the tag. A recycled row
                // reuses that holder, so every text, visibility and listener below is set again,
                // or it would keep the previous order's state.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_order, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                viewHolder.mTxtOrderRemark.setText(order.remark);
                viewHolder.mTxtOrderUserName.setText(order.addr_name);
                viewHolder.mTxtOrderUserPhone.setText(order.addr_tele);
                viewHolder.mTxtOrderDistributionPlace.setText(order.addr_address);
                Calendar calendar = Calendar.getInstance();
                // order.days is parsed as yyyy-MM-dd. Calendar.MONTH counts from 0, so a month
                // value of 2 is shown as 3, followed by the day of the month after times.
                calendar.setTime(DateUtils.getDateFromString(order.days, "yyyy-MM-dd"));
                viewHolder.mTxtOrderDistributionTime.setText(order.times + " " + (calendar.get(Calendar.MONTH) + 1) + "月" + "" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
                // A new listener per bind, so the icon acts on this row's order and not a recycled
                // one's.
                viewHolder.mImageCallPhone.setOnClickListener(new TomorrowTodayOrderCallClickListener(this, order));

                // Status picks the row's title and buttons. "2" shows the cook_time title and two
                // delivery buttons, "1" shows an accept and a detail button, and any other status
                // hides the title and btn1 and keeps only the detail button. Each branch sets
                // visibility explicitly because rows are recycled.
                if (StringUtils.equals(order.status, "2")) {
                    viewHolder.mTxtTitle.setVisibility(View.VISIBLE);
                    viewHolder.mTxtTitle.setText(Html.fromHtml("请在 <font color='red'>" + order.cook_time + "</font> 前完成，确保客人准时用餐"));
                    viewHolder.mTxtBtn1.setVisibility(View.VISIBLE);
                    viewHolder.mTxtBtn1.setText("自己配送");
                    viewHolder.mTxtBtn1.setOnClickListener(new TomorrowTodayOrderSelfDeliveryClickListener(this, order));
                    viewHolder.mTxtBtn2.setVisibility(View.VISIBLE);
                    viewHolder.mTxtBtn2.setText("平台配送");
                    viewHolder.mTxtBtn2.setOnClickListener(new TomorrowTodayOrderPlatformDeliveryClickListener(this, order));
                } else if (StringUtils.equals(order.status, "1")) {
                    viewHolder.mTxtTitle.setVisibility(View.VISIBLE);
                    viewHolder.mTxtTitle.setText(Html.fromHtml(" <font color='red'>未接订单</font>，请尽快接单 "));
                    viewHolder.mTxtBtn1.setVisibility(View.VISIBLE);
                    viewHolder.mTxtBtn1.setText("接单");
                    viewHolder.mTxtBtn1.setOnClickListener(new TomorrowTodayOrderAcceptClickListener(this, order));
                    viewHolder.mTxtBtn2.setVisibility(View.VISIBLE);
                    viewHolder.mTxtBtn2.setText("查看详情");
                    viewHolder.mTxtBtn2.setOnClickListener(new ViewDetailFromPendingListener(this, order));
                } else {
                    viewHolder.mTxtTitle.setVisibility(View.GONE);
                    viewHolder.mTxtBtn1.setVisibility(View.GONE);
                    viewHolder.mTxtBtn2.setVisibility(View.VISIBLE);
                    viewHolder.mTxtBtn2.setText("查看详情");
                    viewHolder.mTxtBtn2.setOnClickListener(new ViewDetailOtherStatusListener(this, order));
                }

                // A click anywhere on the row body opens the detail screen too.
                viewHolder.mLnOnclick.setOnClickListener(new OrderItemClickListener(this, order));

                List<Order.ItemsEntity> items = order.items;
                // A recycled row's FlowLayout still holds the previous order's tags; without
                // clearing them, they would pile up.
                viewHolder.mFlowLayout.removeAllViews();
                // Dimensions are read once per row rather than once per item.
                int marginPx = (int) getResources().getDimension(R.dimen.x33);
                int paddingPx = (int) getResources().getDimension(R.dimen.x20);
                // Each item becomes a grey tag reading item_title, then "×", then num, e.g. a num
                // of 2 ends in "×2".
                for (Order.ItemsEntity item :
                        items) {
                    TextView textView = new TextView(getActivity());
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    // No left margin, so the first tag on a line sits flush with the layout's
                    // edge.
                    layoutParams.setMargins(0, marginPx, marginPx, marginPx);
                    textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                    textView.setBackgroundColor(getResources().getColor(R.color.c_999999));
                    textView.setLayoutParams(layoutParams);
                    textView.setText(item.item_title + "×" + item.num);
                    viewHolder.mFlowLayout.addView(textView);
                }
            }

            return convertView;
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // load the next page once the list has stopped at its last item, unless a request is
            // on its way or the last page has come
            if (!loading && !lastPage && scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                LogUtils.e(TAG, "到底了");
                // page goes "1" to "2" and so on, stored back as a string for getParams.
                page = "" + (Integer.valueOf(page) + 1);
                loadOrders();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            lastVisibleItem = firstVisibleItem + visibleItemCount;
        }

        /**
         * Holds one row's views; ButterKnife fills the fields from the row view in the
         * constructor.
         */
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

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public Map<String, String> getParams() {
        // A new map on each call, so the request carries the page value current at that moment.
        Map<String, String> params = new HashMap<>();

        params.put("status", statusFilter);
        // The days param is the date DateUtils.addDate gives for now and 1, formatted yyyy-MM-dd.
        params.put("days", DateUtils.formatDatetoString(DateUtils.addDate(new Date(System.currentTimeMillis()), 1), "yyyy-MM-dd"));
        params.put("perPage", pageSize);
        params.put("page", page);

        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // Every list request carries the token of CJDApplication.getmUser() as a header.
        headers.put("token", CJDApplication.getmUser().token);

        return headers;
    }

    @Override
    public void showOrders(List<Order> orders) {
        loading = false;
        // With pageSize 10, a response of 7 orders sets lastPage, while 10 leaves it false, so one
        // more request may come back empty.
        lastPage = CollectionUtils.isEmpty(orders) || orders.size() < Integer.valueOf(pageSize);
        dissmisWaitingDialog();
        // A null frame means the view was unbound, so no view is touched; loading and lastPage are
        // still updated above.
        if (mMaterialStylePtrFrame != null) {
            mMaterialStylePtrFrame.refreshComplete();
            // Shows the list again if an earlier message hid it.
            mListViewContent.setVisibility(View.VISIBLE);

            // Page 1 replaces the list. An empty page 1 puts up the MyAdapterNoOrderData
            // placeholder and returns before orders are added.
            if (StringUtils.equals(page, "1")) {
                this.orders.clear();
                if (CollectionUtils.isEmpty(orders)) {
                    MyAdapterNoOrderData adapterNoOrderData = new MyAdapterNoOrderData(getActivity());
                    mListViewContent.setAdapter(adapterNoOrderData);

                    adapterNoOrderData.notifyDataSetChanged();
                    return;
                }
                // Re-attached on page 1 because the placeholder adapter may be the one in place.
                mListViewContent.setAdapter(adapter);
            }

            this.orders.addAll(orders);
            if (CollectionUtils.isEmpty(orders) && StringUtils.equals(page, "1")) {
                mListViewContent.setVisibility(View.GONE);
            } else {
                // Later pages only append, so a notify is enough to show them.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Clearing loading lets scrolling ask for the page again after a failure.
        loading = false;
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), message);
        mMaterialStylePtrFrame.refreshComplete();
        // Any error message hides the list, until the next orders come.
        mListViewContent.setVisibility(View.GONE);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the library's default check, which lets a pull start only when the content cannot
        // scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A refresh is not held back by loading; lastPage is recomputed from the response.
        page = "1";
        loadOrders();
    }


    /**
     * Read by getAcceptParams and getSendParams, so they must hold the target order's values
     * before an accept or send request.
     */
    String orderId, expressType;

    @Override
    public Map<String, String> getAcceptParams() {
        Map<String, String> acceptParams = new HashMap<>();
        acceptParams.put("id", orderId);
        return acceptParams;
    }

    @Override
    public Map<String, String> getDetailHeaders() {

        // Detail-side requests use the same token header as the list.
        return getHeaders();
    }

    @Override
    public void showAcceptedOrder(Order order) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), "接单成功，请准时完成");
        // autoRefresh goes through onRefreshBegin and reloads the list from page 1.
        mMaterialStylePtrFrame.autoRefresh();
    }

    @Override
    public void showLongMessage(String message) {
        dissmisWaitingDialog();
        CommonUtils.showLongToast(getActivity(), message);
    }

    @Override
    public Map<String, String> getSendParams() {
        Map<String, String> sendParams = new HashMap<>();
        sendParams.put("id", orderId);
        sendParams.put("express_type", expressType);
        return sendParams;
    }

    @Override
    public void showSentOrder(Order order) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), "发货成功");
        // Same reload as after an accept, so the row's buttons follow the list's new contents.
        mMaterialStylePtrFrame.autoRefresh();
    }

    @Override
    public void showSendMessage(String message) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), message);
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels the requests to all three endpoints this fragment uses.
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/accept"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/send"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/lists"));
        // The list request is cancelled, so none is on its way any more.
        loading = false;
    }
}
