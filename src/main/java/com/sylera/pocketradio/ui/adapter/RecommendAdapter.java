/*
 * A sectioned recommendation list of header rows and type 1 content rows. Headers show their text,
 * or are hidden when it is empty. Content rows load a cover with Glide, set the title, and start
 * or stop a looping Lottie audio animation based on the item's isCheck flag. Both animation
 * changes are posted to the UI thread, and the start helper skips restarting a view that is
 * already visible and playing.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.section.Album1SectionEntity;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecommendAdapter extends BaseSectionQuickAdapter<Album1SectionEntity, BaseViewHolder> {
    public RecommendAdapter() {
        super(R.layout.item_moreitem_header, null);
        // Only item type 1 gets a layout here, and convert binds only that type.
        addItemType(1, R.layout.item_search_single_layout);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, Album1SectionEntity item) {
        // A null or empty header becomes "", so setText gets a non-null value and the row is then
        // hidden.
        if (TextUtils.isEmpty(item.header)) {
            item.header = "";
        }
        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header) ? true : false);
    }

    @Override
    protected void convert(BaseViewHolder holder, Album1SectionEntity item) {
        if (item.getItemType() == 1) {
            bindTemplate1(holder, item);
        }
    }

    private void bindTemplate1(BaseViewHolder holder, Album1SectionEntity item) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        // The cover is cached on disk with DiskCacheStrategy.ALL and shows a transparent
        // placeholder, or a color resource if loading fails.
        Glide.with(getContext()).load(item.t.imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.transparent).error(R.color.color_f92).into(ivCover);
        LottieAnimationView audioAnim1 = holder.getView(R.id.audioAnim1);
        if (item.t.isCheck) {
            startAnimal(audioAnim1);
        } else {
            stopAnimal(audioAnim1);
        }
        // Joining with "" makes a null title show as the text "null".
        holder.setText(R.id.tvTitle, "" + item.t.title);
    }

    /**
     * Rebinding happens often, so the early return stops a playing animation from restarting. A
     * hidden or idle view is reset and played from the asset file, reversing on each loop with no
     * end.
     */
    private void startAnimal(LottieAnimationView audioAnimView) {
        ThreadUtils.runOnUiThread(() -> {
            if (audioAnimView.getVisibility() == View.VISIBLE) {
                boolean animating = audioAnimView.isAnimating();
                if (animating) {
                    return;
                }
            }
            audioAnimView.setVisibility(View.VISIBLE);
            audioAnimView.cancelAnimation();
            audioAnimView.setAnimation("anim_audio_play/data.json");
            // The image assets folder is cleared, so the animation is loaded from its JSON alone.
            audioAnimView.setImageAssetsFolder(null);
            audioAnimView.setRepeatMode(LottieDrawable.REVERSE);
            audioAnimView.setRepeatCount(LottieDrawable.INFINITE);
            audioAnimView.playAnimation();
        });

    }

    /**
     * Hiding the view also clears the early-return condition, so the next start plays the
     * animation fresh.
     */
    public void stopAnimal(LottieAnimationView audioAnimView) {
        ThreadUtils.runOnUiThread(() -> {
            audioAnimView.cancelAnimation();
            audioAnimView.setVisibility(View.GONE);
        });
    }
}
