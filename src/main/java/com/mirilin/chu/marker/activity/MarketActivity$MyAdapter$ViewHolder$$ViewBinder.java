/*
 * Binds the six views of one goods row to a MarketActivity list ViewHolder; the ViewHolder
 * constructor triggers it through ButterKnife.bind once per inflated row, and unbind clears the
 * same six fields.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirilin.chu.R;

public class MarketActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.mirilin.chu.marker.activity.MarketActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Unlike the activity binders there is no base binder to call, because the target is a plain
     * holder object.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup searches the row view passed as source; a missing id or a view of the wrong
        // type throws with the quoted field description, so the row layout must keep all six ids.
        view = finder.findRequiredView(source, R.id.image_goods, "field 'mImageGoods'");
        target.mImageGoods = finder.castView(view, R.id.image_goods, "field 'mImageGoods'");
        view = finder.findRequiredView(source, R.id.txt_goods_name, "field 'mTxtGoodsName'");
        target.mTxtGoodsName = finder.castView(view, R.id.txt_goods_name, "field 'mTxtGoodsName'");
        view = finder.findRequiredView(source, R.id.txt_goods_desc, "field 'mTxtGoodsDesc'");
        target.mTxtGoodsDesc = finder.castView(view, R.id.txt_goods_desc, "field 'mTxtGoodsDesc'");
        view = finder.findRequiredView(source, R.id.txt_original_price, "field 'mTxtOriginalPrice'");
        target.mTxtOriginalPrice = finder.castView(view, R.id.txt_original_price, "field 'mTxtOriginalPrice'");
        view = finder.findRequiredView(source, R.id.txt_discount_price, "field 'mTxtDiscountPrice'");
        target.mTxtDiscountPrice = finder.castView(view, R.id.txt_discount_price, "field 'mTxtDiscountPrice'");
        view = finder.findRequiredView(source, R.id.txt_btn_commit, "field 'mTxtBtnCommit'");
        target.mTxtBtnCommit = finder.castView(view, R.id.txt_btn_commit, "field 'mTxtBtnCommit'");
    }

    @Override public void unbind(T target) {
        target.mImageGoods = null;
        target.mTxtGoodsName = null;
        target.mTxtGoodsDesc = null;
        target.mTxtOriginalPrice = null;
        target.mTxtDiscountPrice = null;
        target.mTxtBtnCommit = null;
    }
}
