/*
 * Click handler for one market list item that opens GoodPayAffirmActivity with that item's goods.
 */
package com.mirilin.chu.marker.activity;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.marker.model.Goods;

class GoodsItemClickListener implements View.OnClickListener {

  final Goods goods;
  final MarketActivity.MyAdapter myAdapter;

  GoodsItemClickListener(MarketActivity.MyAdapter myAdapter, Goods goods) {
    this.myAdapter = myAdapter;
    this.goods = goods;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(myAdapter.activity.mContext, GoodPayAffirmActivity.class);
    // The goods object rides in the intent under the key "goods" and is fixed per listener.
    intent.putExtra("goods", goods);
    myAdapter.activity.startActivity(intent);
  }
}
