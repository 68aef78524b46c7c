/*
 * Empty marker interface that view types can extend.
 */
package com.mirilin.chu.common.base;

public interface BaseView {

}
