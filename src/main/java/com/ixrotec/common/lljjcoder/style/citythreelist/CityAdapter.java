/*
 * Binds a list of CityInfoBean names into a RecyclerView, one TextView per row. A click on a row
 * reports the view and its bound position to an optional OnItemSelectedListener set through
 * setOnItemClickListener.
 */
package com.ixrotec.common.lljjcoder.style.citythreelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotec.common.R;
import com.ixrotec.common.lljjcoder.style.citylist.bean.CityInfoBean;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {

	List<CityInfoBean> cityList;
	Context context;
	/**
	 * Stays null until set; clicks are then ignored.
	 */
	private OnItemSelectedListener mOnItemClickListener;

	public CityAdapter(Context context, List<CityInfoBean> cityList){
		this.cityList=cityList;
		this.context=context;
	}

	public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent but attachToRoot false lets the row use the parent's layout
		// params while RecyclerView attaches it itself.
		return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_citylist,parent,false));
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		holder.tv.setText(cityList.get(position).getName());
		// Each bind installs a fresh listener that captures the position as it was at bind time.
		holder.tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Skips the callback when the captured position no longer falls inside the current
				// list, for example position 5 after the list shrank to 3 items.
				if (mOnItemClickListener != null && position < cityList.size()){
					mOnItemClickListener.onItemSelected(view, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return cityList.size();
	}


	/**
	 * Caches the name TextView so onBindViewHolder does no view lookups.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder{

		TextView tv;

		public MyViewHolder(View itemView) {
			super(itemView);
			tv = (TextView) itemView.findViewById(R.id.default_item_city_name_tv);
		}
	}

	/**
	 * Receives the clicked view and its adapter position.
	 */
	public interface OnItemSelectedListener{

		void onItemSelected(View view, int position);

	}

}
