/*
 * Shows holdings from a JYCCCXProtocol response, reading its parallel resp_ arrays by row index.
 * The row count comes from resp_WGFcount, so each array needs at least that many entries. All the
 * text in a row gets one color, chosen by comparing the cost price with the current price.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.protocol.jy.JYCCCXProtocol;

/**
 * 持仓列表适配器
 */
public class JYTradeCCAdapter extends BaseAdapter {

	private Context context;
	/**
	 * A single holder field that every getView call reassigns.
	 */
	private ViewHolder holder;
	private JYCCCXProtocol ptl;

	public JYTradeCCAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Zero until setData supplies a response.
		return ptl != null ? ptl.resp_WGFcount : 0;
	}
	
	public void setData(JYCCCXProtocol ptl) {
		this.ptl = ptl;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int index, View view, ViewGroup arg2) {
		if (view == null) {
			holder = new ViewHolder();
			//通过上下文获得布局填充器
			LayoutInflater inflater = LayoutInflater.from(context);
			//通过特定的布局填充器填充布局
			view = (LinearLayout)inflater.inflate(R.layout.jy_buy_sale_wisdom_cc_item, null);		
			holder.tv_stockName = (TextView)view.findViewById(R.id.tv_jy_wisdom_trade_cc_stockname);
			holder.tv_sz = (TextView)view.findViewById(R.id.tv_jy_wisdom_trade_cc_sz);
			holder.tv_yk = (TextView)view.findViewById(R.id.tv_jy_wisdom_trade_cc_yk);
			holder.tv_ykl = (TextView)view.findViewById(R.id.tv_jy_wisdom_trade_cc_ykl);
			holder.tv_cc = (TextView)view.findViewById(R.id.tv_jy_wisdom_trade_cc_cc);
			holder.tv_ky = (TextView)view.findViewById(R.id.tv_jy_wisdom_trade_cc_ky);
			holder.tv_cb = (TextView)view.findViewById(R.id.tv_jy_wisdom_trade_cc_cb);
			holder.tv_xj = (TextView)view.findViewById(R.id.tv_jy_wisdom_trade_cc_xj);
			view.setTag(holder);	
		} else {
			holder = (ViewHolder) view.getTag();
		}

		int colorId = 0xff000000;
		
		// Float.valueOf throws NumberFormatException on a non-numeric string and
		// NullPointerException on null. Both prices are scaled by the same factor, so only their
		// order matters: cost 10.5 and price 11.2 give 10500 < 11200, which selects jyZDPColor[2].
		float cb = Float.valueOf(ptl.resp_sCKCBJG_s[index]) * 1000;
		float sz = Float.valueOf(ptl.resp_sCKSZJG_s[index]) * 1000;
		
		// A cost above the current price selects jyZDPColor[0], and equal values keep black.
		if (cb > sz) {
			colorId = Theme.jyZDPColor[0];
		} else if (cb < sz){
			colorId = Theme.jyZDPColor[2]; 
		} else {
			colorId = 0xff000000;
		}
		
		holder.tv_stockName.setText(ptl.resp_sZQMC_s[index]);
		holder.tv_sz.setText(ptl.resp_sCKSZ_s[index]);
		holder.tv_yk.setText(ptl.resp_sGFCKYK_s[index]);
		holder.tv_ykl.setText(ptl.resp_sYKBL_s[index]);
		holder.tv_cc.setText(ptl.resp_sGFYE_s[index]);
		holder.tv_ky.setText(ptl.resp_sGFKYS_s[index]);
		holder.tv_cb.setText(ptl.resp_sCKCBJG_s[index]);
		holder.tv_xj.setText(ptl.resp_sCKSZJG_s[index]);
		
		holder.tv_stockName.setTextColor(colorId);
		holder.tv_sz.setTextColor(colorId);
		holder.tv_yk.setTextColor(colorId);
		holder.tv_ykl.setTextColor(colorId);
		holder.tv_cc.setTextColor(colorId);
		holder.tv_ky.setTextColor(colorId);
		holder.tv_cb.setTextColor(colorId);
		holder.tv_xj.setTextColor(colorId);

		return view;
	}

	private class ViewHolder {
		TextView tv_stockName;// 证券名称
		TextView tv_sz;// 持仓市值
		TextView tv_yk;// 盈亏
		TextView tv_ykl;// 盈亏率
		TextView tv_cc;// 持仓
		TextView tv_ky;// 可用
		TextView tv_cb;// 成本价
		TextView tv_xj;// 现价
	}
}
