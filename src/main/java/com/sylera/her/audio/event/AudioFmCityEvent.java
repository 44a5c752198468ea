/*
 * Carries the chosen FM city entity in a public, mutable field set by the constructor.
 */
package com.sylera.her.audio.event;

import com.sylera.her.audio.model.FmCityResult;

/** 选择了 FM 城市（省份）。 */
public class AudioFmCityEvent {
    public FmCityResult.FmCityEntity fmCityEntity;

    public AudioFmCityEvent(FmCityResult.FmCityEntity fmCityEntity) {
        this.fmCityEntity = fmCityEntity;
    }
}
