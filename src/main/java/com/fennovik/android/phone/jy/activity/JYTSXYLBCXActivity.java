/*
 * Lists items fetched from the trade server and lets the user sign or revoke one of them. Each
 * resume calls req(), whose reply reaches Listener; Listener stores the response in tslb and binds
 * it to the list. A row click records type and titleString. It then either opens a separate screen
 * or requests the item's content through reqTSContent. TSNRListener reads the returned status and
 * shows the sign dialog or the revoke dialog, whose positive buttons call reqTSXYQS, whose reply
 * reaches QSNetListener. Because of this, type and titleString must be set by a click before any
 * dialog or sign request reads them.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.viewadapter.TSXYListAdapter;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJXJBXYCXProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYQYQKCXProtocol;
import com.fennovik.common.protocol.jy.JYTSFXXYZCLBCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;


public class JYTSXYLBCXActivity extends JYBaseActivity {

    private ListView listView;
    private Listener listener = new Listener(this);
    private TSXYListAdapter adapter;
    private ListItemOnClick listListener = new ListItemOnClick();
    /**
     * Latest list response; the click handler reads its resp_xylx_s and resp_xylxsm_s arrays by
     * row position, so it must stay the same response the adapter was built from.
     */
    private JYTSFXXYZCLBCXProtocol tslb;
    /**
     * Item code of the last clicked row, kept in a field because the content reply, both dialogs
     * and reqTSXYQS read it after the click handler has returned.
     */
    private String type;
    private int dataLen = 10;
    /**
     * Caption of the last clicked row, used as the title of the sign and revoke dialogs.
     */
    protected String titleString;
    protected String[][] reqData = new String[0][dataLen];

    public JYTSXYLBCXActivity() {
        super();
        modeID = KActivityMgr.JY_DZQY;
        this.setBottomNavBarVisible(false);
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        titleName = Res.getString(R.string.jy_dzqy_title);
        tb_title.setText(titleName + " ▼");
        // The arrow suffix is removed when the has_three resource is "0".
        if (Res.getString(R.string.has_three).equals("0")) {
            tb_title.setText(titleName);
        }
        setJyMoreItems();
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        listView = (ListView) findViewById(R.id.bjzr_home_list);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.jy_bjzr_home;
    }

    /**
     * Shows the progress dialog and requests the item list for trade account 1 and the current
     * department; listener must hide that dialog on both success and every error path.
     */
    private void req() {
        showNetReqDialog(this);
        JYReq.reqtslbcx("Z", TradeUserMgr.getTradeAccount(1),
                TradeUserMgr.getDeptCode(), TradeUserMgr
                        .getTradePwd(1), listener, "jy_tslb", 0);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the list is reloaded whenever the screen comes back to the
        // front, including after returning from a screen opened by a row click.
        req();
        super.onResume();
    }

    private class ListItemOnClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            Configs.updateLastTradeTime();
            // The click position indexes straight into the response arrays, which match the rows
            // only while tslb is the response the adapter was created from.
            String xylx = tslb.resp_xylx_s[position];
            type = xylx;
            titleString = tslb.resp_xylxsm_s[position];
            System.out.println("<<<type>>>" + type);
            System.out.println("\n xxxxxxxx:" + xylx);
            // Codes 611 and 616 open their own screens without a content request; every other code
            // goes through reqTSContent, and its reply decides what happens next.
            if (xylx.equals("611")) {
                goTo(KActivityMgr.JY_DZHTQS, null, -1, false);
            } else if (xylx.equals("616")) {
                goTo(KActivityMgr.JY_DZHTCD, null, -1, false);
            } else {
                reqTSContent(xylx);
            }
            NBSEventTraceEngine.onItemClickExit(view, position);
        }

    }

    /**
     * Requests the content and status of one item for trade account 1; the reply goes to
     * tsnrListener, which hides the progress dialog shown here.
     */
    private void reqTSContent(String xylx) {
        showNetReqDialog(this);
        JYReq.reqtsqkcx("Z", TradeUserMgr.getTradeAccount(1),
                TradeUserMgr.getDeptCode(), TradeUserMgr
                        .getTradePwd(1), xylx, 0, 0,
                tsnrListener, "ts_nrxx", 0);
    }

    private TSNRListener tsnrListener = new TSNRListener(this);

    protected class TSNRListener extends UINetReceiveListener {

        public TSNRListener(Activity ctx) {
            super(ctx);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {

            // Branches on resp_qyzt: "0" offers the item for signing, "1" offers revoking or only
            // reports, and any other value just closes the progress dialog.
            JYTSFXXYQYQKCXProtocol tsnr = (JYTSFXXYQYQKCXProtocol) ptl;
            String mesg = tsnr.resp_xx;
            String qyzt = tsnr.resp_qyzt;
            if (qyzt.equals("0"))
            {
                // The message goes into the shared ViewParams bundle under the key mesg, and that
                // bundle is the one passed to goTo below.
                ViewParams.bundle.putString("mesg", mesg);
                // Type "3" opens its own screen instead of the in-place accept dialog.
                if ("3".equals(type)) {
                    goTo(KActivityMgr.JY_BJHGDZXY, ViewParams.bundle, -1, false);
                } else {
                    showTSZLXYDialog(mesg);
                }
            } else if (qyzt.equals("1")) {
                // A jy_tszl_cxqs value of 1 allows revoking; any other value only shows the
                // message, with a fixed fallback text when mesg is empty.
                if (Res
                        .getInteger(R.dimen.jy_tszl_cxqs) == 1) {
                    showCSQSDialog(mesg);
                } else {
                    if (StringUtils.isEmpty(mesg)) {
                        SysInfo.showMessage(JYTSXYLBCXActivity.this, "您已经签署过协议!");
                    } else {
                        SysInfo.showMessage(JYTSXYLBCXActivity.this, mesg);
                    }
                }
            } else if (qyzt.equals("10"))
            {

            }
            // Hidden after the branches so every status value, including ones with no action,
            // closes the progress dialog.
            hideNetReqDialog();
        }

        @Override
        protected void onServerError(NetMsg msg) {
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
     * The negative button only dismisses the dialog; the positive button sends operation "A" for
     * the current type and then dismisses.
     */
    protected void showTSZLXYDialog(String mesg) {
        showDialog(titleString, mesg, "不接受", "接受",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();

                    }
                }, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        reqTSXYQS(type, "A");
                        arg0.dismiss();
                    }
                });
    }

    protected void showCSQSDialog(String mesg) {
        // Appends a revoke question to the server message; the positive button sends operation "D"
        // for the current type.
        showDialog(titleString, mesg + "" + "\n是否要撤销此协议？", "不撤销", "撤销",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                }, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        reqTSXYQS(type, "D");
                        arg0.dismiss();
                    }
                });
    }


    /**
     * Shows mesg as a toast-style message, or a fixed text when mesg is null or empty, the same
     * rule as the inline branch in TSNRListener.
     */
    protected void showYJQSDialog(String mesg) {
        if (StringUtils.isEmpty(mesg)) {
            SysInfo.showMessage(this, "您已经签署过协议!");
        } else {
            SysInfo.showMessage(this, mesg);
        }
    }

    /**
     * Both calls send the same department, password, operation code, nickname and type. A
     * version_number_jy_dzqy of 2 uses the first exchange code, its holder code and a last
     * argument of 2. Any other version uses "Z", trade account 1 and 1.
     */
    private void reqTSXYQS(String type, String czlx) {
        String[] jyskCode = TradeUserMgr.getStockExchangeCode();
        // Both codes are read before the version check, so every call needs getStockExchangeCode
        // to return at least one entry.
        String gdCode = TradeUserMgr.getStockHolderCode(jyskCode[0]);
        showNetReqDialog("正在签署中...", this);
        if (Res
                .getInteger(R.dimen.version_number_jy_dzqy) == 2) {
            JJReq.fund_xjbxycx(jyskCode[0], gdCode, TradeUserMgr
                            .getDeptCode(), TradeUserMgr
                            .getTradePwd(1), "", czlx,
                    TradeAccounts.getNickInfo(), type,
                    new QSNetListener(JYTSXYLBCXActivity.this),
                    "ts_xyqs", 2);
        } else {
            JJReq.fund_xjbxycx("Z", TradeUserMgr.getTradeAccount(1),
                    TradeUserMgr.getDeptCode(),
                    TradeUserMgr
                            .getTradePwd(1), "", czlx,
                    TradeAccounts.getNickInfo(), type,
                    new QSNetListener(this), "ts_xyqs",
                    1);
        }
    }

    protected class QSNetListener extends UINetReceiveListener {

        public QSNetListener(Activity ctx) {
            super(ctx);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // Hides the progress dialog, then shows the reply text in a one-button dialog; the
            // list is not reloaded here, only on the next resume.
            JJXJBXYCXProtocol protocol = (JJXJBXYCXProtocol) ptl;
            hideNetReqDialog();
            DialogMgr
                    .showDialog(JYTSXYLBCXActivity.this, "温馨提示", protocol
                                    .getRespMsg(), "确定",
                            null, null, null);
        }

        @Override
        protected void onServerError(NetMsg msg) {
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

    private class Listener extends UINetReceiveListener {

        public Listener(Activity ctx) {
            super(ctx);
        }

        @Override
        protected void onSuccess(NetMsg msg, AProtocol ptl) {
            // Kept in the field because the row click handler reads item codes and captions from
            // it later.
            tslb = (JYTSFXXYZCLBCXProtocol) ptl;
            // The item count comes from resp_wXYCount, not from the array lengths.
            int num = tslb.resp_wXYCount;
            if (num == 0) {
                listView.setAdapter(null);
                hideNetReqDialog();
                SysInfo.showMessage(JYTSXYLBCXActivity.this, Res
                        .getString(R.string.err_noresult));
            } else {
                // When the count is zero, the list is cleared instead, so no old row stays
                // clickable.
                adapter = new TSXYListAdapter(JYTSXYLBCXActivity.this, tslb);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(listListener);
                hideNetReqDialog();
            }
        }

        @Override
        protected void onServerError(NetMsg msg) {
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
