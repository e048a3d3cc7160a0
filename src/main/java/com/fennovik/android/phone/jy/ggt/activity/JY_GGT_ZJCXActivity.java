/*
 * Shows one account's fund balances. Each resume triggers req, which shows a progress dialog and
 * sends an asset query for the trade account and password at index 1, with a final argument of 6.
 * The inner Listener hides the dialog as soon as any success or error callback arrives. It then
 * either shows a no-result message for a zero record count or copies the first element of the
 * response arrays into the views bound in onInitContentView.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JY_GGT_ZJCXActivity extends JYQueryActivity
{

	public JY_GGT_ZJCXActivity()
	{
		this.modeID = KActivityMgr.JY_GGT_ZJCX;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_ggt_zjcx;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "港股通资金查询";
		tb_title.setText(titleName+" ▼");
		if(Res.getString(R.string.has_three).equals("0")){
			tb_title.setText(titleName);
		}

        setJyMoreItems();
		// The button is hidden when present, and the null check keeps a layout without one from
		// failing.
		if(btn_title_right != null)
			btn_title_right.setVisibility(View.GONE);
        setTitleView(titleView);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Each view is looked up by id in the jy_ggt_zjcx layout; a missing id would leave its
		// field null and fail when onSuccess writes to it.
		tv_zjzh = (TextView) findViewById(R.id.tv_ggt_zjzh);//资金账号
		tv_bz = (TextView) findViewById(R.id.tv_ggt_bz);//币种
		tv_zjye = (TextView) findViewById(R.id.tv_ggt_zjye);//资金余额
		tv_kyzj = (TextView) findViewById(R.id.tv_ggt_kyzj);//可用 资金
		tv_ggt_kyzj = (TextView) findViewById(R.id.tv_ggt_ggtkyzj);//港股通可用资金
		tv_kqzj = (TextView) findViewById(R.id.tv_ggt_kqzj);//可取资金
		tv_ztzj = (TextView) findViewById(R.id.tv_ggt_ztzj);//在途
		tv_djzj = (TextView) findViewById(R.id.tv_ggt_djzj);//冻结
		tv_zxsz = (TextView) findViewById(R.id.tv_ggt_zxsz);//最新市值
		tv_zzc = (TextView) findViewById(R.id.tv_ggt_zzc);//总资产
		tv_tsxx = (TextView) findViewById(R.id.tv_ggt_tsxx);//提示信息
		
		
	}
	private TextView tv_zjzh,tv_bz,tv_zjye,tv_kyzj,
					tv_ggt_kyzj,tv_kqzj,tv_ztzj,tv_djzj,
					tv_zxsz,tv_zzc,tv_tsxx;
	private void req(){
		showNetReqDialog(this);
		JYReq.reqZccx(TradeUserMgr.getTradeAccount(1), TradeUserMgr.
				getTradePwd(1), new Listener(this), 
				6);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Requests fresh figures on every resume, not only on first display.
		req();
	}

	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol protocol) {
			JYCCCXProtocol zjcx = (JYCCCXProtocol) protocol;
			// The dialog is hidden before the branch, so both the empty and the filled outcome
			// close it.
			hideNetReqDialog();
			if(zjcx.resp_wZJCount==0){
				SysInfo.showMessage(JY_GGT_ZJCXActivity.this, Res.getString(R.string.err_noresult));
			}else{
				// Only the first record is shown, even if the count is above one.
				tv_zjzh.setText(zjcx.resp_sZJZH_s[0]);
				tv_bz.setText(zjcx.resp_sHBDM_s[0]);
				tv_zjye.setText(zjcx.resp_sZJYE_s[0]);
				tv_kyzj.setText(zjcx.resp_sZJKYS_s[0]);
				tv_ggt_kyzj.setText(zjcx.resp_sEJZJKYJE[0]);
				tv_kqzj.setText(zjcx.resp_sKQJE_s[0]);
				tv_zxsz.setText(zjcx.resp_sZQSZ_s[0]);
				tv_zzc.setText(zjcx.resp_zzc_s[0]);
			}
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			// Each error path closes the dialog first, then leaves reporting to the base listener.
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
