// Stand-in for Fragmentation (me.yokeyword:fragmentationx), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Back dispatch through the fragment tree, and the soft keyboard helpers. */
public final class SupportHelper {
    private SupportHelper() {
    }

    /** The top-most shown ISupportFragment that fm holds, or null. */
    public static ISupportFragment getActiveFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && !f.isRemoving()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    /** Offers back to the deepest active fragment first; true when one consumed it. */
    public static boolean dispatchBackPressed(FragmentManager fm) {
        ISupportFragment active = getActiveFragment(fm);
        if (active == null) return false;
        Fragment f = (Fragment) active;
        if (dispatchBackPressed(f.getChildFragmentManager())) return true;
        return active.onBackPressedSupport();
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(final View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    static View focusOf(Activity activity) {
        if (activity == null) return null;
        View v = activity.getCurrentFocus();
        return v != null ? v : activity.getWindow().getDecorView();
    }
}
