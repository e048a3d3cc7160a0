/*
 * Shows a fund net-value list for a fund company code and lets the user act on a chosen row. On
 * each resume the activity clears the selection and the table, reads "CODE" from ViewParams.bundle
 * and sends fund_hqcx. FundDMCXNetListener keeps the response in dmcx and fills the adapter's text
 * and color arrays. Row clicks store the selected index. The four buttons then read that index and
 * dmcx to open the subscription, purchase or redemption screens, or to add the fund to the user's
 * list. A notice dialog can start a risk-test question query, and Listener passes that result to
 * the next screen through FXCPSTInfo.ptl.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.FXCPSTInfo;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.userstockcode.UserFundCodesMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jj.JJHQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

public class FundJZCXActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener {
	/**
	 * Passed to DialogMgr.showDialog only when isFundCompanyAccount is 2, together with the "不接受"
	 * label. Any click it receives starts the risk-test question query.
	 */
	protected class DoTestListener implements
			android.content.DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 测评试题查询
			reqFXCPST();
		}

	}

	/**
	 * Handles the fund_hqcx response. On every error path the base class reports the error first,
	 * and then the progress dialog is hidden.
	 */
	private class FundDMCXNetListener extends UINetReceiveListener {

		public FundDMCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// dmcx is replaced before the row check, so codes from an earlier result are gone even
			// when this one is empty.
			dmcx = (JJHQCXProtocol) ptl;
			if (dmcx.resp_Num == 0) {
				SysInfo.showMessage(activity, Res.getString(R.string.err_noresult));
				hideNetReqDialog();
				return;
			}

			// Both arrays are rows by 17 columns, so 5 rows give two 5x17 arrays. fundJZCXData
			// fills the text and colors, and setDatas hands them to the list.
			fundData = new String[dmcx.resp_Num][dataLen];
			colors = new int[dmcx.resp_Num][showDataLen];
			FundViewControl.fundJZCXData(dmcx, fundData, colors);
			setDatas(fundData, colors);
			hideNetReqDialog();
		}

	}

	/**
	 * Handles the risk-test question query. Unlike FundDMCXNetListener, it hides the dialog before
	 * the base class handles errors.
	 */
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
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
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			FXCPSTCXProtocol stcx = (FXCPSTCXProtocol) ptl;
			// A count of zero or less shows a message and does not navigate. Otherwise the
			// protocol is kept in the static FXCPSTInfo.ptl so the next screen can read it.
			if (stcx.resp_num <= 0) {
				SysInfo.showMessage(FundJZCXActivity.this, "没有相应的测评试题！");
			} else {
				FXCPSTInfo.ptl = stcx;
				goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, false);
			}

		}

	}

	/**
	 * 列表项点击：选中或取消选中
	 */
	private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			NBSEventTraceEngine.onItemClickEnter(view, position, this);
			Configs.updateLastTradeTime();

			// 得到当前选中的位置
			selectItemPos = (int) id;
			fundSLVAdapter.setSelectedItem(selectItemPos);

			// 点击开始
			if (selectItemPos != oldSelectItemPos) {
				oldSelectItemPos = selectItemPos;
				// 列表的背景色
				if (lastSelectView != null) {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
				view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
				lastSelectView = view;
			} else {
				view.setBackgroundColor(Color.WHITE);
				selectItemPos = -1;
				oldSelectItemPos = -1;
			}
			NBSEventTraceEngine.onItemClickExit(view, position);
		}
	}

	/**
	 * 基金认购、申购、赎回和添加自选
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			switch (v.getId()) {
			case R.id.btn_one: {// 基金认购
				if (TradeUserMgr.FXBS.equals("100") && 0 == Res.getInteger(R.dimen.neverNeedNotice)) {
					// GO holds the screen to open later, and it is set only on this notice path.
					ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_RENGOU);
					String fundcode = "";
					// Shows the notice dialog instead of navigating; GO and JJ_FECX are left in
					// ViewParams.bundle for whatever runs once the dialog is answered. A selection
					// outside the loaded rows falls back to the first row's fund code, if there is one.
					if (dmcx != null && selectItemPos >= 0 && selectItemPos < dmcx.resp_jjdm_s.length) {
						fundcode = dmcx.resp_jjdm_s[selectItemPos];
					} else if (dmcx != null && dmcx.resp_jjdm_s.length > 0) {
						fundcode = dmcx.resp_jjdm_s[0];
					}
					ViewParams.bundle.putString("JJ_FECX", fundcode);
					DialogMgr.showDialog(FundJZCXActivity.this, "温馨提示", TradeUserMgr.FXSM + "\n" + Res.getString(R.string.notice), "接受",
							isFundCompanyAccount == 2 ? "不接受" : null, isFundCompanyAccount == 2 ? new DoTestListener() : null, null);
				} else {
					// No notice needed: navigate at once with the selected fund code, or with an
					// empty code when nothing is selected.
					if (selectItemPos >= 0) {
						String fundCode = dmcx.resp_jjdm_s[selectItemPos];
						ViewParams.bundle.putString("JJ_FECX", fundCode);
						goTo(KActivityMgr.FUNDS_RENGOU, null, -1, false);
					} else {
						ViewParams.bundle.putString("JJ_FECX", "");
						goTo(KActivityMgr.FUNDS_RENGOU, null, -1, false);
					}
				}
			}
				break;
			case R.id.btn_two: {// 基金申购
				// Same flow as subscription, with FUNDS_SENGOU as the target screen.
				if (TradeUserMgr.FXBS.equals("100") && 0 == Res.getInteger(R.dimen.neverNeedNotice)) {
					ViewParams.bundle.putInt("GO", KActivityMgr.FUNDS_SENGOU);
					String fundcode = "";
					if (dmcx != null && selectItemPos >= 0 && selectItemPos < dmcx.resp_jjdm_s.length) {
						fundcode = dmcx.resp_jjdm_s[selectItemPos];
					} else if (dmcx != null && dmcx.resp_jjdm_s.length > 0) {
						fundcode = dmcx.resp_jjdm_s[0];
					}
					ViewParams.bundle.putString("JJ_FECX", fundcode);
					DialogMgr.showDialog(FundJZCXActivity.this, "温馨提示", TradeUserMgr.FXSM + "\n" + Res.getString(R.string.notice), "接受",
							isFundCompanyAccount == 2 ? "不接受" : null, isFundCompanyAccount == 2 ? new DoTestListener() : null, null);
				} else {
					if (selectItemPos >= 0) {
						String fundCode = dmcx.resp_jjdm_s[selectItemPos];
						ViewParams.bundle.putString("JJ_FECX", fundCode);
						goTo(KActivityMgr.FUNDS_SENGOU, null, -1, false);
					} else {
						ViewParams.bundle.putString("JJ_FECX", "");
						goTo(KActivityMgr.FUNDS_SENGOU, null, -1, false);
					}
				}
			}
				break;
			case R.id.btn_three: {// 基金赎回
				// Redemption checks a different flag (isNeedNotice equal to 1). When it holds, it
				// only shows the FXSM text with one confirm button and does not navigate. The
				// break still reaches onClickEventExit after the switch.
				if (TradeUserMgr.FXBS.equals("100") && 1 == Res.getInteger(R.dimen.isNeedNotice)) {
					DialogMgr.showDialog(FundJZCXActivity.this, "温馨提示", TradeUserMgr.FXSM, "确定", null, null, null);
					break;
				}
				if (selectItemPos >= 0) {
					String fundCode = dmcx.resp_jjdm_s[selectItemPos];
					ViewParams.bundle.putString("JJ_FECX", fundCode);
					goTo(KActivityMgr.FUNDS_SHUHUI, null, -1, false);
				} else {
					ViewParams.bundle.putString("JJ_FECX", "");
					goTo(KActivityMgr.FUNDS_SHUHUI, null, -1, false);
				}

			}
				break;
			case R.id.btn_four: {// 添加自选
				// addCode returning false is reported as the fund already being in the user's
				// list.
				if (selectItemPos >= 0) {
					String fundCode = dmcx.resp_jjdm_s[selectItemPos];
					UserFundCodesMgr fmgr = UserFundCodesMgr.getInstance();
					boolean addSuccess = fmgr.addCode(fundCode, false);
					if (addSuccess) {
						SysInfo.showMessage(FundJZCXActivity.this, "添加基金成功！");
					} else {
						SysInfo.showMessage(FundJZCXActivity.this, "该基金已经是自选基金！");
					}
				} else {
					SysInfo.showMessage(FundJZCXActivity.this, "请选择相应的数据！");
				}

			}
				break;

			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		};

	}

	/**
	 * Latest fund_hqcx response. It is null until the first success, and the button handlers index
	 * its resp_jjdm_s with selectItemPos.
	 */
	private JJHQCXProtocol dmcx;
	private FundDMCXNetListener listener = new FundDMCXNetListener(this);
	private String code = "";
	private String fundCompanyCode = "";
	/**
	 * Column count of each fundData row, and the width used when fundData and the empty tables are
	 * allocated.
	 */
	private int dataLen = 17; // 数据的长度（17列）

	/**
	 * Column count of each colors row, also passed to the adapter as the number of shown columns.
	 */
	private int showDataLen = 17; // 显示的数据个数

	private String[][] fundData = new String[0][dataLen]; // 数据

	private int[][] colors = new int[0][showDataLen]; // 数据的颜色
	/**
	 * Read from resources in onInitContentView. A value of 2 adds the second dialog button and
	 * DoTestListener.
	 */
	protected int isFundCompanyAccount = 0;
	/**
	 * Index into dmcx rows. -1 means no selection, and onResume resets it.
	 */
	private int selectItemPos; // 记录索引（列表);
	private View lastSelectView; // 上一次选择的列表
	private int oldSelectItemPos;

	private Button btn_one;
	private Button btn_two;
	private Button btn_three;
	private Button btn_four;
	private BtnOnclickListener btn_listener = new BtnOnclickListener();

	public FundJZCXActivity() {
		super();
		modeID = KActivityMgr.FUNDS_CHAXUN_JZCX;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_cd_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("基金净值查询");
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		btn_three = (Button) findViewById(R.id.btn_three);
		btn_two = (Button) findViewById(R.id.btn_two);
		btn_one = (Button) findViewById(R.id.btn_one);
		btn_four = (Button) findViewById(R.id.btn_four);
		btn_one.setText("认购");
		btn_two.setText("申购");
		btn_three.setText("赎回");
		btn_four.setText("添加自选");
		btn_one.setOnClickListener(btn_listener);
		btn_three.setOnClickListener(btn_listener);
		btn_two.setOnClickListener(btn_listener);
		btn_four.setOnClickListener(btn_listener);
		// The adapter starts on the empty fundData/colors arrays. isFundCompanyAccount is read
		// only when the list view exists, so otherwise it stays 0.
		slv_fund = (ScrollListView) findViewById(R.id.slv_fund_cd);
		if (slv_fund != null) {
			fundSLVAdapter = new FundSLVAdapter(this, FundViewControl.fundjzcxDataTitle(), fundData, colors, showDataLen,
					new UserStockOnItemClickListener(), null, FundJZCXActivity.this);
			slv_fund.setAdapter(fundSLVAdapter);
			isFundCompanyAccount = Res.getInteger(R.dimen.isFundCompanyAccount);
		}
	}

	/**
	 * Queries with trade account 1's account and password. fundCompanyCode is empty when no code
	 * was passed, and the reply goes to listener under tag "fund_jzcx".
	 */
	private void req() {
		showNetReqDialog(this);
		JJReq.fund_hqcx(TradeUserMgr.getTradeAccount(1), "",
				TradeUserMgr.getTradePwd(1), 0,
				0,
				fundCompanyCode, // 基金公司
				"",
				"",
				"",
				listener, "fund_jzcx");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume clears the selection and the old rows before querying again, so returning
		// from a trade screen reloads the list.
		oldSelectItemPos = -1;
		selectItemPos = -1;
		lastSelectView = null;
		// getString can return null when "CODE" is absent, so null and empty both map to an empty
		// company code.
		code = ViewParams.bundle.getString("CODE");
		if (code == null || code.equals("")) {
			fundCompanyCode = "";
		} else {
			fundCompanyCode = code;
		}
		slv_fund.reSet();
		fundSLVAdapter.setDatas(new String[0][dataLen], colors);
		fundSLVAdapter.notifyDataSetInvalidated();
		req();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Applies only when the list has more rows than fit on screen. It colors the stored view by
	 * whether the selected index is in the visible range. For example, with first=10 and count=8,
	 * index 12 stays highlighted and index 20 turns white.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Configs.updateLastTradeTime();
		// 设置列表的背景色和字的颜色
		if (totalItemCount > visibleItemCount) {
			if (lastSelectView != null) {
				if (selectItemPos >= firstVisibleItem
						&& selectItemPos < (firstVisibleItem + visibleItemCount)) {
					lastSelectView.setBackgroundColor(Res
							.getColor(R.color.item_clicked_color));
				} else {
					lastSelectView.setBackgroundColor(Color.WHITE);
				}
			}

		}
	}

	/**
	 * Scroll state changes only refresh the last trade time.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Configs.updateLastTradeTime();
	}

	/**
	 * 风险测评试题查询
	 */
	private void reqFXCPST() {
		// A new Listener is created for each request. The "Z" argument and the department code are
		// sent along with account 1's credentials.
		showNetReqDialog(this);
		JJReq.fund_fxcpst("Z",
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1),
				new Listener(this), "jj_fxcsst");
	}
}
