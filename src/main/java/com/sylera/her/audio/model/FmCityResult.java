/*
 * FM province list; each entry pairs a string id with a province name and is serializable.
 */
package com.sylera.her.audio.model;

import java.io.Serializable;
import java.util.List;

/** FM 省份列表。 */
public class FmCityResult {
    public List<FmCityEntity> list;

    public static class FmCityEntity implements Serializable {
        public String id;
        public String province;

        public FmCityEntity() {
        }
    }
}
