/*
 * Shows the comments of one feed item in a bottom sheet laid over the page, opened through
 * actionStart with the feed id as its only extra. initData reads that id, and initView sets up the
 * sheet, hosts a CommentFragment in the container and forwards the two input buttons to it. Hiding
 * the sheet, by dragging it away or tapping outside it, reaches STATE_HIDDEN, which clears the dim
 * and finishes the activity with a fade-out. Page start and end are reported to analytics in
 * onResume and onPause.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityCommentBinding;
import com.sylera.pocketradio.ui.fragment.CommentFragment;
import com.sylera.pocketradio.ui.fragment.NoteCommentListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity implements View.OnClickListener {
    ActivityCommentBinding binding;
    CommentFragment mCommentFragment;
    /**
     * Stays -1 until initData copies the intent's feedId, and stays -1 if the extra is absent,
     * because the current value is passed as the default.
     */
    private int feedId = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityCommentBinding.inflate(LayoutInflater.from(this));
    }


    /**
     * The "feedId" key must match the one read back in initData.
     */
    public static void actionStart(Context context, int feedId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("feedId", feedId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fade-in is set before super.onCreate, and finish pairs it with a fade-out set after
        // super.finish.
        overridePendingTransition(R.anim.ps_anim_fade_in, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.ps_anim_fade_out);
    }

    @Override
    public void initView() {

        binding.tvDialogMessage.setOnClickListener(this::onClick);
        binding.ivAudio.setOnClickListener(this::onClick);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.bottomSheet);
        // Tapping outside the sheet hides it, and the STATE_HIDDEN branch of the callback below
        // then finishes the activity.
        binding.rootView.setOnClickListener(v -> {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            binding.rlDialogBottom.setVisibility(View.GONE);
            binding.rootView.setBackgroundColor(Color.parseColor("#00000000"));
        });

        // The sheet may grow to 94% of the app screen height and peeks at 70% of that. For
        // example, a 2000 px screen gives maxHeight 1880 and peekHeight 1316.
        int maxHeight = ((int) (ScreenUtils.getAppScreenHeight() * 0.94f));
        int peekHeight = (int) (maxHeight * 0.7f);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        binding.rootView.setBackgroundColor(Color.parseColor("#00000000"));
                        finish();
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // An alpha of 0x99 dims the page behind the expanded sheet, while the
                        // hidden and outside-tap paths reset it to fully transparent.
                        binding.rootView.setBackgroundColor(Color.parseColor("#99000000"));
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // Cap the sheet height while it is being dragged
                        ViewGroup.LayoutParams layoutParams = binding.bottomSheet.getLayoutParams();
                        // Only a sheet that is already taller than maxHeight is shrunk, and a
                        // shorter sheet keeps its layout height.
                        if (binding.bottomSheet.getHeight() > maxHeight) {
                            layoutParams.height = maxHeight;
                            binding.bottomSheet.setLayoutParams(layoutParams);
                        }
                        break;
                }


            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float v) {
                Log.e(TAG, "v=" + v);
            }
        });
        // The container's minimum height equals the peek height, so the fragment area is at least
        // as tall as the collapsed sheet.
        binding.fragmentContainer.setMinimumHeight(peekHeight);
        behavior.setPeekHeight(peekHeight);

        FragmentManager fManager = getSupportFragmentManager();
        // A fragment restored into the container is reused; otherwise a new one is added.
        if (fManager.findFragmentById(R.id.fragment_container) instanceof CommentFragment) {
            mCommentFragment = (CommentFragment) fManager.findFragmentById(R.id.fragment_container);
        } else {
            // feedId must already have been read by initData for the new fragment to receive it
            // rather than -1.
            mCommentFragment = CommentFragment.newInstance(feedId);
            FragmentTransaction fTransaction = fManager.beginTransaction();
            fTransaction.add(R.id.fragment_container, mCommentFragment);
            fTransaction.commit();
        }

        mCommentFragment.setNoteCommentListener(new NoteCommentListener() {
            @Override
            public void finishRefresh() {

            }

            @Override
            public void updateCommentCount(int size) {

            }
        });

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no logged-in user an empty URL is passed, and R.drawable.transparent is given as
        // the placeholder.
        GlideUtils.setImage(this, binding.ivHeadMy, userInfo != null ? userInfo.avatar : "", R.drawable.transparent);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        feedId = getIntent().getIntExtra("feedId", feedId);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons need the fragment. The message field calls showCommentDialog with 0, and
        // the audio button first posts AudioEvent(false) on the default EventBus and then calls it
        // with 1.
        if (id == R.id.tvDialogMessage) {
            if (mCommentFragment != null)
                mCommentFragment.showCommentDialog(0);
        } else if (id == R.id.iv_audio) {
            if (mCommentFragment != null) {
                EventBus.getDefault().post(new AudioEvent(false));
                mCommentFragment.showCommentDialog(1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd are paired by the class's simple name, so each visible period
        // is reported as one page.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
