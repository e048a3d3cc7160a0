/*
 * Feeds an Android expandable list of ranked rows, where each group is one ranking with a header
 * row and each child row shows a name, a price, a second figure and an image. Group count and
 * every group's child count come from parentList and childList, which are set by the constructor
 * or by setDate with num 0. setDate with num 1 to 8 instead fills a numbered list pair that
 * getChildView reads for the group with the same number. Groups 2 to 8 colour the price from one
 * shared code array, and getGroupView writes each group's column headings. setDate does not redraw
 * the list itself, so notifyDataSetChanged has to follow it.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.util.KFloat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ExpandableList
 * 
 */
public class ExpandAdapter extends BaseExpandableListAdapter {
	private Context mContext;
	private LayoutInflater layoutInflater;
	public boolean isSelect1 = false;
	int num = 0;
	/**
	 * Drives getGroupCount, getGroup and every header title through each map's "List" entry.
	 */
	private List<Map<String, Object>> parentList = new ArrayList<Map<String, Object>>();
	/**
	 * Drives getChildrenCount and getChild for all groups, and supplies the "IMAGE" resource id
	 * for every child row, even in groups whose texts come from a numbered list.
	 */
	private List<List<Map<String, Object>>> childList = new ArrayList<List<Map<String, Object>>>();

	/**
	 * Numbered pairs filled by setDate with num 1 to 8. getChildView reads childListN.get(N) for
	 * group N, so list N needs at least N+1 entries; for example, entry 3 of childList3 holds
	 * group 3's rows.
	 */
	private List<Map<String, Object>> parentList1 = new ArrayList<Map<String, Object>>();
	private List<List<Map<String, Object>>> childList1 = new ArrayList<List<Map<String, Object>>>();;
	private List<Map<String, Object>> parentList2 = new ArrayList<Map<String, Object>>();
	private List<List<Map<String, Object>>> childList2 = new ArrayList<List<Map<String, Object>>>();;
	private List<Map<String, Object>> parentList3 = new ArrayList<Map<String, Object>>();
	private List<List<Map<String, Object>>> childList3 = new ArrayList<List<Map<String, Object>>>();;
	private List<Map<String, Object>> parentList4 = new ArrayList<Map<String, Object>>();
	private List<List<Map<String, Object>>> childList4 = new ArrayList<List<Map<String, Object>>>();;
	private List<Map<String, Object>> parentList5 = new ArrayList<Map<String, Object>>();
	private List<List<Map<String, Object>>> childList5 = new ArrayList<List<Map<String, Object>>>();;
	private List<Map<String, Object>> parentList6 = new ArrayList<Map<String, Object>>();
	private List<List<Map<String, Object>>> childList6 = new ArrayList<List<Map<String, Object>>>();;
	private List<Map<String, Object>> parentList7 = new ArrayList<Map<String, Object>>();
	private List<List<Map<String, Object>>> childList7 = new ArrayList<List<Map<String, Object>>>();;
	private List<Map<String, Object>> parentList8 = new ArrayList<Map<String, Object>>();
	private List<List<Map<String, Object>>> childList8 = new ArrayList<List<Map<String, Object>>>();;
	/**
	 * Price colour codes for groups 2 to 8, indexed by child position: 2 is red, 0 green and 1
	 * white. One array is shared, so the last setDate call with num 2 to 8 sets the colours for
	 * all of those groups.
	 */
	private int[] afterCompareNmu;

	/**
	 * Stores the pair behind the counts and builds the inflater. The numbered lists start empty,
	 * so setDate must fill list N before group N's rows are drawn, because get(N) on an empty list
	 * throws IndexOutOfBoundsException.
	 */
	public ExpandAdapter(Context mContext,
			List<Map<String, Object>> parentList,
			List<List<Map<String, Object>>> childList, AProtocol ptl) {
		this.mContext = mContext;
		this.parentList = parentList;
		this.childList = childList;
		layoutInflater = LayoutInflater.from(mContext);

	}

	// 刷新列表
	public void setDate(Context mContext,
			List<Map<String, Object>> parentList,
			List<List<Map<String, Object>>> childList, int num, int[] array) {
		this.mContext = mContext;
		// num picks which pair is replaced: 0 replaces the pair behind the counts and 1 to 8
		// replace the numbered pair. Any other num only updates the context and inflater. Example:
		// num 3 with array {0, 2} stores childList3, and in groups 2 to 8 child 0's price turns
		// green and child 1's turns red.
		if (num == 0) {
			this.parentList = parentList;
			this.childList = childList;
		} else if (num == 1) {
			this.parentList1 = parentList;
			this.childList1 = childList;
		} else if (num == 2) {
			// Only num 2 to 8 replace the codes; passing null makes those groups fall back to
			// their default price colour.
			this.afterCompareNmu = array;
			this.parentList2 = parentList;
			this.childList2 = childList;
		} else if (num == 3) {
			this.afterCompareNmu = array;
			this.parentList3 = parentList;
			this.childList3 = childList;
		} else if (num == 4) {
			this.afterCompareNmu = array;
			this.parentList4 = parentList;
			this.childList4 = childList;
		} else if (num == 5) {
			this.afterCompareNmu = array;
			this.parentList5 = parentList;
			this.childList5 = childList;
		} else if (num == 6) {
			this.afterCompareNmu = array;
			this.parentList6 = parentList;
			this.childList6 = childList;

		} else if (num == 7) {
			this.afterCompareNmu = array;
			this.parentList7 = parentList;
			this.childList7 = childList;

		} else if (num == 8) {
			this.afterCompareNmu = array;
			this.parentList8 = parentList;
			this.childList8 = childList;

		}
		// Rebuilt so that later inflation uses the context just passed in.
		layoutInflater = LayoutInflater.from(mContext);

	}

	/**
	 * 获取位置groupPosition组中的位于childPosition的子元素数据
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The widget sees the "Title" text from childList for any group; if the key is absent,
		// toString throws NullPointerException.
		return childList.get(groupPosition).get(childPosition).get("Title")
				.toString();
	}

	/**
	 * 获取位置groupPosition组中位于childPosition的子元素的Id
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is the position inside the group, so ids repeat across groups.
		return childPosition;
	}

	/**
	 * 获取展示给定组中给定子位置的 View
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row keeps the colours set for its previous child, which shows wherever a
		// branch below sets no colour.
		if (convertView == null) {
			// Inflated with no parent, so the row root's own layout parameters are not taken from
			// the list.
			convertView = this.layoutInflater.inflate(R.layout.zhpm_childlist,
					null);
		}

		/* groupPosition等于0 */
		if (groupPosition == 0) {
			// 名称
			TextView title = (TextView) convertView.findViewById(R.id.zhpm_mc);
			// Group 0 reads name, price and change straight from childList.get(0) and shows both
			// figures in red.
			title.setText(childList.get(groupPosition).get(childPosition)
					.get("MC").toString());
			// 现价
			TextView mood = (TextView) convertView.findViewById(R.id.zhpm_xj);
			mood.setText(childList.get(groupPosition).get(childPosition).get("XJ").toString());
			// 涨幅
			TextView phzd = (TextView) convertView.findViewById(R.id.zhpm_zzf);
			mood.setTextColor(0xffeb2227);
			phzd.setTextColor(0xffeb2227);
			// Groups 0 to 4 append a percent sign to PHZD, while groups 5 to 8 show it unchanged.
			phzd.setText(childList.get(groupPosition).get(childPosition)
					.get("PHZD").toString() + "%");
			// 图片
			ImageView head = (ImageView) convertView
					.findViewById(R.id.jump_zhpm);
			// IMAGE holds a drawable resource id stored as text; Integer.valueOf parses it and
			// throws NumberFormatException on non-numeric text.
			head.setImageResource(Integer.valueOf(childList.get(groupPosition)
					.get(childPosition).get("IMAGE").toString()));
		}
		/* groupPosition等于1 */
		else if (groupPosition == 1) {
			// 名称
			TextView title = (TextView) convertView.findViewById(R.id.zhpm_mc);
			// Group 1 takes name and figures from childList1.get(1) and shows both figures in
			// green.
			title.setText(childList1.get(groupPosition).get(childPosition).get(
					"MC").toString());
			// 现价
			TextView mood = (TextView) convertView.findViewById(R.id.zhpm_xj);
			// 涨幅
			TextView phzd = (TextView) convertView.findViewById(R.id.zhpm_zzf);

			mood.setTextColor(0xff00a651);
			phzd.setTextColor(0xff00a651);
			mood.setText(childList1.get(groupPosition).get(childPosition).get(
					"XJ").toString());
			phzd.setText(childList1.get(groupPosition).get(childPosition).get(
					"PHZD").toString()
					+ "%");
			// 图片
			ImageView head = (ImageView) convertView
					.findViewById(R.id.jump_zhpm);
			// The image still comes from childList, so childList.get(1) must have a row at every
			// drawn position.
			head.setImageResource(Integer.valueOf(childList.get(groupPosition)
					.get(childPosition).get("IMAGE").toString()));
		}
		/* 如果为振幅即groupPosition等于2 */
		else if (groupPosition == 2) {
			// 名称
			TextView title = (TextView) convertView.findViewById(R.id.zhpm_mc);
			// From group 2 on, the price colour follows afterCompareNmu and the second column has
			// a fixed colour per group.
			title.setText(childList2.get(groupPosition).get(childPosition).get(
					"MC").toString());
			// 现价
			TextView mood = (TextView) convertView.findViewById(R.id.zhpm_xj);
			// 涨跌幅
			TextView phzd = (TextView) convertView.findViewById(R.id.zhpm_zzf);

			// 利用添加颜色将数值小的变为绿色，数值大的变为红色
			if (afterCompareNmu != null) {
				// The code is read at the child position, so the array needs an entry for every
				// row, or ArrayIndexOutOfBoundsException is thrown. A code other than 0, 1 or 2
				// leaves the recycled colour in place.
				if (afterCompareNmu[childPosition] == 2) {
					// 如果afterCompareNmu[i]==2则将现价设为红色
					mood.setTextColor(0xffeb2227);
				} else if (afterCompareNmu[childPosition] == 0) {
					// 如果afterCompareNmu[i]==0则将现价设为绿色
					mood.setTextColor(0xff00a651);
				} else if (afterCompareNmu[childPosition] == 1) {
					mood.setTextColor(0xffffffff);
				}
			} else {
				// 现价
				mood.setTextColor(0xffffffff);

			}
			mood.setText(childList2.get(groupPosition).get(childPosition).get(
					"XJ").toString());

			// 涨跌幅
			phzd.setTextColor(0xffffffff);
			// Group 2's second figure is always white.
			phzd.setText(childList2.get(groupPosition).get(childPosition).get(
					"PHZD").toString()
					+ "%");
			// 图片
			ImageView head = (ImageView) convertView
					.findViewById(R.id.jump_zhpm);
			head.setImageResource(Integer.valueOf(childList.get(groupPosition)
					.get(childPosition).get("IMAGE").toString()));

		}
		/* 如果为5分钟涨速即groupPosition等于3 */
		else if (groupPosition == 3) {
			// 名称
			TextView title = (TextView) convertView.findViewById(R.id.zhpm_mc);
			title.setText(childList3.get(groupPosition).get(childPosition).get(
					"MC").toString());
			// 现价
			TextView mood = (TextView) convertView.findViewById(R.id.zhpm_xj);
			// 涨跌幅
			TextView phzd = (TextView) convertView.findViewById(R.id.zhpm_zzf);
			// Same code-to-colour mapping as group 2; without codes the price is white.
			if (afterCompareNmu != null) {
				if (afterCompareNmu[childPosition] == 2) {
					mood.setTextColor(0xffeb2227);
				} else if (afterCompareNmu[childPosition] == 0) {
					mood.setTextColor(0xff00a651);

				} else if (afterCompareNmu[childPosition] == 1) {

					mood.setTextColor(0xffffffff);
				}

			} else {
				// 现价
				mood.setTextColor(0xffffffff);

			}
			mood.setText(childList3.get(groupPosition).get(childPosition).get(
					"XJ").toString());
			// Group 3's second figure is always red.
			phzd.setTextColor(0xffeb2227);
			phzd.setText(childList3.get(groupPosition).get(childPosition).get(
					"PHZD").toString()
					+ "%");
			// 图片
			ImageView head = (ImageView) convertView
					.findViewById(R.id.jump_zhpm);
			head.setImageResource(Integer.valueOf(childList.get(groupPosition)
					.get(childPosition).get("IMAGE").toString()));
		}
		/* 如果为5分钟跌速即groupPosition等于4 */
		else if (groupPosition == 4) {
			// 名称
			TextView title = (TextView) convertView.findViewById(R.id.zhpm_mc);
			title.setText(childList4.get(groupPosition).get(childPosition).get(
					"MC").toString());
			// 现价
			TextView mood = (TextView) convertView.findViewById(R.id.zhpm_xj);
			// 涨跌幅
			TextView phzd = (TextView) convertView.findViewById(R.id.zhpm_zzf);
			// Same mapping; without codes the price is white.
			if (afterCompareNmu != null) {
				if (afterCompareNmu[childPosition] == 2) {
					mood.setTextColor(0xffeb2227);
				} else if (afterCompareNmu[childPosition] == 0) {
					mood.setTextColor(0xff00a651);

				} else if (afterCompareNmu[childPosition] == 1) {

					mood.setTextColor(0xffffffff);
				}

			} else {
				// 现价
				mood.setTextColor(0xffffffff);

			}
			mood.setText(childList4.get(groupPosition).get(childPosition).get(
					"XJ").toString());
			// Group 4's second figure is always green.
			phzd.setTextColor(0xff00a651);
			phzd.setText(childList4.get(groupPosition).get(childPosition).get(
					"PHZD").toString()
					+ "%");
			// 图片
			ImageView head = (ImageView) convertView
					.findViewById(R.id.jump_zhpm);
			head.setImageResource(Integer.valueOf(childList.get(groupPosition)
					.get(childPosition).get("IMAGE").toString()));
		}
		/* 如果为量比即groupPosition等于5 */
		else if (groupPosition == 5) {
			// 名称
			TextView title = (TextView) convertView.findViewById(R.id.zhpm_mc);
			title.setText(childList5.get(groupPosition).get(childPosition).get(
					"MC").toString());
			// 现价
			TextView mood = (TextView) convertView.findViewById(R.id.zhpm_xj);
			// 涨幅
			TextView phzd = (TextView) convertView.findViewById(R.id.zhpm_zzf);
			if (afterCompareNmu != null) {
				if (afterCompareNmu[childPosition] == 2) {
					mood.setTextColor(0xffeb2227);
				} else if (afterCompareNmu[childPosition] == 0) {
					mood.setTextColor(0xff00a651);

				} else if (afterCompareNmu[childPosition] == 1) {

					mood.setTextColor(0xffffffff);
				}

			} else {
				// 现价
				mood.setTextColor(0xffffffff);

			}
			mood.setText(childList5.get(groupPosition).get(childPosition).get(
					"XJ").toString());
			// Colouring is skipped for "--" text, which Float.valueOf would reject. Otherwise the
			// sign of XJ, not of PHZD, picks the colour of the second figure.
			if (!childList5.get(groupPosition).get(childPosition).get("XJ")
					.toString().equals("--")) {
				// Example: "12.5" parses to 12.5, which is at least 0, so the figure is red;
				// "-0.4" makes it green; zero counts as red. Any other non-numeric text throws
				// NumberFormatException.
				float a = Float.valueOf(childList5.get(groupPosition).get(
						childPosition).get("XJ").toString());
				if (a >= 0) {
					// 涨幅
					phzd.setTextColor(0xffeb2227);
				} else {
					// 涨幅
					phzd.setTextColor(0xff00a651);
				}
			}
			// Group 5 shows PHZD without a percent sign.
			phzd.setText(childList5.get(groupPosition).get(childPosition).get(
					"PHZD").toString());
			// 图片
			ImageView head = (ImageView) convertView
					.findViewById(R.id.jump_zhpm);
			// Every group takes its image from childList at the same group and child position.
			head.setImageResource(Integer.valueOf(childList.get(groupPosition)
					.get(childPosition).get("IMAGE").toString()));
		}
		/* 如果为委比即groupPosition等于6 */
		else if (groupPosition == 6) {
			// 名称
			TextView title = (TextView) convertView.findViewById(R.id.zhpm_mc);
			title.setText(childList6.get(groupPosition).get(childPosition).get(
					"MC").toString());
			// 现价
			TextView mood = (TextView) convertView.findViewById(R.id.zhpm_xj);
			// 涨幅
			TextView phzd = (TextView) convertView.findViewById(R.id.zhpm_zzf);
			// 利用添加颜色将数值小的变为绿色，数值大的变为红色
			if (afterCompareNmu != null) {
				if (afterCompareNmu[childPosition] == 2) {
					mood.setTextColor(0xffeb2227);
				} else if (afterCompareNmu[childPosition] == 0) {
					mood.setTextColor(0xff00a651);

				} else if (afterCompareNmu[childPosition] == 1) {

					mood.setTextColor(0xffffffff);
				}

			} else {
				// Group 6 is the only group that defaults the price to red when no codes are set.
				mood.setTextColor(0xffeb2227);
			}
			mood.setText(childList6.get(groupPosition).get(childPosition).get(
					"XJ").toString());
			// 涨幅
			phzd.setTextColor(0xffeb2227);
			// Group 6's second figure is always red and has no percent sign.
			phzd.setText(childList6.get(groupPosition).get(childPosition).get(
					"PHZD").toString());
			// 图片
			ImageView head = (ImageView) convertView
					.findViewById(R.id.jump_zhpm);
			head.setImageResource(Integer.valueOf(childList.get(groupPosition)
					.get(childPosition).get("IMAGE").toString()));
		}
		/* 如果为委比即groupPosition等于7 */
		else if (groupPosition == 7) {
			// 名称
			TextView title = (TextView) convertView.findViewById(R.id.zhpm_mc);
			title.setText(childList7.get(groupPosition).get(childPosition).get(
					"MC").toString());
			// 现价
			TextView mood = (TextView) convertView.findViewById(R.id.zhpm_xj);
			// 涨幅
			TextView phzd = (TextView) convertView.findViewById(R.id.zhpm_zzf);
			// 利用添加颜色将数值小的变为绿色，数值大的变为红色
			if (afterCompareNmu != null) {
				// Same mapping; without codes the price is white.
				if (afterCompareNmu[childPosition] == 2) {
					mood.setTextColor(0xffeb2227);
				} else if (afterCompareNmu[childPosition] == 0) {
					mood.setTextColor(0xff00a651);

				} else if (afterCompareNmu[childPosition] == 1) {

					mood.setTextColor(0xffffffff);
				}

			} else {
				mood.setTextColor(0xffffffff);
			}
			mood.setText(childList7.get(groupPosition).get(childPosition).get(
					"XJ").toString());
			// 涨幅
			phzd.setTextColor(0xff00a651);
			// Group 7's second figure is always green and has no percent sign.
			phzd.setText(childList7.get(groupPosition).get(childPosition).get(
					"PHZD").toString());
			// 图片
			ImageView head = (ImageView) convertView
					.findViewById(R.id.jump_zhpm);
			head.setImageResource(Integer.valueOf(childList.get(groupPosition)
					.get(childPosition).get("IMAGE").toString()));
		}
		/* 如果为总金额即groupPosition等于8 */
		else if (groupPosition == 8) {
			// 名称
			TextView title = (TextView) convertView.findViewById(R.id.zhpm_mc);
			title.setText(childList8.get(groupPosition).get(childPosition).get(
					"MC").toString());
			// 现价
			TextView mood = (TextView) convertView.findViewById(R.id.zhpm_xj);
			// 涨幅
			TextView phzd = (TextView) convertView.findViewById(R.id.zhpm_zzf);
			// 利用添加颜色将数值小的变为绿色，数值大的变为红色
			if (afterCompareNmu != null) {
				// Same mapping; without codes the price is white.
				if (afterCompareNmu[childPosition] == 2) {
					mood.setTextColor(0xffeb2227);
				} else if (afterCompareNmu[childPosition] == 0) {
					mood.setTextColor(0xff00a651);

				} else if (afterCompareNmu[childPosition] == 1) {

					mood.setTextColor(0xffffffff);
				}

			} else {
				mood.setTextColor(0xffffffff);
			}
			mood.setText(childList8.get(groupPosition).get(childPosition).get(
					"XJ").toString());

			// 总金额
			phzd.setTextColor(0xff929496);
			// Group 8's second figure is grey, with no percent sign.
			phzd.setText(childList8.get(groupPosition).get(childPosition).get(
					"PHZD").toString());
			// 图片
			ImageView head = (ImageView) convertView
					.findViewById(R.id.jump_zhpm);
			head.setImageResource(Integer.valueOf(childList.get(groupPosition)
					.get(childPosition).get("IMAGE").toString()));
		}
		// Groups above 8 come back with whatever texts and colours the recycled or freshly
		// inflated row already had.
		return convertView;
	}

	/**
	 * 获取给定分组中子项的数量
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Counts come from childList for every group, so for each group N above 0, entry N of
		// childListN needs at least this many rows.
		return childList.get(groupPosition).size();
	}

	/**
	 * 获取指定组位置处的数据
	 */
	@Override
	public Object getGroup(int groupPosition) {
		// The group object is its "List" title text, the same text getGroupView shows.
		return parentList.get(groupPosition).get("List").toString();
	}

	/**
	 * 获取组的数量
	 */
	@Override
	public int getGroupCount() {

		// Only parentList's size counts; the numbered parent lists do not change the number of
		// groups.
		return parentList.size();
	}

	/**
	 * 获取指定组位置的 ID
	 */
	@Override
	public long getGroupId(int groupPosition) {
		// The group id is simply its position, matching the child ids.
		return groupPosition;
	}

	/**
	 * 获取展示给定组的 View
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching it, so the root's layout parameters
			// apply and the list attaches the view itself.
			convertView = layoutInflater.inflate(R.layout.zhpm_parentlist,
					parent, false);
		}
		// Each branch sets the title from parentList and the first heading "现价"; only the second
		// heading changes with the group. Groups above 8 keep the texts of a recycled header.
		if (groupPosition == 0) {
			TextView list = (TextView) convertView.findViewById(R.id.list);
			list.setText(parentList.get(groupPosition).get("List").toString());
			TextView list_z_xj = (TextView) convertView
			.findViewById(R.id.list_z_xj);
			list_z_xj.setText("现价");
			
			TextView list_z_zdf = (TextView) convertView.findViewById(R.id.list_z_zdf);
			list_z_zdf.setText("涨跌幅");
		} else if (groupPosition == 1) {
			TextView list = (TextView) convertView.findViewById(R.id.list);
			list.setText(parentList.get(groupPosition).get("List").toString());
			TextView list_z_xj = (TextView) convertView
			.findViewById(R.id.list_z_xj);
			list_z_xj.setText("现价");
			
			TextView list_z_zdf = (TextView) convertView.findViewById(R.id.list_z_zdf);
			list_z_zdf.setText("涨跌幅");
		} else if (groupPosition == 2) {
			TextView list = (TextView) convertView.findViewById(R.id.list);
			list.setText(parentList.get(groupPosition).get("List").toString());
			TextView list_z_xj = (TextView) convertView
			.findViewById(R.id.list_z_xj);
			list_z_xj.setText("现价");
			
			TextView list_z_zdf = (TextView) convertView.findViewById(R.id.list_z_zdf);
			// Group 2's second column heading.
			list_z_zdf.setText("振幅");
		}

		else if (groupPosition == 3) {
			TextView list = (TextView) convertView.findViewById(R.id.list);
			list.setText(parentList.get(groupPosition).get("List").toString());
			TextView list_z_xj = (TextView) convertView
			.findViewById(R.id.list_z_xj);
			list_z_xj.setText("现价");
			
			TextView list_z_zdf = (TextView) convertView.findViewById(R.id.list_z_zdf);
			// Group 3's second column heading.
			list_z_zdf.setText("5分钟涨速");
		}

		else if (groupPosition == 4) {
			TextView list = (TextView) convertView.findViewById(R.id.list);
			list.setText(parentList.get(groupPosition).get("List").toString());
			
			TextView list_z_xj = (TextView) convertView
			.findViewById(R.id.list_z_xj);
			list_z_xj.setText("现价");
			
			TextView list_z_zdf = (TextView) convertView.findViewById(R.id.list_z_zdf);
			// Group 4's second column heading.
			list_z_zdf.setText("5分钟跌速");
		} else if (groupPosition == 5) {
			TextView list = (TextView) convertView.findViewById(R.id.list);
			list.setText(parentList.get(groupPosition).get("List").toString());
			
			TextView list_z_xj = (TextView) convertView
			.findViewById(R.id.list_z_xj);
			list_z_xj.setText("现价");
			
			TextView list_z_zdf = (TextView) convertView.findViewById(R.id.list_z_zdf);
			// Group 5's second column heading.
			list_z_zdf.setText("量比");
		} else if (groupPosition == 6) {
			TextView list = (TextView) convertView.findViewById(R.id.list);
			list.setText(parentList.get(groupPosition).get("List").toString());
			TextView list_z_xj = (TextView) convertView
			.findViewById(R.id.list_z_xj);
			list_z_xj.setText("现价");
			
			TextView list_z_zdf = (TextView) convertView.findViewById(R.id.list_z_zdf);
			// Groups 6 and 7 both use this heading.
			list_z_zdf.setText("委比");
		} else if (groupPosition == 7) {
			TextView list = (TextView) convertView.findViewById(R.id.list);
			list.setText(parentList.get(groupPosition).get("List").toString());
			TextView list_z_xj = (TextView) convertView
			.findViewById(R.id.list_z_xj);
			list_z_xj.setText("现价");
			
			TextView list_z_zdf = (TextView) convertView.findViewById(R.id.list_z_zdf);
			list_z_zdf.setText("委比");
		} else if (groupPosition == 8) {
			TextView list = (TextView) convertView.findViewById(R.id.list);
			list.setText(parentList.get(groupPosition).get("List").toString());
			TextView list_z_xj = (TextView) convertView
			.findViewById(R.id.list_z_xj);
			list_z_xj.setText("现价");
			
			TextView list_z_zdf = (TextView) convertView.findViewById(R.id.list_z_zdf);
			// Group 8's heading for the grey figure column.
			list_z_zdf.setText("总金额");
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Reported as stable although ids are positions, so the list treats rows at the same
		// position as the same item across refreshes.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Every child row can be selected or clicked.
		return true;
	}

	/**
	 * Only delegates to the base class; call it after setDate so the list redraws with the new
	 * data.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		// Adds no behaviour of its own when a group expands.
		super.onGroupExpanded(groupPosition);
	}

	/**
	 * 比较两个数的大小，值为0表示结果为小于,值为1表示结果为等于,值为2表示结果为大于,这里返回值有0 ，没有-1
	 */
	private int compare(int gposition, int cposition) {

		// Reads XJ and JK from the given row of childList3 into two KFloat values.
		KFloat kfXJ = new KFloat();
		KFloat kfJK = new KFloat();
		// Integer.valueOf accepts only whole-number text, so "--" or a decimal string throws
		// NumberFormatException here.
		kfXJ.init(Integer.valueOf(childList3.get(gposition).get(cposition).get(
				"XJ").toString()));
		kfJK.init(Integer.valueOf(childList3.get(gposition).get(cposition).get(
				"JK").toString()));

		// Adding 1 to KFloat.compare's result gives the codes 0, 1 and 2 that the price colours
		// use, comparing JK against XJ.
		return KFloat.compare(kfJK, kfXJ) + 1;
	}

}
