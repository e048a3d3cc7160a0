/*
 * Builds and shows the app's AlertDialogs from static helpers: plain message dialogs, about and
 * notice views, confirm prompts, a market picker, a risk notice with a checkbox, and a begin/end
 * date picker. Each helper builds its dialog from the Activity or Context it is given, and none
 * returns the dialog to the caller. The confirm helpers and the date helper also append their
 * dialog to a single list kept in mCHMDialogs under KEY_SYSTEM_DIALOG_CACHE. The date helper parks
 * its target fields, date style and dialog in static fields, which its OK listener reads back at
 * click time, and it refuses to open while its previous dialog is still showing.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.UserAccount;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.activity.hq.HQShiChangActivity;
import com.fennovik.android.phone.viewcontrol.HQViewControl;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.commons.lang.StringUtils;
import com.fennovik.commons.log.Logger;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 对话框
 */
public class DialogMgr {
	/**
	 * Only key used with mCHMDialogs in this class, so every cached dialog lands in one shared
	 * list.
	 */
	public static final String KEY_SYSTEM_DIALOG_CACHE = "KEY_SYSTEM_DIALOG_CACHE";

	/**
	 * Within these methods entries are only appended through addAlertDialogToCache; nothing here
	 * removes or dismisses cached dialogs.
	 */
	public static ConcurrentHashMap<String, ArrayList<AlertDialog>> mCHMDialogs = new ConcurrentHashMap<String, ArrayList<AlertDialog>>();
	/**
	 * 系统退出对话框是否弹出，true弹出
	 */
	public static boolean isShowExitDialog = true;

	Spinner account_type;

	/** 通知对话框 */
	public static final void showNoticeDialog(Activity activity, String title) {
		// Reuses the about layout, keeping its message view visible so any links in that layout's
		// text can be tapped.
		View view = View.inflate(activity, R.layout.diolog_about, null);
		TextView textView = (TextView) view.findViewById(R.id.about_title_msg);
		// Without LinkMovementMethod, links in the TextView would render but not respond to taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		new AlertDialog.Builder(activity).setTitle(title).setView(view).setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.kds_sicon).show();
	}

	/** 图片对话框 */
	public static final void showPictureDialog(Activity activity, String title, String description, int icon) {
		View view = View.inflate(activity, R.layout.dialog_picture, null);
		ImageView iv_img = (ImageView) view.findViewById(R.id.dialog_image);
		iv_img.setImageResource(icon);
		TextView tv_description = (TextView) view.findViewById(R.id.dialog_content);
		tv_description.setText(description);

		new AlertDialog.Builder(activity).setTitle(title).setView(view).setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.kds_sicon).show();
	}

	/** 关于对话框 */
	public static final void showAboutDialog(Activity activity) {
		View view = View.inflate(activity, R.layout.diolog_about, null);
		TextView textView = (TextView) view.findViewById(R.id.about_title_msg);
		// This variant hides the message view, so only the rest of the about layout is shown.
		textView.setVisibility(View.GONE);
		new AlertDialog.Builder(activity).setTitle("关于").setView(view).setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.kds_sicon).show();
	}

	/** 关于对话框 */
	public static final void showAboutDialog(Activity activity, String title, String versionType) {
		View view = View.inflate(activity, R.layout.diolog_about, null);
		TextView textView = (TextView) view.findViewById(R.id.about_title_msg);

		// A non-empty about_txt_msg resource takes precedence; only when it is empty is the text
		// built from ServerConfig values.
		String txt = Res.getString(R.string.about_txt_msg);
		if (StringUtils.isEmpty(txt)) {
			String webSite = null;
			if (ServerConfig.webSite.indexOf("http") != -1) {
				webSite = ServerConfig.webSite;
			} else {
				webSite = String.format("http://%s", ServerConfig.webSite);
			}

			// Builds two HTML links: a tel: link on the hotline number and a web link on the site,
			// both with the raw value as link text.
			textView.setText(Html.fromHtml(String.format("客服电话：<a  href='tel:%s'>%s</a><br />公司网址：<a href='%s'>%s</a>", ServerConfig.hotLine, ServerConfig.hotLine, webSite, webSite)));
		} else {
			// The resource uses [br] markers for line breaks; each is turned into <br /> before
			// HTML parsing, so "a[br]b" shows as two lines.
			textView.setText(Html.fromHtml(Res.getString(R.string.about_txt_msg).replace("[br]", "<br />")));
		}

		textView.setMovementMethod(LinkMovementMethod.getInstance());
		new AlertDialog.Builder(activity).setTitle(title).setView(view).setPositiveButton(android.R.string.ok, null).setIcon(R.drawable.kds_gphone_original).show();
	}

	public static void showDialog(Context context, String title, String message, String okButton, String cancelButton, DialogInterface.OnClickListener okOnClickListener,
			DialogInterface.OnClickListener cancelOnClickListener) {

		// A button is added only when its label is non-empty; a null listener is replaced by one
		// that just dismisses. With both labels empty the dialog has no buttons at all.
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle(title);
		b.setMessage(message);
		if (StringUtils.isEmpty(okButton) == false) {
			if (null == okOnClickListener) {
				b.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				b.setPositiveButton(okButton, okOnClickListener);
			}
		}
		if (StringUtils.isEmpty(cancelButton) == false) {
			if (null == cancelOnClickListener) {
				b.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				b.setNegativeButton(cancelButton, cancelOnClickListener);
			}
		}
		
		// The dialog is created rather than shown through the builder, so the two flags below are
		// set before it appears.
		AlertDialog d = b.create();
		d.setCancelable(false);//返回键不能取消dialog
		d.setCanceledOnTouchOutside(false);//点击dialog以外的区域，使dialog不会消失
		d.show();
	}

	/**
	 * click will dismiss dialog
	 */
	public static final void showConfirmDialog(final Activity activity, String title, String buttonText, String msg) {
		mActivityDialog = activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Not cancelable, so the back key does not close it; only the single button does.
		builder.setTitle(title).setMessage(msg).setCancelable(false).setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});

		// Cached before showing, like every confirm dialog here.
		AlertDialog mAlertDialog = builder.create();
		addAlertDialogToCache(mAlertDialog);
		mAlertDialog.show();
	}

	/**
	 * 就多带了两个参数
	 */
	public static final void showConfirmDialog(final Activity activity, String title, String msg, String buttonOk, DialogInterface.OnClickListener buttonOkOnClickListener, String exit) {
		mActivityDialog = activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The negative button logs the click, resets isShowExitDialog and dismisses; the positive
		// listener comes from the caller.
		builder.setTitle(title) // 设置显示的标题
				.setMessage(msg).setCancelable(false).setPositiveButton(buttonOk, buttonOkOnClickListener).setNegativeButton(exit, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Logger.getLogger().e("showConfirmDialog", String.format("cancel:::dialog is null[%s]", (null == arg0)));
						isShowExitDialog = true;// 作为退出对话框是否弹出的标志
						// Guards the dismiss call against a null dialog argument, which the log
						// line above also reports.
						if (null != arg0) {
							arg0.dismiss();
						}
					}
				});

		AlertDialog mAlertDialog = builder.create();
		addAlertDialogToCache(mAlertDialog);
		mAlertDialog.show();
	}
	/**
	 * 只有确定按钮
	 */
	public static final void showConfirmDialogYes(final Activity activity, String title, String msg, String buttonOk, DialogInterface.OnClickListener buttonOkOnClickListener) {
		mActivityDialog = activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title) // 设置显示的标题
		 	.setMessage(msg).setCancelable(false).setPositiveButton(buttonOk, buttonOkOnClickListener);

		AlertDialog mAlertDialog = builder.create();
		addAlertDialogToCache(mAlertDialog);
		mAlertDialog.show();
	}
	/**
	 * yes,no
	 */
	public static final void showConfirmDialogYesNo(final Activity activity, String title, String msg, String buttonOk, DialogInterface.OnClickListener buttonOkOnClickListener, String exit, DialogInterface.OnClickListener mlistener) {
		mActivityDialog = activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Both listeners come from the caller and may be null; AlertDialog buttons dismiss the
		// dialog after a click in either case.
		builder.setTitle(title) // 设置显示的标题
		.setMessage(msg).setCancelable(false).setPositiveButton(buttonOk, buttonOkOnClickListener)
		.setNegativeButton(exit, mlistener);
				
		AlertDialog mAlertDialog = builder.create();
		addAlertDialogToCache(mAlertDialog);
		mAlertDialog.show();
	}
	private static Activity mActivityDialog;

	/**
	 * Begin field the OK listener writes into; set on each new date dialog.
	 */
	private static EditText mBeginDate;
	/**
	 * End field; null means the dialog shows only the begin picker.
	 */
	private static EditText mEndDate;
	/**
	 * Last date dialog created; used to block a second one while it is showing.
	 */
	private static AlertDialog dateAlertDialog;
	/**
	 * 1 gives dash-separated dates, 2 slash-separated, any other value eight digits with no
	 * separator.
	 */
	private static int dateStyle = 0;

	public static int getDateStyle() {
		return dateStyle;
	}

	public static void setDateStyle(int dateStyle) {
		DialogMgr.dateStyle = dateStyle;
	}

	public static EditText getmBeginDate() {
		return mBeginDate;
	}

	public static void setmBeginDate(EditText mBeginDate) {
		DialogMgr.mBeginDate = mBeginDate;
	}

	public static EditText getmEndDate() {
		return mEndDate;
	}

	public static void setmEndDate(EditText mEndDate) {
		DialogMgr.mEndDate = mEndDate;
	}

	public static AlertDialog getDateAlertDialog() {
		return dateAlertDialog;
	}

	public static void setDateAlertDialog(AlertDialog dateAlertDialog) {
		DialogMgr.dateAlertDialog = dateAlertDialog;
	}

	/**
	 * 日期选择Dialog
	 * 
	 * @param activity
	 * @param title
	 * @param mBegin
	 * @param mEnd
	 * @param dateStyle 1: yyyy-MM-dd, 2: yyyy/MM/dd, 其他: yyyyMMdd
	 */
	@SuppressWarnings("deprecation")
	public static final void showDateDialog(Activity activity, String title, EditText mBegin, EditText mEnd, int dateStyle) {
		// Does nothing while the previous date dialog is still showing, so repeated taps open at
		// most one.
		if (null == dateAlertDialog || !dateAlertDialog.isShowing()) {
			mActivityDialog = activity;
			setmBeginDate(mBegin);
			setmEndDate(mEnd);
			setDateStyle(dateStyle);

			View inputview = LayoutInflater.from(activity).inflate(R.layout.dialog_dateinput, null);
			LinearLayout linearlayout_end_date = (LinearLayout) inputview.findViewById(R.id.linearlayout_end_date);

			final DatePicker dpBegin = (DatePicker) inputview.findViewById(R.id.king_date_begin);
			final DatePicker dpEnd = (DatePicker) inputview.findViewById(R.id.king_date_end);

			// Today's values are only defaults; every branch below replaces all three from the
			// field text.
			Calendar rightNow = Calendar.getInstance();
			int year = rightNow.get(Calendar.YEAR);
			int month = rightNow.get(Calendar.MONTH) + 1;
			int day = rightNow.get(Calendar.DATE);

			// The begin field must already hold a date in the chosen style; non-numeric parts make
			// Integer.valueOf throw, and missing parts throw on the array index.
			String beginText = mBegin.getText().toString().trim();
			if (DialogMgr.getDateStyle() == 1) {
				year = Integer.valueOf(beginText.split("-")[0]);
				month = Integer.valueOf(beginText.split("-")[1]);
				day = Integer.valueOf(beginText.split("-")[2]);
			} else if (DialogMgr.getDateStyle() == 2) {
				year = Integer.valueOf(beginText.split("/")[0]);
				month = Integer.valueOf(beginText.split("/")[1]);
				day = Integer.valueOf(beginText.split("/")[2]);
			} else {
				// Compact style reads fixed positions, so the text must have at least eight
				// characters, as in YYYYMMDD.
				year = Integer.valueOf(beginText.substring(0, 4));
				month = Integer.valueOf(beginText.substring(4, 6));
				day = Integer.valueOf(beginText.substring(6, 8));
			}
			// Text holds months 1 to 12, while DatePicker uses the zero-based Calendar month, so
			// one is subtracted.
			month = month - 1;

			Logger.getLogger().e(":::::::::", String.format("year=%s, month=%s, day=%s", year, month, day));
			// A null listener means the picker reports no changes; its values are read only when
			// OK is pressed.
			dpBegin.init(year, month, day, null);

			// The end row is shown and initialised only when an end field is passed; otherwise it
			// is hidden and left alone.
			if (mEnd != null) {
				linearlayout_end_date.setVisibility(View.VISIBLE);
				String endText = mEnd.getText().toString().trim();
				if (DialogMgr.getDateStyle() == 1) {
					year = Integer.valueOf(endText.split("-")[0]);
					month = Integer.valueOf(endText.split("-")[1]);
					day = Integer.valueOf(endText.split("-")[2]);
				} else if (DialogMgr.getDateStyle() == 2) {
					year = Integer.valueOf(endText.split("/")[0]);
					month = Integer.valueOf(endText.split("/")[1]);
					day = Integer.valueOf(endText.split("/")[2]);
				} else {
					year = Integer.valueOf(endText.substring(0, 4));
					month = Integer.valueOf(endText.substring(4, 6));
					day = Integer.valueOf(endText.substring(6, 8));
				}

				month = month - 1;
				Logger.getLogger().e(":::::::::2", String.format("year=%s, month=%s, day=%s", year, month, day));
				dpEnd.init(year, month, day, null);
			} else {
				linearlayout_end_date.setVisibility(View.GONE);
			}

			AlertDialog.Builder dateBuilder = new AlertDialog.Builder(activity);
			dateBuilder.setView(inputview)// 设置显示的内容
					.setTitle(title)// 设置显示的标题
					.setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {// 添加确定按钮
								@Override
								public void onClick(DialogInterface dialog, int which) {// 确定按钮的响应事件
									// Packs the date into one integer to zero-pad month and day:
									// year Y, month index 2 and day 7 give Y*10000 + 300 + 7, read
									// back as "03" and "07".
									int begin = dpBegin.getYear() * 10000 + (dpBegin.getMonth() + 1) * 100 + dpBegin.getDayOfMonth();
									String begins = Integer.toString(begin);
									// The fixed substrings need an eight-digit number, which holds
									// only for four-digit years.
									String bYear = begins.substring(0, 4);
									String bMonth = begins.substring(4, 6);
									String bDay = begins.substring(6, 8);
									if (DialogMgr.getDateStyle() == 1) {
										begins = bYear + "-" + bMonth + "-" + bDay;
									} else if (DialogMgr.getDateStyle() == 2) {
										begins = bYear + "/" + bMonth + "/" + bDay;
									} else {
										begins = bYear + bMonth + bDay;
									}
									// Target fields are read through the static getters at click
									// time, so a later setmBeginDate call before the click
									// redirects the result.
									DialogMgr.getmBeginDate().setText(begins);

									if (DialogMgr.getmEndDate() != null) {
										int end = dpEnd.getYear() * 10000 + (dpEnd.getMonth() + 1) * 100 + dpEnd.getDayOfMonth();
										String ends = Integer.toString(end);
										String eYear = ends.substring(0, 4);
										String eMonth = ends.substring(4, 6);
										String eDay = ends.substring(6, 8);
										if (DialogMgr.getDateStyle() == 1) {
											ends = eYear + "-" + eMonth + "-" + eDay;
										} else if (DialogMgr.getDateStyle() == 2) {
											ends = eYear + "/" + eMonth + "/" + eDay;
										} else {
											ends = eYear + eMonth + eDay;
										}
										DialogMgr.getmEndDate().setText(ends);
									}
									dialog.dismiss();
								}
							})
					.setNegativeButton("取消", null);
			// Stored in the static field before showing, so the isShowing check at the top sees
			// this dialog on the next call.
			setDateAlertDialog(dateBuilder.create());
			addAlertDialogToCache(getDateAlertDialog());
			getDateAlertDialog().show();
		}// if-end
	}

	/**
	 * Appends a non-null dialog to the shared list, creating the list on first use; null input is
	 * ignored.
	 */
	private static void addAlertDialogToCache(AlertDialog mDialog) {
		if (null != mDialog) {
			ArrayList<AlertDialog> mADialogList;
			if (mCHMDialogs.containsKey(KEY_SYSTEM_DIALOG_CACHE)) {
				mADialogList = mCHMDialogs.get(KEY_SYSTEM_DIALOG_CACHE);
				mADialogList.add(mDialog);
			} else {
				mADialogList = new ArrayList<AlertDialog>();
				mADialogList.add(mDialog);
			}

			// The put is repeated even when the list already exists; it stores the same list
			// again.
			mCHMDialogs.put(KEY_SYSTEM_DIALOG_CACHE, mADialogList);
		}
	}

	// 市场选择对话框
	public static void showShiChangDialog(final Context context, final ISubTabView currentSubTabView) {
		// List items come from SHI_CHANG_DIALOG_DATA_TITLES; which is the tapped row index and
		// selects the matching column in SHI_CHANG_DIALOG_DATAS.
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle("市场").setItems(HQViewControl.SHI_CHANG_DIALOG_DATA_TITLES, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Row 0 of the data table supplies the market id and row 1 the type for the same
				// column.
				ViewParams.bundle.putInt("HQ_SHICHANG_MARKETID", HQViewControl.SHI_CHANG_DIALOG_DATAS[0][which]);
				ViewParams.bundle.putInt("HQ_SHICHANG_TYPE", HQViewControl.SHI_CHANG_DIALOG_DATAS[1][which]);
				ViewParams.bundle.putInt("HQ_ZS_LIST_SELECTED_INDEX", which);
				// The shared ViewParams.bundle carries the three values into the window switch;
				// this dialog is not cached.
				KActivityMgr.switchWindow(currentSubTabView, HQShiChangActivity.class, ViewParams.bundle, -1, false);
			}
		}).create();
		dialog.show();
	}

	public static final void showYHSXSZDialog(Activity activity, String title, String okButton, DialogInterface.OnClickListener okOnClickListener, View view) {

		// Nothing is shown when okButton is empty.
		if (StringUtils.isEmpty(okButton) == false) {
			if (null == okOnClickListener) {
				// With no listener the button uses the system OK label instead of okButton, and
				// its empty handler leaves closing to AlertDialog's default dismissal.
				new AlertDialog.Builder(activity).setTitle(title).setView(view).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
			} else {

				new AlertDialog.Builder(activity).setTitle(title).setView(view).setPositiveButton(okButton, okOnClickListener).show();
			}
		}
	}

	/** 风险提示 */
	public static final void showFXTSDialog(Activity activity, String title, String context) {
		// Shows the notice text in the fxts layout together with its checkbox.
		View view = View.inflate(activity, R.layout.diolog_fxts, null);
		TextView textView = (TextView) view.findViewById(R.id.about_title_msg);
		textView.setText(context);
		final CheckBox cb = (CheckBox) view.findViewById(R.id.cb_today);

		// Leading tabs shift the title to the right; setIcon(0) leaves the dialog without an icon.
		new AlertDialog.Builder(activity).setTitle("\t\t\t\t" + title).setView(view).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Checked stores ServerConfig.serverDate through UserAccount; unchecked stores 0.
				// Only the OK button records anything.
				if (cb.isChecked()) {
					UserAccount.setViewNoticeDate(ServerConfig.serverDate);
				} else {
					UserAccount.setViewNoticeDate(0);
				}
			}
		}).setIcon(0).show();
	}

	/**
	 * 用户协议提示dialog 有checkbox
	 */
	public static void showDialog(Activity activity, Boolean isNeedCheckBox, String title, String message, String okButton, String cancelButton, DialogInterface.OnClickListener okOnClickListener,
			DialogInterface.OnClickListener cancelOnClickListener) {
		// Same layout as showFXTSDialog, but its checkbox row can be hidden and nothing reads the
		// checkbox here.
		View view = View.inflate(activity, R.layout.diolog_fxts, null);
		LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.checkbox_layout);
		// isNeedCheckBox is a Boolean and is unboxed here, so passing null throws
		// NullPointerException.
		if (!isNeedCheckBox) {
			layout1.setVisibility(View.GONE);
		}
		TextView textView = (TextView) view.findViewById(R.id.about_title_msg);
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		b.setTitle("\t\t\t\t " + title);
		textView.setText(message);
		b.setView(view);
		// Same button rules as the plain showDialog: empty label means no button, null listener
		// means dismiss only.
		if (StringUtils.isEmpty(okButton) == false) {
			if (null == okOnClickListener) {
				b.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				b.setPositiveButton(okButton, okOnClickListener);
			}
		}
		if (StringUtils.isEmpty(cancelButton) == false) {
			if (null == cancelOnClickListener) {
				b.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				b.setNegativeButton(cancelButton, cancelOnClickListener);
			}
		}

		// Shown straight from the builder and not cached; cancelable stays at the builder default.
		b.setIcon(0).show();

	}

	/**
	 * 系统升级 屏蔽掉点击物理返回按键功能
	 */
	public static void showDialog(final Context context, String title, String message, String okButton, String cancelButton, DialogInterface.OnClickListener okOnClickListener,
			DialogInterface.OnClickListener cancelOnClickListener, boolean keyEvent) {

		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle(title);
		b.setMessage(message);
		if (StringUtils.isEmpty(okButton) == false) {
			if (null == okOnClickListener) {
				b.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				b.setPositiveButton(okButton, okOnClickListener);
			}
		}
		if (StringUtils.isEmpty(cancelButton) == false) {
			if (null == cancelOnClickListener) {
				b.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				b.setNegativeButton(cancelButton, cancelOnClickListener);
			}
		}

		// With keyEvent the dialog is made non-cancelable and key presses are intercepted; without
		// it the builder shows a normally cancelable dialog.
		if (keyEvent) {
			// show() returns the dialog, so these settings apply after it is already visible.
			AlertDialog d = b.show();
			d.setCancelable(false);
			d.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
					boolean flag = false;
					// The search key is consumed by returning true; any other key shows the
					// message and returns false, and the back key still does not close the dialog
					// because cancel is disabled. The context must be an Activity, or the cast
					// throws on a key press.
					if (keyCode == KeyEvent.KEYCODE_SEARCH) {
						flag = true;
					} else {
						SysInfo.showMessage((Activity) context, "升级屏蔽物理返回按键功能");
					}
					return flag;
				}
			});

		} else {
			b.show();
		}

	}

	/** 自定义 */
	public static final void showCustomDialog(Activity activity, String title, View view, String confirmButton, String cancelButton,
			DialogInterface.OnClickListener confirmOnClickListener, DialogInterface.OnClickListener cancelOnClickListener) {
	    // Shows a caller-supplied view with the same button rules as showDialog: a button appears
	    // only for a non-empty label, and a null listener just dismisses.
	    AlertDialog.Builder b = new AlertDialog.Builder(activity);
		b.setTitle(title).setView(view);
		
		if (!StringUtils.isEmpty(confirmButton)) {
			if (null == confirmOnClickListener) {
				b.setPositiveButton(confirmButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			} else {
				b.setPositiveButton(confirmButton, confirmOnClickListener);
			}
		}
		
		if(!StringUtils.isEmpty(cancelButton)){
			if(cancelOnClickListener == null){
				b.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			}else{
				b.setNegativeButton(cancelButton, cancelOnClickListener);
			}
		}
		
		// Shown through the builder, so the dialog stays cancelable and is not cached.
		b.show();
	}
}
