/*
 * Runs a four-image swipe guide with a row of indicator dots, in two modes chosen by
 * SysConfigs.isDisplayHelpOnFirst(). In first-run mode the back button is hidden and going back
 * calls KActivityMgr.exit(). Reaching the last image in that mode clears the flag, then after
 * three seconds finishes and opens LOGIN_FLASH. Otherwise back uses KActivityMgr.goBack, and the
 * last image just finishes the screen after three seconds. init() builds the gallery and dots, and
 * each selection moves the current dot through changePint1V.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.utils.GuideGallery;
import com.fennovik.android.phone.viewadapter.ImageAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import com.fennovik.android.phone.R;

public class KMyImageGuideActivity extends ImageGuideActivity {

	/**
	 * Pages in display order. Its length sets how many dots are made and which position counts as
	 * last, index 3 here.
	 */
	public int[] key = new int[] { R.drawable.image_1,// 首界面1.png
			R.drawable.image_2,// 首界面2.png
			R.drawable.image_3,// 首界面3.png
			R.drawable.image_4// 首界面4.png
	};

	public int oldpositon = 0;

	@Override
	protected void init() {
		// Only the first image is decoded up front and stored in imagesCache under its resource
		// id.
		Bitmap image = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.image_1);
		imagesCache.put(R.drawable.image_1, image);
		images_ga = (GuideGallery) findViewById(R.id.image_wall_gallery);
		images_ga.setImageGuideActivity(this);
		imageKey = new ArrayList<Integer>();
		for (int i = 0; i < key.length; i++) {
			imageKey.add(key[i]);
		}
		ImageAdapter imageAdapter = new ImageAdapter(this, imageKey);
		images_ga.setAdapter(imageAdapter);

		// The dot strip gets a grey background at alpha 200 of 255. One dot per image is added,
		// the first drawn as current to match position 0.
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);
		// 设置透明度
		pointLinear.setBackgroundColor(Color.argb(200, 135, 135, 152));

		// 每张图片添加一个指示点
		for (int i = 0; i < imageKey.size(); i++) {
			ImageView pointView = new ImageView(KMyImageGuideActivity.this);
			if (i == 0) {
				pointView.setBackgroundResource(R.drawable.feature_point_cur);
			} else {
				pointView.setBackgroundResource(R.drawable.feature_point);
			}
			pointLinear.addView(pointView);
		}
		// 设置Gallery组件的单击监听事件
		images_ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int postioin, long id) {
			}
		});

		images_ga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
				Log.i("Time", "first");
				// In first-run mode the flag is cleared at once, so any later selection of the
				// last page takes the second branch. Each delay is scheduled on a new
				// java.util.Timer.
				if (position == key.length - 1 && SysConfigs.isDisplayHelpOnFirst()) {
					Log.i("Time", "first");
					SysConfigs.setDisplayHelpOnFirst(false, true);
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							Log.i("-------imageguideact-------", "first");
							finish();
							goTo(KActivityMgr.LOGIN_FLASH, null, -1, true);
						}
					}, 3000);
				}
				else if (position == key.length - 1 && !SysConfigs.isDisplayHelpOnFirst()) {
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							Log.i("-------imageguideact-------", "not first");
							finish();
						}
					}, 3000);

				}
				// The modulo keeps the dot index within 0 to 3; a position of 5, say, maps to dot
				// 1.
				changePint1V(position % key.length);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * 初始化标题
	 */
	protected void onInitTitle() {
		if (ll_title_bar == null) {
			ll_title_bar = (LinearLayout) findViewById(R.id.king_title_layout);
		}

		LayoutInflater inflater = getLayoutInflater();
		titleView = inflater.inflate(R.layout.title_zixun, (ViewGroup) this.getWindow().getDecorView(), false);

		TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
		tv.setText("操作索引");

		Button btn_zdyx = (Button) titleView.findViewById(R.id.btn_back);
		// In first-run mode the back button is hidden and gets no click handler.
		if (SysConfigs.isDisplayHelpOnFirst()) {
			if (btn_zdyx != null) {
				btn_zdyx.setVisibility(View.GONE);
			}
		} else {
			titleView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});
		}

		Button btn_title_right = (Button) titleView.findViewById(R.id.btn_right);
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}

		setTitleView(titleView);

	}

	@Override
	public void changePint1V(int cur) {
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);

		// positon holds the dot currently drawn as current. With positon 0 and cur 2, dot 0
		// reverts to plain, dot 2 becomes current and positon becomes 2. If either child is
		// missing, nothing changes.
		View view = pointLinear.getChildAt(positon);
		View curView = pointLinear.getChildAt(cur);

		if (view != null && curView != null) {
			ImageView pointView = (ImageView) view;
			ImageView curPointView = (ImageView) curView;
			pointView.setBackgroundResource(R.drawable.feature_point);
			curPointView.setBackgroundResource(R.drawable.feature_point_cur);
			positon = cur;
		}

	}

	@Override
	public void changePointView(int m) {

	}

	@Override
	public void goBack() {
		// The same flag decides whether leaving ends the app or returns through normal navigation.
		if (SysConfigs.isDisplayHelpOnFirst()) {
			finish();
			KActivityMgr.exit();
		} else {
			KActivityMgr.goBack(this);
		}
	}
}
