/*
 * Screen for adding price and change alerts on one security, filling a quote header and sending
 * the chosen conditions to the server. onResume reads the code, market id and type from
 * ViewParams.bundle, relabels the form when mainType is 1, and calls reqHq, whose reply
 * NetListener shows in the header. The right title button runs msgCorrected and then
 * addStockWarning, which packs one entry per checked box and sends them with reqDz. A YJDZProtocol
 * reply shows a success message and, 2000 ms later, opens SW_GPYJ. stockCode, marketId and
 * mainType are set in onResume and read again at submit time.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.netreq.XTReq;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.android.phone.viewcontrol.UserLoginControler;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.ProtocolUtils;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;
import com.fennovik.common.protocol.xt.XTYJDZResourceKey;
import com.fennovik.common.protocol.xt.YJDZCXProtocol;
import com.fennovik.common.protocol.xt.YJDZProtocol;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 添加预警
 */
public class TJYJActivity extends KdsBaseActivity {
	/**
	 * Quote values from the last record of the HQZX reply; kfTmp is reused to format several
	 * fields in turn.
	 */
	private KFloat kfZjcj,kfZrsp,kfTmp;
	/**
	 * Index of the record that onSuccess reads, always resp_wCount - 1.
	 */
	private int temp;
	private HQZXProtocol hqzx;
	private TextView tv_stock_name, tv_stock_code, tv_stock_zd, tv_stock_zdf,
			tv_stock_xj, tv_stock_zgj, tv_stock_zdj;
	private CheckBox cb_gjsz, cb_gjxd, cb_rzf, cb_rdf, cb_zdt;
	private EditText edt_gjsz, edt_gjxd, edt_rzf, edt_rdf;
	private TextView tv_gjsz_unit, tv_gjxd_unit;
	private TextView tv_gjsz, tv_gjxd;
	private LinearLayout ll_zdt;
	/**
	 * Layout's default label texts, saved in initView so onResume can put them back after an
	 * earlier mainType 1 relabel.
	 */
	private CharSequence gjszUnitText, gjxdUnitText, gjszText, gjxdText;

	/**
	 * Set from the bundle in onResume; copied into every submitted entry and not reset when the
	 * bundle has no code.
	 */
	private short marketId;
	/**
	 * Value 1 selects the INDEX service ids and point labels and hides the ll_zdt row; any other
	 * value, including the default 0, selects the STOCK ids.
	 */
	private int mainType;

	/**
	 * Sets this screen's mode id and hides the marquee before any lifecycle callback runs.
	 */
	public TJYJActivity() {
		modeID = KActivityMgr.SW_TJYJ;
		setPanzhiMarqeeVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The title bar is inflated only once; later calls reuse titleView and only set it again.
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_news,
					(ViewGroup) getWindow().getDecorView(), false);
			TextView tv = (TextView) titleView.findViewById(R.id.tv_title);
			Button btn_title_left = (Button) titleView
					.findViewById(R.id.btn_title_left);
			tv.setText("添加预警");
			Button btn_right = (Button) titleView.findViewById(R.id.btn_right);
			btn_right.setText("完成");
			btn_right.setVisibility(View.VISIBLE);
			// Both buttons share onClickListener, which tells them apart by view id.
			btn_title_left.setOnClickListener(onClickListener);
			btn_right.setOnClickListener(onClickListener);

		}
		setTitleView(titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sw_tjyj;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		initView();
		setListeners();
	}

	/**
	 * Fails when no box is checked, or when a checked price or percent box has an empty edit;
	 * cb_zdt has no edit, so it alone passes. The else-if chain stops at the first empty field, so
	 * only one message shows and errCount is at most 1. Text is only checked for emptiness, not
	 * parsed.
	 */
	private boolean msgCorrected() {
		boolean success = false;
		if (cb_gjsz.isChecked() == false && cb_gjxd.isChecked() == false
				&& cb_rzf.isChecked() == false && cb_rdf.isChecked() == false
				&& cb_zdt.isChecked() == false) {
			SysInfo.showMessage(this, "请您添加预警条件");
			success = false;
		} else {
			int errCount = 0;
			if (cb_gjsz.isChecked() == true
					&& edt_gjsz.getText().toString().equals("")) {
				errCount++;
				SysInfo.showMessage(this, "输入不能为空");
			} else if (cb_gjxd.isChecked() == true
					&& edt_gjxd.getText().toString().equals("")) {
				errCount++;
				SysInfo.showMessage(this, "输入不能为空");
			} else if (cb_rzf.isChecked() == true
					&& edt_rzf.getText().toString().equals("")) {
				errCount++;
				SysInfo.showMessage(this, "输入不能为空");
			} else if (cb_rdf.isChecked() == true
					&& edt_rdf.getText().toString().equals("")) {
				errCount++;
				SysInfo.showMessage(this, "输入不能为空");
			}
			if (errCount == 0) {
				success = true;
			} else {
				success = false;
			}
		}

		return success;
	}

	/**
	 * Counts the checked boxes first so the arrays fit exactly, then fills them in the same order,
	 * so i ends equal to size. With gjsz and rzf checked and "5" in edt_rzf, size is 2: slot 0 has
	 * the gjsz text and param3 "1", slot 1 has "0.05" and param3 "1".
	 */
	private void addStockWarning() {
		int size = 0;
		if (cb_gjsz.isChecked()) {
			size++;
		}
		if (cb_gjxd.isChecked()) {
			size++;
		}
		if (cb_rzf.isChecked()) {
			size++;
		}
		if (cb_rdf.isChecked()) {
			size++;
		}
		if (cb_zdt.isChecked()) {
			size++;
		}

		int[] orderId = new int[size];
		short[] orderType = new short[size];
		int[] serviceIds = new int[size];
		String[] param1_s = new String[size];
		String[] param2_s = new String[size];
		String[] param3_s = new String[size];
		short[] marketId_s = new short[size];
		int i = 0;
		if (cb_gjsz.isChecked()) {
			orderId[i] = 0;
			orderType[i] = 1;
			if (mainType == 1) {
				serviceIds[i] = XTYJDZResourceKey.ServiceId_INDEX_POINT;
			} else {
				serviceIds[i] = XTYJDZResourceKey.ServiceId_STOCK_PRICE;
			}
			param1_s[i] = stockCode;
			param2_s[i] = edt_gjsz.getText().toString();
			// param3 "1" marks the gjsz and rzf entries and "2" the gjxd and rdf ones, so two
			// entries of one service id stay apart.
			param3_s[i] = "1";
			marketId_s[i] = marketId;
			i++;
		}
		if (cb_gjxd.isChecked()) {
			orderId[i] = 0;
			orderType[i] = 1;
			if (mainType == 1) {
				serviceIds[i] = XTYJDZResourceKey.ServiceId_INDEX_POINT;
			} else {
				serviceIds[i] = XTYJDZResourceKey.ServiceId_STOCK_PRICE;
			}
			param1_s[i] = stockCode;
			param2_s[i] = edt_gjxd.getText().toString();
			param3_s[i] = "2";
			marketId_s[i] = marketId;
			i++;
		}
		if (cb_rzf.isChecked()) {
			orderId[i] = 0;
			orderType[i] = 1;
			if (mainType == 1) {
				serviceIds[i] = XTYJDZResourceKey.ServiceId_INDEX_ZDF;
			} else {
				serviceIds[i] = XTYJDZResourceKey.ServiceId_STOCK_ZDF;
			}
			param1_s[i] = stockCode;
			// 百分比输入换算为小数
			double d_rzf = StringUtils.div(edt_rzf.getText().toString(), "100");
			// The double is turned to text by string concatenation, so 5 entered gives "0.05".
			param2_s[i] = d_rzf + "";
			param3_s[i] = "1";
			marketId_s[i] = marketId;
			i++;
		}
		if (cb_rdf.isChecked()) {
			orderId[i] = 0;
			orderType[i] = 1;
			if (mainType == 1) {
				serviceIds[i] = XTYJDZResourceKey.ServiceId_INDEX_ZDF;
			} else {
				serviceIds[i] = XTYJDZResourceKey.ServiceId_STOCK_ZDF;
			}
			param1_s[i] = stockCode;
			double d_rdf = StringUtils.div(edt_rdf.getText().toString(), "100");
			param2_s[i] = d_rdf + "";
			param3_s[i] = "2";
			marketId_s[i] = marketId;
			i++;
		}
		// This entry sets no param2 or param3, so those slots keep the array default null.
		if (cb_zdt.isChecked()) {
			orderId[i] = 0;
			orderType[i] = 1;
			serviceIds[i] = XTYJDZResourceKey.ServiceId_STOCK_ZDT;
			param1_s[i] = stockCode;
			marketId_s[i] = marketId;
			i++;
		}
		reqDz(size, orderId, orderType, serviceIds, param1_s, param2_s,
				param3_s, marketId_s);

	}

	/**
	 * Must run before setListeners and onResume, which use these views; the four texts cached at
	 * the end are the layout's defaults.
	 */
	private void initView() {
		tv_stock_name = (TextView) findViewById(R.id.tv_sw_tjyj_top_name);
		tv_stock_code = (TextView) findViewById(R.id.tv_sw_tjyj_top_code);
		tv_stock_zd = (TextView) findViewById(R.id.tv_sw_tjyj_top_zd);
		tv_stock_zdf = (TextView) findViewById(R.id.tv_sw_tjyj_top_zdf);
		tv_stock_xj = (TextView) findViewById(R.id.tv_sw_tjyj_top_xj);
		tv_stock_zgj = (TextView) findViewById(R.id.tv_sw_tjyj_top_zgj);
		tv_stock_zdj = (TextView) findViewById(R.id.tv_sw_tjyj_top_zdj);

		cb_gjsz = (CheckBox) findViewById(R.id.cb_sw_tjyj_gjsz);
		cb_gjxd = (CheckBox) findViewById(R.id.cb_sw_tjyj_gjxd);
		cb_rzf = (CheckBox) findViewById(R.id.cb_sw_tjyj_rzf);
		cb_rdf = (CheckBox) findViewById(R.id.cb_sw_tjyj_rdf);
		cb_zdt = (CheckBox) findViewById(R.id.cb_sw_tjyj_zdt);
		edt_gjsz = (EditText) findViewById(R.id.edt_sw_tjyj_gjsz);
		edt_gjxd = (EditText) findViewById(R.id.edt_sw_tjyj_gjxd);
		edt_rzf = (EditText) findViewById(R.id.edt_sw_tjyj_rzf);
		edt_rdf = (EditText) findViewById(R.id.edt_sw_tjyj_rdf);

		tv_gjsz_unit = (TextView) findViewById(R.id.tv_sw_tjyj_gjsz_unit);
		tv_gjxd_unit = (TextView) findViewById(R.id.tv_sw_tjyj_gjxd_unit);

		tv_gjsz = (TextView) findViewById(R.id.tv_sw_tjyj_gjsz);
		tv_gjxd = (TextView) findViewById(R.id.tv_sw_tjyj_gjxd);
		ll_zdt = (LinearLayout) findViewById(R.id.ll_sw_tjyj_zdt);
		gjszUnitText = tv_gjsz_unit.getText();
		gjxdUnitText = tv_gjxd_unit.getText();
		gjszText = tv_gjsz.getText();
		gjxdText = tv_gjxd.getText();
	}

	/**
	 * When an edit gains focus its own box is checked, and every other price or percent box whose
	 * edit is empty is unchecked; cb_zdt is never touched and losing focus does nothing.
	 */
	private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			int editId = v.getId();
			if (editId == R.id.edt_sw_tjyj_gjsz && hasFocus == true) {
				if (edt_gjxd.getText().toString().equals("")) {
					cb_gjxd.setChecked(false);
				}
				if (edt_rzf.getText().toString().equals("")) {
					cb_rzf.setChecked(false);
				}
				if (edt_rdf.getText().toString().equals("")) {
					cb_rdf.setChecked(false);
				}
				cb_gjsz.setChecked(true);

			} else if (editId == R.id.edt_sw_tjyj_gjxd && hasFocus == true) {
				if (edt_gjsz.getText().toString().equals("")) {
					cb_gjsz.setChecked(false);
				}
				if (edt_rzf.getText().toString().equals("")) {
					cb_rzf.setChecked(false);
				}
				if (edt_rdf.getText().toString().equals("")) {
					cb_rdf.setChecked(false);
				}
				cb_gjxd.setChecked(true);
			} else if (editId == R.id.edt_sw_tjyj_rzf && hasFocus == true) {
				if (edt_gjsz.getText().toString().equals("")) {
					cb_gjsz.setChecked(false);
				}
				if (edt_gjxd.getText().toString().equals("")) {
					cb_gjxd.setChecked(false);
				}
				if (edt_rdf.getText().toString().equals("")) {
					cb_rdf.setChecked(false);
				}
				cb_rzf.setChecked(true);
			} else if (editId == R.id.edt_sw_tjyj_rdf && hasFocus == true) {
				if (edt_gjsz.getText().toString().equals("")) {
					cb_gjsz.setChecked(false);
				}
				if (edt_rzf.getText().toString().equals("")) {
					cb_rzf.setChecked(false);
				}
				if (edt_gjxd.getText().toString().equals("")) {
					cb_gjxd.setChecked(false);
				}
				cb_rdf.setChecked(true);
			}
		}
	};

	protected void setListeners() {
		edt_gjsz.setOnFocusChangeListener(onFocusChangeListener);
		edt_gjxd.setOnFocusChangeListener(onFocusChangeListener);
		edt_rzf.setOnFocusChangeListener(onFocusChangeListener);
		edt_rdf.setOnFocusChangeListener(onFocusChangeListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no code in the bundle, the form and header keep their earlier state and no quote
		// request goes out.
		if (!StringUtils.isEmpty(ViewParams.bundle
				.getString("HQ_STOCKCODE"))) {
			stockCode = ViewParams.bundle
					.getString("HQ_STOCKCODE");
			marketId = ViewParams.bundle.getShort("HQ_MARKETID");
			// The type is derived from both market id and stock type; only the value 1 changes the
			// form below.
			mainType = ProtocolUtils.getTypeAsMarketIdWType(
					ViewParams.bundle.getShort("HQ_MARKETID"),
					ViewParams.bundle.getShort("HQ_STOCKTYPE"));
			if (mainType == 1) {
				tv_gjsz_unit.setText("点");
				tv_gjxd_unit.setText("点");
				tv_gjsz.setText("指数上涨到");
				tv_gjxd.setText("指数下跌到");
				ll_zdt.setVisibility(View.GONE);
			} else {
				tv_gjsz_unit.setText(gjszUnitText);
				tv_gjxd_unit.setText(gjxdUnitText);
				tv_gjsz.setText(gjszText);
				tv_gjxd.setText(gjxdText);
				ll_zdt.setVisibility(View.VISIBLE);
			}
			// The quote reply arrives in NetListener.onSuccess as an HQZXProtocol.
			reqHq(stockCode, ViewParams.bundle.getShort("HQ_MARKETID"));
		}
	}

	/**
	 * One listener serves the quote, alert and query requests, and onSuccess tells them apart by
	 * protocol class.
	 */
	private NetListener listener = new NetListener(this);

	private class NetListener extends UINetReceiveListener {

		public NetListener(Activity context) {
			super(context);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Closes the dialog that reqHq or reqDz opened, whatever protocol replied.
			TJYJActivity.this.hideNetReqDialog();
			if (ptl instanceof YJDZProtocol) {
				YJDZProtocol dz = (YJDZProtocol) ptl;
				short resp_wCount = dz.resp_wCount;
				SysInfo.showMessage(TJYJActivity.this, "添加预警成功");
				// Posting on a header view delays the move to SW_GPYJ so the success message can
				// be seen first.
				tv_stock_name.postDelayed(new Runnable() {
					@Override
					public void run() {
						goTo(KActivityMgr.SW_GPYJ, null, -1, true);
					}
				}, 2000);
			} else if (ptl instanceof YJDZCXProtocol) {
				YJDZCXProtocol protocol = (YJDZCXProtocol) ptl;
			} else if (ptl instanceof HQZXProtocol) {
				// Assumes at least one record; the last one, at resp_wCount - 1, fills the header.
				kfTmp = new KFloat();
				hqzx=(HQZXProtocol) ptl;
				temp=hqzx.resp_wCount-1;
				kfZjcj=new KFloat(hqzx.resp_nZjcj_s[temp]);
				kfZrsp=new KFloat(hqzx.resp_nZrsp_s[temp]);
				// Adds one to compare's result to index Theme.hqDPZColors; the same colour is
				// applied to the price, change and change-percent views.
				int zpdcolor=Theme.hqDPZColors[KFloatUtils.compare(kfZjcj, kfZrsp) + 1];
				tv_stock_name.setText(hqzx.resp_pszName_s[temp]);
				tv_stock_code.setText(hqzx.resp_pszCode_s[temp]);
				tv_stock_xj.setText(kfZjcj.toString());
				tv_stock_xj.setTextColor(zpdcolor);
				String zd_s=kfTmp.init(hqzx.resp_nZd_s[temp]).toString();
				// A "---" text is shown as "0.00", and "0.00%" for the percent field below.
				tv_stock_zd.setText(zd_s.equals("---") ? "0.00" : zd_s);
				tv_stock_zd.setTextColor(zpdcolor);
				String zdf_s=kfTmp.init(hqzx.resp_nZdf_s[temp]).toString();
				tv_stock_zdf.setText(zdf_s.equals("---") ? "0.00%" :zdf_s+"%");
				tv_stock_zdf.setTextColor(zpdcolor);
				// Each init result on kfTmp is turned into text and colour before kfTmp is
				// initialised again.
				KFloat kfZdcj=kfTmp.init(hqzx.resp_nZdcj_s[temp]);
				zpdcolor=Theme.hqDPZColors[KFloatUtils.compare(kfZdcj, kfZrsp) + 1];
				tv_stock_zdj.setText(kfZdcj.toString());
				tv_stock_zdj.setTextColor(zpdcolor);
				KFloat kfZgcj=kfTmp.init(hqzx.resp_nZgcj_s[temp]);
				zpdcolor=Theme.hqDPZColors[KFloatUtils.compare(kfZgcj, kfZrsp) + 1];
				tv_stock_zgj.setText(kfZgcj.toString());
				tv_stock_zgj.setTextColor(zpdcolor);
				
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			// On any status but SUCCESS the dialog is closed here, because onSuccess will not run.
			if (status != SUCCESS) {
				TJYJActivity.this.hideNetReqDialog();
			}
		}
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The trace engine enter and exit calls wrap the whole handler, so both run for every
			// click.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if (id == R.id.btn_title_left) {
				goBack();
			} else if (id == R.id.btn_right) {
				// Nothing is sent unless validation passes; msgCorrected has already shown the
				// reason.
				if (msgCorrected()) {
					addStockWarning();
				}

			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	private void reqDzcx(String stockCode, String param2, String param3) {
		String kds_id = UserLoginControler.getInstance().getKdsId();
		String cpid = SysConfigs.CPID;
		XTReq.req_yjdzcx(cpid, "0", kds_id, 0, 0, stockCode, param2, param3,
				null, null, listener, 1);
	}

	/**
	 * The arrays are parallel and itemCount equals their length, as addStockWarning builds them.
	 * The dialog shown here is closed by NetListener on success or failure.
	 */
	private void reqDz(int itemCount, int[] orderId, short[] orderType,
			int[] serviceIds, String[] p1, String[] p2, String[] p3,
			short[] marketid) {
		showNetReqDialog(this);
		String kds_id = UserLoginControler.getInstance().getKdsId();
		System.out.println("yyyyyy" + kds_id);
		// The command version comes from a dimen resource rather than being fixed here.
		int cmdVersion = Res.getInteger(R.dimen.yjdz_cmdversion);
		String cpid = SysConfigs.CPID;
		// Five channel flags, each set to 1, go with every request.
		short[] sMsgChannels = new short[5];
		for (int i = 0; i < sMsgChannels.length; i++) {
			sMsgChannels[i] = 1;
		}
		XTReq.req_yjdz(cpid, "0", kds_id, (short) itemCount, orderId,
				orderType, serviceIds, p1, p2, p3, null, null, sMsgChannels,
				marketid, listener, cmdVersion);
	}

	/**
	 * Asks for one record for the code; the reply is handled by the shared listener.
	 */
	private void reqHq(String stockCode, short marketid) {
		showNetReqDialog(this);
		// Market id 33 goes through reqHGT, which takes one more boolean; every other market uses
		// req.
		if (marketid == 33) {
			UserStockReq.reqHGT(stockCode, 1, (byte) 0, 0,
					marketid + "", listener, "hqzx", false, false);
		} else {

			UserStockReq.req(stockCode, 1, (byte) 0, 0, marketid + "",
					listener, "hqzx", false);
		}
	}

	@Override
	protected void setMoreItems() {
		// Label and icon arrays are matched by index; the positions checked in
		// setMorePopWindowItemListener follow this order.
		String[] tvs = { "最近浏览", "综合排名", "资讯中心", "设置" };
		int[] ivs = { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zhpm,
				R.drawable.more_navi_item_zxzx, R.drawable.more_navi_item_shezhi };
		MoreNavigationControl.getInstance().setItems(tvs, ivs);
	}

	@Override
	protected void setMorePopWindowItemListener(
			final MoreNavigationPopupWindow popWindow) {
		popWindow
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						NBSEventTraceEngine.onItemClickEnter(view, position, this);
						// The popup is dismissed before navigating, for every position, including
						// one outside 0 to 3.
						popWindow.dismiss();
						if (position == 0) { // 最近浏览
							goTo(KActivityMgr.HQ_NEW_BROWSE, null,
									-1, false);
						} else if (position == 1) { // 综合排名
							goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1,
									false);
						} else if (position == 2) { // 资讯中心
							goTo(KActivityMgr.ZIXUN_WEB, null, -1,
									false);
						} else if (position == 3) { // 设置
							goTo(KActivityMgr.HOME_SETTING, null,
									-1, false);
						}
						NBSEventTraceEngine.onItemClickExit(view, position);
					}
				});
	}
}
