/*
 * Shows the user's unexpired repurchase positions as a table, lets them pick one row, and opens
 * the next screen with that row's product code and match number. On each resume the selection and
 * table are cleared and req() sends the query; HQNetListener then fills the parallel row arrays
 * and hands fresh table data to the adapter. Row clicks toggle selectItemPos, which the button
 * handler reads, and onScroll recolors the remembered row view as it scrolls. A MODE_ID_KEY of
 * 1152 in the launching intent switches the title, button text and one query argument.
 */
package com.fennovik.android.phone.jy.szbjhg.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.JYViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYBJHGWDQCXProtocol;
import com.fennovik.common.protocol.jy.JYBJHGZZProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 未到期持仓
 */
public class JY_SZBJHG_WDQCXActivity extends JYBaseActivity implements AbsListView.OnScrollListener {
	private Button btn_mr, btn_qc;
	private JYBJHGZZProtocol jyhgzz;
	private JYSLVAdapter jySLVAdapter;
	private ScrollListView slv_jy;
	/**
	 * dataLen is the column count used for empty placeholder tables, while showDataLen sizes each
	 * row of the filled table and its colors.
	 */
	private int dataLen = 16, showDataLen = 35;
	/**
	 * Starts with zero rows so the adapter built in onInitContentView has a valid empty table
	 * before any response arrives.
	 */
	private String[][] jyData = new String[0][dataLen];
	/**
	 * proCode through cjDate are parallel arrays indexed by row position, taken directly from the
	 * latest response.
	 */
	private String[] proCode;
	private String[] proName;
	private String[] cjNum;
	private String[] cjAmount;
	private String[] cjDate;
	private Spinner sp_cpdm, sp_cjbh;
	private EditText edt_cpmc, edt_dqhyll, edt_tqghll, edt_dqrq, edt_zdkgh, edt_ghsl;
	private View lastSelectView; // 记录上一次点击的item
	private int[][] colors = new int[0][showDataLen]; // 单元格颜色数组

	private Bundle mBundle;
	private List<Integer> selectedItems;// 用于存放用户选中的
	private JYBJHGWDQCXProtocol jybzxzcx;
	/**
	 * -1 means no row is selected, and the handle button then refuses to go on.
	 */
	private int oldSelectItemPos = -1; // 上一次选择位置
	private int selectItemPos = -1; // 此次选择位置
	private boolean isSuccess = false; // 消息是否成功
	private HQNetListener listener = new HQNetListener(this);
	/**
	 * Goes up when a new row is selected and down when the selected row is clicked again.
	 */
	private int ycNum = 0; // 点击次数

	public JY_SZBJHG_WDQCXActivity() {
		super();
		modeID = KActivityMgr.JY_SZBJHG_WDQCX;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhg_hgcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("提前购回");
		// Bundle.getInt returns 0 for a missing key, so only an explicit 1152 selects the settings
		// mode.
		mBundle = getIntent().getExtras();
		// 续签数量设置标题
		if (mBundle.getInt("MODE_ID_KEY") == 1152) {
			tb_title.setText("续做数量设置");
		}
		tb_title.setEnabled(false);

		if (btn_title_right != null) {
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}

		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_mr = (Button) findViewById(R.id.btn_jy_bjhg_handle);
		if (btn_mr != null) {
			btn_mr.setText("提前购回");
		}
		btn_mr.setOnClickListener(new BtnOnclickListener());

		btn_qc = (Button) findViewById(R.id.btn_jy_bjhg_qc);
		if (btn_qc != null) {
			btn_qc.setVisibility(View.GONE);
		}
		slv_jy = (ScrollListView) findViewById(R.id.slv_jy_bjhg_handle);
		if (slv_jy != null) {
			// The adapter starts with the initial empty arrays; later responses pass new arrays
			// through setDatas instead of changing these references.
			jySLVAdapter = new JYSLVAdapter(this, JYViewControl.jy_wdqcx_titles(), jyData, colors,
					showDataLen, new UserStockOnItemClickListener(), null, this);
			slv_jy.setAdapter(jySLVAdapter);
			sp_cpdm = (Spinner) findViewById(R.id.jy_szbjhg_cpdm);
			sp_cjbh = (Spinner) findViewById(R.id.jy_szbjhg_cjbh);

			edt_cpmc = (EditText) findViewById(R.id.edt_szbjhg_cpmc);
			edt_dqhyll = (EditText) findViewById(R.id.edt_szbjhg_dqhyll);
			edt_tqghll = (EditText) findViewById(R.id.edt_szbjhg_tqghll);
			edt_dqrq = (EditText) findViewById(R.id.edt_szbjhg_dqrq);
			edt_zdkgh = (EditText) findViewById(R.id.edt_szbjhg_zdkgh);
			edt_ghsl = (EditText) findViewById(R.id.edt_szbjhg_ghsl);

			mBundle = getIntent().getExtras();
			// 续签数量设置标题
			if (mBundle.getInt("MODE_ID_KEY") == 1152) {
				btn_mr.setText("续做设置");
			}
		}
	}

	@Override
	protected void onResume() {
		// The query is sent again on every resume, so returning from the next screen shows fresh
		// positions; selection and table stay empty until the response is handled.
		showNetReqDialog(this);
		req();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetInvalidated();
		super.onResume();
	}

	@Override
	protected void onPause() {
		SysInfo.closePopupWindow();
		super.onPause();
	}

	public class BtnOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_jy_bjhg_handle:
				// 提前购回或续做数量设置
				if (selectItemPos > -1) {
					Bundle bundle = new Bundle();
					bundle.putString("stockCode", proCode[selectItemPos]);// 产品代码
					bundle.putString("cjNum", cjNum[selectItemPos]);
					// The mode is passed on so the next screen works in the same mode as this one.
					bundle.putInt("MODE_ID_KEY", mBundle.getInt("MODE_ID_KEY"));
					goTo(KActivityMgr.JY_SZBJHG_HGZZ, bundle, -1, true);

				} else {
					SysInfo.showMessage(JY_SZBJHG_WDQCXActivity.this, "请选择正确的数据进行操作！");
				}
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private void req() {
		showNetReqDialog(this);
		// The two calls differ only in the twelfth argument, "2" in mode 1152 and "1" otherwise.
		int cmdVersion = 4;
		if (mBundle.getInt("MODE_ID_KEY") == 1152) {
			// 续签数量设置
			JYReq.reqBJHGWDQCX("Z", TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1),
					TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), null, null, null,
					null, null, null, "2", "0", null, null, listener, "jy_szbjhgtqgh",
					cmdVersion);
		} else {
			JYReq.reqBJHGWDQCX("Z", TradeUserMgr.getTradeAccount(1),
					TradeUserMgr.getTradePwd(1),
					TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), null, null, null,
					null, null, null, "1", "0", null, null, listener, "jy_szbjhgtqgh",
					cmdVersion);
		}
	}

	private class HQNetListener extends UINetReceiveListener {
		public HQNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			jybzxzcx = (JYBJHGWDQCXProtocol) ptl;
			isSuccess = true;
			proCode = jybzxzcx.resp_sStkCode;
			proName = jybzxzcx.resp_wsStkName;
			cjAmount = jybzxzcx.resp_sMatchqty;
			cjDate = jybzxzcx.resp_sOrderdate;
			cjNum = jybzxzcx.resp_sMatchcode;

			// With zero rows the message is shown and the code falls through, building zero-row
			// arrays so the table is emptied.
			if (jybzxzcx.resp_wNum == 0) {
				hideNetReqDialog();
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				jySLVAdapter.notifyDataSetInvalidated();
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			jyData = new String[jybzxzcx.resp_wNum][showDataLen];
			colors = new int[jybzxzcx.resp_wNum][showDataLen];

			// Fills jyData and colors in place from the response, one row per returned record.
			JYViewControl.jy_szbjhg_wdqcx_data(jybzxzcx, jyData, colors);

			// The old highlighted view may be reused for a new row, so it is reset to white before
			// the new data is shown.
			if (lastSelectView != null) {
				lastSelectView.setBackgroundColor(Color.WHITE);
			}
			oldSelectItemPos = -1;
			selectItemPos = -1;
			lastSelectView = null;
			slv_jy.reSet();
			slv_jy.srcoll(0);
			jySLVAdapter.setDatas(jyData, colors);
			jySLVAdapter.notifyDataSetInvalidated();
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// Each failure clears isSuccess and leaves the previous table as it was; the base
			// class handles reporting.
			isSuccess = false;
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			isSuccess = false;
			super.onSentTimeout(msg);
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Row views are reused while scrolling, so the remembered view keeps the highlight only
		// while the selected position is visible. For example, with selectItemPos 12, a first
		// visible item of 5 and 10 visible rows, 12 falls in 5 to 14 and stays highlighted; once
		// the first visible item reaches 13 it turns white.
		if (totalItemCount > visibleItemCount && lastSelectView != null) {
			if (selectItemPos >= firstVisibleItem
					&& selectItemPos < firstVisibleItem + visibleItemCount) {
				lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
			} else
				lastSelectView.setBackgroundColor(Color.WHITE);
		}
	}

	@Override
	public void goBack() {
		Configs.updateLastTradeTime();
		// Only TRADE_CCCX uses the default back behaviour; every other mode returns to the
		// repurchase home screen.
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.goBack();
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	@Override
	protected void onTitleLeftButtonClick(View v) {
		Configs.updateLastTradeTime();
		if (modeID == KActivityMgr.TRADE_CCCX) {
			super.onTitleLeftButtonClick(v);
		} else {
			goTo(KActivityMgr.JY_SZBJHG_HOME, ViewParams.bundle, -1, true);
		}
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();
			// The adapter's item id, not the list position, is used as the row index into the data
			// arrays.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Clicking the selected row again deselects it: a click on row 3 selects it, and a
			// second click on row 3 sets both positions back to -1.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				ycNum++;
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				ycNum--;
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}

	}

	// 获取选中条目的位置
	private List<Integer> getSelectedItems(Map<Integer, Boolean> itemMap) {
		// Checks keys 0 through size()-1 and keeps those mapped to true, so {0:false, 1:true,
		// 2:true} gives [1, 2].
		selectedItems = new ArrayList<Integer>();
		for (int i = 0; i < itemMap.size(); i++) {
			if (itemMap.get(i)) {
				selectedItems.add(i);
			}
		}
		return selectedItems;
	}

	private String[] getCJRQList(List<Integer> selectedItems) {
		// Maps each selected row index to its trade date from cjDate, keeping the order of the
		// list.
		String[] htList = new String[selectedItems.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = cjDate[selectedItems.get(i)];
		}
		return htList;
	}

	private String[] getCJBHList(List<Integer> selectedItems) {
		// Same as getCJRQList but reads match numbers from cjNum.
		String[] htList = new String[selectedItems.size()];
		for (int i = 0; i < htList.length; i++) {
			htList[i] = cjNum[selectedItems.get(i)];
		}
		return htList;
	}

	@Override
	public void reSet() {
		// Drops the table data and the last response; the adapter gets an empty table with null
		// colors.
		jyData = null;
		colors = null;
		jybzxzcx = null;
		if (jySLVAdapter != null) {
			jySLVAdapter.setDatas(new String[0][dataLen], colors);
			jySLVAdapter.notifyDataSetInvalidated();
		}
	}

}
