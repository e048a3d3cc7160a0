/*
 * Fetches exchange rate data and shows the first returned record in ten text views.
 * onInitContentView binds the views and reads the protocol version from resources. Every onResume
 * rebuilds the title, blanks six of the views and sends the request behind a progress dialog. The
 * inner Listener fills the views on success, choosing the text format from that version and from
 * SysConfigs.CPID, and the error callbacks close the dialog.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.CPIDConstants;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYHGTHVCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * 汇率查询
 */
public class JY_GGT_HVCXActivity extends JYQueryActivity {

	private TextView ggthvcx_bz; // 币种
	private TextView ggthvcx_market; // 交易市场简称
	private TextView ggthvcx_mrckhv; // 买入参考汇率
	private TextView ggthvcx_mcckhv; // 卖出参考汇率
	private TextView ggthvcx_zjckhv; // 增加参考汇率
	private TextView ggthvcx_jshv; // 结算汇率
	private TextView ggthvcx_mrckhlfdbl; // 每人每日每次买入参考汇率浮动比例
	private TextView ggthvcx_mcckhlfdbl; // 每人每日每次卖出参考汇率浮动比例
	private TextView ggthvcx_syrq; // 适用日期
	private TextView ggthvcx_bzxx; // 备注信息
	JYHGTHVCXProtocol hlcx;
	/**
	 * Protocol version read from the jy_ggt_hlcx_version resource; it is sent with the request and
	 * decides how onSuccess formats the rates.
	 */
	int version;

	public JY_GGT_HVCXActivity() {
		super();
		modeID = KActivityMgr.JY_GGT_HVCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_hvcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// 标题文字
		titleName = "汇率查询";

		// 显示标题名字
		tb_title.setText(titleName + " ▼");
		if (Res.getString(R.string.has_three).equals("0")) {
			tb_title.setText(titleName);
		}
		if (btn_title_right != null) {
			// The right title button is not hidden here; it is relabelled with the btn_trade_exit
			// text.
			btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
		}
		setJyMoreItems();
		setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		initList();
		// req and onSuccess both read version, so it is set once here rather than on every
		// request.
		version = Res.getInteger(R.integer.jy_ggt_hlcx_version);
	}

	private void initList() {
		ggthvcx_bz = (TextView) this.findViewById(R.id.tv_ggt_bz);
		ggthvcx_market = (TextView) this.findViewById(R.id.tv_ggt_market);
		ggthvcx_mrckhv = (TextView) this.findViewById(R.id.tv_ggt_mrckhv);
		ggthvcx_mcckhv = (TextView) this.findViewById(R.id.tv_ggt_mcckhv);
		ggthvcx_zjckhv = (TextView) this.findViewById(R.id.tv_ggt_zjckhv);
		ggthvcx_jshv = (TextView) this.findViewById(R.id.tv_ggt_jshv);
		ggthvcx_mrckhlfdbl = (TextView) this.findViewById(R.id.tv_ggt_mrckhlfdbl);
		ggthvcx_mcckhlfdbl = (TextView) this.findViewById(R.id.tv_ggt_mcckhlfdbl);
		ggthvcx_syrq = (TextView) this.findViewById(R.id.tv_ggt_syrq);
		ggthvcx_bzxx = (TextView) this.findViewById(R.id.tv_ggt_bzxx);
	}

	protected void req() {
		this.showNetReqDialog(this);
		JYReq.reqHGTHLCX(TradeUserMgr.getTradeAccount(1), TradeUserMgr
				.getTradePwd(1), TradeUserMgr.getDeptCode(), "", "", new Listener(
				this), "ggt_hlcx", version);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onInitTitle runs again on every resume, so the title text and the right button label are
		// reapplied each time.
		onInitTitle();
		setText();
		req();
	}

	/**
	 * Blanks the currency, market and four rate views before the new request; the two ratio views,
	 * the date view and the remark view keep their text until onSuccess overwrites them.
	 */
	private void setText() {
		ggthvcx_bz.setText("");
		ggthvcx_market.setText("");
		ggthvcx_mrckhv.setText("");
		ggthvcx_mcckhv.setText("");
		ggthvcx_zjckhv.setText("");
		ggthvcx_jshv.setText("");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destory();
	}

	protected void destory() {
		// Drops the listener and adapter references and asks for a garbage collection, which the
		// runtime may ignore.
		this.listener = null;
		jySLVAdapter = null;
		System.gc();
	}

	@SuppressWarnings("unused")
	private class Listener extends UINetReceiveListener {
		public Listener(Activity cxt) {
			super(cxt);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol protocol) {
			hlcx = (JYHGTHVCXProtocol) protocol;
			// No records: the dialog closes and the views keep the blanks set by setText.
			if (hlcx.resp_wNum <= 0) {
				hideNetReqDialog();
				return;
			}
			// Only the first record, index 0, is shown, whatever resp_wNum is.
			ggthvcx_bz.setText(hlcx.resp_sHBMC[0]);
			ggthvcx_market.setText(hlcx.resp_sJYSCJC[0]);
			// Version 0 shows the four rates as raw text and leaves the ratio, date and remark
			// views untouched; a negative version sets only currency and market.
			if (version == 0) {
				ggthvcx_mrckhv.setText(hlcx.resp_sMRCKHL[0]);
				ggthvcx_mcckhv.setText(hlcx.resp_sMCCKHL[0]);
				ggthvcx_zjckhv.setText(hlcx.resp_sZJCKHL[0]);
				ggthvcx_jshv.setText(hlcx.resp_sJSHL[0]);
			} else if (version >= 1) {
				// For this CPID each rate is parsed: a positive value such as "0.8650" becomes
				// "￥0.8650=HK$1", while zero or a negative value is shown as sent.
				if (SysConfigs.CPID.equals(CPIDConstants.ZXJT_CPID)) {
						try {
							if(Double.parseDouble(hlcx.resp_sMRCKHL[0])>0){
								ggthvcx_mrckhv.setText("￥" + hlcx.resp_sMRCKHL[0] + "=HK$1");
							}else{
								ggthvcx_mrckhv.setText(hlcx.resp_sMRCKHL[0]);
							}
							if(Double.parseDouble(hlcx.resp_sMCCKHL[0])>0){
								ggthvcx_mcckhv.setText("￥" + hlcx.resp_sMCCKHL[0] + "=HK$1");
							}else{
								ggthvcx_mcckhv.setText(hlcx.resp_sMCCKHL[0]);
							}
							if(Double.parseDouble(hlcx.resp_sZJCKHL[0])>0){
								ggthvcx_zjckhv.setText("￥" + hlcx.resp_sZJCKHL[0] + "=HK$1");
							}else{
								ggthvcx_zjckhv.setText(hlcx.resp_sZJCKHL[0]);
							}
							if(Double.parseDouble(hlcx.resp_sJSHL[0])>0){
								ggthvcx_jshv.setText("￥" + hlcx.resp_sJSHL[0] + "=HK$1");
							}else{
								ggthvcx_jshv.setText(hlcx.resp_sJSHL[0]);
							}
							if(Double.parseDouble(hlcx.resp_sRJMRCKHL[0])>0){
								ggthvcx_mrckhlfdbl.setText("￥" + hlcx.resp_sRJMRCKHL[0]+ "=HK$1");
							}else{
								ggthvcx_mrckhlfdbl.setText(hlcx.resp_sRJMRCKHL[0]);
							}
							if(Double.parseDouble(hlcx.resp_sRJMCCKHL[0])>0){
								ggthvcx_mcckhlfdbl.setText("￥" + hlcx.resp_sRJMCCKHL[0] + "=HK$1");
							}else{
								ggthvcx_mcckhlfdbl.setText(hlcx.resp_sRJMCCKHL[0]);
							}
							
							ggthvcx_syrq.setText(hlcx.resp_sSYRQ[0]);
							ggthvcx_bzxx.setText(hlcx.resp_sBY[0]);
							
							hideNetReqDialog();
							return;
						} catch (Exception e) {
							e.printStackTrace();
						}
				}
				// Other CPIDs, and the fallback after a parse failure, put "￥" before every rate
				// and "=HK$1" after it, even when the rate is zero.
				ggthvcx_mrckhv.setText("￥" + hlcx.resp_sMRCKHL[0] + "=HK$1");
				ggthvcx_mcckhv.setText("￥" + hlcx.resp_sMCCKHL[0] + "=HK$1");
				ggthvcx_zjckhv.setText("￥" + hlcx.resp_sZJCKHL[0] + "=HK$1");
				ggthvcx_jshv.setText("￥" + hlcx.resp_sJSHL[0] + "=HK$1");
				ggthvcx_mrckhlfdbl.setText("￥" + hlcx.resp_sRJMRCKHL[0] + "=HK$1");
				ggthvcx_mcckhlfdbl.setText("￥" + hlcx.resp_sRJMCCKHL[0] + "=HK$1");
				ggthvcx_syrq.setText(hlcx.resp_sSYRQ[0]);
				ggthvcx_bzxx.setText(hlcx.resp_sBY[0]);
			}
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error callback closes the progress dialog before the base listener handles the
			// error.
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
}
