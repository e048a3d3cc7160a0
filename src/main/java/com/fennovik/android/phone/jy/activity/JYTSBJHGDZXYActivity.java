/*
 * Shows the quote-repurchase e-agreement screen: onInitContentView reads the agreement text from
 * ViewParams.bundle, then initView binds the views and requests dictionaries "1,2".
 * DictnoNetListener splits the returned entries into the zc and qx key/value lists and fills the
 * two spinners, whose selection listeners keep zc and qx set to the chosen keys. The agreement
 * text opens in a dialog when tapped. The yes button sends JJReq.fund_xjbxycx with account data
 * and the selected qx and zc. XJHXYCDListener then closes the screen and shows the server's
 * message, so zc and qx are only set once the dictionary response has arrived.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jy.JYDICTNOMsgProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import java.util.ArrayList;
import java.util.List;

public class JYTSBJHGDZXYActivity extends JYBaseActivity {

	private TextView tv_nr;
	private Button bnt_no;
	private Button bnt_yes;

	private Spinner mSpinnerZC;
	private Spinner mSpinnerQX;

	/**
	 * 网络监听器
	 */
	private DictnoNetListener dictnoListener = null;
	private QSNetListener qsNetListener = null;
	/**
	 * Built at field initialisation, so one instance serves every tap of the yes button.
	 */
	private XJHXYCDListener xjbxycdListener = new XJHXYCDListener(this);

	/**
	 * Starts empty so the agreement dialog shows blank text if it opens before onInitContentView
	 * fills it.
	 */
	private String mesg="";

	/**
	 * 字典表key数组
	 */
	private List<String> zc_sKEY = new ArrayList<String>();
	/**
	 * 字典表value数组
	 */
	private List<String> zc_sVALUE = new ArrayList<String>();
	/**
	 * Keys of every dictionary entry not in dictionary "2"; index-aligned with qx_sVALUE, so a
	 * spinner position selects the key at that index.
	 */
	private List<String> qx_sKEY = new ArrayList<String>();
	/**
	 * 字典表value数组
	 */
	private List<String> qx_sVALUE = new ArrayList<String>();
	private ArrayAdapter<String> adp_tradetype;
	private ArrayAdapter<String> adp_tradetypeqx;
	/**
	 * Keys of the current zc and qx selections sent with the yes request; null until
	 * DictnoNetListener.onSuccess assigns defaults.
	 */
	private String zc;
	private String qx;


	/**
	 * Sets the module id and hides the bottom navigation bar before the base class builds the
	 * views.
	 */
	public JYTSBJHGDZXYActivity() {
		modeID = KActivityMgr.JY_BJHGDZXY;
		setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = Res.getString(R.string.jy_bjhgdzxy_title);
		tb_title.setText(titleName + " ▼");
		// The " ▼" suffix is dropped when the has_three resource is "0".
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
		
		setJyMoreItems();
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Agreement text passed through the shared bundle under key "mesg"; it is shown in the
		// dialog below.
		mesg = ViewParams.bundle.getString("mesg");
		initView();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_bjhgdzxy_home;
	}

	public void initView() {

		mSpinnerZC = (Spinner) findViewById(R.id.snr_zc_type);
		mSpinnerQX = (Spinner) findViewById(R.id.snr_qx_type);

		tv_nr = (TextView) findViewById(R.id.tv_xynr);
		dictnoListener = new DictnoNetListener(this);
		// Inflates a fresh jy_dialog view on each tap so repeated taps do not reuse a view that
		// already has a parent.
		tv_nr.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				View view = getLayoutInflater().inflate(R.layout.jy_dialog, null);
				TextView dialog = (TextView) view.findViewById(R.id.tv_dialog);
				dialog.setText(mesg);
				new AlertDialog.Builder(JYTSBJHGDZXYActivity.this).setTitle(
						"报价回购电子协议").setView(view).setPositiveButton("关闭",
						null)
						.show();

			}
		});
		bnt_no = (Button) findViewById(R.id.bnt_no);
		bnt_no.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		bnt_yes = (Button) findViewById(R.id.bnt_yes);
		bnt_yes.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The progress dialog opened here is closed by each XJHXYCDListener callback,
				// success or error.
				showNetReqDialog(JYTSBJHGDZXYActivity.this);
				String[] jyskCode = TradeUserMgr.getStockExchangeCode();
				// Uses the holder code for the first exchange code only, so getStockExchangeCode
				// must return at least one entry.
				String gdCode = TradeUserMgr.getStockHolderCode(jyskCode[0]);
				String zjzh = TradeUserMgr.getDeptCode();
				String jymm = TradeUserMgr.getTradePwd(1);
				String xjbz = "A";
				String khlb = TradeAccounts.getNickInfo();
				String ywlb = "3";
				
				// qx is passed before zc; both hold whatever the spinners last selected or the
				// defaults set after the dictionary response.
				JJReq.fund_xjbxycx(jyskCode[0], gdCode, zjzh, jymm, "",
						xjbz, khlb, ywlb, qx, zc, xjbxycdListener,
						"ts_xyqs", 3);

			}
		});

		mSpinnerZC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The zc adapter is built from zc_sVALUE, which is index-aligned with zc_sKEY, so
				// position arg2 maps straight to its key.
				zc = zc_sKEY.get(arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		mSpinnerQX.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				qx = qx_sKEY.get(arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		showNetReqDialog(this);
		// Sent last, after the spinner listeners are set, so selections from the adapters set in
		// the response update zc and qx.
		JYReq.reqDICTNO("1,2", dictnoListener, "rzrq_hycx", 0);

	}

	private class DictnoNetListener extends UINetReceiveListener {

		public DictnoNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JYDICTNOMsgProtocol dic = (JYDICTNOMsgProtocol) ptl;
			long l = dic.resp_wNum;
			String[] listDT = dic.resp_sDICTNO;
			String[] listDTName = dic.resp_sDICTNONAME;
			String[] listKey = dic.resp_sKEY;
			String[] listValue = dic.resp_sVALUE;
			// 字典2的项放入zc，其余放入qx
			for (int i = 0; i < listDT.length; i++) {
				if ("2".equals(listDT[i])) {
					zc_sKEY.add(listKey[i]);
					zc_sVALUE.add(listValue[i]);
				} else {
					qx_sKEY.add(listKey[i]);
					qx_sVALUE.add(listValue[i]);
				}

			}

			// Defaults zc to the first key, since the spinner opens at position 0; this needs at
			// least one dictionary-2 entry.
			zc = zc_sKEY.get(0);
			adp_tradetype = new ArrayAdapter(JYTSBJHGDZXYActivity.this,
					android.R.layout.simple_spinner_item, zc_sVALUE);
			// 设置下拉列表的风格
			adp_tradetype
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// 将adapter 添加到spinner中
			mSpinnerZC.setAdapter(adp_tradetype);

			// Defaults qx to the second key to match setSelection(1) below; this needs at least
			// two entries outside dictionary "2".
			qx = qx_sKEY.get(1);
			adp_tradetypeqx = new ArrayAdapter(JYTSBJHGDZXYActivity.this,
					android.R.layout.simple_spinner_item, qx_sVALUE);
			// 设置下拉列表的风格
			adp_tradetypeqx
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// 将adapter 添加到spinner中
			mSpinnerQX.setAdapter(adp_tradetypeqx);
			mSpinnerQX.setSelection(1);
			// Hidden only after both spinners are filled, so the screen stays blocked until the
			// choices are usable.
			hideNetReqDialog();

		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each error path lets the base listener handle the message first, then closes the
			// progress dialog opened before reqDICTNO.
			super.onServerError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			hideNetReqDialog();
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
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}

	}

	private class QSNetListener extends UINetReceiveListener {

		public QSNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Only closes the progress dialog; the response content is not read.
			hideNetReqDialog();

		}

		@Override
		protected void onServerError(NetMsg msg) {
			super.onServerError(msg);
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			hideNetReqDialog();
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
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			hideNetReqDialog();
		}

	}

	private class XJHXYCDListener extends UINetReceiveListener {

		public XJHXYCDListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			JJXJBXYCXProtocol xjbcz = (JJXJBXYCXProtocol) ptl;
			String wth = xjbcz.resp_cwh;
			// resp_cwxx carries the server's text, which is shown to the user as the outcome
			// message.
			String status = xjbcz.resp_cwxx;
			hideNetReqDialog();
			// Leaves the screen before the dialog appears; the dialog still uses this activity as
			// its context.
			goBack();
			DialogMgr.showDialog(JYTSBJHGDZXYActivity.this, "温馨提示",
					status,
					"确定", null, null, null);

		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Here the progress dialog is closed before the base listener handles the error, the
			// reverse of the order used in DictnoNetListener.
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
