/*
 * Row of an exercise list for a multi-type adapter. type selects one of two view constants, and
 * the row carries step goal, steps, praise count and flag, and a StepRankResult.ListBean entry.
 */
package com.sylera.pocketradio.model.bean;

import com.sylera.pocketradio.model.result.StepRankResult;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ExerciseBean implements Serializable, MultiItemEntity {
    /**
     * Values for type; getItemType returns type, so these are the adapter's view types.
     */
    public final static int EXERCISE_TYPE_VIEW0 = 0;
    public final static int EXERCISE_TYPE_VIEW1 = 1;
    public int type;
    public long targetStep;
    public long friendId;
    public int steps;
    public int praiseCount;

    public boolean praise;
    public StepRankResult.ListBean bean;

    /**
     * Returns the public type field unchanged, so it must be 0 or 1 to match a layout.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
