/*
 * Stores the activity as an IView and runs YYY's empty run synchronously in the constructor.
 */
package com.sylera.pocketradio.ui.ecgtest.listener;

import com.sylera.pocketradio.ui.ecgtest.EcgMainActivity;

public class GitTest {
    IView mainActivity ;
    public GitTest(EcgMainActivity activity){
        mainActivity = activity;
        new YYY().run();
    }
    public class YYY implements Runnable {
        @Override
        public void run() {
        }
    }
}
