// Stand-in for com.umeng.umsdk:common (Umeng analytics, MobclickAgent), which no registry serves.
// It sends nothing anywhere: page and sign-in calls are only kept in memory for the current process.
package com.umeng.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    private static final List<String> pageStack = new ArrayList<>();
    private static String profileId;

    private MobclickAgent() {
    }

    public static synchronized void onPageStart(String viewName) {
        pageStack.add(viewName);
    }

    public static synchronized void onPageEnd(String viewName) {
        pageStack.remove(viewName);
    }

    public static synchronized void onProfileSignIn(String id) {
        profileId = id;
    }

    public static synchronized void onProfileSignOff() {
        profileId = null;
    }

    /** Pages started and not yet ended, oldest first. */
    public static synchronized List<String> getOpenPages() {
        return Collections.unmodifiableList(new ArrayList<>(pageStack));
    }

    public static synchronized String getProfileId() {
        return profileId;
    }
}
