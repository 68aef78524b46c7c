/*
 * Shows one type of history order in a pull-to-refresh list, filtered by a status set that
 * onAttach chooses from the type argument. A refresh starts automatically when the page first
 * becomes visible, or when the user pulls down. It resets page to "1", asks the presenter for
 * orders and broadcasts ACTION_REFRESH so the host reloads its counts. Results come back through
 * showOrders, which replaces the list on page 1 and appends on later pages, or through
 * showMessage. The adapter is also the scroll listener, and it requests the next page when the
 * list comes to rest at its last row, as long as the loading and lastPage flags allow it.
 */
package com.mirilin.chu.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.mirilin.chu.order.activity.OrderDetailActivity;
import com.mirilin.chu.order.model.Order;
import com.mirilin.chu.order.presenter.OrderPresenter;
import com.mirilin.chu.order.views.OrderListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.DateUtils;
import zyc.com.comodule.utils.StringUtils;

public class HistoryOrderListFragment extends BaseFragment implements OrderListView, PtrHandler{

    /**
     * Read in onAttach; HistoryOrderFragment puts one of the three TYPE values under it.
     */
    public static final String KEY_TYPE = "type";
    /**
     * onAttach maps each type to a status set: 3 to "3,4,5,6,7", 4 to "8,10" and 5 to "11".
     */
    public static final int TYPE_DONE = 3;
    public static final int TYPE_REFUND = 4;
    public static final int TYPE_REJECTED = 5;
    private static final String TAG = "HistoryOrderListFragment";


    /**
     * Paging values are strings because getParams puts them straight into the request map; page
     * goes up by one for each next-page load and back to "1" on refresh.
     */
    String page = "1";
    String perPage = "10";
    /**
     * The default "6" remains only for a type other than the three known ones, because onAttach
     * replaces it for those.
     */
    String status = "6";
    /**
     * A list request is on its way, so no next page is asked for meanwhile; or the last page, one
     * shorter than perPage, has come, so none is asked for until a refresh.
     */
    boolean loading, lastPage;
    MyAdapter adapter;
    public OrderPresenter presenter;
    /**
     * The adapter's data; this field outlives the view, so a recreated view can show the orders
     * loaded before.
     */
    List<Order> orders = new ArrayList<>();

    View rootView;
    @Bind(R.id.list_view_content)
    ListView mListViewContent;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;
    private int listType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history_order_list, null);
        ButterKnife.bind(this, rootView);
        CommonUtils.createMyHeader(mMaterialStylePtrFrame, getActivity(), HistoryOrderListFragment.this);
        //头部刷新
        presenter = new OrderPresenter(HistoryOrderListFragment.this, mVolleyUtils);
        adapter = new MyAdapter();
        // A recreated view shows the orders kept from before; otherwise showOrders sets the adapter.
        if(CollectionUtils.isNotEmpty(orders)){
            mListViewContent.setAdapter(adapter);
        }
        // The adapter is also the scroll listener that triggers paging.
        mListViewContent.setOnScrollListener(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUserVisibleHint skips the refresh while presenter is still null, so a page that
        // became visible before its view existed starts its refresh here.
        if(isVisibleToUser){
            // Runs 100 ms later on the frame's message queue, not inside onViewCreated.
            mMaterialStylePtrFrame.postDelayed(new HistoryOrderAutoRefresher(HistoryOrderListFragment.this), 100);
        }
    }

    private void loadOrders(){
        // The flag is set before the request, so a scroll that comes to rest meanwhile cannot
        // start a second request.
        loading = true;
        presenter.loadOrders();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //初始化状态
        listType = getArguments().getInt(KEY_TYPE);
        LogUtils.w(TAG,"mIntListType " + listType);
        if(listType == TYPE_DONE){
            status = "3,4,5,6,7";
        }else if(listType == TYPE_REFUND){
            status = "8,10";
        }else if(listType == TYPE_REJECTED){
            status = "11";
        }
    }

    @Override
    public Map<String, String> getParams() {
        // For example, the refund list on its second page sends status=8,10, perPage=10 and
        // page=2.
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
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

    //只有在该fragment可见时，才开始刷新
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Refreshes only once the view exists (presenter is set in onCreateView) and nothing has
        // been loaded yet, so coming back to a tab that already has orders does not reload it.
        if(isVisibleToUser && presenter != null && CollectionUtils.isEmpty(orders)){
            mMaterialStylePtrFrame.autoRefresh();
        }
    }

    @Override
    public void showOrders(List<Order> orders) {
        loading = false;
        // For example, 7 orders with a perPage of 10 sets lastPage; exactly 10 does not, so one
        // more page is requested, and that page may come back empty.
        lastPage = CollectionUtils.isEmpty(orders) || orders.size() < Integer.valueOf(perPage);
        // Without a bound view only the two flags change; the orders are not kept.
        if(mMaterialStylePtrFrame == null){
            return;
        }
        dissmisWaitingDialog();
        mMaterialStylePtrFrame.refreshComplete();
        // Shows the list again if an earlier message hid it.
        mListViewContent.setVisibility(View.VISIBLE);
        // Page 1 replaces the list: the old orders are cleared before the new ones are added.
        if(StringUtils.equals(page, "1")){
            this.orders.clear();
            // An empty first page swaps in the no-data adapter and returns, so nothing is
            // appended.
            if(CollectionUtils.isEmpty(orders)){
                MyAdapterNoOrderData adapterNoOrderData = new MyAdapterNoOrderData(getActivity());
                mListViewContent.setAdapter(adapterNoOrderData);
                adapterNoOrderData.notifyDataSetChanged();
                return ;
            }
            // The real adapter is set again here, because an earlier empty result may have
            // replaced it.
            mListViewContent.setAdapter(adapter);
        }
        // Later pages append; an empty later page adds nothing, and lastPage is already true for
        // it.
        this.orders.addAll(orders);
        if(CollectionUtils.isEmpty(orders) && StringUtils.equals(page, "1")){
            mListViewContent.setVisibility(View.GONE);
        }else{
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        loading = false;
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), msg);
        mMaterialStylePtrFrame.refreshComplete();
        // Any message hides the list, until the next orders come.
        mListViewContent.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Paging restarts at "1", so showOrders replaces the list instead of appending.
        page = "1";
        loadOrders();
        //刷新头部的数据
        Intent intent = new Intent();
        intent.setAction(HistoryOrderFragment.ACTION_REFRESH);
        // Sent through the activity, where HistoryOrderFragment registered its receiver for this
        // action.
        getActivity().sendBroadcast(intent);
    }

    /**
     * 打开订单详情
     * @param order
     */
    void openOrderDetail(Order order){
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.EXTRA_ORDER, order);
        startActivity(intent);
    }

    @Override
    protected void onDestroyByVolley() {
        // The list request's URL, order/lists, is what cancelAll is given.
        mVolleyUtils.cancelAll(CJDApi.getUrl("order/lists"));
        // The list request is cancelled, so none is on its way any more.
        loading = false;
    }

    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
        final HistoryOrderListFragment fragment = HistoryOrderListFragment.this;

        private int firstVisible;
        private int lastVisible;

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
            // The row id is the order's id converted with Long.valueOf.
            return Long.valueOf(orders.get(position).id);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // With no orders there is nothing to bind, so convertView is handed back unchanged.
            if (CollectionUtils.isEmpty(orders)) {
                return convertView;
            }
            ViewHolder holder;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            final Order order = orders.get(position);
            // A new row is inflated and its holder stored as the tag; a reused row gets its holder
            // back from the tag.
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_order, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            //填充数据
            holder.mTxtOrderRemark.setText(order.remark);
            holder.mTxtOrderUserName.setText(order.addr_name);
            holder.mTxtOrderUserPhone.setText(order.addr_tele);
            holder.mTxtOrderDistributionPlace.setText(order.addr_address);
            Calendar c =Calendar.getInstance();
            // order.days is parsed with the pattern yyyy-MM-dd, and Calendar.MONTH counts from 0,
            // hence the + 1: a days value in March prints as 3月.
            c.setTime(DateUtils.getDateFromString(order.days, "yyyy-MM-dd"));
            holder.mTxtOrderDistributionTime.setText(order.times + " " + (c.get(Calendar.MONTH) + 1)+"月"+c.get(Calendar.DAY_OF_MONTH) + "日");
            //设置button的点击
            holder.mLnTitle.setVisibility(View.GONE);
            holder.mTxtBtn1.setVisibility(View.GONE);
            holder.mTxtBtn2.setText("查看详情");
            // New listeners are made on every bind because a reused row may now show a different
            // order.
            holder.mTxtBtn2.setOnClickListener(new HistoryOrderActionListener(MyAdapter.this, order));
            //设置打电话的点击事件
            holder.mImageCallPhone.setOnClickListener(new CallPhoneConfirmListener(MyAdapter.this, order));
            holder.mLnOnclick.setOnClickListener(new HistoryOrderItemClickListener(MyAdapter.this, order));

            List<Order.ItemsEntity> items = order.items;
            // Chips left over from the order this row showed before are removed before this
            // order's chips are added.
            holder.mFlowLayout.removeAllViews();
            int marginPx = (int)getResources().getDimension(R.dimen.x33);
            int paddingPx =  (int)getResources().getDimension(R.dimen.x20);
            // One gray chip per item, labelled title×num; each chip has no left margin and equal
            // margins on its other sides.
            for (Order.ItemsEntity item : items) {
                TextView text = new TextView(getActivity());
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, marginPx, marginPx, marginPx);
                text.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                text.setBackgroundColor(getResources().getColor(R.color.c_999999));
                text.setLayoutParams(lp);
                text.setText(item.item_title + "×" + item.num);
                holder.mFlowLayout.addView(text);
            }
            return view;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Paging is checked only when scrolling stops, not on every scroll frame.
            if(scrollState == SCROLL_STATE_IDLE){
                // At idle with the last row visible, the next page is requested, e.g. page "1"
                // becomes "2"; not while a request is on its way, nor after the last page.
                if(!loading && !lastPage && view.getLastVisiblePosition() == view.getCount() - 1){
                    LogUtils.e(TAG,"到底了");
                    // Both the page increment and loadOrders run only after all three checks pass.
                    page = String.valueOf(Integer.valueOf(page) + 1);
                    loadOrders();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //通过这第一个和最后一个可见item求出当前屏幕界面上可见item的position
            firstVisible = firstVisibleItem;
            // Because this adds the visible count to the first position, lastVisible is one past
            // the last visible position.
            lastVisible = firstVisibleItem + visibleItemCount;
        }

        /**
         * Holds the row's views; bind runs once, in the constructor.
         */
        class ViewHolder {
            @Bind(R.id.ln_onclick)
            LinearLayout mLnOnclick;
            @Bind(R.id.ln_title)
            LinearLayout mLnTitle;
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

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
