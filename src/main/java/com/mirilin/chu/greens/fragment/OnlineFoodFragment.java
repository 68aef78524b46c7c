/*
 * Shows the current user's online foods (online=1, status=1) as a paged pull-to-refresh list and
 * lets the user mark some as hots. Page 1 is requested by a pull, by the visibility hint when
 * nothing is loaded, and after a food update; stopping a scroll on the last row requests the next
 * page. FoodPresenter answers through showFoods or showError, both clearing the loading flag that
 * blocks paging. The foods list is shared by the adapter and the selection code, and selectedFoods
 * is kept in step with each food's is_hots flag.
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
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.adapter.MyAdapterNoData;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseFragment;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.listeners.AnimateFirstDisplayListener;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.common.utils.LogUtils;
import com.mirilin.chu.greens.activity.EditFoodActivity;
import com.mirilin.chu.greens.model.Food;
import com.mirilin.chu.greens.presenter.FoodPresenter;
import com.mirilin.chu.greens.presenter.SetHotSPresenter;
import com.mirilin.chu.greens.views.OnlineFoodView;
import com.mirilin.chu.greens.views.SetHotsView;
import com.flyco.dialog.widget.NormalDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.ImageOperUtil;
import zyc.com.comodule.utils.StringUtils;

public class OnlineFoodFragment extends BaseFragment implements OnlineFoodView, SetHotsView, PtrHandler {
    /**
     * Broadcasts with this action go to OnlineFoodReceiver, which is registered in onCreateView and
     * unregistered in onDestroy.
     */
    public static final String REFRESH_ACTION = "com.mirilin.chu.greens.fragment.OnlineFoodFragment.Refresh";
    private static final String TAG = "OnlineFoodFragment";
    @Bind(R.id.list_view_content)
    ListView        mListViewContent;
    @Bind(R.id.txt_set_specialty_food)
    TextView        mTxtSetSpecialtyFood;
    @Bind(R.id.txt_add_new_food)
    TextView        mTxtAddNewFood;
    @Bind(R.id.ln_btn_container)
    LinearLayout    mLnBtnContainer;
    @Bind(R.id.txt_save)
    TextView        mTxtSave;
    @Bind(R.id.ln_save)
    LinearLayout    mLnSave;
    FoodPresenter foodPresenter;
    SetHotSPresenter setHotsPresenter;
    /**
     * True while rows show the selection icon instead of the modify and sold-out buttons; flipped
     * by toggleEditMode and set false after a successful hots or batch update.
     */
    boolean editMode;
    MyAdapter adapter;
    /**
     * Supplies the id for getFoodParams, so it must be non-null by the time a food update request
     * reads those params.
     */
    Food     selectedFood;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout  mMaterialStylePtrFrame;
    BroadcastReceiver refreshReceiver;
    /**
     * 当前显示的数据来源
     */
    List<Food> foods        = new ArrayList<>();
    /**
     * Page numbers are kept as strings because they go straight into getListParams; page "1" makes
     * showFoods replace the list instead of appending to it.
     */
    String     page         = "1";
    String     perPage      = "10";
    /**
     * True from a list request until its answer, so scrolling asks for no further page meanwhile.
     */
    boolean    loading;
    /**
     * Foods currently marked as hots; getHotParams sends their ids. resetSelection refills it from
     * the is_hots flags of the loaded foods.
     */
    List<Food> selectedFoods = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied against a
        // container.
        View view = inflater.inflate(R.layout.fragment_online_food, null);
        ButterKnife.bind(this, view);
        // This registration is paired with unregisterReceiver in onDestroy. A view made again
        // replaces the receiver registered with the earlier one.
        if (refreshReceiver != null)
            getActivity().unregisterReceiver(refreshReceiver);
        refreshReceiver = new OnlineFoodReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REFRESH_ACTION);
        getActivity().registerReceiver(refreshReceiver, intentFilter);

        CommonUtils.createMyHeader(mMaterialStylePtrFrame, getActivity(), this);
        adapter = new MyAdapter();
        mListViewContent.setAdapter(adapter);
        // The adapter is also the scroll listener, which is how stopping on the last row requests
        // the next page.
        mListViewContent.setOnScrollListener(adapter);
        foodPresenter = new FoodPresenter(this, mVolleyUtils);
        setHotsPresenter = new SetHotSPresenter(this);
        // The button bar stays hidden until showFoods gets a list answer and shows it.
        mLnBtnContainer.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the hint arrived before onCreateView, setUserVisibleHint found no presenter and
        // started nothing, so for a tab already visible this path posts the runnable onto the
        // refresh frame 100 ms later.
        if (isVisibleToUser) {
            mMaterialStylePtrFrame.postDelayed(new OnlineRefreshRunnable(this), 100);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The hint can arrive before onCreateView, so a null presenter means no view yet, and after
        // onDestroyView, which unbinds the frame. An empty list is required so that switching back
        // to this tab does not reload data already shown.
        if (isVisibleToUser && foodPresenter != null && mMaterialStylePtrFrame != null && CollectionUtils.isEmpty(foods)) {
            mMaterialStylePtrFrame.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void loadFoods() {
        // Cleared again by showFoods, showError (also reached through showToast) and
        // onDestroyByVolley.
        loading = true;
        foodPresenter.loadFoods();
    }

    @Override
    public void showError(String message) {
        dissmisWaitingDialog();
        loading = false;
        // The frame is null once the view is unbound, so an answer arriving after that only closes
        // the dialog and shows the toast.
        if (mMaterialStylePtrFrame != null) mMaterialStylePtrFrame.refreshComplete();
        CommonUtils.showShortToast(getActivity(), message);
    }

    @OnClick(R.id.txt_set_specialty_food)
    public void mTxtSetSpecialtyFoodOnclick() {
        toggleEditMode();
    }

    private void toggleEditMode() {
        editMode = !editMode;
        // Edit mode swaps the save bar in for the button bar; leaving it shows the button bar
        // again.
        mLnSave.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mLnBtnContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        if (adapter != null) {
            // Rebuilding the selection and redrawing lets every row switch between the selection
            // icon and its normal buttons.
            resetSelection();
        }
    }

    @OnClick(R.id.txt_add_new_food)
    public void mTxtAddNewFoodOnclick() {
        startActivity(new Intent(getActivity(), EditFoodActivity.class));
    }

    @OnClick(R.id.txt_save)
    public void mTxtSaveOnclick() {
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.content("设置拿手菜需要通过审核才能正式上架?")
                .btnText("取消", "确认")
                .show(R.style.myDialogAnim);
        // Both dialog listeners are given the fragment and the dialog; no hots request is sent
        // from this method itself.
        dialog.setOnBtnClickL(new CancelDialogListener(this, dialog), new ConfirmSetHotsListener(this, dialog));
    }

    @Override
    public Map<String, String> getListParams() {
        Map<String, String> map = new HashMap<>();
        map.put("tele", CJDApplication.getmUser().tele);
        map.put("online", "1");
        map.put("status", "1");
        // page is the counter moved by onRefreshBegin, the scroll listener and showFoods.
        map.put("page", page);
        map.put("perPage", perPage);
        return map;
    }

    @Override
    public Map<String, String> getListExtras() {
        Map<String, String> map = new HashMap<>();
        map.put("token", CJDApplication.getmUser().token);
        return map;
    }

    @Override
    public void showFoods(List<Food> datas) {
        dissmisWaitingDialog();
        loading = false;
        if (mMaterialStylePtrFrame != null) {
            // Re-shown on every answer because onCreateView hides the bar; in edit mode the save
            // bar keeps its place.
            mLnBtnContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
            mMaterialStylePtrFrame.refreshComplete();
            if (StringUtils.equals(page, "1")) {
                foods.clear();
                if (!CollectionUtils.isEmpty(datas)) {
                    // Page 1 with data restores this adapter, since an earlier empty answer may
                    // have swapped in the no-data adapter.
                    mListViewContent.setAdapter(adapter);
                } else {
                    MyAdapterNoData adapterNoData = new MyAdapterNoData(getActivity());
                    // An empty first page leaves foods empty and shows the no-data adapter;
                    // returning skips the selection reset, and because foods stays empty the
                    // visibility hint can auto-refresh again.
                    mListViewContent.setAdapter(adapterNoData);
                    return;
                }
            }
            if (CollectionUtils.isEmpty(datas) && StringUtils.notEquals(page, "1")) {
                CommonUtils.showShortToast(getActivity(), "到底了::");
                // An empty later page undoes the increment made by the scroll listener: page "3"
                // with no rows goes back to "2", so the next stop at the bottom asks for "3"
                // again.
                page = "" + (Integer.valueOf(page) - 1);
            }
            this.foods.addAll(datas);
            // Clearing and refilling rebuilds selectedFoods from the is_hots flags of the loaded
            // foods.
            if (adapter != null) {
                resetSelection();
            }
        }
    }

    /**
     * Refills selectedFoods from all loaded foods, not only the rows getView happens to draw.
     */
    private void resetSelection() {
        selectedFoods.clear();
        for (Food food : foods) {
            if (StringUtils.equals(food.is_hots, "1")) {
                selectedFoods.add(food);
            }
        }
        // Redraws rows so corner marks and selection icons follow the rebuilt list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<Food> getSelectedFoods() {
        // Returns the live list, not a copy, so a caller sees later toggles and resets.
        return selectedFoods;
    }

    @Override
    public void onBatchUpdateSuccess(Food food) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), "设置成功");
        // is_hots flags changed by the row toggles are kept, so resetSelection rebuilds
        // selectedFoods from those local flags without reloading the list.
        editMode = false;
        mLnSave.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mLnBtnContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        if (adapter != null) {
            resetSelection();
        }
    }

    @Override
    public Map<String, String> getFoodParams() {
        Map<String, String> map = new HashMap<>();
        map.put("online", "0");
        // Asks to set this food offline (online "0"); onFoodUpdateSuccess then reloads page 1.
        map.put("id", selectedFood.id);
        return map;
    }

    @Override
    public void onFoodUpdateSuccess(Food food) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), "设置成功");
        page = "1";
        // Page 1 is reloaded because the updated food no longer fits the online=1 filter of
        // getListParams.
        loadFoods();
        Intent intent = new Intent();
        // The broadcast carries another fragment's refresh action string, so any receiver
        // registered for that action is notified as well.
        intent.setAction("com.mirilin.chu.greens.fragment.UnOnlineFoodFragment.Refresh");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Delegates to the library's default test, which allows a pull only when the content view
        // cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull always restarts at page 1, so showFoods clears the list before adding the answer.
        page = "1";
        loadFoods();
    }

    @Override
    public Map<String, String> getHotParams() {
        Map<String, String> map = new HashMap<>();
        int size = selectedFoods.size();
        String ids = "";
        // Joins ids with commas and no trailing comma: selected foods with ids 5, 8 and 9 give
        // "5,8,9".
        for (int i = 0; i < size; i++) {
            Food food = selectedFoods.get(i);
            ids = ids + food.id;
            if (size - 1 != i) {
                ids = ids + ",";
            }
        }
        map.put("id", ids);
        return map;
    }

    @Override
    public void showToast(String message) {
        // Routed through showError so it also clears loading and ends the refresh header.
        showError(message);
    }

    @Override
    public Map<String, String> getHotExtras() {
        // Hots requests carry the same token map as list requests.
        return getListExtras();
    }

    @Override
    public void onSetHotsSuccess(Food food) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(getActivity(), "设置成功");
        // Same end state as onBatchUpdateSuccess: edit mode off, bars swapped back, selection
        // rebuilt from the local is_hots flags.
        editMode = false;
        mLnSave.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mLnBtnContainer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        if (adapter != null) {
            resetSelection();
        }
    }

    /**
     * Serves rows straight from the fragment's foods list and doubles as its scroll listener for
     * paging; it reads and writes editMode, selectedFoods, page and loading of the outer fragment.
     */
    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
        /**
         * Holds whichever row was bound last; getView reassigns it before each use, so it is not
         * tied to any one row.
         */
        FoodItemViewHold holder;
        // outer fragment, used by the item click listeners
        final OnlineFoodFragment fragment = OnlineFoodFragment.this;
        private int     firstVisibleItem;
        private int     lastVisibleItem;
        private boolean scrolled = false;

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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (!CollectionUtils.isEmpty(foods)) {
                final Food food = foods.get(position);
                if (convertView == null) {
                    // New rows get a holder bound by ButterKnife and stored as the tag; recycled
                    // rows reuse the tag's holder.
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_online_food, null);
                    holder = new FoodItemViewHold(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (FoodItemViewHold) convertView.getTag();
                }

                String uri = food.img;
                // The image is requested on every draw, since a recycled view can still show
                // another food's image.
                mImageLoader.displayImage(uri, holder.mImageFood, new AnimateFirstDisplayListener());
                holder.mTxtFoodName.setText(food.title);

                if (StringUtils.equals(food.is_hots, "1")) {
                    holder.mTxtCorner.setVisibility(View.VISIBLE);
                } else {
                    holder.mTxtCorner.setVisibility(View.GONE);
                }
                // Drawing a row also syncs selectedFoods with that food's flag and rewrites any
                // is_hots other than "1" to "0".
                applyHotState(holder.mImageSelected, food);


                if (editMode) {
                    holder.mLnModify.setVisibility(View.GONE);
                    holder.mLnSoldOut.setVisibility(View.GONE);
                    holder.mLnSelected.setVisibility(View.VISIBLE);
                } else {
                    holder.mLnModify.setVisibility(View.VISIBLE);
                    holder.mLnSoldOut.setVisibility(View.VISIBLE);
                    holder.mLnSelected.setVisibility(View.GONE);
                }

                // Listeners are made anew on each draw so a recycled row's buttons act on the food
                // now shown, not the one it showed before.
                holder.mImageSelected.setOnClickListener(new SetHotFoodClickListener(this, food));

                holder.mLnSoldOut.setOnClickListener(new OffShelfClickListener(this, food));
                holder.mLnModify.setOnClickListener(new EditFoodClickListener(this, food));
                holder.mTxtFoodDesc.setText("当前库存" + food.stock_perday + "份");
                holder.mTxtFoodPrice.setText(food.price + "元/份");
            }
            return convertView;
        }

        /**
         * Flips the food's hots flag: a food not at "1" becomes "1" and joins selectedFoods, one
         * at "1" becomes "0" and leaves it; the background of v follows.
         */
        final void toggleHotState(View v, Food food) {
            if (!StringUtils.equals(food.is_hots, "1")) {
                food.is_hots = "1";
                if (!selectedFoods.contains(food)) {
                    selectedFoods.add(food);
                }
                v.setBackgroundDrawable(ImageOperUtil.readResImgAndOptions(getActivity(), R.mipmap.selected_status));
            } else {
                food.is_hots = "0";
                if (selectedFoods.contains(food)) {
                    selectedFoods.remove(food);
                }
                v.setBackgroundDrawable(ImageOperUtil.readResImgAndOptions(getActivity(), R.mipmap.unselected_status));
            }
        }

        /**
         * Same branches as toggleHotState but without flipping: keeps "1", turns any other value
         * into "0", and brings selectedFoods and the icon in line.
         */
        private void applyHotState(View v, Food food) {
            if (StringUtils.equals(food.is_hots, "1")) {
                food.is_hots = "1";
                if (!selectedFoods.contains(food)) {
                    selectedFoods.add(food);
                }
                v.setBackgroundDrawable(ImageOperUtil.readResImgAndOptions(getActivity(), R.mipmap.selected_status));
            } else {
                food.is_hots = "0";
                if (selectedFoods.contains(food)) {
                    selectedFoods.remove(food);
                }
                v.setBackgroundDrawable(ImageOperUtil.readResImgAndOptions(getActivity(), R.mipmap.unselected_status));
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 判断滚动停止
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // 当前滚动到最后一行
                if (!loading && view.getLastVisiblePosition() == view.getCount() - 1) {
                    LogUtils.e(TAG, "到底了");
                    // Example: page "2" becomes "3". Each idle stop at the last row asks for one
                    // more page, unless a list request is still waiting for its answer.
                    page = (Integer.valueOf(page) + 1) + "";
                    loadFoods();
                }
                scrolled = true;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;
            this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        }

        class FoodItemViewHold {
            @Bind(R.id.image_goods)
            ImageView    mImageFood;
            @Bind(R.id.txt_food_name)
            TextView     mTxtFoodName;
            @Bind(R.id.txt_food_desc)
            TextView     mTxtFoodDesc;
            @Bind(R.id.txt_food_price)
            TextView     mTxtFoodPrice;
            @Bind(R.id.txt_corner)
            TextView     mTxtCorner;
            @Bind(R.id.ln_modify)
            LinearLayout mLnModify;
            @Bind(R.id.ln_selected)
            LinearLayout mLnSelected;
            @Bind(R.id.image_selected)
            ImageView    mImageSelected;
            @Bind(R.id.ln_sold_out)
            LinearLayout mLnSoldOut;

            FoodItemViewHold(View view) {
                // Fills the nine fields through the holder's own binder class, which fails if any
                // id is missing from the row layout.
                ButterKnife.bind(this, view);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onDestroyByVolley() {
        // Passes the list and update URLs to cancelAll; loading is reset so paging is not left
        // blocked if no answer arrives.
        mVolleyUtils.cancelAll(CJDApi.getUrl("item/lists"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("item/update"));
        loading = false;
    }
}
