/*
 * Shows one list row per title string, in a row layout that has a title text and an image on the
 * right. The image is always hidden. A row's views are looked up once and kept in a holder stored
 * in the row's tag, so recycled rows only get new text. Every position reports a null item and an
 * id of 0.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/**
 * 问卷调查首页各个item适配器<br>
 * 
 */
public class QuestionSurveyHomeAdapter extends BaseAdapter {
	private Activity context;
	private String[] titles;
	private String[] modeID;
	private LayoutInflater inflater;

	/**
	 * @param context
	 * @param titles
	 */
	public QuestionSurveyHomeAdapter(Context context, String[] titles) {
		// The cast means a non-Activity context fails here with ClassCastException; getView needs
		// the Activity to get its layout inflater.
		this.context = (Activity) context;
		this.titles = titles;
	}

	/**
	 * @param context
	 * @param titles
	 * @param modeID
	 */
	public QuestionSurveyHomeAdapter(Context context, String[] titles, String[] modeID) {
		this.context = (Activity) context;
		this.titles = titles;
		this.modeID = modeID;
	}

	@Override
	public int getCount() {
		// The count comes straight from titles, so a null array throws as soon as the list asks
		// for its size.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = context.getLayoutInflater();
		ViewHolder vHolder;
		// A recycled row already carries its holder in the tag, so only a fresh row is inflated
		// and searched. The text and the hidden image are set on both paths.
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = (LinearLayout) inflater.inflate(R.layout.dcwj_home_listitem, parent, false);
			vHolder.txt_title = (TextView) convertView.findViewById(R.id.query_titles);
			vHolder.imageRight = (ImageView) convertView.findViewById(R.id.jump_fund);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}
		vHolder.txt_title.setText(titles[position]);
		vHolder.imageRight.setVisibility(ImageView.GONE);
		return convertView;
	}

	private class ViewHolder {
		TextView txt_title;
		ImageView imageRight;
	}
}
