// Stand-in for Umeng's deep-link SDK (com.umeng.umsdk:link), which no registry serves.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> linkData);

    void onInstall(HashMap<String, String> linkData, Uri uri);

    void onError(String error);
}
