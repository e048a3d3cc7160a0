/*
 * Shows the customer-service hotline from ServerConfig.hotLine as a tappable tel: link under a
 * title bar that has its right button hidden. The title view is built once and reused, and any
 * scroll-state change refreshes the last-activity time in Configs.
 */
package com.fennovik.android.phone.activity;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.common.protocol.dl.ServerConfig;

public class CustomerServiceHotlineActivity extends KdsBaseActivity implements AbsListView.OnScrollListener {

	private TextView customer_service_telnum;
	
	private LinearLayout layout_2;

	public CustomerServiceHotlineActivity() {
		modeID = KActivityMgr.CUSTOMER_SERVICE_HOTLINE;
		setBottomNavBarVisible(false);
		setPanzhiMarqeeVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_customer_servicehotline;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title view is inflated only once. On later calls the cached view is set again
		// without rebuilding it.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			View ll = inflater.inflate(R.layout.title_zixun, (ViewGroup) getWindow().getDecorView(), false);
			titleView = ll;
			ll.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});
			ll.findViewById(R.id.btn_right).setVisibility(View.GONE);
			((TextView) ll.findViewById(R.id.tv_title)).setText("客户服务热线");
		}
		setTitleView(titleView);
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		customer_service_telnum = (TextView) findViewById(R.id.customer_service_telnum);
		initData();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change of scroll state counts as user activity and refreshes Configs' last trade
		// time.
		Configs.updateLastTradeTime();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {

	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// Opens the FUNDS_CHAXUN_CJCX screen with no bundle and no request code, closing this
		// activity.
		goTo(KActivityMgr.FUNDS_CHAXUN_CJCX, null, -1, true);
	}

	private void initData() {
		// The number fills both the href and the visible text; for example, a hotLine of "12345"
		// yields <a href='tel:12345'>12345</a>.
		String sp = "<a href='tel:%s'>%s</a>";
		customer_service_telnum.setText(Html.fromHtml(String.format(sp, ServerConfig.hotLine, ServerConfig.hotLine)));
		// Without a LinkMovementMethod the link would be drawn but taps on it would not be
		// dispatched.
		customer_service_telnum.setMovementMethod(LinkMovementMethod.getInstance());

	}
}
