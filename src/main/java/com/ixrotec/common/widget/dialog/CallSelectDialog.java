/*
 * Shows a bottom-anchored, full-width dialog backed by a RecyclerView and CallSelectDialogAdapter,
 * where the first row is the video option and the rest are phone options. Construction sets the
 * layout, gravity and width, then init builds the adapter and wires cancel, which only dismisses.
 * Item clicks reach the adapter through setOnItemClickListener, which must be called after
 * construction.
 */
package com.ixrotec.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.R;
import com.ixrotec.common.widget.dialog.adapter.CallSelectDialogAdapter;

import java.util.List;

public class CallSelectDialog extends Dialog {

    private RecyclerView mListView;
    private TextView mCancelTv;

    private List<String> mSelectList;

    private CallSelectDialogAdapter adapter;

    public CallSelectDialog(Context context, List<String> selectList) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_call_select);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM; // 设置显示在底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        mSelectList = selectList;
        init();
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation); // 设置窗口弹出动画
        setCanceledOnTouchOutside(true); // 设置点击外部可取消：true

        mListView = findViewById(R.id.dialog_select_list);
        mCancelTv = findViewById(R.id.dialog_select_cancel);

        // When the list is null no adapter is created, so the RecyclerView stays empty and a later
        // setOnItemClickListener call does nothing.
        if (mSelectList != null) {
            adapter = new CallSelectDialogAdapter();
            // A RecyclerView draws nothing without a layout manager; this one stacks the rows
            // vertically.
            mListView.setLayoutManager(new LinearLayoutManager(getContext()));
            mListView.setAdapter(adapter);

            adapter.setList(mSelectList);
        }

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(); // 关闭对话框
            }
        });
    }

    /**
     * The listener goes on the adapter because RecyclerView has no item click callback of its own;
     * it receives the adapter, the view and the position.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (mListView != null && adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }
}
