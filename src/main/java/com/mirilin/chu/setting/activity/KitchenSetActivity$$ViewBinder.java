/*
 * Attaches KitchenSetActivity's fourteen view fields to its layout: two LinearLayouts, nine
 * TextViews and three ImageViews. bind lets the base binder handle the inherited fields first,
 * then finds each view by id and casts it into its field; unbind calls the base unbind and then
 * nulls the same fourteen fields.
 */
package com.mirilin.chu.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity$$ViewBinder;

public class KitchenSetActivity$$ViewBinder<T extends KitchenSetActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base binding comes first, so fields the activity inherits are set before its own.
        super.bind(finder, target, source);
        // One local view is reused for each lookup and its cast.
        View view;
        // Every lookup here is required: a layout without any of these ids makes bind throw, with
        // the quoted text naming the field.
        view = finder.findRequiredView(source, R.id.ln_base_info, "field 'mLnBaseInfo'");
        // castView converts to the field's declared type, here LinearLayout, and throws, naming
        // the field, when the view in the layout is of another type.
        target.mLnBaseInfo = finder.castView(view, R.id.ln_base_info, "field 'mLnBaseInfo'");
        view = finder.findRequiredView(source, R.id.txt_kitchen_name, "field 'mTxtKitchenName'");
        target.mTxtKitchenName = finder.castView(view, R.id.txt_kitchen_name, "field 'mTxtKitchenName'");
        view = finder.findRequiredView(source, R.id.txt_city_area, "field 'mTxtCityArea'");
        target.mTxtCityArea = finder.castView(view, R.id.txt_city_area, "field 'mTxtCityArea'");
        view = finder.findRequiredView(source, R.id.txt_street, "field 'mTxtStreet'");
        target.mTxtStreet = finder.castView(view, R.id.txt_street, "field 'mTxtStreet'");
        view = finder.findRequiredView(source, R.id.txt_proficiency_food, "field 'mTxtProficiencyFood'");
        target.mTxtProficiencyFood = finder.castView(view, R.id.txt_proficiency_food, "field 'mTxtProficiencyFood'");
        view = finder.findRequiredView(source, R.id.txt_work_time, "field 'mTxtWorkTime'");
        target.mTxtWorkTime = finder.castView(view, R.id.txt_work_time, "field 'mTxtWorkTime'");
        view = finder.findRequiredView(source, R.id.txt_work_day, "field 'mTxtWorkDay'");
        target.mTxtWorkDay = finder.castView(view, R.id.txt_work_day, "field 'mTxtWorkDay'");
        view = finder.findRequiredView(source, R.id.txt_express_distance, "field 'mTxtExpressDistance'");
        target.mTxtExpressDistance = finder.castView(view, R.id.txt_express_distance, "field 'mTxtExpressDistance'");
        // ln_kitchen_name is bound as a field only; no listener is attached to it here.
        view = finder.findRequiredView(source, R.id.ln_kitchen_name, "field 'mLnKitchenName'");
        target.mLnKitchenName = finder.castView(view, R.id.ln_kitchen_name, "field 'mLnKitchenName'");
        view = finder.findRequiredView(source, R.id.txt_serve_power, "field 'mTxtServePower'");
        target.mTxtServePower = finder.castView(view, R.id.txt_serve_power, "field 'mTxtServePower'");
        view = finder.findRequiredView(source, R.id.txt_receive_order, "field 'mTxtReceiveOrder'");
        target.mTxtReceiveOrder = finder.castView(view, R.id.txt_receive_order, "field 'mTxtReceiveOrder'");
        // KitchenSetActivity fills these three slots in order from the first three kitchen images.
        view = finder.findRequiredView(source, R.id.image_1, "field 'mImage1'");
        target.mImage1 = finder.castView(view, R.id.image_1, "field 'mImage1'");
        view = finder.findRequiredView(source, R.id.image_2, "field 'mImage2'");
        target.mImage2 = finder.castView(view, R.id.image_2, "field 'mImage2'");
        view = finder.findRequiredView(source, R.id.image_3, "field 'mImage3'");
        target.mImage3 = finder.castView(view, R.id.image_3, "field 'mImage3'");
    }

    @Override
    public void unbind(T target) {
        // After the base unbind, every field bound above is set to null, so none keeps a view past
        // unbinding.
        super.unbind(target);
        target.mLnBaseInfo = null;
        target.mTxtKitchenName = null;
        target.mTxtCityArea = null;
        target.mTxtStreet = null;
        target.mTxtProficiencyFood = null;
        target.mTxtWorkTime = null;
        target.mTxtWorkDay = null;
        target.mTxtExpressDistance = null;
        target.mLnKitchenName = null;
        target.mTxtServePower = null;
        target.mTxtReceiveOrder = null;
        target.mImage1 = null;
        target.mImage2 = null;
        target.mImage3 = null;
    }
}
