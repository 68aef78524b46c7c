/*
 * Stand-in for the UMeng update service's answer (see UmengUpdateAgent); the app reads none of it.
 */
package com.umeng.update;

public class UpdateResponse {
}
