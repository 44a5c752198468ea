/*
 * Public, mutable holder for four text fields of a voice request.
 */
package com.sylera.her.audio.ai.processor;

/** 语音点播请求参数。 */
public class AiRequestParam {
    public String player;
    public String category;
    public String works;
    public String album;
}
