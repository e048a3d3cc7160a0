/*
 * Shows a credit-trading account's assets for each currency: fund balance, available funds,
 * securities value, total assets and position profit/loss. req sends the query with the account
 * and password stored at TradeUserMgr slot 2. Listener keeps the response, builds the currency
 * spinner and fills the fields through setText, which also passes the figures to the ChartView.
 * The spinner listener redraws the chosen currency, and two radio buttons switch between the text
 * list and the chart.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.view.ChartView;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import java.util.ArrayList;
import java.util.List;

import com.fennovik.android.phone.R;

public class MyJY_RZRQ_ZCCXActivity extends JYQueryActivity {

	private TextView jyzccx_ye;// 资金余额
	private TextView jyzccx_ky; // 可用资金
	private TextView jyzccx_sz; // 证券市值
	private TextView jyzccx_zc; // 资产
	private TextView jyzccx_yk; // 持仓盈亏

	private LinearLayout ll_jy_zccx_list;// 列表
	private LinearLayout ll_jy_chartArea;// 图表
	/**
	 * Last successful response, holding per-currency arrays indexed by response row; null until
	 * the first onSuccess.
	 */
	private JYCCCXProtocol zjcx;

	/**
	 * rmb, gb and my hold the response row indexes of the RMB, HKD and USD entries; they are set
	 * in onSuccess and never reset, so a currency missing from a reply keeps its earlier index,
	 * initially 0.
	 */
	private int rmb;
	/**
	 * Spinner position restored in onResume; onSuccess sets it to the RMB row index.
	 */
	private int position = 0;
	private int gb;
	private int my;

	private Spinner snr_hb_type; // 币种选择
	private ChartView chartView;// 图表

	public MyJY_RZRQ_ZCCXActivity() {
		modeID = KActivityMgr.JY_RZRQ_ZCCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jyzccx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		btn_title_left.setText(R.string.btn_fh);
		tb_title.setText("资产查询");
		tb_title.setEnabled(false);
		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();

		ll_jy_zccx_list = (LinearLayout) findViewById(R.id.ll_jy_zccx_list);
		ll_jy_chartArea = (LinearLayout) findViewById(R.id.ll_jy_chartArea);
		ll_jy_chartArea.setVisibility(View.GONE);
		chartView = new ChartView(this);
		initList();
		req();
		// Must come after initList, which assigns snr_hb_type; registering before it would
		// dereference null.
		snr_hb_type.setOnItemSelectedListener(oisl);
		// radioButton
		RadioButton rb_lb = (RadioButton) findViewById(R.id.rb_lb);
		RadioButton rb_tb = (RadioButton) findViewById(R.id.rb_tb);
		rb_lb.setChecked(true);
		rb_lb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateRZRQLastTradeTime();
				// Detaches the chart so only the list shows; the chart area stays visible but
				// empty.
				ll_jy_chartArea.removeAllViews();
				ll_jy_zccx_list.setVisibility(View.VISIBLE);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		
		rb_tb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Configs.updateRZRQLastTradeTime();
				// Clearing first means chartView never gets added while it still has a parent,
				// which Android rejects with an IllegalStateException.
				ll_jy_chartArea.removeAllViews();
				ll_jy_zccx_list.setVisibility(View.GONE);
				ll_jy_chartArea.setVisibility(View.VISIBLE);
				ll_jy_chartArea.addView(chartView);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	

	/**
	 * 初始化控件
	 * 
	 */
	private void initList() {
		snr_hb_type = (Spinner) findViewById(R.id.snr_hb_type);
		jyzccx_ye = (TextView) findViewById(R.id.jyzccx_ye);
		jyzccx_ky = (TextView) findViewById(R.id.jyzccx_ky);
		jyzccx_sz = (TextView) findViewById(R.id.jyzccx_sz);
		jyzccx_zc = (TextView) findViewById(R.id.jyzccx_zc);
		jyzccx_yk = (TextView) findViewById(R.id.jyzccx_yk);
	}

	protected void req() {
		showNetReqDialog(this);
		// The progress dialog shown above is hidden by Listener, both in onSuccess and in each
		// error callback.
		JYReq.reqZccx(TradeUserMgr.getTradeAccount(2),
				TradeUserMgr.getTradePwd(2), new Listener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		onInitTitle();
		// The query runs again each time the screen resumes, and then the last chosen currency is
		// selected again.
		req();

		snr_hb_type.setSelection(position, true);
	}

	/**
	 * Currency codes compared with resp_sHBDM_s: "0" is RMB, "1" HKD, "2" USD.
	 */
	String[] bz_num = { "0", "1", "2" };

	private void initText() {
		jyzccx_ye.setText("0");
		jyzccx_ky.setText("0");
		jyzccx_sz.setText("0");
		jyzccx_zc.setText("0");
		jyzccx_yk.setText("0");
	}


	/**
	 * 只有一种币种时为true，此时币种选择框不可用。
	 * 
	 */
	private boolean noBZ = false;
	private boolean toDraw = false;// 是不是要画图

	private void setText(int num) {
		// Until a response arrives there is nothing to show, so the fields keep their current
		// text.
		if (zjcx == null)
			return;
		//设置文字
		jyzccx_ye.setText(zjcx.resp_sZJYE_s[num]);
		jyzccx_ky.setText(zjcx.resp_sZJKYS_s[num]);
		jyzccx_sz.setText(zjcx.resp_sZQSZ_s[num]);
		jyzccx_zc.setText(zjcx.resp_zzc_s[num]);
		jyzccx_yk.setText(zjcx.resp_sCKYK_s[num]);
		//设置盈亏颜色，＜0：KLineTheme.A2，为0：黑色，>0：KLineTheme.A1
		if(zjcx.resp_sCKYK_s[num].startsWith("-")){
			jyzccx_yk.setTextColor(KLineTheme.A2);
		}else if(zjcx.resp_sCKYK_s[num].equals("0")||zjcx.resp_sCKYK_s[num].equals("0.00")||zjcx.resp_sCKYK_s[num].equals("0.0")){
			jyzccx_yk.setTextColor(Color.BLACK);
		}else{
			jyzccx_yk.setTextColor(KLineTheme.A1);
		}
		
		toDraw = true;
		chartView.setData(toDraw, zjcx.resp_sZJYE_s[num],
				zjcx.resp_sZJKYS_s[num], zjcx.resp_sZQSZ_s[num],
				zjcx.resp_zzc_s[num], zjcx.resp_sCKYK_s[num]);

	}

	/**
	 * 事件监听listener
	 */
	private AdapterView.OnItemSelectedListener oisl = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
			Configs.updateRZRQLastTradeTime();
			((TextView) view).setTextColor(Color.BLACK);

			// In single-currency mode only row 0 exists; position 1 or 2 clears the fields and
			// sends all zeros to the chart.
			if (noBZ) {
				initText();
				setText(0);
				if (position == 1 || position == 2) {
					initText();
					toDraw = false;
					chartView.setData(toDraw, "0", "0", "0", "0", "0");
				}
			} else {
				// The spinner position is compared with the response row indexes in the order rmb,
				// my, gb, so if two of them hold the same index the first match wins.
				if (position == rmb) {
					initText();
					setText(rmb);
				} else if (position == my) {
					initText();
					setText(my);
				} else if (position == gb) {
					initText();
					setText(gb);
				}
			}
			NBSEventTraceEngine.onItemSelectedExit(view, position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		};
	};

	@Override
	protected void confirmLogout() {
		// On confirm, leaves credit trading through TradeUserMgr and jumps to the home navigation.
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(MyJY_RZRQ_ZCCXActivity.this, "交易提示",
				"确定要退出信用交易吗？", "确定", "取消", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						KActivityMgr.instance().goTo(currentSubTabView,
								KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}

	/**
	 * Empty body, so this screen runs no login check of its own.
	 */
	@Override
	protected void checkLoginStatus() {
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {

			// The response is kept for later spinner selections; resp_wZJCount gives the number of
			// currency rows.
			zjcx = (JYCCCXProtocol) protocol;
			int bzLen = zjcx.resp_wZJCount;
			List<String> bzList = new ArrayList<String>();
			noBZ = false;
			for (int i = 0; i < bzLen; i++) {
				// A one-row reply switches to single-currency mode and shows row 0 at once.
				if (bzLen == 1) {
					noBZ = true;
					setText(0);
				}
				// Example: a reply with codes "1","0" gives gb=0, rmb=1 and position=1, with
				// labels [港币, 人民币], so the spinner opens on RMB.
				if (zjcx.resp_sHBDM_s[i].equals(bz_num[0])) {
					rmb = i;
					bzList.add("人民币");
					position = i;
				} else if (zjcx.resp_sHBDM_s[i].equals(bz_num[1])) {
					gb = i;
					bzList.add("港币");
				} else if (zjcx.resp_sHBDM_s[i].equals(bz_num[2])) {
					my = i;
					bzList.add("美元");
				}
			}

			String[] bz = null;
			// When exactly one currency is recognised, the spinner shows the single label 人民币
			// whatever that currency's code is.
			if (bzList.size() == 1) {
				noBZ = true;
				setText(0);
				bz = new String[] { "人民币" };
			} else {
				bz = new String[bzList.size()];
				bz = bzList.toArray(new String[bzList.size()]);
			}
			// Runs after both branches, so the fields finally show the rmb row.
			setText(rmb);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					MyJY_RZRQ_ZCCXActivity.this,
					android.R.layout.simple_spinner_item, bz);

			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			snr_hb_type.setAdapter(adapter);
			// With one currency the spinner is disabled; otherwise it is set to the RMB row.
			if (noBZ) {
				snr_hb_type.setEnabled(false);
			} else {
				snr_hb_type.setSelection(position, true);
				snr_hb_type.setEnabled(true);
			}
			hideNetReqDialog();
		}
		
		@Override
		protected void onServerError(NetMsg msg) {
			// Each error path hides the progress dialog before passing the message on to the base
			// listener.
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
}
