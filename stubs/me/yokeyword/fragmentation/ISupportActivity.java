// Stand-in for Fragmentation (me.yokeyword:fragmentationx), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator getFragmentAnimator();

    /** Called when no fragment consumed back: pops the back stack, or finishes at its root. */
    void onBackPressedSupport();
}
