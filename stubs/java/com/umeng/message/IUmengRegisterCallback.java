/*
 * Stand-in for UMeng push (not served by any registry; a push service is not rebuilt): the
 * registration callback.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
