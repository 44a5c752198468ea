/*
 * Builds statistics reports for app startup and playback, signs them, and posts them as form data
 * to a fixed collection endpoint. A native library supplies the channel and device ids, the
 * decoding of an encoded play-info string, and the signing primitive. initConfig passes the device
 * id, key and token to native code and then sends a startup report. playEvent decodes play info
 * into a content type and ids, then fills type-specific and common fields. genMapSign then strips
 * empty values and adds a timestamp and a sign, and sendPost posts the map on a new thread. The
 * caller's map is edited in place at each step.
 */
package com.syvotor.ytdecipher;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YTDecipher {

    /**
     * Values of the ytType field decoded from play info; each one selects a dsource and the id
     * field names in colloctionUpdate.
     */
    private static final String TYPE_SONG_ALBUM = "0";
    private static final String TYPE_SONG_COLUMN = "1";
    private static final String TYPE_LIVE = "2";
    private static final String TYPE_NEWS = "3";
    private static final String TYPE_LIVE_COLUMN = "4";
    /**
     * Report field names exposed as public keys; a caller may pre-fill redevicemanufacturer and
     * redevicemodel in the map to override the Build values.
     */
    public static final String APPLICATION_CODE = "applicationcode";
    public static final String CHANNEL = "channel";
    public static final String UUID = "uuid";
    public static final String SOURCE_TYPE = "sourcetype";
    public static final String DEVICE_TYPE = "devicetype";
    public static final String REDEVICEMANU_FATURER = "redevicemanufacturer";
    public static final String REDEVICE_MODEL = "redevicemodel";
    public static final String REPRODUCT_VERSION = "reproudctversion";
    public static final String DSOURCE = "dsource";
    public static final String SIGNAL_STRENGTH = "signalstrength";

    /**
     * Action types written as actiontype; only UPDATE_DURATION makes eventType count as
     * listenduration.
     */
    public static final int UPDATE_COLLOCTION = 0X01;
    public static final int UPDATE_DURATION = 0X02;
    public static final int UPDATE_ONLINE = 0X03;
    public static final int UPDATE_PLAY_CONTINUE = 0X04;

    //上报地址
    private static final String serverUrl = "https://stats.example/collection";

    /**
     * Sent as the reproudctversion field of every report.
     */
    private static final String VISION_NAME = "1.2";

    /**
     * Controls all log output from printMsg; because it is static, it applies to every report.
     */
    private static boolean mDebug;

    static {
        // Loads the native library when the class is first initialized; every native method below
        // depends on it.
        System.loadLibrary("ytdecipher");
    }

    //启动上报
    private static void startUpEvent(Map<String,String> params){
        if(params == null){
            params = new HashMap<>(20);
        }

        addCommonParameter(params,"startupv3");

        // launchtype is added before genMapSign, so its value is included in the signed set.
        params.put("launchtype",100+"");
        genMapSign(params);

        sendPost(params);
    }

    //传入的map如果为null则内部创建一个map
    /**
     *  params: 可以为空
     *  type: 更新类型
     *  eventType：行为
     */
    public static void playEvent(Map<String,String> params,int type,int eventType,String encodeInfo,String signalStrength,String progressBar){
        if(params == null){
            params = new HashMap<>(20);
        }

        // Returns null for empty input, which ends the report with nothing sent.
        String playInfo = getPlayInfo(encodeInfo);
        if(playInfo == null){
            return;
        }
        String values[] = getInforBySeparator(playInfo);
        // The type and content id are required; the sub id may be null, in which case genMapSign
        // removes its field before signing.
        if(TextUtils.isEmpty(values[0]) || TextUtils.isEmpty(values[1])){
            return ;
        }
        // An unrecognized type adds no common fields or dsource, but the speed, progress and
        // action fields are still added and the map is still sent.
        colloctionUpdate(params,type,eventType,values[0],values[1],values[2],signalStrength,progressBar);

        genMapSign(params);
        sendPost(params);
    }

    /**
     * Empty or null input returns null without reaching native code.
     */
    public static String decrypt(String encodeInfo){
        if(TextUtils.isEmpty(encodeInfo)){
            return null;
        }
        return nativeDecrypt(encodeInfo);
    }

    public static String getPlayInfo(String encodeInfo){
        if(TextUtils.isEmpty(encodeInfo)){
            return null;
        }
        return nativeGetPlayInfo(encodeInfo);
    }

    public static void setDebug(boolean debug){
        mDebug = debug;
    }


    public static void initConfig(String deviceId, String key, String deviceToken){
        nativeInitConfig(deviceId,key,deviceToken);

        startUpEvent(null);
    }

    /**
     * Parses a query-like string split on '&'. Pieces with no '=' or starting with '=' are
     * ignored, and a later duplicate key overwrites an earlier one. Example:
     * "ytType=2&contenID=88" gives ["2", "88", null].
     */
    private static String[] getInforBySeparator(String playInfo){
        String[] values = playInfo.split("&");

        String[] results = new String[3];
        for(String s : values){
            int i = s.indexOf('=');
            if(i > 0){
                String key = s.substring(0,i);
                String v = s.substring(i + 1);
                if("ytType".equals(key)){
                    results[0] = v;
                }else if("contenID".equals(key)){
                    results[1] = v;
                }else if("contenSubId".equals(key)){
                    results[2] = v;
                }
            }
        }
        return results;
    }

    private static void colloctionUpdate(Map<String,String> params,int type,int eventType,String ytType,String contenID,String constenSubId,String signalStrength,String progressBar){
        switch (ytType){
            case TYPE_SONG_ALBUM:
                addCommonParameter(params,"albumv3");
                params.put("songid",contenID);
                params.put("albumid",constenSubId);
                break;
            case TYPE_SONG_COLUMN:
                addCommonParameter(params,"columnv3");
                params.put("programid",contenID);
                params.put("columnid",constenSubId);
                // Both column types share dsource columnv3 and the same field names, differing
                // only in this type value: 1 for a song column and 2 for a live column.
                params.put("type","1");
                break;
            case TYPE_LIVE:
                addCommonParameter(params,"freqv3");
                params.put("freqid",contenID);
                break;
            case TYPE_NEWS:
                addCommonParameter(params,"newsv4");
                params.put("playlistid",contenID);
                params.put("audionewsid",constenSubId);
                params.put("playlisttype","0");
                break;
            case TYPE_LIVE_COLUMN:
                addCommonParameter(params,"columnv3");
                params.put("programid",contenID);
                params.put("columnid",constenSubId);
                params.put("type","2");
                break;
            default:
                break;
        }

        params.put("speed",signalStrength);
        params.put("progress",progressBar);
        // Example: type UPDATE_DURATION with eventType 30 writes listenduration "30"; any other
        // type writes "-1".
        params.put("listenduration",type==UPDATE_DURATION ? String.valueOf(eventType) : "-1");
        params.put("actiontype",String.valueOf(type));
    }

    private static void addCommonParameter(Map<String,String> params,String dsource){
        String channel = getChannelId();
        // uuid is the native channel id followed directly by the native device id, with no
        // separator.
        String uuid = channel + getDeviceId();
        params.put(DSOURCE,dsource);
        params.put(APPLICATION_CODE,"34000");
        params.put(SOURCE_TYPE,"2");
        params.put(CHANNEL,channel);
        params.put(UUID,uuid);
        params.put(REPRODUCT_VERSION,VISION_NAME);
        params.put(DEVICE_TYPE,"0");
        // Manufacturer and model are filled only when absent, so values supplied by the caller are
        // kept.
        if(!params.containsKey(REDEVICEMANU_FATURER)){
            params.put(REDEVICEMANU_FATURER,Build.BRAND);
        }
        if(!params.containsKey(REDEVICE_MODEL)){
            params.put(REDEVICE_MODEL,Build.MODEL);
        }
    }

    //添加签名校验字段
    private static void genMapSign(Map<String, String> map){
        // removeMapEmptyValue returns the same map it edited, so the timestamp and sign end up in
        // the caller's map, which sendPost then posts.
        Map<String, String> newmap = removeMapEmptyValue(map);
        // The timestamp is in seconds and is added before signing, so the sign covers it.
        newmap.put("timetemp",(System.currentTimeMillis()/1000) +"");
        // sign is added after getSignToken runs, so it is not part of the signed text.
        newmap.put("sign",getSignToken(newmap));
    }

    //去除空值
    private static Map<String,String> removeMapEmptyValue(Map<String,String> map){
        // Keys are gathered first and removed afterwards, because removing from the map while
        // iterating its key set would throw ConcurrentModificationException.
        Set<String> keys = map.keySet();
        List<String> delKey = new ArrayList();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            if(map.get(key) == null || "".equals(map.get(key))){
                delKey.add(key);
            }
        }
        for(String key : delKey){
            map.remove(key);
        }
        return map;
    }

    private static native String getChannelId();
    private static native String getDeviceId();
    private static native String createSign(String text);
    private static native void nativeInitConfig(String deviceId, String key, String deviceToken);
    private static native String nativeGetPlayInfo(String encodeInfo);
    private static native String nativeDecrypt(String encodeInfo);

    //生成签名
    private static String getSignToken(Map<String, String> params) {
        try {
            String text = "";
            // Entries are sorted by key so the signed text does not depend on map order. Example:
            // {b=2, a=1} becomes "a=1&b=2&", trailing separator included.
            List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(params.entrySet());

            // 排序
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return (o1.getKey()).toString().compareTo(o2.getKey());
                }
            });

            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> item : infoIds) {
                if (item.getKey() != null || item.getKey() != "") {
                    builder.append(item.getKey() + "=" + item.getValue() + "&");
                }
            }
            text = builder.toString();

            // The native result is uppercased; any exception, including a null returned from
            // native code, produces an empty sign.
            return createSign(text).toUpperCase();

        } catch (Exception e) {
            return "";
        }
    }

    //发送post请求
    private static void sendPost(Map<String,String> map){
        printMsg("map:" + map);
        // Each report runs on a fresh thread so callers, including the main thread, do not block
        // on the network; failures only print a stack trace.
        new Thread(){
            @Override
            public void run() {
                try {
                    StringBuilder builder = new StringBuilder();
                    Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
                    int size = map.size();
                    int i = 0;
                    while (entries.hasNext()) {
                        Map.Entry<String, String> entry = entries.next();
                        // Keys and values are URL-encoded as UTF-8 and joined with '&', with no
                        // separator after the last pair. Null values were already removed by
                        // genMapSign, so each value can be encoded.
                        builder.append(URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8") + (i==size-1 ? "" : "&"));
                        i++;
                    }

                    String param = builder.toString();
                    if(mDebug){
                        printMsg("拼接:"+param);
                        printMsg("serverUrl:"+serverUrl);
                    }
                    //创建URL
                    URL url = new URL(serverUrl);

                    URLConnection con = url.openConnection();
                    //打开连接
                    HttpURLConnection urlCon = (HttpURLConnection) con;

                    //设置请求方式
                    urlCon.setRequestMethod("POST");

                    //设置请求超时时间为10秒
                    urlCon.setConnectTimeout(10000);

                    //设置读取的超时时间为10秒
                    urlCon.setReadTimeout(10000);

                    //设置是否向httpUrlConnection输出，因为post请求参数要放在
                    //http正文内，因此需要设为true
                    urlCon.setDoOutput(true);
                    //设置是否从httpUrlConnection读入，默认为true
                    urlCon.setDoInput(true);
                    //设置流
                    DataOutputStream ds = new DataOutputStream(urlCon
                            .getOutputStream());
                    //写入请求的字符串
                    ds.writeBytes(param);
                    // writeBytes keeps only the low byte of each char; the URL-encoded text is
                    // ASCII, so nothing is lost.
                    ds.flush();
                    ds.close();
                    //获得响应状态码
                    int code = urlCon.getResponseCode();
                    printMsg("code:"+code);
                    //如果请求成功
                    if (200 == code) {
                        //获得输入流
                        InputStream in = new BufferedInputStream(urlCon
                                .getInputStream());
                        //获得输入流的byte数组

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The response body is read fully only for a 200 response, and it is used
                        // only for debug logging.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                            baos.flush();
                        }

                        baos.close();

                        if(mDebug){
                            printMsg("result:" + baos.toString("utf-8"));
                        }
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private static void printMsg(String msg){
        if(mDebug){
            Log.d("YTDecipher",msg);
        }
    }
}
