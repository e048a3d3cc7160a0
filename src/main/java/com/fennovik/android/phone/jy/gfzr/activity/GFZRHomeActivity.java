/*
 * Builds the share-transfer home menu: a list whose rows come from resource arrays, where tapping
 * a row opens another screen. onInitContentView loads the row titles and mode ids into
 * BJZRHomeAdapter. The click handler looks up a code for the tapped position in a separate
 * resource array and uses it to pick the target screen. It passes values through the shared static
 * ViewParams.bundle. onPause writes into that same bundle under "GO" which screen to come back to.
 */
package com.fennovik.android.phone.jy.gfzr.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.jj.activity.FundBaseActivity;
import com.fennovik.android.phone.viewadapter.BJZRHomeAdapter;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 功能: 股份转让交易首页
 *
 */
public class GFZRHomeActivity extends FundBaseActivity implements AbsListView.OnScrollListener {
    private ListView listView;
    private String[] titles;
    private int[] titles_ids;
    private BJZRHomeAdapter adapter;

    public GFZRHomeActivity() {
        super();
        // modeID ties this screen to KActivityMgr; the same GFZR_HOME value is written to "GO" in
        // onPause.
        modeID = KActivityMgr.GFZR_HOME;
        setBottomNavBarVisible(false);
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        tv_title.setText("股份转让");
        // Only the exact value "0" disables the title; any other value of is_touch leaves it
        // tappable.
        if(Res.getString(R.string.is_touch).equals("0")){ //是否具备点击切换功能
            tv_title.setEnabled(false);
        }
        showOrHideAddStock(false, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kds_jy_home_list;
    }

    @Override
    protected void onInitContentView() {
        super.onInitContentView();
        listView = (ListView) findViewById(R.id.jy_home_list);
        // titles and titles_ids are index-aligned with the list rows, and the click handler
        // indexes titles by row position, so row n shows and logs titles[n].
        titles = Res.getStringArray(R.array.list_gfzr_title);
        titles_ids = Res.getIngegerArray(R.array.list_gfzr_modeid);
        adapter = new BJZRHomeAdapter(this, titles, titles_ids);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listListener);
    }

    private ListItemOnClick listListener = new ListItemOnClick();

    private class ListItemOnClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // Logs the tap under the home_gfzrTrade label, using the trimmed row title as the
            // event value.
            KdsAgentMgr.onEvent(getCurrentAct(),
                    Res.getString(R.string.home_gfzrTrade),
                    StringUtils.trim(titles[arg2]));
            Configs.updateLastTradeTime();
            // This local array is read from list_gfzr_id, not from the list_gfzr_modeid array the
            // adapter uses, so list_gfzr_id needs an entry for each row position.
            int[] titles_ids = Res.getIngegerArray(R.array.list_gfzr_id);
            // Codes 0 to 9 all open the same trade screen and are told apart only by JY_MM; for
            // example, code 3 stores JY_MM=3. Codes outside 0 to 12 match no case, so the tap does
            // nothing.
            switch (titles_ids[arg2]) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    ViewParams.bundle.putInt("JY_MM",titles_ids[arg2]);
                    goTo(KActivityMgr.GFZR_TRADE, ViewParams.bundle, -1, false);
                    break;
                case 10:
                    goTo(KActivityMgr.GZ_WTCD, ViewParams.bundle,-1,false);
                    break;
                case 11:
                    // JY_HOME=2 is set only on the path to GZ_WTCX.
                    ViewParams.bundle.putInt("JY_HOME", 2);
                    ViewParams.bundle.putString("JY_WTCX_START_DATE", "");//表示查询所有
                    ViewParams.bundle.putString("JY_WTCX_END_DATE", "");
                    goTo(KActivityMgr.GZ_WTCX, ViewParams.bundle,-1,false);
                    break;
                case 12:
                    ViewParams.bundle.putString("JY_CJCX_START_DATE", "");//表示查询所有
                    ViewParams.bundle.putString("JY_CJCX_END_DATE", "");
                    goTo(KActivityMgr.GZ_CJCX, ViewParams.bundle,-1,false);
                    break;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        SysInfo.closePopupWindow();
        // After logout, "GO" holds -1 instead of this screen's id, so the stored return target no
        // longer points here.
        if(!isLogout){
            ViewParams.bundle.putInt("GO", KActivityMgr.GFZR_HOME);
        }else{
            ViewParams.bundle.putInt("GO", -1);
        }
        hideNetReqDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
