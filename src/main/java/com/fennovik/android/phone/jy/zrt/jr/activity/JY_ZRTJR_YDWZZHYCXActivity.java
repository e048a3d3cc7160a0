/*
 * Lists contracts returned by a trading-server query, and lets the user highlight a row or pass
 * that row's fields to another screen. On each resume the activity clears the selection and the
 * tables, reads a direction value from the shared ViewParams.bundle and sends the query. The
 * Listener rebuilds jyData and colors from the response and hands them to the adapter. A row click
 * either copies the row into the bundle and navigates to the screen stored under "ITEM_ID", or
 * toggles a highlight on that row. onPause writes the return target under "GO", depending on
 * whether the credit-trading logout has run.
 */
package com.fennovik.android.phone.jy.zrt.jr.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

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
import com.fennovik.common.protocol.jy.JYZRTCJQXFLCXProtocol;
import com.fennovik.common.protocol.jy.JYZRTJRYDJRHYCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 
 * 类描述：未终止约定合约查询
 *
 */
public class JY_ZRTJR_YDWZZHYCXActivity extends JYQueryActivity implements
		AbsListView.OnScrollListener {

	private View layout_2;
	private String[] titles;
	private int position;

	public int mm;
	public int from;
	public String hyfx;

	private int times = 0;
	private boolean isSelect = false;
	View lastSelectView;
	private JYZRTCJQXFLCXProtocol qxflcx;
	public JYZRTJRYDJRHYCXProtocol jyjrhycx;
	private HashMap<String, Integer> mapPosition = new HashMap<String, Integer>();
	/**
	 * Holds the row highlighted last, or -1 for none; the click listener compares it with
	 * selectItemPos so that a second click on the same row removes the highlight.
	 */
	private int oldSelectItemPos = -1;
	private int selectItemPos = -1;

	/**
	 * Every row has 30 columns, and the tables start with zero rows so the adapter has valid empty
	 * arrays before the first response arrives.
	 */
	public JY_ZRTJR_YDWZZHYCXActivity() {
		modeID = KActivityMgr.JYRZRQ_ZRTJR_WZZCX;
		dataLen = 30;
		showDataLen = 30;
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("\u672a\u7ec8\u6b62\u7ea6\u5b9a\u5408\u7ea6\u67e5\u8be2");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jycjcxlist;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		slv_jy = (ScrollListView) findViewById(R.id.slv_jycjcx);
		
		LayoutInflater inflater = this.getLayoutInflater();
		// Inflated against the decor view only to get layout parameters; attachToRoot false keeps
		// it out of the window.
		layout_2 =inflater.inflate(R.layout.jy_slv_item_ll, (ViewGroup) this.getWindow().getDecorView(),false);
		// The adapter is created once with the current empty arrays, and later responses replace
		// its data through setDatas instead of building a new adapter.
		jySLVAdapter = new JYSLVAdapter(this, 
											RZRQViewControl.get_jy_zrtjr_wzzhycx_titles(),
											jyData, 
											colors, 
											showDataLen,
											new UserStockOnItemClickListener(), null,this);
		slv_jy.setAdapter(jySLVAdapter);
	}

	/**
	 * The highlight, the remembered rows and the tables are dropped on every resume, so the user
	 * always sees rows from a fresh query.
	 */
	@Override
	protected void onResume() {
		Logger.getLogger().i("", "----------onResume-----");
		SysInfo.closePopupWindow();
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		reSet();
		jyData = new String[0][dataLen];
		colors = new int[0][showDataLen];
		super.onResume();
		showOrHideAddStock(true, true);
		hyfx = ViewParams.bundle.getString("JY_RZRQ_HYFX");
		req();
	}
	/**
	 * The progress dialog shown here is hidden by every Listener callback, on success and in each
	 * of the five error handlers.
	 */
	private void req() {
		showNetReqDialog(this);
		JYReq.reqZRTJRHYCX("Z", TradeUserMgr.getTradeAccount(2), TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getRZRQDeptCode(), 
				"0", hyfx, "", "", "", (short)0, "", new Listener(this),null,"hycx",0);
	}
	
	/**
	 * Overridden with an empty body, so the inherited login check does not run on this screen.
	 */
	@Override
	protected void checkLoginStatus() {
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity thisActivity) {
			super(thisActivity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol aptl) {
			jyjrhycx = (JYZRTJRYDJRHYCXProtocol) aptl;
			Logger.getLogger().i("--JY_ZRTJR_YDWTCDActicity--",jyjrhycx.resp_wNum + "");
			// The tables are sized by the row count in the response; for example, 5 rows give 5×30
			// string and color arrays.
			jyData = new String[jyjrhycx.resp_wNum][showDataLen];
			colors = new int[jyjrhycx.resp_wNum][showDataLen];

			// With no rows, the dialog is hidden, reSet is called and a no-result message is
			// shown, and the adapter is not handed the new arrays.
			if (jyjrhycx.resp_wNum == 0) {
				hideNetReqDialog();
				reSet();
				SysInfo.showMessage(JY_ZRTJR_YDWZZHYCXActivity.this, Res.getString(R.string.err_noresult));
				oldSelectItemPos = -1;
				selectItemPos = -1;
			} else {
				RZRQViewControl.get_jy_zrtjr_wzzhycx_data(jyjrhycx, jyData, colors);
				// The old highlighted view is reset to white before its reference is dropped;
				// otherwise it would keep the clicked color after the new rows arrive.
				if (lastSelectView != null)
					lastSelectView.setBackgroundColor(Color.WHITE);
				
				oldSelectItemPos = -1;
				selectItemPos = -1;
				lastSelectView = null;
				
				jySLVAdapter.setDatas(jyData, colors);
				// notifyDataSetInvalidated tells the list that the previous rows are no longer
				// valid and must be redrawn from the new arrays.
				jySLVAdapter.notifyDataSetInvalidated();
				hideNetReqDialog();
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error path hides the dialog first and then leaves the error handling to the
			// base listener.
			hideNetReqDialog();
			super.onServerError(netMsg);
		}

		@Override
		protected void onParseError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onParseError(netMsg);
		}

		@Override
		protected void onConnError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onConnError(netMsg);
		}

		@Override
		protected void onNetError(NetMsg netMsg) {
			hideNetReqDialog();
			super.onNetError(netMsg);
		}

		@Override
		protected void onSentTimeout(NetMsg netMsg) {
			hideNetReqDialog();
			super.onSentTimeout(netMsg);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				Configs.updateRZRQLastTradeTime();

				// The adapter's row id becomes the selection index, while the response arrays
				// below are indexed by pos.
				selectItemPos = (int)id;
				jySLVAdapter.setSelectedItem(selectItemPos);
				
				// The target screen and origin are read from the shared bundle and then
				// overwritten with empty strings, so the stored target is used up by this click.
				mm = ViewParams.bundle.getInt("ITEM_ID");
				from = ViewParams.bundle.getInt("JY_HOME");
				ViewParams.bundle.putString("ITEM_ID", "");
				ViewParams.bundle.putString("JY_HOME", "");
				
				// these target screens take the selected contract as input
				if (mm == 1301
						|| mm == 1305
						|| mm == 1306
						|| mm == 1307) {
					ViewParams.bundle.putInt("JY_MM",from);
					ViewParams.bundle.putString("JY_ZRTCJ_HYBH", jyjrhycx.resp_sHYBH[pos]);
					// The 1306 target receives every field except the code and name.
					if (mm != 1306) {
						ViewParams.bundle.putString("CODE", jyjrhycx.resp_sZQDM[pos]);
						ViewParams.bundle.putString("NAME", jyjrhycx.resp_wsZQMC[pos]);
					}
					ViewParams.bundle.putString("JY_ZRTCJ_KYJE", jyjrhycx.resp_sKRZKCJE[pos]);
					ViewParams.bundle.putString("YHJE", jyjrhycx.resp_sYHJE[pos]);
					ViewParams.bundle.putString("YHSL", jyjrhycx.resp_sYHSL[pos]);
					ViewParams.bundle.putString("JYSDM", jyjrhycx.resp_sJYSDM[pos]);
					
					goTo(mm, ViewParams.bundle, -1, false);
				} else {
					// Toggle example: clicking row 3 sets old to 3 and highlights it; clicking row
					// 3 again finds 3 equal to 3, turns the row white and sets old to -1; a third
					// click highlights it again.
					if (selectItemPos != oldSelectItemPos) {
						oldSelectItemPos = selectItemPos;
						if (lastSelectView != null)
							lastSelectView.setBackgroundColor(Color.WHITE);
						v.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
						
						lastSelectView = v;
						
					} else {
						v.setBackgroundColor(Color.WHITE);
						oldSelectItemPos = -1;
					}
				}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		SysInfo.closePopupWindow();
		// Before a logout the return target is JYRZRQ_ZRTJR; once confirmLogout has set
		// isRZRQLogout, -1 is written instead.
		if (!isRZRQLogout)
			ViewParams.bundle.putInt("GO",
				KActivityMgr.JYRZRQ_ZRTJR);
		else
			ViewParams.bundle.putInt("GO",
					-1);
		hideNetReqDialog();
	}
	
	/**
	 * Only the positive button logs out. It also sets isRZRQLogout so that the following onPause
	 * writes -1 under "GO", and then navigates to the home screen.
	 */
	@Override
	protected void confirmLogout() {
		Configs.updateRZRQLastTradeTime();
		DialogMgr.showDialog(JY_ZRTJR_YDWZZHYCXActivity.this, "\u4ea4\u6613\u63d0\u793a",
				"\u786e\u5b9a\u8981\u9000\u51fa\u4fe1\u7528\u4ea4\u6613\u5417\uff1f",
				"\u786e\u5b9a",
				"\u53d6\u6d88",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TradeUserMgr.rzrq_logout();
						isRZRQLogout = true;
						KActivityMgr.instance().goTo(currentSubTabView,KActivityMgr.HOME_NAVIGATION, null, -1, true);
					}
				}, null);
	}
}
