/*
 * Builds a layered container in which a title bar, a sliding header and a second header sit over a
 * content view that holds two list views. The headers move as either list scrolls. createView
 * inflates and measures the three overlay views, then, only if both lists are found, wraps
 * everything in a frame and installs scroll observers and spacer header rows. Scroll deltas from
 * either list feed one shared offset, headerTop, which places the header under the title and pins
 * the second header once it reaches the title. A global-layout pass corrects the spacer height
 * once the real header height is known.
 */
package com.fennovik.android.phone.widget.listTop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.fennovik.android.phone.R;

public class QuickReturnHeaderHelper implements ViewTreeObserver.OnGlobalLayoutListener {

	protected static final String TAG = "QuickReturnHeaderHelper";

	public interface OnSnappedChangeListener {
		// might want to include the direction in this callback
		void onSnappedChange(boolean snapped);
	}

	// configuration
	private Context context;
	private int contentResId;
	private int headersResId;
	private int headerResId;

	// created
	private ViewGroup root;
	private View content;
	private View realHeader;
	private View titlView;
	private View realHeaders;

	private LayoutInflater inflater;
	private View dummyHeader;
	private View dummyHeader2;
	private ListView listView1;
	private ListView listView2;

	// internal
	private int headerHeight;

	private FrameLayout.LayoutParams realHeaderLayoutParams;

	/**
	 * Cleared after the first layout with a nonzero spacer height, so the spacer resize happens
	 * only once.
	 */
	private boolean waitingForExactHeaderHeight = true;
	private FrameLayout.LayoutParams titleLayoutParams;
	private FrameLayout.LayoutParams mrealHeaderLayoutParams;
	private int mheaderHeight;
	/**
	 * headerTop is the header's offset from its resting place; it starts at 0, and onNewScroll
	 * keeps it from rising above 0.
	 */
	private int headerTop, title;
	private int titlViewHeight;
	private int selectheight;
	private int Type = 0;

	public QuickReturnHeaderHelper(Context context, int computeResId, int QuickReturnHeaderResId, int quickReturnResId,int quickReturnTitle, int type) {
		this.context = context;
		this.contentResId = computeResId;
		this.headerResId = QuickReturnHeaderResId;
		this.headersResId = quickReturnResId;
		this.title = quickReturnTitle;
		this.Type = type;
	}

	public View createView() {

		inflater = LayoutInflater.from(context);

		// create content
		content = inflater.inflate(contentResId, null);

		// create title
		titlView = inflater.inflate(title, null);
		titleLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);// 全屏

		// create header
		realHeader = inflater.inflate(headerResId, null);
		realHeaderLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		realHeaders = inflater.inflate(headersResId, null);
		mrealHeaderLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

        // Unspecified specs measure each view at its natural size before it is attached, which
        // gives starting heights for the margins below.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        titlView.measure(widthMeasureSpec, heightMeasureSpec);
		titlViewHeight = titlView.getMeasuredHeight();

		realHeader.measure(widthMeasureSpec, heightMeasureSpec);
		headerHeight = realHeader.getMeasuredHeight();

		realHeaders.measure(widthMeasureSpec, heightMeasureSpec);
		selectheight = realHeaders.getMeasuredHeight();


		// The header rests just under the title, and the second header just under both; for
		// example, a title of 50 and a header of 120 put them at 50 and 170.
		realHeaderLayoutParams.setMargins(0, titlViewHeight, 0, 0);
		mrealHeaderLayoutParams.setMargins(0, headerHeight + titlViewHeight, 0, 0);

		// find both list views
		listView1 = (ListView) content.findViewById(R.id.kds_jy_fljtplist);
		listView2 = (ListView) content.findViewById(R.id.kds_jy_ljtplistview);


		// if we have both
		if (listView1!=null&&listView2!=null) {
			createListView();
		}
		// Stays null when either list view is missing, because only createListView creates the
		// root.
		return root;
	}

	public void setOnSnappedChangeListener(final OnSnappedChangeListener onSnapListener) {

	}

	@SuppressLint("InflateParams")
	private void createListView() {

		// wrap the content in the container
		root = (FrameLayout) inflater.inflate(R.layout.qrh__listview_container, null);

		root.addView(content);

		// Both lists report layouts here, but onGlobalLayout reads only the first list's spacer.
		listView1.getViewTreeObserver().addOnGlobalLayoutListener(this);
		listView2.getViewTreeObserver().addOnGlobalLayoutListener(this);


		ListViewScrollObserver mListViewScrollObserver1 = new ListViewScrollObserver(listView1);
		ListViewScrollObserver mListViewScrollObserver2 = new ListViewScrollObserver(listView2);

		mListViewScrollObserver1.setOnScrollUpAndDownListener(new ListViewScrollObserver.OnListViewScrollListener() {

			@Override
			public void onScrollUpDownChanged(int delta, int scrollHeight, boolean showHeader) {
				// Both lists share onNewScroll and therefore one headerTop, so scrolling either
				// list moves the same headers.
				onNewScroll(delta);
			}

			@Override
			public void onScrollIdle() {
			}

		});

		mListViewScrollObserver2.setOnScrollUpAndDownListener(new ListViewScrollObserver.OnListViewScrollListener() {

			@Override
			public void onScrollUpDownChanged(int delta, int scrollHeight, boolean showHeader) {
				onNewScroll(delta);
			}


			@Override
			public void onScrollIdle() {
			}

		});

		root.addView(realHeader, realHeaderLayoutParams);

		root.addView(realHeaders, mrealHeaderLayoutParams);

		// The title is added last so it draws above both headers, which slide up beneath it.
		root.addView(titlView, titleLayoutParams);// 顺序


		// Spacer rows keep the first list items from starting under the overlays; their height is
		// provisional until onGlobalLayout runs.
		dummyHeader = new View(context);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
		dummyHeader.setLayoutParams(params);
		listView1.addHeaderView(dummyHeader);

		dummyHeader2 = new View(context);
		dummyHeader2.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
		listView2.addHeaderView(dummyHeader2);

	}

	private void onNewScroll(int delta) {
		if (delta > 0) {
			// Clamps so headerTop never rises above 0: from a headerTop of -30, a delta of 50
			// becomes 30 and lands at 0.
			if (headerTop + delta > 0) {
				delta = -headerTop;
			}
		} else if (delta < 0) {
		} else {
			// A zero delta changes nothing, so no layout update is issued.
			return;
		}

		// Negative deltas are applied unclamped, so headerTop can go as far below 0 as the lists
		// scroll.
		headerTop += delta;
		realHeaderLayoutParams.topMargin = headerTop + titlViewHeight;
		// With headerTop at or below 0 the header follows it upward; a positive offset would be
		// held at the title line.
		if (realHeaderLayoutParams.topMargin < titlViewHeight
				|| realHeaderLayoutParams.topMargin == titlViewHeight) {
			realHeaderLayoutParams.topMargin = headerTop + titlViewHeight;
			Log.v(TAG, "topMargin1=" + headerTop);
			realHeader.setLayoutParams(realHeaderLayoutParams);
		} else {
			realHeaderLayoutParams.topMargin = titlViewHeight;
			realHeader.setLayoutParams(realHeaderLayoutParams);
		}
		// Pinned under the title once the header has slid far enough. Example: title 50, header
		// 120, headerTop -40 gives a margin of 130, while headerTop -130 gives 40, which pins at
		// 50.
		mrealHeaderLayoutParams.topMargin = headerTop + headerHeight + titlViewHeight;

		if (mrealHeaderLayoutParams.topMargin == titlViewHeight
				|| mrealHeaderLayoutParams.topMargin < titlViewHeight) {
			mrealHeaderLayoutParams.topMargin = titlViewHeight;
			realHeaders.setLayoutParams(mrealHeaderLayoutParams);
		} else {
			mrealHeaderLayoutParams.topMargin = headerTop + headerHeight + titlViewHeight;
			Log.v(TAG, "topMargin2=" + headerTop);
			realHeaders.setLayoutParams(mrealHeaderLayoutParams);
		}

		// The title stays fixed at the top on every scroll.
		titleLayoutParams.topMargin = 0;
		titlView.setLayoutParams(titleLayoutParams);
	}

	@Override
	public void onGlobalLayout() {
		if (waitingForExactHeaderHeight && dummyHeader.getHeight() > 0) {
			// The laid-out spacer height replaces the measured header height that later scroll
			// math uses.
			headerHeight = dummyHeader.getHeight();
			waitingForExactHeaderHeight = false;

			// resize the dummy header now that we know the exact dimensions
			android.view.ViewGroup.LayoutParams params = dummyHeader.getLayoutParams();
			// The spacer grows to cover the title, header and second header, e.g. 120 + 50 + 40 =
			// 210. The flag above keeps later layouts from reading 210 as the header height and
			// adding onto it again.
			params.height = headerHeight + titlViewHeight + selectheight;
			dummyHeader.setLayoutParams(params);
			android.view.ViewGroup.LayoutParams params2 = dummyHeader2.getLayoutParams();
			params2.height = params.height;
			dummyHeader2.setLayoutParams(params2);
		}
	}
}
