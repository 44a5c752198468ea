/*
 * Radio lists grouped by city, as a list of content results.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 按城市分组的电台列表。 */
public class AudioAlbumContentGroupResult {
    public List<AudioAlbumContentResult> list;
}
