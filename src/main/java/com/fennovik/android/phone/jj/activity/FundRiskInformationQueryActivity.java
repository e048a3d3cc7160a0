/*
 * Shows the user's fund risk assessment. When the content view is initialised, it sends a risk
 * query and fills five text views from the reply, or shows a fixed not-assessed notice when the
 * reply's level type is "100". Query failures only hide the loading indicator, so the views keep
 * their layout text and the screen stays open. A separate prompt path runs from showDialog through
 * reqFXCPST to Listener. Listener stores the returned questionnaire in the static FXCPSTInfo.ptl
 * and then opens the answering screen, or shows a message when there are no questions. Both
 * request paths show the loading indicator before sending and hide it in every callback.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.FXCPSTInfo;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jj.JJFXCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 基金开户-----基金风险信息查询
 */
public class FundRiskInformationQueryActivity extends FundQueryActivity implements AbsListView.OnScrollListener {

	private LinearLayout layout_2;

	private int dataLen = 17;
	private int showDataLen = 17;

	private String[][] fundData = new String[0][dataLen];
	private int[][] colors = new int[0][showDataLen];
	private FundRiskInfoCXNetListener riskInfoListener = new FundRiskInfoCXNetListener(this);
	/**
	 * Set to true on a successful query and to false on any failure.
	 */
	private boolean isSuccess = false;//请求结果
	/**
	 * Taken from the bundle. It chooses the query-type argument in req() and the screen that the
	 * not-assessed dialog returns to.
	 */
	private int goBackId;
	public FundRiskInformationQueryActivity() {
		super();
		modeID = KActivityMgr.FUNDS_CHAXUN_FXXX;
		this.setBottomNavBarVisible(false); // 默认不显示底部导航栏
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_risk_info;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tv_title.setText("风险信息查询");
		if (btn_title_right != null)
			btn_title_right.setVisibility(View.GONE);
		setBottomNavBarVisible(false); // 默认不显示底部导航栏

	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// This must be read before req() below, because req() passes it into the query.
		// Bundle.getInt returns 0 for a missing key, so the query then uses "1".
		goBackId = ViewParams.bundle.getInt("KActivityMgr.FUNDS_CHAXUN_FXXX");
		
		risk_info_wxts = (TextView) findViewById(R.id.risk_info_wxts);
		risk_info_cpdf = (TextView) findViewById(R.id.risk_info_cpdf);
		risk_info_cprq = (TextView) findViewById(R.id.risk_info_cprq);
		risk_info_djmc = (TextView) findViewById(R.id.risk_info_djmc);
		risk_info_fxdj = (TextView) findViewById(R.id.risk_info_fxdj);
		risk_info_layout_wxts = (LinearLayout) findViewById(R.id.risk_info_layout_wxts);

		// The text views are looked up before the request, so the listener's writes find them
		// assigned.
		req();

		// The button row of the layout is hidden on this screen.
		layout_2 = (LinearLayout) findViewById(R.id.btn_layout);

		if (layout_2 != null)
			layout_2.setVisibility(View.GONE);
	}

	private void req() {
		showNetReqDialog(this);
		// If goBackId is 2000, the third argument is "3"; any other value, including the default
		// 0, sends "1". The request reuses the single riskInfoListener field.
		JJReq.fund_fxcx(TradeUserMgr.getTradeAccount(1), "",
				goBackId == 2000 ? "3" : "1", TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), riskInfoListener, "fund_fxcx");
	}

	private class FundRiskInfoCXNetListener extends UINetReceiveListener {

		public FundRiskInfoCXNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			FundRiskInformationQueryActivity.this.isSuccess = true;
			JJFXCXProtocol _ptl = (JJFXCXProtocol) ptl;
			// For a level type of "100", the warning layout is made visible and the fixed
			// not-assessed texts are shown with level "0". Any other value hides that layout and
			// copies the reply's fields through setData.
			if (!_ptl.resp_leveltype.equals("100")) {
				risk_info_layout_wxts.setVisibility(View.GONE);
				setData(_ptl);
			} else {
				risk_info_layout_wxts.setVisibility(View.VISIBLE);
				risk_info_djmc.setText("未测评");
				risk_info_fxdj.setText("0");
				risk_info_wxts.setText("您的账户未做风险测评，请进行账户风险测评!");
			}
			// The loading indicator is hidden after the views have been updated.
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Unlike the risk prompt screen, failures here do not navigate away; the base class
			// reports the error and the user stays on this screen.
			super.onServerError(msg);
			FundRiskInformationQueryActivity.this.isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			FundRiskInformationQueryActivity.this.isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			FundRiskInformationQueryActivity.this.isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			FundRiskInformationQueryActivity.this.isSuccess = false;
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			FundRiskInformationQueryActivity.this.isSuccess = false;
			hideNetReqDialog();
		}

	}

	private TextView risk_info_wxts, risk_info_cpdf, risk_info_cprq, risk_info_djmc, risk_info_fxdj;
	private LinearLayout risk_info_layout_wxts;

	/**
	 * Each view is written only when its reply field is non-empty. An empty field therefore leaves
	 * the text the view already had, instead of clearing it.
	 */
	private void setData(JJFXCXProtocol ptl) {
		if (!StringUtils.isEmpty((ptl).resp_cpfs))
			risk_info_cpdf.setText((ptl).resp_cpfs);
		if (!StringUtils.isEmpty((ptl).resp_levelmsg))
			risk_info_djmc.setText((ptl).resp_levelmsg);
		if (!StringUtils.isEmpty((ptl).resp_leveltype))
			risk_info_fxdj.setText((ptl).resp_leveltype);
		if (!StringUtils.isEmpty((ptl).resp_wxts))
			risk_info_wxts.setText((ptl).resp_wxts);
		if (!StringUtils.isEmpty((ptl).resp_cprq))
			risk_info_cprq.setText((ptl).resp_cprq);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any change in scroll state counts as user activity and refreshes the last trade time
		// kept by Configs.
		Configs.updateLastTradeTime(); // 更新最后一次交易时间
	}

	@Override
	protected void onTitleRightButtonClick(View v) {
		goTo(KActivityMgr.FUNDS_CHAXUN_CJCX, null, -1, true);
	}

	/**
	 * 未做风险测试
	 */
	private void showDialog() {
		// Accepting requests the assessment questions. Reject and back-cancel both return to
		// goBackId, passing false and true respectively as the last goTo argument.
		showDialog("温馨提示", "您的账户未做风险测评，请进行账户风险测评。", "接受", "不接受", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				reqFXCPST();
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				goTo(goBackId, null, -1, false);
			}
		}, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				goTo(goBackId, null, -1, true);
			}
		});
	}

	/**
	 * 获取测评题目请求
	 */
	private void reqFXCPST() {
		showNetReqDialog(this);
		// The loading indicator is shown here and hidden by every Listener callback. The request
		// uses trade user index 1 and the department code.
		JJReq.fund_fxcpst("Z", TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1), new Listener(this), "jj_fxcsst");
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			final FXCPSTCXProtocol _ptl = (FXCPSTCXProtocol) ptl;
			// A question count of zero or below shows a message and stays on this screen, with no
			// navigation.
			if (_ptl.resp_num <= 0) {
				SysInfo.showMessage(FundRiskInformationQueryActivity.this, "没有相应的测评试题！");
				return;
			}
			// The questionnaire is stored in the static holder before goTo, so the answering
			// screen can read it once it opens.
			FXCPSTInfo.ptl = _ptl;
			goTo(KActivityMgr.FUNDS_FXCP_DT, null, -1, true);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure hides the loading indicator and leaves error reporting to the base
			// class; none of them retries or navigates.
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

	/**
	 * show dialog
	 * @param title
	 * @param message
	 * @param okButton
	 * @param cancelButton
	 * @param okOnClickListener
	 * @param cancelOnClickListener
	 * @param onCancelListener
	 */
	public void showDialog(String title, String message, String okButton, String cancelButton,
			DialogInterface.OnClickListener okOnClickListener,
			DialogInterface.OnClickListener cancelOnClickListener,
			DialogInterface.OnCancelListener onCancelListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		// Button handling matches FundRiskAndTestingActivity.showDialog: an empty label leaves the
		// button out, and a null listener only dismisses.
		if (!StringUtils.isEmpty(okButton)) {
			if (okOnClickListener == null) {
				builder.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				builder.setPositiveButton(okButton, okOnClickListener);
			}
		}
		if (!StringUtils.isEmpty(cancelButton)) {
			if (cancelOnClickListener == null) {
				builder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				builder.setNegativeButton(cancelButton, cancelOnClickListener);
			}
		}
		builder.setOnCancelListener(onCancelListener);
		// The shown dialog is not kept in a field, so nothing here stops a second one from
		// appearing on top of it.
		builder.show();
	}
}
