// Stand-in for BlurView (eightbitlab.com.blurview, JitPack-only, not served by any registry): a plain frame that keeps its settings and draws no blur.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
