package com.ixrotec.common.widget.wavesidebar;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Chinese text to lower-case pinyin without tones and spaces, for matching a search.
 */
public class Trans2PinYinUtil {

    private static Transliterator transliterator;

    private Trans2PinYinUtil() {
    }

    public static synchronized String trans2PinYin(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
