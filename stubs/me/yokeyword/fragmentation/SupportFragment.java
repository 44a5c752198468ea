// Stand-in for Fragmentation (me.yokeyword:fragmentationx), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment in a Fragmentation stack: start/pop siblings in its own container through the
 * parent FragmentManager's back stack (tagged by class name), results between fragments,
 * visibility callbacks, and onEnterAnimationEnd once the view is up.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    private static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final String KEY_REQUESTER_TAG = "fragmentation_arg_requester_tag";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected FragmentActivity _mActivity;

    private FragmentAnimator mFragmentAnimator;
    private Bundle mNewBundle;
    private boolean mResultSet;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;
    private boolean mSupportVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires one main-loop turn after the view is created, not when the enter animation ends as
        // in the library, so it may run before the animation finishes.
        MAIN.post(() -> {
            if (isAdded()) onEnterAnimationEnd(savedInstanceState);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility here follows only this fragment's resume and hidden state; the library also
        // weighs the parent fragment's visibility and the user-visible hint.
        if (!isHidden()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchVisible(!hidden);
        if (!hidden && mNewBundle != null) {
            Bundle b = mNewBundle;
            mNewBundle = null;
            onNewBundle(b);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (mSupportVisible == visible) return;
        mSupportVisible = visible;
        if (visible) onSupportVisible(); else onSupportInvisible();
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public void onDestroy() {
        Bundle args = getArguments();
        if (isRemoving() && args != null && args.containsKey(KEY_REQUEST_CODE)) {
            Fragment requester = getParentFragmentManager().findFragmentByTag(args.getString(KEY_REQUESTER_TAG));
            if (requester instanceof ISupportFragment) {
                ((ISupportFragment) requester).onFragmentResult(args.getInt(KEY_REQUEST_CODE),
                        mResultSet ? mResultCode : RESULT_CANCELED, mResultData);
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultSet = true;
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) mFragmentAnimator = new FragmentAnimator();
        return mFragmentAnimator;
    }

    private FragmentTransaction addOnTop(FragmentManager fm, Fragment to) {
        String tag = to.getClass().getName();
        FragmentAnimator a = getFragmentAnimator();
        return fm.beginTransaction()
                .setCustomAnimations(a.getEnter(), a.getExit(), a.getPopEnter(), a.getPopExit())
                .hide(this)
                .add(getId(), to, tag)
                .addToBackStack(tag);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    /**
     * SINGLETASK: when an instance of the same class is already in this stack, everything above it
     * is popped and it gets the new fragment's arguments through onNewBundle.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        Fragment to = (Fragment) toFragment;
        FragmentManager fm = getParentFragmentManager();
        String tag = to.getClass().getName();
        if (launchMode == SINGLETASK || launchMode == SINGLETOP) {
            Fragment existing = fm.findFragmentByTag(tag);
            if (existing instanceof ISupportFragment && existing.isAdded()
                    && (launchMode == SINGLETASK || existing == this)) {
                if (existing != this) fm.popBackStack(tag, 0);
                Bundle args = to.getArguments();
                if (existing == this) {
                    onNewBundle(args);
                } else {
                    ((ISupportFragment) existing).putNewBundle(args);
                }
                return;
            }
        }
        addOnTop(fm, to).commitAllowingStateLoss();
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putString(KEY_REQUESTER_TAG, getTag());
        start(toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        fm.popBackStack();
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        fm.beginTransaction().add(getId(), to, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getParentFragmentManager();
        fm.popBackStack(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        fm.beginTransaction().add(getId(), to, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        getChildFragmentManager().beginTransaction()
                .add(containerId, to, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /** Pops this fragment's own child stack, keeping its root child. */
    public void popChild() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 1) fm.popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        getParentFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public void hideSoftInput() {
        View v = getView();
        SupportHelper.hideSoftInput(v != null ? v : SupportHelper.focusOf(getActivity()));
    }

    public void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }

    public void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
