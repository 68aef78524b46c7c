/*
 * Builds and shows the Umeng share panel. The constructor enables SDK logging and registers one
 * handler per target (QQ, QZone, WeChat, WeChat Moments, SMS and email) with the social service.
 * share() then fills per-platform content with the same title, text, link and image, sets
 * service-wide fallbacks, fixes the panel order and opens it. Each share() call overwrites
 * whatever content an earlier call set on the service.
 */
package com.gallefen.umengshare;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UMengShareHelper {

    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    private Activity activity;

    public UMengShareHelper(Activity activity) {
        this.activity = activity;
        // LOG is a static field, so this turns on the SDK's logging for the whole app, not just
        // this helper.
        Log.LOG = true;

        // QQ and QZone are registered with the same id and key pair from AppConfig.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, AppConfig.QQ_APP_ID, AppConfig.QQ_APP_KEY);
        qqSsoHandler.addToSocialSDK();

        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, AppConfig.QQ_APP_ID, AppConfig.QQ_APP_KEY);
        qZoneSsoHandler.addToSocialSDK();

        UMWXHandler wxHandler = new UMWXHandler(activity, AppConfig.WX_APP_ID, AppConfig.WX_APP_KEY);
        wxHandler.addToSocialSDK();

        // A second WeChat handler with the same credentials becomes the Moments target through
        // setToCircle(true), which is what the WEIXIN_CIRCLE entry in the panel order below refers
        // to.
        UMWXHandler wxCircleHandler = new UMWXHandler(activity, AppConfig.WX_APP_ID, AppConfig.WX_APP_KEY);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // 添加短信
        SmsHandler smsHandler = new SmsHandler();
        smsHandler.addToSocialSDK();

        EmailHandler emailHandler = new EmailHandler();
        emailHandler.addToSocialSDK();

    }

    public void share(String title, String content, String url, String img) {
        // One UMImage built from the img string is reused for every platform's content.
        UMImage image = new UMImage(activity, img);

        // 设置微信分享内容
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(content);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(url);
        weixinContent.setShareImage(image);
        // Each platform gets its own content object carrying the same title, text and link, so a
        // new field must be set on each of the four blocks to reach every platform.
        mController.setShareMedia(weixinContent);

        // 微信朋友圈分享设置
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setTitle(title);
        circleMedia.setShareImage(image);
        circleMedia.setTargetUrl(url);
        mController.setShareMedia(circleMedia);

        // QQ分享设置
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(title);
        qqShareContent.setShareImage(image);
        qqShareContent.setTargetUrl(url);
        mController.setShareMedia(qqShareContent);

        SinaShareContent sinaShareContent = new SinaShareContent();
        sinaShareContent.setShareContent(content);
        sinaShareContent.setTitle(title);
        sinaShareContent.setTargetUrl(url);
        mController.setShareMedia(sinaShareContent);

        // 设置分享内容
        mController.setEntityName(title);
        mController.setShareContent(content);
        mController.setShareImage(image);
        mController.setAppWebSite(url);

        // TENCENT is removed so it does not show in the panel alongside the seven ordered entries
        // below.
        mController.getConfig().removePlatform(SHARE_MEDIA.TENCENT);

        // Fixes the panel to these seven entries, with QQ first and Sina last.
        mController.getConfig().setPlatformOrder(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SINA);

        // Runs last, so the panel opens only after all content and configuration above are in
        // place.
        mController.openShare(activity, false);

    }

}
