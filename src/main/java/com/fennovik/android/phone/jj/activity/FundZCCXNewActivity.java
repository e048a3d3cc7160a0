/*
 * Shows the trade account's assets per currency, as five text fields or as a ChartView, switched
 * by two radio buttons. A fund_fecx request is sent when the content is set up and on every
 * resume, and its listener stores the response in fecx. The listener also records which response
 * row carries each currency code from bz_num in rmb, gb and my. The spinner, labelled from bz,
 * passes the matching row index to setText, and initText zeroes the fields first. When the
 * response has a single row, noBZ is set, the spinner is disabled and only row 0 is shown.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.view.ChartView;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJFECXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 基金的账户资产查询
 */
public class FundZCCXNewActivity extends FundQueryActivity {

	/** 存基金资产查询数据的请求 */
	private JJFECXProtocol fecx;
	private TextView jyzccx_ye;
	private TextView jyzccx_ky;
	private TextView jyzccx_sz;
	private TextView jyzccx_zc;
	private TextView jyzccx_yk;
	/**存币种返回的序号*/
	private int rmb, gb, my;
	private LinearLayout ll_jy_chartArea;
	private LinearLayout ll_jy_zccx_list;
	private ChartView chartView;
	private boolean toDraw;

	private AdapterView.OnItemSelectedListener oisl = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
			Configs.updateLastTradeTime();
			// With noBZ, row 0 is shown, but positions 1 and 2 then go back to zeros, so only
			// position 0 shows data. Otherwise fields are zeroed before setText, so a currency
			// with index -1 shows zeros instead of the previous currency's values.
			TextView tv = (TextView) view;
			tv.setTextColor(Color.BLACK);

			if (noBZ) {
				initText();
				setText(0);
				if (position == 1 || position == 2) {
					initText();
					toDraw = false;
					chartView.setData(toDraw, "0", "0", "0", "0", "0");
				}
			} else {
				switch (position) {
				case 0:
					initText();
					setText(rmb);
					break;
				case 1:
					initText();
					setText(gb);
					break;
				case 2:
					initText();
					setText(my);
					break;
				}
			}
			NBSEventTraceEngine.onItemSelectedExit(view, position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};
	/**
	 * Parallel arrays: spinner position i shows bz[i] and stands for the response currency code
	 * bz_num[i].
	 */
	String[] bz = { "人民币", "港币", "美元" };
	String[] bz_num = { "0", "1", "2" };
	private Spinner snr_hb_type;
	private boolean noBZ = false; // 是否只有一种币种

	public FundZCCXNewActivity() {
		super();
		modeID = KActivityMgr.FUNDS_ZCCX_NEW;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jyzccx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("资产查询");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		ll_jy_zccx_list = (LinearLayout) findViewById(R.id.ll_jy_zccx_list);
		ll_jy_chartArea = (LinearLayout) findViewById(R.id.ll_jy_chartArea);
		// The list view is shown first. The chart area only becomes visible when the tbRadio
		// button is clicked.
		ll_jy_chartArea.setVisibility(View.GONE);
		chartView = new ChartView(FundZCCXNewActivity.this);

		// initList must run first, because it looks up snr_hb_type, which the next lines
		// configure.
		initList();
		ArrayAdapter<String> aa = new ArrayAdapter<String>(
				FundZCCXNewActivity.this,
				android.R.layout.simple_spinner_item, bz);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		snr_hb_type.setAdapter(aa);
		snr_hb_type.setOnItemSelectedListener(oisl);
		snr_hb_type.setSelection(0, true);
		final RadioButton lbRadio = (RadioButton) findViewById(R.id.rb_lb);
		final RadioButton tbRadio = (RadioButton) findViewById(R.id.rb_tb);
		lbRadio.setChecked(true);
		req();
		lbRadio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
				// Both handlers clear the chart area first. chartView is one shared view, and
				// Android throws if a view that already has a parent is added again.
				ll_jy_chartArea.removeAllViews();
				ll_jy_zccx_list.setVisibility(View.VISIBLE);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		tbRadio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateLastTradeTime();
				ll_jy_chartArea.removeAllViews();
				ll_jy_zccx_list.setVisibility(View.GONE);
				ll_jy_chartArea.setVisibility(View.VISIBLE);
				ll_jy_chartArea.addView(chartView);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	private void initList() {
		snr_hb_type = (Spinner) findViewById(R.id.snr_hb_type);
		jyzccx_ye = (TextView) findViewById(R.id.jyzccx_ye);
		jyzccx_ky = (TextView) findViewById(R.id.jyzccx_ky);
		jyzccx_sz = (TextView) findViewById(R.id.jyzccx_sz);
		jyzccx_zc = (TextView) findViewById(R.id.jyzccx_zc);
		jyzccx_yk = (TextView) findViewById(R.id.jyzccx_yk);
	}

	/**
	 * 发送请求
	 */
	protected void req() {
		showNetReqDialog(FundZCCXNewActivity.this);
		// A new Listener is created for each request. The loading dialog shown above is closed by
		// every one of its callbacks.
		JJReq.fund_fecx(
				TradeUserMgr.getTradeAccount(1),
				"", "0",
				TradeUserMgr.getTradePwd(1),
				"1", new Listener(this), "fund_rg", 2);
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			fecx = (JJFECXProtocol) ptl;
			int num = fecx.resp_wNum;
			// The state is reset on each response, because onResume sends a new request and old
			// indexes must not survive it.
			noBZ = false;
			rmb = gb = my = -1;
			for (int i = 0; i < num; i++) {
				// When num is 1 the loop runs once and shows row 0. Otherwise each row's code sets
				// one index, and a repeated code keeps its last row. For codes "0" and "2" in rows
				// 0 and 1, rmb is 0, my is 1 and gb stays -1.
				if (num == 1) { // 只有一种币种
					noBZ = true;
					setText(0);
				} else {
					if (fecx.resp_sBZ_s[i].equals(bz_num[0])) {
						rmb = i;
					} else if (fecx.resp_sBZ_s[i].equals(bz_num[1])) {
						gb = i;
					} else if (fecx.resp_sBZ_s[i].equals(bz_num[2])) {
						my = i;
					}
				}
			}
			// With noBZ, rmb is -1, so this call does nothing and row 0 stays on screen. With no
			// rows at all, nothing is shown and the spinner stays enabled.
			setText(rmb);
			if (noBZ) {
				snr_hb_type.setEnabled(false);
			} else {
				snr_hb_type.setEnabled(true);
			}
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// These error callbacks close the dialog before the base listener handles the error.
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.onInitTitle();
		req();
		// The spinner goes back to the first currency after every resume, matching the RMB row
		// that onSuccess shows.
		snr_hb_type.setSelection(0, true);
	}

	/**
	 * 将各项数据清零
	 */
	private void initText() {
		jyzccx_ye.setText("0");
		jyzccx_ky.setText("0");
		jyzccx_sz.setText("0");
		jyzccx_zc.setText("0");
		jyzccx_yk.setText("0");
		// Clearing also passes toDraw false and zero values to the chart, so the chart and the
		// text fields never show different data.
		toDraw = false;
		chartView.setData(toDraw, "0", "0", "0", "0", "0");

	}

	/**
	 * 设置数据
	 * 
	 * @param i
	 *            根据
	 *            {@link #rmb}
	 *            ,
	 *            {@link #gb}
	 *            ,
	 *            {@link #my}
	 *            来传值
	 */
	private void setText(int i) {
		// Does nothing until a response has arrived, or when the currency has no returned row.
		if (fecx != null && i >= 0 && i < fecx.resp_wNum) {
			jyzccx_ye.setText(fecx.resp_sZJYE_s[i]);
			jyzccx_ky.setText(fecx.resp_sZJKYS_s[i]);
			jyzccx_sz.setText(fecx.resp_sZQSZ_s[i]);
			jyzccx_zc.setText(fecx.resp_sZZC_s[i]);

			jyzccx_yk.setText(fecx.resp_sCKYK_s[i]);
			// The sign picks the colour. For example, "-12.50" gets KLineTheme.A2, "0", "0.0" and
			// "0.00" get black, and "3.1" gets KLineTheme.A1. Other zero spellings such as "0.000"
			// get A1.
			if (fecx.resp_sCKYK_s[i].startsWith("-")) {
				jyzccx_yk.setTextColor(KLineTheme.A2);
			} else if (fecx.resp_sCKYK_s[i].equals("0")
					|| fecx.resp_sCKYK_s[i].equals("0.00")
					|| fecx.resp_sCKYK_s[i].equals("0.0")) {
				jyzccx_yk.setTextColor(Color.BLACK);
			} else {
				jyzccx_yk.setTextColor(KLineTheme.A1);
			}

			toDraw = true;
			chartView.setData(toDraw, fecx.resp_sZJYE_s[i],
					fecx.resp_sZJKYS_s[i], fecx.resp_sZQSZ_s[i],
					fecx.resp_sZZC_s[i], fecx.resp_sCKYK_s[i]);
		}

	}

}
