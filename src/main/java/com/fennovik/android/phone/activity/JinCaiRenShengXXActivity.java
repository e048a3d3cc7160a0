/*
 * Shows one level of a service-information list. It reads a path from the shared
 * ViewParams.bundle, requests that path's entries with the customer number, and lists the returned
 * names. Tapping a row writes that row's path back into the same bundle key and opens this same
 * mode again, so each level is a new instance that requests its own entries. Listener fills titles
 * and the adapter on success. It hides the progress dialog in every callback it overrides.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XXReq;
import com.fennovik.android.phone.viewadapter.JinCaiRenShengListAdapter;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xx.XXFWCXProtocol;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.List;

public class JinCaiRenShengXXActivity extends KdsBaseActivity implements View.OnClickListener {

	private TextView tv_zixunTitle;
	private TextView tv_zixunSubTitle;
	private LinearLayout ll_zixunTitileBar;

	private ListView listView;
	private XXFWCXProtocol xxfw;
	private JinCaiRenShengListAdapter adapter;
	private ListItemOnClick listListener = new ListItemOnClick();
	private Listener listener = new Listener(this);
	/**
	 * Row texts for the adapter. They are only ever appended to, so each response's rows are added
	 * after any rows already present.
	 */
	private List<String> titles = new ArrayList<String>();

	public JinCaiRenShengXXActivity() {
		modeID = KActivityMgr.ZIXUN_JCRS_XX;
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.kds_jincairensheng_home;
	}

	@Override
	protected void onInitTitle() {
		super.onInitTitle();
		// The text is applied only when the title view is first inflated below. On later calls the
		// existing view keeps its old text.
		String titleString = ViewParams.bundle.getString("JCRS_TEMPE_TITLE");
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_zixun, (ViewGroup) this.getWindow().getDecorView(), false);
			titleView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goBack();
				}
			});
			titleView.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showSearchDiolog();
				}
			});
			TextView tv = (TextView) titleView.findViewById(R.id.tv_title);

			tv.setText(titleString);

			ll_zixunTitileBar = (LinearLayout) titleView.findViewById(R.id.ll_zixuntitilebar);
			tv_zixunTitle = (TextView) titleView.findViewById(R.id.tv_zixunTitile);
			tv_zixunSubTitle = (TextView) titleView.findViewById(R.id.tv_zixunSubTitle);

		}
		setTitleView(titleView);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		req();
		adapter = new JinCaiRenShengListAdapter(this, titles);
		listView = (ListView) this.findViewById(R.id.jincairensheng_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listListener);
	}

	@Override
	public void onClick(View v) {
	}

	private void req() {
		// The path comes from the bundle key that ListItemOnClick sets before opening this mode.
		String fwlj = ViewParams.bundle.getString("JCRS_CPZS_FWLJ");
		showNetReqDialog(this);
		XXReq.reqFwxx(TradeUserMgr.getCusomerNo(), fwlj, listener, 0);
		// After sending, the key is reset to "-1". An instance opened later without a tapped row
		// therefore sends "-1" rather than this path.
		ViewParams.bundle.putString("JCRS_CPZS_FWLJ", "-1");
	}

	private class ListItemOnClick implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// The position indexes resp_fwlj_s directly. That lines up with the rows because
			// titles are added in resp_fwmc_s order. A null array, a row with no path or an empty
			// path makes the tap do nothing.
			if (xxfw.resp_fwlj_s == null || position >= xxfw.resp_fwlj_s.length
					|| xxfw.resp_fwlj_s[position].equals(""))
				return;
			// Row 1, for example, stores resp_fwlj_s[1]; the next instance's req() reads it from
			// here.
			ViewParams.bundle.putString("JCRS_CPZS_FWLJ", xxfw.resp_fwlj_s[position]);
			// Opens this same mode with no bundle and request code -1, and without destroying the
			// current screen.
			goTo(KActivityMgr.ZIXUN_JCRS_XX, null, -1, false);
		}
	}

	private class Listener extends UINetReceiveListener {
		public Listener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg netMsg, AProtocol response) {
			xxfw = (XXFWCXProtocol) response;
			// A nonzero count, say 3, adds resp_fwmc_s[0], [1] and [2] as three rows. A zero count
			// falls back to resp_text.
			int num = xxfw.resp_wTotalCount;
			String xx = xxfw.resp_text;
			if (num != 0) {
				for (int i = 0; i < num; i++)
					titles.add(xxfw.resp_fwmc_s[i]);
			} else {
				// With zero entries and empty text, a message is shown and no row is added. With
				// text, that text becomes the only row.
				if (StringUtils.isEmpty(xx)) {
					SysInfo.showMessage(JinCaiRenShengXXActivity.this, "没有相关信息...");
				} else {
					titles.add(xx);
				}
			}

			// Type 1 and the text go to the adapter only in the zero-count case, even when the
			// text is empty.
			if (num == 0) {
				adapter.setType(1, xx);
			}
			adapter.setData(titles);
			adapter.notifyDataSetInvalidated();

			hideNetReqDialog();
		}

		@Override
		protected void onServerError(NetMsg netMsg) {
			hideNetReqDialog();
			// With no activity, the server message goes to a toast on the application context and
			// no dialog is shown.
			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(), netMsg.getServerMsg(), Toast.LENGTH_SHORT).show();
				return;
			} else {
				// Only a screen titled "增值服务" gets the dialog, whose button leaves for ZIXUN_JCRS.
				// Other titles get a SysInfo message and stay here.
				if (ViewParams.bundle.getString("JCRS_TEMPE_TITLE").equals("增值服务")) {
					showError("温馨提醒", netMsg.getServerMsg());
				} else {
					SysInfo.showMessage(activity, netMsg.getServerMsg());
				}
			}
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

	/**
	 * Shows the error with a single "确定" button wired to ConfirmListener, then clears
	 * ServerConfig.fxts_notice.
	 */
	private void showError(String title, String content) {
		DialogMgr.showDialog(this, false, title, content, "确定", "", new ConfirmListener(), null);
		ServerConfig.fxts_notice = null;
	}

	@Override
	public void goBack() {
		// When "GO" equals ZIXUN_JCRS_ZZFW, ZIXUN_JCRS is opened with destroy set. The normal back
		// handling below still runs after it.
		if (ViewParams.bundle.getInt("GO") == KActivityMgr.ZIXUN_JCRS_ZZFW) {
			goTo(KActivityMgr.ZIXUN_JCRS, null, -1, true);
		}
		super.goBack();
	}

	/**
	 * Button handler for showError that opens ZIXUN_JCRS and destroys this screen.
	 */
	class ConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			goTo(KActivityMgr.ZIXUN_JCRS, null, -1, true);
		}
	}

	class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			goTo(KActivityMgr.ZIXUN_JCRS, null, -1, true);
		}
	}

}
