/*
 * A bottom-sheet styled dialog fragment that lists permission entries and opens the app's
 * permission settings when any entry is tapped. onCreateView inflates the layout, binds the close
 * button and builds the RecyclerView and its adapter. bindData stores the list and pushes it into
 * that adapter half a second later on the main thread. Every dismissal goes through onDismiss,
 * which calls the optional VideoDialogDismiss callback. Typical use is newInstance, bindData,
 * setVideoDialogDismiss, then show(FragmentManager).
 */
package com.ixrotec.common.widget.dialogfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.R;
import com.ixrotec.common.manager.ActivityManager;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "PermissionDialogFragment";

    public PermissionDialogFragment() {

    }

    /**
     * The arguments bundle is empty; all data arrives later through bindData.
     */
    public static PermissionDialogFragment newInstance() {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle only takes effect before the dialog is created, which is why it comes before
        // super.onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetStyle);
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission, container);
        tvTitle = view.findViewById(R.id.tvTitle);
        recyclerView = view.findViewById(R.id.recyclerView);
        ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        initRecyclerView();

        // Sets a dark status bar font and pushes relPage down by the status bar height, so the
        // title is not drawn under it.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.relPage).init();
        return view;
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PermissionItemAdapter();
        recyclerView.setAdapter(adapter);

        // Any item opens the app's permission settings page
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AndPermission.with(ActivityManager.getInstance().getForwardActivity()).runtime().setting().start(0);
                dismiss();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets back press close the dialog, which also ends in onDismiss.
        setCancelable(true);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for every way of closing, whether ivClose, an item tap or back press, so the
        // callback below fires on each of them.
        super.onDismiss(dialog);
        if (videoDialogDismiss != null) {
            videoDialogDismiss.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    TextView tvTitle;
    RecyclerView recyclerView;
    PermissionItemAdapter adapter;
    ImageView ivClose;
    /**
     * Optional; when it is null, closing notifies no one.
     */
    VideoDialogDismiss videoDialogDismiss;

    public void setVideoDialogDismiss(VideoDialogDismiss videoDialogDismiss) {
        this.videoDialogDismiss = videoDialogDismiss;
    }

    public interface VideoDialogDismiss {
        void onDismiss();
    }

    /**
     * Held until the delayed setData copies it into the adapter.
     */
    private List<PermissionInfoBean> msgList;

    /**
     * Returns this so the call can be chained after newInstance. The list is applied 500 ms later,
     * when setData reads adapter, which is only assigned in onCreateView.
     */
    public PermissionDialogFragment bindData(List<PermissionInfoBean> list) {
        this.msgList = list;
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        }, 500);
        return this;
    }

    private void setData() {
        // A null or empty list leaves the adapter showing whatever it already had.
        if (CollectionUtils.isEmpty(msgList)) {
            return;
        }
        adapter.setList(msgList);
    }
}
