/*
 * Shows a small centred loading dialog in one of several states: a spinning image, a progress bar,
 * or a success or failure icon, each optionally with tip text. Every show method sets the
 * visibility of the four views and then calls show(). The success and failure states also post a
 * two-second auto-dismiss on the root view, which show() cancels before any later state appears.
 * The views exist from construction on because the constructor forces onCreate to run.
 */
package com.drabevan.commonui.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.drabevan.commonui.R;
import com.drabevan.commonui.progress.RoundProgressBar;

public class LoadingDialog extends Dialog{

    private Context mContext;
    private View mView;
    private SpinView mSvLoading;
    private RoundProgressBar mProgressBar;
    private ImageView mIvLoadState;
    private TextView mTvLoadTips;
    /**
     * Delay in milliseconds before a success or failure state closes itself.
     */
    private final int TIME_OUT = 2 * 1000;

    public LoadingDialog(Context context){
        super(context);
        mContext = context;
        // create() runs onCreate now, so the view fields are set before any show method touches
        // them; otherwise they would stay null until the first show().
        create();
    }

    public static LoadingDialog create(Context context){
        return new LoadingDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = LayoutInflater.from(mContext).inflate(R.layout.public_layout_loading_dialog, null);
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(mView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dim flag is added below, but with zero amount nothing behind the dialog is darkened.
        lp.dimAmount = 0.0f;
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Copies WRAP_CONTENT, so both dimensions wrap the content.
        lp.height = lp.width;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView(mView);
    }

    private void initView(View view) {
        mSvLoading = view.findViewById(R.id.sv_loading);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mIvLoadState = view.findViewById(R.id.iv_load_state);
        mTvLoadTips = view.findViewById(R.id.tv_load_tips);
    }

//    显示可取消的Loading
    public void showLoading(){
        mSvLoading.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mTvLoadTips.setVisibility(View.GONE);
        mIvLoadState.setVisibility(View.GONE);
        show();
    }

    public void showNonCancelableLoading(){
        // Cancelable stays false for later calls on this instance, as no other method sets it
        // back.
        setCancelable(false);
        mSvLoading.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mTvLoadTips.setVisibility(View.GONE);
        mIvLoadState.setVisibility(View.GONE);
        show();
    }

//    显示加载失败的Loading
    public void showLoadingFail(){
        // This form leaves the tip view as it was, so text from an earlier call stays visible; the
        // overloads set the tip first and then delegate here.
        mSvLoading.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mIvLoadState.setVisibility(View.VISIBLE);
        mIvLoadState.setImageResource(R.drawable.public_loading_fail);
        show();
        timeout(TIME_OUT);
    }

    public void showLoadingFail(CharSequence tips){
        mTvLoadTips.setText(tips);
        mTvLoadTips.setVisibility(View.VISIBLE);
        showLoadingFail();
    }

//    显示加载成功的Loading
    public void showLoadingSuccess(){
        mSvLoading.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mIvLoadState.setVisibility(View.VISIBLE);
        mIvLoadState.setImageResource(R.drawable.public_loading_success);
        show();
        timeout(TIME_OUT);
    }

    public void showLoadingSuccess(CharSequence tips){
        mTvLoadTips.setText(tips);
        mTvLoadTips.setVisibility(View.VISIBLE);
        showLoadingSuccess();
    }

//    定制显示Loading的内容
    public void showCustomLoading(CharSequence tips){
        mSvLoading.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mIvLoadState.setVisibility(View.GONE);
        mTvLoadTips.setText(tips);
        mTvLoadTips.setVisibility(View.VISIBLE);
        show();
    }

    public void showCustomLoading(CharSequence tips, @DrawableRes int imgId){
        mSvLoading.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mIvLoadState.setVisibility(View.GONE);
        // The new image stays on the spinner for later calls such as showLoading.
        mSvLoading.setImageResource(imgId);
        mTvLoadTips.setText(tips);
        mTvLoadTips.setVisibility(View.VISIBLE);
        show();
    }

    public void showCustomLoading(CharSequence tips, @DrawableRes int imgId, int frameCount){
        mSvLoading.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mIvLoadState.setVisibility(View.GONE);
        mSvLoading.setImageResource(imgId);
        // Changes the rotation step per frame of the spinner.
        mSvLoading.setmFrameCount(frameCount);
        mTvLoadTips.setText(tips);
        mTvLoadTips.setVisibility(View.VISIBLE);
        show();
    }

    public void showProgressLoading(CharSequence tips, int progress){
        mSvLoading.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mIvLoadState.setVisibility(View.GONE);
        mProgressBar.setProgress(progress);
        mTvLoadTips.setText(tips);
        mTvLoadTips.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Every state shown drops the auto-dismiss that an earlier success or failure state left
     * pending, so it cannot close the new state.
     */
    @Override
    public void show() {
        mView.removeCallbacks(mTimeoutDismiss);
        super.show();
    }

    /**
     * Checks isShowing so a dialog already closed by the user is not dismissed again.
     */
    private final Runnable mTimeoutDismiss = () -> {
        if (isShowing()) {
            dismiss();
        }
    };

    /**
     * Posted on the root view so show() can remove the same runnable from it.
     */
    private void timeout(int time) {
        mView.postDelayed(mTimeoutDismiss,time);
    }
}
