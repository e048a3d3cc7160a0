/*
 * Caches drawables by resource id behind soft references. A freshly loaded drawable is both
 * returned and reported through a callback posted to a Handler.
 */
package com.fennovik.android.phone.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.fennovik.common.android.base.Res;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * AsyncImageLoader对象   
 */
public class AsyncImageLoader {

	private HashMap<Integer, SoftReference<Drawable>> imageCache = new HashMap<Integer, SoftReference<Drawable>>();

	/**
	 * 加载指定的图片
	 * @param imgId 图片资源ID
	 * @param imageCallback 回调接口
	 * @return 返回内存中缓存的图片或新加载的图片
	 */
	public Drawable loadDrawable(final int imgId, final ImageCallback imageCallback) {
		//如果缓存过就从缓存中取出数据
		if (imageCache.containsKey(imgId)) {
			// The garbage collector may have cleared the soft reference, and a null drawable falls
			// through to a reload. A cache hit returns without invoking the callback.
			SoftReference<Drawable> softReference = imageCache.get(imgId);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				return drawable;
			}
		}

		//缓存中没有图像，则加载后通过消息回调
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				// A null callback is allowed; the message is still delivered but ignored.
				if (imageCallback != null) {
					imageCallback.imageLoaded((Drawable) message.obj, imgId);
				}
			}
		};
		// Loading happens synchronously on the caller's thread; only the callback is deferred.
		// That callback goes through a Handler, which needs a Looper on the calling thread.
		Drawable drawable = loadImageFromUrl(imgId);
		imageCache.put(imgId, new SoftReference<Drawable>(drawable));
		Message message = handler.obtainMessage(0, drawable);
		handler.sendMessage(message);
		return drawable;
	}
	
	public static Drawable loadImageFromUrl(int imgId) {
		return Res.getDrawable(imgId);
	}

	//回调成功的接口
	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, int imgId);
	}
}
