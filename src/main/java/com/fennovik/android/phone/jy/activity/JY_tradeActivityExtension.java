/*
 * Adds minus, plus and buy-all buttons to a buy or sell screen, but only when SysConfigs.CPID
 * equals ZXJT_CP_ID; otherwise it only widens and restyles the price box. Plus and minus change
 * the price in edt_price by one cent and then call resendPrice on the ResendDispatcher that the
 * owning screen supplies. Buy-all copies the buyable amount from txt_kmsl into edt_mrsl through
 * the dispatcher, which keeps the last copied text so that later non-forced updates follow it.
 * onDestroy releases the listeners and references.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.common.android.base.Res;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

/**
 * 
 * <p>Title: JY_tradeActivityExtension</p>
 * <p>Description: 
 * 所有买卖界面带加减号、全部的扩展类
 * 
 * </p>
 */
public class JY_tradeActivityExtension implements View.OnClickListener {
	private final float CHANGE_PRICE = 0.01F;								//涨跌价格为1分
	private final String ZXJT_CP_ID = "600213";								//券商代码

	/**
	 * True only on the matching CPID path. The button fields stay null when it is false, so every
	 * use of them checks it first.
	 */
	public boolean isEffective = false;										
	public TextView edt_mrsl;
	public Activity activity;
	private ResendDispatcher resendDispatcher;
	
	//加减号、全部UI
	private Button subtractBtn;
	private Button plusBtn;
	private Button buyAllBtn;
	
	//价格输入框
	private EditText edt_price;

	/**
	 *指定的券商扩展接口
	 *@param activity Activity
	 */
	public JY_tradeActivityExtension(Activity activity, ResendDispatcher resendDispatcher) {
		//价格输入框初始化
		edt_price = (EditText) activity.findViewById(R.id.bought_jine);
		//买入数量
		edt_mrsl = (TextView) activity.findViewById(R.id.edt_mrsl);

		this.resendDispatcher = resendDispatcher;
		if (ZXJT_CP_ID.equals(SysConfigs.CPID)) {									//指定券商
			isEffective = true;
			this.activity = activity;
			// Linking the dispatcher back here lets updateKmslTxt reach the activity and edt_mrsl;
			// without this link the dispatcher returns at once.
			resendDispatcher.extension = this;
			//找到这三个UI组件并设置点击
			subtractBtn = (Button) this.activity.findViewById(R.id.btn_jy_buy_sale_subtract);
			subtractBtn.setOnClickListener(this);
			plusBtn = (Button) this.activity.findViewById(R.id.btn_jy_buy_sale_plus);	
			plusBtn.setOnClickListener(this);
			buyAllBtn = (Button) this.activity.findViewById(R.id.btn_stock_buy_all);
			buyAllBtn.setOnClickListener(this);
			//显示
			subtractBtn.setVisibility(View.VISIBLE);
			plusBtn.setVisibility(View.VISIBLE);
			buyAllBtn.setVisibility(View.VISIBLE);
		}else{
			 //否则设置价格输入框的大小
			 ViewGroup.LayoutParams price = edt_price.getLayoutParams();
			 DisplayMetrics dm = new DisplayMetrics();   
			 activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			 // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 140 dp is converted to pixels for this
			 // screen's density.
			 int width = (int) TypedValue.applyDimension(1, 140, dm);//转px
			 price.width = width;//适应
			 edt_price.setLayoutParams(price);
			 edt_price.setBackgroundResource(R.drawable.kds_roundcorner);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v == subtractBtn) {
			addOrReducePrice(false);//价格减一分钱
		} else if (v == plusBtn) {
			addOrReducePrice(true);//价格加一分钱
		} else if (v == buyAllBtn) {
			resendDispatcher.updateKmslTxt(true);//可买数量赋值给买入数量
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 设置加减号按钮是否可用
	 * @param enable 是否可用
	 */
	public void setPriceBtnEnabled(boolean enable) {
		if(isEffective){
			subtractBtn.setEnabled(enable);
			plusBtn.setEnabled(enable);
		}
	}

	/**
	 *  取得edt_price，赋予增减后的值。
	 * @param isadd 是否加价
	 */
	private void addOrReducePrice(boolean isadd) {
		try {
			//得到编辑框的文本
			String pricestr = edt_price.getText().toString().trim();
			float existPrice = 0;
			// An empty box counts as 0, so plus gives 0.01 and minus gives 0.00. Text that is not
			// a number throws and is caught below, which leaves both the box and the request
			// unchanged.
			if (!StringUtils.isEmpty(pricestr)){
				//编辑框的文本不为空时取其价格，否则从0开始
				existPrice = Float.valueOf(pricestr);
			}
			if (isadd) {
				//价格增加一分钱
				existPrice += 0.01f;
			} else {
				//价格减少一分钱
				existPrice -= 0.01f;
			}
			//4舍5入
			String value = null;
			// Negative results are clamped: 0.00 minus one cent gives -0.01, which is shown as
			// 0.00.
			if (existPrice < 0) {
				value = "0.00";
			} else {
				// Rounds to cents. For example, 9.99 plus 0.01 gives "10.0", whose ".0" part has
				// length 2, so a 0 is appended to make "10.00".
				value = String.valueOf((float) (Math.rint(existPrice * 100.0f) / 100.0));
				if (value.substring(value.indexOf(".")).length() < 3) {
					//只有一位小数时后面加一个0，保证有两位小数。
					value += "0";
				}
			}
			//新价格赋值给编辑框
			edt_price.setText(value);
			//重新发送价格
			resendDispatcher.resendPrice();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放监听器和控件引用
	 */
	public void onDestroy(){
		resendDispatcher = null;
		if(isEffective){
			this.activity = null;
			plusBtn.setOnClickListener(null);
			plusBtn = null;
			subtractBtn.setOnClickListener(null);
			subtractBtn = null;	
			buyAllBtn.setOnClickListener(null);
			buyAllBtn = null;
			edt_price = null;
			edt_mrsl = null;	
		}
	}

	static public abstract class ResendDispatcher {
		JY_tradeActivityExtension extension;
		String frontKmslAmountTxt = null;

		//需要重新发送请求
		public abstract void resendPrice();

		/**
		 * 用可买数量更新买入数量
		 * @param isForceUpdate 是否强制更新
		 */
		public void updateKmslTxt(boolean isForceUpdate) {
			if (extension == null || !extension.isEffective) { 
				return;
			}
			boolean isChange = false;
			//强制更新
			if (isForceUpdate) {
				// On the forced path, an empty buyable amount shows an error and leaves edt_mrsl
				// as it is.
				CharSequence totalBuy = ((TextView) extension.activity.findViewById(R.id.txt_kmsl)).getText();
				if (StringUtils.isEmpty(totalBuy.toString())) {
					//没有可买数量
					SysInfo.showMessage(extension.activity, Res.getString(R.string.err_stock_no_sale_amount));
					return;
				}
				isChange = true;
			}else{
				// The non-forced path follows the buyable amount only while edt_mrsl still holds
				// the last copied text. Example: buy-all copies 500; if txt_kmsl later shows 800
				// and edt_mrsl still reads 500, it becomes 800, but a value of 300 typed by the
				// user is kept.
				if (frontKmslAmountTxt != null
						&& frontKmslAmountTxt.equals(extension.edt_mrsl.getText().toString())) {
					//买入数量仍是上次赋值的可买数量时才跟随更新
					isChange = true;
				}
			}
			if (isChange) {
				CharSequence totalBuy = ((TextView) extension.activity.findViewById(R.id.txt_kmsl)).getText();//可买数量
				extension.edt_mrsl.setText(totalBuy);//写到买入数量
				frontKmslAmountTxt = totalBuy.toString();
			}
		}
		
		public void onDestory() {
			extension = null;
		}
	}
}
