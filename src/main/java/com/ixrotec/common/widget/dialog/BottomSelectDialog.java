/*
 * Shows a list of strings in a dialog pinned to the bottom of the screen at full width, with a
 * cancel text below the list. The constructor sets the layout and window attributes, then calls
 * init, which finds the views, fills the list through an ArrayAdapter and wires the cancel text.
 * Item and cancel listeners are supplied afterwards through the setters, and a cancel tap runs the
 * caller's listener before dismissing.
 */
package com.ixrotec.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrotec.common.R;

import java.util.List;

public class BottomSelectDialog extends Dialog {

    private ListView mListView;
    private TextView mCancelTv;

    private List<String> mSelectList;

    private View.OnClickListener mOnCancelListener;

    public BottomSelectDialog(Context context, List<String> selectList) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_bottom_select);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM; // 设置显示在底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        mSelectList = selectList;
        // init runs after setContentView because its findViewById calls need the inflated layout.
        init();
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation); // 设置窗口弹出动画
        setCanceledOnTouchOutside(true); // 设置点击外部可取消：true

        mListView = findViewById(R.id.dialog_select_list);
        mCancelTv = findViewById(R.id.dialog_select_cancel);

        // With a null list no adapter is set and the list stays empty; each row uses
        // item_dialog_select with its text placed in item_select_tv.
        if (mSelectList != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    getContext(), R.layout.item_dialog_select, R.id.item_select_tv, mSelectList);
            mListView.setAdapter(adapter);
        }

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onClick(v);
                }
                dismiss(); // 关闭对话框
            }
        });
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    /**
     * mListView is assigned during construction, so it is set by now; the listener's position
     * indexes the list given to the constructor.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if(mListView != null)
        mListView.setOnItemClickListener(listener);
    }
}
