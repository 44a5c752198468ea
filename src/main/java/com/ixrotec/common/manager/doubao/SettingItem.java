package com.ixrotec.common.manager.doubao;

import java.util.List;

/**
 * One speech setting: its string-resource id, its kind (1 boolean, 2 int, 3 string, 4 options),
 * its value and the hint text resource.
 */
public class SettingItem {

    public int type;
    public int id;
    public Object value;
    public int hint;

    public SettingItem(int type, int id, Object value, int hint) {
        this.type = type;
        this.id = id;
        this.value = value;
        this.hint = hint;
    }

    /**
     * A choice among values given as a string-array resource (arrayId) or a list (arrayObj).
     */
    public static class Options {
        public int arrayId;
        public List<String> arrayObj;
        public int chooseIdx;

        public Options(int arrayId, int chooseIdx) {
            this.arrayId = arrayId;
            this.chooseIdx = chooseIdx;
        }
    }
}
