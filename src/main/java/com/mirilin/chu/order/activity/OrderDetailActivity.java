/*
 * Shows one order passed in through the intent and lets the user call the customer or accept the
 * order. onCreate reads the Order extra, fills the text views and hands the order's items to
 * MyAdapter. The affirm row passes the accept step to OrderDetailPresenter, whose replies come
 * back through showAcceptedOrder or showLongMessage.
 */
package com.mirilin.chu.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.customViews.NoSlideListView;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.order.fragment.TodayOrderListFragment;
import com.mirilin.chu.order.model.Order;
import com.mirilin.chu.order.presenter.OrderDetailPresenter;
import com.mirilin.chu.order.views.OrderDetailView;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.StringUtils;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView {
	/**
	 * Intent extra key under which callers put the Parcelable Order shown on this screen.
	 */
	public static final String EXTRA_ORDER="order";
	@Bind(R.id.txt_title_desc)
	TextView mTxtTitleDesc;
	@Bind(R.id.no_slide_list_view)
	NoSlideListView mNoSlideListView;
	@Bind(R.id.txt_freight)
	TextView mTxtFreight;
	@Bind(R.id.txt_total_amount)
	TextView mTxtTotalAmount;
	@Bind(R.id.txt_username)
	TextView mTxtUsername;
	@Bind(R.id.txt_phone)
	TextView mTxtPhone;
	@Bind(R.id.txt_delivery_time)
	TextView mTxtDeliveryTime;
	@Bind(R.id.txt_addresses)
	TextView mTxtAddresses;
	@Bind(R.id.txt_user_message)
	TextView mTxtUserMessage;
	@Bind(R.id.txt_order_time)
	TextView mTxtOrderTime;
	@Bind(R.id.txt_order_no)
	TextView mTxtOrderNo;
	@Bind(R.id.txt_affirm)
	TextView mTxtAffirm;
	@Bind(R.id.ln_affirm)
	LinearLayout mLnAffirm;

	Order order;
	OrderDetailPresenter presenter;
	MyAdapter adapter;
	/**
	 * Starts as an empty list so the adapter always has something to count. onCreate replaces it
	 * only with a non-empty item list.
	 */
	List<Order.ItemsEntity> items= new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		ButterKnife.bind(this);
		// The presenter calls back into getDetailHeaders and getAcceptParams, which read the order
		// field set just below.
		presenter= new OrderDetailPresenter(this,mVolleyUtils);
		order=getIntent().getParcelableExtra(EXTRA_ORDER);
		// With no order, the activity shows the prompt and finishes. The else branch keeps the
		// view setup from touching a null order.
		if(order==null){
			CommonUtils.showShortToast(this,mAppPrompt);
			finish();
		}else{
			// Only orders with status "1" keep the affirm row and its title. For any other status
			// both are hidden, although the title text below is still set.
			if(StringUtils.notEquals(order.status,"1")){
				mLnAffirm.setVisibility(View.GONE);
				mTxtTitleDesc.setVisibility(View.GONE);
			}

			mTxtTitleDesc.setText("新订单确认");
			mTxtUsername.setText(order.addr_name);
			// Amounts are shown as the yuan string, a space, then the raw value. For example, a
			// total of 25 displays as the yuan text followed by " 25".
			mTxtTotalAmount.setText(getString(R.string.yuan)+" "+order.total);
			mTxtFreight.setText(getString(R.string.yuan)+" "+order.express);
			mTxtPhone.setText(order.addr_tele);
			mTxtDeliveryTime.setText(order.times);
			mTxtAddresses.setText(order.addr_address);
			// An empty remark is shown as "无" instead of a blank line.
			mTxtUserMessage.setText(StringUtils.isEmpty(order.remark) ?"无":order.remark);
			mTxtOrderTime.setText(order.add_time);
			mTxtOrderNo.setText(order.orderid);
			List<Order.ItemsEntity> items = order.items;
			// When isNotEmpty rejects the order's list, the initial empty list stays in place, so
			// the adapter shows no rows.
			if (CollectionUtils.isNotEmpty(items)) {
				this.items=items;
			}
			adapter = new MyAdapter();
			mNoSlideListView.setAdapter(adapter);
		}
	}

	@Override
	protected void initToolbarTitle(String toolbarTitle) {
		// Ignores the passed title and always uses the fixed order-detail title.
		super.initToolbarTitle("订单详情");
	}

	@OnClick(R.id.txt_phone)
	public void mTxtPhoneOnclick() {
		// Asks for confirmation before dialing. The left button only dismisses the dialog; the
		// right one calls addr_tele and then dismisses.
		final NormalDialog dialog=new NormalDialog(this);
		dialog.title("确认拔打?")
				.content(order.addr_tele)
				.btnText("取消", "拔号")
				.show(R.style.myDialogAnim);
		dialog.setOnBtnClickL(
				new DismissDialogListener(this, dialog),
				new CallPhoneListener(this, dialog)
		);
	}

	@OnClick(R.id.ln_affirm)
	public void mLnAffirmOnclick() {
		// Both showAcceptedOrder and showLongMessage dismiss this dialog, so every reply path must
		// call one of them.
		showWaitingDialog();
		presenter.acceptOrder();
	}

	@Override
	public Map<String, String> getDetailHeaders() {
		Map<String, String> headers=new HashMap<>();
		// The token comes from the user object held by CJDApplication.
		headers.put("token", CJDApplication.getmUser().token);
		return headers;
	}

	@Override
	public Map<String, String> getAcceptParams() {
		Map<String, String> map = new HashMap<>();
		// The accept request identifies the order by its id field, not by orderid, which is only
		// displayed.
		map.put("id", order.id);
		return map;
	}

	@Override
	protected void onDestroyByVolley() {
		// Cancels pending work that mVolleyUtils has filed under the order/accept URL when the
		// activity is torn down.
		mVolleyUtils.cancelAll(CJDApi.getUrl("order/accept"));
	}

	@Override
	public void showAcceptedOrder(Order order) {
		dissmisWaitingDialog();
		//发送广播
		Intent intent=new Intent();
		// Sends TodayOrderListFragment.ACTION_REFRESH so any receivers of that action can reload,
		// then closes the screen.
		intent.setAction(TodayOrderListFragment.ACTION_REFRESH);
		sendBroadcast(intent);
		finish();
	}

	@Override
	public Map<String, String> getSendParams() {
		return null;
	}

	@Override
	public void showSendMessage(String message) {

	}

	@Override
	public void showSentOrder(Order order) {

	}

	@Override
	public void showLongMessage(String message) {
		dissmisWaitingDialog();
		// Ends the wait and shows the message as a long toast. Unlike acceptance, the screen stays
		// open, so the affirm row can be pressed again.
		CommonUtils.showLongToast(this,message);
	}

	/**
	 * Lists the order's food items from the outer items field. The field is read on every call, so
	 * the adapter reflects whatever onCreate stored there.
	 */
	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are reused. A new row is inflated, and its holder stored as the tag, only when
			// no recycled view is given; otherwise the holder from the tag is reused.
			if (convertView==null){
				convertView=getLayoutInflater().inflate(R.layout.item_food_order_detail,null);
				holder=new ViewHolder(convertView);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}

			Order.ItemsEntity item = items.get(position);
			holder.mTxtFoodName.setText(item.item_title);
			// The count gets the portion suffix, so num 2 shows as "2份". The price gets the same
			// yuan prefix as the totals.
			holder.mTxtFoodCount.setText(item.num+"份");
			holder.mTxtFoodPrice.setText(getString(R.string.yuan)+" "+item.price);
			return convertView;
		}

		class ViewHolder {
			@Bind(R.id.txt_food_name)
			TextView mTxtFoodName;
			@Bind(R.id.txt_food_count)
			TextView mTxtFoodCount;
			@Bind(R.id.txt_food_price)
			TextView mTxtFoodPrice;
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
}
