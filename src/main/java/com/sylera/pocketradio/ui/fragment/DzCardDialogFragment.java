/*
 * Shows a full-screen, dimmed card dialog with an avatar, image, nickname and text taken from a
 * VipCardExchangeDetailResult passed in as a serializable argument. Confirm and cancel both
 * forward the clicked view to an optional listener and then dismiss the dialog. Window dim,
 * transparency, gravity and size are applied in onResume. show(activity) adds the fragment only if
 * it is not already added, and the overridden show commits at once, allowing state loss.
 */
package com.sylera.pocketradio.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.VipCardExchangeDetailResult;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrotec.common.util.GlideUtils;

public class DzCardDialogFragment extends BlurDialogFragment implements View.OnClickListener {

    private ImageView avatorImg;
    private TextView nickName;
    private TextView contentTv;
    private ImageView img;
    private View.OnClickListener onClickListener;

    /**
     * Stores the detail bean under "bean", which onViewCreated reads back.
     */
    public static DzCardDialogFragment newInstance(VipCardExchangeDetailResult detailResult) {
        DzCardDialogFragment fragmentGvrOpenDialog = new DzCardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", detailResult);
        fragmentGvrOpenDialog.setArguments(bundle);
        return fragmentGvrOpenDialog;
    }

    @Override
    public int onCreateView() {
        // Returns the layout resource for the base class to inflate, rather than a view.
        return R.layout.dz_card_dialog_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        immersive();
        view.findViewById(R.id.confirm_tv).setOnClickListener(this);
        view.findViewById(R.id.cancle_tv).setOnClickListener(this);
        avatorImg = view.findViewById(R.id.avator_img);
        nickName = view.findViewById(R.id.nick_name);
        contentTv = view.findViewById(R.id.content_tv);
        img = view.findViewById(R.id.img);
        if (getArguments() != null) {
            VipCardExchangeDetailResult detailResult = (VipCardExchangeDetailResult) getArguments().getSerializable("bean");
            // Images load with a transparent placeholder.
            GlideUtils.setImage(getContext(), avatorImg, detailResult.avatar, R.drawable.transparent);
            GlideUtils.setImage(getContext(), img, detailResult.imgUrl, R.drawable.transparent);
            nickName.setText(detailResult.nick);
            contentTv.setText(detailResult.content);
        }
    }

    private void immersive() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public void onClick(View v) {
        // The listener receives the clicked view, so it can tell confirm from cancel by id. The
        // dialog is dismissed in both cases, even when no listener is set.
        if (null != onClickListener) {
            onClickListener.onClick(v);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is configured here rather than at creation, so the settings are reapplied on
        // every resume. The null check skips this when no dialog exists.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.6f;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // FLAG_DIM_BEHIND makes the 0.6 dimAmount take effect.
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            // Filling the whole window makes the layout cover the screen over the 0.6 dim.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public void show(FragmentActivity activity) {
        // Guards against adding the same instance twice when show is called repeatedly.
        if (!isAdded()) {
            final FragmentManager fm = activity.getSupportFragmentManager();
            show(fm, "DzCardDialogFragment");
        }
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // Adds and commits the fragment immediately, allowing state loss, so showing it after the
        // activity has saved its state does not throw.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        transaction.commitNowAllowingStateLoss();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Replaces any earlier listener; pass null to stop forwarding clicks.
        this.onClickListener = onClickListener;
    }
}
