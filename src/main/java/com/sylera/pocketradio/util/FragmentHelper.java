/*
 * Switches the main screen among seven tagged fragments in R.id.main_container by showing one and
 * hiding the rest in a single transaction. setPageSelector first looks up each fragment by tag,
 * creating and adding only the missing ones, so fragments the FragmentManager already holds are
 * reused and not duplicated. The static fields cache the latest instances. currentKey tracks the
 * selected page separately and changes only through syncKey, so the isIn… checks match the screen
 * only if callers call syncKey alongside setPageSelector.
 */
package com.sylera.pocketradio.util;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.fragment.AudioMainFragment;
import com.sylera.pocketradio.ui.fragment.CallFragment;
import com.sylera.pocketradio.ui.fragment.HomeMainFragment;
import com.sylera.pocketradio.ui.fragment.MiguWebFragment;
import com.sylera.pocketradio.ui.fragment.MyFragment;
import com.sylera.pocketradio.ui.fragment.PermissionGuideFragment;
import com.sylera.pocketradio.ui.fragment.ServiceFragment;
import com.ixrotec.common.util.CountlyUtil;

public class FragmentHelper {
    public static Fragment miguFragment;
    public static Fragment callFragment;
    public static Fragment audioFragment;
    public static Fragment circleFragment;
    public static Fragment serviceFragment;
    public static Fragment myFragment;


    /**
     * Starts as "CALL"; setPageSelector never updates it.
     */
    public static String currentKey = "CALL";

    public static Fragment permissionFragment;

    /**
     * Expects key to be one of the seven tags. An unknown key leaves every fragment hidden. Any
     * exception is printed and swallowed, and the transaction is then not committed.
     */
    public static void setPageSelector(FragmentManager fragmentManager, String key, String from) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            //先来一发判断cache在不在，加入进去
            miguFragment = fragmentManager.findFragmentByTag("MIGU");
            // The tag lookup reuses a fragment the manager already holds, for example after the
            // activity is recreated. Only a missing fragment is built through getFragamentByKey
            // and added under the same tag.
            if (miguFragment == null) {
                miguFragment = getFragamentByKey("MIGU");
                transaction.add(R.id.main_container, miguFragment, "MIGU");
            }

            callFragment = fragmentManager.findFragmentByTag("CALL");
            if (callFragment == null) {
                callFragment = getFragamentByKey("CALL");
                transaction.add(R.id.main_container, callFragment, "CALL");
            }

            audioFragment = fragmentManager.findFragmentByTag("AUDIO");
            if (audioFragment == null) {
                audioFragment = getFragamentByKey("AUDIO");
                transaction.add(R.id.main_container, audioFragment, "AUDIO");
            }

            circleFragment = fragmentManager.findFragmentByTag("CIRCLE");
            if (circleFragment == null) {
                circleFragment = getFragamentByKey("CIRCLE");
                transaction.add(R.id.main_container, circleFragment, "CIRCLE");
            }

            serviceFragment = fragmentManager.findFragmentByTag("SERVICE");
            if (serviceFragment == null) {
                serviceFragment = getFragamentByKey("SERVICE");
                transaction.add(R.id.main_container, serviceFragment, "SERVICE");
            }

            myFragment = fragmentManager.findFragmentByTag("MY");
            if (myFragment == null) {
                myFragment = getFragamentByKey("MY");
                transaction.add(R.id.main_container, myFragment, "MY");
            }

            permissionFragment = fragmentManager.findFragmentByTag("PERMISSION");
            if (permissionFragment == null) {
                permissionFragment = getFragamentByKey("PERMISSION");
                transaction.add(R.id.main_container, permissionFragment, "PERMISSION");
            }

            // Every page is hidden first, and the single show below in the same transaction then
            // leaves only the selected page visible.
            transaction.hide(audioFragment);
            transaction.hide(circleFragment);
            transaction.hide(serviceFragment);
            transaction.hide(myFragment);
            transaction.hide(miguFragment);
            transaction.hide(callFragment);
            transaction.hide(permissionFragment);

            // Each case except PERMISSION reports a menu index through CountlyUtil.clickMenu
            // before showing its page: CALL 0, AUDIO 1, CIRCLE 2, SERVICE 3, MY 4, MIGU 5.
            switch (key) {
                case "CALL":
                    CountlyUtil.clickMenu(0);
                    transaction.show(callFragment);
                    break;
                case "AUDIO":
                    CountlyUtil.clickMenu(1);
                    transaction.show(audioFragment);
                    break;
                case "CIRCLE":
                    CountlyUtil.clickMenu(2);
                    transaction.show(circleFragment);
                    break;
                case "SERVICE":
                    CountlyUtil.clickMenu(3);
                    transaction.show(serviceFragment);
                    break;
                case "MY":
                    CountlyUtil.clickMenu(4);
                    transaction.show(myFragment);
                    break;
                case "PERMISSION":
                    transaction.show(permissionFragment);
                    break;
                case "MIGU":
                    CountlyUtil.clickMenu(5);
                    transaction.show(miguFragment);
                    break;
            }
            // Committing while allowing state loss lets the switch go through even after the
            // activity has saved its state; the change may then be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always builds a new instance and also stores it in the matching static field. An
     * unrecognised key returns null.
     */
    public static Fragment getFragamentByKey(String key) {
        switch (key) {
            case "CALL":
                callFragment = new CallFragment();
                return callFragment;
            case "AUDIO":
                audioFragment = new AudioMainFragment();
                return audioFragment;
            case "CIRCLE":
                circleFragment = new HomeMainFragment();
                return circleFragment;
            case "SERVICE":
                serviceFragment = new ServiceFragment();
                return serviceFragment;
            case "MY":
                myFragment = new MyFragment();
                return myFragment;
            case "PERMISSION":
                permissionFragment = new PermissionGuideFragment();
                return permissionFragment;
            case "MIGU":
                miguFragment = new MiguWebFragment();
                return miguFragment;
        }
        return null;
    }

    /**
     * Records the page the caller treats as current; the isIn… queries compare only against this
     * value.
     */
    public static void syncKey(String key) {
        currentKey = key;
    }

    public static boolean isInServiceFragment() {
        return TextUtils.equals(currentKey, "SERVICE");
    }

    /**
     * True when currentKey is "CALL". No query here checks MIGU or PERMISSION.
     */
    public static boolean isInUniversityFragment() {
        return TextUtils.equals(currentKey, "CALL");
    }

    public static boolean isInAudioFragment() {
        return TextUtils.equals(currentKey, "AUDIO");
    }

    public static boolean isInMyFragment() {
        return TextUtils.equals(currentKey, "MY");
    }

    public static boolean isInHomeMainFragment() {
        return TextUtils.equals(currentKey, "CIRCLE");
    }
}
