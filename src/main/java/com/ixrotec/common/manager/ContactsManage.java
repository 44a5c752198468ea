/*
 * Reads every phone-number row of the system contacts into a ContactModel, so a contact with two
 * numbers appears twice. Each row's name, or its number when the name is empty, is turned into
 * pinyin to pick an index letter A to Z or #. The list is ordered by that letter with # last, then
 * by the names' pinyin.
 */
package com.ixrotec.common.manager;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ixrotec.common.util.contacts.ContactModel;
import com.ixrotec.common.widget.wavesidebar.Trans2PinYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reads the phone's contacts (needs READ_CONTACTS), sorted by index letter and name.
 */
public class ContactsManage {

    private static volatile ContactsManage instance;

    private ContactsManage() {
    }

    public static ContactsManage getInstance() {
        if (instance == null) {
            synchronized (ContactsManage.class) {
                if (instance == null) {
                    instance = new ContactsManage();
                }
            }
        }
        return instance;
    }

    public List<ContactModel> getContacts(Context context) {
        List<ContactModel> list = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            while (c != null && c.moveToNext()) {
                String name = c.getString(0);
                String number = c.getString(1);
                if (TextUtils.isEmpty(name)) {
                    // A nameless row takes its number as the name, and is indexed and sorted by
                    // that text.
                    name = number == null ? "" : number;
                }
                // Spaces and dashes are removed: "555 123-4567" becomes "5551234567".
                list.add(new ContactModel(name, number == null ? null : number.replaceAll("[\\s-]", ""), indexOf(name)));
            }
        } catch (SecurityException e) {
            return list;
        }
        Collections.sort(list, (a, b) -> {
            if (!a.getIndex().equals(b.getIndex())) {
                // # sorts after every letter; letters otherwise compare as strings, so B comes
                // before C.
                return "#".equals(a.getIndex()) ? 1 : "#".equals(b.getIndex()) ? -1 : a.getIndex().compareTo(b.getIndex());
            }
            // Within one letter, names compare by their pinyin, converted again for each
            // comparison.
            return Trans2PinYinUtil.trans2PinYin(a.getName()).compareTo(Trans2PinYinUtil.trans2PinYin(b.getName()));
        });
        return list;
    }

    private static String indexOf(String name) {
        String pinyin = Trans2PinYinUtil.trans2PinYin(name);
        // An empty pinyin, as for an empty name, is filed under #.
        if (pinyin.isEmpty()) {
            return "#";
        }
        char first = Character.toUpperCase(pinyin.charAt(0));
        // A first character outside A to Z after upper-casing, such as a digit or symbol, files
        // the contact under #.
        return first >= 'A' && first <= 'Z' ? String.valueOf(first).toUpperCase(Locale.ROOT) : "#";
    }
}
