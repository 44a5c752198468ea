package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a MSG_TYPE_SCHEDULE_SYNC message. No field of it is read in the app.
 */
public class ScheduleSyncElem {
}
