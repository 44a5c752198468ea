/*
 * Serializable pair of int values, both reading 0 until set.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

/*
 * 会议室ID及当用户确定或取消参加后的反应状态
 * */
public class MeetingIdAndFeedState implements Serializable {

    public int meetingId;
    public int behaviorState;
}
