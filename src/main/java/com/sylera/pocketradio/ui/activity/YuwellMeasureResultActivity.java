/*
 * Shows one health measurement in two phases: a measuring panel with an animated "测量中" label, then
 * a result panel. The intent extras type and pageType pick the first panel, whether the presenter
 * fetches the detail, and which icon and title appear. healthDetailResult fills the value views
 * and the button label, then requests cmsGptChat. cmsGptChatResult swaps in the result panel and
 * reads the answer aloud through the shared SpeechTTSManager, or falls back to a spoken summary of
 * the stored values. The fields type, pageType, serviceId and userHelthResult carry state between
 * these callbacks and the click handler.
 */
package com.sylera.pocketradio.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMeasureresultBinding;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.model.result.GptResultBean;
import com.sylera.pocketradio.model.result.UserHelthResult;
import com.sylera.pocketradio.presenter.HealthContract;
import com.sylera.pocketradio.presenter.HealthPresenter;
import com.sylera.pocketradio.yuwell.YuwellNotifityManager;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.doubao.SpeechTTSManager;
import com.ixrotec.common.mvp.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YuwellMeasureResultActivity extends BaseActivity<HealthContract.Presenter> implements HealthContract.View {

    private ActivityMeasureresultBinding binding;

    /**
     * Hides the measurement notification before launching. FLAG_ACTIVITY_NEW_TASK is needed for
     * Android to accept startActivity from a context that is not an activity. An existing instance
     * that receives the intent through onNewIntent re-reads the same two extras.
     */
    public static void jumpToType(Context context, int type,int pageType) {
        YuwellNotifityManager.getInstance().hideNotification();
        Intent intent = new Intent(context, YuwellMeasureResultActivity.class).putExtra("type", type).putExtra("pageType",pageType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initBinding() {
        binding = ActivityMeasureresultBinding.inflate(LayoutInflater.from(this));
        // The inherited baseBinding field and binding refer to the same inflated layout.
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_measureresult;
    }

    @Override
    public HealthContract.Presenter createPresenter() {
        return new HealthPresenter();
    }

    /**
     * Both codes default to 0 when the extra is absent. typeDes is written only by showView, and
     * only for type 1 to 8.
     */
    int pageType;
    public int type;
    public String typeDes;
    /**
     * Used in healthDetailResult as the record id for cmsGptChat when the detail carries no id of
     * its own.
     */
    Integer hId;
    @Override
    public void initData(Bundle savedInstanceState) {
        UserManager.getInstance().getNetUserConfig(null);
    }

     SpeechTTSManager speechTTSManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy, so onDeviceConnectStatusEvent
        // receives events for the activity's whole lifetime.
        EventBus.getDefault().register(this);
        getIntentData(getIntent());
        // The manager is a shared instance, so it is bound to this activity before
        // speechTTSOnCreate. Every later use checks it for null.
        speechTTSManager = SpeechTTSManager.getInstance();
        if (null != speechTTSManager) {
            speechTTSManager.setActivity(YuwellMeasureResultActivity.this);
            speechTTSManager.speechTTSOnCreate();

            // The end-of-playback callback does nothing here.
            speechTTSManager.setTTSListener(new SpeechTTSManager.TTSListener() {
                @Override
                public void onTTSPlayEnd() {

                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
    }

    /**
     * With no extras both values are 0: showView then runs the animation only, sends no request,
     * and matches no icon or title branch.
     */
    private void getIntentData(Intent intent) {
        pageType = intent.getIntExtra("pageType", 0);
        type = intent.getIntExtra("type", 0);
        showView();
    }

    /**
     * pageType 0 shows only the measuring animation and requests nothing. pageType 1 shows the
     * animation and also fetches the detail. Any other value shows the result panel behind a
     * loading dialog and fetches. The measuring view is swapped for the result panel once the GPT
     * reply arrives, or at once when the detail is unusable.
     */
    private void showView() {
        if (pageType == 0 || pageType == 1) {
            binding.linResult.setVisibility(View.GONE);
            binding.linInIng.setVisibility(View.VISIBLE);
            startAnim();
            if (pageType == 1) {
                getPresenter().healthDetail(type);
            }
        } else {
            showLoading("请稍后...");
            binding.linResult.setVisibility(View.VISIBLE);
            binding.linInIng.setVisibility(View.GONE);
            getPresenter().healthDetail(type);
        }

        // The intent's type picks the header icon, the title and typeDes. For example, type 4 sets
        // the blood-oxygen icon and typeDes "血氧". Any value outside 1 to 8 changes none of them
        // and leaves typeDes as it was.
        if (type == 1) {
            binding.ivDeveceimg.setImageResource(R.drawable.ic_bloodpressure);
            binding.tvResultTitle.setText("本次血压测量结果");
            typeDes = "血压";
        } else if (type == 2) {
            binding.ivDeveceimg.setImageResource(R.drawable.ic_bloodsugar);
            binding.tvResultTitle.setText("本次血糖测量结果");
            typeDes = "血糖";
        } else if (type == 3) {
            binding.ivDeveceimg.setImageResource(R.drawable.ic_uricacid);
            binding.tvResultTitle.setText("本次尿酸测量结果");
            typeDes = "尿酸";
        } else if (type == 4) {
            binding.ivDeveceimg.setImageResource(R.drawable.ic_bloodoxygen);
            binding.tvResultTitle.setText("本次血氧测量结果");
            typeDes = "血氧";
        } else if (type == 5) {
            binding.ivDeveceimg.setImageResource(R.drawable.ic_temperature);
            binding.tvResultTitle.setText("本次体温测量结果");
            typeDes = "体温";
        } else if (type == 6) {
            binding.ivDeveceimg.setImageResource(R.drawable.ic_heartrate);
            binding.tvResultTitle.setText("本次心率测量结果");
            typeDes = "心率";
        } else if (type == 7) {
            binding.ivDeveceimg.setImageResource(R.drawable.ic_sleep);
            binding.tvResultTitle.setText("本次睡眠测量结果");
            typeDes = "睡眠";
        } else if (type == 8) {
            binding.ivDeveceimg.setImageResource(R.drawable.ic_bodyfat);
            binding.tvResultTitle.setText("本次体脂测量结果");
            typeDes = "体脂";
        }

    }

    @Override
    public void initView() {
        binding.clikeCloseView.setOnClickListener(this::onClick);
        binding.btnNext.setOnClickListener(this::onClick);
        binding.tvPlayTts.setOnClickListener(this::onClick);
    }

    /**
     * Set only by healthDetailResult, from doctorServiceId. It stays null until a successful
     * detail supplies one.
     */
    private Integer serviceId;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clike_close_view) {
            finish();
        } else if (id == R.id.btn_next) {
            // The button's current label decides the action. The label "我知道了" closes the screen.
            // Any other label opens DoctorVideoActivity with serviceId and closes, but does
            // nothing while serviceId is null. healthDetailResult sets the label; before that the
            // layout's own text applies.
            if (StringUtils.equals(binding.btnNext.getText().toString().trim(), "我知道了")) {
                finish();
            } else {
                if (serviceId != null) {
                    DoctorVideoActivity.jumpTo(this, serviceId);
                    finish();
                }
            }
        } else if (id ==  R.id.tvPlayTts) {
            // An empty text view means there is nothing to replay, so the tap is ignored.
            if (StringUtils.isEmpty(binding.scrollingTextView.getText().toString())) {
                return;
            }
            if (null != speechTTSManager) {
                // Playback in progress is stopped first. The restart is posted 500 ms later on the
                // main handler. The runnable reads the text view when it fires, not when tapped,
                // so newer text replaces the old.
                speechTTSManager.stopEngineBtnClicked();
            }
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != speechTTSManager) {
                        speechTTSManager.startTTSEngineBtnClicked(binding.scrollingTextView.getText().toString());
                    }
                }
            }, 500);
        }
    }

    /**
     * Kept so that cmsGptChatResult can speak a summary when no answer comes back. It is replaced
     * only by a detail that passes the null checks below.
     */
    UserHelthResult userHelthResult;

    @Override
    public void healthDetailResult(boolean isSuccess, UserHelthResult result, String msg) {
        // Failing any of these checks goes to the else branch, which shows the retry message and
        // sends no GPT request.
        if (isSuccess && result != null && result.userHealthData != null && result.userHealthData.data != null) {
            userHelthResult = result;
            // Cleared first so a doctor id from an earlier result, for example one before
            // onNewIntent, cannot carry over to a detail that has none.
            serviceId = null;
            if (result.userHealthData.data.doctorServiceId != null) {
                serviceId = result.userHealthData.data.doctorServiceId;
            }
            // This branches on the type in the server data, not the intent's type. Types 7 and 8
            // match no branch, so the value views stay as they were, but the GPT request below is
            // still sent.
            if (result.userHealthData.type == 1) {
                binding.bloodPressureLy.setVisibility(View.VISIBLE);
                binding.otherResultLy.setVisibility(View.GONE);
                binding.tvHeight.setText(result.userHealthData.data.systolicPressure + "");
                binding.tvLow.setText(result.userHealthData.data.diastolicPressure + "");
                if (result.userHealthData.data.measurementResult != null) {
                    binding.tvDes.setText(result.userHealthData.data.measurementResult.des);
                    // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB";
                    // otherwise the call throws IllegalArgumentException.
                    binding.tvDes.setTextColor(Color.parseColor(result.userHealthData.data.measurementResult.themeColor));
                    // The label is "我知道了" when there is no serviceId or des equals "正常", and
                    // "咨询视频医生" otherwise. For example, serviceId 12 with any other des gives the
                    // video-doctor label. With no measurementResult the label is not touched.
                    binding.btnNext.setText((serviceId == null || StringUtils.equals(result.userHealthData.data.measurementResult.des,"正常")) ? "我知道了" : "咨询视频医生");
                }
            } else if (result.userHealthData.type == 5) {
                binding.otherResultLy.setVisibility(View.VISIBLE);
                binding.bloodPressureLy.setVisibility(View.GONE);
                binding.otherTitleTv.setText("温度");
                binding.otherDwTv.setText("");
                // Temperature and blood oxygen carry their unit inside the value text, so the
                // separate unit view is cleared for them.
                binding.otherValueTv.setText(result.userHealthData.data.temperature + "°C");
                if (result.userHealthData.data.measurementResult != null) {
                    binding.tvDes1.setText(result.userHealthData.data.measurementResult.des);
                    binding.tvDes1.setTextColor(Color.parseColor(result.userHealthData.data.measurementResult.themeColor));
                    binding.btnNext.setText((serviceId == null || StringUtils.equals(result.userHealthData.data.measurementResult.des,"正常")) ? "我知道了" : "咨询视频医生");

                }
            } else if (result.userHealthData.type == 2) {
                binding.otherResultLy.setVisibility(View.VISIBLE);
                binding.bloodPressureLy.setVisibility(View.GONE);
                binding.otherTitleTv.setText("血糖");
                binding.otherDwTv.setText("mmol/L");
                binding.otherValueTv.setText(result.userHealthData.data.bloodSugar + "");
                if (result.userHealthData.data.measurementResult != null) {
                    binding.tvDes1.setText(result.userHealthData.data.measurementResult.des);
                    binding.tvDes1.setTextColor(Color.parseColor(result.userHealthData.data.measurementResult.themeColor));
                    binding.btnNext.setText((serviceId == null || StringUtils.equals(result.userHealthData.data.measurementResult.des,"正常")) ? "我知道了" : "咨询视频医生");

                }
            } else if (result.userHealthData.type == 4) {
                binding.otherResultLy.setVisibility(View.VISIBLE);
                binding.bloodPressureLy.setVisibility(View.GONE);
                binding.otherTitleTv.setText("血氧");
                binding.otherDwTv.setText("");
                binding.otherValueTv.setText(result.userHealthData.data.bloodOxygen + "%");
                if (result.userHealthData.data.measurementResult != null) {
                    binding.tvDes1.setText(result.userHealthData.data.measurementResult.des);
                    binding.tvDes1.setTextColor(Color.parseColor(result.userHealthData.data.measurementResult.themeColor));
                    binding.btnNext.setText((serviceId == null || StringUtils.equals(result.userHealthData.data.measurementResult.des,"正常")) ? "我知道了" : "咨询视频医生");

                }
            } else if (result.userHealthData.type == 6) {
                binding.otherResultLy.setVisibility(View.VISIBLE);
                binding.bloodPressureLy.setVisibility(View.GONE);
                binding.otherTitleTv.setText("心率");
                binding.otherDwTv.setText("次/分");
                binding.otherValueTv.setText(result.userHealthData.data.pulse + "");
                if (result.userHealthData.data.measurementResult != null) {
                    binding.tvDes1.setText(result.userHealthData.data.measurementResult.des);
                    binding.tvDes1.setTextColor(Color.parseColor(result.userHealthData.data.measurementResult.themeColor));
                    binding.btnNext.setText((serviceId == null || StringUtils.equals(result.userHealthData.data.measurementResult.des,"正常")) ? "我知道了" : "咨询视频医生");

                }
            } else if (result.userHealthData.type == 3) {
                binding.otherResultLy.setVisibility(View.VISIBLE);
                binding.bloodPressureLy.setVisibility(View.GONE);
                binding.otherTitleTv.setText("尿酸");
                binding.otherDwTv.setText("mg/dL");
                binding.otherValueTv.setText(result.userHealthData.data.uricAcid + "");

                if (result.userHealthData.data.measurementResult != null) {
                    binding.tvDes1.setText(result.userHealthData.data.measurementResult.des);
                    binding.tvDes1.setTextColor(Color.parseColor(result.userHealthData.data.measurementResult.themeColor));
                    binding.btnNext.setText((serviceId == null || StringUtils.equals(result.userHealthData.data.measurementResult.des,"正常")) ? "我知道了" : "咨询视频医生");
                }
            }
            // The request uses the intent's type. The record id falls back to hId when the detail
            // has none. The loading dialog and animation stay up until cmsGptChatResult arrives.
            getPresenter().cmsGptChat(type, result.userHealthData.id == null ? hId : result.userHealthData.id);
        } else {
            // Without a usable detail the screen goes straight to the result panel. It shows and
            // speaks the retry message "建议您重新进行测量。".
            dismissLoading();
            stopAnim();
            binding.linResult.setVisibility(View.VISIBLE);
            binding.linInIng.setVisibility(View.GONE);
            binding.scrollingTextView.setMovementMethod(new ScrollingMovementMethod());
            binding.scrollingTextView.setText("建议您重新进行测量。");
            if (null != speechTTSManager) {
                speechTTSManager.startTTSEngineBtnClicked("建议您重新进行测量。");
            }
        }
    }


    @Override
    public void cmsGptChatResult(boolean isSuccess, GptResultBean result, String msg) {
        // Whatever the outcome, loading ends and the result panel replaces the measuring panel.
        dismissLoading();
        stopAnim();
        binding.linResult.setVisibility(View.VISIBLE);
        binding.linInIng.setVisibility(View.GONE);
        // A non-empty answer is both shown and spoken, and no value summary is built.
        if (isSuccess && result != null && !StringUtils.isEmpty(result.answer)) {
            binding.scrollingTextView.setMovementMethod(new ScrollingMovementMethod());
            binding.scrollingTextView.setText(result.answer);
            if (null != speechTTSManager) {
                speechTTSManager.startTTSEngineBtnClicked(result.answer);
            }
        } else {
            // The view shows the retry message, but what is spoken depends on whether a stored
            // detail with a measurementResult exists.
            binding.scrollingTextView.setMovementMethod(new ScrollingMovementMethod());
            binding.scrollingTextView.setText("建议您重新进行测量。");
            // Without an answer, read the measured values aloud instead
            if (null != userHelthResult && userHelthResult.userHealthData != null && userHelthResult.userHealthData.data != null && userHelthResult.userHealthData.data.measurementResult != null) {
                // Types 7 and 8 match no branch here, so nothing is spoken for them.
                if (userHelthResult.userHealthData.type == 1) {
                    // For example, systolic 120, diastolic 80 and des X are spoken as
                    // "高压120mmHg,低压80mmHg，综合评价X".
                    String tts = "高压"+userHelthResult.userHealthData.data.systolicPressure + "mmHg"+",低压"+ userHelthResult.userHealthData.data.diastolicPressure + "mmHg，综合评价" + userHelthResult.userHealthData.data.measurementResult.des;
                    if (null != speechTTSManager) {
                        speechTTSManager.startTTSEngineBtnClicked(tts);
                    }
                } else if (userHelthResult.userHealthData.type == 5) {
                    String tts = "温度"+userHelthResult.userHealthData.data.temperature +"°C，综合评价" +userHelthResult.userHealthData.data.measurementResult.des;
                    if (null != speechTTSManager) {
                        speechTTSManager.startTTSEngineBtnClicked(tts);
                    }
                } else if (userHelthResult.userHealthData.type == 2) {
                    String tts = "血糖"+userHelthResult.userHealthData.data.bloodSugar +"mmol/L，综合评价" + userHelthResult.userHealthData.data.measurementResult.des;
                    if (null != speechTTSManager) {
                        speechTTSManager.startTTSEngineBtnClicked(tts);
                    }
                } else if (userHelthResult.userHealthData.type == 4) {
                    String tts = "血氧" + userHelthResult.userHealthData.data.bloodOxygen +"%，综合评价" + userHelthResult.userHealthData.data.measurementResult.des;
                    if (null != speechTTSManager) {
                        speechTTSManager.startTTSEngineBtnClicked(tts);
                    }
                } else if (userHelthResult.userHealthData.type == 6) {
                    String tts = "心率"+userHelthResult.userHealthData.data.pulse +"次/分，综合评价"+ userHelthResult.userHealthData.data.measurementResult.des;
                    if (null != speechTTSManager) {
                        speechTTSManager.startTTSEngineBtnClicked(tts);
                    }
                } else if (userHelthResult.userHealthData.type == 3) {
                    String tts = "尿酸"+userHelthResult.userHealthData.data.uricAcid +"mg/dL，综合评价"+ userHelthResult.userHealthData.data.measurementResult.des;
                    if (null != speechTTSManager) {
                        speechTTSManager.startTTSEngineBtnClicked(tts);
                    }
                }
            } else {
                // No stored detail, or one without measurementResult, falls back to speaking the
                // retry message.
                if (null != speechTTSManager) {
                    speechTTSManager.startTTSEngineBtnClicked("建议您重新进行测量。");
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen halts both the animation and speech. onResume restarts only the
        // animation, and only while the measuring panel is visible; speech does not resume.
        stopAnim();
        if (null != speechTTSManager) {
            speechTTSManager.stopEngineBtnClicked();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != speechTTSManager) {
            // The manager is released after EventBus unregistration, so no event can reach the
            // activity once speech is torn down.
            speechTTSManager.onDestory();
        }
    }

    /**
     * The three dot suffixes cycle after loadingTxt in the measuring label.
     */
    private String[] dotText = {" . ", " . . ", " . . ."};
    private String loadingTxt = "测量中";
    ValueAnimator valueAnimator;

    private void startAnim() {
        // The animator is built once and reused, so a later startAnim, such as from onResume, just
        // restarts it.
        if (valueAnimator == null) {
            // ofInt(0, 3) yields 0 to 3 inclusive each second. The modulo folds 3 back to index 0,
            // so 0,1,2,3 show one, two, three and then one dot again without leaving the array.
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener((animation) -> {
                int value = (int) animation.getAnimatedValue();
                binding.dotView.setText(loadingTxt + dotText[value % dotText.length]);
            });
        }
        valueAnimator.start();
    }


    private void stopAnim() {
        if (valueAnimator != null) {
            // cancel stops updates and leaves the label on its last frame.
            valueAnimator.cancel();
        }
    }

    @Subscribe
    public void onDeviceConnectStatusEvent(DeviceBleConnectStatusEvent event) {
        if (event != null) {
            // Any connection event triggers the check for the current type. Only pageType 0, which
            // shows the animation without fetching, closes when detailConnState returns false. The
            // other page types keep waiting for their request.
            if (!YuwellScanFastManager.getInstance().detailConnState(type)) {
                if(pageType==0){
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, using the same simple class name as the page key.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // Restarts only an animator that startAnim already created and that is stopped, for
        // example one cancelled by onStop, and only while the measuring panel is visible.
        if (valueAnimator != null && !valueAnimator.isRunning() && binding.linInIng.getVisibility() == View.VISIBLE) {
            startAnim();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
