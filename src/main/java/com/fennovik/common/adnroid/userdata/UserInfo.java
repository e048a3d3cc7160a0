package com.fennovik.common.adnroid.userdata;

/**
 * @Description: 用户信息 
 */
public class UserInfo {
}
