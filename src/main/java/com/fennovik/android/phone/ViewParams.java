/*
 * Holds one static Bundle that screens share to pass parameters.
 */
package com.fennovik.android.phone;

import android.os.Bundle;

/**
 * 界面之间传递参数的共享Bundle
 */
public class ViewParams {

	public static Bundle bundle = new Bundle();
}
