/*
 * Loads the account's contract records from the trading server under the title 未终止合约查询 and lets
 * the user pick one row and open its repayment-detail screen. Each onResume clears the selection
 * and the list, then req sends the query. The listener fills jyData and colors through
 * RZRQViewControl and hands them to the adapter. Row clicks set selectItemPos, which indexes the
 * arrays of the latest hycx response. ViewParams.bundle carries values in and out: keys are read
 * and then blanked during view setup, and onPause writes the GO target.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.android.phone.viewcontrol.RZRQViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.lang.reflect.Array;

/**
 * 融资融券--未终止合约查询
 */
public class JY_ZRTJR_ZXRZRQ_WZZHYCXActivity extends JYQueryActivity implements AbsListView.OnScrollListener {
	/************** 变量定义 **************/
	protected Button btn_chmx, btn_mm_sale_buy, btn_zj_sale_buy;// 底部操作按钮
	/**
	 * Null until the first successful response; each success replaces it, and selectItemPos
	 * indexes its resp_ arrays.
	 */
	JYHYCXProtocol hycx;// 协议对象
	/** 数据列表字段数 */
	private int dataLen = 17;
	/** 数据列表显示字段数 */
	private int showDataLen = 17;
	private String[][] fundData = new String[0][dataLen];

	/**
	 * Set false after an empty result or any request error; the 偿还明细 button uses it to choose
	 * which message to show.
	 */
	private boolean isSuccess = true;
	/**
	 * -1 means no row is selected; otherwise it is the adapter row id of the chosen contract.
	 */
	private int selectItemPos;
	/** 上次被选中的Item Position */
	private int oldSelectItemPos;
	/** 上次被选中的view */
	View lastSelectView;
	/**
	 * Contract direction filter sent with the query; it is taken from the bundle only while empty,
	 * so a value already set is kept across view setup.
	 */
	public String hyfx;
	/** 买卖方向 */
	public int mm;
	public String select_hyfx;
	private String qsrq;
	private String zzrq;
	public int ITEM_ID;
	private int[][] colors = new int[0][showDataLen];
	private boolean islsWTCX = true;

	/**
	 * Field initializers run before this body, so colors was first built with 17 columns;
	 * rebuilding jyData and colors after setting 16 keeps their width equal to showDataLen given
	 * to the adapter.
	 */
	public JY_ZRTJR_ZXRZRQ_WZZHYCXActivity() {
		modeID = KActivityMgr.JYRZRQ_ZRTJR_WZZYDHYCX;
		dataLen = 16;
		showDataLen = 16;
		jyData = null;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		oldSelectItemPos = -1;
		selectItemPos = -1;
		this.setBottomNavBarVisible(false);// 屏蔽菜单栏
	}

	@Override
	protected int getLayoutId() {
		return (R.layout.jy_zrtjr_hycxlist);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("未终止合约查询");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_hycx);
		if (slv_jy != null) {
			jySLVAdapter = new JYSLVAdapter(this,
				RZRQViewControl.get_jy_zrtjr_zxrzrq_wzzhycx_titles(), jyData, colors, showDataLen, new UserStockOnItemClickListener(),
				null, this);
			slv_jy.setAdapter(jySLVAdapter);
			btn_chmx = (Button) findViewById(R.id.btn_one);
			btn_mm_sale_buy = (Button) findViewById(R.id.btn_two);
			btn_zj_sale_buy = (Button) findViewById(R.id.btn_three);
			ButtonClickListener lsn = new ButtonClickListener();
			btn_chmx.setOnClickListener(lsn);
			btn_mm_sale_buy.setOnClickListener(lsn);
			btn_zj_sale_buy.setOnClickListener(lsn);
			// The key is blanked after reading, so a later getInt on it no longer returns the old
			// number.
			mm = ViewParams.bundle.getInt("JY_MM");
			ViewParams.bundle.putString("JY_MM", "");
			if(StringUtils.isEmpty(hyfx)) {
				hyfx = ViewParams.bundle.getString("JY_RZRQ_HYFX");
				ViewParams.bundle.putString("JY_RZRQ_HYFX", "");
			}
			if (btn_chmx != null) {
				btn_chmx.setText("偿还明细");
			}
			if (btn_mm_sale_buy != null) {
				btn_mm_sale_buy.setVisibility(View.GONE);
			}
			if (btn_zj_sale_buy != null) {
				btn_zj_sale_buy.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResume() {
		// Selection is dropped and the adapter emptied before the request, so rows from an earlier
		// visit are never shown against a new response.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		slv_jy.srcoll(0);
		slv_jy.reSet();
		jySLVAdapter.setDatas(new String[0][dataLen], colors);
		jySLVAdapter.notifyDataSetChanged();
		super.onResume();
		// Runs last, so the progress dialog appears over the cleared list.
		req();
	}

	private void req() {
		showNetReqDialog(this);
		// Uses the credit-account credentials from TradeUserMgr and hyfx as filter; the reply goes
		// to RZRQWTCXNetListener.
		JYReq
			.reqHYCX("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2), TradeUserMgr.getRZRQDeptCode(), TradeUserMgr.getRZRQCusomerNo(), "", hyfx, "0", "",
				"", "", "", 0, 0, "5", "", new RZRQWTCXNetListener(this), "rzrq_hycx", 7);
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		// Refreshes the credit-trading activity time, as every user handler here does before
		// acting.
		Configs.updateRZRQLastTradeTime();
		goTo(KActivityMgr.JYRZRQ_ZRTJR_CHMXCX, null, -1, true);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Configs.updateRZRQLastTradeTime();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** 按钮点击控件 */
	class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Configs.updateRZRQLastTradeTime();
			int id = v.getId();
			if (id == btn_chmx.getId()) {
				// A selected row's contract number goes into the shared bundle for the detail
				// screen to read.
				if (selectItemPos >= 0) {
					ViewParams.bundle.putString("JY_ZRTCJ_CHMXHYBH", hycx.resp_sHYBH_s[selectItemPos]);
					goTo(KActivityMgr.JYRZRQ_ZRTJR_CHMXCX, ViewParams.bundle, -1, false);
				} else {
					// With rows loaded but none picked, the user is asked to select; after an
					// empty result or error, a no-data message is shown instead.
					if (isSuccess && hycx != null && hycx.resp_wNum > 0) {// 有查询结果了，但是没选择条目
						SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_WZZHYCXActivity.this, Res.getString(R.string.err_noselect_cx));
					} else {// 无查询结果，不能进行其他操作
						SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_WZZHYCXActivity.this, "无满足条件数据.....");
					}
				}
			}
		}
	}

	@Override
	protected void checkLoginStatus() {

	}

	/** 列表Item点击事件监听 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			Configs.updateRZRQLastTradeTime();
			// The row id, not the view position, is used because it indexes the hycx arrays.
			selectItemPos = (int) id;
			jySLVAdapter.setSelectedItem(selectItemPos);
			// Clicking the same row twice toggles it: click row 3 selects 3, a second click on row
			// 3 resets both positions to -1 and whitens it.
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				select_hyfx = hycx.resp_sRZRQFX_s[selectItemPos];
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				oldSelectItemPos = -1;
				selectItemPos = -1;
			}
		}
	}

	/** 合约查询网络回调函数 */
	private class RZRQWTCXNetListener extends UINetReceiveListener {
		public RZRQWTCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Arrays are sized from resp_wNum before branching, so an empty result yields zero-row
			// arrays.
			hycx = (JYHYCXProtocol) ptl;
			// 按照查询的合约数据结构构造
			jyData = new String[hycx.resp_wNum][dataLen];
			colors = new int[hycx.resp_wNum][showDataLen];
			// For an empty result setDatas is not called, so the adapter keeps the empty rows set
			// in onResume.
			if (hycx.resp_wNum == 0) {
				hideNetReqDialog();
				isSuccess = false;
				SysInfo.showMessage(JY_ZRTJR_ZXRZRQ_WZZHYCXActivity.this, Res.getString(R.string.err_noresult));
				btn_zj_sale_buy.setVisibility(View.GONE);
				btn_zj_sale_buy.setVisibility(View.GONE);
				btn_chmx.setVisibility(View.GONE);
			} else {
				isSuccess = true;
				btn_chmx.setVisibility(View.VISIBLE);
				// Fills jyData and colors in place from the response.
				RZRQViewControl.get_jy_zrtjr_zxrzrq_wzzhycx_data(hycx, jyData, colors);
				// Old positions referred to the previous hycx, so selection is cleared before the
				// new rows are shown.
				selectItemPos = oldSelectItemPos = -1;
				lastSelectView = null;
				slv_jy.reSet();
				slv_jy.srcoll(0);// 首先列表置顶
				setDatas(jyData, colors);
				hideNetReqDialog();
			}
		}
		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			// Every failure path marks isSuccess false and closes the dialog; hycx keeps any
			// earlier response.
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// isRZRQLogout is set by the logout dialog below; after logout the GO target becomes -1
		// rather than the credit-trading menu.
		if (!isRZRQLogout) {
			ViewParams.bundle.putInt("GO", KActivityMgr.JYRZRQ_ZRTJR);
		} else {
			ViewParams.bundle.putInt("GO", -1);
		}
		hideNetReqDialog();
	}

	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		// Only the confirm button has an action: it logs the credit account out, sets the flag
		// read in onPause and goes to home navigation; cancel just closes the dialog.
		DialogMgr.showDialog(JY_ZRTJR_ZXRZRQ_WZZHYCXActivity.this, "交易提示", "确定要退出信用交易吗？", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				isRZRQLogout = true;
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null, -1, true);
			}
		}, null);
	}
}
