package com.sylera.her.audio.event;

/** FM 节目单已更新。 */
public class AudioFmBillEvent {
}
