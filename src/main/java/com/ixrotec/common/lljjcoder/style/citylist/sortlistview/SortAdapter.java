/*
 * Feeds a ListView with SortModel rows grouped by the first sort letter. getView reuses row views
 * through a ViewHolder. It shows the letter header only on the first row of each group, using
 * getSectionForPosition to get a row's letter code and getPositionForSection to find the first row
 * with that code. Rows that share a letter must be adjacent, or later runs of that letter get no
 * header.
 */
package com.ixrotec.common.lljjcoder.style.citylist.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixrotec.common.R;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private List<SortModel> list = null;
	private Context mContext;

	/**
	 * The list must be non-null, because getCount reads its size directly.
	 */
	public SortAdapter(Context mContext, List<SortModel> list) {
		this.mContext = mContext;
		this.list = list;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 *
	 * @param list
	 */
	public void updateListView(List<SortModel> list) {
		// The new list reference replaces the old one, and notifyDataSetChanged makes the ListView
		// ask again for the count and rows.
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled row already carries its ViewHolder as a tag, so the lookups by id happen only
	 * when a row is first inflated.
	 */
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.sortlistview_item, null);
			viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		if (list != null && !list.isEmpty()) {

			SortModel i = list.get(position);

			// 分组的第一项显示首字母
			int section = getSectionForPosition(position);
			// Example with sort letters A, A, B: row 1 has section 65, but the first row for 65 is
			// 0, so its header is hidden; row 2 has section 66, whose first row is 2, so "B" is
			// shown.
			if (position == getPositionForSection(section)) {
				viewHolder.tvLetter.setVisibility(View.VISIBLE);
				viewHolder.tvLetter.setText(i.getSortLetters());
			} else {
				viewHolder.tvLetter.setVisibility(View.GONE);
			}
			viewHolder.tvTitle.setText(this.list.get(position).getName());

		}

		return view;

	}

	final static class ViewHolder {
		TextView tvLetter;
		TextView tvTitle;
	}


	/**
	 * Returns the character code of the first sort letter, for example 'B' gives 66. An empty
	 * sort-letter string throws here, so every SortModel needs at least one character.
	 */
	@Override
	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Linear scan that upper-cases each first letter before comparing; returns -1 when no row
		// has that code.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}


	/**
	 * Takes the first non-blank character and upper-cases it. "beijing" gives "B", while a
	 * non-Latin first character gives "#". A blank string throws at substring.
	 */
	private String getAlpha(String str) {
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

}
