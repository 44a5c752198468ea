/*
 * Declares the login screen's contract: views for the SMS-code countdown, code requests, login
 * outcomes and operation data, and presenter calls for SMS or quick login. The View methods
 * default to empty bodies, so an implementer overrides only what it uses.
 */
package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.param.LoginBody;
import com.sylera.pocketradio.model.param.SmsCodeBody;
import com.sylera.pocketradio.model.result.OpDataResult;
import com.sylera.pocketradio.model.result.SmsCodeResult;
import com.ixrotec.common.bean.LoginInfo;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

public interface LoginContract {

    interface View extends IView {

        /**
         * LoginPresenter passes the remaining seconds with isNew false while counting, then null
         * with isNew true once the countdown ends.
         */
        default void refreshCodeContent(String content, boolean isNew) {
        }

        default void getSmsCodeResult(boolean result, SmsCodeResult dataBean, String msg) {
        }

        default void loginResult(boolean result, LoginInfo dataBean, String msg) {
        }

        default void getOpDataResult(boolean result, OpDataResult dataBean) {
        }
    }

    interface Presenter extends IPresent<View> {

        void getSmsCode(SmsCodeBody body);

        void login(LoginBody body);

        void loginQuick(String token);

        void getOpData();

        void opDataUp(int operationDataId);

        void cancelTiming();
    }
}
