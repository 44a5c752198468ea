package com.sylera.her.audio.event;

/** 语音识别结果通知。 */
public class AsrRecognizeResult {
}
