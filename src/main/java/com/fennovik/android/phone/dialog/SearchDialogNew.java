/*
 * Shows a stock search dialog whose text field takes input only from its own on-screen number and
 * letter keys. Each text change runs a lookup through KeyboardElfDBUtil and lists the matching
 * rows. Key presses go through one shared click listener into the insert, delete, layout-switch,
 * hide or done handlers. Every text change rebuilds the shared datas array and hands it to the
 * list adapter. Picking a row, or pressing done to take the first row, writes that stock's code,
 * name, market and type into ViewParams.bundle, switches to the HQ_FENSHI mode unless the current
 * view already has it, and dismisses the dialog. Rows can also be added to the user's stock lists:
 * market "33" goes to GGTUserStockMgr and every other market to UserStockMgr.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.userstock.GGTUserStockMgr;
import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.android.phone.utils.ActivityStackMgr;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class SearchDialogNew {

	protected Dialog dialog;

	protected InputMethodManager imm;

	private  Activity activity;
	private KeyboardElfAdapter adapter;
	private LayoutInflater inflater;
	/**
	 * Current result rows, each read by index as {code, name, index 2 not read in this class,
	 * type, market}. It starts empty, so before the first query the list has no rows and done only
	 * dismisses. Each query replaces the array rather than changing it.
	 */
	private String[][] datas = new String[0][0];

	private ISubTabView subView;
	private LinearLayout searchStock_popupwindwow;
	private LinearLayout linearLayout_keyboardLayout;
	private LinearLayout linearLayout_number_keyboard;
	private LinearLayout linearLayout_letter_keyboard;
	protected EditText et_search;
	/**
	 * Runs the lookup for each non-empty text change.
	 */
	private KeyboardElfDBUtil dbutil;
	private Button btn_n_key_2_0, btn_n_key_1, btn_n_key_2, btn_n_key_3,
			btn_n_key_3_0, btn_n_key_4, btn_n_key_5, btn_n_key_6, btn_n_key_200,
			btn_n_key_7, btn_n_key_8, btn_n_key_9, btn_n_key_300, btn_n_key_0,
			btn_n_key_delete, btn_n_key_600, btn_n_key_hide, btn_n_key_abc,
			btn_n_key_ok;
	private Button btn_l_key_a, btn_l_key_b, btn_l_key_c, btn_l_key_d,
			btn_l_key_e, btn_l_key_f, btn_l_key_g, btn_l_key_h, btn_l_key_i,
			btn_l_key_j, btn_l_key_k, btn_l_key_l, btn_l_key_m, btn_l_key_n,
			btn_l_key_o, btn_l_key_p, btn_l_key_q, btn_l_key_r, btn_l_key_s,
			btn_l_key_t, btn_l_key_u, btn_l_key_v, btn_l_key_w, btn_l_key_x,
			btn_l_key_delete, btn_l_key_y, btn_l_key_z, btn_l_key_hide,
			btn_l_key_123, btn_l_key_ok;
	private long showTime = Res.getInteger(R.integer.popupwindow_animtime) + 10;// 动画时间+10
	private UserStockMgr userStockMgr = UserStockMgr.getInstance();		  //沪深的stock
	private GGTUserStockMgr ggtUserStockMgr = GGTUserStockMgr.getInstance(); //港股通
	private PopupWindow mPopupWindow = null;

	/**
	 * The activity is taken from the sub view first because the database helper, inflater, input
	 * manager and init all use it; init runs last so those are ready.
	 */
	public SearchDialogNew(ISubTabView subTabView) {
		this.subView = subTabView;
		this.activity = subTabView.getCurrentAct();
		dbutil = new KeyboardElfDBUtil(activity);
		inflater = activity.getLayoutInflater();
		imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}

	/**
	 * The content view must be set before initUI and the findViewById calls below; the adapter is
	 * built on the empty datas, so the list starts with zero rows.
	 */
	private void init() {
		dialog = new Dialog(activity, R.style.SearchDialogTheme);
		dialog.setContentView(R.layout.search);

		initUI();

		adapter = new KeyboardElfAdapter(datas);
		ListView lv_search = (ListView) dialog.findViewById(R.id.lv_search);
		lv_search.setAdapter(adapter);
		// Rows are resolved by position through the outer datas array, not through the adapter's
		// getItem, which returns null.
		lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				clickStockItem(position); // 列表选择股票之后的动作
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});

		// 设置搜索搜索事件
		et_search = (EditText) dialog.findViewById(R.id.et_search);
		// Every edit, whether from the on-screen keys or elsewhere, triggers a new lookup in
		// StockCodeListener.
		et_search.addTextChangedListener(new StockCodeListener());
		// Hides whatever soft keyboard the activity's focused view had open. If no view has focus,
		// getCurrentFocus returns null, the call throws, and the catch only prints it, so
		// construction continues.
		if (imm != null) {
			if (imm.isActive()) {
				try {
					imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// TYPE_NULL keeps the system keyboard from opening for this field; text comes from the
		// custom keys instead, which insert at the cursor.
		et_search.setInputType(EditorInfo.TYPE_NULL);
		// Any focus change reruns initUI, which makes the key panel visible again after a hide key
		// set it to GONE.
		et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				initUI();
			}
		});
		// Each touch also reruns initUI to bring the key panel back; returning false lets the
		// field still handle the touch, so the cursor moves where the user tapped.
		et_search.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				initUI();
				return false;
			}
		});
		// Runs done for IME_ACTION_DONE or for an action id equal to the OK key's view id;
		// returning false leaves the default editor handling in place.
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == btn_n_key_ok.getId()) {
					clickImeActionDone();
				}
				return false;
			}
		});

		// Cancel only hides the keyboard and closes the dialog; the bundle and the current mode
		// are left as they were.
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
				dialog.dismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	/**
	 * Acts like picking the first result row. For example, a first row {"600000", name, _, "1",
	 * "1"} puts code "600000", market 1 and type 1 into the bundle. Unlike clickStockItem, it
	 * stores no HQ_POSITION and does not call popFenshiStackWindows.
	 */
	protected void clickImeActionDone() {
		if (datas.length != 0) {
			String[] data_s = datas[0];
			ViewParams.bundle.putString("HQ_STOCKNAME", data_s[1]);
			ViewParams.bundle.putString("HQ_STOCKCODE", data_s[0]);
			// Market and type travel as text in the row and are stored in the bundle as shorts
			// parsed from it.
			ViewParams.bundle.putShort("HQ_MARKETID",
					(short) NumberUtils.toInt(data_s[4]));
			ViewParams.bundle.putShort("HQ_STOCKTYPE",
					(short) NumberUtils.toInt(data_s[3]));
			ViewParams.bundle.putInt("HQ_FROM", 0);

			// Already in mode 111, the dismiss below shows the stock there, as clickStockItem does.
			if (subView.getModeID() != KActivityMgr.HQ_FENSHI) {
				KActivityMgr.instance().goTo(subView, KActivityMgr.HQ_FENSHI,
						ViewParams.bundle, -1, false);
			}

			imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
		} else {
			imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
		}

		// Both branches reach this, so done always closes the dialog, even when the list is empty.
		dialog.dismiss();
	}

	/**
	 * Looks up every key and both layouts again and reattaches the shared click listener. A
	 * repeated call only redoes the same lookups and assignments on the same views and makes the
	 * panel visible. It first runs from init before et_search is assigned, but its handlers act
	 * only on later clicks.
	 */
	private void initUI() {
		searchStock_popupwindwow = (LinearLayout) dialog.findViewById(R.id.ll_jianpan);
		searchStock_popupwindwow.setVisibility(View.VISIBLE);
		// Both fields point to the same ll_jianpan view; the hide keys use
		// searchStock_popupwindwow.
		linearLayout_keyboardLayout = (LinearLayout) dialog.findViewById(R.id.ll_jianpan);
		// 数字键盘
		linearLayout_number_keyboard = (LinearLayout) dialog.findViewById(R.id.linearLayout_number_keyboard);
		btn_n_key_2_0 = (Button) dialog.findViewById(R.id.btn_n_key_2_0);
		btn_n_key_1 = (Button) dialog.findViewById(R.id.btn_n_key_1);
		btn_n_key_2 = (Button) dialog.findViewById(R.id.btn_n_key_2);
		btn_n_key_3 = (Button) dialog.findViewById(R.id.btn_n_key_3);

		btn_n_key_2_0.setOnClickListener(mClickListener);
		btn_n_key_1.setOnClickListener(mClickListener);
		btn_n_key_2.setOnClickListener(mClickListener);
		btn_n_key_3.setOnClickListener(mClickListener);

		btn_n_key_3_0 = (Button) dialog.findViewById(R.id.btn_n_key_3_0);
		btn_n_key_4 = (Button) dialog.findViewById(R.id.btn_n_key_4);
		btn_n_key_5 = (Button) dialog.findViewById(R.id.btn_n_key_5);
		btn_n_key_6 = (Button) dialog.findViewById(R.id.btn_n_key_6);

		btn_n_key_3_0.setOnClickListener(mClickListener);
		btn_n_key_4.setOnClickListener(mClickListener);
		btn_n_key_5.setOnClickListener(mClickListener);
		btn_n_key_6.setOnClickListener(mClickListener);

		btn_n_key_200 = (Button) dialog.findViewById(R.id.btn_n_key_200);
		btn_n_key_7 = (Button) dialog.findViewById(R.id.btn_n_key_7);
		btn_n_key_8 = (Button) dialog.findViewById(R.id.btn_n_key_8);
		btn_n_key_9 = (Button) dialog.findViewById(R.id.btn_n_key_9);

		btn_n_key_200.setOnClickListener(mClickListener);
		btn_n_key_7.setOnClickListener(mClickListener);
		btn_n_key_8.setOnClickListener(mClickListener);
		btn_n_key_9.setOnClickListener(mClickListener);

		btn_n_key_300 = (Button) dialog.findViewById(R.id.btn_n_key_300);
		btn_n_key_0 = (Button) dialog.findViewById(R.id.btn_n_key_0);
		btn_n_key_delete = (Button) dialog.findViewById(R.id.btn_n_key_delete);

		btn_n_key_300.setOnClickListener(mClickListener);
		btn_n_key_0.setOnClickListener(mClickListener);
		btn_n_key_delete.setOnClickListener(mClickListener);

		btn_n_key_600 = (Button) dialog.findViewById(R.id.btn_n_key_600);
		btn_n_key_hide = (Button) dialog.findViewById(R.id.btn_n_key_hide);
		btn_n_key_abc = (Button) dialog.findViewById(R.id.btn_n_key_abc);
		btn_n_key_ok = (Button) dialog.findViewById(R.id.btn_n_key_ok);

		btn_n_key_600.setOnClickListener(mClickListener);
		btn_n_key_hide.setOnClickListener(mClickListener);
		btn_n_key_abc.setOnClickListener(mClickListener);
		btn_n_key_ok.setOnClickListener(mClickListener);

		// 英文键盘
		linearLayout_letter_keyboard = (LinearLayout) dialog
				.findViewById(R.id.linearLayout_letter_keyboard);
		btn_l_key_a = (Button) dialog.findViewById(R.id.btn_l_key_a);
		btn_l_key_b = (Button) dialog.findViewById(R.id.btn_l_key_b);
		btn_l_key_c = (Button) dialog.findViewById(R.id.btn_l_key_c);
		btn_l_key_d = (Button) dialog.findViewById(R.id.btn_l_key_d);
		btn_l_key_e = (Button) dialog.findViewById(R.id.btn_l_key_e);

		btn_l_key_a.setOnClickListener(mClickListener);
		btn_l_key_b.setOnClickListener(mClickListener);
		btn_l_key_c.setOnClickListener(mClickListener);
		btn_l_key_d.setOnClickListener(mClickListener);
		btn_l_key_e.setOnClickListener(mClickListener);

		btn_l_key_f = (Button) dialog.findViewById(R.id.btn_l_key_f);
		btn_l_key_g = (Button) dialog.findViewById(R.id.btn_l_key_g);
		btn_l_key_h = (Button) dialog.findViewById(R.id.btn_l_key_h);
		btn_l_key_i = (Button) dialog.findViewById(R.id.btn_l_key_i);
		btn_l_key_j = (Button) dialog.findViewById(R.id.btn_l_key_j);

		btn_l_key_f.setOnClickListener(mClickListener);
		btn_l_key_g.setOnClickListener(mClickListener);
		btn_l_key_h.setOnClickListener(mClickListener);
		btn_l_key_i.setOnClickListener(mClickListener);
		btn_l_key_j.setOnClickListener(mClickListener);

		btn_l_key_k = (Button) dialog.findViewById(R.id.btn_l_key_k);
		btn_l_key_l = (Button) dialog.findViewById(R.id.btn_l_key_l);
		btn_l_key_m = (Button) dialog.findViewById(R.id.btn_l_key_m);
		btn_l_key_n = (Button) dialog.findViewById(R.id.btn_l_key_n);
		btn_l_key_o = (Button) dialog.findViewById(R.id.btn_l_key_o);

		btn_l_key_k.setOnClickListener(mClickListener);
		btn_l_key_l.setOnClickListener(mClickListener);
		btn_l_key_m.setOnClickListener(mClickListener);
		btn_l_key_n.setOnClickListener(mClickListener);
		btn_l_key_o.setOnClickListener(mClickListener);

		btn_l_key_p = (Button) dialog.findViewById(R.id.btn_l_key_p);
		btn_l_key_q = (Button) dialog.findViewById(R.id.btn_l_key_q);
		btn_l_key_r = (Button) dialog.findViewById(R.id.btn_l_key_r);
		btn_l_key_s = (Button) dialog.findViewById(R.id.btn_l_key_s);
		btn_l_key_t = (Button) dialog.findViewById(R.id.btn_l_key_t);
		btn_l_key_p.setOnClickListener(mClickListener);
		btn_l_key_q.setOnClickListener(mClickListener);
		btn_l_key_r.setOnClickListener(mClickListener);
		btn_l_key_s.setOnClickListener(mClickListener);
		btn_l_key_t.setOnClickListener(mClickListener);

		btn_l_key_u = (Button) dialog.findViewById(R.id.btn_l_key_u);
		btn_l_key_v = (Button) dialog.findViewById(R.id.btn_l_key_v);
		btn_l_key_w = (Button) dialog.findViewById(R.id.btn_l_key_w);
		btn_l_key_x = (Button) dialog.findViewById(R.id.btn_l_key_x);
		btn_l_key_delete = (Button) dialog.findViewById(R.id.btn_l_key_delete);
		btn_l_key_u.setOnClickListener(mClickListener);
		btn_l_key_v.setOnClickListener(mClickListener);
		btn_l_key_w.setOnClickListener(mClickListener);
		btn_l_key_x.setOnClickListener(mClickListener);
		btn_l_key_delete.setOnClickListener(mClickListener);

		btn_l_key_y = (Button) dialog.findViewById(R.id.btn_l_key_y);
		btn_l_key_z = (Button) dialog.findViewById(R.id.btn_l_key_z);
		btn_l_key_hide = (Button) dialog.findViewById(R.id.btn_l_key_hide);
		btn_l_key_123 = (Button) dialog.findViewById(R.id.btn_l_key_123);
		btn_l_key_ok = (Button) dialog.findViewById(R.id.btn_l_key_ok);
		btn_l_key_y.setOnClickListener(mClickListener);
		btn_l_key_z.setOnClickListener(mClickListener);
		btn_l_key_hide.setOnClickListener(mClickListener);
		btn_l_key_123.setOnClickListener(mClickListener);
		btn_l_key_ok.setOnClickListener(mClickListener);

	}

	/**
	 * Tries the digit keys, then the letter keys, then the special keys; the first handler that
	 * recognizes the view consumes the click. An exception from any handler, such as one from
	 * editing the text, is printed and the click ends normally. The trace exit call is reached on
	 * every path.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			try {
				if (dealBtnNum(v)) { // 数字键盘按钮事件
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (dealBtnAsc(v)) { // 字母键盘按钮事件
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (dealBtnParticular(v)) { // 特殊按钮事件：123/abc切换、
											// 字母/数字删除、收起键盘、完成四个按钮事件
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	/**
	 * Toggles the soft keyboard with no show flags and HIDE_NOT_ALWAYS as the hide flags.
	 */
	private Runnable run = new Runnable() {

		public void run() {
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	};

	/*
	 * 获取edittext光标位置
	 */
	private int getEditTextCursorIndex(EditText mEditText) {
		return mEditText.getSelectionStart();
	}

	/*
	 * 向输入框里添加内容
	 */
	private void insertText(EditText mEditText, String mText) {
		// Inserts at the selection start without replacing a selected range. For example, text
		// "60" with the cursor at the end and the 600 key pressed gives "60600".
		mEditText.getText().insert(getEditTextCursorIndex(mEditText), mText);
	}

	/**
	 * Removes the single character before the cursor, e.g. "6005" with the cursor at 4 becomes
	 * "600"; empty text is left as it is.
	 */
	private void deleteText(EditText mEditText) {
		if (!StringUtils.isEmpty(mEditText.getText().toString())) {
			mEditText.getText().delete(getEditTextCursorIndex(mEditText) - 1,
					getEditTextCursorIndex(mEditText));
		}
	}

	/**
	 * Each numeric key inserts its whole label as one string, so the 00, 000, 200, 300 and 600
	 * keys add two or three characters in one press; 600 then 0, 0, 0 gives "600000". Any other
	 * view returns false so the next handler can try it.
	 */
	private boolean dealBtnNum(View v) {
		if (v.equals(btn_n_key_2_0)) {
			insertText(et_search, "00");
			return true;
		} else if (v.equals(btn_n_key_1)) {
			insertText(et_search, "1");
			return true;
		} else if (v.equals(btn_n_key_2)) {
			insertText(et_search, "2");
			return true;
		} else if (v.equals(btn_n_key_3)) {
			insertText(et_search, "3");
			return true;
		} else if (v.equals(btn_n_key_3_0)) {
			insertText(et_search, "000");
			return true;
		} else if (v.equals(btn_n_key_4)) {
			insertText(et_search, "4");
			return true;
		} else if (v.equals(btn_n_key_5)) {
			insertText(et_search, "5");
			return true;
		} else if (v.equals(btn_n_key_6)) {
			insertText(et_search, "6");
			return true;
		} else if (v.equals(btn_n_key_200)) {
			insertText(et_search, "200");
			return true;
		} else if (v.equals(btn_n_key_7)) {
			insertText(et_search, "7");
			return true;
		} else if (v.equals(btn_n_key_8)) {
			insertText(et_search, "8");
			return true;
		} else if (v.equals(btn_n_key_9)) {
			insertText(et_search, "9");
			return true;
		} else if (v.equals(btn_n_key_300)) {
			insertText(et_search, "300");
			return true;
		} else if (v.equals(btn_n_key_0)) {
			insertText(et_search, "0");
			return true;
		} else if (v.equals(btn_n_key_600)) {
			insertText(et_search, "600");
			return true;
		}
		return false;
	}

	/**
	 * Letter keys insert only upper case letters, and the lookup receives the text exactly as
	 * typed.
	 */
	private boolean dealBtnAsc(View v) {
		if (v.equals(btn_l_key_a)) {
			insertText(et_search, "A");
			return true;
		} else if (v.equals(btn_l_key_b)) {
			insertText(et_search, "B");
			return true;
		} else if (v.equals(btn_l_key_c)) {
			insertText(et_search, "C");
			return true;
		} else if (v.equals(btn_l_key_d)) {
			insertText(et_search, "D");
			return true;
		} else if (v.equals(btn_l_key_e)) {
			insertText(et_search, "E");
			return true;
		} else if (v.equals(btn_l_key_f)) {
			insertText(et_search, "F");
			return true;
		} else if (v.equals(btn_l_key_g)) {
			insertText(et_search, "G");
			return true;
		} else if (v.equals(btn_l_key_h)) {
			insertText(et_search, "H");
			return true;
		} else if (v.equals(btn_l_key_i)) {
			insertText(et_search, "I");
			return true;
		} else if (v.equals(btn_l_key_j)) {
			insertText(et_search, "J");
			return true;
		} else if (v.equals(btn_l_key_k)) {
			insertText(et_search, "K");
			return true;
		} else if (v.equals(btn_l_key_l)) {
			insertText(et_search, "L");
			return true;
		} else if (v.equals(btn_l_key_m)) {
			insertText(et_search, "M");
			return true;
		} else if (v.equals(btn_l_key_n)) {
			insertText(et_search, "N");
			return true;
		} else if (v.equals(btn_l_key_o)) {
			insertText(et_search, "O");
			return true;
		} else if (v.equals(btn_l_key_p)) {
			insertText(et_search, "P");
			return true;
		} else if (v.equals(btn_l_key_q)) {
			insertText(et_search, "Q");
			return true;
		} else if (v.equals(btn_l_key_r)) {
			insertText(et_search, "R");
			return true;
		} else if (v.equals(btn_l_key_s)) {
			insertText(et_search, "S");
			return true;
		} else if (v.equals(btn_l_key_t)) {
			insertText(et_search, "T");
			return true;
		} else if (v.equals(btn_l_key_u)) {
			insertText(et_search, "U");
			return true;
		} else if (v.equals(btn_l_key_v)) {
			insertText(et_search, "V");
			return true;
		} else if (v.equals(btn_l_key_w)) {
			insertText(et_search, "W");
			return true;
		} else if (v.equals(btn_l_key_x)) {
			insertText(et_search, "X");
			return true;
		} else if (v.equals(btn_l_key_y)) {
			insertText(et_search, "Y");
			return true;
		} else if (v.equals(btn_l_key_z)) {
			insertText(et_search, "Z");
			return true;
		}
		return false;
	}

	/**
	 * Handles the keys that insert nothing. The 123 and abc keys swap which layout is visible, the
	 * two delete keys share deleteText, the two hide keys set the whole panel to GONE, and the two
	 * OK keys run done.
	 */
	private boolean dealBtnParticular(View v) {
		if (v.equals(btn_l_key_123)) {
			linearLayout_letter_keyboard.setVisibility(View.GONE);
			linearLayout_number_keyboard.setVisibility(View.VISIBLE);
			return true;
		} else if (v.equals(btn_n_key_abc)) {
			linearLayout_number_keyboard.setVisibility(View.GONE);
			linearLayout_letter_keyboard.setVisibility(View.VISIBLE);
			return true;
		} else if (v.equals(btn_l_key_delete)) {
			deleteText(et_search);
			return true;
		} else if (v.equals(btn_n_key_delete)) {
			deleteText(et_search);
			return true;
		} else if (v.equals(btn_l_key_hide)) {
			// The panel stays hidden until the field is touched or its focus changes, which calls
			// initUI.
			searchStock_popupwindwow.setVisibility(View.GONE);
			return true;
		} else if (v.equals(btn_n_key_hide)) {
			searchStock_popupwindwow.setVisibility(View.GONE);
			return true;
		} else if (v.equals(btn_l_key_ok)) {
			clickImeActionDone();
			return true;
		} else if (v.equals(btn_n_key_ok)) {
			clickImeActionDone();
			return true;
		}
		return false;
	}

	/**
	 * Watches the field and reruns the lookup after each change; only afterTextChanged does any
	 * work.
	 */
	private class StockCodeListener implements TextWatcher {

		public void afterTextChanged(Editable arg0) {
			String py = arg0.toString();
			// When the text becomes empty nothing is updated, so datas and the list keep the rows
			// of the previous query.
			if (py.length() > 0) {
				try {
					// If the search throws, datas is left empty, so no rows of the previous
					// query stay in the list.
					datas = dbutil.search(py);
				} catch (Exception e) {
					datas = new String[0][0];
				}

				// This exact text, in any letter case, closes the dialog and switches to the
				// SUPER_ANDIM mode. The lookup above has already run, and its rows still go to the
				// adapter below.
				if (py.equalsIgnoreCase("kds888")) {
					dialog.dismiss();
					KActivityMgr.instance().goTo(subView,
							KActivityMgr.SUPER_ANDIM, ViewParams.bundle, -1,
							false);
				} else if ((py.length() == 5 || py.length() == 6)
						&& NumberUtils.isNumber(py)
						&& (datas == null || datas.length == 0)) {

					// When a 5 or 6 character text that NumberUtils.isNumber accepts finds no
					// rows, the text itself becomes the only row, with an empty name and type and
					// market "-1". For example, "123456" gives {"123456", "", "", "-1", "-1"}, and
					// its empty name later makes the adapter hide both list icons.
					datas = new String[][] { { py, "", "", "-1", "-1" } };
					// The stock cache list is cleared and refilled with just this row, passed as
					// name, code, market, type; the loop runs once since the array has one row.
					StockCacheInfo.clearCacheList();
					for (int i = 0, len = datas.length; i < len; i++) {
						StockCacheInfo.saveToCacheList(datas[i][1], datas[i][0],
								datas[i][4], datas[i][3]);
					}
				}

				// The adapter keeps its own reference, so it must be given each new array before
				// notifyDataSetChanged redraws the list.
				adapter.setDatas(datas);
				adapter.notifyDataSetChanged();
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	/**
	 * 跳到股票分时
	 * 
	 * @param position
	 */
	protected void clickStockItem(int position) {
		// position comes from the list and indexes the same array the adapter shows, because
		// afterTextChanged updates both together.
		String[] data_s = datas[position];
		ViewParams.bundle.putString("HQ_STOCKNAME", data_s[1]);
		ViewParams.bundle.putString("HQ_STOCKCODE", data_s[0]);
		ViewParams.bundle.putShort("HQ_MARKETID",
				(short) NumberUtils.toInt(data_s[4]));
		ViewParams
		.bundle
		.putShort("HQ_STOCKTYPE",
				(short) NumberUtils.toInt(data_s[3]));
		
		ViewParams.bundle.putInt("HQ_FROM", 0);
		// Also stores the row's index, which done does not.
		ViewParams.bundle.putInt("HQ_POSITION", position);

		// When leaving another mode, popFenshiStackWindows runs before goTo. The bundle is filled
		// first because goTo receives it.
		if (subView.getModeID() != KActivityMgr.HQ_FENSHI) {
			ActivityStackMgr.popFenshiStackWindows();
			KActivityMgr.instance().goTo(subView,
					KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
		}

		// Hides the keyboard using the field's window token before dismiss closes the dialog.
		imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);

		dialog.dismiss();
	}

	public void show() {
		dialog.show();
	}

	/**
	 * The listener is set on the dialog itself, so it fires for every dismiss path here: cancel,
	 * done, a row click and the special text.
	 */
	public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
		dialog.setOnDismissListener(onDismissListener);
	}

	/**
	 * Binds result rows to search_list_item views. Its array is set through setDatas, while clicks
	 * read the outer datas field.
	 */
	private class KeyboardElfAdapter extends BaseAdapter {

		private String[][] datas;

		public KeyboardElfAdapter(String[][] datas) {
			this.datas = datas;
		}

		void setDatas(String[][] datas) {
			this.datas = datas;
		}

		/**
		 * The row count is the array length, so an empty array gives an empty list.
		 */
		public int getCount() {
			return datas.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Rows are recycled through a ViewHolder stored as the view's tag, so the child views are
		 * found only once per inflated row.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = (LinearLayout) inflater.inflate(R.layout.search_list_item,
						parent, false);
				holder.tv_stockcode = (TextView) convertView
						.findViewById(R.id.tv_stockcode);
				holder.tv_stockname = (TextView) convertView
						.findViewById(R.id.tv_stockname);
				holder.tv_flag = (TextView) convertView
						.findViewById(R.id.tv_flag);
				holder.iv_add_flag = (ImageView) convertView
						.findViewById(R.id.iv_add_flag);
				// There is one add listener per inflated row; it is reused after recycling and
				// pointed below at whichever row the view currently shows.
				holder.onClickListener = new AddOnClickListener();

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.tv_stockcode.setText(datas[position][0]);
			holder.tv_stockname.setText(datas[position][1]);

			// Icons appear only for rows with a name and a market below 10 or above 32. Market "1"
			// or "33" shows one icon, while market "20" shows none. The name test comes first, so
			// the made-up rows with an empty name and market "-1" never reach parseInt.
			if (!StringUtils.isEmpty(datas[position][1])
					&& (Integer.parseInt(datas[position][4]) < 10 || Integer
							.parseInt(datas[position][4]) > 32)) {
				boolean flag;
				// Market "33" is checked against GGTUserStockMgr and every other market against
				// UserStockMgr. A listed stock shows tv_flag, and an unlisted one shows the add
				// icon.
				if (datas[position][4].equals("33")) {
					flag = ggtUserStockMgr.isExistCode(datas[position][0], datas[position][4]);
				} else {
					flag = userStockMgr.isExistCode(datas[position][0],
							datas[position][4]);
				}
				if (flag) {
					holder.tv_flag.setVisibility(View.VISIBLE);
					holder.iv_add_flag.setVisibility(View.GONE);
				} else {
					holder.tv_flag.setVisibility(View.GONE);
					holder.iv_add_flag.setVisibility(View.VISIBLE);
				}
			} else {
				holder.tv_flag.setVisibility(View.GONE);
				holder.iv_add_flag.setVisibility(View.GONE);
			}

			// Rebinding on every getView keeps a recycled row's add icon tied to the stock the row
			// now shows.
			holder.onClickListener.setStockCode(datas[position][0],
					datas[position][1], datas[position][4]);
			holder.iv_add_flag.setOnClickListener(holder.onClickListener);

			return convertView;
		}

		/**
		 * Chooses the manager by the same market "33" rule as getView. When addCode returns false,
		 * a message is shown and nothing else changes.
		 */
		protected void addUserStock(String stockCode, String stockName,
				String marketId) {
			System.out.println("----- SearchDialogNew addUserStock------ stockCode:" 
					  + stockCode + " stockName:"+stockName+" marketId:"+marketId);
			if (marketId.equals("33")) {
				if (!ggtUserStockMgr.addCode(stockCode, stockName, marketId,
						"")) {
					SysInfo.showMessage(activity, "您的沪港通自选股添加已超过146支， 请删除部分自选股后再添加");
				}
			} else {
				if (!UserStockMgr.getInstance().addCode(stockCode, stockName, marketId,
						"")) {
					SysInfo.showMessage(activity, "您的自选股添加已超过146支， 请删除部分自选股后再添加");
				}
			}
		}

		/**
		 * Holds one row's views and its add listener, kept as the row view's tag.
		 */
		private class ViewHolder {
			TextView tv_stockcode;
			TextView tv_stockname;
			TextView tv_flag;
			ImageView iv_add_flag;
			AddOnClickListener onClickListener;
		}

		private class AddOnClickListener implements View.OnClickListener {

			private String stockCode;
			private String stockName;
			private String marketId;

			public void setStockCode(String stockCode, String stockName,
					String marketId) {
				this.stockCode = stockCode;
				this.stockName = stockName;
				this.marketId = marketId;
			}

			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				addUserStock(stockCode, stockName, marketId);
				// Redraws the list so getView asks the manager again; once the stock is listed,
				// the add icon is replaced by tv_flag.
				KeyboardElfAdapter.this.notifyDataSetChanged();
				NBSEventTraceEngine.onClickEventExit();
			}
		}
	}

}
