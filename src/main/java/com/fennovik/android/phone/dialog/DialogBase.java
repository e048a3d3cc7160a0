/*
 * Shows a stock search dialog whose text field is filled from an in-dialog key pad rather than the
 * system soft keyboard; each edit searches a local database and lists the matching stock rows.
 * Construction calls init, which builds the dialog, wires the list, text watcher and cancel
 * button, and calls initUI to attach one shared click listener to every key. Key clicks go through
 * dealBtnNum, dealBtnAsc and dealBtnParticular in that order. Text edits reach StockCodeListener,
 * which replaces datas and passes the same array to KeyboardElfAdapter. Choosing a row, or the
 * done/ok action when rows exist, copies that row into ViewParams.bundle, navigates to HQ_FENSHI
 * and dismisses.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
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
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.commons.lang.NumberUtils;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class DialogBase{
	
	/**
	 * Market filter passed to dbutil.search on every non-empty edit; it is 0 until setMarketId is
	 * called.
	 */
	private int marketId;//行情类型
	protected  InputMethodManager imm;
	protected  LayoutInflater inflater;
	protected  Activity activity;
	protected  Dialog dialog;
	protected  EditText et_search;
	/**
	 * Read from resources by the field initializer, before either constructor body runs.
	 */
	private long showTime=Res.getInteger(R.integer.popupwindow_animtime)+10;
	protected  ListView lv_search;//搜索出来的自选股
	protected  KeyboardElfDBUtil dbutil;//键盘精灵数据库的封装
	protected  KeyboardElfAdapter adapter;//搜索出来的自选股的适配器
	protected UserStockMgr userStockMgr;//自选股管理类
	protected GGTUserStockMgr ggtUserStockMgr;
	/**
	 * Current result rows, read as: index 0 code, 1 name, 3 stock type, 4 market id, as
	 * clickStockItem and the adapter use them. Starts empty, so the list shows no rows and
	 * clickImeActionDone takes its empty branch until the first search.
	 */
	protected String[][] datas = new String[0][0];
	private LinearLayout searchStock_popupwindwow;// 键盘精灵窗口
	/**
	 * initUI sets this to the same ll_jianpan view as searchStock_popupwindwow.
	 */
	private LinearLayout linearLayout_keyboardLayout;// 键盘精灵窗口
	private LinearLayout linearLayout_letter_keyboard;// 键盘精灵里面的字母键盘
	private LinearLayout linearLayout_number_keyboard;// 键盘精灵里面的数字键盘

	private Button btn_n_key_2_0;// 键盘精灵 数字式 00

	private Button btn_n_key_1;// 键盘精灵 数字式 1

	private Button btn_n_key_2;// 键盘精灵 数字式 2

	private Button btn_n_key_3;// 键盘精灵 数字式 3

	private Button btn_n_key_3_0;// 键盘精灵 数字式 000

	private Button btn_n_key_4;// 键盘精灵 数字式 4

	private Button btn_n_key_5;// 键盘精灵 数字式 5

	private Button btn_n_key_6;// 键盘精灵 数字式 6

	private Button btn_n_key_200;// 键盘精灵 数字式 200

	private Button btn_n_key_7;// 键盘精灵 数字式 7

	private Button btn_n_key_8;// 键盘精灵 数字式 8

	private Button btn_n_key_9;// 键盘精灵 数字式 9

	private Button btn_n_key_300;// 键盘精灵 数字式 300

	private Button btn_n_key_0;// 键盘精灵 数字式 0

	private Button btn_n_key_delete;// 键盘精灵 数字式 删除

	private Button btn_n_key_600;// 键盘精灵 数字式 600

	private Button btn_n_key_hide;// 键盘精灵 数字式 收起

	private Button btn_n_key_abc;// 键盘精灵 数字式 字母

	private Button btn_n_key_ok;// 键盘精灵 数字式

	private Button btn_l_key_a;// 键盘精灵 字母式 a

	private Button btn_l_key_b;// 键盘精灵 字母式 b

	private Button btn_l_key_c;// 键盘精灵 字母式 c

	private Button btn_l_key_d;// 键盘精灵 字母式 d

	private Button btn_l_key_e;// 键盘精灵 字母式 e

	private Button btn_l_key_f;// 键盘精灵 字母式 f

	private Button btn_l_key_g;// 键盘精灵 字母式 g

	private Button btn_l_key_h;// 键盘精灵 字母式 h

	private Button btn_l_key_i;// 键盘精灵 字母式 i

	private Button btn_l_key_j;// 键盘精灵 字母式 j

	private Button btn_l_key_k;// 键盘精灵 字母式 k

	private Button btn_l_key_l;// 键盘精灵 字母式 l

	private Button btn_l_key_m;// 键盘精灵 字母式 m

	private Button btn_l_key_n;// 键盘精灵 字母式 n

	private Button btn_l_key_o;// 键盘精灵 字母式 o

	private Button btn_l_key_p;// 键盘精灵 字母式 p

	private Button btn_l_key_q;// 键盘精灵 字母式 q

	private Button btn_l_key_r;// 键盘精灵 字母式 r

	private Button btn_l_key_s;// 键盘精灵 字母式 s

	private Button btn_l_key_t;// 键盘精灵 字母式 t

	private Button btn_l_key_u;// 键盘精灵 字母式 u

	private Button btn_l_key_v;// 键盘精灵 字母式 v

	private Button btn_l_key_w;// 键盘精灵 字母式 w

	private Button btn_l_key_x;// 键盘精灵 字母式 x

	private Button btn_l_key_y;// 键盘精灵 字母式 y

	private Button btn_l_key_z;// 键盘精灵 字母式 z

	private Button btn_l_key_hide;// 键盘精灵 字母式 收起

	private Button btn_l_key_123;// 键盘精灵 字母式 数字

	private Button btn_l_key_ok;// 键盘精灵 字母式 ok

	private Button btn_l_key_delete;// 键盘精灵 字母式 删除
	
	/**
	 * Supplies the mode id that decides how navigation is done, and is passed to every goTo call.
	 */
	protected ISubTabView subView;
	
	/**
	 * The activity comes from subView.getCurrentAct(). init runs last because it needs activity,
	 * inflater and imm to be set already.
	 */
	public DialogBase(ISubTabView subView){
		super();
		this.subView=subView;
		activity=subView.getCurrentAct();
		dbutil = new KeyboardElfDBUtil(activity);
		inflater = activity.getLayoutInflater();
	    imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}
	
	/**
	 * Same as the other constructor, but with an activity given by the caller instead of one taken
	 * from subView.
	 */
	public DialogBase(ISubTabView subView,Activity activity){
		super();
		this.subView=subView;
		this.activity=activity;
		dbutil = new KeyboardElfDBUtil(activity);
		inflater = activity.getLayoutInflater();
	    imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}
	
	/**
	 * 初始化dialog的内部view*
	 */
	protected void init() {
		// The dialog must exist before initUI, which looks up every key view inside it.
		dialog = new Dialog(activity, R.style.SearchDialogTheme);
		dialog.setContentView(R.layout.search);
		initUI();
		// The adapter constructor also fetches the userStockMgr and ggtUserStockMgr singletons, so
		// both fields stay null until this line runs. At construction datas is still the empty
		// array.
		adapter = new KeyboardElfAdapter(datas);
		lv_search = (ListView) dialog.findViewById(R.id.lv_search);
		lv_search.setAdapter(adapter);
		// The position is used to index datas. It lines up with the list only because every place
		// that replaces datas also hands the new array to adapter.setDatas.
		lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				clickStockItem(position);
				NBSEventTraceEngine.onItemClickExit(view, position);
			}
		});
		et_search = (EditText) dialog.findViewById(R.id.et_search);
		et_search.addTextChangedListener(new StockCodeListener());
		
		// Hides the system keyboard for whichever activity view holds focus. The try covers the
		// case where no view has focus and getCurrentFocus returns null; the error is printed and
		// init carries on.
		if (imm != null && imm.isActive()){
			try {
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
		// TYPE_NULL keeps the field from bringing up the system keyboard, so text arrives only
		// through insertText from the key pad.
		et_search.setInputType(InputType.TYPE_NULL);
		// Focus changes in either direction, and touches, both rerun initUI. That makes the key
		// pad visible again after a hide key has set it to GONE.
		et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				initUI();
			}
		});
		et_search.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the field still handle the touch itself, for example to
				// place the cursor.
				initUI();
				return false;
			}
		});
		
		// The action id is also compared with btn_n_key_ok's view id. That button is already set,
		// because initUI ran earlier in init. Returning false leaves the default editor handling
		// in place.
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            /*判断是否是“完成”键*/
	            if(actionId == EditorInfo.IME_ACTION_DONE || actionId == btn_n_key_ok.getId()){
	            	clickImeActionDone();
	            }
	            return false;
	        }
	    });
		
		// Cancel hides any keyboard, then dismisses. As on every dismiss path in this class,
		// onDialogDismiss runs right after dialog.dismiss, so a listener from setOnDismissListener
		// and the hook both fire.
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
				dialog.dismiss();
				onDialogDismiss();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}
	/**
	 * dialog消失的时候调用
	 */
	protected void onDialogDismiss(){};
	/**
	 * 点击imm软键盘确定键时调用,或者点键盘精灵的ok键   */
	protected void clickImeActionDone(){
		if (datas.length != 0) {
			String data_s[] = datas[0];
			ViewParams.bundle.putString("HQ_STOCKNAME", data_s[1]);
			ViewParams.bundle.putString("HQ_STOCKCODE", data_s[0]);
			ViewParams.bundle.putShort("HQ_MARKETID", (short)NumberUtils.toInt(data_s[4]));
			ViewParams.bundle.putShort("HQ_STOCKTYPE", (short)NumberUtils.toInt(data_s[3]));
			ViewParams.bundle.putInt("HQ_FROM", 0);
			KActivityMgr.instance().goTo(subView, 
					KActivityMgr.HQ_FENSHI,
					ViewParams.bundle, -1,
					subView.getModeID()!=KActivityMgr.HQ_FENSHI?false:true);
			imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
		}else { //如果结合为空，则隐藏键盘
			imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
		}
		// Both branches reach this point, so done with no results still closes the dialog without
		// navigating.
		dialog.dismiss();
		onDialogDismiss();
	}
	
	/**设置行情种类**/
	public void setMarketId(int marketId) {
		this.marketId = marketId;
	}

	/**
	 * 将键盘精灵的出面初始化
	 */
	private void initUI() {
		// Runs from init and again on every focus change or touch of the field. Each run looks up
		// the same views and sets the same listener again, so repeat calls only reset the pad to
		// visible. It does not change whether the letter pad or the number pad is showing.
		searchStock_popupwindwow = (LinearLayout) dialog.findViewById(R.id.ll_jianpan);
		searchStock_popupwindwow.setVisibility(View.VISIBLE);
		linearLayout_keyboardLayout = (LinearLayout) dialog.findViewById(R.id.ll_jianpan);

		linearLayout_number_keyboard = (LinearLayout) searchStock_popupwindwow.findViewById(R.id.linearLayout_number_keyboard);

		btn_n_key_2_0 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_2_0);
		btn_n_key_1 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_1);
		btn_n_key_2 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_2);
		btn_n_key_3 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_3);
		btn_n_key_2_0.setOnClickListener(mClickListener);
		btn_n_key_1.setOnClickListener(mClickListener);
		btn_n_key_2.setOnClickListener(mClickListener);
		btn_n_key_3.setOnClickListener(mClickListener);

		btn_n_key_3_0 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_3_0);
		btn_n_key_4 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_4);
		btn_n_key_5 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_5);
		btn_n_key_6 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_6);
		btn_n_key_3_0.setOnClickListener(mClickListener);
		btn_n_key_4.setOnClickListener(mClickListener);
		btn_n_key_5.setOnClickListener(mClickListener);
		btn_n_key_6.setOnClickListener(mClickListener);

		btn_n_key_200 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_200);
		btn_n_key_7 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_7);
		btn_n_key_8 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_8);
		btn_n_key_9 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_9);
		btn_n_key_200.setOnClickListener(mClickListener);
		btn_n_key_7.setOnClickListener(mClickListener);
		btn_n_key_8.setOnClickListener(mClickListener);
		btn_n_key_9.setOnClickListener(mClickListener);

		btn_n_key_300 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_300);
		btn_n_key_0 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_0);
		btn_n_key_delete = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_delete);
		btn_n_key_300.setOnClickListener(mClickListener);
		btn_n_key_0.setOnClickListener(mClickListener);
		btn_n_key_delete.setOnClickListener(mClickListener);

		btn_n_key_600 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_600);
		btn_n_key_hide = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_hide);
		btn_n_key_abc = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_abc);
		btn_n_key_ok = (Button) searchStock_popupwindwow.findViewById(R.id.btn_n_key_ok);
		btn_n_key_600.setOnClickListener(mClickListener);
		btn_n_key_hide.setOnClickListener(mClickListener);
		btn_n_key_abc.setOnClickListener(mClickListener);
		btn_n_key_ok.setOnClickListener(mClickListener);

		linearLayout_letter_keyboard = (LinearLayout) searchStock_popupwindwow.findViewById(R.id.linearLayout_letter_keyboard);

		btn_l_key_a = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_a);
		btn_l_key_b = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_b);
		btn_l_key_c = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_c);
		btn_l_key_d = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_d);
		btn_l_key_e = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_e);
		btn_l_key_a.setOnClickListener(mClickListener);
		btn_l_key_b.setOnClickListener(mClickListener);
		btn_l_key_c.setOnClickListener(mClickListener);
		btn_l_key_d.setOnClickListener(mClickListener);
		btn_l_key_e.setOnClickListener(mClickListener);

		btn_l_key_f = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_f);
		btn_l_key_g = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_g);
		btn_l_key_h = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_h);
		btn_l_key_i = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_i);
		btn_l_key_j = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_j);
		btn_l_key_f.setOnClickListener(mClickListener);
		btn_l_key_g.setOnClickListener(mClickListener);
		btn_l_key_h.setOnClickListener(mClickListener);
		btn_l_key_i.setOnClickListener(mClickListener);
		btn_l_key_j.setOnClickListener(mClickListener);

		btn_l_key_k = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_k);
		btn_l_key_l = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_l);
		btn_l_key_m = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_m);
		btn_l_key_n = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_n);
		btn_l_key_o = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_o);
		btn_l_key_k.setOnClickListener(mClickListener);
		btn_l_key_l.setOnClickListener(mClickListener);
		btn_l_key_m.setOnClickListener(mClickListener);
		btn_l_key_n.setOnClickListener(mClickListener);
		btn_l_key_o.setOnClickListener(mClickListener);

		btn_l_key_p = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_p);
		btn_l_key_q = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_q);
		btn_l_key_r = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_r);
		btn_l_key_s = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_s);
		btn_l_key_t = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_t);
		btn_l_key_p.setOnClickListener(mClickListener);
		btn_l_key_q.setOnClickListener(mClickListener);
		btn_l_key_r.setOnClickListener(mClickListener);
		btn_l_key_s.setOnClickListener(mClickListener);
		btn_l_key_t.setOnClickListener(mClickListener);

		btn_l_key_u = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_u);
		btn_l_key_v = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_v);
		btn_l_key_w = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_w);
		btn_l_key_x = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_x);
		btn_l_key_delete = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_delete);
		btn_l_key_u.setOnClickListener(mClickListener);
		btn_l_key_v.setOnClickListener(mClickListener);
		btn_l_key_w.setOnClickListener(mClickListener);
		btn_l_key_x.setOnClickListener(mClickListener);
		btn_l_key_delete.setOnClickListener(mClickListener);

		btn_l_key_y = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_y);
		btn_l_key_z = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_z);
		btn_l_key_hide = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_hide);
		btn_l_key_123 = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_123);
		btn_l_key_ok = (Button) searchStock_popupwindwow.findViewById(R.id.btn_l_key_ok);
		btn_l_key_y.setOnClickListener(mClickListener);
		btn_l_key_z.setOnClickListener(mClickListener);
		btn_l_key_hide.setOnClickListener(mClickListener);
		btn_l_key_123.setOnClickListener(mClickListener);
		btn_l_key_ok.setOnClickListener(mClickListener);
	}

	/**
	 * Toggles the system keyboard when run.
	 */
	private Runnable run = new Runnable() {
		@Override
		public void run() {
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	};

	private PopupWindow mPopupWindow = null;

	/**
	 * Tries a key as a number key, then as a letter key, then as a special key, and stops at the
	 * first that matches. Any exception raised while handling a key is printed and dropped, so it
	 * does not leave the listener.
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			try {
				if (!dealBtnNum(v)){
					if (!dealBtnAsc(v)){
						dealBtnParticular(v);
					}
				}
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};

	/**
	 * Returns true after inserting a number key's text at the cursor, and false for any other
	 * view. Multi-digit keys insert their whole string in one edit. Pressing 600 then 5 in an
	 * empty field gives "6005" with two searches, for "600" and "6005". Views are compared by
	 * equals, which for these buttons matches only the same instance.
	 */
	private boolean dealBtnNum(View v) {
		if (v.equals(btn_n_key_2_0)) {
			insertText(et_search, "00");
		} else if (v.equals(btn_n_key_1)) {
			insertText(et_search, "1");
		} else if (v.equals(btn_n_key_2)) {
			insertText(et_search, "2");
		} else if (v.equals(btn_n_key_3)) {
			insertText(et_search, "3");
		} else if (v.equals(btn_n_key_3_0)) {
			insertText(et_search, "000");
		} else if (v.equals(btn_n_key_4)) {
			insertText(et_search, "4");
		} else if (v.equals(btn_n_key_5)) {
			insertText(et_search, "5");
		} else if (v.equals(btn_n_key_6)) {
			insertText(et_search, "6");
		} else if (v.equals(btn_n_key_200)) {
			insertText(et_search, "200");
		} else if (v.equals(btn_n_key_7)) {
			insertText(et_search, "7");
		} else if (v.equals(btn_n_key_8)) {
			insertText(et_search, "8");
		} else if (v.equals(btn_n_key_9)) {
			insertText(et_search, "9");
		} else if (v.equals(btn_n_key_300)) {
			insertText(et_search, "300");
		} else if (v.equals(btn_n_key_0)) {
			insertText(et_search, "0");
		} else if (v.equals(btn_n_key_600)) {
			insertText(et_search, "600");
		} else {
			return false;
		}
		return true;
	}

	/**
	 * 获得当前光标
	 */
	private int getEditTextCursorIndex(EditText mEditText) {
		return mEditText.getSelectionStart();
	}

	/**
	 * 将文字插入指定的EditTeitView中当前光标所在位置
	 */
	private void insertText(EditText mEditText, String mText) {
		mEditText.getText().insert(getEditTextCursorIndex(mEditText), mText);
	}

	/**
	 * 删除光标前一个点的文字
	 */
	private void deleteText(EditText mEditText) {
		if (!StringUtils.isEmpty(mEditText.getText().toString())) {
			mEditText.getText().delete(getEditTextCursorIndex(mEditText) - 1,
					getEditTextCursorIndex(mEditText));
		}
	}

	/**
	 * Same contract as dealBtnNum for the letter pad. Letters are always inserted in upper case.
	 */
	private boolean dealBtnAsc(View v) {
		if (v.equals(btn_l_key_a)) {
			insertText(et_search, "A");
		} else if (v.equals(btn_l_key_b)) {
			insertText(et_search, "B");
		} else if (v.equals(btn_l_key_c)) {
			insertText(et_search, "C");
		} else if (v.equals(btn_l_key_d)) {
			insertText(et_search, "D");
		} else if (v.equals(btn_l_key_e)) {
			insertText(et_search, "E");
		} else if (v.equals(btn_l_key_f)) {
			insertText(et_search, "F");
		} else if (v.equals(btn_l_key_g)) {
			insertText(et_search, "G");
		} else if (v.equals(btn_l_key_h)) {
			insertText(et_search, "H");
		} else if (v.equals(btn_l_key_i)) {
			insertText(et_search, "I");
		} else if (v.equals(btn_l_key_j)) {
			insertText(et_search, "J");
		} else if (v.equals(btn_l_key_k)) {
			insertText(et_search, "K");
		} else if (v.equals(btn_l_key_l)) {
			insertText(et_search, "L");
		} else if (v.equals(btn_l_key_m)) {
			insertText(et_search, "M");
		} else if (v.equals(btn_l_key_n)) {
			insertText(et_search, "N");
		} else if (v.equals(btn_l_key_o)) {
			insertText(et_search, "O");
		} else if (v.equals(btn_l_key_p)) {
			insertText(et_search, "P");
		} else if (v.equals(btn_l_key_q)) {
			insertText(et_search, "Q");
		} else if (v.equals(btn_l_key_r)) {
			insertText(et_search, "R");
		} else if (v.equals(btn_l_key_s)) {
			insertText(et_search, "S");
		} else if (v.equals(btn_l_key_t)) {
			insertText(et_search, "T");
		} else if (v.equals(btn_l_key_u)) {
			insertText(et_search, "U");
		} else if (v.equals(btn_l_key_v)) {
			insertText(et_search, "V");
		} else if (v.equals(btn_l_key_w)) {
			insertText(et_search, "W");
		} else if (v.equals(btn_l_key_x)) {
			insertText(et_search, "X");
		} else if (v.equals(btn_l_key_y)) {
			insertText(et_search, "Y");
		} else if (v.equals(btn_l_key_z)) {
			insertText(et_search, "Z");
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * 处理键盘精灵上特殊键
	 */
	protected boolean dealBtnParticular(View v) {
		boolean iseven=false;
		if (v.equals(btn_l_key_123)) {
			linearLayout_letter_keyboard.setVisibility(View.GONE);
			linearLayout_number_keyboard.setVisibility(View.VISIBLE);
		} else if (v.equals(btn_n_key_abc)) {// 字母
			linearLayout_number_keyboard.setVisibility(View.GONE);
			linearLayout_letter_keyboard.setVisibility(View.VISIBLE);
		} else if (v.equals(btn_l_key_delete)) {
			deleteText(et_search);
		} else if (v.equals(btn_n_key_delete)) {
			deleteText(et_search);
		} else if (v.equals(btn_l_key_hide)) {
			searchStock_popupwindwow.setVisibility(View.GONE);
		} else if (v.equals(btn_n_key_hide)) {
			searchStock_popupwindwow.setVisibility(View.GONE);
		} else if (v.equals(btn_l_key_ok)) {
			clickImeActionDone();
		} else if (v.equals(btn_n_key_ok)) {
			clickImeActionDone();
		} else {
			return iseven;
		}
		return true;
	}

	/**
	 * 点击了股票列表的item后
	 * 
	 * @param position
	 *            点击的第几个item
	 */
	protected void clickStockItem(int position) {
		String data_s[] = datas[position];
		ViewParams.bundle.putString("HQ_STOCKNAME", data_s[1]);
		ViewParams.bundle.putString("HQ_STOCKCODE", data_s[0]);
		ViewParams.bundle.putShort("HQ_MARKETID", (short)NumberUtils.toInt(data_s[4]));
		ViewParams.bundle.putShort("HQ_STOCKTYPE", (short)NumberUtils.toInt(data_s[3]));
		ViewParams.bundle.putInt("HQ_FROM",
				0);
		if (subView.getModeID()!=KActivityMgr.HQ_FENSHI)
			KActivityMgr.instance().goTo(subView, 
					KActivityMgr.HQ_FENSHI,
					ViewParams.bundle, -1,
					false);
		imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
		dialog.dismiss();
		onDialogDismiss();
	}

	/**
	 * 显示dialog
	 */
	public void show() {
		// Calling this again while the dialog is showing does nothing.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * 设置dialog消失时的事件
	 */
	public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
		dialog.setOnDismissListener(onDismissListener);
	}
	
	/**
	 * setText("") fires afterTextChanged with empty text, which does nothing. So the datas field
	 * and the adapter are emptied here directly.
	 */
	public void clearScreen() {
		et_search.setText("");
		datas = new String[0][0];
		adapter.setDatas(datas);
		// Invalidated, rather than changed, tells the list to drop its current row views.
		adapter.notifyDataSetInvalidated();
	}

	/**
	 * Only afterTextChanged does any work. For non-empty text it searches, applies the two special
	 * cases, and then hands the result to the adapter. Empty text changes nothing.
	 */
	private class StockCodeListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable editable) {
			String py = editable.toString();
			if (py.length() > 0) {
				try {
					// A failed search leaves datas empty, so no rows of the previous query stay
					// in the list. Empty text skips this block, so clearing the
					// field leaves the list as it was.
					datas = dbutil.search(py, marketId);
				} catch (Exception e) {
					datas = new String[0][0];
				}
				// When the text matches this literal, ignoring case, the dialog closes and
				// SUPER_ANDIM opens. The search result is still handed to the adapter below.
				if (py.equalsIgnoreCase("kds888") ){
					dialog.dismiss();
					onDialogDismiss();
					KActivityMgr.instance().goTo(subView, 
							KActivityMgr.SUPER_ANDIM,
							ViewParams.bundle, -1,
							false);
				}
				else if (((py.length() == 5) || (py.length() == 6))
						&& NumberUtils.isNumber(py)
						&& (datas == null || datas.length == 0)) {
					datas = new String[][] { { py, "", "", "-1", "-1" } };
				}
				adapter.setDatas(datas);
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}

	/**
	 * Holds its own reference to the rows, so every replacement of the outer datas must be
	 * followed by setDatas, or the list and clickStockItem will disagree. getItem and getItemId
	 * return fixed values because clicks use only the position.
	 */
	protected class KeyboardElfAdapter extends BaseAdapter {
		private String[][] datas;

		public KeyboardElfAdapter(String[][] datas) {
			userStockMgr = UserStockMgr.getInstance();
			ggtUserStockMgr = GGTUserStockMgr.getInstance();
			this.datas = datas;
		}

		void setDatas(String[][] datas) {
			this.datas = datas;
		}

		public int getCount() {
			return datas.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.search_list_item, parent, false);
				viewHolder.tv_stockcode = (TextView) ll.findViewById(R.id.tv_stockcode);
				viewHolder.tv_stockname = (TextView) ll.findViewById(R.id.tv_stockname);
				viewHolder.tv_flag = (TextView) ll.findViewById(R.id.tv_flag);
				viewHolder.iv_add_flag = (ImageView)ll.findViewById(R.id.iv_add_flag);
				viewHolder.onClickListener = new AddOnClickListener();
				convertView = ll;
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.tv_stockcode.setText(datas[position][0]);
			viewHolder.tv_stockname.setText(datas[position][1]);
			if (StringUtils.isEmpty(datas[position][1])) {//没有该股票
				viewHolder.tv_flag.setVisibility(View.GONE);
				viewHolder.iv_add_flag.setVisibility(View.GONE);
			} else {
				boolean myStockHas;
				// String.valueOf(33) is "33", the same value addUserStock checks, so the lookup
				// and the add use the same manager for a row.
				if (datas[position][4].equals(String.valueOf(33))) {
					myStockHas = ggtUserStockMgr.isExistCode(datas[position][0], datas[position][4]);
				} else {
					myStockHas = userStockMgr.isExistCode(datas[position][0], datas[position][4]);
				}
				if (myStockHas) {//自选股已存在显示我的自选股标志
					viewHolder.tv_flag.setVisibility(View.VISIBLE);
					viewHolder.iv_add_flag.setVisibility(View.GONE);	
				} else {//自选股中不存在显示加号
					viewHolder.tv_flag.setVisibility(View.GONE);
					viewHolder.iv_add_flag.setVisibility(View.VISIBLE);
				}
			}
			viewHolder.onClickListener.setStockCode(datas[position][0],datas[position][1],datas[position][4]);
			viewHolder.iv_add_flag.setOnClickListener(viewHolder.onClickListener);
			return convertView;
		}

		private class ViewHolder {
			TextView tv_stockcode;
			TextView tv_stockname;
			TextView tv_flag;
			ImageView iv_add_flag;
			AddOnClickListener onClickListener;
		}
		
		/**
		 * Keeps the code, name and market last set by getView for its row. A click adds that
		 * stock, then notifyDataSetChanged redraws the rows, so after a successful add the plus
		 * icon is replaced by the saved flag.
		 */
		private class AddOnClickListener implements View.OnClickListener{
			private String stockCode;
			private String stockName;
			private String marketId;
			public void setStockCode(String stockCode,String stockName,String marketId) {
				this.stockCode = stockCode;
				this.stockName=stockName;
				this.marketId=marketId;
			}
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				addUserStock(stockCode,stockName,marketId);
				notifyDataSetChanged();
				NBSEventTraceEngine.onClickEventExit();
			}
		}

		
		
		/**
		 * Market id "33" goes to ggtUserStockMgr and any other value to UserStockMgr. When addCode
		 * returns false, a message is shown to the user and nothing is added. The caller redraws
		 * the list in either case.
		 */
		protected void addUserStock(String stockCode,String stockName,String marketId) {
			if (marketId.equals("33")) {
				if (!ggtUserStockMgr.addCode(stockCode,stockName,marketId,"")) {
					SysInfo.showMessage(activity, "您的沪港通自选股添加已超过"
							+ "146支，"
							+ " 请删除部分自选股后再添加");
				}
			} else {
				if (!UserStockMgr.getInstance().addCode(stockCode,stockName,marketId,"")) {
					SysInfo.showMessage(activity,"您的自选股添加已超过" + "146支，"
							+ " 请删除部分自选股后再添加");
				}
			}
		}
	}
}
