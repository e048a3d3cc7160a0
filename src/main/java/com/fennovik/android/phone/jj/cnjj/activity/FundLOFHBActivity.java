/*
 * Android trade screen that submits a fund merge order for a fund listed on an exchange. The user
 * picks a shareholder account in the spinner and types a fund code. When the code reaches six
 * characters, req() sends a fund-info query, and FundHBNetListener fills the name, status and
 * balance fields and sets isSuccess. The merge button checks the input, builds a confirmation
 * dialog through setRGInfo and, on confirm, sends the order, whose result FundHBListener shows
 * before clearing the page. A resource flag together with JYTradeUtils.checkSZLof picks one of two
 * paths for both the query and the order: the JY entrust services or the JJ fund services.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.android.phone.utils.JYTradeUtils;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJLOFProtocol;
import com.fennovik.common.protocol.jj.JJMMXXCXProtocol;
import com.fennovik.common.protocol.jy.JYKMGSCXProtocol;
import com.fennovik.common.protocol.jy.JYWTQRProtocol;
import com.fennovik.common.protocol.service.JYServices;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.utils.SysInfo;

/**
 * 基金合并
 */
public class FundLOFHBActivity extends JYBaseActivity {
    // 股东代码下拉框
    private Spinner          spinner_gddm;
    // 基金代码文本框
    private EditText         codeText;
    // 基金名称
    private EditText         edt_jjmc;
    // 基金状态
    private EditText         edt_ztsm;
    // 合并份额
    private EditText         edt_hbfe;
    // 可用资金
    private EditText         edt_kyzj;
    // 重置按钮
    private Button           btn_reset;
    // 合并按钮
    private Button           btn_hb;
    // 股东代码列表
    private String[]         stockholderCode;
    // 交易所列表
    private String[]         stockExchangeCode;
    // 基金代码
    private String           fundCode;
    // 确认对话框信息
    String[]                 data;
    // 判断基金代码是否查询成功
    private boolean          isSuccess = false;
    // 基金买卖信息查询结果
    private JJMMXXCXProtocol mmptl;
    // 深圳LOF可买股数查询结果
    private JYKMGSCXProtocol kmgs;
    // 为false时取消确认会清除页面信息
    private boolean          flage     = false;
    // 基金代码查询网络监听
    private FundHBNetListener          listener;
    // 将基金代码输入倒退的标志
    private boolean isShuRu = false;
    // 基金LOF合并结果监听
    private FundHBListener hb_listener = new FundHBListener(this);
    // 状态栏布局
    private LinearLayout fund_lof_status;
    // 可用资金布局
    private LinearLayout fund_lof_money;
    
    /**
     * Read from resources in onResume. When true and JYTradeUtils.checkSZLof accepts the code,
     * req() and the submit step use the JY quantity query and entrust path instead of the JJ fund
     * path.
     */
    private boolean isSurpportSZLOF = false;
    
    /**
     * Holds the entrust protocol built in the confirm handler, which is then passed to
     * JYReq.reqWTQR.
     */
    private JYWTQRProtocol wtqrProtocol = null;
    
    /**
     * The query listener is created here, while hb_listener is created in its field initializer.
     * Both are bound to this activity before any view exists. modeID identifies this screen to
     * KActivityMgr.
     */
    public FundLOFHBActivity() {
        super();
        listener = new FundHBNetListener(this);
        this.modeID = KActivityMgr.FUNDS_LOF_HB;
    }
    
    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        titleName = "基金合并";
        // When isOutCCJJ is 0, the title gets a ▼ marker unless has_three is "0", in which case it
        // shows the plain, unselected title. Any other value of isOutCCJJ shows the plain title.
        if (Res.getInteger(R.dimen.isOutCCJJ) == 0) {
            tb_title.setText(titleName + "▼");
            if (Res.getString(R.string.has_three).equals("0")) {
                tb_title.setText(titleName);
                tb_title.setSelected(false);
            }
        } else {
            tb_title.setText(titleName);
        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fund_lof_hb;
    }
    
    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        spinner_gddm = (Spinner) findViewById(R.id.spinner_lof_shareholder);
        if (spinner_gddm != null) {
            // The spinner position is later used as an index into getStockHolderCodeList() and
            // getStockExchangeCode(), so those arrays must list accounts in the same order as
            // getStockHolderList().
            ArrayAdapter<String> adapter_share = // 把股东类型数组放入ArrayAdapter里
                    new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TradeUserMgr
                            .getStockHolderList());
            adapter_share.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_gddm.setAdapter(adapter_share);
        }
        codeText = (EditText) findViewById(R.id.edit_lof_code);// 基金代码
        edt_jjmc = (EditText) findViewById(R.id.edit_lof_name);// 基金名称
        edt_ztsm = (EditText) findViewById(R.id.edit_lof_status);// 状态说明
        edt_hbfe = (EditText) findViewById(R.id.edit_lof_hb_fene);// 合并份额
        edt_kyzj = (EditText) findViewById(R.id.edit_lof_hb_money);// 可用资金
        // 小数点后面只可添加2位
        edt_hbfe.addTextChangedListener(new EditTextViewListener(2));
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new ReSetListener());
        btn_hb = (Button) findViewById(R.id.btn_rg);
        btn_hb.setOnClickListener(new BtnOnclickListener());
        // This watcher drives the whole query flow, so it is attached after every field it touches
        // has been looked up.
        codeText.addTextChangedListener(new EditTextListener());
        fund_lof_status = (LinearLayout) findViewById(R.id.fund_lof_status);
        fund_lof_money = (LinearLayout) findViewById(R.id.fund_lof_money);
        
    }
    
    /**
     * Only delegates to the base class and adds no behaviour of its own.
     */
    @Override
    public void goBack() {
        super.goBack();
    }
    
    // 重置监听
    private class ReSetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // 清除页面信息
            clear();
            // A reset also counts as trade activity and refreshes the last trade time.
            Configs.updateLastTradeTime();
        }
        
    }
    
    // 基金代码文本框监听
    private class EditTextListener implements TextWatcher {
        /**
         * Both code arrays are reloaded on every edit, so req() and the submit handler index the
         * current account lists with the spinner position.
         */
        public void afterTextChanged(Editable s) {
            Configs.updateLastTradeTime();
            // 股东代码数组
            stockholderCode = TradeUserMgr.getStockHolderCodeList();
            // 交易所代码数组
            stockExchangeCode = TradeUserMgr.getStockExchangeCode();
            // 放置基金代码
            fundCode = s.toString();
            // 如果输入是6位则从网络上查询该基金
            if (fundCode.length() == 6) {
                // 关闭软键盘
                hideKeybroad(codeText);
                // req() runs only at exactly six characters. A seventh character is removed by the
                // next branch, which calls this method again at length six, so the query is sent
                // again.
                req();
            } else if (fundCode.length() > 6) {
                // 如果输入基金代码大于6位，则删除多余的
                s.delete(fundCode.length() - 1, fundCode.length());
            } else if (fundCode.length() == 1) {
                // Set once the user starts typing, so that deleting back to an empty field clears
                // the page. It is reset before clear() runs, so clear()'s own setText("") reaches
                // the length-0 branch with the flag false and does not clear again.
                isShuRu = true;
            } else if (fundCode.length() == 0 && isShuRu) {
                isShuRu = false;
                // 清除所查询的信息
                clear();
            }
        }
        
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
        }
        
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            
        }
        
    };
    
    /*----------------------------------合并按钮监听------------------------------------------*/
    public class BtnOnclickListener implements View.OnClickListener {
        
        /**
         * Checks run in order: empty code, code shorter than six characters, then empty share
         * amount. The first failure shows a message and stops.
         */
        public void onClick(View v) {
            Configs.updateLastTradeTime();
            hideKeybroad(edt_hbfe);
            /*
             * 基金合并请求
             */
            if (fundCode.equals("")) {
                SysInfo.showMessage(FundLOFHBActivity.this, "请输入基金代码！");
                return;
            } else if (fundCode.toString().length() < 6) {
                SysInfo.showMessage(FundLOFHBActivity.this, "请输入正确的基金代码！");
                return;
            } else if (edt_hbfe.getText().toString().equals("")) {
                SysInfo.showMessage(FundLOFHBActivity.this, "请输入合并份额！");
                return;
            }
            
            // isSuccess is true only after a successful query response, so an order cannot be
            // confirmed until the fund info for the current code has loaded.
            if (v.getId() == R.id.btn_rg && isSuccess) {
                // Uses the same test as req(), so the protocol passed to setRGInfo is the one that
                // path's query stored.
                if (isSurpportSZLOF && JYTradeUtils.checkSZLof(fundCode)) {
                    data = setRGInfo(kmgs);
                }else{
                    data = setRGInfo(mmptl);
                }
                // The indices follow setRGInfo: 0 operation, 1 fund code from the response, 2
                // name, 3 share amount, 4 shareholder code.
                String op = data[0];
                String code = data[1];
                String name = data[2];
                String amount = data[3];
                String holder = data[4];
                // 基金合并,点击确认时
                DialogInterface.OnClickListener submitClickstener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // 网络请求
                        showNetReqDialog("正在基金合并中...", FundLOFHBActivity.this);
                        // The path is chosen again from the code in the response (data[1]), not
                        // from the text field.
                        if (isSurpportSZLOF && JYTradeUtils.checkSZLof(data[1])) {
                            // The exchange code comes from the current spinner position, and the
                            // holder and amount come from the confirmation data. The "jy_wtqr"
                            // flag sends the response to the entrust branch of FundHBListener.
                            wtqrProtocol = JYServices.jy_wtqr2(stockExchangeCode[spinner_gddm.getSelectedItemPosition()], data[4], TradeUserMgr.getTradePwd(1), "1l", data[1], "", data[3], "基金合并", SysConfigs.getDeviceAddress(), TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), "0", "jy_wtqr", 8);
                            JYReq.reqWTQR(wtqrProtocol, hb_listener);
                        }else{
                            // The JJ path sends operation "B" with the flag "fund_lof_fc", so the
                            // result falls into the JJLOFProtocol branch of FundHBListener.
                            JJReq.fund_lofyw(TradeUserMgr.getTradeAccount(1), TradeUserMgr.getDeptCode(), TradeUserMgr.getTradePwd(1), "",
                                    stockExchangeCode[spinner_gddm.getSelectedItemPosition()], data[4], "B", data[1], data[3], hb_listener,
                                    "fund_lof_fc", 0);
                        }
                        // The share field is emptied as soon as the request is sent, before any
                        // response arrives.
                        edt_hbfe.setText("");
                    }
                };
                
                // 基金合并,点击取消时
                DialogInterface.OnClickListener cancelClickstener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // While flage is false, cancelling clears the whole page, code included,
                        // so the user must re-enter the fund.
                        if (!flage) {
                            // 清除页面上的信息
                            clear();
                        }
                    }
                };
                // The dialog text is built from the values read out of data above.
                showDialog("基金合并确认", "操作类别：" + op + "\n基金代码：" + code + "\n基金名称：" + name + "\n合并份额："
                        + amount + "(份)" + "\n股东代码：" + holder, "确定", "取消", submitClickstener,
                        cancelClickstener);
            } else {
                // Reached when the button id differs or no query has yet succeeded for the current
                // code.
                SysInfo.showMessage(FundLOFHBActivity.this, "获得基金信息错误！");
            }
            
        }
        
    }
    
    //网络从网上查询基金
    private void req() {
        // The progress dialog is hidden by each callback of FundHBNetListener, on success or
        // error.
        showNetReqDialog(this);
        boolean isSZlof = false;
        if (isSurpportSZLOF && JYTradeUtils.checkSZLof(fundCode) ) {
        	isSZlof = true;
		}else{
			isSZlof = false;
		}
        
        // The layout is switched before the response arrives: the Shenzhen path shows the balance
        // row, the other path shows the status row.
        toggleLOFView(isSZlof);
        
        if (isSZlof) {// 深圳lof交易
        	// The result is stored in kmgs by FundHBNetListener when the response flag is
        	// "jy_mmgs". The shareholder code is taken at the current spinner position.
        	JYReq.reqKMGS("1l", "", stockholderCode[spinner_gddm.getSelectedItemPosition()], TradeUserMgr.getTradeAccount(1), TradeUserMgr.getTradePwd(1), fundCode, "", TradeUserMgr.getDeptCode(), TradeUserMgr.getCusomerNo(), 5, listener);
		}else{
			// 对输入的基金代码进行查询基金代码情况
	        JJReq.fund_mmxxcxThree(TradeUserMgr.getTradeAccount(1), fundCode, "0", TradeUserMgr.getTradePwd(1), "606",
	                TradeUserMgr.getDeptCode(), stockExchangeCode[spinner_gddm.getSelectedItemPosition()],
	                stockholderCode[spinner_gddm.getSelectedItemPosition()], "B","", "", listener, "fund_rg", 3);
		}

    }
    
    /**
	 * 开放场内基金显示样式
	 * @param isSZlof
	 */
	private void toggleLOFView(boolean isSZlof) {
		// Shows exactly one of the two rows, so the status row and the balance row are never
		// visible together.
		if (isSZlof) {
			fund_lof_status.setVisibility(View.GONE);
			fund_lof_money.setVisibility(View.VISIBLE);
		}else{
			fund_lof_status.setVisibility(View.VISIBLE);
			fund_lof_money.setVisibility(View.GONE);
		}
	}
    /**
     * 显示对话框信息
     * 
     * @param ptl
     *            实体对象
     * @return
     */
    public String[] setRGInfo(AProtocol ptl) {
        // Always eight slots, but only slots 0 to 4 are filled, plus slot 5 for the quantity
        // query, and 6 and 7 stay null. Any other protocol type returns an all-null array, and the
        // caller then uses those nulls.
        String data[] = new String[8];
        // 查询基金信息
        if (ptl instanceof JJMMXXCXProtocol) {
            JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
            data[0] = "基金合并";
            data[1] = mmptl.resp_jjdm;
            data[2] = mmptl.resp_jjmc;
            data[3] = edt_hbfe.getText().toString();
            // The shareholder code is read at the spinner's current position. setText may have
            // moved it to match the exchange from the query response.
            data[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm.getSelectedItemPosition()];
        } else if (ptl instanceof JYKMGSCXProtocol) {
			JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
			data[0] = "基金合并";
			data[1] = kmgs.getStockCode();
			data[2] = kmgs.getStockName();
			data[3] = edt_hbfe.getText().toString();
			data[4] = TradeUserMgr.getStockHolderCodeList()[spinner_gddm.getSelectedItemPosition()];
			data[5] = kmgs.resp_sZJKYS;
		}
        return data;
    }
    
    // 请求失败时清除所有特定的文档信息
    private void clearText() {
        // 清除股东列表
        spinner_gddm.setSelection(0);
        // 清除基金名称文本框信息
        edt_jjmc.setText("");
        // 清除状态说明文本框信息
        edt_ztsm.setText("");
        // 清除合并份额文本框信息
        edt_hbfe.setText("");
        // 清除基金可用资金
        edt_kyzj.setText("");
    }
    
    // 清除页面的所有信息
    private void clear() {
        // 清除股东列表
        spinner_gddm.setSelection(0);
        // 清除基金代码文本框信息
        codeText.setText("");
        // 清除基金名称文本框信息
        edt_jjmc.setText("");
        // 清除状态说明文本框信息
        edt_ztsm.setText("");
        // 清除合并份额文本框信息
        edt_hbfe.setText("");
        // 清除基金可用资金
        edt_kyzj.setText("");
        
        // Restores the default layout (status row visible), which matches the non-Shenzhen path.
        toggleLOFView(false);
    }
    
    /**
     * 将网络上查询到的基金信息放入到页面上
     * 
     * @param ptl
     */
    private void setText(AProtocol ptl) {
        // Defaults are empty strings, so a protocol of another type blanks the name, status and
        // balance fields.
        String jjmc = "";
        String ztsm = "";
        String jysdm = "";
        String kyzj = "";
        // 查询基金信息
        if (ptl instanceof JYKMGSCXProtocol) {
            JYKMGSCXProtocol kmgs = (JYKMGSCXProtocol) ptl;
            jjmc = kmgs.getStockName();
            ztsm = kmgs.getEDZTSM();
            kyzj = kmgs.resp_sGFKYS;
            // The numeric market id is turned into a string so it can be compared with the
            // exchange code strings below.
            jysdm =""+ kmgs.resp_wMarketID;
        } else if (ptl instanceof JJMMXXCXProtocol) {
            JJMMXXCXProtocol mmptl = (JJMMXXCXProtocol) ptl;
            jjmc = mmptl.resp_jjmc;
            ztsm = mmptl.resp_ztsm;
            jysdm = mmptl.resp_jysdm;
            kyzj = mmptl.resp_sGFKYS;
        }
        edt_jjmc.setText(jjmc);// 基金名称
        edt_ztsm.setText(ztsm);// 状态说明
        edt_kyzj.setText(kyzj);
        // Selects the first spinner entry whose exchange code equals the response's code. For
        // example, if the codes are {"1","2"} and jysdm is "2", position 1 is selected. If nothing
        // matches, the selection is left as it was.
        for (int i = 0; i < TradeUserMgr.getStockExchangeCode().length; i++) {
            String temp = TradeUserMgr.getStockExchangeCode()[i];
            if (temp.equals(jysdm)) {
                spinner_gddm.setSelection(i);
                break;
            }
        }
    }
    
    // 重新开启当前页面重新赋值
    @Override
    protected void onResume() {
        // Each return to the screen wipes the inputs and disables submit until a new query
        // succeeds. The Shenzhen flag is re-read after super.onResume().
        clear();
        isSuccess = false;
        super.onResume();
        isSurpportSZLOF = Res.getBoolean(R.bool.kconfigs_isSupportSZLOFFund);
    }
    
    /*
     * 基金LOF合并结果监听
     */
    private class FundHBListener extends UINetReceiveListener {
    	
        public FundHBListener(Activity activity) {
            super(activity);
        }
        
        /**
         * 合并请求返回后提示结果
         */
        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // The message flag tells the two order paths apart: "jy_wtqr" for the entrust path,
            // anything else for the JJ fund path.
            String flag = msg.getMsgFlag();
            hideNetReqDialog();
            if ("jy_wtqr".equals(flag)) {
            	JYWTQRProtocol wtqr = (JYWTQRProtocol)ptl;
            	clear();
                DialogMgr.showDialog(activity, "温馨提示", wtqr.getRespMsg(), "确定", null,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// These steps run only when the user dismisses the result dialog for the
						// entrust path.
						isSuccess = true;
						postFlag.removeCallbacks();
						reSet();
					}
				}, null);
			}else{
				// Any non-entrust response is cast to JJLOFProtocol, and its resp_cwxx text is
				// shown as the result.
				JJLOFProtocol lofhb = (JJLOFProtocol) ptl;
	            String resp_cwh = lofhb.resp_cwh;
	            String status = lofhb.resp_cwxx;
	            hideNetReqDialog();
				clear();
	            DialogMgr.showDialog(activity, "温馨提示", status, "确定", null, null,null);
			}
        }
        
        // 需要清除当前页面信息
        @Override
        protected void onServerError(NetMsg msg) {
            // Every order failure clears the whole page, fund code included, and disables submit
            // until a new query succeeds.
            super.onServerError(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }
        
        @Override
        protected void onParseError(NetMsg msg) {
            super.onParseError(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }
        
        @Override
        protected void onConnError(NetMsg msg) {
            super.onConnError(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }
        
        @Override
        protected void onNetError(NetMsg msg) {
            super.onNetError(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }
        
        @Override
        protected void onSentTimeout(NetMsg msg) {
            super.onSentTimeout(msg);
            isSuccess = false;
            clear();
            hideNetReqDialog();
        }
    }
    
    /*
     *基金代码查询网络请求监听
     */
    private class FundHBNetListener extends UINetReceiveListener {
        
        public FundHBNetListener(Activity activity) {
            super(activity);
        }
        
        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            String flag = msg.getMsgFlag();
            hideNetReqDialog();
            // 网络访问成功标志，因为此页面还需要获取基金信息，所以需要此标志
            isSuccess = true;
            // The "fund_rg" flag matches the one req() passes to fund_mmxxcxThree on the JJ path.
            if ("fund_rg".equals(flag)) {
                mmptl = (JJMMXXCXProtocol) ptl;
                // 填充信息
                setText(mmptl);
            } else if ("jy_mmgs".equals(flag)) {
                // Stored in kmgs, which the submit handler passes to setRGInfo on the Shenzhen
                // path.
                kmgs = (JYKMGSCXProtocol) ptl;
                // 填充信息
                setText(kmgs);
            }
        }
        
        // 失败要清除所有文本框信息
        @Override
        protected void onServerError(NetMsg msg) {
            // Query failures use clearText(), which keeps the typed code but empties the other
            // fields and disables submit. Because req() runs only when the text changes, a retry
            // needs the code to be edited again.
            super.onServerError(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }
        
        @Override
        protected void onParseError(NetMsg msg) {
            super.onParseError(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }
        
        @Override
        protected void onConnError(NetMsg msg) {
            super.onConnError(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }
        
        @Override
        protected void onNetError(NetMsg msg) {
            super.onNetError(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }
        
        @Override
        protected void onSentTimeout(NetMsg msg) {
            super.onSentTimeout(msg);
            isSuccess = false;
            clearText();
            hideNetReqDialog();
        }
    }
    
}
