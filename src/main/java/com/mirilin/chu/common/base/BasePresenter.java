/*
 * Base for presenters, giving each one the application-wide VolleyUtils.
 */
package com.mirilin.chu.common.base;

import com.mirilin.chu.common.utils.VolleyUtils;

public class BasePresenter {

  protected VolleyUtils mVolleyUtils;

  /**
   * User-facing Chinese message saying the server is busy.
   */
  public static final String ERR_MSG = "服务器烦忙,请稍后再试";

  public BasePresenter(){
    mVolleyUtils = CJDApplication.getmVolleyUtils();
  }

}
