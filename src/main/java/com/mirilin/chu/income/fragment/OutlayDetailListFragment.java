/*
 * Shows a paged list of material order briefs with pull-to-refresh and load-more on scroll. A
 * pull, or the fragment becoming visible while the list is empty, reaches onRefreshBegin, which
 * resets paging and calls loadOrders. getParams and getHeaders expose the page number, page size,
 * user tele and token through the view interface. Results arrive through showMaterialOrderBriefs
 * and errors through showMessage, and both clear loading and close the pull header. Reaching the
 * last row while idle raises the page number and loads again. The fragment and its inner MyAdapter
 * share page, loading, end and materialOrders, and the adapter reads that list directly.
 */
package com.mirilin.chu.income.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.adapter.MyAdapterNoData;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseFragment;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.common.utils.LogUtils;
import com.mirilin.chu.income.model.MaterialOrderBrief;
import com.mirilin.chu.income.presenter.OutlayDetailListPresenter;
import com.mirilin.chu.income.views.OutlayDetailListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.DateUtils;
import zyc.com.comodule.utils.StringUtils;

public class OutlayDetailListFragment extends BaseFragment implements OutlayDetailListView, PtrHandler {

    private static final String TAG = "OutlayDetailListFragment";
    @Bind(R.id.list_view_content)
    ListView mListViewContent;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mMaterialStylePtrFrame;
    /**
     * Kept as a field because showMaterialOrderBriefs swaps the ListView between this adapter and
     * a no-data adapter and must be able to put this one back.
     */
    MyAdapter adapter;

    /**
     * page is a decimal string parsed and rebuilt at each step: "2" becomes "3" on a bottom
     * scroll, and goes back to "2" if that request fails. "1" marks a replacing load rather than
     * an append. perPage is sent unchanged as the page size.
     */
    String page = "1";
    String perPage = "10";
    /**
     * loading holds while a list request is on its way, and end once a later page came back empty
     * (until the next pull). The scroll listener asks for the next page only when neither holds.
     */
    boolean loading = false;
    boolean end = false;

    OutlayDetailListPresenter presenter;

    /**
     * Backing list for MyAdapter: page 1 results replace its contents, and later pages are
     * appended.
     */
    List<MaterialOrderBrief> materialOrders = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outlay_detail_list, null);
        ButterKnife.bind(this, view);
        CommonUtils.createMyHeader(mMaterialStylePtrFrame, getActivity(), this);
        adapter = new MyAdapter();
        mListViewContent.setAdapter(adapter);
        // The same adapter object listens for scrolling, so load-more runs from its
        // onScrollStateChanged.
        mListViewContent.setOnScrollListener(adapter);
        // Created last, because setUserVisibleHint tests presenter for null to know whether the
        // views exist yet.
        presenter = new OutlayDetailListPresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the fragment is already visible when its view is made, the first load is started by
        // OutlayDetailRefresher 100 ms later instead of here. isVisibleToUser is the field set in
        // setUserVisibleHint.
        if (isVisibleToUser) {
            mMaterialStylePtrFrame.postDelayed(new OutlayDetailRefresher(this), 100);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // A hint can arrive before onCreateView, while presenter and the frame are still null,
            // so nothing runs then. A tab that already holds orders is not reloaded when it is
            // shown again.
            if (presenter != null && CollectionUtils.isEmpty(materialOrders))
                mMaterialStylePtrFrame.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void loadOrders() {
        // Set before the request so the scroll listener cannot start a second page while this one
        // is pending. page must already hold the number to ask for.
        loading = true;
        presenter.loadMaterialOrderBriefs();
    }

    @Override
    public void showMessage(String message) {
        dissmisWaitingDialog();
        // A failed later page is asked again by the next scroll, and a failed pull closes the header.
        loading = false;
        // Worked case: a failed page "3" puts page back to "2", and the next bottom scroll raises
        // it to "3" again. Page "1" is never lowered.
        if (StringUtils.notEquals(page, "1"))
            page = "" + (Integer.valueOf(page) - 1);
        if (mMaterialStylePtrFrame != null)
            mMaterialStylePtrFrame.refreshComplete();
        CommonUtils.showShortToast(getActivity(), message);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Requires a logged-in user: if getmUser() returned null this line would throw
        // NullPointerException, and the same holds for the token in getHeaders.
        params.put("tele", CJDApplication.getmUser().tele);
        params.put("online", "1");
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

    /**
     * Handles one page of results. For page 1 the list is emptied first. An empty page 1 switches
     * the list to the no-data adapter and stops there. A non-empty page 1 puts MyAdapter back in
     * case the no-data adapter was showing. An empty later page shows the end-of-list toast, and
     * no further page is asked for until the next pull.
     */
    @Override
    public void showMaterialOrderBriefs(List<MaterialOrderBrief> orderBriefs) {
        dissmisWaitingDialog();
        loading = false;
        // If the frame field is null the results are dropped, and the list is neither cleared nor
        // appended to.
        if (mMaterialStylePtrFrame != null) {
            mMaterialStylePtrFrame.refreshComplete();
            if (StringUtils.equals(page, "1")) {
                materialOrders.clear();
                if (CollectionUtils.isEmpty(orderBriefs)) {
                    MyAdapterNoData adapterNoData = new MyAdapterNoData(getActivity());
                    mListViewContent.setAdapter(adapterNoData);
                    // Returns before addAll, so the cleared list stays empty and MyAdapter stays
                    // detached until a non-empty page 1 arrives.
                    return;
                } else {
                    mListViewContent.setAdapter(adapter);
                }
            }
            if (CollectionUtils.isEmpty(orderBriefs) && StringUtils.notEquals(page, "1")) {
                // Unlike showMessage, this does not lower the page number, so page keeps the empty
                // page's number until a pull resets it.
                end = true;
                CommonUtils.showShortToast(getActivity(), "到底了::");
            }

            materialOrders.addAll(orderBriefs);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws rows straight from the fragment's materialOrders and also serves as the ListView's
     * scroll listener that drives load-more.
     */
    class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

        private int firstVisible;
        private int lastVisible;
        private boolean scrolled = false;

        @Override
        public int getCount() {
            return materialOrders.size();
        }

        @Override
        public Object getItem(int position) {
            return materialOrders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id names a row slot, not an order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // With an empty list nothing is bound, and convertView is returned as passed in.
            if (!CollectionUtils.isEmpty(materialOrders)) {
                final MaterialOrderBrief entity = materialOrders.get(position);
                ViewHolder holder;
                // Recycled rows carry their ViewHolder in the tag, so the four views are looked up
                // once per inflated row.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_outlay_detail_list, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // add_time must be in yyyy-MM-dd HH:mm:ss form, and only its yyyy-MM-dd part is
                // shown.
                holder.mTxtTime.setText(DateUtils.formatDatetoString(DateUtils.getDateFromString(entity.add_time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
                // The name view is always blanked, which also clears any text a recycled row might
                // still show.
                holder.mTxtName.setText("");

                // The label defaults to the processing text for codes the switch does not list.
                // status must not be null, since a switch on a null String throws
                // NullPointerException.
                String statusDesc = "交易处理中";
                int descColor = getResources().getColor(R.color.c_fe0000);
                int contentColor = getResources().getColor(R.color.c_999999);
                // Mapping: "0" shows awaiting payment, "1" and "2" show processing, and "3" shows
                // success. Both colours stay the same whatever the status.
                switch (entity.status) {
                    case "0":
                        statusDesc = "待付款";
                        break;
                    case "1":
                    case "2":
                        statusDesc = "交易处理中";
                        break;
                    case "3":
                        statusDesc = "交易成功";
                        break;
                }
                holder.mTxtAmount.setTextColor(descColor);
                // Outlay amounts get a leading "- ", so htotal "25.00" shows as "- 25.00".
                holder.mTxtAmount.setText("- " + entity.htotal);
                holder.mTxtDesc.setTextColor(contentColor);
                holder.mTxtDesc.setText(statusDesc);
            }
            return convertView;
        }

        /**
         * Holds one row's four text views, which ButterKnife binds from the inflated item view.
         */
        class ViewHolder {
            @Bind(R.id.txt_time)
            TextView mTxtTime;
            @Bind(R.id.txt_name)
            TextView mTxtName;
            @Bind(R.id.txt_amount)
            TextView mTxtAmount;
            @Bind(R.id.txt_desc)
            TextView mTxtDesc;

            ViewHolder(final View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // load the next page once scrolling stops at the last item
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !loading && !end) {
                LogUtils.e(TAG, "到底了");
                // Raised before loadOrders so getParams sends the new number; showMessage lowers
                // it again on failure.
                page = "" + (Integer.valueOf(page) + 1);
                loadOrders();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisible = firstVisibleItem;
            this.lastVisible = firstVisibleItem + visibleItemCount;
            scrolled = true;
        }
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Delegates to the library's default test for whether the content can be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * Pull-to-refresh restarts at page 1, which makes showMaterialOrderBriefs replace the list
     * instead of appending to it. A later page still on its way is cancelled, else its answer
     * would be taken for page 1.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mVolleyUtils.cancelAll(CJDApi.getUrl("materialOrder/briefLists"));
        page = "1";
        // Clearing end lets a list that ran out of pages load more again after the pull.
        end = false;
        loadOrders();
    }

    /**
     * Cancels pending requests queued under the material brief-list URL when the fragment is torn
     * down.
     */
    @Override
    protected void onDestroyByVolley() {
        mVolleyUtils.cancelAll(CJDApi.getUrl("materialOrder/briefLists"));
    }
}
