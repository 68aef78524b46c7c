/*
 * Shows the current user's material purchase orders as a paged list with pull-to-refresh. A pull
 * calls onRefreshBegin, which resets paging and asks the presenter for page one, and onResume
 * posts an auto-refresh task whenever no records are held. Answers come back through showRecords
 * or showError, while getRequestParams and getRequestHeaders return the page, page size and token.
 * The inner adapter renders rows from the shared records list and, as scroll listener, raises page
 * and loads more when the list stops on its last row. The page, loading and end fields tie these
 * callbacks together.
 */
package com.mirilin.chu.marker.activity;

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
import com.mirilin.chu.marker.model.BuyRecord;
import com.mirilin.chu.marker.presenter.BuyRecordPresenter;
import com.mirilin.chu.marker.views.BuyRecordView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.DecimalFormatUtils;
import zyc.com.comodule.utils.StringUtils;

/**
 * Implements BuyRecordView for the presenter's answers and PtrHandler for the pull-to-refresh
 * header.
 */
public class BuyRecordActivity extends BaseActivity implements BuyRecordView, PtrHandler {

    private static final String TAG = "BuyRecordActivity";
    /**
     * The one list that showRecords fills and MyAdapter reads; getCount, getItem and getView all
     * index into it.
     */
    List<BuyRecord> records = new ArrayList<>();
    @Bind(R.id.list_view_content)
    ListView mListViewContent;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;
    /**
     * Created once in onCreate and reused; showRecords swaps it back in after an empty first page
     * had set the no-data placeholder.
     */
    MyAdapter adapter;

    BuyRecordPresenter presenter;
    //页数
    private String page = "1";
    //每页数
    private String perPage = "10";
    /**
     * loading holds while a list request is on its way, and end once a later page came back empty
     * (until the next refresh). The scroll listener asks for the next page only when neither holds.
     */
    private boolean loading = false;
    private boolean end = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bug_record);
        CommonUtils.createMyHeader(mMaterialStylePtrFrame, this, this);
        presenter = new BuyRecordPresenter(this);
        adapter = new MyAdapter();
        // The adapter is the scroll listener from the start, but becomes the list's adapter only
        // when a non-empty first page arrives.
        mListViewContent.setOnScrollListener(adapter);
    }

    /**
     * 界面可见的时候获取数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The task is posted 100 ms later, and only while no records are held, so returning to a
        // filled list does not reload it.
        if (presenter != null && CollectionUtils.isEmpty(records)) {
            mMaterialStylePtrFrame.postDelayed(new BuyRecordAutoRefreshTask(this), 100);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the library default, which allows the header to be pulled only when the content
        // can't scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting to "1" makes showRecords replace the list instead of appending to it. A later
        // page still on its way is cancelled, else its answer would be taken for page 1.
        mVolleyUtils.cancelAll(CJDApi.getUrl("materialOrder/lists"));
        page = "1";
        end = false;
        loadData();
    }

    @Override
    public void showRecords(List<BuyRecord> records) {
        // Every answer clears loading so the scroll listener may ask again.
        dissmisWaitingDialog();
        loading = false;
        // With a null frame the answer is dropped: nothing is cleared, added or shown.
        if (mMaterialStylePtrFrame != null) {
            mMaterialStylePtrFrame.refreshComplete();
            if (StringUtils.equals(page, "1")) {
                this.records.clear();
                // An empty first page installs the no-data adapter and returns before records is
                // filled or end is set.
                if (CollectionUtils.isEmpty(records)) {
                    MyAdapterNoData adapterNoData = new MyAdapterNoData(mContext);
                    mListViewContent.setAdapter(adapterNoData);
                    return;
                } else {
                    // Setting the real adapter on each non-empty first page restores it after a
                    // placeholder was shown.
                    mListViewContent.setAdapter(adapter);
                }
            }
            // An empty later page shows a toast and ends the paging: no further page is asked for
            // until the next refresh.
            if (CollectionUtils.isEmpty(records) && StringUtils.notEquals(page, "1")) {
                end = true;
                CommonUtils.showShortToast(mContext, "到底了::");
            }
            this.records.addAll(records);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String msg) {
        dissmisWaitingDialog();
        // A failed later page is asked again by the next scroll, and a failed refresh closes the
        // header.
        loading = false;
        // Undoes the increment made by onScrollStateChanged before the request: a failed page "3"
        // leaves page at "2", so the next scroll asks for "3" again.
        if (StringUtils.notEquals(page, "1")) {
            page = (Integer.valueOf(page) - 1) + "";
        }
        if (mMaterialStylePtrFrame != null) {
            mMaterialStylePtrFrame.refreshComplete();
        }
        CommonUtils.showShortToast(mContext, msg);
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("perPage", perPage);
        return map;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Reads the token from the application's user object anew for each request.
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }

    private void loadData() {
        // Setting loading before the call blocks further scroll-triggered loads until showRecords
        // or showError clears it.
        loading = true;
        presenter.loadRecords();
    }

    @Override
    protected void initToolbarTitle(String title) {
        // Whatever title is passed in, this screen always shows 购买记录.
        super.initToolbarTitle("购买记录");
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels requests under the same list URL that onRefreshBegin cancels.
        mVolleyUtils.cancelAll(CJDApi.getUrl("materialOrder/lists"));
    }

    /**
     * 购买记录适配器
     */
    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

        //第一个可见条
        private int firstVisibleItem;
        //最后条可见
        private int lastVisibleItem;

        /**
         * One field reused by every getView call; it only refers to the holder of the row being
         * bound at that moment.
         */
        ViewHolder holder;

        @Override
        public int getCount() {
            // Counting the shared list means notifyDataSetChanged after showRecords is enough to
            // show new pages.
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id names a different record after a refresh replaces
            // the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getCount is zero when records is empty, so this guard matters only if the list
            // changed between counting and binding.
            if (!CollectionUtils.isEmpty(records)) {
                BuyRecord record = records.get(position);
                if (convertView == null) {
                    // Inflating with a null parent ignores the row root's layout params; the
                    // holder is bound once and kept in the tag so recycled rows skip the view
                    // lookups.
                    convertView = getLayoutInflater().inflate(R.layout.item_bug_record, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                BuyRecord.ItemBean item = record.item;
                holder.mTxtTitle.setText("购买物料:" + item.title);
                String price = item.price;
                String count = item.num;
                holder.mTxtPrice.setText(Html.fromHtml(getString(R.string.yuan) + price));
                holder.mTxtCount.setText(Html.fromHtml(count));
                // The default green stays for status "3", "4" and any unlisted value; an unlisted
                // status also leaves msg empty.
                String color = "#FF34A350";
                String msg = "";
                switch (record.status) {//订单状态: 0:待付款 1:待发货 2:已发货 3:已完成 4:已取消;
                    case "0":
                        color = "#0099ff";
                        msg = "待付款";
                        break;
                    case "1":
                        color = "#fe0000";
                        // express_type "1" marks pickup orders; for them status "1" and "2" both
                        // show as awaiting pickup.
                        msg = StringUtils.equals(record.express_type, "1") ? "待自提" : "待发货";
                        break;
                    case "2":
                        color = "#ff9900";
                        msg = StringUtils.equals(record.express_type, "1") ? "待自提" : "已发货";
                        break;
                    case "3":
                        msg = StringUtils.equals(record.express_type, "1") ? "已提取" : "已收货";
                        break;
                    case "4":
                        msg = "已取消";
                        break;

                }
                String express = record.express;
                // Total = quantity × unit price + express fee, each parsed with
                // doubleRetain2Point and the sum rounded the same way. For example, "3", "23.40"
                // and "6" give 3 × 23.4 + 6 = 76.2. The fee is added for pickup orders too.
                // Appending a double prints 76.2, not 76.20.
                double quantity = DecimalFormatUtils.doubleRetain2Point(count);
                double unitPrice = DecimalFormatUtils.doubleRetain2Point(price);
                double expressFee = DecimalFormatUtils.doubleRetain2Point(express);
                double totalAmount = DecimalFormatUtils.doubleRetain2Point(quantity * unitPrice + expressFee);
                // Pickup rows show the pickup block with the record's purchase and pickup times;
                // other rows show the express block with fee, tracking number and the item's
                // add_time.
                if (StringUtils.equals(record.express_type, "1")) {//自提:
                    holder.mLnExpress.setVisibility(View.GONE);
                    holder.mLnOneself.setVisibility(View.VISIBLE);
                    holder.mTxtTimeOneselfBy.setText("购买时间 " + record.add_time);
                    holder.mTxtTimeOneself.setText("自提时间 " + record.get_time);
                    holder.mTxtTotalAmountOneself.setText(Html.fromHtml("总计 <font color='#ff9900'>" + getString(R.string.yuan) + totalAmount + "</font>"));
                } else {
                    holder.mLnOneself.setVisibility(View.GONE);
                    holder.mLnExpress.setVisibility(View.VISIBLE);
                    // The fee is shown as the raw express string, while the total uses its parsed
                    // value.
                    holder.mTxtExpressFee.setText("快递费 " + getString(R.string.yuan) + express);
                    // Without a tracking number the label is followed by nothing; otherwise the
                    // number comes first, then the express name in parentheses.
                    String text = StringUtils.isEmpty(record.express_sn) ? "" : record.express_sn + "(" + record.express_name + ")";
                    text = "快递单号 " + text;
                    holder.mTxtExpressNo.setText(text);

                    holder.mTxtTime.setText("购买时间" + " " + item.add_time);
                    holder.mTxtTotalAmount.setText(Html.fromHtml("总计(含运费) <font color='#ff9900'>" + getString(R.string.yuan) + totalAmount + "</font>"));

                }
                // fromHtml renders the font tag, so only the status word takes the colour chosen
                // by the switch.
                String statusText = "<font color='" + color + "'>" + msg + "</font>";
                holder.mTxtStatus.setText(Html.fromHtml(statusText));
            }
            return convertView;
        }


        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            /**停止滚动时,
             * 获取最后一个可视条目是否为条目的最后一个,是则加载下一页.
             */
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !loading && !end) {
                if (StringUtils.notEquals(page, "1")) {
                    LogUtils.e(TAG, "到底了");
                }
                // page goes from "1" to "2" before the request is made, and showError steps it
                // back if that request fails.
                page = (Integer.valueOf(page) + 1) + "";
                loadData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        }

        /**
         * Keeps one row's views so that getView finds them through the row's tag.
         */
        class ViewHolder {
            @Bind(R.id.txt_title)//名称物料
            TextView mTxtTitle;
            @Bind(R.id.txt_price)//单价
            TextView mTxtPrice;
            @Bind(R.id.txt_count)//数量
            TextView mTxtCount;
            @Bind(R.id.txt_status)//状态
            TextView mTxtStatus;
            @Bind(R.id.txt_express_fee)//快递费
            TextView mTxtExpressFee;
            @Bind(R.id.txt_total_amount)//总额
            TextView mTxtTotalAmount;
            @Bind(R.id.txt_express_no)//快递单号
            TextView mTxtExpressNo;
            @Bind(R.id.txt_time)//时间
            TextView mTxtTime;
            @Bind(R.id.ln_express)//快递布局
            LinearLayout mLnExpress;
            @Bind(R.id.txt_total_amount_oneself)//自提总额
            TextView mTxtTotalAmountOneself;
            @Bind(R.id.txt_time_oneself)//自提时间
            TextView mTxtTimeOneself;
            @Bind(R.id.txt_time_oneself_by)//购买时间
            TextView mTxtTimeOneselfBy;
            @Bind(R.id.ln_oneself)//自提布局
            LinearLayout mLnOneself;

            ViewHolder(View itemView) {
                // Fills the fields above through
                // BuyRecordActivity$MyAdapter$ViewHolder$$ViewBinder, which throws if the row
                // lacks any of their ids.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
