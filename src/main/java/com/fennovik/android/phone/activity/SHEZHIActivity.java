/*
 * Builds a settings screen whose rows are looked up in init and made visible according to KConfigs
 * and SysConfigs feature flags, with each right-hand label filled from stored configuration. One
 * shared click listener routes each row to a single-choice dialog, a navigation call, a toggle or
 * a version check. Each dialog keeps the tentative choice in a field while the user taps and
 * writes it to Configs or SysConfigs, updating the label, only when the positive button is
 * pressed. The version check sends an XTReq request whose reply XTBBCXListener handles, closing
 * the wait dialog shown before sending. onResume re-reads the bind state and the push toggle so
 * that changes made on screens opened from here show up on return.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.config.KConfigs;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.kdspush.PushStateMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.XTReq;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.xt.XTBBCXProtocol;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.widget.update.UpdateManager;

public class SHEZHIActivity extends KdsBaseActivity {

	/**
	 * These are set in the constructor, so they are in place before any lifecycle callback of the
	 * base activity runs.
	 */
	public SHEZHIActivity() {
		modeID = KActivityMgr.HOME_SETTING;
		setPanzhiMarqeeVisible(false);
		setBottomNavBarVisible(false);
	}

	/**
	 * All of these are assigned in init, except that ll_shezhi_kline and ll_shezhi_wxgz are found
	 * only when their SysConfigs flag is on, so they may stay null.
	 */
	private LinearLayout ll_shezhi_shuaxin, ll_shezhi_jycs, ll_shezhi_site,
			ll_shezhi_update, ll_shezhi_gywm, ll_shezhi_ksmm,
			ll_shezhi_rjjs, ll_shezhi_push, ll_shezhi_mzsm, ll_shezhi_kline,
			ll_shezhi_wxgz, ll_shezhi_bind, ll_set_xxdl;

	private TextView tv_shezhi_hq_time, tv_shezhi_jy_time, tv_ksmm,
			tv_bind_state;

	private PushStateMgr pushMgr;

	/**************** 资讯模式 begin ****************/

	private LinearLayout ll_shezhi_zixun;

	/**
	 * Display labels that match zixunModeValues by index; both stay null unless
	 * SysConfigs.isSupportAllZixun() is true.
	 */
	private String[] zixunModeItems;

	private TextView tv_shezhi_zixun_right;

	private int[] zixunModeValues;

	/**
	 * Index into both zixun arrays; it starts at 0, so if the current mode matches no value the
	 * first label is shown.
	 */
	private int selectedZixunModeIndex = 0;

	/**************** 资讯模式 end ****************/

	/**************** 站点优选 begin ****************/

	private LinearLayout ll_shezhi_zdyx;

	private String[] autoSiteSelectItems;

	/**
	 * 0 means automatic site selection is on and 1 means off, matching how init reads it and how
	 * the positive button writes it back.
	 */
	private int autoSiteSelectIndex = 0;

	/**************** 站点优选 end ****************/

	/**************** 自定义委托字体 begin ****************/

	private LinearLayout ll_shezhi_font;

	/**
	 * Labels and the stored string values, matched by index; both stay null unless custom font is
	 * supported.
	 */
	private String[] fontSizeItems, fontSizeValues;

	private TextView tv_shezhi_font_right;

	/**
	 * Index into both font arrays; it keeps 0 when the current font size matches no stored value.
	 */
	private int selectedFontSizeIndex = 0;

	/**************** 自定义委托字体 end ****************/

	/** 点击监听器 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The trace enter and exit calls wrap the whole dispatch, and every branch falls
			// through to the exit call at the end.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if (id == R.id.ll_shezhi_hqsx) {
				showHQItemDialog();
			} else if (id == R.id.ll_shezhi_jycs) {
				showJYItemDialog();
			} else if (ll_shezhi_zixun != null
					&& id == ll_shezhi_zixun.getId()) {
				showZixunModeDialog();
			} else if (ll_shezhi_font != null && id == ll_shezhi_font.getId()) {
				showFontSizeDialog();
			} else if (id == R.id.ll_shezhi_site) {
				// Puts -1 into the shared ViewParams.bundle under SITE_SERVER_TYPE before opening
				// the site selection screen with that bundle.
				ViewParams.bundle.putInt("SITE_SERVER_TYPE", -1);
				goTo(KActivityMgr.SITE_SELECT, ViewParams.bundle, -1, false);
			} else if (id == R.id.ll_shezhi_update) {
				// The wait dialog goes up before the request; XTBBCXListener hides it on success
				// or when an error dialog is confirmed, and onPause also hides it.
				showNetReqDialog(SHEZHIActivity.this);
				reqBbcx();
			} else if (id == R.id.ll_shezhi_rjjs) {
				goTo(KActivityMgr.REG_RJJS, ViewParams.bundle, -1, false);
			} else if (id == R.id.ll_shezhi_gywm) {
				// The about_mode resource picks the behaviour: "0" opens a screen, and any other
				// value shows a dialog instead.
				if (Res.getString(R.string.about_mode).equals("0")) {
					ViewParams.bundle.remove("XX_RESOURCE_KEY"); // its own list, not a key another screen left (问卷调查)
					goTo(KActivityMgr.ZIXUN_GYWM, ViewParams.bundle, -1, false);
				} else {
					DialogMgr.showAboutDialog(getCurrentAct(), "关于我们", "确定");
				}
			} else if (id == R.id.ll_shezhi_ksmm) {
				setKsmm();
			} else if (id == R.id.ll_shezhi_push) {
				goTo(KActivityMgr.SETTING_PUSH, null, -1, false);
			} else if (id == R.id.ll_shezhi_mzsm) {
				goTo(KActivityMgr.RISK_DISCLAIMERS, null, -1, false);
			} else if (id == R.id.ll_shezhi_kline) {
				goTo(KActivityMgr.SETTING_KLINE_DEFINE, null, -1, false);
			} else if (id == R.id.ll_shezhi_bind) {
				// The bind flag is read again at click time; "0", which is also the default when
				// unset, opens the bind screen, and any other value opens the unbind screen.
				flag = SharedPreferenceUtils.getPreference(
						SP_IS_BIND_KEY_VEL, SP_IS_BIND_KEY, "0");
				if (flag.equals("0")) {
					goTo(KActivityMgr.SETTING_ACCOUNT_BIND, null, -1, false);
				} else {
					goTo(KActivityMgr.SETTING_ACCOUNT_UNBIND, null, -1, false);
				}
			} else if (id == R.id.ll_shezhi_wxgz) {
				DialogMgr
						.showPictureDialog(getCurrentAct(), Res
								.getString(R.string.promotion_dialog_title),
								Res.getString(R.string.promotion_dialog_content),
								R.drawable.gfwxewm);
			}
			else if (id == R.id.ll_shezhi_zdyx) {
				showAutoSelectSiteSettingDialog();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	/**
	 * 行情刷新下拉框
	 */
	String[] hqsxItem = Res.getStringArray(R.array.hqsxItemName);
	/**
	 * Refresh intervals matched with hqsxItem by index; init maps the stored interval back to an
	 * index in a switch.
	 */
	int[] hqsxTimes = Res.getIngegerArray(R.array.hqsxItemTime);
	/**
	 * Pending choice while the refresh dialog is open; it is -1 only when init matched no known
	 * interval.
	 */
	protected int hqsx_which = -1;

	/**
	 * 交易超时下拉框
	 */
	String[] jycsItem = Res.getStringArray(R.array.jycsItemName);
	int[] jycsTimes = Res.getIngegerArray(R.array.jycsItemTime);
	protected int jycs_which = -1;
	/**
	 * Committed refresh index, used both as the dialog's checked item and as the label index; it
	 * stays 0 if the stored interval hits no case.
	 */
	private int hq_selected;
	private int jy_selected;
	private ToggleButton btn_set_xxdl;
	String flag;
	/**
	 * Preference keys used together as getPreference(SP_IS_BIND_KEY_VEL, SP_IS_BIND_KEY, "0") to
	 * read the bind flag.
	 */
	private static final String SP_IS_BIND_KEY = "IS_BIND_KEY";
	private static final String SP_IS_BIND_KEY_VEL = "IS_BIND_VEL";

	@Override
	protected int getLayoutId() {
		return R.layout.set_system;
	}

	@Override
	protected void onInitTitle() {

		super.onInitTitle();

		// The title view is inflated and wired only once; onResume calls this method again, and
		// those later calls only hand the existing view to setTitleView.
		if (titleView == null) {

			LayoutInflater inflater = getLayoutInflater();
			titleView = inflater.inflate(R.layout.title_shezhi,
					(ViewGroup) getWindow().getDecorView(), false);
			((TextView) titleView.findViewById(R.id.tv_title)).setText("设置");
			Button btn_title_left = (Button) titleView
					.findViewById(R.id.btn_title_left);
			btn_title_left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					goBack();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			Button btn_title_right = (Button) titleView
					.findViewById(R.id.btn_title_right);
			btn_title_right.setVisibility(View.GONE);

		}

		setTitleView(titleView);
	};

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// pushMgr must be set before init, because init reads getXXDLState from it.
		pushMgr = PushStateMgr.getInstance();
		init();

		// Listeners are attached after init because init is what assigns these fields.
		ll_shezhi_shuaxin.setOnClickListener(onClickListener);
		ll_shezhi_jycs.setOnClickListener(onClickListener);
		ll_shezhi_site.setOnClickListener(onClickListener);
		ll_shezhi_update.setOnClickListener(onClickListener);
		ll_shezhi_rjjs.setOnClickListener(onClickListener);
		ll_shezhi_gywm.setOnClickListener(onClickListener);
		ll_shezhi_ksmm.setOnClickListener(onClickListener);
		ll_shezhi_push.setOnClickListener(onClickListener);
		ll_shezhi_mzsm.setOnClickListener(onClickListener);
		ll_shezhi_bind.setOnClickListener(onClickListener);

		// Optional rows are null when their feature flag is off, so each one is checked before
		// use.
		if (ll_shezhi_zixun != null) {
			ll_shezhi_zixun.setOnClickListener(onClickListener);
		}
		if (ll_shezhi_font != null) {
			ll_shezhi_font.setOnClickListener(onClickListener);
		}
		if (ll_shezhi_kline != null) {
			ll_shezhi_kline.setOnClickListener(onClickListener);
		}
		if (ll_shezhi_wxgz != null) {
			ll_shezhi_wxgz.setOnClickListener(onClickListener);
		}
		if (ll_shezhi_zdyx != null) {
			ll_shezhi_zdyx.setOnClickListener(onClickListener);
		}

	}

	private void init() {
		ll_shezhi_shuaxin = (LinearLayout) findViewById(R.id.ll_shezhi_hqsx);
		tv_shezhi_hq_time = (TextView) findViewById(R.id.tv_shezhi_shuaxin_right);
		ll_shezhi_jycs = (LinearLayout) findViewById(R.id.ll_shezhi_jycs);
		tv_shezhi_jy_time = (TextView) findViewById(R.id.tv_shezhi_jycs_right);
		ll_shezhi_ksmm = (LinearLayout) findViewById(R.id.ll_shezhi_ksmm);
		tv_ksmm = (TextView) findViewById(R.id.tv_shezhi_ksmm_right);
		// The label shows the stored fast trade string, and setKsmm flips it between two fixed
		// values.
		tv_ksmm.setText(Configs.getInstance().getFastTradeBuy());
		ll_shezhi_push = (LinearLayout) findViewById(R.id.ll_shezhi_push);
		ll_set_xxdl = (LinearLayout) findViewById(R.id.ll_set_xxdl);
		btn_set_xxdl = (ToggleButton) findViewById(R.id.btn_set_xxdl);
		ll_shezhi_bind = (LinearLayout) findViewById(R.id.ll_shezhi_bind);
		tv_bind_state = (TextView) findViewById(R.id.tv_bind_state);
		// setChecked runs before the listener is attached, so setting the initial state does not
		// call setXXDLState.
		btn_set_xxdl.setChecked(pushMgr.getXXDLState());
		btn_set_xxdl.setOnCheckedChangeListener(new OnCheckedChangeListener());
		// The push, xxdl and bind rows are made visible only here and only when their KConfigs
		// flag is set.
		if (KConfigs.hasPushService) {
			ll_shezhi_push.setVisibility(View.VISIBLE);
		}
		
		if (KConfigs.hasXXDL) {
			ll_set_xxdl.setVisibility(View.VISIBLE);
		}
		
		if (KConfigs.hasAccountBind) {
			ll_shezhi_bind.setVisibility(View.VISIBLE);
			flag = SharedPreferenceUtils.getPreference(SP_IS_BIND_KEY_VEL,
					SP_IS_BIND_KEY, "0");
			if (flag.equals("0")) {
				tv_bind_state.setText("资金账号绑定");
			} else {
				// Masks the bound account as its first three characters, six asterisks and its
				// last four; for example "1234567890" becomes "123******7890", and "  解绑" is
				// appended.
				String bindAccount = UserAccount.getAccount_Bind();
				String bindAccount_begin = bindAccount.substring(0, 3);
				int length = bindAccount.length();
				String bindAccount_end = bindAccount.substring(length - 4,
						length);
				String all = "已绑定资金账号" + bindAccount_begin + "******"
						+ bindAccount_end + "  解绑";
				SpannableStringBuilder style_state = new SpannableStringBuilder(
						all);
				int l = all.length();
				// The span covers the last two characters (l - 2 to l), so only the trailing 解绑
				// text is drawn in JY_A1.
				style_state
						.setSpan(new ForegroundColorSpan(Res.getColor(R.color.JY_A1)), l - 2
								, l,Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
				tv_bind_state.setText(style_state);
			}
		}

		if (SysConfigs.isSupportAllZixun()) {
			ll_shezhi_zixun = (LinearLayout) findViewById(R.id.ll_shezhi_zixun);
			ll_shezhi_zixun.setVisibility(View.VISIBLE);
			tv_shezhi_zixun_right = (TextView) findViewById(R.id.tv_shezhi_zixun_right);
			tv_shezhi_zixun_right.setVisibility(View.VISIBLE);
			zixunModeItems = Res.getStringArray(R.array.zixunModeItems);
			zixunModeValues = Res.getIngegerArray(R.array.zixunModeValues);
			// Linear search for the current mode value; break keeps the first match.
			for (int i = 0; i < zixunModeValues.length; i++) {
				if (zixunModeValues[i] == SysConfigs.CURRENT_ZIXUN_MODE) {
					selectedZixunModeIndex = i;
					break;
				}
			}
			tv_shezhi_zixun_right
					.setText(zixunModeItems[selectedZixunModeIndex]);
		}

		if (SysConfigs.isSupportCustomFont()) {
			ll_shezhi_font = (LinearLayout) findViewById(R.id.ll_shezhi_font);
			ll_shezhi_font.setVisibility(View.VISIBLE);
			tv_shezhi_font_right = (TextView) findViewById(R.id.tv_shezhi_font_right);
			tv_shezhi_font_right.setVisibility(View.VISIBLE);
			fontSizeItems = Res.getStringArray(R.array.fontSizeItems);
			fontSizeValues = Res.getStringArray(R.array.fontSizeValues);
			// Matching uses equals on strings, so the stored font size must equal an entry of
			// fontSizeValues exactly.
			for (int i = 0; i < fontSizeValues.length; i++) {
				if (fontSizeValues[i].equals(SysConfigs.getCurrentFontSize())) {
					selectedFontSizeIndex = i;
					break;
				}
			}
			tv_shezhi_font_right.setText(fontSizeItems[selectedFontSizeIndex]);
		}

		if (SysConfigs.isSuppertKlineDefine()) {
			ll_shezhi_kline = (LinearLayout) findViewById(R.id.ll_shezhi_kline);
			ll_shezhi_kline.setVisibility(View.VISIBLE);
		}

		if (SysConfigs.isSuppertHNYSJY()) {
			ll_shezhi_wxgz = (LinearLayout) findViewById(R.id.ll_shezhi_wxgz);
			ll_shezhi_wxgz.setVisibility(View.VISIBLE);
		}

		if (SysConfigs.hasAutoSelectSite()) {
			ll_shezhi_zdyx = (LinearLayout) findViewById(R.id.ll_shezhi_zdyx);
			ll_shezhi_zdyx.setVisibility(View.VISIBLE);
			autoSiteSelectItems = Res.getStringArray(R.array.autoSiteSelectItems);
			// A true flag maps to index 0 and a false flag maps to index 1.
			autoSiteSelectIndex = SysConfigs.isOpenAutoSelectSite() ? 0 : 1;
		}

		ll_shezhi_site = (LinearLayout) findViewById(R.id.ll_shezhi_site);
		ll_shezhi_update = (LinearLayout) findViewById(R.id.ll_shezhi_update);
		ll_shezhi_rjjs = (LinearLayout) findViewById(R.id.ll_shezhi_rjjs);
		ll_shezhi_gywm = (LinearLayout) findViewById(R.id.ll_shezhi_gywm);

		// The site row is hidden when site selection is not available; the mzsm row below is
		// handled the same way with hasFXTS.
		if (!KConfigs.hasSelectSite) {
			ll_shezhi_site.setVisibility(View.GONE);
		}

		ll_shezhi_mzsm = (LinearLayout) findViewById(R.id.ll_shezhi_mzsm);
		if (!KConfigs.hasFXTS) {
			ll_shezhi_mzsm.setVisibility(View.GONE);
		}

		// Maps the stored interval in milliseconds to the dialog index; for example 5000 gives
		// index 2. Both fields are set together so the checked item and the pending choice agree,
		// and unlisted values leave them unchanged.
		switch (Configs.getInstance().getHqRefreshTimes(false)) {
		case 3000:
			hq_selected = 1;
			hqsx_which = 1;
			break;
		case 5000:
			hq_selected = 2;
			hqsx_which = 2;
			break;
		case 10000:
			hq_selected = 3;
			hqsx_which = 3;
			break;
		case 15000:
			hq_selected = 4;
			hqsx_which = 4;
			break;
		case 30000:
			hq_selected = 5;
			hqsx_which = 5;
			break;
		case 100000000:
			hq_selected = 0;
			hqsx_which = 0;
		default:
			break;
		}
		tv_shezhi_hq_time.setText(hqsxItem[hq_selected]);
		// The timeout cases are not in index order: 840000 maps to index 0 and 1800000 maps to
		// index 4, matching the order of jycsItem.
		switch (Configs.getInstance().getJyOutTime()) {

		case 60000:
			jy_selected = 1;
			jycs_which = 1;
			break;
		case 300000:
			jy_selected = 2;
			jycs_which = 2;
			break;
		case 600000:
			jy_selected = 3;
			jycs_which = 3;
			break;
		case 840000:
			jy_selected = 0;
			jycs_which = 0;
			break;
		case 1800000:
			jy_selected = 4;
			jycs_which = 4;
			break;
		default:
			break;
		}
		tv_shezhi_jy_time.setText(jycsItem[jy_selected]);

	}

	private void setKsmm() {
		// The label flips only when its text is exactly one of the two values; any other text is
		// left as it is and nothing is stored.
		String tx = (String) tv_ksmm.getText();
		if (tx.equals("关闭")) {
			tv_ksmm.setText("开启");
			Configs.getInstance().setFastTradeBuy("开启");
		} else if (tx.equals("开启")) {
			tv_ksmm.setText("关闭");
			Configs.getInstance().setFastTradeBuy("关闭");
		}

	}

	/**
	 * 行情刷新的单选弹出框
	 */
	private void showHQItemDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(this)
				.setTitle("行情刷新")
				.setSingleChoiceItems(hqsxItem, hq_selected,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								hqsx_which = which;
							}
						});
		b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Falls back to index 3 when no interval matched in init and the user confirmed
				// without tapping an item.
				if (hqsx_which == -1) {
					hqsx_which = 3;
				}
				// Commits the index first so that the next dialog opens with this item checked,
				// then stores the matching milliseconds and updates the label.
				hq_selected = hqsx_which;
				Configs.getInstance().setHqRefreshTimes(
						hqsxTimes[hqsx_which]);
				tv_shezhi_hq_time.setText(hqsxItem[hqsx_which]);
			}
		});
		b.create().show();
	}

	/**
	 * 交易超时的单选弹出框
	 */
	private void showJYItemDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(this)
				.setTitle("交易超时")
				.setSingleChoiceItems(jycsItem, jy_selected,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								jycs_which = which;
							}
						});
		b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (jycs_which == -1) {
					jycs_which = 3;
				}
				jy_selected = jycs_which;
				// The store and the label use the same index, so the saved timeout always matches
				// the text shown.
				Configs.getInstance().setJyOutTimes(jycsTimes[jycs_which]);
				tv_shezhi_jy_time.setText(jycsItem[jycs_which]);
			}
		});
		b.create().show();
	}

	/**************** 资讯模式设置弹出框 begin ****************/

	private void showZixunModeDialog() {
		// The arrays are null when the feature is off, and an empty list shows no dialog.
		if (zixunModeItems != null && zixunModeItems.length != 0) {
			AlertDialog.Builder b = new AlertDialog.Builder(this)
					.setTitle("资讯模式")
					.setSingleChoiceItems(zixunModeItems,
							selectedZixunModeIndex,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									selectedZixunModeIndex = which;
								}
							});
			b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (selectedZixunModeIndex == -1) {
						selectedZixunModeIndex = 0;
					}
					// Stores the numeric mode value from zixunModeValues, not the label.
					SysConfigs.setZixinMode(zixunModeValues[selectedZixunModeIndex]);
					tv_shezhi_zixun_right
							.setText(zixunModeItems[selectedZixunModeIndex]);
				}
			});
			b.create().show();
		}
	}

	/**************** 资讯模式设置弹出框 end ****************/

	/**************** 自定义委托字体 begin ****************/

	private void showFontSizeDialog() {
		if (fontSizeItems != null && fontSizeItems.length != 0) {
			AlertDialog.Builder b = new AlertDialog.Builder(this)
					.setTitle("委托字体设置")
					.setSingleChoiceItems(fontSizeItems,
							selectedFontSizeIndex,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									selectedFontSizeIndex = which;
								}
							});
			b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (selectedFontSizeIndex == -1) {
						selectedFontSizeIndex = 0;
					}
					// Stores the string from fontSizeValues, and the label uses the text at the
					// same index.
					SysConfigs.setFontSize(fontSizeValues[selectedFontSizeIndex]);
					tv_shezhi_font_right
							.setText(fontSizeItems[selectedFontSizeIndex]);
				}
			});
			b.create().show();
		}
	}

	/**************** 自定义委托字体 end ****************/

	/**************** 站点优选 begin ****************/

	private void showAutoSelectSiteSettingDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(this)
				.setTitle("站点优选设置")
				.setSingleChoiceItems(autoSiteSelectItems, autoSiteSelectIndex,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								autoSiteSelectIndex = which;
							}
						});
		// Only the preference is written here; this row has no right-hand label to update.
		b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (autoSiteSelectIndex == -1) {
					autoSiteSelectIndex = 0;
				}
				// Index 0 turns automatic site selection on, and any other index turns it off.
				SysConfigs.setOpenAutoSelectSite(autoSiteSelectIndex == 0);
			}
		});
		b.create().show();
	}

	/**************** 站点优选 end ****************/

	// 检查版本更新
	protected void reqBbcx() {

		// The request fields come from resources and SysConfigs.CPID, and the second argument is
		// sent as an empty string.
		String version = Res.getString(R.string.config_version);
		String cpid = SysConfigs.CPID;
		String client_type = Res.getString(R.string.client_type);
		String soft_type = Res.getString(R.string.config_apptype);

		XTReq.reqBbcx(version, "", client_type, cpid, soft_type, listener);

	}

	/**
	 * A single listener, bound to this activity when the field is set, is reused for every version
	 * request.
	 */
	private XTBBCXListener listener = new XTBBCXListener(this);

	private class XTBBCXListener extends UINetReceiveListener {

		public XTBBCXListener(Activity activity) {
			super(activity);
		}

		/**
		 * Kept in a field so that the positive button callback reads the download address of the
		 * latest reply.
		 */
		private String mUpdateURL;

		protected void onSuccess(NetMsg msg, AProtocol ptl) {

			// The wait dialog is closed first, whatever the reply holds.
			SHEZHIActivity.this.hideNetReqDialog();

			XTBBCXProtocol bbcx = (XTBBCXProtocol) ptl;
			StringBuffer updateMsg = new StringBuffer();
			// resp_bJR: 0 强制升级, 其他 可选升级
			byte bJR = bbcx.resp_bJR;

			// A non-empty latest version means an update is offered. bJR changes only the wording,
			// since both cases show the same two buttons, and an empty version shows the
			// up-to-date message instead.
			if (bbcx.resp_sZXKHDBB.length() > 0) {
				updateMsg.append("您目前的版本号是：")
						.append(Res.getString(R.string.config_version))
						.append(",最新版本：").append(bbcx.resp_sZXKHDBB);

				if (bJR == 0) {
					updateMsg.append(",只有升级到新版本才能正常使用! \n");
				} else {
					updateMsg.append(",确定升级吗? \n");
				}
				updateMsg.append(bbcx.resp_sGXSM);
				mUpdateURL = bbcx.resp_sXZDZ;
				SHEZHIActivity.this.showDialog("温馨提示", updateMsg.toString(), "确定", "取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// The update starts only when a download address came back; with
								// an empty address this click does nothing here.
								if (!StringUtils.isEmpty(mUpdateURL)) {
									dialog.dismiss();
									UpdateManager up = new UpdateManager(
											SHEZHIActivity.this);
									up.checkUpdate(mUpdateURL, 0);
								}
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

							}
						});
			} else {
				updateMsg.append("您目前的版本是最新的版本\n     ");
				SHEZHIActivity.this.showDialog("温馨提示", updateMsg.toString(), "确定", null, null,
						null);
			}
		}

		/**
		 * 服务器返回错误信息
		 */
		protected void onServerError(NetMsg msg) {

			// activity is the one passed to the base listener; when it is null the server message
			// is shown as a toast on the application context instead.
			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						msg.getServerMsg(), Toast.LENGTH_LONG).show();
				return;
			}
			// 如果当前界面不存在,或者已经销毁,则这里get不到
			if (!activity.isFinishing() && msg != null) {
				// A dialog appears only for a non-empty server message, and confirming it hides
				// the wait dialog.
				if (!StringUtils.isEmpty(msg.getServerMsg())) {
					DialogMgr.showDialog(activity, "温馨提示", msg.getServerMsg(), "确定",
							null, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									SHEZHIActivity.this.hideNetReqDialog();
								}
							},null);
				}
			}
		}

		/**
		 * 网络错误：默认是提示网络错误信息
		 */
		@Override
		protected void onNetError(NetMsg msg) {
			// Replies to automatic refresh requests are dropped without any message.
			if (msg.isAutoRefresh())
				return;

			if (activity == null) {
				Toast.makeText(OriginalContext.getContext(),
						Res.getString(R.string.err_net_unknown),
						Toast.LENGTH_LONG).show();
				return;
			}
			// 如果当前界面不存在,或者已经销毁,则这里get不到
			if (!activity.isFinishing()) {
				// Shows the generic network error text, and confirming it hides the wait dialog.
				DialogMgr.showDialog(activity, "温馨提示",
						Res.getString(R.string.err_net_unknown), "确定", null,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								SHEZHIActivity.this.hideNetReqDialog();
							}
						},null);
			}
		}
	}

	/**
	 * 消息定制修改监听
	 * 
	 */
	private class OnCheckedChangeListener implements
			CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			int id = buttonView.getId();
			// Checks the id so that only the xxdl toggle changes the push state.
			if (id == R.id.btn_set_xxdl) {
				pushMgr.setXXDLState(isChecked);
			}
		}
	}

	@Override
	protected void onResume() {
		// Re-runs onInitTitle, which reuses the existing title view, and rebuilds the bind label
		// because the bind and unbind screens may have changed the stored flag.
		super.onResume();
		onInitTitle();
		// The null check covers the case where init has not assigned the view yet.
		if (tv_bind_state != null) {
			String IS_BIND = SharedPreferenceUtils.getPreference(
					SP_IS_BIND_KEY_VEL, SP_IS_BIND_KEY, "0");
			if (IS_BIND.equals("0")) {
				tv_bind_state.setText("资金账号绑定");
			} else {
				String bindAccount = UserAccount.getAccount_Bind();
				String bindAccount_begin = bindAccount.substring(0, 3);
				int length = bindAccount.length();
				String bindAccount_end = bindAccount.substring(length - 4,
						length);
				String all = "已绑定资金账号" + bindAccount_begin + "******"
						+ bindAccount_end + "  解绑";
				SpannableStringBuilder style_state = new SpannableStringBuilder(
						all);
				int l = all.length();
				style_state
						.setSpan(new ForegroundColorSpan(Res.getColor(R.color.JY_A1)), l - 2
								, l,Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
				tv_bind_state.setText(style_state);
			}
		}
		// The listener is attached by now, so if the state differs from what is shown, the
		// callback writes the value just read back through setXXDLState.
		btn_set_xxdl.setChecked(pushMgr.getXXDLState());

	}

	@Override
	protected void onPause() {
		// Hides any wait dialog left from a version check before the activity pauses.
		hideNetReqDialog(); // 有可能会有等待对话框
		super.onPause();
	}
}
