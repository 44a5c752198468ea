/*
 * Compound view that shows the title of the radio program airing now for the current FM track.
 * When the view is attached it receives the sticky AudioFmBillEvent, reads the schedule from
 * FmPlayBillListManager and passes it to syncData. syncData stores the schedule, fills the title
 * through checkText and arms a 30-second countdown whose end calls checkText again. checkText
 * restarts that countdown only while the current entity has display type 6, so the refresh repeats
 * every 30 seconds during FM playback and otherwise stops after one more tick.
 */
package com.sylera.her.audio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleObserver;

import com.sylera.her.audio.R;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.databinding.ViewFmCustomBinding;
import com.sylera.her.audio.event.AudioFmBillEvent;
import com.sylera.her.audio.manager.FmPlayBillListManager;
import com.sylera.her.audio.model.YuntingRadioDetail;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.logger.QLogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioFmCustomView extends RelativeLayout implements LifecycleObserver {

    private static final String TAG = AudioFmCustomView.class.getSimpleName();
    ViewFmCustomBinding binding;
    int timed = 1000 * 30;
    private Context mContext;
    private LayoutInflater inflater;
    private List<YuntingRadioDetail.PlayBillListBean> playBillList;

    public AudioFmCustomView(Context context) {
        super(context);
        init(context);
    }

    public AudioFmCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public AudioFmCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewFmCustomBinding.bind(inflater.inflate(R.layout.view_fm_custom, this));
    }

    private void checkText() {
        // When nothing is playing or the type is not 6, the title keeps its current text and the
        // countdown is not restarted.
        AudioEntity currPlay = AudioPlayerController.getInstance().getCurrPlaySongCanNullInfo();
        // display type 6 is the FM radio type
        if (currPlay != null && currPlay.getDisplayType() == 6) {
            //开始倒计时
            binding.countdownView.start(timed);
            if (!CollectionUtils.isEmpty(playBillList)) {
                boolean result = false;
                // The loop does not stop at a match, so if several entries cover the current time
                // the last one wins; an entry whose times fail to parse is printed and skipped.
                for (int i = 0; i < playBillList.size(); i++) {
                    YuntingRadioDetail.PlayBillListBean bean = playBillList.get(i);
                    try {
                        String time = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy/MM/dd");
                        // Bill times carry only HH:mm, so both are placed on today's date. With
                        // start 08:00 and end 09:30, a current time of 08:45 matches. Exactly
                        // 08:00 does not, because both comparisons are strict. An entry whose end
                        // is earlier than its start never matches.
                        long startTime = TimeUtils.string2Millis(String.format("%s %s", time, bean.startTime), "yyyy/MM/dd HH:mm");
                        long endTime = TimeUtils.string2Millis(String.format("%s %s", time, bean.endTime), "yyyy/MM/dd HH:mm");
                        long nowMills = TimeUtils.getNowMills();

                        if (startTime < nowMills && endTime > nowMills) {
                            String title = bean.name;
                            if (StringUtils.isEmpty(bean.name)) {
                                title = bean.programName;
                            }
                            if (StringUtils.isEmpty(title)) {
                                title = "直播中";
                            }
                            binding.tvFmDes.setText(title);
                            result = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!result){
                    binding.tvFmDes.setText("直播中");
                }

            } else {
                binding.tvFmDes.setText("直播中");
            }
        }
    }

    public void syncData(List<YuntingRadioDetail.PlayBillListBean> playBillList) {
        this.playBillList = playBillList;
        checkText();

        if (binding.countdownView != null) {
            //开始倒计时
            binding.countdownView.start(timed);

            // This listener keeps the refresh going: checkText restarts the countdown, which fires
            // the listener again 30 seconds later.
            binding.countdownView.setOnCountdownEndListener(
                    cv -> {
                        QLogUtil.logD(TAG, "CountdownView check text");
                        checkText();
                    }
            );

        }
    }

    public void setText(String text) {
        if (binding.tvFmDes != null) {
            // Concatenating with an empty string turns a null argument into the text "null"
            // instead of passing null.
            binding.tvFmDes.setText("" + text);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Must pair with the unregister on detach; because the subscriber is sticky, registering
        // delivers the last posted AudioFmBillEvent at once, so a newly attached view syncs
        // without waiting for the next post.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, which the binding updates in syncData need; the event's contents
     * are not used, and the list is read from the manager.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioPause(AudioFmBillEvent event) {
        syncData(FmPlayBillListManager.getInstance().getFmBillList());
    }
}
