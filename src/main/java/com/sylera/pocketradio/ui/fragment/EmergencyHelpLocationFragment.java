/*
 * Shows a confirm/cancel dialog on a transparent window and passes the tapped view to a listener
 * supplied by the caller. The caller sets that listener with setOnClickListener and then calls
 * show(activity). Both buttons route to this fragment's onClick, which forwards the click and then
 * closes the dialog. The custom show commits with state loss allowed, so it can be called after
 * the activity has saved its state.
 */
package com.sylera.pocketradio.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.gyf.immersionbar.ImmersionBar;

public class EmergencyHelpLocationFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    /**
     * Receives either the confirm view or the cancel view, and the caller tells them apart by view
     * id. It stays null until setOnClickListener is called.
     */
    private View.OnClickListener onClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_operate_message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).navigationBarColor(R.color.transparent).navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clearing the window background lets the inflated layout draw its own shape without a
        // window background behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_emergency_help, container, false);
        view.findViewById(R.id.confirm_tv).setOnClickListener(this);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing and the dialog stays open. Dismissal happens only
        // after the listener has run.
        if (onClickListener != null) {
            onClickListener.onClick(v);
            dismissAllowingStateLoss();
        }
    }

    public void  setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void  show(FragmentActivity  activity) {
        // Running pending transactions first makes isAdded() reflect an add that was committed but
        // not yet executed, so two quick calls don't add this instance twice.
        activity.getSupportFragmentManager().executePendingTransactions();
        if (!this.isAdded()) {
            show(activity.getSupportFragmentManager(),this.getClass().getName());
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.add(this, tag);
        // The add runs later on the main thread, which is why show(activity) flushes pending
        // transactions before its isAdded() check.
        mFragmentTransaction.commitAllowingStateLoss();
    }

}
