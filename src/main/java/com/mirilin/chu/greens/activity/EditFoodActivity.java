/*
 * Screen for adding a new dish or editing an existing one, chosen by whether a Food parcelable
 * arrives under FOOD_EXTRA. Edit mode fills the form from that Food and copies only the values
 * that changed, plus the id, into editedFood; add mode copies every value into newFood. The
 * category rows (five) and purchase-type rows (three) write their code into whichever object is
 * active and redraw the selection icons, which also caches the code in meatVegetable or
 * purchaseType for validation. Saving checks the form, then edit mode calls submitUpdate directly
 * while add mode opens a confirmation dialog. The EditFoodView methods supply the request maps and
 * receive the success and message callbacks.
 */
package com.mirilin.chu.greens.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.dialog.CustomDialog1;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.greens.model.Food;
import com.mirilin.chu.greens.presenter.EditFoodPresenter;
import com.mirilin.chu.greens.views.EditFoodView;
import com.flyco.dialog.widget.NormalDialog;
import com.lling.photopicker.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.ImageOperUtil;
import zyc.com.comodule.utils.MapUtils;
import zyc.com.comodule.utils.StringUtils;

/**
 * 编辑我的美食活动
 */
public class EditFoodActivity extends BaseActivity implements EditFoodView {

    //传递美食用的键
    public static final String FOOD_EXTRA = "food";
    //购买方式
    public static final String PURCHASE_TYPE_SIGN = "1";
    /**
     * Purchase-type codes compared as strings against Food.purchase_type; each maps to one of the
     * three type rows in selectPurchaseType.
     */
    public static final String PURCHASE_TYPE_GROUP = "2";
    public static final String PURCHASE_TYPE_SIGN_GROUP = "3";
    //荤蔬类别
    public static final String MEAT_VEGETABLE_FIRST = "1";
    /**
     * Category codes "1" to "5" map in order to the first through fifth category rows in
     * selectMeatVegetable.
     */
    public static final String MEAT_VEGETABLE_SECOND = "2";
    public static final String MEAT_VEGETABLE_THIRD = "3";
    public static final String MEAT_VEGETABLE_FOURTH = "4";
    public static final String MEAT_VEGETABLE_FIFTH = "5";
    /**
     * The binder assigns these fields directly on the activity, so they cannot be private.
     */
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.edit_foot_name)
    EditText mEditFootName;
    @Bind(R.id.ln_first_food)
    LinearLayout mLnFirstFood;
    @Bind(R.id.ln_second_food)
    LinearLayout mLnSecondFood;
    @Bind(R.id.ln_third_food)
    LinearLayout mLnThirdFood;
    @Bind(R.id.ln_fourth_food)
    LinearLayout mLnFourthFood;
    @Bind(R.id.ln_fifth_food)
    LinearLayout mLnFifthFood;
    @Bind(R.id.edit_food_price)
    EditText mEditFoodPrice;
    @Bind(R.id.edit_food_count)
    EditText mEditFoodCount;
    @Bind(R.id.ln_type_sign)
    LinearLayout mLnTypeSign;
    @Bind(R.id.ln_type_group)
    LinearLayout mLnTypeGroup;
    @Bind(R.id.ln_type_sign_group)
    LinearLayout mLnTypeSignGroup;
    @Bind(R.id.edit_desc)
    EditText mEditDesc;
    @Bind(R.id.txt_set_specialty_food)
    TextView mTxtSetSpecialtyFood;
    @Bind(R.id.txt_msg_info)
    TextView mTxtMsgInfo;
    //传递下来的美食
    private Food food;
    //接口用类
    EditFoodPresenter presenter;
    //添加图片用
    private static final int REQUEST_PICK_IMAGE = 1;
    //选择的图片的路径
    private List<String> imagePaths;
    //新美食的对象
    private Food newFood;
    //编辑美食的对象
    private Food editedFood = new Food();
    //选择的购买方式
    private String purchaseType;
    //选择的荤蔬类别
    private String meatVegetable;
    //是否添加新美食的标识
    boolean isAddMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set before anything below touches a bound view; fillFields and
        // disableEditForHomeFood both dereference them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_food);
        // getParcelableExtra returns null when the extra is absent, and that null is what selects
        // add mode on the next lines.
        food = getIntent().getParcelableExtra(FOOD_EXTRA);
        presenter = new EditFoodPresenter(this, mVolleyUtils);
        // isAddMode always equals food == null here; the row click handlers test food == null
        // directly and reach the same choice.
        isAddMode = food == null;
        if (!isAddMode) {
            fillFields();
        } else {
            // newFood exists only in add mode, and the click handlers write into it only when food
            // is null, so it is never touched in edit mode.
            newFood = new Food();
        }
        // The argument is not used: the override below derives the title from isAddMode again.
        initToolbarTitle(isAddMode ? "添加新菜品" : "修改菜品");
        // Runs after isAddMode is assigned; its check short-circuits in add mode, so food.is_index
        // is only read when food is non-null.
        disableEditForHomeFood();
    }

    /**
     * 首页推荐菜品不允许编辑图片和名称
     */
    private void disableEditForHomeFood() {
        if (!isAddMode && StringUtils.equals(food.is_index, "1")) {
            mTxtMsgInfo.setText("首页推荐菜品的图片和名称暂时不开放修改。");
            mEditFootName.setEnabled(false);
            mImageView.setEnabled(false);
        }
    }

    /**
     * 填充字段
     */
    private void fillFields() {
        if (food != null) {
            mEditFootName.setText(food.title);
            mEditFoodPrice.setText(food.price);
            mEditFoodCount.setText(food.stock_perday);
            // Price and stock are set as text, so the Food values are strings and the save step
            // compares them as strings too.
            mEditDesc.setText(food.item_desc);

            //显示图片
            mVolleyUtils.loadImageVolley(mImageView, food.img);

            //选择荤蔬
            selectMeatVegetable(food);

            //选择购买方式
            selectPurchaseType(food);
        }
    }

    /**
     * 初始化工具栏的标题
     *
     * @param title 工具栏的标题
     */
    @Override
    protected void initToolbarTitle(String title) {
        // Ignores the passed title and picks the add or edit title from isAddMode, so every caller
        // gets the same title for the current mode.
        super.initToolbarTitle(isAddMode ? "添加新菜品" : "修改菜品");
    }

    /**
     * 初始化工具栏左侧点击的监听事件
     *
     * @param listener 点击的监听
     */
    @Override
    protected void initToolbarLeftEvent(View.OnClickListener listener) {
        // Ignores the passed listener and installs DiscardFoodClickListener for the toolbar's left
        // button.
        super.initToolbarLeftEvent(new DiscardFoodClickListener(this));
    }

    /**
     * 恢复荤蔬选择的图示
     */
    private void resetMeatVegetableIcons() {
        // Each row's first child is cast to ImageView, so the row layouts must keep the icon at
        // index 0 or these casts throw ClassCastException.
        ImageView imgFirstFood = (ImageView) mLnFirstFood.getChildAt(0);
        ImageView imgSecondFood = (ImageView) mLnSecondFood.getChildAt(0);
        ImageView imgThirdFood = (ImageView) mLnThirdFood.getChildAt(0);
        ImageView imgFourthFood = (ImageView) mLnFourthFood.getChildAt(0);
        ImageView imgFifthFood = (ImageView) mLnFifthFood.getChildAt(0);

        //未选中的图片
        BitmapDrawable bitmapDrawable = ImageOperUtil.readResImgAndOptions(this, R.mipmap.circle_unselect);

        //逐个去设置背景
        imgFirstFood.setBackgroundDrawable(bitmapDrawable);
        imgSecondFood.setBackgroundDrawable(bitmapDrawable);
        imgThirdFood.setBackgroundDrawable(bitmapDrawable);
        imgFourthFood.setBackgroundDrawable(bitmapDrawable);
        imgFifthFood.setBackgroundDrawable(bitmapDrawable);
    }

    /**
     * 设置荤蔬选择的图示
     */
    private void selectMeatVegetable(Food food) {
        //恢复荤蔬选择
        resetMeatVegetableIcons();

        // The icons are looked up again after the reset, because the reset method keeps its
        // references local.
        ImageView imgFirstFood = (ImageView) mLnFirstFood.getChildAt(0);
        ImageView imgSecondFood = (ImageView) mLnSecondFood.getChildAt(0);
        ImageView imgThirdFood = (ImageView) mLnThirdFood.getChildAt(0);
        ImageView imgFourthFood = (ImageView) mLnFourthFood.getChildAt(0);
        ImageView imgFifthFood = (ImageView) mLnFifthFood.getChildAt(0);

        //选中的图片
        BitmapDrawable bitmapDrawable = ImageOperUtil.readResImgAndOptions(this, R.mipmap.circle_select);
        // A switch on a String throws NullPointerException for null, so the Food passed in must
        // carry a category code. A code outside "1" to "5" leaves all five icons unselected.
        switch (food.meat_vegetable) {
            case MEAT_VEGETABLE_FIRST:
                imgFirstFood.setBackgroundDrawable(bitmapDrawable);
                break;
            case MEAT_VEGETABLE_SECOND:
                imgSecondFood.setBackgroundDrawable(bitmapDrawable);
                break;
            case MEAT_VEGETABLE_THIRD:
                imgThirdFood.setBackgroundDrawable(bitmapDrawable);
                break;
            case MEAT_VEGETABLE_FOURTH:
                imgFourthFood.setBackgroundDrawable(bitmapDrawable);
                break;
            case MEAT_VEGETABLE_FIFTH:
                imgFifthFood.setBackgroundDrawable(bitmapDrawable);
                break;
        }
        // The code is cached even when it matched no case, and mLnSaveOnclick validates this
        // cached value rather than the icons.
        this.meatVegetable = food.meat_vegetable;
    }

    /**
     * 恢复购买方式选择的图示
     */
    private void resetPurchaseTypeIcons() {
        ImageView imgTypeSign = (ImageView) mLnTypeSign.getChildAt(0);
        ImageView imgTypeGroup = (ImageView) mLnTypeGroup.getChildAt(0);
        ImageView imgTypeSignGroup = (ImageView) mLnTypeSignGroup.getChildAt(0);

        //未选中的图片
        BitmapDrawable bitmapDrawable = ImageOperUtil.readResImgAndOptions(this, R.mipmap.circle_unselect);
        //逐个去设置背景
        imgTypeSign.setBackgroundDrawable(bitmapDrawable);
        imgTypeGroup.setBackgroundDrawable(bitmapDrawable);
        imgTypeSignGroup.setBackgroundDrawable(bitmapDrawable);
    }

    /**
     * 设置购买方式选择的图示
     */
    private void selectPurchaseType(Food food) {
        //恢复购买方式选择
        resetPurchaseTypeIcons();

        //设置购买方式选择
        ImageView imgTypeSign = (ImageView) mLnTypeSign.getChildAt(0);
        ImageView imgTypeGroup = (ImageView) mLnTypeGroup.getChildAt(0);
        ImageView imgTypeSignGroup = (ImageView) mLnTypeSignGroup.getChildAt(0);

        //选中的图片
        BitmapDrawable bitmapDrawable = ImageOperUtil.readResImgAndOptions(this, R.mipmap.circle_select);
        //设置选中项的背景
        switch (food.purchase_type) {
            case PURCHASE_TYPE_SIGN:
                imgTypeSign.setBackgroundDrawable(bitmapDrawable);
                break;
            case PURCHASE_TYPE_GROUP:
                imgTypeGroup.setBackgroundDrawable(bitmapDrawable);
                break;
            case PURCHASE_TYPE_SIGN_GROUP:
                imgTypeSignGroup.setBackgroundDrawable(bitmapDrawable);
                break;
        }
        // mLnSaveOnclick checks this cached value to decide whether a purchase type has been
        // chosen.
        this.purchaseType = food.purchase_type;
    }

    /**
     * 图片被点击时触发的事件
     */
    @OnClick(R.id.imageView)
    public void mImageViewOnclick() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 0);
        // max_num 1 limits the picker to one image, and onImagesPicked displays only the first
        // returned path.
        intent.putExtra("max_num", 1);
        // The result comes back through onActivityResult under REQUEST_PICK_IMAGE.
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 保存按钮被点击时触发的事件
     */
    @OnClick(R.id.ln_save)
    public void mLnSaveOnclick() {
        //非空的判断处理
        Editable foodPriceEditable = mEditFoodPrice.getText();
        // Checks run in a fixed order: price, count, name, category, purchase type, then image.
        // The first one that fails shows its toast and returns, so only one message appears per
        // tap.
        if (StringUtils.isEmpty(foodPriceEditable)) {
            CommonUtils.showLongToast(this, "请输入价格");
            return;
        }
        Editable foodCountEditable = mEditFoodCount.getText();
        if (StringUtils.isEmpty(foodCountEditable)) {
            CommonUtils.showLongToast(this, "请输入数量");
            return;
        }
        Editable foodNameEditable = mEditFootName.getText();
        if (StringUtils.isEmpty(foodNameEditable)) {
            CommonUtils.showLongToast(this, "请填写食材名称");
            return;
        }
        Editable foodDescEditable = mEditDesc.getText();
        // Unlike the fields above, an empty description does not stop the save; itemDesc is then
        // an empty string.
        if (StringUtils.isEmpty(foodDescEditable)) {
            foodDescEditable.clear();
            foodDescEditable.append("");
        }

        //选择荤蔬
        if (StringUtils.isEmpty(meatVegetable)) {
            CommonUtils.showLongToast(this, "请选择类别");
            return;
        }

        //选择餐别
        if (StringUtils.isEmpty(purchaseType)) {
            CommonUtils.showLongToast(this, "请选择餐别");
            return;
        }

        //选择图片
        if (this.food == null && CollectionUtils.isEmpty(imagePaths)) {
            CommonUtils.showLongToast(this, "请选择要菜品图片");
            return;
        }

        //填充字段
        String title = foodNameEditable.toString();
        String price = foodPriceEditable.toString();
        String stockPerDay = foodCountEditable.toString();
        String itemDesc = foodDescEditable.toString();

        //如果不存在美食那就说明是添加新美食
        if (this.food != null) {
            //将发生改变的值赋值给editedFood
            if (StringUtils.notEquals(food.title, title)) {
                editedFood.title = title;
            }
            if (StringUtils.notEquals(food.price, price)) {
                editedFood.price = price;
            }
            // The row click handlers may already have set purchase_type and meat_vegetable on
            // editedFood, even to the original code. Those values stay on it whether or not these
            // checks pass.
            if (StringUtils.notEquals(food.purchase_type, purchaseType)) {
                editedFood.purchase_type = purchaseType;
            }
            if (StringUtils.notEquals(food.meat_vegetable, meatVegetable)) {
                editedFood.meat_vegetable = meatVegetable;
            }
            if (StringUtils.notEquals(food.stock_perday, stockPerDay)) {
                editedFood.stock_perday = stockPerDay;
            }
            if (StringUtils.notEquals(food.item_desc, itemDesc)) {
                editedFood.item_desc = itemDesc;
            }
            // The id is set on every edit save so the update names the dish being changed, even
            // when no other field differs.
            editedFood.id = food.id;
            // Edit mode submits at once through submitUpdate. Add mode below asks for confirmation
            // first.
            submitUpdate();
        } else {
            //将输入的值赋值给newFood
            newFood.title = title;
            newFood.price = price;
            newFood.purchase_type = purchaseType;
            newFood.meat_vegetable = meatVegetable;
            newFood.stock_perday = stockPerDay;
            newFood.item_desc = itemDesc;
            // In add mode nothing is sent from here. showSaveDialog only opens the confirmation
            // dialog.
            showSaveDialog();
        }
    }

    /**
     * 荤菜蔬第一个部分被点击触发的事件
     */
    @OnClick(R.id.ln_first_food)
    public void lnFirstFoodOnclick() {
        // A null food means add mode, so the choice goes into newFood; otherwise it goes straight
        // onto editedFood, and selectMeatVegetable also caches it for validation.
        if (food == null) {
            newFood.meat_vegetable = MEAT_VEGETABLE_FIRST;
            selectMeatVegetable(newFood);
        } else {
            editedFood.meat_vegetable = MEAT_VEGETABLE_FIRST;
            selectMeatVegetable(editedFood);
        }
    }

    /**
     * 荤菜蔬第二个部分被点击触发的事件
     */
    @OnClick(R.id.ln_second_food)
    public void lnSecondFoodOnclick() {
        if (food == null) {
            newFood.meat_vegetable = MEAT_VEGETABLE_SECOND;
            selectMeatVegetable(newFood);
        } else {
            editedFood.meat_vegetable = MEAT_VEGETABLE_SECOND;
            selectMeatVegetable(editedFood);
        }
    }

    /**
     * 荤菜蔬第三个部分被点击触发的事件
     */
    @OnClick(R.id.ln_third_food)
    public void lnThirdFoodOnclick() {
        if (food == null) {
            newFood.meat_vegetable = MEAT_VEGETABLE_THIRD;
            selectMeatVegetable(newFood);
        } else {
            editedFood.meat_vegetable = MEAT_VEGETABLE_THIRD;
            selectMeatVegetable(editedFood);
        }
    }

    /**
     * 荤菜蔬第四个部分被点击触发的事件
     */
    @OnClick(R.id.ln_fourth_food)
    public void lnFourthFoodOnclick() {
        if (food == null) {
            newFood.meat_vegetable = MEAT_VEGETABLE_FOURTH;
            selectMeatVegetable(newFood);
        } else {
            editedFood.meat_vegetable = MEAT_VEGETABLE_FOURTH;
            selectMeatVegetable(editedFood);
        }
    }

    /**
     * 荤菜蔬第五个部分被点击触发的事件
     */
    @OnClick(R.id.ln_fifth_food)
    public void lnFifthFoodOnclick() {
        if (food == null) {
            newFood.meat_vegetable = MEAT_VEGETABLE_FIFTH;
            selectMeatVegetable(newFood);
        } else {
            editedFood.meat_vegetable = MEAT_VEGETABLE_FIFTH;
            selectMeatVegetable(editedFood);
        }
    }

    /**
     * 购买方式第一个部分被点击触发的事件
     */
    @OnClick(R.id.ln_type_sign)
    public void lnTypeSignOnclick() {
        // Same pattern as the category rows: the code goes into newFood or editedFood, and
        // selectPurchaseType redraws the three icons and caches the code.
        if (food == null) {
            newFood.purchase_type = PURCHASE_TYPE_SIGN;
            selectPurchaseType(newFood);
        } else {
            editedFood.purchase_type = PURCHASE_TYPE_SIGN;
            selectPurchaseType(editedFood);
        }
    }

    /**
     * 购买方式第二个部分被点击触发的事件
     */
    @OnClick(R.id.ln_type_group)
    public void lnTypeGroupOnclick() {
        if (food == null) {
            newFood.purchase_type = PURCHASE_TYPE_GROUP;
            selectPurchaseType(newFood);
        } else {
            editedFood.purchase_type = PURCHASE_TYPE_GROUP;
            selectPurchaseType(editedFood);
        }
    }

    /**
     * 购买方式第三个部分被点击触发的事件
     */
    @OnClick(R.id.ln_type_sign_group)
    public void lnTypeSignGroupOnclick() {
        if (food == null) {
            newFood.purchase_type = PURCHASE_TYPE_SIGN_GROUP;
            selectPurchaseType(newFood);
        } else {
            editedFood.purchase_type = PURCHASE_TYPE_SIGN_GROUP;
            selectPurchaseType(editedFood);
        }
    }

    /**
     * 选择图片的回调函数
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param intent      意图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result from this picker request is handled; a cancelled pick leaves
        // any earlier selection in imagePaths unchanged.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            onImagesPicked(intent.getStringArrayListExtra("picker_result"));
        }
    }

    /**
     * 选择图片处理
     *
     * @param paths 图片的路径
     */
    private void onImagesPicked(ArrayList<String> paths) {
        // The list is created on first use, then cleared and refilled so a new pick replaces the
        // previous one. The picker must return at least one path, since get(0) on an empty list
        // throws.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        imagePaths.clear();
        imagePaths.addAll(paths);
        // The x240 dimension is converted to whole pixels and used as both the width and height of
        // the preview.
        int dimen = (int) getResources().getDimension(R.dimen.x240);
        String imagePath = imagePaths.get(0);
        com.lling.photopicker.utils.ImageLoader.getInstance().display(imagePath, mImageView, dimen, dimen);
    }

    /**
     * 显示等待框并提交更新
     */
    @Override
    public void submitUpdate() {
        // The waiting dialog is shown before the request starts; onUpdateSuccess, showToast and
        // showMessage each dismiss it.
        showWaitingDialog();
        presenter.updateFood();
    }

    /**
     * 更新完成时触发的事件
     */
    @Override
    public void onUpdateSuccess() {
        dissmisWaitingDialog();
        Intent intent = new Intent();
        // Reads this.food.online, so this callback is only valid in edit mode. A dish whose online
        // value is "0" refreshes the not-online list; any other value refreshes the online list.
        intent.setAction(StringUtils.equals(this.food.online, "0")
                ? "com.mirilin.chu.greens.fragment.UnOnlineFoodFragment.Refresh"
                : "com.mirilin.chu.greens.fragment.OnlineFoodFragment.Refresh");
        sendBroadcast(intent);
        // Example: if only the price changed and no image was picked, editedFood.title is still
        // empty and imagePaths is null, so a toast shows and the screen closes. A changed title or
        // a new image shows a dialog instead.
        if (!StringUtils.isNotEmpty(editedFood.title) && !CollectionUtils.isNotEmpty(imagePaths)) {
            CommonUtils.showLongToast(mContext, "美食编辑成功");
            finish();
        } else {
            CustomDialog1 customDialog1 = new CustomDialog1(this);
            customDialog1.setTxt1("美食编辑成功").setTxt2("")
                    .setBtnCommitOnClickListener(new CustomDialogFinishListener(this, customDialog1));
            customDialog1.show(R.style.myDialogAnim);
        }
    }

    /**
     * 显示信息
     *
     * @param message 消息
     */
    @Override
    public void showToast(String message) {
        dissmisWaitingDialog();
        CommonUtils.showLongToast(this, message);
    }

    /**
     * 获取更新时的参数
     */
    @Override
    public Map<String, String> getUpdateParams() {
        // The map starts from editedFood's values. "img" is then either removed or replaced with
        // the encoded picked image, and finally every entry StringUtils.isEmpty reports as empty
        // is dropped. As a result, fields never set on editedFood are not sent.
        Map<String, String> valueMap = MapUtils.getValueMap(editedFood);
        if (CollectionUtils.isEmpty(imagePaths)) {
            valueMap.remove("img");
        } else {
            // Only the first picked path is used, which matches the picker's limit of one image.
            Bitmap bitmap = ImageOperUtil.readFileAndOptions(imagePaths.get(0));
            // The image is cropped to IMAGE_WIDTH by IMAGE_HEIGHT (420 by 700), then zoomed to
            // that width and height before the Base64 encoding.
            Bitmap cropBitmap = ImageOperUtil.imageCrop(bitmap, IMAGE_WIDTH, IMAGE_HEIGHT, true);
            Bitmap keepBitmap = ImageOperUtil.zoomImg(cropBitmap, IMAGE_WIDTH, IMAGE_HEIGHT);
            valueMap.put("img", ImageOperUtil.Bitmap2StrByBase64(keepBitmap));
        }
        // Entries are removed through the iterator because removing from the map while iterating
        // its entry set would throw ConcurrentModificationException.
        Iterator<Map.Entry<String, String>> iterator = valueMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (StringUtils.isEmpty(entry.getValue())) {
                iterator.remove();
            }
        }
        return valueMap;
    }

    //图片宽
    private final int IMAGE_WIDTH = 420;
    //图片高
    private final int IMAGE_HEIGHT = 700;

    /**
     * 获取更新时的额外参数
     */
    @Override
    public Map<String, String> getUpdateExtras() {
        Map<String, String> valueMap = new HashMap<>();
        // The token comes from the current user held by CJDApplication, so a user must be set
        // before saving.
        valueMap.put("token", CJDApplication.getmUser().token);
        return valueMap;
    }

    /**
     * 显示保存确认对话框
     */
    @Override
    public void showSaveDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        // In practice only add mode reaches this dialog, though its text still switches between
        // the add and edit wording on isAddMode.
        dialog.content("保存" + (isAddMode ? "添加" : "编辑") + "菜品?")
                .btnText("取消", "确认")
                .show(R.style.myDialogAnim);
        // The first listener is attached to the cancel button and the second to the confirm
        // button, matching the order of the button texts above.
        dialog.setOnBtnClickL(new NormalDialogDismissListener(this, dialog), new NormalDialogSubmitListener(this, dialog));
    }

    /**
     * 添加完成时触发的事件
     */
    @Override
    public void onAddSuccess() {
        dissmisWaitingDialog();
        Intent intent = new Intent();
        // A newly added dish is announced only to the not-online list, unlike onUpdateSuccess,
        // which chooses between the two lists.
        intent.setAction("com.mirilin.chu.greens.fragment.UnOnlineFoodFragment.Refresh");
        sendBroadcast(intent);
        CustomDialog1 customDialog1 = new CustomDialog1(this);
        customDialog1.setTxt1("美食添加成功")
                .setBtnCommitOnClickListener(new CustomDialogExitListener(this, customDialog1));
        customDialog1.show(R.style.myDialogAnim);
    }

    /**
     * 显示信息
     */
    @Override
    public void showMessage(String message) {
        dissmisWaitingDialog();
        CommonUtils.showLongToast(this, message);
    }

    /**
     * 获取添加时的参数
     */
    @Override
    public Map<String, String> getAddParams() {
        // Unlike getUpdateParams, no empty entries are removed here, so every value taken from
        // newFood is sent.
        Map<String, String> valueMap = MapUtils.getValueMap(newFood);
        if (CollectionUtils.isEmpty(imagePaths)) {
            valueMap.remove("img");
        } else {
            Bitmap bitmap = ImageOperUtil.readFileAndOptions(imagePaths.get(0));
            Bitmap cropBitmap = ImageOperUtil.imageCrop(bitmap, IMAGE_WIDTH, IMAGE_HEIGHT, true);
            Bitmap keepBitmap = ImageOperUtil.zoomImg(cropBitmap, IMAGE_WIDTH, IMAGE_HEIGHT);
            valueMap.put("img", ImageOperUtil.Bitmap2StrByBase64(keepBitmap));
        }
        return valueMap;
    }

    /**
     * 获取添加时的额外参数
     */
    @Override
    public Map<String, String> getAddExtras() {
        // Add and update send the same extras, namely the user token.
        return getUpdateExtras();
    }

    /**
     * 在调用ondestroy的时候触发的事件
     */
    @Override
    protected void onDestroyByVolley() {
        // Pending update and add requests are cancelled by their URL tags, so their responses are
        // not delivered to this activity after it is destroyed.
        mVolleyUtils.cancelAll(CJDApi.getUrl("item/update"));
        mVolleyUtils.cancelAll(CJDApi.getUrl("item/add"));
    }
}
