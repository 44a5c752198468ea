/*
 * Hot search words, each with the query text and the name shown.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 搜索热词。 */
public class AudioHotWordResult {
    public List<AudioHotWordEntity> list;

    public static class AudioHotWordEntity {
        public String text;
        public String showName;
    }
}
