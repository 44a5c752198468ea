/*
 * Generates demo chart data on two background threads that each wake every 500 ms and post an
 * update to the activity's main thread. Each update advances an X counter, by 1 for heart and by 2
 * for breathe. Once request has set DataFlag, it sends the next value from a looping table; before
 * that it sends a constant 6. attachV must store the activity before starting the threads, since
 * their loops read it, and the loops end when the activity is destroyed.
 */
package com.sylera.pocketradio.ui.ecgtest;

import com.sylera.pocketradio.ui.ecgtest.listener.IPresenter;
import com.github.mikephil.charting.data.Entry;

public class Presenter implements IPresenter {

    EcgMainActivity activity;
    @Override
    public void attachV(EcgMainActivity activity) {
        this.activity = activity;
        // A Thread can be started only once, so a second attachV call throws
        // IllegalThreadStateException.
        hrefurbishData.start();
        brefurbishData.start();
    }
    /**
     * Counters and table indexes change only in hupData and bupData, which run on the main thread
     * through runOnUiThread, so neither background thread writes them.
     */
    int hchartX = 0,hcontY = 0;
    int bchartX = 0,bcontY = 0;
    boolean DataFlag = false;
    int hdataY[] = new int[18];
    int bdataY[] = new int[5];
    private Thread hrefurbishData = new Thread(){
        @Override
        public void run() {
            super.run();
            // The loop ends once the activity is destroyed. An interrupt is caught, printed, and
            // ends the loop.
            while (!activity.isDestroyed()){
                try {
                    // Sleeping before each post means the first point arrives about 500 ms after
                    // attachV.
                    sleep(500);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hupData();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }

        }
    };
    private void hupData(){
        hchartX++;
        if (DataFlag){
            activity.hreceiveData(new Entry(hchartX,hdataY[hcontY]));
            hcontY++;
            // Wraps after the 18th value: ticks 1 to 18 send hdataY[0] to hdataY[17], and tick 19
            // starts again at hdataY[0].
            if (hcontY == 18){
                hcontY = 0;
            }
        }else {
            activity.hreceiveData(new Entry(hchartX,6));
        }

    }
    private Thread brefurbishData = new Thread(){
        @Override
        public void run() {
            super.run();
            while (!activity.isDestroyed()){
                try {
                    sleep(500);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bupData();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }

        }
    };
    private void bupData(){
        // Entries get X 2, 4, 6 and so on; the activity renumbers them once its window fills.
        bchartX = bchartX+ 2;
        if (DataFlag){
            activity.breceiveData(new Entry(bchartX,bdataY[bcontY]));
            bcontY++;
            // Cycles through the five breathing values, one per tick.
            if (bcontY == 5){
                bcontY = 0;
            }
        }else {
            activity.breceiveData(new Entry(bchartX,6));
        }

    }
    @Override
    public void request(){
        // Setting the flag switches both update methods from the constant 6 to the tables filled
        // below.
        DataFlag = true;
        hdataY[0] = 6;
        hdataY[1] = 9;
        hdataY[2] = 9;
        hdataY[3] = 6;
        hdataY[4] = 6;
        hdataY[5] = 6;
        hdataY[6] = 6;
        hdataY[7] = 6;
        hdataY[8] = 7;
        hdataY[9] = 6;
        hdataY[10] = 6;
        hdataY[11] = 6;
        hdataY[12] = 8;
        hdataY[13] = 6;
        hdataY[14] = 6;
        hdataY[15] = 6;
        hdataY[16] = 16;
        hdataY[17] = 5;

        bdataY[0] = 15;
        bdataY[1] = 15;
        bdataY[2] = 16;
        bdataY[3] = 16;
        bdataY[4] = 17;
    }
}
