/*
 * Contract for the goods-list screen used by MarketPresenter: request parameters and headers, with
 * goods or error display methods.
 */
package com.mirilin.chu.marker.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.marker.model.Goods;

import java.util.List;
import java.util.Map;

public interface MarketView extends BaseView {
    Map<String, String> getRequestParams();

    void showGoods(List<Goods> goodses);

    void showError(String msg);

    Map<String, String> getRequestHeaders();
}
