/*
 * Lists voting proposals one per row and lets the user pick an option for one row at a time. Each
 * row view is a vertical LinearLayout built in code, stacking the inflated item layout above an
 * inflated choice panel, and a ViewHolder is kept in its tag. Tapping an item toggles
 * expandPosition and refreshes the list, and that field decides which row's panel is visible.
 * Tapping an option collapses the panel and reports the row and the option code to the listener,
 * which is responsible for recording the choice on the entity.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.tp.activity.WLTPYAEntity;
import com.fennovik.commons.lang.StringUtils;

import java.util.ArrayList;

/**
 * 非累计投票议案列表：每行显示议案编码、名称和表决意见；点一行展开“同意/反对/弃权”，
 * 选中后以 1/2/3 回调 OnItemClickListener。已投过的议案不能再选。
 */
public class JYFLJTPAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<WLTPYAEntity> datas = new ArrayList<WLTPYAEntity>();
	/**
	 * When false, rows ignore taps and no panel is shown, even if expandPosition still points at a
	 * row.
	 */
	private boolean clickable = true;
	/** 展开选项的行，-1 为没有 */
	private int expandPosition = -1;
	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(int position, String optionStr);
	}

	public JYFLJTPAdapter(Activity activity) {
		inflater = LayoutInflater.from(activity);
	}

	public void setData(ArrayList<WLTPYAEntity> data) {
		// Keeps the caller's list object itself; after changing it, callers refresh with
		// notifyDataSetChanged.
		datas = data == null ? new ArrayList<WLTPYAEntity>() : data;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public void hideExpand() {
		// Collapses the panel without a refresh, so the change appears on the next
		// notifyDataSetChanged.
		expandPosition = -1;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 未投过（已投票数为空或 0）才能表决 */
	private boolean canVote(WLTPYAEntity entity) {
		// A row counts as already voted when its voted-count field is non-empty and not "0"; such
		// rows ignore taps.
		return StringUtils.isEmpty(entity.getYTPSL()) || "0".equals(entity.getYTPSL());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The wrapper uses the parent's context. Both children are inflated against it with
			// attachToRoot false and then added explicitly, so their own layout params are
			// applied.
			LinearLayout ll = new LinearLayout(parent.getContext());
			ll.setOrientation(LinearLayout.VERTICAL);
			View item = inflater.inflate(R.layout.jy_tp_flj_item, ll, false);
			View chose = inflater.inflate(R.layout.jy_tp_chose, ll, false);
			ll.addView(item);
			ll.addView(chose);
			holder.item = item;
			holder.index = (TextView) item.findViewById(R.id.tp_item_index);
			holder.content = (TextView) item.findViewById(R.id.tp_item_content);
			holder.result = (TextView) item.findViewById(R.id.tp_item_selection);
			holder.chose = chose;
			holder.btns = new Button[] { (Button) chose.findViewById(R.id.btn_tp_agree),
					(Button) chose.findViewById(R.id.btn_tp_disagree),
					(Button) chose.findViewById(R.id.btn_tp_abstention) };
			convertView = ll;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final WLTPYAEntity entity = datas.get(position);
		holder.index.setText(entity.getYABM());
		holder.content.setText(entity.getYAMC());
		holder.result.setText(resultText(entity));

		// Listeners are set again on every bind, because a recycled view would otherwise keep the
		// position and entity captured for an earlier row.
		holder.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!clickable || !canVote(entity)) {
					return;
				}
				// Tapping the open row closes it, and tapping another row moves the single open
				// panel there: with row 2 open, tapping row 4 makes expandPosition 4.
				expandPosition = expandPosition == position ? -1 : position;
				notifyDataSetChanged();
			}
		});
		holder.chose.setVisibility(clickable && expandPosition == position ? View.VISIBLE : View.GONE);
		for (int i = 0; i < holder.btns.length; i++) {
			// Button indexes 0, 1 and 2 become option codes "1", "2" and "3", the same codes
			// optionText reads back.
			final String option = String.valueOf(i + 1);
			holder.btns[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The panel is marked closed before the listener runs, so the refresh that
					// follows always shows it collapsed.
					expandPosition = -1;
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(position, option);
					}
					notifyDataSetChanged();
				}
			});
		}
		return convertView;
	}

	/**
	 * 本次选择优先，其次已投意见（带“已”）；1 同意，2 反对，3 弃权
	 */
	private static String resultText(WLTPYAEntity entity) {
		String tpsl = entity.getTPSL();
		String ytpsl = entity.getYTPSL();
		if (!StringUtils.isEmpty(tpsl)) {
			return optionText(tpsl, "");
		} else if (!StringUtils.isEmpty(ytpsl)) {
			// Example: an empty TPSL with YTPSL "3" gives the abstain text with the already-voted
			// prefix, and empty values in both fields give the not-voted text.
			return optionText(ytpsl, "已");
		}
		return "未投票";
	}

	private static String optionText(String code, String prefix) {
		if ("1".equals(code)) {
			return prefix + "同意";
		} else if ("2".equals(code)) {
			return prefix + "反对";
		} else if ("3".equals(code)) {
			return prefix + "弃权";
		}
		// Any other code, including a YTPSL of "0", falls back to the not-voted text without the
		// prefix.
		return "未投票";
	}

	/**
	 * Caches the sub-views of a row so a recycled row skips the repeated findViewById calls.
	 */
	private static class ViewHolder {
		View item;
		TextView index;
		TextView content;
		TextView result;
		View chose;
		Button[] btns;
	}
}
