/*
 * A two-option selector that inflates a layout holding two clickable rows with text labels. A
 * click switches between them: it recolors the labels, shows the matching detail view, hides the
 * other, and then reports index 0 or 1 to the listener supplied through init. setSelectedItem
 * changes only the selected state of the two labels.
 */
package com.fennovik.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.R;

@SuppressWarnings("deprecation")
public class JYTouPiaoView extends FrameLayout implements View.OnClickListener {
    public TextView flj, lj;
    private int currentSelectedItem;
    private String firString, secondString;
    OnClickItemSwitchListener mOnItemSwitchListener = null;

    public interface OnClickItemSwitchListener {
        abstract public void onClickItem(int index);
    }

    public JYTouPiaoView(Context context) {
        // Both shorter constructors funnel into the three-argument one, which does all the
        // inflation and wiring.
        this(context, null);
    }

	public JYTouPiaoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

    public void setXinText(CharSequence  charSequence) {
        flj.setText(charSequence);
    }

    public void setJingText(CharSequence  jjtpString) {
        lj.setText(jjtpString);
    }

	public JYTouPiaoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.jy_tp_moshi, this, true);
		RelativeLayout fljl = (RelativeLayout) findViewById(R.id.kds_jy_tplj_ly);
		RelativeLayout ljl = (RelativeLayout) findViewById(R.id.kds_jy_tpflj_ly);

		flj = (TextView) findViewById(R.id.kds_jy_tpflj);
		lj = (TextView) findViewById(R.id.kds_jy_tplj);

		fljl.setOnClickListener(this);
		ljl.setOnClickListener(this);


		// Marks the first label selected at construction, before any listener has been installed.
		setSelectedItem(0);
	}


	/**
	 * 设置默认选择
	 * @param selectItem
	 */
	public void setSelectedItem(int selectItem){
		currentSelectedItem = selectItem;
		flj.setSelected(currentSelectedItem == 0);
		lj.setSelected(currentSelectedItem == 1);
	}

	// 切换选中项
	public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Reset to 0 so that a click on a view with neither id reports index 0.
        currentSelectedItem=0;
		if (v.getId() == R.id.kds_jy_tpflj_ly) {
			flj.setTextColor(getResources().getColor(R.color.JY_A1));
			lj.setTextColor(getResources().getColor(R.color.JY_A17));
			findViewById(R.id.kds_jy_tpxq1).setVisibility(View.VISIBLE);
			findViewById(R.id.kds_jy_tpxq2).setVisibility(View.GONE);
			flj.setSelected(true);
			lj.setSelected(false);
			currentSelectedItem=0;
		} else if (v.getId() == R.id.kds_jy_tplj_ly) {
			flj.setTextColor(getResources().getColor(R.color.JY_A17));
			lj.setTextColor(getResources().getColor(R.color.JY_A1));
			findViewById(R.id.kds_jy_tpxq1).setVisibility(View.GONE);
			findViewById(R.id.kds_jy_tpxq2).setVisibility(View.VISIBLE);
			flj.setSelected(false);
			lj.setSelected(true);
			currentSelectedItem=1;
		}
        // Called after the view state is updated, so the listener sees the new selection already
        // on screen.
        if(mOnItemSwitchListener != null) {
            mOnItemSwitchListener.onClickItem(currentSelectedItem);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void onClickItem(int index) {

    }

	public void init(OnClickItemSwitchListener listener, String[] titles) {
		mOnItemSwitchListener = listener;
		// Only the first two titles are used; a one-title array sets only the first label, and an
		// empty array leaves both unchanged.
		for (int i = 0; i < titles.length; i++) {
			if (i == 0) {
				setXinText(titles[0]);
			} else if (i == 1) {
				setJingText(titles[1]);
			}
		}
	}


}
