/*
 * Describes one volume change: type tells lowering (TYPE_LOWER, 1) from restoring (TYPE_RESTORE,
 * 2), mute holds the volume as a float, and state marks the stage (STATE_START 1, STATE_PROCESSING
 * 2, STATE_END 3).
 */
package com.ixrotec.common.event;

/**
 *描述：控制系统声音状态回调
 */


public class MuteStateEvent {

    public static final int TYPE_LOWER = 1;
    public static final int TYPE_RESTORE = 2;

    public static final int STATE_START = 1;
    public static final int STATE_PROCESSING = 2;
    public static final int STATE_END = 3;

    //调低或复原 1：调低，2：复原
    private int type;
    //音量值
    private float mute;
    //进度中或完成 2：调高或调低的过程中，3：调高或调低的结束
    private int state;

    /**
     * Values are stored as given: nothing checks that type or state match the constants above, and
     * the setters let a receiver change all three later.
     */
    public MuteStateEvent(int type, float mute, int state) {
        this.type = type;
        this.mute = mute;
        this.state = state;
    }

    public float getMute() {
        return mute;
    }

    public void setMute(float mute) {
        this.mute = mute;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
