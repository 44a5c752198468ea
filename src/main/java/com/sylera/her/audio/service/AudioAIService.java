/*
 * Turns the fields of an AiRequestParam into a short Chinese request phrase for three kinds of
 * audio content: opera, crosstalk and storytelling. Each private helper picks a performer and a
 * category or work. It returns whichever one is present, joins the two with 的 when both are
 * present, and returns an empty string when neither is set or the param is null. The IntentService
 * lifecycle overrides only call through to the superclass, and onHandleIntent does nothing with
 * the intents it receives.
 */
package com.sylera.her.audio.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sylera.her.audio.ai.processor.AiRequestParam;
import com.blankj.utilcode.util.StringUtils;

public class AudioAIService extends IntentService {
    private static final String TAG = "AudioAIService";
    private Context mContext;
    public AudioAIService() {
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
     * 戏曲内容
     * */
    private String handleRequesTtext4Dramaopera(AiRequestParam param){
        // The buffer is cleared before each append, but the three player/category tests below are
        // mutually exclusive, so at most one of them writes to it.
        StringBuffer requestText = new StringBuffer();
        String text = "";

        if (param != null){
            requestText.setLength(0);
            if (!StringUtils.isEmpty(param.player) && StringUtils.isEmpty(param.category)){//主唱
                requestText.setLength(0);
                requestText.append(param.player);
            }
            if (StringUtils.isEmpty(param.player) && !StringUtils.isEmpty(param.category)){//戏曲种类
                requestText.setLength(0);
                requestText.append(param.category);
            }
            // Example: player "A" and category "B" produce "A的B"; player "A" with a null or empty
            // category produces just "A".
            if (!StringUtils.isEmpty(param.player) && !StringUtils.isEmpty(param.category)){//主唱+戏曲种类
                requestText.setLength(0);
                requestText.append(param.player);
                requestText.append("的");
                requestText.append(param.category);
            }
            // StringUtils.isEmpty counts both null and zero length as empty, so when neither field
            // is set the buffer stays empty and the method returns "" rather than null.
            if (!StringUtils.isEmpty(requestText.toString())){
                text = requestText.toString();
            }
        }

        return text;
    }

    /*
     * 相声内容
     * */
    private String handleRequestText4Crosstalk(AiRequestParam param){
        StringBuffer requestText = new StringBuffer();
        String text = "";

        if (param != null){
            requestText.setLength(0);
            // When works is null or empty it is replaced by album. The assignment changes the
            // caller's param object, and if album is also empty the player-only branch applies.
            if (TextUtils.isEmpty(param.works)){
                param.works = param.album;
            }
            if (!StringUtils.isEmpty(param.player) && StringUtils.isEmpty(param.works)){//演员
                requestText.setLength(0);
                requestText.append(param.player);
            }
            if (StringUtils.isEmpty(param.player) && !StringUtils.isEmpty(param.works)){//作品
                requestText.setLength(0);
                requestText.append(param.works);
            }
            if (!StringUtils.isEmpty(param.player) && !StringUtils.isEmpty(param.works)){//演员+作品
                requestText.setLength(0);
                requestText.append(param.player);
                requestText.append("的");
                requestText.append(param.works);
            }
            if (!StringUtils.isEmpty(requestText.toString())){
                text = requestText.toString();
            }
        }

        return text;
    }

    /*
     * 评书内容
     * */
    private String handleRequestText4Storytelling(AiRequestParam param){
        // Same selection as the crosstalk helper, using player and works, but with no fallback to
        // album, so an empty works never borrows another field.
        StringBuffer requestText = new StringBuffer();
        String text = "";

        if (param != null){
            requestText.setLength(0);
            if (!StringUtils.isEmpty(param.player) && StringUtils.isEmpty(param.works)){//演员
                requestText.setLength(0);
                requestText.append(param.player);
            }
            if (StringUtils.isEmpty(param.player) && !StringUtils.isEmpty(param.works)){//作品
                requestText.setLength(0);
                requestText.append(param.works);
            }
            if (!StringUtils.isEmpty(param.player) && !StringUtils.isEmpty(param.works)){//演员+作品
                requestText.setLength(0);
                requestText.append(param.player);
                requestText.append("的");
                requestText.append(param.works);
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
