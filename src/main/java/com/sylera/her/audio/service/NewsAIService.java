/*
 * Builds request text for news content from the category field of an AiRequestParam; the
 * IntentService overrides only delegate to the superclass, and onHandleIntent ignores its intents.
 */
package com.sylera.her.audio.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylera.her.audio.ai.processor.AiRequestParam;
import com.blankj.utilcode.util.StringUtils;

public class NewsAIService extends IntentService {
    private static final String TAG = "NewsAIService";
    public NewsAIService() {
        // The string passed to super names the IntentService worker thread.
        super("AudioAIService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /*
     * 新闻内容
     * */
    private String handleRequestText(AiRequestParam param){
        StringBuffer requestText = new StringBuffer();
        String text = "";

        if (param != null){
            requestText.setLength(0);
            // Only category is used: a null param or a null or empty category leaves the result as
            // "", and otherwise the category is returned as is.
            if (!TextUtils.isEmpty(param.category)){//标签
                requestText.setLength(0);
                requestText.append(param.category);
            }
            if (!StringUtils.isEmpty(requestText.toString())){
                text = requestText.toString();
            }
        }

        return text;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
