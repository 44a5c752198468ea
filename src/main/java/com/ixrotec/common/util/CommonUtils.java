/*
 * Static helpers shared across screens. They open the main screen through an implicit intent that
 * carries optional extras, and they debounce clicks. They also read asset text, dim a window
 * through its overlay, and format step counts, money, prices, distances and phone numbers for
 * display. Three pieces of static state persist between calls: the last accepted click time, one
 * shared loading dialog and the latest permission request. The dialog helpers work as a set:
 * showLoading creates or reuses the dialog, setLoadingText changes its text while it is visible,
 * and dismissLoading hides it but keeps it for reuse.
 */
package com.ixrotec.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.R;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.easypermission.EasyPermission;
import com.ixrotec.common.util.easypermission.EasyPermissionResult;
import com.ixrotec.common.util.easypermission.bean.PermissionAlertInfo;
import com.ixrotec.common.view.LoadingDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class CommonUtils {
    /**
     * Time in epoch milliseconds of the last click that checkClick accepted; it starts at 0, so
     * the first click always passes.
     */
    private static long clickTime;
    protected static final int RC_CODE_PERMISSION = 0x0400;  //权限回调判定
    protected static EasyPermission easyPermission;
    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 0.8638 prints as
     * "0.86" and 7.0 prints as "7".
     */
    private static DecimalFormat df = new DecimalFormat("#.##");  //格式转换
    /**
     * The "#" patterns print whole numbers only, rounding with DecimalFormat's default half-even
     * mode.
     */
    private static DecimalFormat dfm = new DecimalFormat("#");  //格式转换
    private static DecimalFormat dft = new DecimalFormat("#");  //格式转换
    public static BaseActivity commonAct;
    /**
     * Names of the extras that toLauncher attaches to the main-screen intent; the receiving screen
     * must read them under these names.
     */
    public static String JUMP_MAIN_KEY = "jump_main_key";
    public static String JUMP_MAIN_CHILDKEY = "jump_main_childkey";
    public static String JUMP_MAIN_AUDIOTYPE = "jump_main_audiotype";
    public static String JUMP_MAIN_JUMPTYPE = "jump_main_jumptype";
    public static String JUMP_MAIN_DATA = "jump_main_data";
    public static final String KEY_AUDIO = "AUDIO";
    public static final String KEY_PERMISSION = "PERMISSION";
    public static final String KEY_CIRCLE = "CIRCLE";
    public static final String KEY_CIRCLE_CON = "CIRCLE_CON";
    public static final String KEY_MIGU = "MIGU";
    public static final String KEY_CIRCLE_ALBUM = "CIRCLE_ALBUM";
    public static final String KEY_CIRCLE_DYNAMIC = "CIRCLE_DYNAMIC";
    public static final String KEY_MY = "MY";
    public static final String KEY_SERVICE = "SERVICE";
    public static final String KEY_CALL = "CALL";
    public static final String KEY_CAMERA = "CAMERA";
    public static final String KEY_MY_ADDRESS_BOOK = "my_address_book";
    public static final String KEY_MY_VIP = "my_vip";
    public static final String TAG = "CommonUtils";

    /**
     * Opens the main screen with no extras at all, because every argument is empty or -1.
     */
    public static void toLauncher() {
        toLauncher(null, null, -1, -1, null);
    }

    public static void toAppLauncher() {
        // Same as toLauncher() but adds jump type 3.
        toLauncher(null, null, -1, 3, null);
    }

    public static void notifyToLauncher() {
        // Same as toLauncher() but adds jump type 2.
        toLauncher(null, null, -1, 2, null);
    }


    //跳转首页
    public static void toLauncher(String key, String childkey, int audiotype, int jumptype, String jsonVal) {
        // The intent is implicit: any activity declaring this action and the DEFAULT category can
        // receive it.
        Intent intent = new Intent("com.sylera.pocketradio.main");
        // Each extra is attached only when it holds a real value. Empty strings and -1 leave the
        // extra absent rather than storing a placeholder, so the receiver must treat absence as
        // "not given".
        if (!TextUtils.isEmpty(key)) {
            intent.putExtra(JUMP_MAIN_KEY, key);
        }
        if (!TextUtils.isEmpty(childkey)) {
            intent.putExtra(JUMP_MAIN_CHILDKEY, childkey);
        }
        if (audiotype != -1) {
            intent.putExtra(JUMP_MAIN_AUDIOTYPE, audiotype);
        }
        if (jumptype != -1) {
            intent.putExtra(JUMP_MAIN_JUMPTYPE, jumptype);
        }
        if (!TextUtils.isEmpty(jsonVal)) {
            intent.putExtra(JUMP_MAIN_DATA, jsonVal);
        }
        // The start goes through the Application context, which is not an activity, so Android
        // requires NEW_TASK here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        ApplicationUtils.getApplication().startActivity(intent);
    }

    //防止快速点击
    public static boolean checkClick() {
        long baseTime = System.currentTimeMillis();
        // A click within 800 ms of the last accepted one is rejected, and clickTime is not updated
        // in that case. The window therefore runs from the last accepted click, so clicks at 0,
        // 500 and 900 ms give true, false, true.
        if (baseTime - clickTime < 800) {
            return false;
        }
        clickTime = baseTime;
        return true;
    }

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so callers can pass the result of a lookup straight
        // in.
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }


    //json file
    public static String getJson(Context context, String path) {//传context是为了获得资产目录AssetManager
        //String path为文件名称
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The path is relative to the app's assets folder. Lines are appended without their
            // line breaks, so the result is one joined string. On an IOException the stack trace
            // is printed and whatever was read so far is returned, which may be empty.
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(path)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }


    public static void setBackgroundAlpha(Context mActivity, float bgAlpha) {
        // The context must be an Activity or the cast throws. Exactly 1f removes every overlay
        // drawable on the root view. Any other value adds a new black layer, so repeated calls
        // stack layers until a call with 1f clears them.
        if (bgAlpha == 1f) {
            clearDim(((Activity) mActivity));
        } else {
            applyDim(((Activity) mActivity), bgAlpha);
        }
    }


    private static void applyDim(Activity act, float ratio) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup parent = (ViewGroup) act.getWindow().getDecorView().getRootView();
            Drawable dim = new ColorDrawable(Color.BLACK);
            // The bounds come from the root view's current size, and the alpha scales 0..1 to
            // 0..255; a ratio of 0.5 gives alpha 127.
            dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
            dim.setAlpha((int) (255 * ratio));
            ViewGroupOverlay ovl = parent.getOverlay();
            ovl.add(dim);
        }
    }

    private static void clearDim(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup parent = (ViewGroup) act.getWindow().getDecorView().getRootView();
            ViewGroupOverlay ovl = parent.getOverlay();
            // clear() removes all drawables on the root overlay, not only the ones applyDim added.
            ovl.clear();
        }
    }


    //获取字符串
    public static String getString(int resId) {
        String value = "";
        // Zero or negative ids return an empty string without touching resources. Otherwise the
        // text is resolved through the top activity's resources.
        if (resId <= 0) return value;
        value = ActivityUtils.getTopActivity().getResources().getString(resId);
        return value;
    }


    //随机生成指定长度的字符串
    public static String getRandomString(int length) {
        //随机字符串的随机字符库
        String KeyString = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        // Each position is drawn independently and uniformly from the 62 characters, so repeats
        // are possible; a length of 0 or less yields an empty string.
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append(KeyString.charAt(random.nextInt(KeyString.length())));
        }
        return sb.toString();
    }

    public static String getDeviceUnStr() {
        String uniqueDeviceID = "";
        // The device id is read only when the boolean "isAgreePriv" in the "app_main_sp"
        // preferences is true; otherwise the result is an empty string.
        boolean isGranted = SPUtils.getInstance("app_main_sp").getBoolean("isAgreePriv");
        if (isGranted) {
            uniqueDeviceID = com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();
        }
        if (StringUtils.isEmpty(uniqueDeviceID)) {
            return "";
        }
        // Ids longer than 18 characters are cut to their first 18; shorter ids are returned whole.
        if (uniqueDeviceID.length() > 18) {
            // 截取前18个字符
            return uniqueDeviceID.substring(0, 18);
        } else {
            return uniqueDeviceID;
        }
    }

    //千米
    public static String countTotalKM(int totalsteps) {
        // Each step counts as 0.7 m. For example, 1234 steps is 863.8 m, which is 0.8638 km and
        // prints as "0.86".
        double totalKM = totalsteps * 0.7 / 1000;
        return df.format(totalKM);
    }

    //米
    public static String countTotalM(int totalsteps) {
        // 1234 steps gives 863.8 m, which the whole-number format prints as "864".
        double totalM = totalsteps * 0.7;
        return dfm.format(totalM);
    }


    //分转元
    public static String moneyFtoY(long money) {
        // The amount in fen is divided by 100 at scale 2 with half-up rounding, so 12345 becomes
        // "123.45". 1200 becomes "12.00", which moneyToMoney then shortens to "12".
        BigDecimal bd2 = new BigDecimal(money);
        BigDecimal bd3 = new BigDecimal(100);
        BigDecimal result = bd2.divide(bd3, 2, RoundingMode.HALF_UP);
        return moneyToMoney(result.toString());
    }

    //.00消除
    public static String moneyToMoney(String money) {
        // The first ".00" found anywhere in the string is removed along with any later ones, so
        // "12.00" becomes "12" while "12.50" is kept as is.
        if (money.contains(".00")) {
            return money.replace(".00", "");
        } else {
            return money;
        }
    }


    /**
     * 获取对应富文本
     *
     * @param price   价格
     * @param integer 整数部分字号(dp)
     * @param decimal 小数部分字号(dp)
     * @return 带字号样式的价格文本
     */
    public static CharSequence getPriceText(String price, int integer, int decimal) {
        // An empty price, or one that parses to zero, shows as "￥0" with no size spans. A
        // non-numeric price makes parseDouble throw.
        if (StringUtils.isEmpty(price) || Double.parseDouble(price) == 0) {
            return "￥0";
        }
        SpannableString text = new SpannableString(String.format("￥%s", price));
        if (price.contains(".")) {
            // The dot's index is found in the prefixed text, so the "￥" sign falls inside the
            // integer-size span. For "￥12.50" the integer size covers "￥12" and the decimal size
            // covers ".50".
            int index = text.toString().indexOf(".");
            text.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(integer)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(decimal)), index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(integer)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return text;
    }


    //小时
    public static String countTotalTime(int totalsteps) {
        int totaltime = totalsteps * 1;
        long millis = totaltime * 1000;
        // One step is counted as one second. 7200 steps gives 7,200,000 ms, which prints as "2".
        // Half-even rounding makes 1800 steps (0.5 h) print "0" and 5400 steps (1.5 h) print "2".
        double totalh = millis / 3600000.00;
        return dft.format(totalh);
    }


    //步数转换百分比
    public static int stepLv(long nSteps, long targetNum) {
        // The ratio is first rounded to two decimals, then scaled and truncated. For
        // example, 1234 of 5000 gives 0.2468, which becomes 0.25 and then 25.
        double lv = Math.rint((double) nSteps / targetNum * 100) / 100;
        // A targetNum of 0 makes the division yield infinity or NaN before the cast to int.
        return (int) (lv * 100);
    }


    //加载动画弹窗
    public static LoadingDialog mLoadingDialog;

    /**
     * 加载動畫
     *
     * @param text 提示文案
     */
    public static void showLoading(String text) {
        try {
            // Nothing is shown when there is no live top activity, because a dialog needs a window
            // that is not finishing.
            if (isDestroy(ActivityUtils.getTopActivity())){
                return;
            }
            // A single dialog is shared by all screens. It is rebuilt whenever the activity on
            // top is no longer the one it was created for.
            Activity top = ActivityUtils.getTopActivity();
            if (mLoadingDialog != null && mLoadingDialog.getOwnerActivity() != top) {
                dismissLoading();
                mLoadingDialog = null;
            }
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(top);
                mLoadingDialog.setOwnerActivity(top);
            }
            // The text is set only when the dialog is newly shown. A second call while it is
            // already visible leaves the old text, and setLoadingText is the way to change it.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.showTxt(text);
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加載動畫文案變化
     *
     * @param text 提示文案
     */
    public void setLoadingText(String text) {
        try {
            if (isDestroy(ActivityUtils.getTopActivity())){
                return;
            }
            if (mLoadingDialog == null) {
                return;
            }
            if (!mLoadingDialog.isShowing()) {
                return;
            }
            mLoadingDialog.showTxt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissLoading() {
        try {
            // The dialog is only hidden, and mLoadingDialog keeps its reference, so the next
            // showLoading on the same activity reuses it.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //权限申请，通过后回调callBack
    public static void checkPermission(String[] perarr, String title, String content, final CommonCallBack callBack) {
        // Each call replaces the shared easyPermission request. The request code 0x0400 identifies
        // the result when it comes back.
        easyPermission = EasyPermission.build()
                .mRequestCode(RC_CODE_PERMISSION)   //唯一标示
                .mAlertInfo(new PermissionAlertInfo(title, content))//权限申请原因
                .setAutoOpenAppDetails(true)//是否默认选中去系统权限界面
                .mPerms(perarr)//<string/>数组
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        QLogUtil.logD(TAG, "权限已通过");
                        // Only a grant reaches the caller, as onSuccess with an empty string.
                        // Denials and permanent denials are just logged, so callBack.onError is
                        // never called from here.
                        if (callBack != null) {
                            callBack.onSuccess("");
                        }
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> pers) {
                        super.onPermissionsDismiss(requestCode, pers);//用户禁止的权限返回，无论 是否勾选
                        QLogUtil.logD(TAG, "你的权限被用户拒绝了你怎么办");
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> pers) {
                        QLogUtil.logD(TAG, "你的权限被用户禁止了并且不能请求了你怎么办，提示去系统-设置打开");
                        return super.onDismissAsk(requestCode, pers);
                    }

                    @Override
                    public void openAppDetails() {
                        QLogUtil.logD(TAG, "弹出默认的权限详情设置提示弹出框，在设置页完成允许操作后，会自动回调到onPermissionsAccess()");
                        // The super call opens the system settings prompt because
                        // setAutoOpenAppDetails is true. A grant made there arrives later through
                        // onPermissionsAccess.
                        super.openAppDetails();
                    }
                })
                .requestPermission();
    }

    public static void toSettingPer(Context context, String tip) {
        // A plain two-button dialog. Cancel only closes it, and the positive button opens the
        // app's system permission settings for the activity that ActivityManager reports.
        new AlertDialog.Builder(context).setMessage(tip)
                        .setNegativeButton(getString(R.string.live_premission_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.live_premission_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AndPermission.with(ActivityManager.getInstance().getForwardActivity()).runtime().setting().start(0);
                            }
                        }).show();
    }


    public static String checkPriceStyle(String price) {
        if (StringUtils.isEmpty(price)) {
            return price;
        }

        // Trimming happens one step at a time: "12.00" becomes "12", and "12.50" loses one
        // trailing zero to become "12.5". A value without a dot, such as "120", is never trimmed.
        if (price.contains(".00")) {
            return price.replace(".00", "");
        }

        if (price.contains(".") && StringUtils.equals(price.substring(price.length() - 1), "0")) {
            return price.substring(0, price.length() - 1);
        }

        return price;
    }

    /**
     * 查询所有应用版本权限是否开通
     */
    public static void isGrantedQueryAllPackages(CommonCallBack<Boolean> callBack) {
        PackageManager packageManager = ApplicationUtils.getApplication().getPackageManager();
        // Flag 0 asks only for basic package info. Under package-visibility rules on newer Android
        // versions, the list can hold only visible packages.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // Reports true when the query-all-packages permission is held (always below API 30) and
        // the installed list is non-empty. The callback runs synchronously.
        boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                || packageManager.checkPermission("android.permission.QUERY_ALL_PACKAGES",
                ApplicationUtils.getApplication().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (granted && CollectionUtils.isNotEmpty(installedPackages)) {
            if (callBack != null) callBack.onSuccess(true);
        } else {
            if (callBack != null) callBack.onSuccess(false);
        }
    }


    public static String settingShowPhone(String phone) {
        if (StringUtils.isEmpty(phone)) return phone;
        if (phone.length() < 7) return phone; // 至少前3后4才能脱敏，手机号长度至少7位
        // Masking needs eleven consecutive digits, which become the first three, four stars and
        // the last four; "13812345678" becomes "138****5678". Anything of seven or more characters
        // that has no eleven-digit run passes through unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    /**
     * 将距离转化为公里/米
     *
     * @param meters 距离
     * @return 带单位的距离文本
     */
    public static String convertMetersToKilometers(long meters) {
        // Exactly 1000 stays in metres as "1000 米", while 1500 becomes "1.50 公里". The decimal
        // separator follows the default locale because String.format is given none.
        if (meters > 1000) {
            double kilometers = meters / 1000.0;
            return String.format("%.2f 公里", kilometers);
        }
        return meters + " 米";
    }


    public static void callPhone(String mobile) {
        if (StringUtils.isEmpty(mobile)) return;
        // The click is reported and permission is requested only when a SIM is ready. The call
        // itself is placed only after the phone permission is granted; without a SIM a toast is
        // shown instead.
        if (PhoneUtils.isSimCardReady()) {
            CountlyUtil.phoneCallClick(mobile);
            checkPermission(Constants.PREMISSIONS_CALL_PHONE, "电话权限使用说明：", "用于拨打客服电话,给好友拨打电话等场景", new CommonCallBack() {
                @Override
                public void onSuccess(Object object) {
                    PhoneUtils.call(mobile);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
        } else {
            ToastUtils.showShortToast(ActivityUtils.getTopActivity().getString(R.string.sim_err_tipscommon));
        }

    }


    public static Double stringToDouble(String str, Double defaultValue) {
        // Null, empty and whitespace-only input returns the default, and valid input is trimmed
        // before parsing, so " 3.5 " gives 3.5.
        if (str == null || str.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue; // 转换失败时返回默认值
        }
    }

    public static Double stringToDouble(String str) {
        return stringToDouble(str, Double.valueOf(0));
    }


    /**
     * Decimal text such as "4.2" and values outside the int range fail to parse and return the
     * default, while " 42 " gives 42.
     */
    public static Integer stringToInteger(String str, Integer defaultValue) {
        if (str == null || str.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue; // 转换失败时返回默认值
        }
    }

    public static Integer stringToInteger(String str) {
        return stringToInteger(str, Integer.valueOf(0));
    }

    public static Integer stringToIntegerOrNull(String str) {
        // Passing null as the default lets callers tell a failed parse apart from a real 0.
        return stringToInteger(str, null);
    }


}
