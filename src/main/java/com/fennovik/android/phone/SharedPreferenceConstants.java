/*
 * Preference key names; KEYBOARDELF_UPDATE_TIME is a pattern filled through its %s placeholder.
 */
package com.fennovik.android.phone;

public interface SharedPreferenceConstants {
    public static final String KEYBOARDELF_UPDATE_TIME = "KEYBOARDELF_UPDATE_TIME_%s";
    /** 记录用户的首页功能 */
    public static final String USER_HOME_FUNS = "USER_HOME_FUNS";

}
