/*
 * Lists entries with a name, content and channel, and lets one row at a time open an inline edit
 * panel with OK, cancel and delete buttons. showItemEditView picks the row, and the next getView
 * for that row attaches the panel, slides it in and fills its input from the response ptl. A
 * button press builds one-element request arrays through setDzData, from ptl at the chosen row and
 * the edited input, and hands them to the activity's reqDz. A save uses type 2, and a delete uses
 * type 0 after a confirmation dialog. setData must run before the list is drawn, because getView
 * and setDzData read its arrays and ptl.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stockwarning.activity.GPYJActivity;
import com.fennovik.android.phone.widget.DialogMgr;
import com.fennovik.common.protocol.xt.XTYJDZResourceKey;
import com.fennovik.common.protocol.xt.YJDZCXProtocol;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

public class SWDYCXAdapter extends BaseAdapter {
	private GPYJActivity context;
	private LayoutInflater inflater;
	private String[] stockName;//名称及代码
	/**
	 * Row whose edit panel is open; -1 means none. getView's parameter shadows it, so
	 * this.position is used there.
	 */
	private int position = -1;
	private int count = 0;
	private String[] msg;//预定内容
	private String[] channel;//预定渠道
	private Animation anim_right_in;
	private Animation anim_left_out;
	/**
	 * Panel of the open row, shared by the buttons and the slide-out listener.
	 */
	private LinearLayout ll_item_edit_anim;
	private YJDZCXProtocol ptl;
	/**
	 * Input of the open row, read by setDzData when a button is pressed.
	 */
	private EditText edt_param2;
	/**
	 * setDzData sets it to 1, so every request carries a single entry.
	 */
	private int num;//下单数量
	private int[] serviceIds;//下单服务代码
	private String[] param1_s;//下单 参数1
	private String[] param2_s;//下单 参数2
	private String[] param3_s;//下单 参数3
	private int[] orderId;//预定单号
	private short[] marketId_s;//交易市场
	private short[] orderType;//预定类型
	
	public SWDYCXAdapter(GPYJActivity compressActivity){
		context = compressActivity;
		inflater = LayoutInflater.from(context);
		anim_right_in = AnimationUtils.loadAnimation(context, R.anim.sw_dycx_edit_right_in);
		anim_left_out = AnimationUtils.loadAnimation(context, R.anim.sw_dycx_edit_left_out);
		
		// When the slide-out ends, animListener hides the panel.
		anim_left_out.setAnimationListener(animListener);
	}
	
	/**
	 * count must not exceed the lengths of stockName, msg and channel, because getView indexes
	 * them by row.
	 */
	public void setData(int count, String[] msg, String[] channel, String[] stockName, YJDZCXProtocol ptl){
		this.ptl = ptl;
		this.count = count;
		this.stockName = stockName;
		this.msg = msg;
		this.channel = channel;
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
	
	/**
	 * Only records the row; the panel appears when the list next calls getView for it, so the
	 * caller has to refresh the list.
	 */
	public void showItemEditView(int id){
		position = id;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item;
		
		// A new row is inflated on every call and convertView is ignored, so no panel from an
		// earlier row is carried over.
		item = (LinearLayout) inflater.inflate(R.layout.sw_dycx_item, null);
		//侧滑编辑模块
		LinearLayout ll_item = (LinearLayout) item.findViewById(R.id.ll_sw_dycx_item);
		LinearLayout item_edit = (LinearLayout) inflater.inflate(R.layout.sw_dycx_item_edit, null);
		
		LinearLayout ll_item_edit = (LinearLayout) item_edit.findViewById(R.id.ll_sw_dycx_item_edit);
		
		if(this.position == position){
			ll_item.addView(ll_item_edit);
			
			ll_item_edit.startAnimation(anim_right_in);
			ll_item_edit_anim = ll_item_edit;
			
			edt_param2 = (EditText) item_edit.findViewById(R.id.edt_sw_dycx_item_edit_param2);
			Button btn_ok = (Button) item_edit.findViewById(R.id.btn_sw_dycx_item_edit_ok);
			Button btn_cancel = (Button) item_edit.findViewById(R.id.btn_sw_dycx_item_edit_cancel);
			Button btn_delete = (Button) item_edit.findViewById(R.id.btn_sw_dycx_item_edit_delete);

			// For this service no value is edited, so only cancel and delete are wired.
			if(ptl.resp_nServiceId_s[this.position] == XTYJDZResourceKey.ServiceId_STOCK_ZDT){	
				btn_ok.setVisibility(View.GONE);
				edt_param2.setVisibility(View.GONE);

				btn_cancel.setOnClickListener(onClickListener);
				btn_delete.setOnClickListener(onClickListener);
			}else{
				//点击添加监听器
				btn_ok.setOnClickListener(onClickListener);
				btn_cancel.setOnClickListener(onClickListener);
				btn_delete.setOnClickListener(onClickListener);
				//预定类型为 8202 和 8223 显示单位为百分比，需x100，其他默认显示非百分比
				if(ptl.resp_nServiceId_s[this.position] == XTYJDZResourceKey.ServiceId_STOCK_ZDF || ptl.resp_nServiceId_s[this.position] == XTYJDZResourceKey.ServiceId_INDEX_ZDF){
					// The stored value is a fraction and is shown scaled by 100; a stored 0.05
					// appears as 5.
					double d_p2 = StringUtils.mul(ptl.resp_sParam2_s[this.position], "100");
					edt_param2.setText(d_p2+"");
				}else{
					edt_param2.setText(ptl.resp_sParam2_s[this.position]);
				}
				
			}
			
			
		}
		
		
		TextView tv_name = (TextView) item.findViewById(R.id.sw_dycx_item_stockName);
		TextView tv_zd = (TextView) item.findViewById(R.id.sw_dycx_item_zd);
		TextView tv_channel = (TextView) item.findViewById(R.id.sw_dycx_item_channel);
		TextView tv_time = (TextView) item.findViewById(R.id.sw_dycx_item_time);
		
		tv_name.setText(stockName[position]);
		tv_zd.setText(msg[position]);
		tv_channel.setText(channel[position]);
		
		return item;
	}
	
	/**
	 * Fills the shared one-element request arrays from ptl at this.position, with type becoming
	 * the order type. Because it reads edt_param2, the panel must have been built for that row. On
	 * a save with empty input the message is shown and param3 stays null; the OK handler then
	 * checks the input again before sending.
	 */
	private void setDzData(int type){
		num = 1;
		orderId = new int[num];
		orderType = new short[num];
		serviceIds = new int[num];
		param1_s = new String[num];
		param2_s = new String[num];
		param3_s = new String[num];
		marketId_s = new short[num];
		
		marketId_s[0] = ptl.resp_wMarketID_s[position];
		orderId[0] = ptl.resp_nOrderId_s[position];
		orderType[0] = (short) type;
		serviceIds[0] = ptl.resp_nServiceId_s[position];
		param1_s[0] = ptl.resp_sParam1_s[position];
		param2_s[0] = edt_param2.getText().toString();
		
		
		// An empty input shows a message when saving, except for 8207, which has no input.
		if(type != 0 && param2_s[0].equals("") && serviceIds[0]!=XTYJDZResourceKey.ServiceId_STOCK_ZDT ){
			SysInfo.showMessage(context, "输入不能为空");
		}else{
			// Price and point values are sent as typed. Percentage values are divided by 100,
			// reversing the display scaling, so a typed 5 becomes 0.05. Any other service keeps
			// the raw text assigned above.
			if(ptl.resp_nServiceId_s[position] == XTYJDZResourceKey.ServiceId_STOCK_PRICE || ptl.resp_nServiceId_s[position] == XTYJDZResourceKey.ServiceId_INDEX_POINT){
				param2_s[0] = edt_param2.getText().toString();
			}else if(ptl.resp_nServiceId_s[position] == XTYJDZResourceKey.ServiceId_STOCK_ZDF || ptl.resp_nServiceId_s[position] == XTYJDZResourceKey.ServiceId_INDEX_ZDF){
				param2_s[0] = StringUtils.div(edt_param2.getText().toString(), "100")+"";
			}
			
			param3_s[0] = ptl.resp_sParam3_s[position];
		}

		
	}
	/*Button 点击监听器*/
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_sw_dycx_item_edit_ok:
				// The panel starts sliding out before the request is built; the input stays
				// readable because the panel is only hidden when the animation ends.
				ll_item_edit_anim.startAnimation(anim_left_out);	
				setDzData(2);
				// Uses the same test as setDzData, so reqDz runs only when no empty-input message
				// was shown.
				if(!param2_s[0].equals("") || serviceIds[0]==XTYJDZResourceKey.ServiceId_STOCK_ZDT){
					context.reqDz(num, orderId, orderType,
							serviceIds, param1_s, param2_s,
							param3_s, marketId_s);
				}
				break;
				
			case R.id.btn_sw_dycx_item_edit_cancel:
				// Clearing the row keeps the panel from being added again on the next getView; OK
				// and delete leave the row set.
				position = -1;
				ll_item_edit_anim.startAnimation(anim_left_out);			
				break;
			case R.id.btn_sw_dycx_item_edit_delete:	
	
				// The arrays are built before the dialog, and the confirm callback sends whatever
				// the shared fields hold when it runs.
				setDzData(0);
				
				DialogMgr.showDialog(context, "温馨提示", "是否删除该预定", "确定", "取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						context.reqDz(num, orderId, orderType,
								serviceIds, param1_s, param2_s,
								param3_s, marketId_s);
						
					}
				}, null);
				
				break;
			default:
				break;
				
			}
			
		}
	};
	
	
	private Animation.AnimationListener animListener = new Animation.AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			// Only hides the panel; it stays in the row's view until that row is inflated again.
			ll_item_edit_anim.setVisibility(View.GONE);
		}
	};

}
