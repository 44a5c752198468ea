/*
 * Shows a bottom-anchored sheet that lists the given strings through DynamicDialogAdapter, with a
 * cancel row that dismisses it. Callers attach item clicks through setOnItemClickListener.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.adapter.DynamicDialogAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class DynamicDialog extends Dialog {
    private RecyclerView mListView;
    private List<String> mSelectList;
    private DynamicDialogAdapter adapter;

    public DynamicDialog(Context context, List<String> mSelectList) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_dynamic);
        // Sets the window's layout attributes so that the sheet sits at the bottom edge and spans
        // the full width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.mSelectList = mSelectList;
        init();
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        setCanceledOnTouchOutside(true);
        mListView = findViewById(R.id.dialog_select_list);

        findViewById(R.id.dialog_select_cancel_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With a null list no layout manager or adapter is created, so the list stays empty.
        if (mSelectList != null) {
            adapter = new DynamicDialogAdapter();
            mListView.setLayoutManager(new LinearLayoutManager(getContext()));
            mListView.setAdapter(adapter);
            adapter.setList(mSelectList);
        }

        // 动画 在设置contentView后
        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }

    /**
     * Forwards the listener to the adapter. It has no effect when the dialog was built with a null
     * list, because no adapter exists in that case.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (mListView != null && adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }
}
