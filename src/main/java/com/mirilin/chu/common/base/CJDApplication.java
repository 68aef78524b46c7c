/*
 * Application that sets up process-wide services at startup and keeps static shared state.
 * onCreate installs the crash handler, starts push and reads the device token. It then creates the
 * shared VolleyUtils and the WeChat API, and configures the image loader. A static list tracks
 * live activities: BaseActivity adds itself on create and removes itself on destroy, and other
 * code can finish all of them or those of one class. The current user and the cache path are held
 * statically for the whole process.
 */
package com.mirilin.chu.common.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.utils.CrashHandler;
import com.mirilin.chu.common.utils.LogUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.loginReg.model.User;
import com.lling.photopicker.Application;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.StringUtils;

public class CJDApplication extends Application {

  private static final String TAG = "CJDApplication";
  private static PushAgent mPushAgent;
  /**
   * Starts empty and is replaced first by the synchronous read in onCreate, then by the push
   * registration callback when it fires.
   */
  private static String mDeviceToken = "";
  private static VolleyUtils mVolleyUtils;
  /**
   * Holds strong references to activities until onDestoryActivity removes them. It is touched only
   * through these static methods.
   */
  private static List<Activity> activityContainer = new ArrayList<Activity>(5);
  private CrashHandler crashHandler;
  public static IWXAPI msgApi;
  private static String mCachePath;
  /**
   * Null until setmUser is called; shared by the whole process.
   */
  private static User mUser;
  public final String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";

  @Override public void onCreate() {
    super.onCreate();
    crashHandler = CrashHandler.getInstance();
    crashHandler.init(this);
    MobclickAgent.setDebugMode(true);

    mPushAgent = PushAgent.getInstance(this);
    mPushAgent.onAppStart();
    mPushAgent.enable(new IUmengRegisterCallback() {
      @Override public void onRegistered(final String registrationId) {
        LogUtils.d(TAG, "device_token" + registrationId);
        // Runs whenever registration completes, which may be after the synchronous read below. A
        // later callback overwrites that value.
        mDeviceToken = registrationId;
      }
    });
    mDeviceToken = UmengRegistrar.getRegistrationId(this);
    LogUtils.d(TAG, "mDeviceToken-->"+mDeviceToken);
    // Built once here with the API base parameters. Activities, fragments and presenters all read
    // it through getmVolleyUtils, so they see null if created before this line runs.
    mVolleyUtils = VolleyUtils.getInstance(this, CJDApi.getBaseParams());
    msgApi = WXAPIFactory.createWXAPI(getContext(),null);
    msgApi.registerApp(WEIXIN_APPID);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
    }

    initImageLoad();

  }

  private void initImageLoad() {
    // The image cache directory sits on external storage. mCachePath stays null until this runs.
    mCachePath = Environment.getExternalStorageDirectory() + File.separator + "com.mirilin.chu/imgCache";
    ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
        this)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiscCache(new File(mCachePath))).defaultDisplayImageOptions(getDisplayOptions())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .writeDebugLogs().build();
    ImageLoader.getInstance().init(configuration);
  }

  private DisplayImageOptions getDisplayOptions() {
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                                             .showImageOnLoading(R.mipmap.transparent)
                                             .showImageForEmptyUri(R.mipmap.transparent)
                                             .showImageOnFail(R.mipmap.transparent)
                                             .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                                             .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                                             .bitmapConfig(Bitmap.Config.RGB_565)
                                             .resetViewBeforeLoading(true)
                                             //设置圆角弧度
                                             .displayer(new RoundedBitmapDisplayer(20))
                                             //设置是否显示加载动画和显示显出动画时间
                                             .displayer(new FadeInBitmapDisplayer(100))
                                             .build();

    return displayOptions;
  }

  /**
   * 加入到Activity容器中进行管理
   */
  public static void onCreateActivity(Activity activity) {
    // If this same instance is already listed, it is removed and finished before being added
    // again. The break is required, because removing inside a for-each loop would throw on the
    // next iteration. The list therefore keeps each instance once, in creation order.
    for (Activity a : activityContainer) {
      if (a == activity) {
        activityContainer.remove(a);
        if (!a.isFinishing()) {
          a.finish();
        }
        break;
      }
    }
    activityContainer.add(activity);
  }

  public static void onDestoryActivity(Activity activity) {
    // Removes the activity from the list, then finishes it if it is not already finishing. Called
    // from BaseActivity.onDestroy.
    if (CollectionUtils.isNotEmpty(activityContainer)) {
      activityContainer.remove(activity);
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
  }

  /**
   * 遍历所有Activity并finish
   */
  public static void finishAllActivity() {
    // Only calls finish; each activity leaves the list later, when its own onDestroy calls
    // onDestoryActivity.
    if (CollectionUtils.isNotEmpty(activityContainer)) {
      for (Activity a : activityContainer) {
        if (!a.isFinishing()) {
          a.finish();
        }
      }
    }
  }

  public static void finishTargetActivity(String className) {
    if (CollectionUtils.isNotEmpty(activityContainer)) {
      for (Activity a : activityContainer) {
        // Matches the fully qualified class name exactly and finishes every listed instance of
        // that class, not just the first. The list is left unchanged.
        if (StringUtils.equals(className, a.getClass().getName())) {
          if (!a.isFinishing()) {
            a.finish();
          }
        }
      }
    }
  }

  public static String getDeviceToken() {
    return mDeviceToken;
  }

  public static VolleyUtils getmVolleyUtils() {
    return mVolleyUtils;
  }

  public static User getmUser() {
    return mUser;
  }

  public static void setmUser(User mUser) {
    CJDApplication.mUser = mUser;
  }

  public static PushAgent getmPushAgent() {
    return mPushAgent;
  }

  public static String getmCachePath() {
    return mCachePath;
  }
}
