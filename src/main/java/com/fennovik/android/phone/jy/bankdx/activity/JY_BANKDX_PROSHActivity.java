/*
 * Runs the screen for redeeming a bank-sold product. On resume it reads a product code and a
 * redeemable share figure from the shared bundle, blanks those bundle entries, and queries the
 * product. The query reply fills the form and sets isSuccess. Tapping OK checks the input and,
 * only when isSuccess is true, shows a confirmation whose confirm button sends the redemption with
 * the spinner's chosen id. Both network listeners hide the progress dialog on every outcome. The
 * redemption listener also clears the form afterwards.
 */
package com.fennovik.android.phone.jy.bankdx.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJSHProtocol;
import com.fennovik.common.protocol.jy.JYBANKDXLCCPCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

public class JY_BANKDX_PROSHActivity extends JYBaseActivity
{
	public EditText edt_proCode,edt_proName,edt_proJz,edt_proKyJe,
	edt_proKsFe,edt_proShFe,edt_proSmallFe ;
	public Spinner spn_jefs;
	public Button btn_ok;
	/**
	 * Product code taken from the bundle; an empty string means no product is selected, and
	 * clear() and onResume keep it non-null for the checks in onClick.
	 */
	public String proCode;
	public String proKsfe;
	private JYBANKDXLCCPCXProtocol jybankcp;
	private JJSHProtocol shqr;
	/**
	 * Gates the confirmation dialog. It is true only after a product query returns at least one
	 * record, and it is reset in onResume and on every query error.
	 */
	private boolean isSuccess=false;
	private boolean flage=false;
	/**
	 * Spinner index into str_jefsid. It defaults to 0, so the first id is sent if the user never
	 * changes the selection.
	 */
	public int jefs_position=0;
	private FundRGNetListener listener = new FundRGNetListener(this);
	private FundRGListener sh_listener = new FundRGListener(this);
	/**
	 * str_jefs (titles shown in the spinner) and str_jefsid (ids sent in the redemption) are
	 * parallel arrays, so the same index must refer to the same choice in both.
	 */
	public String[] str_jefs ;
	public String[] str_jefsid ;
	{
		// An instance initializer runs during construction, before any lifecycle callback, so the
		// mode id, both arrays and the hidden bottom bar are ready before onInitContentView builds
		// the adapter from str_jefs.
		modeID=KActivityMgr.JY_BANK_PROSH;
		str_jefs = Res.getStringArray(R.array.bank_jefs_title);
		str_jefsid = Res.getStringArray(R.array.bank_jefs_id);
		setBottomNavBarVisible(false);
	}
	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("代销产品赎回");
		
		// The right title button may be missing from the layout, so its text is set only when it
		// exists.
		if(btn_title_right != null){
			btn_title_right.setText("份额查询");
	   	}
	}
	@Override
	protected int getLayoutId() {
		return R.layout.jy_bank_lccp_dxsh;
	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		edt_proCode = (EditText) findViewById(R.id.edt_bank_lccp_sh_cpdm);
		edt_proName = (EditText) findViewById(R.id.edt_bank_lccp_sh_cpmc);
		edt_proJz = (EditText) findViewById(R.id.edt_bank_lccp_sh_cpjz);
		edt_proKyJe = (EditText) findViewById(R.id.edt_bank_lccp_sh_kyje);
		edt_proKsFe = (EditText) findViewById(R.id.edt_bank_lccp_sh_ksfe);
		edt_proShFe = (EditText) findViewById(R.id.edt_bank_lccp_sh_shfe);
		edt_proSmallFe = (EditText) findViewById(R.id.edt_bank_lccp_sh_zxshfe);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new BtnOnclickListener());
		spn_jefs= (Spinner) findViewById(R.id.edt_bank_lccp_sh_jefs);
		ArrayAdapter<String> adapterYjlx=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,str_jefs);
		adapterYjlx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapterYjlx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn_jefs.setAdapter(adapterYjlx);
		spn_jefs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Only the index is stored; reReq maps it to the id when the request is built.
					jefs_position = position;	
			}  
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
	}
	/**
	 * Resets proCode to empty so onClick rejects submission until a new code arrives. isSuccess
	 * and the spinner position are left unchanged.
	 */
	private void clear(){
		proCode="";
		edt_proCode.setText("");
		edt_proName.setText("");
		edt_proJz.setText("");
		edt_proKsFe.setText("");
		edt_proShFe.setText("");
		edt_proKyJe.setText("");
		edt_proSmallFe.setText("");
	}
	@Override
	protected void onResume() {
		clear();
		isSuccess=false;
		// The values are read after clear(), so a code passed in from another screen replaces any
		// old form contents.
		proCode=ViewParams.bundle.getString("HQ_STOCKCODE");
		proKsfe=ViewParams.bundle.getString("BANK_SH_KYFE");
		if(proCode!=null&&!proCode.equals(""))
		{
			edt_proCode.setText(proCode);
			edt_proKsFe.setText(proKsfe);
			// Blanking the bundle entries means a later resume without new input neither queries
			// the same product again nor refills the form.
			ViewParams.bundle.putString("HQ_STOCKCODE", "");
			ViewParams.bundle.putString("BANK_SH_KYFE", "");
			req();
		}else{
			// Normalises a missing code to an empty string so that proCode.equals in onClick
			// cannot throw.
			proCode = "";
		}
		
		super.onResume();
	}
	/**
	 * Queries product details for proCode. The reply arrives in listener (FundRGNetListener),
	 * which sets isSuccess and fills the form.
	 */
	private void req(){
		showNetReqDialog(this);
		JYReq.reqBANKLCCPCX("Z",
				TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(),
				proCode,
				"",
				listener,
				"jy_bankcpcx",0);
	}
	private void setText(AProtocol ptl){
		// Only the first record of each array reply is shown. If an array is empty, the exception
		// is caught, and that field and the ones after it stay blank.
		JYBANKDXLCCPCXProtocol cpptl = (JYBANKDXLCCPCXProtocol)ptl;
		try{
			edt_proName.setText(cpptl.resp_wsCpmc[0]);
			edt_proJz.setText(cpptl.resp_sCpjz[0]);
			edt_proKyJe.setText(cpptl.resp_ZJKYS);
			edt_proSmallFe.setText(cpptl.resp_sZxshfe[0]);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the redemption using the share text typed in edt_proShFe and the id at jefs_position.
	 * The reply goes to sh_listener (FundRGListener).
	 */
	private void reReq(){
		showNetReqDialog(this);
		JJReq.fund_sh(
				TradeUserMgr.getTradeAccount(1),
				proCode,
				TradeUserMgr.getTradePwd(1),
				"0",
				edt_proShFe.getText().toString(),
				"0",
				"DXSH",
				str_jefsid[jefs_position],
				"0",
				"1",
				"",
				"",
				sh_listener, "fund_sh");
	}
	@Override
	protected void onTitleRightButtonClick(View v) {
		// Puts ZTDM into the bundle before navigating to the share query screen, which reads it
		// from there.
		ViewParams.bundle.putString("ZTDM", "3");
		goTo(KActivityMgr.JY_BANK_FECX, null, -1, false);
	}
	public class BtnOnclickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
	    {
			Configs.updateLastTradeTime();
			hideKeybroad(edt_proShFe);
			// The checks run in order. For example, the code "12345" passes the empty check but
			// fails the length-6 check, so the share field is never examined.
			if(proCode.equals("")){
				SysInfo.showMessage(JY_BANKDX_PROSHActivity.this, "请选择产品代码！");
		     }else if(proCode.toString().length()<6){
		    	 SysInfo.showMessage(JY_BANKDX_PROSHActivity.this, "请选择正确的产品代码！");
		     }else if(edt_proShFe.getText().toString().equals("")){
				SysInfo.showMessage(JY_BANKDX_PROSHActivity.this, "请输入赎回份额！");
		     }else{
		    	 // Blocks submission when the last product query failed or returned no records.
		    	 if(isSuccess){
		    		 // Captures the field values at the moment of the click, so the dialog shows
		    		 // what the user is confirming.
		    		 String proCode = JY_BANKDX_PROSHActivity.this.proCode;
		    		 String name = edt_proName.getText().toString();
		    		 String jz = edt_proJz.getText().toString();
		    		 String kyje = edt_proKyJe.getText().toString();
		    		 String ksfe = edt_proKsFe.getText().toString();
		    		 String shfe = edt_proShFe.getText().toString();
		    		 String smallShfe = edt_proSmallFe.getText().toString();
		    		 
		    		 DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							showNetReqDialog("正在代销产品赎回中...", JY_BANKDX_PROSHActivity.this);
							// reReq reads edt_proShFe before the next line empties it, so these
							// two steps must stay in this order.
							reReq();
							edt_proShFe.setText("");
						}
		    		 };
		    		 DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							if(!flage){
								clear();	
							}
						}};

    				showDialog("委托确认","产品代码：" + proCode+"\n"+
							"产品名称："+  name  +"\n"+
							"产品净值："+  jz    +"\n"+
							"可用金额："+  kyje  +"(元)\n"+
							"可赎份额："+  ksfe  +"(份)\n"+
							"赎回份额："+  shfe  +"(份)\n"+
									"最小赎回金额："+  smallShfe +"(份)",
						"确定","取消",submitClickstener,cancelClickstener);
		    	 }else{
		    		 SysInfo.showMessage(JY_BANKDX_PROSHActivity.this, "获得产品信息错误！");
		    	 }
			}
	   }
	}
	/**
	 * Handles the redemption reply. On success it shows the server's message text, and every path
	 * clears the form and hides the progress dialog.
	 */
	class FundRGListener extends UINetReceiveListener{
        public FundRGListener(Activity activity) {
			super(activity);
		}
        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
        	hideNetReqDialog();
        	shqr = (JJSHProtocol)ptl;
        	String sxx=shqr.resp_sSxx;
			DialogMgr.showDialog(activity, "温馨提示", sxx, "确定", null, null, null);
			// Clearing after the reply empties proCode, so another submission needs a new product
			// code.
			clear();
		}
        @Override
        protected void onServerError(NetMsg msg) {
        	super.onServerError(msg);
        	clear();
        	hideNetReqDialog();
        }
        @Override
        protected void onParseError(NetMsg msg) {
            super.onParseError(msg);
            clear();
            hideNetReqDialog();
        }
        @Override
        protected void onConnError(NetMsg msg) {
            super.onConnError(msg);
            clear();
            hideNetReqDialog();
        }
        @Override
        protected void onNetError(NetMsg msg) {
            super.onNetError(msg);
            clear();
            hideNetReqDialog();
        }
        
        @Override
        protected void onSentTimeout(NetMsg msg) {
            super.onSentTimeout(msg);
            clear();
            hideNetReqDialog();
        }
    }
	/**
	 * Handles the product query reply, turning the record count into isSuccess and filling the
	 * form when records exist.
	 */
	private class FundRGNetListener extends UINetReceiveListener{
        public FundRGNetListener(Activity activity) {
			super(activity);
		}
        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
        	jybankcp = (JYBANKDXLCCPCXProtocol)ptl;
			// resp_wNum is the record count. With 0 records, isSuccess becomes false and the form
			// keeps the values set in onResume. With 2 records, isSuccess becomes true and only
			// the first record is displayed.
			isSuccess = jybankcp.resp_wNum != 0;
			if(jybankcp.resp_wNum == 0){
				hideNetReqDialog();
			}else{
				setText(jybankcp);
				hideNetReqDialog(); 
			}
			
		}
        @Override
        protected void onServerError(NetMsg msg) {
        	super.onServerError(msg);
        	// Each error path sets isSuccess to false, so a failed query cannot lead to a
        	// confirmation built from stale field values.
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
}
