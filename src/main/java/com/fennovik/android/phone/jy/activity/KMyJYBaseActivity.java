/*
 * An empty subclass of JYBaseActivity that adds no behaviour of its own.
 */
package com.fennovik.android.phone.jy.activity;

public class KMyJYBaseActivity extends JYBaseActivity {
}
