/*
 * Shows the fund pre-order entry menu as a list. The constructor loads two parallel resource
 * arrays of row titles and target mode IDs, and onInitContentView binds them to a BJZRHomeAdapter.
 * Tapping a row logs an analytics event labelled with the trimmed title and opens the mode ID at
 * the same index. The top-right "more" popup gets four fixed entries that open recent browsing, a
 * market dialog, rankings or the news page. Every tap and scroll refreshes the last trade time
 * through Configs.
 */
package com.fennovik.android.phone.jj.jjyywt.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.popupwindow.MoreNavigationPopupWindow;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.android.phone.viewcontrol.MoreNavigationControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

/**
 * 基金预约委托首页
 */
public class JY_FUNDYYWT_HOMEActivity extends JYBaseActivity implements AbsListView.OnScrollListener {

  private ListView listView;
  private BJZRHomeAdapter adapter;
  /**
   * One listener instance serves every row; it reads titles and titles_ids from the enclosing
   * activity on each tap.
   */
  private ListItemOnClick listListener = new ListItemOnClick();

  private boolean isQueringFxcpLevel = false;

  /**
   * titles and titles_ids are matched by index: row n shows titles[n] and opens the mode
   * titles_ids[n].
   */
  private String[] titles;
  private int[]    titles_ids;

  /**
   * Both arrays are filled here, before onInitContentView can hand them to the adapter.
   */
  public JY_FUNDYYWT_HOMEActivity() {
    super();
    modeID = KActivityMgr.FUND_YYWT_HOME;
    titles = Res.getStringArray(R.array.jy_fund_yyhome_title);
    titles_ids = Res.getIngegerArray(R.array.jy_fund_yyhome_id);
  }

  @Override
  protected void onInitTitle() {
    super.onInitTitle();
    tb_title.setText("基金预约委托");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fund_home_list;
  }

  @Override
  protected void onInitContentView() {
    super.onInitContentView();
    this.listView = (ListView) findViewById(R.id.fund_home_list);
    this.adapter = new BJZRHomeAdapter(JY_FUNDYYWT_HOMEActivity.this, titles, titles_ids);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(listListener);
    listView.setOnScrollListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  // 重置右上角更多按钮的Itmes
  @Override
  protected void setMoreItems() {
    // tvs and ivs are matched by index, and their four positions 0 to 3 are the ones handled by
    // the click listener in setMorePopWindowItemListener.
    String[] tvs = new String[] { "最近浏览", "涨跌排行","综合排名", "资讯中心" };
    int[] ivs = new int[] { R.drawable.more_navi_item_zjll, R.drawable.more_navi_item_zdph,
        R.drawable.more_navi_item_zhpm, R.drawable.more_navi_item_zxzx };
    MoreNavigationControl.getInstance().setItems(tvs, ivs);
  }

  // 重置右上角更多按钮中的Item点击事件
  @Override
  protected void setMorePopWindowItemListener(final MoreNavigationPopupWindow popWindow) {
    popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Configs.updateLastTradeTime();
        // The popup is dismissed before any branch runs, so a position outside 0 to 3 only closes
        // it.
        popWindow.dismiss();
        if (position == 0) {
          goTo(KActivityMgr.HQ_NEW_BROWSE, null, -1, false);
        } else if (position == 1) {// 其他 行情 菜单
          // Position 1 opens a market-selection dialog for currentSubTabView instead of
          // navigating.
          DialogMgr.showShiChangDialog(JY_FUNDYYWT_HOMEActivity.this, currentSubTabView);
        } else if (position == 2) {
          goTo(KActivityMgr.HQ_PAIMING_SHANG_A, null, -1, false);
        } else if (position == 3) {
          goTo(KActivityMgr.ZIXUN_WEB, null, -1, false);
        }
        NBSEventTraceEngine.onItemClickExit(view, position);
      }
    });
  }

  private class ListItemOnClick implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      NBSEventTraceEngine.onItemClickEnter(view, position, this);
      // The event label is the row's title with surrounding whitespace trimmed.
      KdsAgentMgr.onEvent(JY_FUNDYYWT_HOMEActivity.this.getCurrentAct(), Res.getString(R.string.home_otherTrade_jjyywt),
          StringUtils.trim(titles[position]));
      Configs.updateLastTradeTime();
      // A row whose index has no matching ID logs its event but does not navigate; with 5 titles
      // and 4 IDs, tapping position 4 stays on this screen.
      if (titles_ids != null && position < titles_ids.length) {
        goTo(titles_ids[position], null, -1, false);
      }
      NBSEventTraceEngine.onItemClickExit(view, position);
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Scrolling counts as user activity, like taps, for the last-trade-time check.
    Configs.updateLastTradeTime();
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    Configs.updateLastTradeTime();
  }

}
