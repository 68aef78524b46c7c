/*
 * Shows the user's online order briefs as a paged list with pull-to-refresh. A pull resets to page
 * 1 and calls the presenter; stopping a scroll on the last row asks for the next page. getParams
 * and getHeaders supply page, perPage, the user's tele and the token, and the answer arrives in
 * showOrderBriefs or showMessage, which both clear loading and close the refresh header. A page-1
 * answer replaces the rows, or swaps in a no-data adapter when empty; later pages append, and an
 * empty later page sets end.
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
import com.mirilin.chu.income.model.OrderBrief;
import com.mirilin.chu.income.presenter.IncomeDetailListPresenter;
import com.mirilin.chu.income.views.IncomeDetailListView;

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

/**
 * 项目名：   chu
 * 包名：     com.mirilin.chu.income.fragment
 * 文件名：   IncomeDetailListFragment
 * 描述：     在线明细
 */

public class IncomeDetailListFragment extends BaseFragment implements IncomeDetailListView,PtrHandler {
	private static final String TAG = "IncomeDetailListFragment";
	/**
	 * Created last in onCreateView; setUserVisibleHint takes a non-null presenter to mean the
	 * views exist.
	 */
	IncomeDetailListPresenter presenter;
	@Bind(R.id.list_view_content)
	ListView mListViewContent;
	@Bind(R.id.material_style_ptr_frame)
	PtrFrameLayout mMaterialStylePtrFrame;

	MyAdapter adapter;
	/**
	 * Kept as text because it goes straight into the request params; Integer.valueOf parses it to
	 * step it up or back.
	 */
	String page = "1";
	/**
	 * Fixed page size sent as perPage.
	 */
	String perPage = "10";
	/**
	 * loading holds while a list request is on its way, and end once a later page came back empty
	 * (until the next pull). The scroll listener asks for the next page only when neither holds.
	 */
	boolean loading = false;
	boolean end = false;
	/**
	 * Backs MyAdapter; cleared only when a page-1 answer arrives, appended to for every other
	 * page.
	 */
	List<OrderBrief> orders = new ArrayList<>();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout_ attributes from XML are not applied
		// against container.
		View view = inflater.inflate(R.layout.fragment_income_detail_list, null);
		ButterKnife.bind(this, view);

		CommonUtils.createMyHeader(mMaterialStylePtrFrame, getActivity(), this);

		adapter = new MyAdapter();
		mListViewContent.setAdapter(adapter);
		// The same adapter also listens to scrolling, which drives loading of later pages.
		mListViewContent.setOnScrollListener(adapter);
		presenter = new IncomeDetailListPresenter(this);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// setUserVisibleHint can run before the view exists and then skips loading; in that case
		// the first refresh is posted from here, 100 ms later.
		if (isVisibleToUser) {
			mMaterialStylePtrFrame.postDelayed(new IncomeDetailRefresher(this), 100);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		this.isVisibleToUser = isVisibleToUser;

		// Loads only when visible, the views exist and nothing is loaded yet, so returning to a
		// filled tab does not reload it.
		if (isVisibleToUser && presenter != null && CollectionUtils.isEmpty(orders)) {
			mMaterialStylePtrFrame.autoRefresh();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	private void loadOrders() {
		// Set before the request so a scroll in the meantime cannot ask for another page.
		loading = true;
		presenter.loadOrderBriefs();
	}

	@Override
	public void showMessage(String msg) {
		dissmisWaitingDialog();
		// A failed later page is asked again by the next scroll, and a failed pull closes the header.
		loading = false;
		// E.g. a failed page 3 returns page to 2, and the next scroll to the end raises it to 3
		// again; page 1 stays 1.
		if (StringUtils.notEquals(page, "1")) {
			page = "" + (Integer.valueOf(page) - 1);
		}
		// The frame can be null once the views are unbound, so it is checked before use.
		if (mMaterialStylePtrFrame != null) {
			mMaterialStylePtrFrame.refreshComplete();
		}
		CommonUtils.showShortToast(getActivity(), msg);
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<>();
		// online is always 1; tele requires a logged-in user from CJDApplication.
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

	@Override
	public void showOrderBriefs(List<OrderBrief> data) {
		dissmisWaitingDialog();
		loading = false;
		// With no frame, nothing is updated, not even orders.
		if (mMaterialStylePtrFrame != null) {
			mMaterialStylePtrFrame.refreshComplete();

			// Only a page-1 answer clears the rows, so a pull replaces the list. An empty page 1
			// swaps in MyAdapterNoData and returns; a non-empty one puts MyAdapter back in case
			// the no-data adapter was set.
			if (StringUtils.equals(page, "1")) {
				orders.clear();
				if (CollectionUtils.isEmpty(data)) {
					MyAdapterNoData adapterNoData = new MyAdapterNoData(getActivity());
					mListViewContent.setAdapter(adapterNoData);
					return;
				} else {
					mListViewContent.setAdapter(adapter);
				}
			}

			// An empty later page means the end was reached: no further page is asked for until the
			// next pull.
			if (CollectionUtils.isEmpty(data) && StringUtils.notEquals(page, "1")) {
				end = true;
				CommonUtils.showShortToast(getActivity(), "到底了::");
			}
			// Later pages append, e.g. two pages of 10 give 20 rows.
			orders.addAll(data);
			if (adapter!=null){
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// Allows a pull only when the content cannot scroll further up, using the library's
		// default check.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Pull to refresh always restarts from page 1, so the list is cleared when the result
		// arrives. A later page still on its way is cancelled, else its answer would be taken
		// for page 1.
		mVolleyUtils.cancelAll(CJDApi.getUrl("order/briefLists"));
		page = "1";
		end = false;
		loadOrders();
	}

	class MyAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
		private boolean scrolled = false;
		private int lastVisibleItem;
		private int firstVisibleItem;

		@Override
		public int getCount() {
			// Row count follows orders directly, so notifyDataSetChanged after orders change is
			// enough.
			return orders.size();
		}

		@Override
		public Object getItem(int position) {
			return orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions serve as ids, so ids restart when the list is cleared.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (!CollectionUtils.isEmpty(orders)) {
				OrderBrief order = orders.get(position);
				ViewHolder holder;
				// Rows are inflated once and reused; the ViewHolder kept in the tag saves repeated
				// view lookups.
				if (convertView == null) {
					convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_income_detail_list, null);
					holder = new ViewHolder(convertView);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// add_time is parsed with the yyyy-MM-dd HH:mm:ss pattern and shown as date only.
				holder.mTxtTime.setText(DateUtils.formatDatetoString(DateUtils.getDateFromString(order.add_time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
				holder.mTxtName.setText(order.uname);

				String desc = "";
				int amountColor = getResources().getColor(R.color.c_ff9900);
				int descColor = getResources().getColor(R.color.c_ff9900);
				// Status 0, 1 to 3 and 4 to 7 map to three labels; only 4 to 7 turn the amount
				// green and the label grey. Any other status leaves the label empty in the default
				// c_ff9900 colors, which are set on every bind so recycled rows lose old colors.
				switch (order.status) {
					case "0":
						desc = "待付款";
						break;
					case "1":
					case "2":
					case "3":
						desc = "交易处理中";
						break;
					case "4":
					case "5":
					case "6":
					case "7":
						desc = "交易成功";
						amountColor = getResources().getColor(R.color.green);
						descColor = getResources().getColor(R.color.c_999999);
						break;
				}
				holder.mTxtAmount.setTextColor(amountColor);
				// Every row shows a plus sign before total.
				holder.mTxtAmount.setText("+ " + order.total);

				holder.mTxtDesc.setTextColor(descColor);
				holder.mTxtDesc.setText(desc);
			}
			return convertView;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// load the next page once scrolling stops on the last item
			if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !loading && !end) {
				LogUtils.e(TAG, "到底了");

				// Raised before the call so getParams sends the new number; showMessage lowers it
				// again on failure.
				page = "" + (Integer.valueOf(page) + 1);
				loadOrders();
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			this.firstVisibleItem = firstVisibleItem;
			this.lastVisibleItem = firstVisibleItem + visibleItemCount;
			scrolled = true;
		}

		class ViewHolder {
			@Bind(R.id.txt_time)
			TextView mTxtTime;
			@Bind(R.id.txt_name)
			TextView mTxtName;
			@Bind(R.id.txt_amount)
			TextView mTxtAmount;
			@Bind(R.id.txt_desc)
			TextView mTxtDesc;

			ViewHolder(View view) {
				// Fills the four row text views through the holder's binder.
				ButterKnife.bind(this, view);
			}
		}
	}

	@Override
	protected void onDestroyByVolley() {
		// Cancels pending requests to the order/briefLists URL, the same one onRefreshBegin
		// cancels.
		mVolleyUtils.cancelAll(CJDApi.getUrl("order/briefLists"));
	}
}
