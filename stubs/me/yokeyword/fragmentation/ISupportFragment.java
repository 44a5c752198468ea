// Stand-in for Fragmentation (me.yokeyword:fragmentationx), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /** @return true when this fragment consumed back. */
    boolean onBackPressedSupport();

    void onEnterAnimationEnd(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    void onNewBundle(Bundle args);

    void putNewBundle(Bundle newBundle);

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
