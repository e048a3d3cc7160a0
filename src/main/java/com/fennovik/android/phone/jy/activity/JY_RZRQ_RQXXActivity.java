/*
 * Screen that shows the securities-lending figures of the credit account, taken from the
 * asset-liability query. onInitContentView binds the views and sends JYReq.reqZCFZCX once;
 * RzrqXYZCInfoListener.onSuccess passes the response to setValue, which picks one record and
 * writes twelve text fields. Two buttons lead to the credit asset screen and the financing screen,
 * and the lending button is shown selected as the current page. The request is sent only when the
 * content view is built, not on resume.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYZCFZCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/**
 * 融资融券-融券信息
 *
 */
public class JY_RZRQ_RQXXActivity extends JYBaseActivity {
	/** 融券负债合计*/
	protected TextView txt_rzrq_rqfzhj;
	/** 融券利率*/
	protected TextView txt_rzrq_rqlv;
	/** 应付融券市值*/
	protected TextView txt_rzrq_rqsz;
	/** 融券息费*/
	protected TextView txt_rzrq_rqxf;
	/** 融券授信额度*/
	protected TextView txt_rzrq_rqsxed;
	/** 融券可用额度*/
	protected TextView txt_rzrq_rqkyed;
	/** 融券额度冻结*/
	protected TextView txt_rzrq_rqeddj;
	/** 融券卖出所得资金*/
	protected TextView txt_rzrq_rqmcje;
	/** 已用融券额度*/
	protected TextView txt_rzrq_yyrqed;
	/** 融券金额*/
	protected TextView txt_rzrq_rqje;
	/** 融券费用*/
	protected TextView txt_rzrq_rqfy;
	/** 融券负债*/
	protected TextView txt_rzrq_rqfz;

	/** 信用资产*/
	protected Button btn_xyzzcx;
	/** 融券信息*/
	protected Button btn_rqxx;
	/** 融资信息*/
	protected Button btn_rzxx;

	/**
	 * Created with this activity at field initialisation and used by every reqXX call.
	 */
	private RzrqXYZCInfoListener xyzcListener = new RzrqXYZCInfoListener(this);

	/**
	 * Hides the bottom navigation bar.
	 */
	public JY_RZRQ_RQXXActivity() {
		super();
		this.setBottomNavBarVisible(false);
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();

		this.tb_title.setText("融券信息");
		// The title is shown disabled.
		this.tb_title.setEnabled(false);

		// 退出
		if (this.btn_title_right != null) {
			// The right title button is hidden, so this screen offers no exit button.
			this.btn_title_right.setVisibility(View.GONE);
		}

		this.setTitleView(this.titleView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.rzrq_rqxx;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Views must be bound before reqXX, because setValue writes into them when the response
		// arrives.
		this.initView();
		// 加载数据
		reqXX();
	}


	/**
	 * 初始化控件
     */
	public void initView() {
		// 信用资产查询
		btn_xyzzcx = (Button) this.findViewById(R.id.btn_xyzzcx);
		btn_xyzzcx.setOnClickListener(new BtnOnclickListener());

		// 融券信息
		btn_rqxx = (Button) this.findViewById(R.id.btn_rqxx);
		// Marks this screen's tab; it gets no click listener.
		btn_rqxx.setSelected(true);

		// 融资信息
		btn_rzxx = (Button) this.findViewById(R.id.btn_rzxx);
		btn_rzxx.setOnClickListener(new BtnOnclickListener());

		// 融券负债合计
		txt_rzrq_rqfzhj = (TextView) this.findViewById(R.id.edit_rqfzhj);
		// 融券利率
		txt_rzrq_rqlv = (TextView) this.findViewById(R.id.edit_rqlv);
		// 应付融券市值
		txt_rzrq_rqsz = (TextView) this.findViewById(R.id.edit_yfrqsz);
		// 融券息费
		txt_rzrq_rqxf = (TextView) this.findViewById(R.id.edit_rqxf);
		// 融券授信额度
		txt_rzrq_rqsxed = (TextView) this.findViewById(R.id.edit_rqsxed);
		// 融券可用额度
		txt_rzrq_rqkyed = (TextView) this.findViewById(R.id.edit_rqkyed);
		// 融券额度冻结
		txt_rzrq_rqeddj = (TextView) this.findViewById(R.id.edit_rqeddj);
		// 融券卖出所得资金
		txt_rzrq_rqmcje = (TextView) this.findViewById(R.id.edit_rqmcsdzj);
		// 已用融券额度
		txt_rzrq_yyrqed = (TextView) this.findViewById(R.id.edit_yyrqed);
		// 融券金额
		txt_rzrq_rqje = (TextView) this.findViewById(R.id.edit_rqje);
		// 融券费用
		txt_rzrq_rqfy = (TextView) this.findViewById(R.id.edit_rqfy);
		// 融券负债
		txt_rzrq_rqfz = (TextView) this.findViewById(R.id.edit_rqfz);
	}

	/*
	 * 查询融券信息
     */
	public void reqXX() {
		// Each listener callback hides this dialog.
		this.showNetReqDialog(this);
		// 融资融券-资产负债查询
		JYReq.reqZCFZCX("Z", TradeUserMgr.getTradeAccount(2),TradeUserMgr.getTradePwd(2),
				TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(),
				"", xyzcListener, "rzrq_zcfzcx", 4,false);
	}

	/*
	 * 设置界面数据
     */
	public void setValue(JYZCFZCXProtocol ptl){
		// Picks the last record whose currency field is "0". If no record matches, index stays 0
		// and the first record is shown. With zero records nothing is shown.
		int index = 0;
		// With zero records the fields keep their layout text.
		if (ptl.resp_wNum <= 0) {
			return;
		}
		// Example: currency fields "1", "0", "0" give index 2, the last match.
		for(int i=0;i<ptl.resp_wNum;i++){
			// 取币种为"0"的记录
			if(ptl.resp_sBZ_s[i].equals("0")){
				index = i;
			}
		}

		// 融券负债合计
		txt_rzrq_rqfzhj.setText(ptl.resp_sRQFZHJ_s[index]);
		// 融券利率
		txt_rzrq_rqlv.setText(ptl.resp_sRQLL_s[index]);
		// 应付融券市值
		txt_rzrq_rqsz.setText(ptl.resp_sYFRQSZ_s[index]);
		// 融券息费
		txt_rzrq_rqxf.setText(ptl.resp_sRQXF_s[index]);
		// 融券授信额度
		txt_rzrq_rqsxed.setText(ptl.resp_sRQSXED_s[index]);
		// 融券可用额度
		txt_rzrq_rqkyed.setText(ptl.resp_sRQKYED_s[index]);
		// 融券额度冻结
		txt_rzrq_rqeddj.setText(ptl.resp_sRQERDJ_s[index]);
		// 融券卖出所得资金
		txt_rzrq_rqmcje.setText(ptl.resp_sRQMCSDZJ_s[index]);
		// 已用融券额度
		txt_rzrq_yyrqed.setText(ptl.resp_sYYRQED_s[index]);
		// 融券金额
		txt_rzrq_rqje.setText(ptl.resp_sRQJE_s[index]);
		// 融券费用
		txt_rzrq_rqfy.setText(ptl.resp_sYHRQHYFY_s[index]);
		// 融券负债
		txt_rzrq_rqfz.setText(ptl.resp_sRQFZHJ_s[index]);
	}

	/**
	 * Left empty.
	 */
	@Override
	protected void checkLoginStatus() {
	}


	@Override
	protected void confirmLogout() {
		Configs.updateLastTradeTime();
		DialogMgr.showDialog(this,"交易提示", "确定要退出信用交易吗？", "确定", "取消",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TradeUserMgr.rzrq_logout();
				KActivityMgr.instance().goTo(currentSubTabView, KActivityMgr.HOME_NAVIGATION, null,-1, true);
			}
		}, null);
	}

	/**
	 * 按钮监听器
     */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// Refreshes the general trade timestamp, not the RZRQ one used on the lending-list
			// screen.
			Configs.updateLastTradeTime();
			switch (view.getId()) {
				// 信用账户信息
				case R.id.btn_xyzzcx:
					goTo(KActivityMgr.JY_RZRQ_ZHCX_FZCX, null, -1, true);
					break;

				// 融资信息
				case R.id.btn_rzxx:
					goTo(KActivityMgr.JYRZRQ_RZXX, null, -1, true);
					break;
				default:
					break;
			}

		}
	}

	/**
	 * 查询资产负债信息监听器
	 */
	class RzrqXYZCInfoListener extends UINetReceiveListener {
		public RzrqXYZCInfoListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// The fields are filled before the dialog is hidden.
			JYZCFZCXProtocol zcfzcxPtl = (JYZCFZCXProtocol) ptl;
			setValue(zcfzcxPtl);
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			// Without an activity the server text is shown as a toast on the application context.
			if (this.activity == null) {
				Toast.makeText(OriginalContext.getContext(),msg.getServerMsg(), Toast.LENGTH_SHORT).show();
			} else {
				SysInfo.showMessage(this.activity, msg.getServerMsg());
			}
		}

		@Override
		protected void onParseError(NetMsg msg) {
			// A parse error only hides the dialog; the user gets no message.
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			SysInfo.showMessage(this.activity,Res.getString(R.string.err_net_timeout));
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			// The timeout text is shown twice: once as a toast and once through SysInfo.
			Toast.makeText(OriginalContext.getContext(),Res.getString(R.string.err_net_timeout), Toast.LENGTH_SHORT).show();
			SysInfo.showMessage(this.activity,Res.getString(R.string.err_net_timeout));
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			// A send timeout shows the same timeout message as a connection error.
			hideNetReqDialog();
			SysInfo.showMessage(this.activity,Res.getString(R.string.err_net_timeout));
		}
	}
}
