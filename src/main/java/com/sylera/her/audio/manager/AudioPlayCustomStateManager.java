/*
 * Holds one process-wide flag saying whether audio paused by another screen, such as video, should
 * resume automatically when the user comes back.
 */
package com.sylera.her.audio.manager;

/**
 * 被视频等界面暂停的音频，回到前台后是否需要自动恢复播放。
 */
public class AudioPlayCustomStateManager {

    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    private volatile boolean isNeedAutoPlay = false;

    private AudioPlayCustomStateManager() {
    }

    private static class SingletonHolder {
        private static final AudioPlayCustomStateManager instance = new AudioPlayCustomStateManager();
    }

    public static AudioPlayCustomStateManager getInstance() {
        return SingletonHolder.instance;
    }

    public void setIsNeedAutoPlay(boolean isNeedAutoPlay) {
        this.isNeedAutoPlay = isNeedAutoPlay;
    }

    public boolean isIsNeedAutoPlay() {
        return isNeedAutoPlay;
    }
}
