/*
 * Shows a bottom sheet for the sleep timer: a switch, five preset durations plus one custom row,
 * and a countdown of the time left. Picking a preset, confirming the custom hour/minute picker, or
 * turning the switch on all go through apply, which saves the duration and the on flag to
 * SleepAudioTimeManager, refreshes the countdown and posts the status-change event. Turning the
 * switch off goes through turnOff. The start state is read from the manager, and choices are
 * reported to the optional listener.
 */
package com.sylera.her.audio.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.her.audio.databinding.DialogSleeptimeBinding;
import com.sylera.her.audio.databinding.DialogWenSelectimehourBinding;
import com.sylera.her.audio.event.SleepTimeSettingEvent;
import com.sylera.her.audio.manager.SleepAudioTimeManager;
import com.sylera.her.audio.model.SleepTimeBean;
import com.sylera.her.audio.ui.adapter.SleepTimeListAdapter;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠定时设置：开关、几个固定时长与一个自定义时长（小时 + 分钟滚轮）。
 * 选定后写入 SleepAudioTimeManager 并发出 SleepTimeSettingEvent.STATUS_CHANGE。
 */
public class InputSleepTimeDialog extends Dialog {

    /**
     * Only select and turnOff call this listener, so turning the switch back on calls neither
     * method.
     */
    public interface ConfirmMoneyListener {
        /** 选定了一个时长（描述文字） */
        void onDurationSelected(String desc);

        /** 关闭了定时 */
        void onTimerOff(String desc);
    }

    /** 固定选项（秒） */
    static final long[] PRESET_SECONDS = {15 * 60, 30 * 60, 45 * 60, 60 * 60, 90 * 60};
    /**
     * Marks a preset row; clicking it applies the row's stored time directly.
     */
    static final int TYPE_PRESET = 0;
    /**
     * Marks the last row, which opens the hour/minute picker instead of applying at once.
     */
    static final int TYPE_CUSTOM = 1;

    /**
     * May be null; each call to it is null-checked.
     */
    private final ConfirmMoneyListener listener;
    private DialogSleeptimeBinding binding;
    private SleepTimeListAdapter adapter;

    public InputSleepTimeDialog(Context context, ConfirmMoneyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why the binding is inflated after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogSleeptimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Docks the dialog to the bottom at full width, with its height fitted to the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        SleepAudioTimeManager manager = SleepAudioTimeManager.getInstance();
        adapter = new SleepTimeListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Built from the saved state, so the current duration shows as selected when the timer is
        // on.
        adapter.setList(buildOptions(manager.getIsOpenStime(), manager.getSettingSleepTSeconds()));
        // Clicks branch on the row type: the custom row waits for the picker's confirm, while
        // presets apply at once.
        adapter.setOnItemClickListener((a, view, position) -> {
            SleepTimeBean bean = adapter.getItem(position);
            if (bean.type == TYPE_CUSTOM) {
                showCustomPicker(bean);
            } else {
                select(bean, bean.time);
            }
        });
        // Set before the listener is attached, so this first state change triggers nothing.
        binding.switchButton1.setChecked(manager.getIsOpenStime());
        binding.switchButton1.setOnCheckedChangeListener((view, isChecked) -> {
            // Skips changes that already match the manager. This includes the setChecked(true)
            // that apply makes when a duration is picked with the switch off, which would
            // otherwise run apply a second time.
            if (isChecked == SleepAudioTimeManager.getInstance().getIsOpenStime()) {
                return;
            }
            if (isChecked) {
                // Turning the switch on reuses the last saved duration and rebuilds the list so
                // that duration's row shows as selected.
                apply(SleepAudioTimeManager.getInstance().getSettingSleepTSeconds());
                adapter.setList(buildOptions(true, SleepAudioTimeManager.getInstance().getSettingSleepTSeconds()));
            } else {
                turnOff();
            }
        });
        // Shows the countdown if a timer is already running when the dialog opens.
        updateTimeView();
    }

    /** 固定选项 + 自定义；定时打开时选中当前时长 */
    static List<SleepTimeBean> buildOptions(boolean open, long currentSeconds) {
        List<SleepTimeBean> list = new ArrayList<>();
        boolean matched = false;
        for (long seconds : PRESET_SECONDS) {
            boolean select = open && seconds == currentSeconds;
            matched |= select;
            list.add(new SleepTimeBean(seconds, TYPE_PRESET, select));
        }
        list.add(new SleepTimeBean(matched ? 0 : currentSeconds, TYPE_CUSTOM, open && !matched));
        return list;
    }

    /**
     * Clears every row, then marks this one and stores its seconds, so the custom row keeps the
     * time that was picked.
     */
    private void select(SleepTimeBean bean, long seconds) {
        adapter.resetSelect();
        bean.select = true;
        bean.time = seconds;
        adapter.notifyDataSetChanged();
        // The manager is updated and the event posted before the listener is told.
        apply(seconds);
        if (listener != null) {
            // The minute count drops any remainder; for example, 5430 seconds shows as 90.
            listener.onDurationSelected((seconds / 60) + " 分钟后自动停止");
        }
    }

    private void apply(long seconds) {
        SleepAudioTimeManager manager = SleepAudioTimeManager.getInstance();
        manager.setSettingSleepTSeconds(seconds);
        manager.setIsOpenStime(true);
        manager.updataSleepTimeConfig();
        // Turns the switch on when a duration is picked while it is off. The manager is already
        // open at this point, so the switch listener returns early.
        if (binding != null && !binding.switchButton1.isChecked()) {
            binding.switchButton1.setChecked(true);
        }
        updateTimeView();
        // Posted after the manager is updated, so subscribers see the new state.
        EventBus.getDefault().post(SleepTimeSettingEvent.STATUS_CHANGE);
    }

    private void turnOff() {
        SleepAudioTimeManager manager = SleepAudioTimeManager.getInstance();
        // Only the on flag is cleared; the saved duration stays for the next time the switch is
        // turned on.
        manager.setIsOpenStime(false);
        manager.updataSleepTimeConfig();
        adapter.resetSelect();
        adapter.notifyDataSetChanged();
        updateTimeView();
        EventBus.getDefault().post(SleepTimeSettingEvent.STATUS_CHANGE);
        if (listener != null) {
            listener.onTimerOff("");
        }
    }

    private void updateTimeView() {
        SleepAudioTimeManager manager = SleepAudioTimeManager.getInstance();
        // Time left is the saved duration minus getSleepPLayTime(), in the same unit. For example,
        // 1800 saved and 600 played leaves 1200, and the countdown starts from 1200000 ms.
        long left = manager.getSettingSleepTSeconds() - manager.getSleepPLayTime();
        // A timer that is off, or one with 1 or less remaining, shows the static text instead of a
        // countdown.
        if (manager.getIsOpenStime() && left > 1) {
            binding.tvSleepTime.setVisibility(View.GONE);
            binding.cvSleepTime.setVisibility(View.VISIBLE);
            binding.cvSleepTime.start(left * 1000);
            binding.linSleepView.setSelected(true);
        } else {
            binding.tvSleepTime.setVisibility(View.VISIBLE);
            binding.cvSleepTime.setVisibility(View.GONE);
            binding.linSleepView.setSelected(false);
        }
    }

    private void showCustomPicker(SleepTimeBean bean) {
        // A separate plain dialog over this one. It is built again on each click, so the picker
        // starts from its defaults every time.
        Dialog picker = new Dialog(getContext());
        picker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogWenSelectimehourBinding pickerBinding = DialogWenSelectimehourBinding.inflate(getLayoutInflater());
        picker.setContentView(pickerBinding.getRoot());
        View.OnClickListener close = v -> picker.dismiss();
        pickerBinding.ivClose.setOnClickListener(close);
        pickerBinding.linCancleCustom.setOnClickListener(close);
        pickerBinding.linSelectOkTime.setOnClickListener(v -> {
            long seconds = pickerBinding.timepicker.getSelectSeconds();
            // A choice of 0 hours and 0 minutes shows a prompt and keeps the picker open.
            if (seconds <= 0) {
                ToastUtils.showShort("请选择时长");
                return;
            }
            picker.dismiss();
            // Dismisses the picker first, then applies through the same path as a preset, storing
            // the time on the custom row.
            select(bean, seconds);
        });
        picker.show();
    }
}
