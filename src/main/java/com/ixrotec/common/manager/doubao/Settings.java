/*
 * Keeps an ordered list of SettingItem entries keyed by an int resource id and tagged with a type
 * code: 1 boolean, 2 int, 3 string, 4 options. The register methods add entries or replace them by
 * id. The typed setters write values into entries, and the typed getters read them back, falling
 * back to a default when the entry is missing or its type code differs. Options values become
 * display strings through either a string-array resource or an in-memory list.
 */
package com.ixrotec.common.manager.doubao;

import android.content.Context;
import android.content.res.Resources;

import com.ixrotec.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Settings {
    /**
     * The list is public, so direct adds can create duplicate ids. Lookups always stop at the
     * first entry with a given id.
     */
    public List<SettingItem> configs = new ArrayList<>();

    /**
     * Scans the list in order, so each call is linear in its size. An existing entry with the same
     * id keeps its position but is replaced by the new object.
     */
    public void register(SettingItem config) {
        for (int i = 0; i < configs.size(); ++i) {
            if (configs.get(i).id == config.id) {
                configs.set(i, config);
                return;
            }
        }
        configs.add(config);
    }

    /**
     * Registers each entry in turn, so when ids repeat, the last entry with that id wins.
     */
    public void register(List<SettingItem> configs) {
        for (SettingItem config : configs) {
            register(config);
        }
    }

    // 类型：1 布尔，2 整数，3 字符串，4 选项
    public void set(String id, boolean value, Context ctx) { set(id, value, 1, ctx); }
    public void set(int id, boolean value) { set(id, value, 1); }

    public void set(String id, int value, Context ctx) { set(id, value, 2, ctx); }
    public void set(int id, int value) { set(id, value, 2); }

    public void set(String id, String value, Context ctx) { set(id, value, 3, ctx); }
    public void set(int id, String value) { set(id, value, 3); }

    public void set(String id, SettingItem.Options value, Context ctx) { set(id, value, 4, ctx); }
    public void set(int id, SettingItem.Options value) { set(id, value, 4); }

    /**
     * Matches by comparing the given name with ctx.getString of each entry's id. Unlike the int
     * version, it overwrites the stored type code, and it does nothing when no entry matches.
     */
    private void set(String id, Object value, int type, Context ctx) {
        for (int i = 0; i < configs.size(); ++i) {
            SettingItem config = configs.get(i);
            if (!Objects.equals(ctx.getString(config.id), id)) {
                continue;
            }
            config.type = type;
            config.value = value;
            configs.set(i, config);
            return;
        }
    }
    /**
     * A type mismatch is silently ignored. For example, set(id, 5) on an entry tagged 1 returns
     * without changing anything.
     */
    private void set(int id, Object value, int type) {
        for (int i = 0; i < configs.size(); ++i) {
            SettingItem config = configs.get(i);
            if (config.id != id) {
                continue;
            }
            if (config.type != type) {
                return;
            }
            config.value = value;
            configs.set(i, config);
            return;
        }
        // When no entry has this id, a new one is created with R.string.no_hint and appended
        // through register.
        SettingItem config = new SettingItem(type, id, value, R.string.no_hint);
        register(config);
    }

    public boolean getBoolean(int id) { return getBoolean(id, false); }
    /**
     * Returns default_value when get finds no entry with type code 1 for this id.
     */
    public boolean getBoolean(int id, boolean default_value) {
        SettingItem config = get(id, 1);
        if (config != null) {
            return (boolean)config.value;
        }
        return default_value;
    }
    public int getInt(int id) { return getInt(id, 0); }
    public int getInt(int id, int default_value) {
        SettingItem config = get(id, 2);
        if (config != null) {
            return (int)config.value;
        }
        return default_value;
    }
    public String getString(int id) { return getString(id, ""); }
    public String getString(int id, String default_value) {
        SettingItem config = get(id, 3);
        if (config != null) {
            return (String)config.value;
        }
        return default_value;
    }
    public SettingItem.Options getOptions(int id) { return getOptions(id, new SettingItem.Options(0, 0)); }
    public SettingItem.Options getOptions(int id, SettingItem.Options default_value) {
        SettingItem config = get(id, 4);
        if (config != null) {
            return (SettingItem.Options)config.value;
        }
        return default_value;
    }

    /**
     * Resolves options.arrayId as a string-array resource and returns the element at chooseIdx. It
     * returns an empty string when the resource is missing or the index is out of range. For
     * example, a 3-element array with chooseIdx 3 gives "".
     */
    public String getOptionsValue(int id, Context ctx) {
        SettingItem.Options options = getOptions(id);
        try {
            String[] values = ctx.getResources().getStringArray(options.arrayId);
            if (values == null) { return ""; }
            if (values.length <= options.chooseIdx) { return ""; }
            return values[options.chooseIdx];
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
    /**
     * Same lookup as the Context version, but it reads options.arrayObj instead of a resource and
     * returns "" when that list is null.
     */
    public String getOptionsValue(int id) {
        SettingItem.Options options = getOptions(id);
        List<String> values = options.arrayObj;
        if (values == null) { return ""; }
        if (values.size() <= options.chooseIdx) { return ""; }
        return values.get(options.chooseIdx);
    }

    /**
     * Returns the first entry with this id. If that entry's type code differs, the loop breaks, so
     * later entries with the same id are never checked and null is returned.
     */
    private SettingItem get(int id, int type) {
        for (SettingItem config : configs) {
            if (config.id != id) {
                continue;
            }
            if (config.type != type) {
                break;
            }
            return config;
        }
        return null;
    }
}
