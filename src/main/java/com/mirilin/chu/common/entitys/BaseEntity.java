/*
 * Base for request entities: each new instance captures the current device token, the app version
 * name and the fixed platform "android" when it is constructed.
 */
package com.mirilin.chu.common.entitys;

import com.mirilin.chu.BuildConfig;
import com.mirilin.chu.common.base.CJDApplication;

public class BaseEntity {
    public String device_token = CJDApplication.getDeviceToken();
    public String version = BuildConfig.VERSION_NAME;
    public String device_platform = "android";
}
