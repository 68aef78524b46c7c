/*
 * Shows the signed-in user's kitchen settings read-only. onCreate takes the user held by
 * CJDApplication and writes its fields into the bound views, turning codes and numbers into
 * display text and loading up to three kitchen images through mImageLoader.
 */
package com.mirilin.chu.setting.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.listeners.AnimateFirstDisplayListener;
import com.mirilin.chu.loginReg.model.User;

import java.util.List;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.StringUtils;

public class KitchenSetActivity extends BaseActivity {


    @Bind(R.id.ln_base_info)
    LinearLayout mLnBaseInfo;
    @Bind(R.id.txt_kitchen_name)
    TextView mTxtKitchenName;
    @Bind(R.id.txt_city_area)
    TextView mTxtCityArea;
    @Bind(R.id.txt_street)
    TextView mTxtStreet;
    @Bind(R.id.txt_proficiency_food)
    TextView mTxtProficiencyFood;
    @Bind(R.id.txt_work_time)
    TextView mTxtWorkTime;
    @Bind(R.id.txt_work_day)
    TextView mTxtWorkDay;
    @Bind(R.id.txt_express_distance)
    TextView mTxtExpressDistance;
    @Bind(R.id.ln_kitchen_name)
    LinearLayout mLnKitchenName;
    @Bind(R.id.txt_serve_power)
    TextView mTxtServePower;
    @Bind(R.id.txt_receive_order)
    TextView mTxtReceiveOrder;
    @Bind(R.id.image_1)
    ImageView mImage1;
    @Bind(R.id.image_2)
    ImageView mImage2;
    @Bind(R.id.image_3)
    ImageView mImage3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_set);
        User user = CJDApplication.getmUser();
        // With no user, every view keeps its layout default.
        if(user!=null){
            mTxtKitchenName.setText(user.title);
            mTxtCityArea.setText(user.area);
            mTxtStreet.setText(user.address);
            mTxtProficiencyFood.setText(user.caixi);
            // Hours are whole numbers joined with fixed minutes, so stime "9" and etime "18" show
            // "9:00-18:00".
            mTxtWorkTime.setText(user.stime+":00"+"-"+user.etime+":00");
            // The day count is the number of comma-separated entries, so "1,2,3,4,5" shows 5天 and
            // none shows 0天.
            mTxtWorkDay.setText((StringUtils.isEmpty(user.weeks) ? 0 : user.weeks.split(",").length)+"天");
            // min_range is placed inside fixed text, so "3" shows "附近3公里以内".
            mTxtExpressDistance.setText("附近"+user.min_range+"公里以内");
            String servePower = "";
            // Only "1", "2" and "3" map to text; any other code leaves servePower empty, so the
            // view shows nothing.
            switch (user.service_capability){
                case "1":
                    servePower="散单";
                    break;
                case "2":
                    servePower="团餐";
                    break;
                case "3":
                    servePower="散单,团餐都可";
                    break;
            }
            mTxtServePower.setText(servePower);
            // An order_capability of "20" shows "20人以内".
            mTxtReceiveOrder.setText(user.order_capability+"人以内");
            List<User.KitchenImgBean> kitchenImgBeanList = user.kitchen_img;
            // An empty list skips the image step and leaves all three slots as the layout has
            // them.
            if(CollectionUtils.isNotEmpty(kitchenImgBeanList)){
                for (int i = 0; i < kitchenImgBeanList.size(); i++) {
                    // The index picks the slot: entries 0, 1 and 2 go to mImage1, mImage2 and
                    // mImage3, and later entries match no case and are ignored. With fewer than
                    // three entries, the remaining slots keep their layout images.
                    switch (i){
                        case 0:
                            mImageLoader.displayImage(kitchenImgBeanList.get(i).img,mImage1,new AnimateFirstDisplayListener());
                            break;
                        case 1:
                            mImageLoader.displayImage(kitchenImgBeanList.get(i).img,mImage2,new AnimateFirstDisplayListener());
                            break;
                        case 2:
                            mImageLoader.displayImage(kitchenImgBeanList.get(i).img,mImage3,new AnimateFirstDisplayListener());
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void initToolbarTitle(String toolbarTitle) {
        // Ignores the passed title and always uses this fixed one.
        super.initToolbarTitle("厨房设置");
    }

    @Override
    protected void onDestroyByVolley() {

    }
}
