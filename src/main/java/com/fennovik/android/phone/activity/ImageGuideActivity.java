/*
 * Shows a swipeable gallery of the four drawables in key, with a row of dots below in which the
 * dot for the current image uses the highlighted drawable. Gallery selection calls changePint1V,
 * which moves the highlight from the dot at positon to the new one. On first-run help, reaching
 * the last image clears the first-run flag, the title is blank, the back button is hidden, and
 * back exits the app. The activity finishes itself on pause and recycles cached bitmaps on stop.
 */
package com.fennovik.android.phone.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.utils.ClearCache;
import com.fennovik.android.phone.utils.GuideGallery;
import com.fennovik.android.phone.viewadapter.ImageAdapter;
import com.fennovik.commons.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 欢迎界面 
 */
public class ImageGuideActivity extends KdsBaseActivity {
	
	/**
	 * 轮播控件
	 */
	public GuideGallery images_ga;

	/**
	 * Holds the drawable ids from key in the same order; the adapter uses it, and onStop uses it
	 * to find cached bitmaps.
	 */
	public List<Integer> imageKey;

	private byte[] lockObject = new byte[0];
	/**
	 * 图片缓存
	 */
	public HashMap<Integer, Bitmap> imagesCache =new HashMap<Integer, Bitmap>();
	/**
	 * 记录点的变化
	 */
	protected int positon = 0;
	/**
	 * 图片资源ID
	 */
	public int key[]={R.drawable.image_1,
			R.drawable.image_2,R.drawable.image_3,
			R.drawable.image_4};
	public int oldpositon = 0;
	/**
	 * The marquee and the bottom bar are hidden at construction, before the base class builds its
	 * views.
	 */
	public ImageGuideActivity(){
		// 重叠
		setPanzhiMarqeeVisible(false);
		// 隐藏"刷新、加入自选、更多"
		setBottomNavBarVisible(false);		
	}
	
	
	@Override
	protected void onInitTitle() {
		// The title bar is looked up here only if the base class has not set it yet.
		if(ll_title_bar == null){
			ll_title_bar = (LinearLayout) findViewById(R.id.king_title_layout);
		}
		LayoutInflater inflater = getLayoutInflater();
		titleView = inflater.inflate(R.layout.title_zixun,
				(ViewGroup)getWindow().getDecorView(),false);
		
		TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
		tv.setText("软件介绍");
		// In first-run help the title text is blanked.
		if(SysConfigs.isDisplayHelpOnFirst())tv.setText("");
		
		Button btn_zdyx = (Button) titleView.findViewById(R.id.btn_back);
		if(SysConfigs.isDisplayHelpOnFirst()){
			if (btn_zdyx != null) {
				btn_zdyx.setVisibility(View.GONE);
			}
		}else{
			titleView.findViewById(R.id.btn_back).setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						goBack();
					}
				});
		}
		Button btn_title_right = (Button) titleView.findViewById(R.id.btn_right);
		if (btn_title_right != null){
			btn_title_right.setVisibility(View.GONE);
		}
		setTitleView(titleView);
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		init();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.imageguide;
	}

	
	protected void init(){

		// Only the first image is decoded up front and cached under its drawable id.
		Bitmap image = BitmapFactory.decodeResource(getResources(),R.drawable.image_1);
		
		imagesCache.put(R.drawable.image_1, image);
		images_ga = (GuideGallery) this.findViewById(R.id.image_wall_gallery);
		images_ga.setImageGuideActivity(this);
		imageKey = new ArrayList<Integer>();
		for(int i=0;i<key.length;i++){
			imageKey.add(key[i]);
		}
		ImageAdapter imageAdapter = new ImageAdapter(ImageGuideActivity.this, imageKey);
		images_ga.setAdapter(imageAdapter);
		
		LinearLayout pointLinear = (LinearLayout) this.findViewById(R.id.gallery_point_linear);
		
		// Alpha 200 gives the dot row a partly see-through grey background.
		pointLinear.setBackgroundColor(Color.argb(200, 135, 135, 152));
		for(int i=0;i<imageKey.size();i++){
			ImageView pointView = new ImageView(this);
			// The first dot starts highlighted, which matches positon starting at 0.
			if(i==0){
			pointView.setBackgroundResource(R.drawable.feature_point_cur);
			}else{				
				pointView.setBackgroundResource(R.drawable.feature_point);
			}
			pointLinear.addView(pointView);

			// Hiding the title bar once per dot has the same effect as hiding it once.
			ll_title_bar.setVisibility(View.GONE);
		}
		
		images_ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});
		images_ga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// With four images, selecting position 3 during first-run help switches the
				// first-run flag off.
				if(position==key.length-1&&SysConfigs.isDisplayHelpOnFirst()){
					Logger.getLogger().i("Time", "first");
					SysConfigs.setDisplayHelpOnFirst(false, true);
				}
				// The modulo maps any position back to a dot index; for example, position 5 lights
				// dot 1.
				changePint1V(position%key.length);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	
	public void changePint1V(final int cur)
	{

		LinearLayout pointLinear = (LinearLayout) this.findViewById(R.id.gallery_point_linear);
		// If either index has no dot view, nothing changes and positon keeps its old value.
		View view = pointLinear.getChildAt(positon);
		View curView = pointLinear.getChildAt(cur);
		if(view == null || curView == null) return;
		ImageView pointView = (ImageView) view;
		ImageView curPointView = (ImageView) curView;
		pointView.setBackgroundResource(R.drawable.feature_point);
		curPointView.setBackgroundResource(R.drawable.feature_point_cur);
		positon = cur;
	}

	
	public void changePointView(final int cur){
		
	}
	
	@Override
	protected void onResume() {
		// The cache is cleared both when the screen comes back and when it leaves.
		ClearCache.clearCache(this);
		super.onResume();
	}
	
	@Override 
	protected void onPause() { 
		ClearCache.clearCache(this);
	    // Finishing on pause means that leaving this screen ends it; returning needs a new launch.
	    finish(); //删除View
	    super.onPause();
	}
	
	@Override
	public void goBack(){
		// During first-run help, back quits the whole app instead of going back one screen.
		if(SysConfigs.isDisplayHelpOnFirst()){
			finish();
			KActivityMgr.exit();
		}else{
			KActivityMgr.goBack(this);
		}
	}

	
	@Override
	protected void onStop(){
		super.onStop();
		if(imagesCache != null){
			// Looks up one bitmap per cache entry through imageKey; with only image_1 cached, the
			// count is 1 and index 0 is image_1.
			int imgCount =imagesCache.size();
			for(int i=0;i<imgCount;i++){
				Bitmap bmp = imagesCache.get(imageKey.get(i));
				if(bmp != null && !bmp.isRecycled()){
					bmp.recycle();
				}
			}
			// Clearing the fields makes any later onStop skip this block, because imagesCache is
			// null.
			imagesCache = null;
			imageKey = null;
			images_ga=null;
			key = null;
			System.gc();
		}
	}
}
