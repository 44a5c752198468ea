/*
 * Provides a bottom-anchored input dialog that lets the user post a text comment or a recorded
 * voice comment on the item identified by feedId. The constructor binds views and listeners,
 * positions the window, then opens either text mode or the audio panel, and the user can switch
 * between them. Text is capped by a length limit that depends on messageType and is sent through
 * sendFeedTextOperate. A finished recording is uploaded as a file, and the returned string is
 * posted through sendFeedOperate. After a successful post, both paths reload the feed detail, post
 * CommentSendEvent.SEND_SUCCESS, clear and close the dialog and pass the detail to the listener.
 */
package com.sylera.pocketradio.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.event.CommentSendEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.param.SendFeedOperateBody;
import com.sylera.pocketradio.model.result.FeedDetailResult;
import com.sylera.pocketradio.ui.view.WaveImageView;
import com.sylera.pocketradio.util.AudioPlayerManagerKt;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息输入框布局
 */

public class SendMessageDialog extends AppCompatDialog {

    private String toName;
    private int messageType;
    /**
     * Only NOTE and REPLY change the hint and the limit in showTextInputView; the other codes keep
     * the current limit.
     */
    public static final int MESSAGE_TYPE_NOTE = 0; //便签
    public static final int MESSAGE_TYPE_COMMENT = 1;    //评论
    public static final int MESSAGE_TYPE_REPLY = 2;      //回复
    public static final int MESSAGE_TYPE_CHAT = 3;      //群聊
    public static final int MESSAGE_TYPE_DANMU_AD = 4;      //弹幕广告
    public static final int MESSAGE_TYPE_VOICE_QUESTION = 5;      //语音提问评论
    public static final int MESSAGE_TYPE_SETUSERNAME = 6;      // 设置群聊用户名称
    public static final int MESSAGE_TYPE_NOTE_SYNCSCREEN = 7;      //便签同步屏幕


    /**
     * The text watcher enforces these caps through maxLimit. Of these, the text-mode switch
     * assigns only NOTE_MAX_LENGTH and REPLY_MAX_LENGTH.
     */
    private static int NOTE_MAX_LENGTH = 40;    //便签
    private static int COMMENT_MAX_LENGTH = 120;    //评论
    private static int REPLY_MAX_LENGTH = 40;      //回复
    private static int CHAT_MAX_LENGTH = 500;      //群聊
    private static int DANMU_MAX_LENGTH = 30;      //弹幕广告
    private static int SETUSERNAME_MAX_LENGTH = 12;      //设置昵称


    public static final int INPUTTYPE_TEXT = 0;      // 文字输入模式
    public static final int INPUTTYPE_AUDIO = 1;    // 语音输入模式


    private EditText etInput;      // 输入框
    private CheckBox cbSpaceChain;      // 文章链接
    private CheckBox cbSyncscreen;      // 存储空间内,同步笔记到桌面
    private ImageView ivBossDanmu;


    private SendMessageListener mListener;      // 监听

    private int mFeedId;      // 文章id

    private Context mContext;

    /**
     * Read on every text change. It starts at the note limit and is replaced only when
     * showTextInputView matches NOTE or REPLY.
     */
    private int maxLimit = NOTE_MAX_LENGTH;    // 默认便签内容
    private int inputType = INPUTTYPE_TEXT;

    /**
     * Copied unchanged into every post body as toId. It is null when the dialog is built with the
     * four-argument constructor.
     */
    private Integer toId = null;


    // 录音模式框
    private LinearLayout di_panel_ll;
    private LinearLayout lin_text_input;
    private TextView di_panel_switch_tv;
    private TextView di_panel_cancel;
    private ImageView iv_audio;
    private WaveImageView btnAudio;
    private TextView input_tips;
    private View rl_comment;


    public SendMessageDialog(Context context, int messageType, int inputType, int feedId) {
        this(context, R.style.dialog_Input_message, messageType, inputType, feedId, null, null);
    }

    public SendMessageDialog(Context context, int messageType, int inputType, int feedId, Integer toId, String toName) {
        this(context, R.style.dialog_Input_message, messageType, inputType, feedId, toId, toName);
    }

    public SendMessageDialog(Context context, int themeResId, int messageType, int inputType, int feedId, Integer toId, String toName) {
        super(context, themeResId);
        mContext = context;
        this.inputType = inputType;
        this.mFeedId = feedId;
        this.toId = toId;
        this.toName = toName;
        // initView must run first, because the mode methods below use the views it binds.
        initView();
        setLayout();
        // messageType is assigned before a mode is chosen because showTextInputView switches on it
        // to pick the hint and the cap.
        this.messageType = messageType;
        // 显示输入模式
        if (inputType == INPUTTYPE_TEXT) {
            showTextInputView();
        } else {
            showAudioInputView();
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    /**
     * 显示语音输入框模式
     */
    private void showAudioInputView() {
        // Hides the keyboard and the text row and shows the recording panel; hint, cap and
        // checkbox are left as they were.
        btnAudio.stopAnimation();
        KeyboardUtils.hideSoftInput(etInput);
        di_panel_ll.setVisibility(View.VISIBLE);
        lin_text_input.setVisibility(View.GONE);
    }

    /**
     * 显示文本输入模式
     */
    private void showTextInputView() {
        btnAudio.stopAnimation();
        KeyboardUtils.showSoftInput(etInput);
        di_panel_ll.setVisibility(View.GONE);
        lin_text_input.setVisibility(View.VISIBLE);
        // This runs again on every switch back to text mode, so a note resets the sync checkbox to
        // unchecked each time. For a reply, the hint puts toName after '@' and shows "null" if no
        // name was given.
        switch (messageType) {
            case MESSAGE_TYPE_NOTE:
                etInput.setHint(mContext.getString(R.string.message_hint_note));
                maxLimit = NOTE_MAX_LENGTH;
                cbSyncscreen.setChecked(false);
                break;
            case MESSAGE_TYPE_REPLY:
                etInput.setHint("回复 @" + toName);
                maxLimit = REPLY_MAX_LENGTH;
                break;
        }

    }

    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };


    private void initView() {
        setContentView(R.layout.dialog_send_message);
        etInput = findViewById(R.id.et_input_message);
        ivBossDanmu = findViewById(R.id.iv_boss_danmu);
        cbSpaceChain = findViewById(R.id.cb_space_chain);
        cbSyncscreen = findViewById(R.id.cb_space_syncscreen);
        di_panel_cancel = findViewById(R.id.di_panel_cancel);
        di_panel_switch_tv = findViewById(R.id.di_panel_switch_tv);
        di_panel_ll = findViewById(R.id.di_panel_ll);
        lin_text_input = findViewById(R.id.lin_text_input);
        iv_audio = findViewById(R.id.iv_audio);
        btnAudio = findViewById(R.id.btnAudio);
        input_tips = findViewById(R.id.input_tips);
        rl_comment = findViewById(R.id.rl_comment);

        ImageView ivConfim = findViewById(R.id.iv_confirm);

        ivConfim.setEnabled(false);

        etInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    int length = editable.toString().length();
                    // The confirm icon is enabled for any non-empty text, whitespace included;
                    // checkSendMessage rejects whitespace-only text when it is tapped.
                    ivConfim.setEnabled(length > 0);
                    // Cuts input that exceeds the cap. With maxLimit 40 and 45 characters pasted,
                    // a toast shows the limit, the text is cut to its first 40 characters and the
                    // cursor goes to the end. The setText call re-enters this watcher with exactly
                    // 40 characters, which passes the check, so it does not loop.
                    if (length > maxLimit) {
                        ToastUtils.showShortToast(String.format(mContext.getString(R.string.lm_remind), maxLimit));
                        etInput.setText(editable.subSequence(0, maxLimit));
                        etInput.setSelection(maxLimit);
                    }
                }
            }
        });

        etInput.setOnEditorActionListener((v, actionId, event) -> {
            //发送消息，并收起输入法
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = etInput.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShortToast("请输入内容");
                } else {
                    KeyboardUtils.hideSoftInput(etInput);
                    sendFeedTextOperate(content, toId);
                }
                return true;
            }
            return false;
        });

        ivConfim.setOnClickListener(v -> {
            // Both send paths pass the full untrimmed text, so leading and trailing spaces go into
            // the post.
            if (checkSendMessage(etInput.getText().toString())) {
                KeyboardUtils.hideSoftInput(etInput);
                sendFeedTextOperate(etInput.getText().toString(), toId);
            } else {
                ToastUtils.showShortToast(mContext.getString(R.string.message_not_empty));
            }
        });


        ivBossDanmu.setOnClickListener(v -> {
            // The danmu icon works only when the listener also implements SendDanmuListenter;
            // otherwise taps are ignored and the dialog stays open.
            if (mListener != null && mListener instanceof SendDanmuListenter) {
                ((SendDanmuListenter) mListener).onDanmuList();
                dismiss();
            }
        });

        di_panel_cancel.setOnClickListener(v -> {
            dismiss();
        });
        di_panel_switch_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextInputView();
            }
        });

        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAudioInputView();
            }
        });
        // The recorder is told not to use MP3. onFinishedRecord below receives the file path and a
        // time value, which is forwarded as voiceTime.
        btnAudio.setUseMP3(false);
        btnAudio.setOnFinishedRecordListener(new WaveImageView.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                LogUtils.d("录制的音频:$audioPath \n$time");
                Log.d("onFinishedRecord", "录制的音频:$audioPath \n$time");
                // 上传到服务器
                sendAudioReplyj(audioPath, time);
            }

            @Override
            public void callbackTips(String tips) {
                input_tips.setText(tips);
            }
        });

        // Tapping this area discards the typed text before closing.
        rl_comment.setOnClickListener(v -> {
            etInput.setText("");
            dismiss();
        });
    }

    /**
     * 上传语音回复
     */
    private void sendAudioReplyj(String audioPath, int time) {
        // An empty path shows a prompt to record; a missing file shows an error and returns before
        // any request is made.
        if (!TextUtils.isEmpty(audioPath)) {
            File file = new File(audioPath);
            if (!file.exists()) {
                ToastUtils.showShortToast("录音文件异常请重试");
                return;
            }
            // The file is sent as a multipart part named "file" under its own file name. The
            // upload runs on the io scheduler, and its result is handled on the main thread.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), body);

            ApiUtil.getApiInstance()
                    .uploadAudioFile(formData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // Success needs a non-empty string in result.getD(). That string becomes
                        // the voiceUrl of the post, and the local recording is deleted. On failure
                        // the file is kept and only a toast is shown.
                        if (result != null && !TextUtils.isEmpty(result.getD())) {
                            sendFeedOperate(result.getD(), time);
                            deleteTempFile(audioPath);
                        } else {
                            ToastUtils.showShortToast("上传失败，请重新上传");
                        }
                    }, throwable -> {
                        ToastUtils.showShortToast("上传失败，请重新上传");
                    });
        } else {
            ToastUtils.showShortToast("请录制语音");
        }
    }

    /**
     * A null path or an absent file is skipped, and the return value of delete() is ignored.
     */
    private void deleteTempFile(String audioPath) {
        if (audioPath != null) {
            File file = new File(audioPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 语音评论
     */
    public void sendFeedOperate(String voiceUrl,int voiceTime) {
        // UserManager must hold a user, because uid, name and avatar are read from it without a
        // null check.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        SendFeedOperateBody body = new SendFeedOperateBody();
        body.feedId = mFeedId;
        // This body carries voiceUrl and voiceTime in place of text content; toId comes from the
        // dialog.
        body.operateType = 2;// 评论
        body.toId = toId;
        body.uid = userInfo.uid;
        body.nick = userInfo.name;
        body.avatar = userInfo.avatar;
        body.voiceUrl = voiceUrl;
        body.voiceTime = voiceTime;
        ApiUtil.getApiInstance()
                .sendFeedOperate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On code 0 the feed detail is fetched again so the listener gets the
                    // refreshed item. Here any non-null detail counts as success, and a failed
                    // reload is dropped without a toast.
                    if (result != null && result.getC() == 0) {
                        // 重新加载文章数据
                        ApiUtil.getApiInstance()
                                .feedDetail(mFeedId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result1 -> {
                                    if (result1 != null) {
                                        //更新消息界面
                                        EventBus.getDefault().post(CommentSendEvent.SEND_SUCCESS);
                                        etInput.setText("");
                                        KeyboardUtils.hideSoftInput(etInput);
                                        dismiss();
                                        if (mListener != null) {
                                            mListener.onSendTextMessageSuccess(result1.getD());
                                        }
                                    }
                                }, throwable1 -> {

                                });
                    } else {
                        // A failed post shows the server's message from getM(), or a generic
                        // network message when no result arrived.
                        String showMidToastShort = "";
                        if (result != null) {
                            showMidToastShort += result.getM();
                        } else {
                            showMidToastShort = ("网络请求失败，请重试");
                        }
                        ToastUtils.showShortToast(showMidToastShort);
                    }
                }, throwable -> {
                    ToastUtils.showShortToast("网络请求失败，请重试");
                });
    }

    /**
     * 发表评论,评论回复
     */
    public void sendFeedTextOperate(String content, Integer toId) {
        // The dialog closes before the request is sent, so the outcome reaches the user only
        // through toasts, the event and the listener.
        dismiss();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        SendFeedOperateBody body = new SendFeedOperateBody();
        body.feedId = mFeedId;
        body.operateType = 2;// 评论
        body.content = content;
        body.toId = toId;
        body.uid = userInfo.uid;
        body.nick = userInfo.name;
        body.avatar = userInfo.avatar;
        ApiUtil.getApiInstance()
                .sendFeedOperate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getC() == 0) {
                        // 重新加载文章数据
                        ApiUtil.getApiInstance()
                                .feedDetail(mFeedId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result1 -> {
                                    // Unlike the voice path, the reload must also return code 0
                                    // before the event is posted and the listener is notified.
                                    if (result1 != null && result1.getC() == 0) {
                                        //更新消息界面
                                        EventBus.getDefault().post(CommentSendEvent.SEND_SUCCESS);
                                        etInput.setText("");
                                        KeyboardUtils.hideSoftInput(etInput);
                                        dismiss();
                                        if (mListener != null) {
                                            mListener.onSendTextMessageSuccess(result1.getD());
                                        }
                                    }
                                }, throwable1 -> {

                                });
                    } else {
                        String showMidToastShort = "";
                        if (result != null) {
                            showMidToastShort += result.getM();
                        } else {
                            showMidToastShort = ("网络请求失败，请重试");
                        }
                        ToastUtils.showShortToast(showMidToastShort);
                    }
                }, throwable -> {
                    ToastUtils.showShortToast("网络请求失败，请重试");
                });
    }

    public void setWavViewPermission(boolean granted) {
        // The recorder view receives the flag as given; this dialog does no permission check of
        // its own.
        btnAudio.setPermissionGrand(granted);
    }

    @Override
    public void dismiss() {
        // Each dismiss() call, including those in the send callbacks, stops the wave animation and
        // any playing audio and hides the keyboard before the window is removed.
        btnAudio.stopAnimation();
        AudioPlayerManagerKt.stopAudio();
        KeyboardUtils.hideSoftInput(etInput);
        super.dismiss();
    }

    private void setLayout() {
        Window window = this.getWindow();
        if (window != null) {
            // Anchors the window to the bottom at full screen width, with its height fitted to the
            // content.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    private boolean checkSendMessage(String content) {
        // Returns true as soon as one character is not a Unicode space character: "  " gives false
        // and " a" gives true. Line breaks and tabs are not space characters under
        // Character.isSpaceChar, so text made only of newlines passes.
        boolean bCanSend = false;
        if (!TextUtils.isEmpty(content)) {
            for (char c : content.toCharArray()) {
                if (!Character.isSpaceChar(c)) {
                    bCanSend = true;
                    break;
                }
            }
        } else {
            bCanSend = false;
        }
        return bCanSend;
    }

    /**
     * 键盘操作监听类
     */
    public interface SendMessageListener {
        void onSendTextMessageSuccess(FeedDetailResult feedDetailResult);

        void onSendAudioMessageSuccess(FeedDetailResult feedDetailResult);
    }

    /**
     * 键盘操作监听类
     */
    public interface SendDanmuListenter extends SendMessageListener {
        void onDanmuList();

    }

    /**
     * 设置boss弹幕
     *
     * @param isBossMessage
     */
    public void setBoss(boolean isBossMessage) {
        if (ivBossDanmu == null) {
            return;
        }
        ivBossDanmu.setVisibility(isBossMessage ? View.VISIBLE : View.GONE);
    }

    public void setMessageContent(String text) {
        if (etInput != null) {
            etInput.setText(text);
            // text must be non-null; the cursor is moved to its end.
            etInput.setSelection(text.length());
        }
    }


    public String getMessageContent() {
        if (etInput != null) {
            // Reading clears the field, so a second call returns an empty string; the returned
            // text is trimmed.
            String message = etInput.getText().toString().trim();
            etInput.setText("");
            return message;
        }
        return "";
    }

    public void setSendMessageListener(SendMessageListener listener) {
        // A listener that also implements SendDanmuListenter enables the danmu icon's action.
        mListener = listener;
    }
}
