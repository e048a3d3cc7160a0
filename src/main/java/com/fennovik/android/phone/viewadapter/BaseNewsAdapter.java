/*
 * Shows news rows and lets one row at a time expand into minute, buy and sell actions for a stock
 * found through KeyboardElfDBUtil. Each row shows its time as the title and its message as the
 * body. showItemEditView records the chosen row and looks its stock up into stockData. getView
 * uses position and position_old to expand, collapse or hide each row. One click listener reads
 * stockData, fills the static ViewParams.bundle and asks KActivityMgr to open the quote, trade or
 * login screen. setData must run before the list draws, since getView indexes times and msg
 * directly.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.keyboardelf.KeyboardElfDBUtil;
import com.fennovik.android.phone.news.activity.YJXXNewsActivity;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.ProtocolUtils;

public class BaseNewsAdapter extends BaseAdapter {

	private int count = 0;
	private String[] msg;
	private String[] times;
	private String[] stockName;
	private String[] stockCode;
	
	private KeyboardElfDBUtil dbutil;
	
	private Context context;
	public BaseNewsAdapter(Context context){
		this.context = context;
		dbutil = new KeyboardElfDBUtil(context);
	}
	/**
	 * The arrays are stored as given and nothing is redrawn here. count must not exceed the length
	 * of msg or times. stockCode, when it is not null, is indexed by the selected row.
	 */
	public void setData(int count,String[] msg,String times[],String[] stockName,String[] stockCode){
		this.count = count;
		this.msg = msg;
		this.times = times;
		this.stockName = stockName;
		this.stockCode = stockCode;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	private ViewHolder holder;
	/**
	 * -1 means no row is selected. position holds the row chosen last and position_old the row
	 * chosen before it. Equal values mark a collapse that getView has not drawn yet.
	 */
	private int position = -1,position_old = -1;
	/**
	 * Called from getView once the collapsed row is drawn, so choosing that row again expands it
	 * instead of collapsing it.
	 */
	private void initPos(){
		position = -1;
		position_old = -1;
	}
	/**
	 * Selecting the same row twice makes position equal position_old, which getView treats as
	 * collapse. The stock is looked up only when the selection moves, and is cleared if
	 * stockCode is null.
	 */
	public void showItemEditView(int position){
		position_old = this.position;
		this.position = position;
		if(this.position == position_old){
			notifyDataSetChanged();
		}else{
			notifyDataSetChanged();
			if(stockCode!=null)
				stockData = dbutil.search(stockCode[this.position]);
			else
				stockData = null;
		}
	}
	
	/**
	 * One search result per row. Only the first row is read: [0][0] is the code, [0][1] is the
	 * name, and [0][3] and [0][4] are the numbers passed to ProtocolUtils.
	 */
	private String[][] stockData;
	private LinearLayout ll;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated with no parent, so the list does not apply the layout params of the XML
			// root.
			ll = (LinearLayout) inflater.inflate(R.layout.news_item, null);
			holder.tv_title = (TextView) ll.findViewById(R.id.tv_news_item_title);
			holder.tv_body = (TextView) ll.findViewById(R.id.tv_news_item_body);
			holder.tv_minute = (TextView) ll.findViewById(R.id.tv_news_item_minute);
			holder.tv_buy = (TextView) ll.findViewById(R.id.tv_news_item_buy);
			holder.tv_sale = (TextView) ll.findViewById(R.id.tv_news_item_sale);
			view = ll;
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		holder.tv_title.setText(times[position]);
		holder.tv_body.setText(msg[position]);
				
		// Example: choosing row 3 with nothing selected gives position 3 and position_old -1, so
		// row 3 expands. Choosing row 3 again gives 3 and 3, so row 3 collapses and initPos resets
		// both to -1. Every other row always has its actions hidden.
		if (position == this.position){
			if (this.position == position_old){
				holder.tv_minute.setVisibility(View.GONE);
				holder.tv_buy.setVisibility(View.GONE);
				holder.tv_sale.setVisibility(View.GONE);
				initPos();
			}else{
				holder.tv_minute.setVisibility(View.VISIBLE);
				holder.tv_buy.setVisibility(View.VISIBLE);
				holder.tv_sale.setVisibility(View.VISIBLE);
				// Listeners are attached only when a row expands. All three views share one
				// listener, which tells them apart by view id.
				holder.tv_minute.setOnClickListener(onClickListener);
				holder.tv_buy.setOnClickListener(onClickListener);
				holder.tv_sale.setOnClickListener(onClickListener);
			}
		}else{
			holder.tv_minute.setVisibility(View.GONE);
			holder.tv_buy.setVisibility(View.GONE);
			holder.tv_sale.setVisibility(View.GONE);
		}
		// Runs for every row, but it only changes rows that are expanded, because every other row
		// already has buy and sell hidden.
		toShowBuySale(holder.tv_buy,holder.tv_sale);
		return view;
	}
	
	/**
	 * Hides buy and sell when ProtocolUtils maps columns 4 and 3 of the stock to a market type
	 * other than 0. The minute view is left as it is. With no stockData, the visibility set by
	 * getView stands. Integer.valueOf throws NumberFormatException if either column is not a
	 * decimal integer.
	 */
	private void toShowBuySale(View tv_buy, View tv_sale){
		if(stockData==null || stockData.length==0)
			return;
		int marketType = ProtocolUtils.getTypeAsMarketIdWType(Integer.valueOf(stockData[0][4]), Integer.valueOf(stockData[0][3]));
		if(marketType != 0)
		{
			tv_buy.setVisibility(View.GONE);
			tv_sale.setVisibility(View.GONE);
		}			
	}
	
	private View.OnClickListener onClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// The enter and exit calls bracket the handler for the NetworkBench tracing agent. The
			// exit call runs only if nothing between them throws.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			int id = v.getId();
			if (stockData == null || stockData.length == 0) {
				// No stock was found for this item, so there is nothing to open.
			} else if (id == R.id.tv_news_item_minute) {
				// Keys written here stay in the static bundle for the next screen until something
				// overwrites them.
				ViewParams.bundle.putString("HQ_STOCKCODE", stockData[0][0]);
				ViewParams.bundle.putString("HQ_STOCKNAME", stockData[0][1]);
				// context must be a YJXXNewsActivity, or this cast throws ClassCastException.
				YJXXNewsActivity act = (YJXXNewsActivity)context;
				KActivityMgr.instance().goTo(act, KActivityMgr.HQ_FENSHI, ViewParams.bundle, -1, false);
			} else if (id == R.id.tv_news_item_buy) {
				ViewParams.bundle.putString("HQ_STOCKCODE", stockData[0][0]);			
				ViewParams.bundle.putString("HQ_STOCKNAME", stockData[0][1]);
				// JY_MM is 0 for buy and 1 for sell. HQ_FROM is 105 or 106, and it is set only on
				// the logged-in path.
				ViewParams.bundle.putInt("JY_MM", 0);
				YJXXNewsActivity act = (YJXXNewsActivity)context;
				if(TradeUserMgr.isLogined()){
					ViewParams.bundle.putInt("HQ_FROM", 105);
					KActivityMgr.instance().goTo(act, KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
				}else{
					// Without a login, GO names TRADE_BUY_SALE as the screen to continue to, and
					// the login screen opens instead. The stock code, name and JY_MM already put
					// in the bundle stay there.
					ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_BUY_SALE);
					KActivityMgr.instance().goTo(act, KActivityMgr.TRADE_LOGIN, ViewParams.bundle, -1, false);
				}				
			} else if (id == R.id.tv_news_item_sale) {
				ViewParams.bundle.putString("HQ_STOCKCODE", stockData[0][0]);
				ViewParams.bundle.putString("HQ_STOCKNAME", stockData[0][1]);
				ViewParams.bundle.putInt("JY_MM", 1);
				YJXXNewsActivity act = (YJXXNewsActivity)context;
				if(TradeUserMgr.isLogined()){
					ViewParams.bundle.putInt("HQ_FROM", 106);
					KActivityMgr.instance().goTo(act, KActivityMgr.TRADE_BUY_SALE, ViewParams.bundle, -1, false);
				}else{
					ViewParams.bundle.putInt("GO", KActivityMgr.TRADE_BUY_SALE);
					KActivityMgr.instance().goTo(act, KActivityMgr.TRADE_LOGIN, ViewParams.bundle, -1, false);
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
		
	};
	
	private class ViewHolder {
		public TextView tv_title, tv_body, tv_minute, tv_buy, tv_sale;
	}
	
	
}
