/*
 * Holds one text view and one image view for a list row.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * listview的数缓存使用 
 */
class ViewHolder {
	TextView textView;
	ImageView imageView;
}
