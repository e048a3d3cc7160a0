/*
 * Stand-in for the NetworkBench (Tingyun) APM SDK's BitmapFactory wrapper
 * (com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation), an outside
 * library that cannot be had. It measures nothing and hands on to BitmapFactory, so the bitmap
 * is real.
 */
package com.networkbench.agent.impl.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class NBSBitmapFactoryInstrumentation {

	public static Bitmap decodeResource(Resources res, int id) {
		return BitmapFactory.decodeResource(res, id);
	}
}
