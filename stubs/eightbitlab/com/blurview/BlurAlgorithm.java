// Stand-in for BlurView (eightbitlab.com.blurview, JitPack-only, not served by any registry): a plain frame that keeps its settings and draws no blur.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
