/*
 * Declares a utility class that has no members.
 */
package com.mirilin.chu.common.utils;

public class DialogUtils {

}
