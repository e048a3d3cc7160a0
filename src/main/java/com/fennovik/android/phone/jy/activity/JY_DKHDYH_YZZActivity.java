/*
 * Runs the screen that moves money from one of several linked banks into a securities fund
 * account. onInitContentView wires the bank picker, the fund-account label, the two password
 * fields and the amount field, all driven by the bank index held in select. Pressing OK checks the
 * required inputs and opens a confirmation dialog, and confirming it calls reqYZZ to send the
 * request through JYReq. YHZZListener receives the reply, hides the progress dialog and clears the
 * inputs on success and on every error path, and onResume clears the inputs again and rebuilds the
 * title.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.TradeAccounts;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.EditTextViewListener;
import com.fennovik.common.adnroid.userdata.BankMgr;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYYZZJHBProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 银行转证券
 */
public class JY_DKHDYH_YZZActivity extends JYDKHDYHBaseActivity {

  protected Button btn_select;
  protected Button btn_ok;

  protected EditText zjzh;
  protected EditText bankMM;
  protected EditText zjMM;
  protected EditText aMount;

  /**
   * Whether the selected bank needs its bank password. It is set in onInitContentView and again on
   * every bank pick, and it decides both whether OK validates bankMM and whether reqYZZ sends its
   * text or null.
   */
  protected boolean isneedBankMM;

  /**
   * Fund-password counterpart of isneedBankMM: it gates zjMM's visibility, its validation and
   * whether its text is sent in reqYZZ.
   */
  protected boolean isneedZJMM;


  protected ScrollView vertical_scroll;

  protected int dataLen = 19;

  /** 银行数据 */
  protected String[][] bankData = new String[0][dataLen];
  /**
   * Amount text captured inside reqYZZ and read later by Successdialog; it is kept here because
   * the confirm handler empties aMount right after reqYZZ returns.
   */
  protected String ZZje;

  /**
   * One listener per activity, created at field init and passed to every request, so each reply
   * comes back to this screen's handlers.
   */
  protected YHZZlistener YHZZListener = new YHZZlistener(this);

  /**
   * Index of the chosen bank, starting at 0 (the first bank). Every BankMgr lookup in this class
   * uses it, so it must stay within the list returned by getAllBankNames.
   */
  int select = 0;

  int selectzjzh = 0;

  public JY_DKHDYH_YZZActivity() {
    modeID = KActivityMgr.BANK_DKHDYH_YZZ;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.jy_dkhdyh_yzz;
  }

  @Override
  protected void onInitTitle() {
    super.onInitTitle();

    titleName = "银行转证券";
    // When the has_three string is "0" the title is plain; otherwise a down triangle (U+25BC) is
    // appended to it.
    if (Res.getString(R.string.has_three).equals("0")) {
      tb_title.setText(titleName);
    } else {
      tb_title.setText(titleName + " \u25bc");
    }
    if (btn_title_right != null) {
      btn_title_right.setText(Res.getString(R.string.btn_trade_exit));
    }
  }

  @Override
  protected void onInitContentView() {
    super.onInitContentView();
    // The btn_yhzzq tab is marked selected only when DKHDYH_MODE is 0.
    if (SysConfigs.DKHDYH_MODE == 0) {
      btn_yhzzq.setSelected(true);
    }

    vertical_scroll = (ScrollView) findViewById(R.id.vertical_scroll);

    ButtonClickListener buttonlistener = new ButtonClickListener();
    btn_select = (Button) findViewById(R.id.btn_select);
    btn_select.setOnClickListener(buttonlistener);
    // The label's format depends on app_version_type; selDialog repeats this same check, so both
    // places must change together.
    if (Res.getString(R.string.app_version_type).equals("2014")) {
      btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
    } else {
      btn_select.setText("转账银行\t" + BankMgr.get_dkhdyh_yhmc(select));
    }
    btn_select.setTextColor(Color.BLACK);

    zjzh = (EditText) findViewById(R.id.jy_yzzz_yzz_zjzh);
    if (Res.getString(R.string.app_version_type).equals("2014")) {
      zjzh.setText(BankMgr.get_dkhdyh_zjzhmc(select));
    } else {
      zjzh.setText("资金账号\t\t" + BankMgr.get_dkhdyh_zjzhmc(select));
    }

    bankMM = (EditText) findViewById(R.id.jy_yzzz_yzz_bankMM);

    // The initial password requirements come from the bank at index 0, and each field is shown
    // only when its bank needs it.
    isneedBankMM = BankMgr.isNeed_czmm_zr_dkhdyh(select);
    if (!isneedBankMM) {
      bankMM.setVisibility(View.GONE);
    } else {
      bankMM.setVisibility(View.VISIBLE);
    }
    zjMM = (EditText) findViewById(R.id.jy_yzzz_yzz_zjMM);
    zjMM.addTextChangedListener(new EditTextListener());
    isneedZJMM = BankMgr.isNeed_zjmm_zr_dkhdyh(select);
    if (!isneedZJMM) {
      zjMM.setVisibility(View.GONE);
    } else {
      zjMM.setVisibility(View.VISIBLE);
    }

    aMount = (EditText) findViewById(R.id.jy_yzzz_yzz_zzje);
    aMount.setOnClickListener(buttonlistener);
    aMount.setOnFocusChangeListener(new EditTextViewFocusListener(this, vertical_scroll, aMount));
    aMount.setOnEditorActionListener(new TextView.OnEditorActionListener() {

      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done or Go hides the soft keyboard; returning false leaves the default editor action
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
          // 得到InputMethodManager的实例
          InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(aMount.getWindowToken(), 0);
        }
        return false;
      }
    });
    aMount.addTextChangedListener(new EditTextViewListener(2));

    btn_ok = (Button) findViewById(R.id.btn_ok);
    btn_ok.setOnClickListener(buttonlistener);

    // clearDatas must run after all three fields are assigned, since it dereferences each of them.
    clearDatas();

  }

/**
 * Shared by btn_select, btn_ok and aMount. An aMount click matches neither id, so it only
 * refreshes the last trade time between the trace calls.
 */
class ButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      Configs.updateLastTradeTime();
      int id = v.getId();
      if (id == R.id.btn_select) {
        selDialog();
      } else if (id == R.id.btn_ok) {
        // Checks run in order and the first failure shows its message and stops. Hidden fields are
        // skipped because their flags are false; for example, a bank that needs only the fund
        // password and has an empty zjMM gets err_yzzz_zjmm.
        if (isneedBankMM == true && StringUtils.isEmpty(bankMM.getText().toString().trim())) {
          bankMM.setFocusable(true);
          SysInfo.showMessage(JY_DKHDYH_YZZActivity.this, Res.getString(R.string.err_yzzz_bankmm));
        }
        else if (isneedZJMM == true && StringUtils.isEmpty(zjMM.getText().toString().trim())) {
          zjMM.setFocusable(true);
          SysInfo.showMessage(JY_DKHDYH_YZZActivity.this, Res.getString(R.string.err_yzzz_zjmm));
        }

        else if (StringUtils.isEmpty(aMount.getText().toString().trim())) {
          aMount.setFocusable(true);
          SysInfo.showMessage(JY_DKHDYH_YZZActivity.this, Res.getString(R.string.err_yzzz_amount));
        }

        else {
          dialog();
        }
      }
      NBSEventTraceEngine.onClickEventExit();
    }

  }

  /**
   * Shows the progress dialog, then sends the request with account and trade password index 1. The
   * passwords are sent only when their flags are true and null otherwise, and the amount is sent
   * untrimmed.
   */
  protected void reqYZZ() {
    showNetReqDialog("正在提交请求...", JY_DKHDYH_YZZActivity.this);
    // Read here because the confirm handler clears aMount immediately after this method returns.
    ZZje = aMount.getText().toString();
    JYReq.req_DZH_YZZJHB(
          TradeUserMgr.getTradeAccount(1),
          BankMgr.get_dkhdyh_hbdm(select),
          isneedZJMM == true ? zjMM.getText().toString() : null,
          BankMgr.get_dkhdyh_yhdm(select),
          isneedBankMM == true ? bankMM.getText().toString() : null,
          "1",
          ZZje, 
          null,
          null,
          TradeAccounts.getNickInfo(),
          TradeUserMgr.getTradePwd(1),
          BankMgr.get_dkhdyh_zjzh(select), 
          null,
          null,
          null,
          null, 
          1,
          YHZZListener, "jy_jyyzz");
  }

  /**
   * Opens a single-choice list with the current bank checked. An item click applies the new bank
   * at once, and OK only reapplies the visibility and calls the hook.
   */
  protected void selDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(JY_DKHDYH_YZZActivity.this).setTitle("银行名称")
        .setSingleChoiceItems(BankMgr.getAllBankNames(), select, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            Configs.updateLastTradeTime();
            // which is a position in getAllBankNames and is reused as the index for every per-bank
            // lookup, so those lists must share the same order.
            select = which;

            if (Res.getString(R.string.app_version_type).equals("2014")) {
              btn_select.setText(BankMgr.get_dkhdyh_yhmc(select));
            } else {
              btn_select.setText("转账银行\t" + BankMgr.get_dkhdyh_yhmc(select));
            }

            // The flags are recomputed before the visibility changes, so a later OK validates
            // against the newly chosen bank's requirements.
            isneedBankMM = BankMgr.isNeed_czmm_zr_dkhdyh(select);
            isneedZJMM = BankMgr.isNeed_zjmm_zr_dkhdyh(select);
            bankMM.setVisibility(isneedBankMM ? View.VISIBLE : View.GONE);
            zjMM.setVisibility(isneedZJMM ? View.VISIBLE : View.GONE);

            if (Res.getString(R.string.app_version_type).equals("2014")) {
              zjzh.setText(BankMgr.get_dkhdyh_zjzhmc(select));
            } else {
              zjzh.setText("资金账号\t\t" + BankMgr.get_dkhdyh_zjzhmc(select));
            }
          }
        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            // Field visibility is applied on item click and again when this button is pressed. The flags were already
            // updated on item click and are what validation and the request use.
            if (!isneedBankMM) {
              bankMM.setVisibility(View.GONE);
            } else {
              bankMM.setVisibility(View.VISIBLE);
            }
            if (!isneedZJMM) {
              zjMM.setVisibility(View.GONE);
            } else {
              zjMM.setVisibility(View.VISIBLE);
            }
            // Extension point called after the dialog's OK.
            setNegativeButtonListener();
          }
        });
    builder.create().show();
  }

  /**
   * Empty here; subclasses can override it to react when the bank picker is confirmed.
   */
  protected void setNegativeButtonListener() {
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Null checks because the fields are assigned only in onInitContentView.
    if (aMount != null)
      aMount.setText("");
    if (bankMM != null)
      bankMM.setText("");
    if (zjMM != null)
      zjMM.setText("");
    // The title is rebuilt on every resume so it reflects the current has_three setting.
    onInitTitle();
  }

  /**
   * The confirmation text uses the selected bank's name, its fund account and the raw amount text.
   */
  protected void dialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(JY_DKHDYH_YZZActivity.this)
        .setTitle("银行转证券确认")
        .setMessage(
            "转账银行：" + BankMgr.get_dkhdyh_yhmc(select) + "\n资金账号："
                + BankMgr.get_dkhdyh_zjzh(select) + "\n转账金额："
                + aMount.getText().toString() + "元\n您确定以上转账操作吗？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            Configs.updateLastTradeTime();
            // reqYZZ reads aMount before the next line empties it, so the order of these two calls
            // matters.
            reqYZZ();
            aMount.setText("");
          }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            Configs.updateLastTradeTime();
            dialog.dismiss();
            // Cancelling clears both passwords and the amount, so the user must enter them again.
            clearDatas();
          }
        });
    builder.create().show();
  }

  /**
   * Empties the three input fields and is called after every outcome. It requires
   * onInitContentView to have run first.
   */
  protected void clearDatas() {
    bankMM.setText("");
    zjMM.setText("");
    aMount.setText("");
  }

  protected class YHZZlistener extends UINetReceiveListener {
    public YHZZlistener(final Activity activity) {
      super(activity);
    }

    @Override
    protected void onSuccess(NetMsg netMsg, final AProtocol aProtocol) {
      // The reply is cast to JYYZZJHBProtocol; only resp_cqklsh, the serial number, is shown to
      // the user.
      JYYZZJHBProtocol protocol = (JYYZZJHBProtocol) aProtocol;
      String cqklsh = protocol.resp_cqklsh;
      String zjdz = protocol.resp_zjbckys;

      // The progress dialog is hidden before the result dialog appears.
      hideNetReqDialog();
      DialogMgr.showDialog(JY_DKHDYH_YZZActivity.this, "温馨提示",
          "转账请求已提交，流水号为:" + protocol.resp_cqklsh + "。", "确定", null, null, null);
      clearDatas();
    }

    @Override
    protected void onServerError(NetMsg msg) {
      // Each error path clears the inputs and hides the progress dialog, then leaves the error
      // reporting to the base listener.
      clearDatas();
      hideNetReqDialog();
      super.onServerError(msg);
    }

    @Override
    protected void onParseError(NetMsg msg) {
      clearDatas();
      hideNetReqDialog();
      super.onParseError(msg);
    }

    @Override
    protected void onConnError(NetMsg msg) {
      clearDatas();
      hideNetReqDialog();
      super.onConnError(msg);
    }

    @Override
    protected void onNetError(NetMsg msg) {
      clearDatas();
      hideNetReqDialog();
      super.onNetError(msg);
    }

    @Override
    protected void onSentTimeout(final NetMsg netMsg) {
      clearDatas();
      hideNetReqDialog();
      super.onSentTimeout(netMsg);
    }

    /**
     * Both buttons refresh the trade time and clear the inputs; "转账查询" does nothing more here, and
     * "完成" also dismisses the dialog.
     */
    public void Successdialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(JY_DKHDYH_YZZActivity.this)
          .setMessage("成功转账:" + ZZje + "元")
          .setTitle("银行转证券确认")
          .setPositiveButton("转账查询", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
              Configs.updateLastTradeTime();
              clearDatas();
            }
          }).setNegativeButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
              Configs.updateLastTradeTime();
              clearDatas();
              dialog.dismiss();
            }
          });
      builder.create().show();
    }
  }

  /**
   * Any edit to the fund password refreshes the last trade time.
   */
  protected class EditTextListener implements TextWatcher {
    @Override
    public void afterTextChanged(final Editable s) {
      Configs.updateLastTradeTime();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
  }
}
