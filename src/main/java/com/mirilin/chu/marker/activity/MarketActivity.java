/*
 * Shows the shop's goods in a paged list with pull-to-refresh. A pull resets to page 1, and a
 * scroll that stops on the last row asks for the next page; both go through loadGoods to
 * MarketPresenter, and the answer comes back in showGoods or showError. getRequestParams exposes
 * the current page and perPage for each request. goodsList is the one list shared by the activity
 * and MyAdapter: page 1 replaces it and later pages append to it, while loading, end and page
 * together decide when another page may be requested.
 */
package com.mirilin.chu.marker.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.adapter.MyAdapterNoData;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.listeners.AnimateFirstDisplayListener;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.common.utils.LogUtils;
import com.mirilin.chu.marker.model.Goods;
import com.mirilin.chu.marker.presenter.MarketPresenter;
import com.mirilin.chu.marker.views.MarketView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.StringUtils;

public class MarketActivity extends BaseActivity implements MarketView, PtrHandler {

    private static final String TAG = "MarketActivity";
    @Bind(R.id.list_view_content)
    ListView mListViewContent;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;

    MarketPresenter presenter;
    MyAdapter adapter;
    /**
     * Page number kept as a string because it goes straight into the request parameters; it is
     * parsed with Integer.valueOf whenever it is stepped up or down.
     */
    private String page = "1";
    private String perPage = "10";
    /**
     * loading holds while a list request is on its way, and end once a later page came back empty
     * (until the next refresh). The scroll listener asks for the next page only when neither holds.
     */
    private boolean loading = false;
    private boolean end = false;
    List<Goods> goodsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        CommonUtils.createMyHeader(mMaterialStylePtrFrame, this, this);
        presenter = new MarketPresenter(this,mVolleyUtils);
        adapter = new MyAdapter();
        // MyAdapter also listens for scrolling; it only becomes the list's adapter once a first
        // page with goods arrives in showGoods.
        mListViewContent.setOnScrollListener(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only an empty list triggers the auto refresh task, so returning to a filled screen keeps
        // the pages already loaded.
        if (presenter != null && CollectionUtils.isEmpty(goodsList)) {
            mMaterialStylePtrFrame.postDelayed(new MarketAutoRefreshTask(this), 100);
        }
    }

    @OnClick(R.id.ln_record)
    public void mlnRecordOnclick() {
        startActivity(new Intent(this, BuyRecordActivity.class));
    }

    @Override
    protected void initToolbarTitle(String titleString) {
        // The passed title is ignored; this screen always shows its fixed title.
        super.initToolbarTitle("小卖铺");
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Lets the header be pulled only when the list can't scroll further up, so pulling
        // mid-list scrolls instead of refreshing.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A refresh always restarts at page 1, so showGoods replaces the list instead of appending
        // to it. A later page still on its way is cancelled, else its answer would be taken for
        // page 1.
        mVolleyUtils.cancelAll(CJDApi.getUrl("material/lists"));
        page = "1";
        end = false;
        loadGoods();
    }


    @Override
    public void showGoods(List<Goods> result) {
        dissmisWaitingDialog();
        // Cleared before the null check, so a late answer after the views are unbound still
        // unblocks paging but changes nothing on screen.
        loading = false;
        if (mMaterialStylePtrFrame != null) {
            mMaterialStylePtrFrame.refreshComplete();


            // Page 1 means a refresh or first load: the old rows go, and an empty answer swaps in
            // the no-data adapter and returns, so neither end nor the toast is set.
            if (StringUtils.equals(page, "1")) {
                goodsList.clear();
                if (CollectionUtils.isEmpty(result)) {
                    MyAdapterNoData adapterNoData = new MyAdapterNoData(mContext);
                    mListViewContent.setAdapter(adapterNoData);
                    return;
                }
                // Setting the adapter on each page-1 load also replaces a no-data adapter left by
                // an earlier empty answer.
                mListViewContent.setAdapter(adapter);
            }
            // An empty later page shows a toast and ends the paging until the next refresh; the
            // addAll below then adds nothing.
            if (CollectionUtils.isEmpty(result) && StringUtils.notEquals("1", page)) {
                end = true;
                CommonUtils.showShortToast(mContext, "到底了::");
            }

            goodsList.addAll(result);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String errorString) {
        dissmisWaitingDialog();
        // A failed later page is asked again by the next scroll, and a failed refresh closes the
        // header.
        loading = false;
        if (StringUtils.notEquals("1", page)) {
            // Steps the page back, e.g. a failed request for "3" leaves "2", so the next scroll to
            // the bottom asks for "3" again.
            page = "" + (Integer.valueOf(page) - 1);
        }
        if (mMaterialStylePtrFrame != null) {
            mMaterialStylePtrFrame.refreshComplete();
        }
        CommonUtils.showShortToast(mContext, errorString);
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        // Both values are strings, e.g. page=2 and perPage=10 for the second page of ten.
        params.put("page", page);
        params.put("perPage", perPage);
        return params;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", CJDApplication.getmUser().token);
        return headers;
    }

    private void loadGoods() {
        // loading is set before the request starts so a scroll event arriving meanwhile can't ask
        // for another page at the same time.
        loading = true;
        presenter.loadGoods();
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels pending list requests under the same URL key that onRefreshBegin cancels.
        mVolleyUtils.cancelAll(CJDApi.getUrl("material/lists"));
    }

    /**
     * Draws goodsList rows and, as the list's scroll listener, triggers the next page; it reads
     * and changes the activity's page, loading and end directly.
     */
    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

        final MarketActivity activity = MarketActivity.this;
        ViewHolder holder;

        class ViewHolder {
            @Bind(R.id.image_goods)
            ImageView mImageGoods;
            @Bind(R.id.txt_goods_name)
            TextView mTxtGoodsName;
            @Bind(R.id.txt_goods_desc)
            TextView mTxtGoodsDesc;
            @Bind(R.id.txt_original_price)
            TextView mTxtOriginalPrice;
            @Bind(R.id.txt_discount_price)
            TextView mTxtDiscountPrice;
            @Bind(R.id.txt_btn_commit)
            TextView mTxtBtnCommit;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (!CollectionUtils.isEmpty(goodsList)) {
                Goods item = goodsList.get(position);
                // Rows are recycled: a new row is inflated and tagged with its holder only when no
                // view is offered for reuse.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_market_goods, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Every field is set on each call, since a recycled row still shows the previous
                // item's values.
                mImageLoader.displayImage(item.img, holder.mImageGoods, new AnimateFirstDisplayListener());
                holder.mTxtGoodsName.setText(item.title);
                holder.mTxtGoodsDesc.setText(item.desc);
                holder.mTxtOriginalPrice.setText(getString(R.string.yuan)+" " + item.original_price + "");
                holder.mTxtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mTxtDiscountPrice.setText(getString(R.string.yuan)+" "+item.price + "");

                // A new listener per bind ties the button to this row's current item, not to the
                // item the recycled row showed before.
                holder.mTxtBtnCommit.setOnClickListener(new GoodsItemClickListener(this, item));
            }
            return convertView;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Fires when scrolling stops with the last row in view and neither loading nor end
            // holds, e.g. with 10 rows the last visible position 9 equals count-1, so page "1"
            // becomes "2".
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !loading && !end) {
                LogUtils.e(TAG, "到底了");
                page = "" + (Integer.valueOf(page) + 1);
                loadGoods();
            }
        }

        private int firstVisibleItem;

        private int lastVisibleItem;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            // Stored as one past the last visible position, e.g. first 3 with 5 visible gives 8.
            this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        }
    }
}
