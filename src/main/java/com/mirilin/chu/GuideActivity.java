/*
 * Shows a one-time, swipeable set of full-screen guide images with a row of indicator dots, then
 * hands off to WelcomeActivity. onCreate reads a first-launch flag and goes straight to the
 * hand-off when it is false; otherwise it binds views and builds the pager. addDotViews fills
 * pageViews and dotViews in step, one entry per guideImages item, the adapter serves pageViews by
 * position, and the page listener moves the highlighted dot. Tapping the last image calls
 * goToWelcome, which clears the flag so later launches skip the guide.
 */
package com.mirilin.chu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.mirilin.chu.common.base.FillSrceenActivity;
import com.mirilin.chu.common.constans.SpKeys;
import com.mirilin.chu.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import zyc.com.comodule.utils.DensityUtil;
import zyc.com.comodule.utils.ImageOperUtil;
import zyc.com.comodule.utils.SpUtils;

/**
 * 引导页
 */
public class GuideActivity extends FillSrceenActivity {
    private static final String TAG = "GuideActivity";

    /**引导图片*/
    int[] guideImages = {
            R.mipmap.guide_1,
            R.mipmap.guide_2,
            R.mipmap.guide_3
    };

    /**轮换显示的点*/
    ImageView[] dotViews = new ImageView[guideImages.length];

    /**实际显示的View*/
    List<ImageView> pageViews = new ArrayList<>();

    /**适配器*/
    PagerAdapter pagerAdapter;


    @BindDrawable(R.drawable.draw_shape_round_green)
    Drawable selectedPoint;

    @BindDrawable(R.drawable.draw_shape_round_ash)
    Drawable unSelectedPoint;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.ln_dot_view_group)
    LinearLayout mLnDotViewGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored flag defaults to true when nothing has been saved, so a fresh install sees
        // the guide; returning here avoids inflating a layout for a screen that is already
        // closing.
        if(!(Boolean)SpUtils.getByApp(this,SpKeys.SP_KEY_FIRST_APP,true)){//如果不是第一次启动
            goToWelcome();
            return;
        }
        setContentView(R.layout.activity_guide);
        // Binding must come before initViewPager, which reads mLnDotViewGroup and the two dot
        // drawables.
        ButterKnife.bind(this);
        initViewPager();

    }

    private void initViewPager() {
        addDotViews();
        pagerAdapter = new GuidePagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * 添加显示的图片和点
     */
    private void addDotViews() {
        int length = guideImages.length;
        ImageView tempImage;
        View tempDot;
        for (int index = 0; index < length; index++) {
            //图片
            tempImage = new ImageView(this);
            tempImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tempImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tempImage.setBackgroundDrawable(ImageOperUtil.readResImgAndOptions(this,guideImages[index]));
            pageViews.add(tempImage);


            //点
            int dot_w_h = (int) DensityUtil.dip2px(this, 6);
            int dot_margin = (int) DensityUtil.dip2px(this, 4);
            tempDot = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot_w_h, dot_w_h);
            lp.setMargins(dot_margin, 0, dot_margin, dot_margin);
            tempDot.setLayoutParams(lp);
            tempDot.setPadding(0, 0, 0, 0);
            dotViews[index] = (ImageView) tempDot;
            // Only the first dot starts highlighted, matching the pager's initial page 0.
            if (index == 0) {
                dotViews[index].setImageDrawable(selectedPoint);
            } else {
                dotViews[index].setImageDrawable(unSelectedPoint);
            }
            mLnDotViewGroup.addView(dotViews[index]);

        }
    }

    /**跳转到欢迎页*/
    final void goToWelcome(){
        startActivity(new Intent(this,WelcomeActivity.class));
        // Writing false here is what makes onCreate skip the guide on every later launch.
        SpUtils.putByApp(this,SpKeys.SP_KEY_FIRST_APP,false);
        finish();
    }
    class PageChangeListener  implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.d(TAG,"onPageScrolled--> position:"+position+" positionOffset:"+positionOffset+" positionOffsetPixels:"+positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.d(TAG,"onPageSelected--> position:"+position);
            // Every dot is reset before the chosen one is set, so exactly one dot is highlighted;
            // position stays in range because the adapter count equals the dot count.
            int length = dotViews.length;
            //重置所有点状态
            for (int i = 0; i < length; i++) {
                dotViews[i].setImageDrawable(unSelectedPoint);
            }
            //修改当前点状态
            dotViews[position].setImageDrawable(selectedPoint);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.d(TAG,"onPageScrollStateChanged--> state:"+state);
        }
    }

    class GuidePagerAdapter extends PagerAdapter{

        final GuideActivity activity = GuideActivity.this;

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's ImageView itself as the key object, so an
            // identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The same ImageView instances stay in pageViews and are re-added later, so removal
            // only detaches them from the pager.
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = pageViews.get(position);
            // Only the last guide page gets a click listener; with three images that is position
            // 2, and its click ends the guide.
            if(position == pageViews.size()-1){
                iv.setOnClickListener(new GuideClickListener());
            }
            container.addView(iv);
            return iv;
        }
    }

    class GuideClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            goToWelcome();
        }
    }
}
