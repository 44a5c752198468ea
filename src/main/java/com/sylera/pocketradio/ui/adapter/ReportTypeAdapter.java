/*
 * Shows a list of report types as rows inflated from report_type_item, where each row's name and
 * image follow the isSelected flag of its ReportBean. The adapter only reads isSelected and never
 * changes it. A tap on a row is passed to ReportItemClickListener with the row's current position,
 * so the listener has to update the beans and notify the adapter before the highlight can move.
 */
package com.sylera.pocketradio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;

import java.util.List;

/**
 * 举报 举报类型 ReportTypeAdapter
 */

public class ReportTypeAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, so getItemCount and bindData see later edits to it, but rows
     * only redraw after a notify call.
     */
    private List<ReportBean> dataList;
    private Context mContext;
    private ReportItemClickListener mItemClickListener;

    public ReportTypeAdapter(Context mContext, List<ReportBean> dataList, ReportItemClickListener mItemClickListener) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportHolder(LayoutInflater.from(mContext).inflate(R.layout.report_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReportHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    //类型
    public static class ReportBean {
        public int id;
        public String name;
        public boolean isSelected;

        public ReportBean(int id, String name, boolean isSelected) {
            this.id = id;
            this.name = name;
            this.isSelected = isSelected;
        }
    }

    public interface ReportItemClickListener {
        void onItemClick(View view, int position);
    }

    private class ReportHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView mReportName;
        public ImageView tvReportImage;

        public ReportHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mReportName = itemView.findViewById(R.id.tv_report_name);
            tvReportImage = itemView.findViewById(R.id.tv_report_image);
            // The listener is set once per holder, not on each bind, so it reports
            // getAdapterPosition at tap time; that value can be RecyclerView.NO_POSITION while the
            // row is being removed or laid out.
            this.itemView.setOnClickListener((View view) -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }

        public void bindData(int position) {
            ReportBean mItem = dataList.get(position);
            mReportName.setText(mItem.name);
            // The text and the icon take the same selected state, so any state-based styling of
            // the two switches together. The bean is also stored as the row's tag, where code
            // holding the clicked view can read it.
            mReportName.setSelected(mItem.isSelected);
            tvReportImage.setSelected(mItem.isSelected);
            this.itemView.setTag(mItem);
        }
    }
}
