/*
 * Sends contact, device, sharing, card and stage requests to the server and turns each response
 * into one callback on a ContactsContract.View. Most public methods start one RxJava request on
 * the IO scheduler and observe it on the Android main thread. The response envelope is read
 * through getC() for the status code, getD() for the payload and getM() for the server message,
 * and each method folds those into a success flag plus data or text. Callbacks are mostly guarded
 * by getView() so results that arrive after the view is gone are dropped. Two flows chain steps:
 * the contact list fetches type 0 then type 4, and merageCheck shows a dialog whose confirm button
 * marks the check and schedules a follow-up.
 */
package com.sylera.pocketradio.presenter;

import android.app.Activity;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.manage.LoginHelper;
import com.sylera.pocketradio.model.result.MerageCheckResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixrotec.common.bean.AddContactsBody;
import com.ixrotec.common.bean.ApprovalContactsBody;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.bean.LocationCacheBean;
import com.ixrotec.common.bean.PublishContentParam;
import com.ixrotec.common.bean.TestGetSnBody;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.ContactsListCacheManager;
import com.ixrotec.common.mvp.BasePresent;
import com.ixrotec.common.util.CommonDialog;
import com.ixrotec.common.util.CommonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests keep no per-call state in fields; merageCheckDialog is the only instance field, so
 * calls to different methods do not share data, and repeated calls to one method each deliver
 * their own callback in the order their responses arrive.
 */
public class ContactsPresenter extends BasePresent<ContactsContract.View> implements ContactsContract.Presenter {


    /**
     * Starts the two-step fetch with type 0 and no earlier payload; the view hears back once,
     * either from the type-4 step or from whichever step fails, and hears nothing if a step
     * returns a null response.
     */
    @Override
    public void contactsListPending1() {
        getContactMager(0, null);
    }

    @Override
    public void publishContent(PublishContentParam param, int position) {
        // Success needs a non-null response with status 0; any other status, a null response or a
        // stream error all report failure. The position is passed back untouched so the view can
        // find the list item the result belongs to, and the third argument is null in every
        // branch.
        ApiUtil.getApiInstance().publishContent(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0) {
                            getView().publishContentResult(true,position,null);
                        } else {
                            getView().publishContentResult(false,position,null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().publishContentResult(false,position,null);
                    }
                });


    }

    /**
     * 先请求type 0，再请求type 4，两次结果一并回调
     *
     * @param type
     */
    private void getContactMager(int type, ContactResult contactResult) {
        // The status code is not read here: any non-null type-0 response recurses with type 4
        // carrying its payload, and the type-4 payload is delivered beside that stored one.
        // Example: type 0 returns payload A, so the call becomes (4, A); when type 4 returns B the
        // view receives (true, A, B).
        com.ixrotec.common.http.ApiUtil.getApiInstance().contactsListV2(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null response ends the chain silently, with no callback to the view at
                    // either step.
                    if (response != null) {
                        if (type == 0) {
                            getContactMager(4, response.getD());
                        } else {
                            if (getView() != null) {
                                getView().contactsListPending1Result(true, contactResult, response.getD());
                            }
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        // An error at either step reports failure with both payloads null, so a
                        // type-0 payload already fetched is dropped rather than delivered alone.
                        getView().contactsListPending1Result(false, null, null);
                    }
                });
    }


    @Override
    public void getUserByUserCode(String userCode) {
        // Status 0 passes the payload with a null message, a nonzero status passes the server
        // message instead, and a stream error passes a fixed network-error text.
        ApiUtil.getApiInstance().getUserByUserCode(userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0) {
                                getView().getUserByUserCodeResult(true, result.getD(), null);
                            } else {
                                getView().getUserByUserCodeResult(false, null, result.getM());
                            }
                        } else {
                            getView().getUserByUserCodeResult(false, null, result.getM());
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getUserByUserCodeResult(false, null, "网络错误请重试");
                    }
                });
    }

    @Override
    public void bindDeviceList(String deviceCode) {
        // Success carries the payload with an empty message, a nonzero status carries the server
        // message, and a null response or stream error carries a null message, so the view must
        // accept both null and empty text.
        ApiUtil.getApiInstance().bindDeviceList(deviceCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0) {
                                getView().bindDeviceListResult(true, result.getD(), "");
                            } else {
                                getView().bindDeviceListResult(false, null, result.getM());
                            }
                        } else {
                            getView().bindDeviceListResult(false, null, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().bindDeviceListResult(false, null, null);
                    }
                });
    }

    @Override
    public void addContactsV2(String contactId, String desc, String contactType, String manageTag) {
        // The API receives the arguments in a different order from this method's parameters:
        // manageTag goes second and desc third, so keep both signatures in step if either changes.
        // Only a nonzero status forwards the server message; a null response and an error both
        // pass null.
        ApiUtil.getApiInstance().addContactsV2(contactId, manageTag, desc, contactType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0) {
                                getView().addContactsV2Result(true, null, null);
                            } else {
                                getView().addContactsV2Result(false, null, result.getM());
                            }
                        } else {
                            getView().addContactsV2Result(false, null, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().addContactsV2Result(false, null, null);
                    }
                });
    }

    @Override
    public void contactsQueryUser(int pageSize, String manageTag) {
        // Status 0 alone is not success: the payload must exist and its list must be non-empty,
        // otherwise the view gets failure with a null message, the same as for a null response or
        // an error. Only a nonzero status forwards the server message.
        ApiUtil.getApiInstance().contactsQueryUser(pageSize, manageTag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0) {
                                if (result.getD() != null && !CollectionUtils.isEmpty(result.getD().list)) {
                                    getView().contactsQueryUserResult(true, result.getD().list, null);
                                } else {
                                    getView().contactsQueryUserResult(false, null, null);
                                }
                            } else {
                                getView().contactsQueryUserResult(false, null, result.getM());
                            }
                        } else {
                            getView().contactsQueryUserResult(false, null, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().contactsQueryUserResult(false, null, null);
                    }
                });
    }

    @Override
    public void switchDevice(String deviceId, String manageTag) {
        // Requires status 0 and a payload; every other outcome maps to one of two fixed texts, one
        // for a rejected or empty response and one for a stream error. customSwitchDevice sends
        // the same request but acts on the result itself instead of calling the view.
        ApiUtil.getApiInstance().switchDevice(deviceId, manageTag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null) {
                            getView().switchDeviceResult(true, result.getD(), null);
                        } else {
                            getView().switchDeviceResult(false, null, "切换失败，请重试");
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().switchDeviceResult(false, null, "网络失败，请稍后重试");
                    }
                });
    }

    @Override
    public void merageDevice(String uid) {
        // The view receives only a flag and fixed text; the server message is never forwarded. A
        // nonzero status and a null response share the same failure text, while a stream error
        // gets a separate network text.
        ApiUtil.getApiInstance().merageDevice(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0) {
                                getView().merageDeviceResult(true, "请求已发送，请在口袋收音机视窗设备上确认");
                            } else {
                                getView().merageDeviceResult(false, "这个设备已被关联过，无法再次关联");
                            }
                        } else {
                            getView().merageDeviceResult(false, "这个设备已被关联过，无法再次关联");
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().merageDeviceResult(false, "关联失败请检查网路");
                    }
                });
    }

    /**
     * Holds the dialog most recently built by merageCheck; each status-1 response replaces it with
     * a new dialog.
     */
    CommonDialog merageCheckDialog;

    @Override
    public void merageCheck(Activity activity) {
        // The activity is used only to host the dialog. A status-1 message opens a confirm dialog;
        // any other status value shows nothing and sends no callback. A response that is not
        // status 0 or lacks a payload or message reports failure with an empty text, while a null
        // response or a stream error is ignored entirely.
        ApiUtil.getApiInstance().merageCheck().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0 && result.getD() != null && result.getD().msg != null) {
                                MerageCheckResult.MerageCheckBean merageCheckBean = result.getD().msg;
                                if (merageCheckBean.status == 1) {
                                    merageCheckDialog = new CommonDialog(activity, "口袋收音机视窗关联成功", null)
                                            .setRightBtnText("确认")
                                            .setOnDialogEventListener(new CommonDialog.OnDialogEventListener() {
                                                @Override
                                                public void onRight() {
                                                    // Confirming first asks the server to mark this
                                                    // check by its id, then after 1000 ms on the main
                                                    // handler calls customDeviceList with refresh true.
                                                    // The mark request is not awaited, so the fixed
                                                    // delay is the only spacing between the two steps.
                                                    updateMerageMark(merageCheckBean.id);
                                                    ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            customDeviceList(merageCheckBean, true);
                                                        }
                                                    }, 1000);
                                                }

                                                @Override
                                                public void onLeft() {
                                                }
                                            });
                                    // show() runs inside the response callback, which observeOn
                                    // places on the main thread, as showing a dialog requires.
                                    merageCheckDialog.show();
                                }
                            } else {
                                getView().merageDeviceResult(false, "");
                            }
                        }
                    }
                }, e -> {
                });
    }


    @Override
    public void getTestSn() {

        // Nothing reaches the view unless the response has status 0 and a payload; other statuses,
        // a null response and stream errors are all silent.
        ApiUtil.getApiInstance().getTestSn(new TestGetSnBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null) {
                            // The whole payload is saved as JSON under the userConfig key before
                            // any field is inspected, so the stored copy keeps the server's
                            // testPool even when the fallback below replaces it locally.
                            SPUtils.getInstance().put("userConfig", GsonUtils.toJson(result.getD()));
                            TestSnResult.TestPoolBean pool = result.getD().testPool;
                            // A missing pool, or one with an empty channelId, is replaced by a new
                            // bean filled with built-in constants and this device's identifier; a
                            // pool that has a channelId but other empty fields is kept as sent.
                            if (pool == null || StringUtils.isEmpty(pool.channelId)) {
                                pool = new TestSnResult.TestPoolBean();
                                pool.appid = "YOUR_APP_ID";
                                pool.deviceId = CommonUtils.getDeviceUnStr();
                                pool.channelId = "YOUR_CHANNEL_ID";
                                pool.appSecret = "YOUR_APP_SECRET";
                                pool.appKey = "YOUR_APP_KEY";
                            }
                            // The appid and channelId are saved under ytChannel and ytChannelId
                            // after the fallback, so the stored values describe the same pool
                            // whose channelId is later passed to initYt.
                            SPUtils.getInstance().put("ytChannel", pool.appid);
                            SPUtils.getInstance().put("ytChannelId", pool.channelId);
                            // Fills only a missing deviceId, so a device id supplied by the server
                            // takes priority over the local identifier from CommonUtils.
                            if (StringUtils.isEmpty(pool.deviceId)) {
                                pool.deviceId = CommonUtils.getDeviceUnStr();
                            }
                            // The instanceof check is false while no QApplication instance is set,
                            // so initYt runs only once the application object exists.
                            if (QApplication.getInstance() instanceof QApplication) {
                                QApplication.getInstance().initYt(pool.channelId, pool.deviceId, pool.appSecret);
                            }
                            // The view is told of success 1000 ms after initYt is called, not when
                            // its work completes; getView() is checked again inside the delayed
                            // task because the view may detach during the wait.
                            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() != null) {
                                        getView().getTestSnResult(true, "");
                                    }
                                }
                            }, 1000);
                        }
                    }
                }, e -> {
                });
    }


    private void updateMerageMark(String id) {
        // Results and errors are both discarded, so the caller in merageCheck cannot tell whether
        // the mark was stored.
        ApiUtil.getApiInstance().updateMerageMark(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                }, e -> {
                });
    }

    private void customSwitchDevice(String deviceId, String manageTag) {
        // Unlike switchDevice, this variant handles the outcome itself with toasts, and does
        // nothing at all, toasts included, when getView() returns null.
        ApiUtil.getApiInstance().switchDevice(deviceId, manageTag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null) {
                            ToastUtils.showShortToast("切换成功");
                            // Order matters: login state is switched to the returned device before
                            // all activities are finished, and the launcher is opened 300 ms later
                            // on the main handler, after finishAllActivities has returned.
                            LoginHelper.getInstance().switchDevice(result.getD());
                            ActivityUtils.finishAllActivities();
                            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.toLauncher();
                                }
                            }, 300);
                        } else {
                            // A nonzero status, missing payload or null response only shows a
                            // toast; login state and open activities stay as they were, and a
                            // stream error shows nothing.
                            ToastUtils.showShortToast("切换失败，请重试");
                        }
                    }
                }, e -> {
                });
    }


    @Override
    public void addContacts(String id) {
        // Status 0 passes a null message, a nonzero status forwards the server message, and a null
        // response and a stream error share one fixed binding-failure text.
        ApiUtil.getApiInstance().addContacts(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0) {
                                getView().onAddContactsResult(true, null);
                            } else {
                                getView().onAddContactsResult(false, result.getM());
                            }
                        } else {
                            getView().onAddContactsResult(false, "绑定失败请检查网路");
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onAddContactsResult(false, "绑定失败请检查网路");
                    }
                });

    }

    @Override
    public void delContacts(long deleteId) {
        // Success here only means a non-null response arrived; the status code is never read. The
        // deleteId is echoed back in every branch so the view can find the row it refers to.
        ApiUtil.getApiInstance().delContacts(deleteId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            getView().onDelContactsResult(true, deleteId);
                        } else {
                            getView().onDelContactsResult(false, deleteId);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onDelContactsResult(false, deleteId);
                    }
                });

    }

    @Override
    public void approvalContacts(long deleteId, int code, int position) {
        // The value named deleteId is the record id sent for approval; code is sent to the server
        // and echoed back with position so the view can update the right row for the decision
        // taken. A null response and a stream error get two different fixed texts.
        ApiUtil.getApiInstance().approvalContacts(deleteId, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0) {
                                getView().onApprovalContactsResult(position, code, true, "");
                            } else {
                                getView().onApprovalContactsResult(position, code, false, result.getM());
                            }
                        } else {
                            getView().onApprovalContactsResult(position, code, false, "操作失败，请重试");
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onApprovalContactsResult(position, code, false, "请求失败，请重试");
                    }

                });

    }

    @Override
    public void autoAnswerContacts(ContactInfoBean contact, int position) {
        // A null contact returns at once, with no request and no callback.
        if (contact == null) {
            return;
        }
        // Flips the flag: 0 becomes 1, and any other value, not only 1, becomes 0. Example:
        // noAnswer 0 sends 1; noAnswer 1 or 2 sends 0.
        final int autoAnswer = contact.noAnswer == 0 ? 1 : 0;
        ApiUtil.getApiInstance().setNoAnswer(contact.friendId, autoAnswer).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0) {
                                // The contact is changed only after the server accepts; on every
                                // failure the same unchanged object is passed back so the view can
                                // restore its row.
                                contact.noAnswer = autoAnswer;
                                getView().autoAnswerContactsResult(contact, position, true);
                            } else {
                                getView().autoAnswerContactsResult(contact, position, false);
                            }
                        } else {
                            getView().autoAnswerContactsResult(contact, position, false);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().autoAnswerContactsResult(contact, position, false);
                    }
                });
    }

    @Override
    public void updateRemark(long friendId, String remark, int position) {
        // The remark and position are echoed back in every branch; the view, not this method,
        // applies the new remark, and a nonzero status, a null response and an error all report
        // failure alike.
        ApiUtil.getApiInstance().updateRemark(friendId, remark).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            if (result.getC() == 0) {
                                getView().updateRemarkResult(remark, position, true);
                            } else {
                                getView().updateRemarkResult(remark, position, false);
                            }
                        } else {
                            getView().updateRemarkResult(remark, position, false);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().updateRemarkResult(remark, position, false);
                    }
                });
    }

    @Override
    public void acceptVip(Integer inviterId, String virtualCardNo) {
        // Only a flag reaches the view. The status check runs before the getView() test, and
        // stream errors also print their stack trace.
        ApiUtil.getApiInstance().acceptVip(inviterId, virtualCardNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() == 0) {
                        if (getView() != null) {
                            getView().acceptVipResult(true);
                        }
                    } else {
                        if (getView() != null) {
                            getView().acceptVipResult(false);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().acceptVipResult(false);
                    }
                    e.printStackTrace();
                });
    }

    @Override
    public void reportUserChannel(String channelId, boolean clearData) {
        // clearData is sent as the integer 1 for true and 0 for false. The view's second argument
        // carries the payload on success, the server message on a nonzero status, and an empty
        // text after an error.
        ApiUtil.getApiInstance().reportUserChannel(channelId, clearData ? 1 : 0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() == 0) {
                        if (getView() != null) {
                            getView().reportUserChannelResult(true, result.getD());
                        }
                    } else {
                        if (getView() != null) {
                            getView().reportUserChannelResult(false, result.getM());
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().reportUserChannelResult(false, "");
                    }
                    e.printStackTrace();
                });
    }

    @Override
    public void deviceList() {
        ApiUtil.getApiInstance().deviceList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        // ok needs status 0 and a payload; the list is passed only when ok, while
                        // the server message is passed in every response case, success included.
                        boolean ok = result.getC() == 0 && result.getD() != null;
                        getView().deviceListResult(ok, ok ? result.getD().list : null, result.getM());
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().deviceListResult(false, null, "");
                    }
                });
    }

    @Override
    public void getInfoCard(String id) {
        // Status 0 with a payload passes it with an empty message; any other response passes null
        // and the server message. A stream error passes a fixed network-error text and prints the
        // stack trace.
        ApiUtil.getApiInstance().getInfoCard(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getC() == 0 && result.getD() != null) {
                        getView().getInfoCardResult(true, result.getD(), "");
                    } else {
                        getView().getInfoCardResult(false, null, result.getM());
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getInfoCardResult(false, null, "网络错误，请重试");
                    }
                    e.printStackTrace();
                });
    }

    @Override
    public void editInfoCard(int type, String content, String id) {
        // type picks the one field sent beside id: 1 remark, 2 roleId, 3 sex, 4 birthday, 5
        // bloodType; any other type sends only id. Example: type 4 with content x and id 7 sends
        // {id=7, birthday=x}. ConcurrentHashMap rejects null keys and values, so a null id or
        // content makes put throw; the catch prints it and the request is still sent with the
        // entries added before the throw.
        Map<String, String> map = new ConcurrentHashMap<>();
        try {
            map.put("id", id);
            if (type == 1) {
                map.put("remark", content);
            } else if (type == 2) {
                map.put("roleId", content);
            } else if (type == 3) {
                map.put("sex", content);
            } else if (type == 4) {
                map.put("birthday", content);
            } else if (type == 5) {
                map.put("bloodType", content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiUtil.getApiInstance().editInfoCard(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() == 0) {
                            getView().editInfoCardResult(true);
                            // After a successful edit this overload also asks the contacts cache
                            // manager to fetch its list again; the map overload below does not.
                            ContactsListCacheManager.getInstance().getNetDeviceListEo();
                        } else {
                            getView().editInfoCardResult(false);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().editInfoCardResult(false);
                    }
                    e.printStackTrace();
                });
    }

    @Override
    public void editInfoCard(Map<String, String> map) {
        // Sends the caller's map as given, with no id or field check, and reports only a flag to
        // the view.
        ApiUtil.getApiInstance().editInfoCard(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() == 0) {
                            getView().editInfoCardResult(true);
                        } else {
                            getView().editInfoCardResult(false);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().editInfoCardResult(false);
                    }
                    e.printStackTrace();
                });
    }

    @Override
    public void heHuanIntive(String type) {
        // type is sent as a string but parsed with Integer.parseInt inside each callback, so a
        // non-numeric type throws in the callback instead of reaching the view. The error branch
        // passes the exception's message, which can be null.
        ApiUtil.getApiInstance().requestHeHuanIntiveMessage(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() == 0) {
                            getView().heHuanIntiveResult(true, Integer.parseInt(type), result.getD(), null);
                        } else {
                            getView().heHuanIntiveResult(false, Integer.parseInt(type), null, result.getM());
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().heHuanIntiveResult(false, Integer.parseInt(type), null, e.getMessage());
                    }
                });

    }

    @Override
    public void addHeHuanUser(int type) {
        // Reports only a flag; a nonzero status and a stream error look the same to the view.
        ApiUtil.getApiInstance().addHeHuanUser(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() == 0) {
                            getView().addHeHuanIntiveResult(true);
                        } else {
                            getView().addHeHuanIntiveResult(false);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().addHeHuanIntiveResult(false);
                    }
                });
    }

    @Override
    public void getShareAppData() {
        // Requests with the fixed arguments 1 and null and answers through the two-argument view
        // callback.
        ApiUtil.getApiInstance().getShareHeHuanData(1, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() == 0) {
                            getView().getShareAppDataResult(true, result.getD());
                        } else {
                            getView().getShareAppDataResult(false, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getShareAppDataResult(false, null);
                    }
                });
    }

    @Override
    public void getShareAppData(boolean isLocal) {
        // Sends the same request as the no-argument overload; isLocal is never sent to the server
        // and is only echoed back so the view can tell which caller the result belongs to.
        ApiUtil.getApiInstance().getShareHeHuanData(1, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() == 0) {
                            getView().getShareAppDataResult(true, result.getD(), isLocal);
                        } else {
                            getView().getShareAppDataResult(false, null, isLocal);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getShareAppDataResult(false, null, isLocal);
                    }
                });
    }

    @Override
    public void userInfoForShare(String userCode) {
        // Success needs status 0 and a non-null payload; a zero status with an empty payload is
        // reported as failure.
        ApiUtil.getApiInstance().userInfoForShare(userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() == 0 && result.getD() != null) {
                            getView().userInfoForShareResult(true, result.getD());
                        } else {
                            getView().userInfoForShareResult(false, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().userInfoForShareResult(false, null);
                    }
                });
    }

    @Override
    public void addContactsNoApproval(String id) {
        // Success requires a payload as well as status 0, unlike addContacts, which accepts status
        // 0 alone.
        ApiUtil.getApiInstance().addContactsNoApproval(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result.getC() == 0 && result.getD() != null) {
                            getView().addContactsNoApprovalResult(true);
                        } else {
                            getView().addContactsNoApprovalResult(false);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().addContactsNoApprovalResult(false);
                    }
                });
    }

    @Override
    public void getOpData() {
        // The time is saved under opdata_time in the app_main_sp preferences before the request is
        // sent, so it records each attempt, including ones that later fail. The request itself
        // passes the constant 2 and the app's version code.
        SPUtils.getInstance("app_main_sp").put("opdata_time", System.currentTimeMillis());
        ApiUtil.getApiInstance().getOpData(2, AppUtils.getAppVersionCode()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null) {
                            getView().getOpDataResult(true, result.getD());
                        } else {
                            getView().getOpDataResult(false, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getOpDataResult(false, null);
                    }
                });

    }

    @Override
    public void getMsgOpData(int id) {
        // Success needs a non-null response, status 0 and a payload; every other case, errors
        // included, passes null.
        ApiUtil.getApiInstance().getMsgOpData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null) {
                            getView().getMsgOpDataResult(true, result.getD());
                        } else {
                            getView().getMsgOpDataResult(false, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getMsgOpDataResult(false, null);
                    }
                });
    }

    @Override
    public void addContactsByMobile(String mobile) {
        // On failure an empty server message is replaced by a fixed network text so the view
        // always gets some text, and a stream error uses a separate request-failed text.
        ApiUtil.getApiInstance().addContactsByMobile(mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0) {
                            getView().addContactsByMobileResult(true, null);
                        } else {
                            getView().addContactsByMobileResult(false, StringUtils.isEmpty(result.getM()) ? "网络错误，请重试" : result.getM());
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().addContactsByMobileResult(false, "请求失败，请重试");
                    }
                });
    }

    @Override
    public void opDataUp(int id) {
        // Reports the id and discards both the result and any error.
        ApiUtil.getApiInstance().opDataUp(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                }, e -> {
                });
    }

    @Override
    public void contactsListV2(int type) {
        // Unlike the chained pair, this fetch treats an empty list as failure and passes the type
        // back so one view can route results for several types. The view is updated before the
        // local cache sync runs.
        com.ixrotec.common.http.ApiUtil.getApiInstance().contactsListV2(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null && !CollectionUtils.isEmpty(result.getD().list)) {
                            getView().contactsListV2Result(type, true, result.getD());
                            if (type == 0) {
                                //只在type为0时同步本地缓存
                                ContactsListCacheManager.getInstance().syncContactsData(result.getD().list);
                            }
                        } else {
                            getView().contactsListV2Result(type, false, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().contactsListV2Result(type, false, null);
                    }
                });
    }

    @Override
    public void approvalContactsV3(int type, String id, String remark,String imageId) {
        // Builds the request body from all four arguments; remark and imageId are copied even when
        // null.
        ApprovalContactsBody body = new ApprovalContactsBody();
        body.id = id;
        body.type = type;
        body.remark = remark;
        body.imageId = imageId;
        com.ixrotec.common.http.ApiUtil.getApiInstance().approvalContactsV3(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null) {
                            // Any non-null response counts as success and forwards its message
                            // whatever its status code; only a null response or an error reports
                            // failure.
                            getView().approvalContactsV3Result(true, result.getM());
                        } else {
                            getView().approvalContactsV3Result(false, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().approvalContactsV3Result(false, null);
                    }
                });
    }

    @Override
    public void addContactsByMobileV3(String mobile, String remark,String imageId) {
        // The body holds the mobile number, remark and image id; on failure an empty server
        // message is replaced by a fixed network text, and stream errors use a separate
        // request-failed text.
        AddContactsBody body = new AddContactsBody();
        body.mobile = mobile;
        body.remark = remark;
        body.imageId = imageId;
        com.ixrotec.common.http.ApiUtil.getApiInstance().addContactsByMobileV3(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0) {
                            getView().addContactsByMobileV3Result(true, null);
                        } else {
                            getView().addContactsByMobileV3Result(false, StringUtils.isEmpty(result.getM()) ? "网络错误，请重试" : result.getM());
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().addContactsByMobileV3Result(false, "请求失败，请重试");
                    }
                });
    }

    @Override
    public void deleteFriendV2(String id) {
        // Reports an empty message on success; failure texts follow the same fallback as
        // addContactsByMobileV3.
        com.ixrotec.common.http.ApiUtil.getApiInstance().deleteFriendV2(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0) {
                            getView().deleteFriendV2Result(true, "");
                        } else {
                            getView().deleteFriendV2Result(false, StringUtils.isEmpty(result.getM()) ? "网络错误，请重试" : result.getM());
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().deleteFriendV2Result(false, "请求失败，请重试");
                    }
                });
    }

    @Override
    public void stageList() {
        // Uses the last known location; without one, both coordinates become empty strings.
        // Example: latitude 31.2 becomes "31.2" by string concatenation. The API takes longitude
        // first, then latitude.
        LocationCacheBean locationCacheBean = LocationUtils.getInstance().getLastKnownLocation();
        String lat = locationCacheBean != null ? locationCacheBean.getLatitude() + "" : "";
        String lon = locationCacheBean != null ? locationCacheBean.getLongitude() + "" : "";
        com.ixrotec.common.http.ApiUtil.getApiInstance().stageList(lon, lat).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        // An empty or missing list counts as failure even with status 0.
                        if (result != null && result.getC() == 0 && !CollectionUtils.isEmpty(result.getD())) {
                            getView().stageListResult(true, result.getD());
                        } else {
                            getView().stageListResult(false, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().stageListResult(false, null);
                    }
                });
    }

    @Override
    public void userBindStage(String code) {
        // Binds the stage by its code; an empty server message on failure is replaced by a fixed
        // network text.
        com.ixrotec.common.http.ApiUtil.getApiInstance().userBindStage(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0) {
                            getView().userBindStageResult(true, "");
                        } else {
                            getView().userBindStageResult(false, StringUtils.isEmpty(result.getM()) ? "网络错误，请重试" : result.getM());
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().userBindStageResult(false, "请求失败，请重试");
                    }
                });
    }

    @Override
    public void getUserInfoByUid(String uid) {
        // Uses a third ApiUtil class from a separate package. Success needs status 0, a payload
        // and a non-null user inside it, and only that user object, not the whole payload, is
        // passed to the view.
        com.ixrotec.tencent.http.ApiUtil.getApiInstance().getUserInfoByUid2(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null && result.getD().user != null) {
                            getView().getUserInfoByUidResult(true, result.getD().user, null);
                        } else {
                            getView().getUserInfoByUidResult(false, null, StringUtils.isEmpty(result.getM()) ? "请求失败，请稍后重试" : result.getM());
                        }
                    }
                }, e -> {
                    // The error is routed through runOnUiThread before the view is touched;
                    // getView() is checked inside the task, at the time it runs.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().getUserInfoByUidResult(false, null, "请求失败，请稍后重试");
                            }
                        }
                    });
                });
    }

    @Override
    public void mySpeaker() {
        // A payload whose friendId is 0 is reported as failure even when the status is 0; on
        // failure an empty server message is replaced by a fixed text.
        com.ixrotec.common.http.ApiUtil.getApiInstance().mySpeaker().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null && result.getD().friendId != 0) {
                            getView().mySpeakerResult(true, result.getD(), null);
                        } else {
                            getView().mySpeakerResult(false, null,StringUtils.isEmpty(result.getM()) ? "请求失败，请稍后重试" : result.getM());
                        }
                    }
                }, e -> {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().mySpeakerResult(false, null, "请求失败，请稍后重试");
                            }
                        }
                    });
                });
    }

    @Override
    public void getUserBindStageUserId(boolean show) {
        // Builds coordinates the same way as stageList. show is not sent to the server and is only
        // echoed back. Success needs status 0 alone, so the payload passed on success may still be
        // null.
        LocationCacheBean locationCacheBean = LocationUtils.getInstance().getLastKnownLocation();
        String lat = locationCacheBean != null ? locationCacheBean.getLatitude() + "" : "";
        String lon = locationCacheBean != null ? locationCacheBean.getLongitude() + "" : "";
        com.ixrotec.common.http.ApiUtil.getApiInstance().getUserBindStageUserId(lon, lat).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        boolean success = result != null && result.getC() == 0;
                        getView().getUserBindStageUserIdResult(success, success ? result.getD() : null, show);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getUserBindStageUserIdResult(false, null, show);
                    }
                });
    }

    @Override
    public void getContactsImageVoList() {
        com.ixrotec.common.http.ApiUtil.getApiInstance().getContactsImageVoList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        // A null response and a nonzero status take separate branches that make
                        // the same failure call; status 0 passes the payload even if it is null.
                        if(result==null){
                            getView().getContactsImageVoListResult(false,null);
                        }else if(result.getC()!=0){
                            getView().getContactsImageVoListResult(false,null);
                        }else{
                            getView().getContactsImageVoListResult(true, result.getD());
                        }
                    }
                }, e -> {
                    // As in getUserInfoByUid, the failure callback runs through runOnUiThread and
                    // checks getView() inside the task.
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().getContactsImageVoListResult(false, null);
                        }
                    });
                });
    }

    @Override
    public void getSpeakerServiceId() {
        // Success needs a non-null response, status 0 and a payload; otherwise, and on error, the
        // view gets null.
        com.ixrotec.common.http.ApiUtil.getApiInstance().getSpeakerServiceId().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null) {
                            getView().getSpeakerServiceIdResult(true, result.getD());
                        } else {
                            getView().getSpeakerServiceIdResult(false, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getSpeakerServiceIdResult(false, null);
                    }
                });
    }

    @Override
    public void vipCardExchangeDetail(String userCode) {
        // Sends the user code to the card exchange detail endpoint; success needs status 0 and a
        // payload.
        ApiUtil.getApiInstance().getVipCardExchangeDetailData(userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null) {
                        if (result != null && result.getC() == 0 && result.getD() != null) {
                            getView().getVipCardExchangeDetailResult(true, result.getD());
                        } else {
                            getView().getVipCardExchangeDetailResult(false, null);
                        }
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().getVipCardExchangeDetailResult(false, null);
                    }
                });
    }

    @Override
    public void exchangeCdk(String cdk) {
        // Success reports a fixed success text rather than the server message; a nonzero status
        // forwards the server message as received, which may be null or empty, and a stream error
        // passes a fixed network text.
        ApiUtil.getApiInstance().exchangeCdk(cdk).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getC() == 0) {
                        if (getView() != null) {
                            getView().exchangeCdkResult(true, "兑换成功");
                        }
                    } else {
                        if (getView() != null) {
                            getView().exchangeCdkResult(false, result.getM());
                        }
                    }
                }, e -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (getView() != null) {
                            getView().exchangeCdkResult(false, "兑换出错，请检查网络");
                        }
                    });

                });
    }

    private void customDeviceList(MerageCheckResult.MerageCheckBean bean, boolean refresh) {

    }

}
