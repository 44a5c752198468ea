package com.ixrotec.common.util.contacts;

/**
 * A phone contact: name, number and the index letter (first letter of the name's pinyin, or #).
 */
public class ContactModel {
    private final String name;
    private final String phoneNum;
    private final String index;

    public ContactModel(String name, String phoneNum, String index) {
        this.name = name;
        this.phoneNum = phoneNum;
        this.index = index;
    }

    public String getName() { return name; }
    public String getPhoneNum() { return phoneNum; }
    public String getIndex() { return index; }
}
