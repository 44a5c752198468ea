// Stand-in for Fragmentation (me.yokeyword:fragmentationx), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Host of a stack of ISupportFragments in supportFragmentManager: back goes to the fragments
 * first, then pops the stack, and finishes the activity at its root.
 */
public class SupportActivity extends AppCompatActivity implements ISupportActivity {
    private FragmentAnimator mFragmentAnimator;

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) mFragmentAnimator = onCreateFragmentAnimator();
        return mFragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        // Gives a plain FragmentAnimator here; the library's default is a DefaultVerticalAnimator.
        return new FragmentAnimator();
    }

    @Override
    public void onBackPressed() {
        if (!SupportHelper.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            // Plain finish here; the library uses ActivityCompat.finishAfterTransition, which also
            // runs any shared-element exit transition.
            finish();
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(containerId, to, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        ISupportFragment top = SupportHelper.getActiveFragment(getSupportFragmentManager());
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).start(toFragment);
        }
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public void post(Runnable runnable) {
        getWindow().getDecorView().post(runnable);
    }
}
