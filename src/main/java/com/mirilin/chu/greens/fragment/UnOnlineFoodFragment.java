/*
 * Shows the user's foods that are not on sale in a pull-to-refresh list and lets each one be put
 * on sale. FoodPresenter is given this fragment as its view: getListParams and getListExtras
 * describe a list request, and showFoods or showError end it by clearing loading. A pull, the tab
 * becoming visible, an ACTION_REFRESH broadcast and a scroll to the bottom all lead to loadFoods
 * once the page string is set. The page and loading fields are shared by the adapter's scroll
 * listener and these callbacks. Putting a food on sale uses getFoodParams and onFoodUpdateSuccess,
 * which reloads this list and broadcasts a refresh to the online-food fragment.
 */
package com.mirilin.chu.greens.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.mirilin.chu.common.adapter.MyAdapterNoData;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseFragment;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.listeners.AnimateFirstDisplayListener;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.common.utils.LogUtils;
import com.mirilin.chu.greens.model.Food;
import com.mirilin.chu.greens.presenter.FoodPresenter;
import com.mirilin.chu.greens.views.OnlineFoodView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.StringUtils;

/**
 * 当前页面显示未上架商品
 */
public class UnOnlineFoodFragment extends BaseFragment implements OnlineFoodView, PtrHandler {
    /**
     * Log tag for the end-of-list message.
     */
    private static final String TAG = "UnOnlineFoodFragment";
    /**
     * UnOnlineFoodReceiver answers this action with an auto refresh; it is public, so senders
     * outside this class can name it.
     */
    public static final String ACTION_REFRESH = "com.mirilin.chu.greens.fragment.UnOnlineFoodFragment.Refresh";
    /**
     * Last value passed to setUserVisibleHint; onViewCreated reads it to decide whether a new view
     * loads straight away.
     */
    public boolean userVisible;
    @Bind(R.id.list_view_content)
    ListView mListViewContent;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;
    /**
     * Null until onCreateView runs, which setUserVisibleHint checks for.
     */
    FoodPresenter presenter;
    MyAdapter adapter;
    /**
     * Rows the adapter shows; a page "1" result replaces them and later pages append.
     */
    List<Food> foods = new ArrayList<>();
    /**
     * Kept as a string and put straight into the request params; arithmetic goes through
     * Integer.valueOf, e.g. "2" plus one gives "3".
     */
    String page = "1";
    /**
     * Page size sent with every list request.
     */
    String perPage = "10";
    /**
     * True from a list request until its answer, so scrolling asks for no further page meanwhile.
     */
    boolean loading;
    /**
     * Food whose id getFoodParams sends; it must be non-null whenever that runs, or reading
     * food.id throws.
     */
    Food food;
    /**
     * Current registration on the host activity, kept so it can be unregistered.
     */
    BroadcastReceiver refreshReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unonline_food, null);
        // Fills mListViewContent and mMaterialStylePtrFrame, which the header setup and adapter
        // wiring below need.
        ButterKnife.bind(this, view);
        CommonUtils.createMyHeader(mMaterialStylePtrFrame, getActivity(), this);
        // Registered on the hosting activity here and unregistered in onDestroy; the receiver
        // refreshes only while the frame is bound. A view made again replaces the earlier one's.
        if (refreshReceiver != null)
            getActivity().unregisterReceiver(refreshReceiver);
        refreshReceiver = new UnOnlineFoodReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH);
        getActivity().registerReceiver(refreshReceiver, filter);

        CommonUtils.createMyHeader(mMaterialStylePtrFrame, getActivity(), this);
        // A new adapter for each view; the same object also acts as the scroll listener that
        // drives paging.
        adapter = new MyAdapter();
        mListViewContent.setAdapter(adapter);

        mListViewContent.setOnScrollListener(adapter);
        // Built from the inherited mVolleyUtils and rebuilt with each new view.
        presenter = new FoodPresenter(this, mVolleyUtils);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the tab was already visible before the view existed, this starts the first load 100
        // ms after the view is created.
        if (userVisible)
            mMaterialStylePtrFrame.postDelayed(new UnOnlineRefreshRunnable(this), 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the binder; the frame null checks in other methods rely on
        // this.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The hint can arrive before onCreateView, hence the presenter check, or after
        // onDestroyView, hence the frame check. It refreshes only when the list is empty, so
        // returning to a loaded tab keeps its rows.
        if (isVisibleToUser && presenter != null && mMaterialStylePtrFrame != null && CollectionUtils.isEmpty(foods))
            mMaterialStylePtrFrame.autoRefresh();
    }

    /**
     * Every list request passes through here, so loading is set before the presenter starts;
     * showFoods, showError and onDestroyByVolley clear it.
     */
    private void loadFoods() {
        loading = true;
        presenter.loadFoods();
    }

    @Override
    public void showError(String message) {
        // Ends the request: loading drops so scrolling can ask for a page again, and the pull
        // header closes if the view still exists.
        dissmisWaitingDialog();
        loading = false;
        if (mMaterialStylePtrFrame != null) mMaterialStylePtrFrame.refreshComplete();
        CommonUtils.showShortToast(getActivity(), message);
    }

    @Override
    public Map<String, String> getListParams() {
        Map<String, String> params = new HashMap<>();
        // getmUser() must return a user here, or reading tele throws.
        params.put("tele", CJDApplication.getmUser().tele);
        // online "0" asks for foods that are not on sale; page is whatever the field holds, e.g.
        // "2" after one scroll to the end.
        params.put("online", "0");
        params.put("page", page);
        params.put("perPage", perPage);
        return params;
    }

    @Override
    public Map<String, String> getListExtras() {
        Map<String, String> extras = new HashMap<>();
        // The token travels in the extras rather than in the list params.
        extras.put("token", CJDApplication.getmUser().token);
        return extras;
    }

    /**
     * Page "1" replaces the rows, and an empty first page swaps in the no-data adapter. Later
     * pages append, and an empty later page toasts that the end was reached and takes page back.
     */
    @Override
    public void showFoods(List<Food> foods) {
        dissmisWaitingDialog();
        loading = false;
        // A reply that arrives after the view is gone stops here and leaves foods unchanged.
        if (mMaterialStylePtrFrame == null) return;
        mMaterialStylePtrFrame.refreshComplete();
        if (StringUtils.equals(page, "1")) {
            this.foods.clear();
            if (CollectionUtils.isEmpty(foods)) {
                MyAdapterNoData adapterNoData = new MyAdapterNoData(getActivity());
                mListViewContent.setAdapter(adapterNoData);
                return;
            } else {
                // Puts the list adapter back in case an earlier empty first page had swapped in
                // the no-data adapter.
                mListViewContent.setAdapter(adapter);
            }
        }
        // If page "3" comes back empty, the toast shows and page goes back to "2", so the next
        // scroll to the end asks for "3" again.
        if (CollectionUtils.isEmpty(foods) && StringUtils.notEquals(page, "1")) {
            CommonUtils.showShortToast(getActivity(), "到底了::");
            page = "" + (Integer.valueOf(page) - 1);
        }
        this.foods.addAll(foods);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public List<Food> getSelectedFoods() {
        return null;
    }

    @Override
    public void onBatchUpdateSuccess(Food food) {

    }

    @Override
    public Map<String, String> getFoodParams() {
        // online "1" puts the food on sale, and id says which food.
        Map<String, String> params = new HashMap<>();
        params.put("online", "1");
        params.put("id", food.id);
        return params;
    }

    @Override
    public void onFoodUpdateSuccess(Food food) {
        // The food now on sale leaves this list, so page 1 is reloaded and the online-food
        // fragment gets the action its OnlineFoodReceiver refreshes on.
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), "设置成功");
        page = "1";
        loadFoods();
        Intent intent = new Intent();
        intent.setAction("com.mirilin.chu.greens.fragment.OnlineFoodFragment.Refresh");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Lets a pull start only when the list content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull always restarts from page "1", which showFoods treats as a replacement.
        page = "1";
        loadFoods();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels this screen's list and update requests by URL, and clears loading so a later
        // view can page again.
        mVolleyUtils.cancelAll(CJDApi.getUrl("item/lists"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("item/update"));
        loading = false;
    }


    /**
     * Row adapter over the fragment's foods list that also triggers paging; getCount reads foods
     * directly, so any change to foods needs notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
        private int firstVisibleItem;
        private int lastVisibleItem;
        private boolean hasScrolled; //是否开始滚动
        /**
         * Holder of the row most recently built in getView; it is one shared field, overwritten
         * for each row.
         */
        FoodItemViewHold holder;
        // outer fragment, used by the item click listeners
        final UnOnlineFoodFragment fragment = UnOnlineFoodFragment.this;

        @Override
        public int getCount() {
            return foods.size();
        }

        @Override
        public Object getItem(int position) {
            return foods.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when the rows reload.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (CollectionUtils.isEmpty(foods))
                return convertView;
            final Food food = foods.get(position);
            // Inflates and binds only for a new row; a recycled row reuses the holder stored in
            // its tag.
            if (null == convertView) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_unonline_food, null);
                holder = new FoodItemViewHold(convertView);
                convertView.setTag(holder);
            } else {
                holder = (FoodItemViewHold) convertView.getTag();
            }
            // 当前的图片url
            String currentImgUrl = food.img;
            // 加载图片
            mImageLoader.displayImage(currentImgUrl, holder.mImageFood, new AnimateFirstDisplayListener());
            holder.mTxtFoodName.setText(food.title);
            // The corner label shows only when is_hots is "1".
            if (StringUtils.equals(food.is_hots, "1")) {
                holder.mTxtCorner.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtCorner.setVisibility(View.GONE);
            }
            // Any status other than "1" hides the on-sale button and shows the review label: "0"
            // and unknown values get the default text, and "2" gets the other one.
            if (StringUtils.notEquals(food.status, "1")) {
                holder.mLnSoldOut.setVisibility(View.GONE);
                holder.mLnNotPass.setVisibility(View.VISIBLE);
                TextView txt = (TextView) holder.mLnNotPass.getChildAt(0);
                String status = "未审核";
                if (StringUtils.equals(food.status, "0")) {
                    status = "未审核";
                } else if (StringUtils.equals(food.status, "2")) {
                    status = "未通过";

                }
                txt.setText(status);
            } else {
                holder.mLnSoldOut.setVisibility(View.VISIBLE);
                holder.mLnNotPass.setVisibility(View.GONE);
            }
            // New listeners on each bind, so a recycled row always acts on the food now at its
            // position.
            holder.mLnSoldOut.setOnClickListener(new OnShelfClickListener(this, food));
            holder.mLnModify.setOnClickListener(new FoodItemClickListener(this, food));

            // Stock and price are printed as given, e.g. stock_perday 5 shows as 5 portions in
            // stock.
            holder.mTxtFoodDesc.setText("当前库存" + food.stock_perday + "份");
            holder.mTxtFoodPrice.setText(food.price + "元/份");

            return convertView;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Paging fires only when scrolling comes to rest with the last row visible and no
            // request running; view.getCount() - 1 is the last row's position, and page "1"
            // becomes "2".
            if (scrollState == SCROLL_STATE_IDLE) {
                if (!loading && view.getLastVisiblePosition() == view.getCount() - 1) {
                    LogUtils.e(TAG, "到底了");
                    page = "" + (Integer.valueOf(page) + 1);
                    loadFoods();
                }
                hasScrolled = true;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        }

        /**
         * View references for one row, bound once from the inflated item layout.
         */
        class FoodItemViewHold {
            @Bind(R.id.image_goods)
            ImageView mImageFood;
            @Bind(R.id.txt_corner)
            TextView mTxtCorner;
            @Bind(R.id.txt_food_name)
            TextView mTxtFoodName;
            @Bind(R.id.txt_food_desc)
            TextView mTxtFoodDesc;
            @Bind(R.id.txt_food_price)
            TextView mTxtFoodPrice;
            @Bind(R.id.ln_modify)
            LinearLayout mLnModify;
            @Bind(R.id.ln_sold_out)
            LinearLayout mLnSoldOut;
            @Bind(R.id.ln_not_pass)
            LinearLayout mLnNotPass;

            FoodItemViewHold(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
