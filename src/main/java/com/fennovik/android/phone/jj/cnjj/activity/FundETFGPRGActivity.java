/*
 * Drives the offline ETF stock subscription screen: the user picks a market and shareholder
 * accounts, then types a six-digit ETF code and a six-digit constituent stock code. Each completed
 * code starts a network query. FundRGNetListener fills in the ETF name and available funds, and
 * FundCFGNetListener fills in the constituent's available quantity. The subscribe button checks
 * the inputs and, once isSuccess has been set by those queries, shows a confirmation dialog whose
 * confirm sends the order, with the result handled by FundRGListener. All listeners share
 * isSuccess, mmptl, czlx and the exchange/shareholder code arrays, which the code watchers must
 * fill before any request indexes them.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.FundQueryFieldsConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJETFXDProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/**
 * ETF网下股票认购;
 * 
 */
public class FundETFGPRGActivity extends JYBaseActivity {
	
	private Spinner spinner_etf_market;		//市场
	private Spinner spinner_etf_gddm;		//股东代码
	private LinearLayout linear_etf_glgd;		//管理股东布局
	private Spinner pinner_etf_glgd;		//管理股东
	private EditText edt_etfCode;		//ETF代码
	private EditText edt_etfName;	//ETF名称
	private EditText edt_kyzj;		// 可用资金
	private EditText edt_cfgCode;	//成分股代码
	private EditText edt_cfgky;		//成分股可用
	private EditText edt_rgfe;		// 认购份额
	private Button btn_reset;	// 重置按钮
	private Button btn_rg;		//认购按钮
	
	/**
	 * Set true by a successful fund query, and by a constituent query only when mmptl is present;
	 * every failure path resets it, and the subscribe button refuses to confirm while it is false.
	 */
	private boolean isSuccess = false;
	private boolean flage = false;
	/**
	 * Last fund query result; req() nulls it first, so a constituent reply that arrives while the
	 * fund query is still pending leaves isSuccess false.
	 */
	private JJMMXXCXProtocol mmptl; 
	/** 数据交互监听器 **/
	private FundRGNetListener listener = new FundRGNetListener(this);
	/**
	 * Receives the constituent available-quantity query started by cfgReq().
	 */
	private FundCFGNetListener cfg_listener=new FundCFGNetListener(this);
	/**
	 * Receives the result of the subscription order sent from the confirmation dialog.
	 */
	private FundRGListener gprc_listener=new FundRGListener(this);
	/** 股东类型 普通：G 管理：GK*/
	private String czlx;
	
	/**
	 * Filled by setRGInfo on each accepted subscribe click; the confirm handler reads the amount
	 * from data[4].
	 */
	String[] data; 
	/** 交易所代码数组 **/
	private String[] stockExchangeCode;
	/**股东代码数组**/
	private String[] stockholderCode;
	/**
	 * Set to "[份]" when a constituent query succeeds and emptied when it fails.
	 */
	private TextView tv_cfgky_unit;
	private TextView tv_rgfe_unit;
	
	/**
	 * Shared by both code watchers: a length of 1 or 6 in either field arms it, and emptying a
	 * field clears the form only while it is armed.
	 */
	private boolean isShuRu=false;
	
	/**
	 * Latest text of the ETF code field, captured by EditTextListener and sent in req() and the
	 * order.
	 */
	private String fundETFCode;
	private String fundCFGCode;
	/**
	 * 市场
	 */
	private String[] etfMarketTitle;
	/**
	 * Parallel to etfMarketTitle and indexed by the market spinner position; the value "0C"
	 * selects the ordinary shareholder type.
	 */
	private String[] etfMarketValue;
	/**
	 * Loads the market titles and values before onInitContentView builds the market adapter from
	 * them.
	 */
	public FundETFGPRGActivity() {
		modeID = KActivityMgr.FUNDS_ETF_GPRG;
		etfMarketTitle=FundQueryFieldsConfigs.init_jj_etfgpsg_titles();
		etfMarketValue=FundQueryFieldsConfigs.init_jj_etfgpsg_value();
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		titleName = "网下股票认购";
		if(Res.getInteger(R.dimen.isOutCCJJ) == 0){
			tb_title.setText(titleName+"▼");
			if(Res.getString(R.string.has_three).equals("0")){
				tb_title.setText(titleName);
			}
		}else{
			tb_title.setText(titleName);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_etf_gprg;
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		spinner_etf_market=(Spinner)findViewById(R.id.spinner_etf_market);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,  
		        android.R.layout.simple_spinner_item, etfMarketTitle);  
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
	    //将适配器添加到下拉列表上  
	    spinner_etf_market.setAdapter(adapter);
	    spinner_etf_market.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// czlx is assigned only here, so the later handlers that call czlx.equals depend
				// on this selection callback having run. The "0C" market uses an ordinary
				// shareholder (G) and hides the management shareholder row; every other market
				// uses GK and shows it.
				if(etfMarketValue[arg2].equals("0C")){
					czlx = "G";
					pinner_etf_glgd.setEnabled(false);
					linear_etf_glgd.setVisibility(View.GONE);
				}else{
					czlx = "GK";
					pinner_etf_glgd.setEnabled(true);
					linear_etf_glgd.setVisibility(View.VISIBLE);
				}
				// A market change clears all inputs, so no earlier query result stays on screen.
				clear();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
	    });
	    
		spinner_etf_gddm = (Spinner) findViewById(R.id.spinner_etf_shareholder);
		// Both shareholder spinners show the same list, and their positions are used as indices
		// into stockExchangeCode and stockholderCode.
		ArrayAdapter<String> adapter_share = new ArrayAdapter<String>(
				FundETFGPRGActivity.this,android.R.layout.simple_spinner_item,
				TradeUserMgr.getStockHolderList());
		adapter_share
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_etf_gddm.setAdapter(adapter_share);
		
		pinner_etf_glgd = (Spinner) findViewById(R.id.spinner_etf_gl_shareholder);
		ArrayAdapter<String> adapter_sharegl = new ArrayAdapter<String>(
				FundETFGPRGActivity.this,android.R.layout.simple_spinner_item,
				TradeUserMgr.getStockHolderList());
		adapter_sharegl
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pinner_etf_glgd.setAdapter(adapter_sharegl);
		
		linear_etf_glgd=(LinearLayout)findViewById(R.id.linear_etf_glgd);
		
		edt_etfCode = (EditText)findViewById(R.id.edit_etf_code);   
		edt_etfName=(EditText)findViewById(R.id.edit_etf_name);
		edt_kyzj=(EditText)findViewById(R.id.edit_etf_money);
		edt_cfgCode = (EditText)findViewById(R.id.edit_etf_cfgcode);  
		edt_cfgky=(EditText)findViewById(R.id.edit_etf_cfgky);
		edt_rgfe=(EditText)findViewById(R.id.edit_etf_rgfe);
		edt_rgfe.addTextChangedListener(new EditTextViewListener(2));
		
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new ReSetListener());
		btn_rg = (Button) findViewById(R.id.btn_rg);
		btn_rg.setOnClickListener(new BtnOnclickListener());
		//给代码编辑框添加文本改变监听器 请求网络获取名称
		edt_etfCode.addTextChangedListener(new EditTextListener());
		edt_cfgCode.addTextChangedListener(new EditTextListenerCFG());
		
		tv_cfgky_unit = (TextView)findViewById(R.id.tv_cfgky_unit);
		tv_rgfe_unit = (TextView)findViewById(R.id.tv_rgfe_unit);
	}

	@Override
	public void goBack() {
		super.goBack();
	}
	
	/**
	 * 请求网络数据;
	 */
	private void req() {
		// Indexes stockExchangeCode and stockholderCode by spinner position, so those arrays must
		// already be loaded; EditTextListener loads them right before calling this. Both the main
		// and the management shareholder are sent together with czlx.
		showNetReqDialog(this);
		mmptl = null;
		JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1),fundETFCode,"0",
				TradeUserMgr.getTradePwd(1),"607",TradeUserMgr.getDeptCode(),
				stockExchangeCode[spinner_etf_gddm.getSelectedItemPosition()],
				stockholderCode[spinner_etf_gddm.getSelectedItemPosition()],
				czlx,
				stockExchangeCode[pinner_etf_glgd.getSelectedItemPosition()],
				stockholderCode[pinner_etf_glgd.getSelectedItemPosition()],
				listener, "fund_rg", 3);
	}
/**
 * ETF股票认购记录成分股可用信息
 */
	private void cfgReq() {	
		// Asks for the available quantity of fundCFGCode on the exchange of the selected main
		// shareholder; the reply goes to cfg_listener.
		showNetReqDialog(this);
		JYReq.reqKMGS("S", "", stockExchangeCode[spinner_etf_gddm
				.getSelectedItemPosition()], TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),fundCFGCode, "", TradeUserMgr
						.getDeptCode(), TradeUserMgr.getCusomerNo(), 0, cfg_listener);	
	}
	/**
	 * 清空输入内容
	 */
	private void clear() {
		// 设定选中项
		pinner_etf_glgd.setSelection(0);
		// Emptying edt_etfCode and edt_cfgCode here also fires their watchers with length 0.
		spinner_etf_gddm.setSelection(0);
		edt_etfCode.setText("");
		edt_etfName.setText("");
		edt_kyzj.setText("");
		edt_cfgCode.setText("");
		edt_cfgky.setText("");
		edt_rgfe.setText("");
		hideKeybroad(edt_etfCode);
	}
	
	private void clearCFG() {
		// Clears only the constituent-dependent fields, so the ETF name and available funds stay
		// in place.
		edt_cfgky.setText("");
		edt_rgfe.setText("");
		hideKeybroad(edt_cfgCode);
	}
	/**
	 * 设定对应的信息
	 * 
	 * @param ptl
	 */
	private void setText(AProtocol ptl) {
		// This local shadows the field of the same name; only the name and available funds are
		// copied to the screen.
		JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
		edt_etfName.setText(mmptl.resp_jjmc);
		edt_kyzj.setText(mmptl.resp_sZJKYS);
		hideNetReqDialog();
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume so that every return to this screen needs fresh queries
		// before a subscription can be confirmed.
		clear();
		isSuccess = false;
		super.onResume();
	}
	
	@SuppressWarnings("static-access")
	public String[] setRGInfo(AProtocol ptl) {

		// Indices 0–6 are filled and info[7] stays null. The shareholder code is taken from
		// TradeUserMgr at the main spinner position, and the market title comes from the market
		// spinner.
		String[] info = new String[8];
		JJMMXXCXProtocol protocol = (JJMMXXCXProtocol) ptl;
		info[0] = "ETF股票认购";
		info[1] = fundCFGCode;
		info[2] = fundETFCode;
		info[3] = TradeUserMgr.getStockHolderCodeList()[spinner_etf_gddm
				.getSelectedItemPosition()];
		info[4] = edt_rgfe.getText().toString();
		info[5] = edt_etfName.getText().toString();
		info[6] = etfMarketTitle[spinner_etf_market.getSelectedItemPosition()];
		return info;
	}
	
	/**
	 * 认购按钮监听
	 * 
	 */
	public class BtnOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Checks run in order, and the first failure shows its message and stops. A code can't
			// exceed six characters because the watchers trim it, so "<6" catches every incomplete
			// code.
			Configs.updateLastTradeTime();
			hideKeybroad(edt_rgfe);
			//代码栏空
			if (edt_etfCode.getText().toString().equals("")) {
				SysInfo.showMessage(FundETFGPRGActivity.this,"请输入ETF代码！");
			}
			//代码栏位数不足6
			else if(edt_etfCode.getText().toString().toString().length()<6){
				SysInfo.showMessage(FundETFGPRGActivity.this, "请输入正确的ETF代码！");
			}
			//成分股代码
			else if (edt_cfgCode.getText().toString().equals("")) {
				SysInfo.showMessage(FundETFGPRGActivity.this,"请输入成分股代码！");
			}
			//成分股代码位数不足6
			else if(edt_cfgCode.getText().toString().toString().length()<6){
				SysInfo.showMessage(FundETFGPRGActivity.this, "请输入正确的成分股代码！");
			}
			else if (edt_rgfe.getText().toString().equals("")) {
				SysInfo.showMessage(FundETFGPRGActivity.this,"请输入认购数量！");
			} else if (v.getId() == R.id.btn_rg && isSuccess) {
				data = setRGInfo(mmptl);
				
				// 认购信息
				String marketTitle = data[6];
				String shareholderCode = data[3];
				String etfCode = data[2];
				String etfName = data[5];
				String cfgCode = data[1];
				String rgAmount = data[4];
				
				DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showNetReqDialog("正在ETF股票认购中...",FundETFGPRGActivity.this);
						// For czlx "G", the exchange argument is the main shareholder's exchange
						// and the management exchange and code are null. For "GK", the management
						// exchange goes in the exchange slot, and the management exchange and code
						// are added as later arguments.
						String gljysdm=stockExchangeCode[pinner_etf_glgd.getSelectedItemPosition()];
						String jysdm=stockExchangeCode[spinner_etf_gddm.getSelectedItemPosition()];
						String gddm=stockholderCode[spinner_etf_gddm.getSelectedItemPosition()];
						String glgddm=stockholderCode[pinner_etf_glgd.getSelectedItemPosition()];
						JJReq.fund_etfxd(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(),TradeUserMgr.getTradePwd(1), 
								czlx.equals("G")?jysdm:gljysdm, gddm, czlx, fundETFCode, data[4], jysdm, fundCFGCode, czlx.equals("GK")?gljysdm:null, czlx.equals("GK")?glgddm:null, "", gprc_listener, "fund_etf_gprg", 0);
					}
				};

				DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling clears the form unless flage is set.
						if (!flage)
							clear();
						
					}
				};

				// The dialog text is built from the values collected by setRGInfo, so it shows
				// what the order will send.
				showDialog("网下股票认购确认", "ETF市场：" + marketTitle + "\n股东代码：" + shareholderCode
						+ "\nETF 代码：" + etfCode+ "\nETF 名称：" + etfName+ "\n成分股代码：" + cfgCode+ "\n认购数量："
						+ rgAmount + "(份)", "确定", "取消", submitClickstener,
						cancelClickstener);

			} else {
				SysInfo.showMessage(FundETFGPRGActivity.this, "获得基金信息错误！");
			}
		}
	}
	
	/**
	 * 网络数据监听器
	 */
	private class FundRGNetListener extends UINetReceiveListener {

		public FundRGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			// Stores the result before setText and the selection loops, which all read the
			// response fields.
			mmptl = (JJMMXXCXProtocol) ptl;
			isSuccess = true;
			setText(mmptl);
			
			// Selects the first exchange matching resp_gljysdm: the main spinner in G mode, or the
			// management spinner in GK mode.
			for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
				if(TradeUserMgr.getStockExchangeCode()[i].equals(mmptl.resp_gljysdm)){
					if(czlx.equals("G"))
						spinner_etf_gddm.setSelection(i);
					else
						pinner_etf_glgd.setSelection(i);
					break;
				}
			}
			// In G mode a match on resp_jysdm reselects the main spinner, so when both loops
			// match, this one wins.
			for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
				if(TradeUserMgr.getStockExchangeCode()[i].equals(mmptl.resp_jysdm)){
					if(czlx.equals("G")){
						spinner_etf_gddm.setSelection(i);
					}
					break;
				}
			}
			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Every failure path of the fund query resets isSuccess and empties the name and
			// available funds, so stale values can't be submitted.
			super.onServerError(msg);			
			isSuccess = false;
			edt_etfName.setText("");
			edt_kyzj.setText("");
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;			
			edt_etfName.setText("");
			edt_kyzj.setText("");
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			edt_etfName.setText("");
			edt_kyzj.setText("");
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			edt_etfName.setText("");
			edt_kyzj.setText("");
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			edt_etfName.setText("");
			edt_kyzj.setText("");
			hideNetReqDialog();
		}
	}
	
	/**
	 * ETF股票认购记录成分股监听
	 */
	private class FundCFGNetListener extends UINetReceiveListener {

		public FundCFGNetListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			
			JYKMGSCXProtocol kmgsProtocol = (JYKMGSCXProtocol)ptl;			           
			// Example: if req() has nulled mmptl and its reply has not arrived or has failed,
			// mmptl is null and isSuccess becomes false even though the quantity is shown.
			isSuccess = mmptl != null;
			edt_cfgky.setText(kmgsProtocol.resp_sKMSL);
			tv_cfgky_unit.setText("[份]");
			tv_rgfe_unit.setText("[份]");	
			for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
				if (TradeUserMgr.getStockExchangeCode()[i]
						.equals(kmgsProtocol.resp_wMarketID)) {
					if (czlx.equals("GK")) {
						spinner_etf_gddm.setSelection(i);
					}
					break;
				}
			}
			hideNetReqDialog();
			// The numeric market ID is turned into a string and matched against stockExchangeCode.
			// In G mode the management row is hidden; in GK mode the main spinner moves to the
			// matched exchange and the row is shown.
			String reqjysdm=Integer.toString(kmgsProtocol.resp_wMarketID);
			for (int i = 0; i < stockExchangeCode.length; i++) {
				if (stockExchangeCode[i].equals(reqjysdm)) {
					if (czlx.equals("G")) {
							pinner_etf_glgd.setEnabled(false);
							linear_etf_glgd.setVisibility(View.GONE);
					} else if (czlx.equals("GK")) {
						spinner_etf_gddm.setSelection(i);	
						linear_etf_glgd.setVisibility(View.VISIBLE);
					}
					break;
				}
			}
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure path resets isSuccess and clears the quantity, amount and unit labels.
			super.onServerError(msg);
			isSuccess = false;
			edt_cfgky.setText("");
			edt_rgfe.setText("");
			tv_cfgky_unit.setText("");	
			tv_rgfe_unit.setText("");
			hideNetReqDialog();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			edt_cfgky.setText("");
			edt_rgfe.setText("");
			tv_cfgky_unit.setText("");	
			tv_rgfe_unit.setText("");
			hideNetReqDialog();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			edt_cfgky.setText("");
			edt_rgfe.setText("");
			tv_cfgky_unit.setText("");	
			tv_rgfe_unit.setText("");
			hideNetReqDialog();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			
			super.onNetError(msg);
			isSuccess = false;
			edt_cfgky.setText("");
			edt_rgfe.setText("");
			tv_cfgky_unit.setText("");
			tv_rgfe_unit.setText("");
			hideNetReqDialog();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			edt_cfgky.setText("");
			edt_rgfe.setText("");
			tv_cfgky_unit.setText("");
			tv_rgfe_unit.setText("");
			hideNetReqDialog();
		}
	}
	
	
	private class FundRGListener extends UINetReceiveListener {

		public FundRGListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			// On a transport-level success, the server's message resp_cwxx is shown in a dialog
			// after the form is cleared, whatever that message says.
			JJETFXDProtocol etfProtocol = (JJETFXDProtocol) ptl;
			String resp_cwh = etfProtocol.resp_cwh;
			String status = etfProtocol.resp_cwxx;
			hideNetReqDialog();
			clear();
			DialogMgr.showDialog(activity, "温馨提示", status,"确定", null, null, null);
		}

		@Override
		protected void onServerError(NetMsg msg) {
			// Each failure path resets isSuccess and clears the form; the base class call comes
			// first.
			super.onServerError(msg);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}

		@Override
		protected void onParseError(NetMsg msg) {
			super.onParseError(msg);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}

		@Override
		protected void onConnError(NetMsg msg) {
			super.onConnError(msg);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}

		@Override
		protected void onNetError(NetMsg msg) {
			super.onNetError(msg);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			super.onSentTimeout(msg);
			isSuccess = false;
			hideNetReqDialog();
			clear();
		}
	}

	/**
	 * 重置按钮监听器
	 */
	private class ReSetListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Clears the form and records trade activity through Configs.updateLastTradeTime().
			clear();
			Configs.updateLastTradeTime();
		}
	}
	
	/**
	 * ETF代码输入框监听
	 */
	private class EditTextListener implements TextWatcher{

		@Override
		public void afterTextChanged(Editable etfCode) {
			Configs.updateLastTradeTime();
			// The code arrays are refreshed on every edit, so req() indexes current data.
			stockholderCode = TradeUserMgr.getStockHolderCodeList();
			stockExchangeCode = TradeUserMgr.getStockExchangeCode();			
			fundETFCode = etfCode.toString();			
			// Example: pasting "1234567" gives length 7, so the last character is deleted. That
			// deletion fires this watcher again with "123456", which then calls req().
			if (fundETFCode.length() == 6) {	
				isShuRu=true;
				hideKeybroad(edt_etfCode);
				req();
			} else if (fundETFCode.length() >6) {				
				etfCode.delete(fundETFCode.length()-1, fundETFCode.length());
			}
			else if (fundETFCode.length() == 1) {	
				// A first typed character arms isShuRu, so a later empty field triggers clear().
				isShuRu=true;
			}
			else if (fundETFCode.length()==0) {	
				if(isShuRu){
					// The flag is reset before clear(), because clear() empties this field and
					// re-enters this watcher; on re-entry the flag is already false, so clear()
					// does not run again.
					isShuRu=false;
					clear();
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}
	}
	/**
	 * 成分股输入框监听
	 */
	private class EditTextListenerCFG implements TextWatcher{

		@Override
		public void afterTextChanged(Editable Code) {
			Configs.updateLastTradeTime();
			stockholderCode = TradeUserMgr.getStockHolderCodeList();
			// cfgReq() reads stockExchangeCode, so it is refreshed here before the six-character
			// check.
			stockExchangeCode = TradeUserMgr.getStockExchangeCode();			
			fundCFGCode = Code.toString();			
			// A six-character constituent code hides the keyboard and requests its available
			// quantity; longer input is trimmed back to six, which fires this check again.
			if (fundCFGCode.length() == 6) {	
				isShuRu=true;
				hideKeybroad(edt_cfgCode);
				cfgReq();
			} else if (fundCFGCode.length() >6) {				
				Code.delete(fundCFGCode.length()-1, fundCFGCode.length());				
			}
			else if (fundCFGCode.length() == 1) {	
				isShuRu=true;
			}
			else if (fundCFGCode.length()==0) {	
				if(isShuRu){
					// clearCFG() does not touch this field, so the order of these two steps causes
					// no re-entry.
					clearCFG();
					isShuRu=false;
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}
	}
	

}
