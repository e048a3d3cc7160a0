/*
 * Lists funds open for pre-order and lets the user pick one to subscribe (认购) or purchase (申购).
 * Each onResume clears the list and the selection, reads and consumes the ZTDM and YYCXBZ bundle
 * values, then calls req to send a fund quote query. WTCXListener turns the JJHQCXProtocol result
 * into fundData and colors and resets the selection. Row taps set selectItemPos. The two buttons,
 * or the row tap itself when ZTDM is "0" or "1", put the chosen fund's code and name and a JY_MM
 * flag into ViewParams.bundle and open the subscription or purchase screen. The scroll callbacks
 * recolor the selected row's view as it moves in and out of sight.
 */
package com.fennovik.android.phone.jj.jjyywt.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jj.activity.FundQueryActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.android.phone.viewcontrol.FundViewControl;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jj.JJCXYWProtocol;
import com.fennovik.common.protocol.jj.JJHQCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 基金预约，基金信息查询
 */
public class JY_FUNDYY_KYYJJXXActivity extends FundQueryActivity implements AbsListView.OnScrollListener {

  /**
   * Read from the bundle on every resume, falling back to "0", and passed as a query argument to
   * fund_hqcx6.
   */
  public String            YYCXBZ;
  /**
   * A non-empty value hides both buttons; "0" or "1" makes a row tap navigate at once.
   */
  public String            ZTDM;
  private View             lastSelectView;
  /**
   * -1 means nothing is selected; selectItemPos is also the index into kyycx's result arrays.
   */
  private int              oldSelectItemPos, selectItemPos;
  /**
   * Each row has dataLen columns; fundData and colors start with zero rows until a result arrives.
   */
  private int              dataLen        = 17;
  private int              showDataLen    = 17;
  private String[][]       fundData       = new String[0][dataLen];
  private int[][]          colors         = new int[0][showDataLen];
  /**
   * Last successful query result; the button and row handlers read the fund code and name from
   * resp_jjdm_s and resp_jjmc_s at selectItemPos.
   */
  private JJHQCXProtocol   kyycx          = null;
  private JJCXYWProtocol   jjcx           = null;
  private BtnOnclickListener btn_listener   = new BtnOnclickListener();
  private Button           btn_one, btn_two;
  private String confirmMsg;
  private boolean isSuccess = false;
  private int ycNum = 0;
  /**
   * items and selectViews are rebuilt on each success with one entry per row; the scroll-state
   * handler recolors only the views whose entry is true.
   */
  private HashMap<Integer, Boolean> items;
  private View[] selectViews;

  public JY_FUNDYY_KYYJJXXActivity() {
    super();
    modeID = KActivityMgr.FUND_YY_JJXX;
    setBottomNavBarVisible(false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.jy_bank_lccp_cx;
  }

  @Override
  protected void onInitTitle() {
    super.onInitTitle();
    tv_title.setText("可预约基金信息查询");
  }

  @Override
  protected void onInitContentView() {
    super.onInitContentView();
    btn_two = (Button) findViewById(R.id.btn_jy_banklccp_sg);
    btn_one = (Button) findViewById(R.id.btn_jy_banklccp_rg);
    btn_one.setOnClickListener(btn_listener);
    btn_two.setOnClickListener(btn_listener);
    // The adapter gets the fixed column titles from FundViewControl, the empty starting arrays and
    // the row-tap listener.
    slv_fund = (ScrollListView) findViewById(R.id.slv_jybank_lccx);
    if (slv_fund != null) {
      fundSLVAdapter = new FundSLVAdapter(JY_FUNDYY_KYYJJXXActivity.this, FundViewControl.fundkyycxDataTitle(), fundData, colors, showDataLen,new UserStockOnItemClickListener(), null, this);
      slv_fund.setAdapter(fundSLVAdapter);
    }
  }

  /**
   * 行情查询6  调用协议JJHQCXProtocol
   */
  private WTCXListener  wtcxListener = new WTCXListener(this);
  /**
   * The progress dialog shown here is hidden by whichever WTCXListener callback receives the
   * reply; the request uses the account and password of trade user 1.
   */
  private void req() {
    showNetReqDialog(this);
    JJReq.fund_hqcx6(TradeUserMgr.getTradeAccount(1), "", TradeUserMgr.getTradePwd(1), 0, 0, "", "4", "", "",YYCXBZ,wtcxListener, "fund_wtcx", 6);
  }

  @Override
  protected void onResume() {
    // Selection and rows are cleared before the new query, so the previous result is not shown or
    // selectable while the request is running.
    oldSelectItemPos = -1;
    selectItemPos = -1;
    lastSelectView = null;
    slv_fund.srcoll(0);
    slv_fund.reSet();
    fundSLVAdapter.setDatas(new String[0][dataLen], colors);
    fundSLVAdapter.notifyDataSetInvalidated();
    // ZTDM is consumed: once read it is overwritten with "" in the bundle. If one visit gets "1",
    // the buttons are hidden; a later resume without a new value reads "" and shows them again.
    ZTDM = ViewParams.bundle.getString("ZTDM");
    if (ZTDM != null && !ZTDM.equals("")) {
      ViewParams.bundle.putString("ZTDM", "");
    }
    if (ZTDM != null && !ZTDM.equals("")) {
      btn_two.setVisibility(View.GONE);
      btn_one.setVisibility(View.GONE);
    } else {
      ZTDM = "";
      btn_two.setVisibility(View.VISIBLE);
      btn_one.setVisibility(View.VISIBLE);
    }
    // YYCXBZ is consumed the same way, and an absent or empty value becomes "0".
    YYCXBZ = ViewParams.bundle.getString("YYCXBZ");
    if(YYCXBZ != null && !YYCXBZ.equals("")){
      ViewParams.bundle.putString("YYCXBZ", "");
    }else{
      YYCXBZ = "0";
    }
    req();
    super.onResume();
  }

  public class BtnOnclickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      Configs.updateLastTradeTime();
      int viewId = v.getId();
      // Subscribe sends JY_MM 0 to FUND_YY_RG and purchase sends JY_MM 1 to FUND_YY_SG. Both need
      // a selection; the code and name are written only when selectItemPos is inside the result.
      if (viewId == R.id.btn_jy_banklccp_rg) {// 认购
        if (selectItemPos < 0) {
          SysInfo.showMessage(JY_FUNDYY_KYYJJXXActivity.this, "请选择一条数据......");
        } else {
          ViewParams.bundle.putInt("JY_MM", 0);
          if (kyycx.resp_Num > 0 && selectItemPos < kyycx.resp_Num) {
            String zqdm = kyycx.resp_jjdm_s[selectItemPos];
            String mc = kyycx.resp_jjmc_s[selectItemPos];
            ViewParams.bundle.putString("HQ_STOCKCODE", zqdm);
            ViewParams.bundle.putString("HQ_STOCKNAME", mc);
          }
          goTo(KActivityMgr.FUND_YY_RG,null,-1,false);
        }
      } else if (viewId == R.id.btn_jy_banklccp_sg) {// 申购
        if (selectItemPos < 0) {
          SysInfo.showMessage(JY_FUNDYY_KYYJJXXActivity.this, "请选择一条数据......");
        } else {
          ViewParams.bundle.putInt("JY_MM", 1);
          if (kyycx.resp_Num > 0 && selectItemPos < kyycx.resp_Num) {
            String cpdm = kyycx.resp_jjdm_s[selectItemPos];
            String mc = kyycx.resp_jjmc_s[selectItemPos];
            ViewParams.bundle.putString("HQ_STOCKCODE", cpdm);
            ViewParams.bundle.putString("HQ_STOCKNAME", mc);
          }
          goTo(KActivityMgr.FUND_YY_SG,null,-1,false);
        }
      }
      NBSEventTraceEngine.onClickEventExit();
    }
  }

  private boolean isDoubleBooking = false;
  private class WTCXListener extends UINetReceiveListener {
    public WTCXListener(Activity act) {
      super(act);
    }

    @Override
    protected void onSuccess(NetMsg msg, AProtocol ptl) {
      kyycx = (JJHQCXProtocol) ptl;
      // Both arrays are replaced to match the result size; 3 results give a 3 by 17 fundData and a
      // 3 by 17 colors.
      fundData = new String[kyycx.resp_Num][dataLen];
      colors = new int[kyycx.resp_Num][showDataLen];
      int num = kyycx.resp_Num;
      // An empty result shows the no-result message before the zero-row arrays are applied below.
      if (num == 0) {
        hideNetReqDialog();
        SysInfo.showMessage(JY_FUNDYY_KYYJJXXActivity.this, Res.getString(R.string.err_noresult));
        fundSLVAdapter.notifyDataSetInvalidated();
        oldSelectItemPos = selectItemPos = -1;
      }
      FundViewControl.fundkyycxData(kyycx, fundData, colors);  //基金预约查询
      if (lastSelectView != null) {
        lastSelectView.setBackgroundColor(android.graphics.Color.WHITE);
      }
      // Selection is cleared after every result because an old index may now point at a different
      // fund.
      oldSelectItemPos = selectItemPos = -1;
      lastSelectView = null;
      slv_fund.reSet();
      slv_fund.srcoll(0);
      setDatas(fundData, colors);
      items = new HashMap<Integer, Boolean>();
      // Every row starts unflagged in items, and selectViews gets a matching empty slot for each
      // one.
      for (int i = 0; i < num; i++) {
        items.put(i, false);
      }
      selectViews = new View[items.size()];
      System.out.println("\nXXX>>>>>>>" + items.size());
      hideNetReqDialog();
    }
    @Override
    protected void onServerError(NetMsg msg) {
      // Each failure callback hides the dialog and clears isSuccess before the base listener
      // handles the error.
      hideNetReqDialog();
      isSuccess = false;
      super.onServerError(msg);
    }

    @Override
    protected void onParseError(NetMsg msg) {
      hideNetReqDialog();
      isSuccess = false;
      super.onParseError(msg);
    }

    @Override
    protected void onConnError(NetMsg msg) {
      hideNetReqDialog();
      isSuccess = false;
      super.onConnError(msg);
    }

    @Override
    protected void onNetError(NetMsg msg) {
      hideNetReqDialog();
      isSuccess = false;
      super.onNetError(msg);
    }

    @Override
    protected void onSentTimeout(NetMsg msg) {
      hideNetReqDialog();
      isSuccess = false;
      super.onSentTimeout(msg);
    }
  }

  private class UserStockOnItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      NBSEventTraceEngine.onItemClickEnter(view, position, this);
      Configs.updateLastTradeTime();
      // The adapter row id, not the position argument, becomes the index into the result arrays.
      selectItemPos = (int) id;
      fundSLVAdapter.setSelectedItem(selectItemPos);
      // Tapping the highlighted row again clears its color and the selection. ycNum goes
      // up on select and down on deselect.
      if (selectItemPos != oldSelectItemPos) {
        oldSelectItemPos = selectItemPos;
        if (lastSelectView != null) {
          lastSelectView.setBackgroundColor(android.graphics.Color.WHITE);
        }
        view.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
        ycNum = ycNum + 1;
        lastSelectView = view;
        // With ZTDM "0" a tap goes straight to purchase with JY_MM 1; with "1" it goes to
        // subscription with JY_MM 0; any other value only selects the row.
        if (!StringUtils.isEmpty(ZTDM)) {
          if (ZTDM.equals("0")) {
            ViewParams.bundle.putInt("JY_MM", 1);
            if (kyycx.resp_Num > 0 && selectItemPos < kyycx.resp_Num) {
              String cpdm = kyycx.resp_jjdm_s[selectItemPos];
              String mc = kyycx.resp_jjmc_s[selectItemPos];
              ViewParams.bundle.putString("HQ_STOCKCODE", cpdm);
              ViewParams.bundle.putString("HQ_STOCKNAME", mc);
            }
            goTo(KActivityMgr.FUND_YY_SG,null,-1,false);
          } else if (ZTDM.equals("1")) {
            ViewParams.bundle.putInt("JY_MM", 0);
            if (kyycx.resp_Num > 0 && selectItemPos < kyycx.resp_Num) {
              String zqdm = kyycx.resp_jjdm_s[selectItemPos];
              String mc = kyycx.resp_jjmc_s[selectItemPos];
              ViewParams.bundle.putString("HQ_STOCKCODE", zqdm);
              ViewParams.bundle.putString("HQ_STOCKNAME", mc);
            }
            goTo(KActivityMgr.FUND_YY_RG,null,-1,false);
          }
        }
      } else {
        // This branch is the second tap on the selected row: it un-highlights the row and resets
        // every selection field to its empty state.
        view.setBackgroundColor(android.graphics.Color.WHITE);
        ycNum = ycNum - 1;
        oldSelectItemPos = -1;
        selectItemPos = -1;
        lastSelectView = null;
      }
      NBSEventTraceEngine.onItemClickExit(view, position);
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Scrolling counts as user activity even when no row is selected.
    Configs.updateLastTradeTime();
    // Runs only when the list is taller than the screen. The range check covers visible rows only: with
    // firstVisibleItem 5 and visibleItemCount 8, positions 5 to 12 keep the highlight.
    if (totalItemCount > visibleItemCount) {
      if (lastSelectView != null) {
        if (selectItemPos >= firstVisibleItem && selectItemPos < firstVisibleItem + visibleItemCount) {
          lastSelectView.setBackgroundColor(Res.getColor(R.color.item_clicked_color));
        } else {
          lastSelectView.setBackgroundColor(android.graphics.Color.WHITE);
        }
      }
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // When scrolling stops, the flagged views are highlighted again; touch scrolling turns them
    // white; any other state, such as a fling, leaves them unchanged.
    if (scrollState == SCROLL_STATE_IDLE) {// 停止状态
      for (int pos = 0; pos < items.size(); pos++) {
        if (items.get(pos) && selectViews[pos] != null) {
          selectViews[pos].setBackgroundColor(Res.getColor(R.color.item_clicked_color));
        }
      }
    }
    if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {// 滚动状态
      for (int pos = 0; pos < items.size(); pos++) {
        if (items.get(pos) && selectViews[pos] != null) {
          selectViews[pos].setBackgroundColor(android.graphics.Color.WHITE);
        }
      }
      return;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }
}
