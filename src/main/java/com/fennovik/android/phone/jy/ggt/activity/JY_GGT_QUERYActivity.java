/*
 * Shows the combined-query menu as a list and opens the chosen query screen. onInitContentView
 * loads title and mode-id arrays from resources into the adapter. On a click, ListItemOnClick logs
 * an event, refreshes the last trade time, then maps the row position through a separate id array
 * to the screen code passed to goTo. Before opening, several targets get their start and end date
 * entries in the shared ViewParams.bundle set to empty strings.
 */
package com.fennovik.android.phone.jy.ggt.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

public class JY_GGT_QUERYActivity extends JYBaseActivity{
    
	private   ListView       listView;
	private   BJZRHomeAdapter adapter;
	private   String[]       titles;
	private   int[]          titles_ids;
	
    private   ListItemOnClick listListener = new ListItemOnClick();
	
	public JY_GGT_QUERYActivity(){
		modeID = KActivityMgr.JY_GGT_QUERY;
	}
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.kds_jy_ggt_home_list;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
        tb_title.setText("综合查询");
        // When the is_touch resource is "0", the title cannot be tapped.
        if (Res.getString(R.string.is_touch).equals("0")) {
            tb_title.setEnabled(false);
        }
        showOrHideAddStock(false, false);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
        listView = (ListView) findViewById(R.id.jy_ggt_home_list);
        titles = Res.getStringArray(R.array.list_ggt_query_title);
        titles_ids = Res.getIngegerArray(R.array.list_ggt_query_modeid);
        // The adapter receives each title with its mode id. Row positions also index titles in the
        // click handler for the event label.
        adapter = new BJZRHomeAdapter(this, titles, titles_ids);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listListener);
	}
	
	
    private class ListItemOnClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View layout, final int position, final long id) {
            // The event label is the tapped row's title, trimmed.
            KdsAgentMgr.onEvent(getCurrentAct(), Res.getString(R.string.home_ggtStockTrade_query), StringUtils.trim(titles[position]));
            Configs.updateLastTradeTime();
            // This local array hides the titles_ids field and maps each row position to a case
            // below, so the menu order is set in resources. It needs an entry for every row, or
            // the lookup throws ArrayIndexOutOfBoundsException.
            int[] titles_ids = Res.getIngegerArray(R.array.list_ggt_query_title_id);
            switch (titles_ids[position]) {// 根据所选菜单项跳转到对应页面
            case 0:
                goTo(KActivityMgr.JY_GGT_ZCCX, null, -1, false);
                break;
            case 1:
                goTo(KActivityMgr.JY_GGT_CCCX, null, -1, false);
                break;
            case 2:
                goTo(KActivityMgr.JY_GGT_HZZJ_LIST, null, -1, false);
                break;
            case 3:
                // Both date entries are emptied before opening. Cases 5, 6, 9, 10 and 14 do the
                // same with their own keys.
                ViewParams.bundle.putString("JY_GGT_ZQZHF_START_DATE", "");
                ViewParams.bundle.putString("JY_GGT_ZQZHF_END_DATE", "");
                goTo(KActivityMgr.JY_GGT_ZQZHF, null, -1, false);
                break;
            case 4:
                goTo(KActivityMgr.JY_GGT_FZCX, null, -1, false);
                break;
            case 5:
                ViewParams.bundle.putString("JY_GGT_WTCX_START_DATE", "");
                ViewParams.bundle.putString("JY_GGT_WTCX_END_DATE", "");
                goTo(KActivityMgr.JY_GGT_WTCX, null, -1, false);
                break;
            case 6:
                ViewParams.bundle.putString("JY_GGT_CJCX_START_DATE", "");
                ViewParams.bundle.putString("JY_GGT_CJCX_END_DATE", "");
                goTo(KActivityMgr.JY_GGT_CJCX, null, -1, false);
                break;
            case 7:
                goTo(KActivityMgr.JY_GGT_JCCX, null, -1, false);
                break;
            case 8:
                goTo(KActivityMgr.JY_GGT_HVCX, null, -1, false);
                break;
            case 9:
                ViewParams.bundle.putString("JY_GGT_DZDCX_START_DATE", "");
                ViewParams.bundle.putString("JY_GGT_DZDCX_END_DATE", "");
                goTo(KActivityMgr.JY_GGT_DZDCX, null, -1, false);
                break;
            case 10:
                ViewParams.bundle.putString("JY_GGT_JGDCX_START_DATE", "");
                ViewParams.bundle.putString("JY_GGT_JGDCX_END_DATE", "");
                goTo(KActivityMgr.JY_GGT_JGDCX, null, -1, false);
                break;
            case 11:
                goTo(KActivityMgr.JY_GGT_EDCX, null, -1, false);
                break;
            case 12:
                goTo(KActivityMgr.JY_GGT_BDZQCX, null, -1, false);
                break;
            case 13:
                goTo(KActivityMgr.JY_GGT_WJSMXCX_LIST, null, -1, false);
                break;
            case 14:
                ViewParams.bundle.putString("JY_GGT_TZXX_START_DATE", "");
                ViewParams.bundle.putString("JY_GGT_TZXX_END_DATE", "");
                goTo(KActivityMgr.JY_GGT_TZXXCX, null, -1, false);
                break;
            case 15:
                goTo(KActivityMgr.JY_GGT_XXWJTZ, null, -1, false);
                break;
            case 16:
                // This code is the modeID that the trading-calendar list activity sets in its
                // constructor.
                goTo(KActivityMgr.JY_GGT_JYRLCX_LIST, null, -1, false);
                break;
            case 17:
                goTo(KActivityMgr.JY_GGT_TPCX, null, -1, false);
                break;
            case 18:
                goTo(KActivityMgr.JY_GGT_GSXWCX, null, -1, false);
                break;
            case 19:
                goTo(KActivityMgr.JY_GGT_ZJCX, null, -1, false);
                break;
            // An id outside 0 to 19 opens nothing. The click then only logs the event and
            // refreshes the timestamp.
            default:
                break;
            }
            
        }
    }

}
