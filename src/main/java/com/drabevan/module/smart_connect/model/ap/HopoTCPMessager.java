/*
 * Delivers a Wi-Fi configuration JSON over TCP port 10000 to a device acting as an access point,
 * and reports through ResultCallback whether the device accepted it. startConnect spawns
 * ConnectThread, which retries the connection and, once connected, starts SendThread and RevThread
 * on the socket. These worker threads post state, send-success and received-data messages to
 * MessageHandler, which runs on the main looper and dispatches to the synchronized handle methods.
 * On CONNECTED the config is queued for sending. Each successful write arms a resend timer, and a
 * reply with code "0" cancels it and reports success. release tears down the handler, threads and
 * socket.
 */
package com.drabevan.module.smart_connect.model.ap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.drabevan.module.smart_connect.utils.LumiLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hopo设备作为AP模式、采用TCP方式数据通信处理类
 */
public final class HopoTCPMessager {

    private static final String TAG = "HopoTCPMessager";

    /**
     * The device listens on this fixed port, and startConnect always dials serverIp on it.
     */
    private static final int HOPO_SERVER_PORT = 10000;

    /**
     * Passed to setSoTimeout, so it bounds each socket read rather than the connect call.
     */
    private static final int MAX_CONNECT_TIME_OUT = 10 * 1000;

    /**
     * reconnectCount starts at 0 and is compared with this limit, so a device that never answers
     * gets four connection attempts in total.
     */
    private static final int MAX_RECONNECT_COUNT = 3;

    //最大重发发送Wifi信息次数
    private static final int MAX_REPEAT_SEND_MSG_COUNT = 3;

    //发送后最大接收响应时间
    private static final int MAX_REV_MSG_WAITING_TIME = 8 * 1000;

    /**
     * Created in each constructor and nulled by release. The worker threads keep their own
     * reference to the same handler.
     */
    private MessageHandler messageHandler;

    private ConnectThread connectThread;

    private ResultCallback resultCallback;

    private final String serverIp;

    //服务器wifi，密码
    private final String wifiConfigMsg;

    /**
     * Incremented each time repeatSendWifiConfigTask fires. The third firing reports failure
     * instead of resending.
     */
    private int repeatSendWifiConfigMsg = 0;

    //标识是否等待服务器返回
    private boolean isWaitingServerResult = false;

    //响应结果回调
    public interface ResultCallback {
        int REV_SUCCESS = 0;
        int REV_FAIL = 1;

        /**
         * Always invoked on the main thread, because every path into notifyResultCallback starts
         * in MessageHandler or in a task posted to it.
         */
        void onResponse(int state);
    }

    /**
     * Serialises the target Wi-Fi name, password and bind key into one JSON object. Only the IP
     * and the name are logged. If put throws, the partly filled object is still what gets sent.
     */
    public HopoTCPMessager(String serverIp, String targetWifiName, String targetWifiPw, String bindKey) {
        LumiLog.d(TAG, "serverIp = " + serverIp + ",targetWifiName = " + targetWifiName);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssid", targetWifiName);
            jsonObject.put("password", targetWifiPw);
            jsonObject.put("bindKey", bindKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.wifiConfigMsg = jsonObject.toString();
        this.serverIp = serverIp;
        messageHandler = new MessageHandler(this);
    }

    /**
     * Sends the caller's JSON unchanged; only its length is logged.
     */
    public HopoTCPMessager(String serverIp, JSONObject jsonObject) {
        LumiLog.d(TAG, "jsonObject length = " + jsonObject.toString().length());
        this.wifiConfigMsg = jsonObject.toString();
        this.serverIp = serverIp;
        messageHandler = new MessageHandler(this);
    }

    /**
     * Clears pending handler messages and the resend task, stops the worker threads and closes the
     * socket. Dropping the callback means any message still posted by a closing thread reaches no
     * listener.
     */
    public void release() {
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }

        if (connectThread != null) {
            connectThread.release();
            connectThread = null;
        }

        if (resultCallback != null) {
            resultCallback = null;
        }

    }

    /**
     * Does nothing for a null or empty IP, so in that case no callback ever fires.
     */
    public void startConnect() {
        if (!TextUtils.isEmpty(serverIp)) {
            connectThread = new ConnectThread(messageHandler, serverIp, HOPO_SERVER_PORT);
            connectThread.start();
        }
    }

    public void registerResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    public void unregisterResultCallback() {
        this.resultCallback = null;
    }

    /**
     * Drops the message without notice when no connection is open or msg is empty. The actual
     * write happens later on SendThread.
     */
    private void sendMessage(final String msg) {
        if (connectThread != null && connectThread.isConnected() && !TextUtils.isEmpty(msg)) {
            connectThread.sendMsg(msg);
        }
    }

    /**
     * Runs on the main thread. Only a connection failure, or a disconnect while a reply is still
     * awaited, reports REV_FAIL. NONE and CONNECTING are ignored.
     */
    private synchronized void handleTCPState(TCPState state) {
        switch (state.state) {
            case TCPState.NONE:
            case TCPState.CONNECTING:
                break;
            case TCPState.CONNECTED:
                // Set before sending, so a disconnect before any reply counts as a failure.
                isWaitingServerResult = true;
                //TCP连接建立成功后，发送wifi配置信息给设备
                sendMessage(wifiConfigMsg);
                break;
            case TCPState.CONNECTING_FAIL:
            case TCPState.CONNECTING_TIMEOUT:
                notifyResultCallback(ResultCallback.REV_FAIL);
                break;
            case TCPState.DISCONNECTED:
                if (isWaitingServerResult) {
                    notifyResultCallback(ResultCallback.REV_FAIL);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any reply, even an empty or malformed one, clears the waiting flag and cancels resends, so a
     * later disconnect is no longer reported. A reply that is not JSON or has no code field is
     * only logged and produces no callback.
     */
    private synchronized void handleRevMessage(final String msg) {
        isWaitingServerResult = false;
        //停止重发数据包
        if (messageHandler != null) {
            messageHandler.removeCallbacks(repeatSendWifiConfigTask);
        }

        if (TextUtils.isEmpty(msg)) {
            notifyResultCallback(ResultCallback.REV_FAIL);
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(msg);
            String code = jsonObject.getString("code");
            // The code is compared as a string. "0" reports success and any other value reports
            // failure.
            if (TextUtils.equals("0", code)) {
                notifyResultCallback(ResultCallback.REV_SUCCESS);
            } else {
                notifyResultCallback(ResultCallback.REV_FAIL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //数据包成功发送给hopo端，等待hopo返回处理结果，标志hopo已接受到wifi信息
    private synchronized void handleSendMessageState() {
        // Each successful write arms one timer. If no reply arrives within 8 s, the task resends,
        // and that write arms the next timer.
        if (messageHandler != null) {
            messageHandler.postDelayed(repeatSendWifiConfigTask, MAX_REV_MSG_WAITING_TIME);
        }
    }

    private synchronized void notifyResultCallback(int result) {
        if (resultCallback != null) {
            resultCallback.onResponse(result);
        }
    }

    /**
     * Trace with no reply: after the first send, 8 s later the count becomes 1 and the config is
     * resent. Another 8 s later it becomes 2 and is resent again. After a further 8 s it becomes 3
     * and REV_FAIL is reported. That is at most three writes, with failure about 24 s after the
     * first send.
     */
    private final Runnable repeatSendWifiConfigTask = new Runnable() {
        @Override
        public void run() {
            repeatSendWifiConfigMsg++;
            if (repeatSendWifiConfigMsg == MAX_REPEAT_SEND_MSG_COUNT) {
                notifyResultCallback(ResultCallback.REV_FAIL);
            } else {
                sendMessage(wifiConfigMsg);
            }
        }
    };

    /**
     * Bridges the worker threads to the main thread. The weak reference lets a discarded messager
     * be collected, after which its messages are dropped.
     */
    private static final class MessageHandler extends Handler {
        private static final int MESSAGE_CONNECT_STATE = 1;
        private static final int MESSAGE_REV_MSG = 2;
        private static final int MESSAGE_SEND_MSG_SUCCESS = 3;

        private final WeakReference<HopoTCPMessager> hopoTCPMessagerWeakReference;

        public MessageHandler(HopoTCPMessager hopoTCPMessager) {
            super(Looper.getMainLooper());
            hopoTCPMessagerWeakReference = new WeakReference<>(hopoTCPMessager);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_CONNECT_STATE:
                    final TCPState tcpState = (TCPState) msg.obj;
                    if (hopoTCPMessagerWeakReference.get() != null) {
                        hopoTCPMessagerWeakReference.get().handleTCPState(tcpState);
                    }
                    break;
                case MESSAGE_REV_MSG:
                    final String message = (String) msg.obj;
                    if (hopoTCPMessagerWeakReference.get() != null) {
                        hopoTCPMessagerWeakReference.get().handleRevMessage(message);
                    }
                    break;
                // Both the initial send and every resend arrive here and rearm the timer. msg.obj
                // holds the sent string but is not read.
                case MESSAGE_SEND_MSG_SUCCESS:
                    if (hopoTCPMessagerWeakReference.get() != null) {
                        hopoTCPMessagerWeakReference.get().handleSendMessageState();
                    }
                default:
                    break;
            }
        }
    }


    /**
     * Owns the socket. It connects in the background, creates the reader and writer threads on
     * success, and posts one final state message when its loop ends.
     */
    private static final class ConnectThread extends Thread {

        private final String ip;
        private final int port;

        private Socket clientSocket;

        /**
         * Cleared on success, after the retry limit, or by release, which ends the loop before the
         * next attempt.
         */
        private boolean isRepeat = true;

        private int reconnectCount = 0;
        private int connectState = TCPState.NONE;

        private SendThread sendThread;
        private RevThread revThread;

        private final MessageHandler messageHandler;

        public ConnectThread(MessageHandler messageHandler, String ip, int port) {
            this.messageHandler = messageHandler;
            this.ip = ip;
            this.port = port;
        }

        private void sendMsg(final String msg) {
            if (sendThread != null) {
                sendThread.sendMessage(msg);
            }
        }

        private boolean isConnected() {
            // Sending is only possible between a successful connect and release.
            return clientSocket != null && clientSocket.isConnected() && !clientSocket.isClosed();
        }

        /**
         * Called from the main thread while this thread may still be running. close stops the
         * worker loops, and interrupt wakes SendThread if it is blocked in take().
         */
        private void release() {
            isRepeat = false;
            if (revThread != null) {
                revThread.close();
                revThread.interrupt();
                revThread = null;
            }

            if (sendThread != null) {
                sendThread.close();
                sendThread.interrupt();
                sendThread = null;
            }

            if (clientSocket != null) {
                try {
                    clientSocket.shutdownInput();
                    clientSocket.shutdownOutput();
                    clientSocket.close();
                    clientSocket = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void run() {
            while (true) {
                if (!isRepeat) {
                    break;
                }

                connectState = TCPState.CONNECTING;

                // A fresh Socket is made for every attempt, since a socket whose connect failed
                // cannot be reused.
                clientSocket = new Socket();

                try {

                    clientSocket.setKeepAlive(true);
                    clientSocket.setSoTimeout(MAX_CONNECT_TIME_OUT);
                    LumiLog.d(TAG, "Connecting to ip(" + ip + "),port(" + port + ")");
                    clientSocket.connect(new InetSocketAddress(ip, port));
                    // Both threads start themselves in their constructors, so reading and writing
                    // begin before CONNECTED is posted.
                    if (clientSocket.isConnected()) {
                        revThread = new RevThread(messageHandler, clientSocket);
                        sendThread = new SendThread(messageHandler, clientSocket);
                    }

                    connectState = TCPState.CONNECTED;

                    LumiLog.d(TAG, "Connecting to ip(" + ip + "),port(" + port + "),SUCCESS!");
                    isRepeat = false;
                    break;

                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                    connectState = TCPState.CONNECTING_TIMEOUT;
                    LumiLog.d(TAG, "Connecting to ip(" + ip + "),port(" + port + "),TIMEOUT!");
                } catch (IOException e) {
                    e.printStackTrace();
                    connectState = TCPState.CONNECTING_FAIL;
                    LumiLog.d(TAG, "Connecting to ip(" + ip + "),port(" + port + "),FAIL!");
                }

                //判断是否需要重新连接
                if (reconnectCount != MAX_RECONNECT_COUNT) {
                    // Example: the first three failures leave reconnectCount at 1, 2 and 3. The
                    // fourth failure finds it equal to 3 and stops.
                    reconnectCount++;
                    LumiLog.d(TAG, "Connecting to ip(" + ip + "),port(" + port + "),REPEAT COUNT=" + reconnectCount);
                } else {
                    isRepeat = false;
                    break;
                }

                try {
                    // Waits half a second between attempts.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Posted only after the loop ends. It carries CONNECTED, CONNECTING_FAIL or
            // CONNECTING_TIMEOUT from the last attempt.
            Message.obtain(messageHandler, MessageHandler.MESSAGE_CONNECT_STATE, TCPState.newState(connectState)).sendToTarget();
        }
    }

    /**
     * Serialises writes: callers enqueue from the main thread, and this thread writes the messages
     * in order.
     */
    private static final class SendThread extends Thread {

        private boolean isRun = true;

        private final LinkedBlockingQueue<String> linkedBlockingQueue = new LinkedBlockingQueue<>();

        private OutputStream outputStream;

        private final MessageHandler messageHandler;

        public SendThread(MessageHandler messageHandler, Socket socket) {
            this.messageHandler = messageHandler;

            try {
                outputStream = socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            start();
        }

        public void sendMessage(final String message) {
            if (isRun) {
                // After close, messages are discarded rather than queued.
                linkedBlockingQueue.offer(message);
            }
        }

        @Override
        public void run() {
            while (true) {
                // release calls close before interrupt. So after an InterruptedException from
                // take(), this isRun check ends the loop.
                if (!isRun || interrupted()) {
                    break;
                }
                try {
                    final String msg = linkedBlockingQueue.take();
                    LumiLog.d(TAG, "sendMessage length = " + msg.length());
                    // Writes the text in the platform default charset with no delimiter, so the
                    // device receives the raw JSON text.
                    outputStream.write(msg.getBytes());
                    Message.obtain(messageHandler, MessageHandler.MESSAGE_SEND_MSG_SUCCESS, msg).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    // A failed write stops this thread and reports DISCONNECTED. That becomes
                    // REV_FAIL only while a reply is awaited.
                    close();
                    Message.obtain(messageHandler, MessageHandler.MESSAGE_CONNECT_STATE, TCPState.newState(TCPState.DISCONNECTED)).sendToTarget();
                }
            }
        }

        private void close() {
            isRun = false;
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads raw chunks and forwards each one as a separate string. Nothing reassembles a reply
     * that is split across reads.
     */
    private static final class RevThread extends Thread {

        private InputStream inputStream;

        private final MessageHandler messageHandler;

        private boolean isRun = true;

        public RevThread(MessageHandler messageHandler, Socket socket) {
            this.messageHandler = messageHandler;

            try {
                inputStream = socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            start();
        }

        @Override
        public void run() {
            byte[] buf = new byte[1024];
            while (true) {
                try {
                    if (!isRun || interrupted()) {
                        break;
                    }
                    // Blocks for up to the 10 s socket timeout. A timeout throws
                    // SocketTimeoutException, which is handled below as a disconnect.
                    int len = inputStream.read(buf);
                    if (len > 0) {
                        // Decoded with the platform default charset, matching SendThread, with at
                        // most 1024 bytes per message.
                        String msg = new String(buf, 0, len);
                        Log.e(TAG, "msg = " + msg);
                        Message.obtain(messageHandler, MessageHandler.MESSAGE_REV_MSG, msg).sendToTarget();
                    } else if (len < 0) {
                        // end of stream: the device closed the connection
                        close();
                        Message.obtain(messageHandler, MessageHandler.MESSAGE_CONNECT_STATE, TCPState.newState(TCPState.DISCONNECTED)).sendToTarget();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LumiLog.e(TAG, "设备断开TCP连接");
                    close();
                    Message.obtain(messageHandler, MessageHandler.MESSAGE_CONNECT_STATE, TCPState.newState(TCPState.DISCONNECTED)).sendToTarget();
                }
            }
        }

        /**
         * Sets isRun to false, so the loop exits on its next check after posting the disconnect.
         */
        private void close() {
            isRun = false;
            if (inputStream != null) {
                try {
                    inputStream.close();
                    inputStream = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Carries a connection state code inside handler messages.
     */
    private static final class TCPState {
        public static final int NONE = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CONNECTING_FAIL = 3;
        public static final int CONNECTING_TIMEOUT = 4;
        public static final int DISCONNECTED = 5;

        private int state;

        private static TCPState TCP_STATE;

        private TCPState(int state) {
            this.state = state;
        }

        /**
         * Returns one shared instance and overwrites its state. So every TCPState message refers
         * to the same object, and handleTCPState sees whichever value was set most recently when
         * it runs.
         */
        public static TCPState newState(int state) {
            if (TCP_STATE == null) {
                TCP_STATE = new TCPState(state);
            } else {
                TCP_STATE.state = state;
            }
            return TCP_STATE;
        }
    }
}
