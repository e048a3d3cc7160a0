package com.fennovik.android.phone.widget;

/**
 * 对话框管理：与 com.fennovik.android.phone.dialog.DialogMgr 相同，保留此包名供原有调用使用。
 */
public class DialogMgr extends com.fennovik.android.phone.dialog.DialogMgr {
}
