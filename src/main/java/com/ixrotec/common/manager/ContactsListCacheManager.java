/*
 * Keeps two in-memory caches of the user's contacts, one keyed by friend id and one by mobile
 * number. They are filled either from the contactsListV2 request or from a list handed to
 * syncContactsData. Both fill paths clear the two maps and then refill them from one list, so the
 * maps stay consistent with each other. getFriendRemark and findContactsPhoneNum only read the
 * maps and never touch the network; they return "" or null when nothing matches. The singleton is
 * created lazily with double-checked locking.
 */
package com.ixrotec.common.manager;

import android.content.Context;

import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.http.ApiUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactsListCacheManager {
    private static  ContactsListCacheManager mInstance;
    private static String TAG = "ContactsListCacheManager";
    private Context mContext;
    /**
     * ConcurrentHashMap rejects null keys and values, which is why entries with a null mobile are
     * skipped before insertion.
     */
    Map<Long, ContactInfoBean> contactInfoBeanMap = new ConcurrentHashMap<>();//好友缓存Id集合,用于本地消息快速校验
    Map<String, ContactInfoBean> contactPhoneNumMap = new ConcurrentHashMap<>();//好友缓存手机号集合,用于本地消息快速校验

    private ContactsListCacheManager() {
        mContext = ApplicationUtils.getApplication();
    }

    /**
     * Double-checked locking, so only the first callers race into the synchronized block; later
     * calls return the existing instance without locking.
     */
    public static ContactsListCacheManager getInstance() {
        if (mInstance == null) {
            synchronized (ContactsListCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new ContactsListCacheManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取好友列表
     */
    public void getNetDeviceListEo() {
        // The result is handled on the main thread. Only code 0 with a non-empty list replaces the
        // caches. An empty list, a non-zero code or a failed request leaves the previous contents
        // untouched.
        ApiUtil.getApiInstance().contactsListV2(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result && result.getC() == 0 && result.getD() != null) {
                        if (!CollectionUtils.isEmpty(result.getD().list)) {
                            List<ContactInfoBean> beanList = result.getD().list;
                            // Clearing first drops contacts that are no longer in the list;
                            // between the clear and the refill, a reader on another thread can see
                            // empty maps.
                            contactInfoBeanMap.clear();
                            contactPhoneNumMap.clear();
                            for (int i = 0; i < beanList.size(); i++) {
                                 contactInfoBeanMap.put(beanList.get(i).friendId,beanList.get(i));
                                 // When contacts share a mobile number, the last one wins. A null
                                 // mobile is left out of the phone number map.
                                 if (beanList.get(i).mobile != null) {
                                     contactPhoneNumMap.put(beanList.get(i).mobile,beanList.get(i));
                                 }
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Replaces both caches with the given list. Unlike the network path, an empty list clears
     * them. A null list throws; a null mobile is left out of the phone number map.
     */
    public void syncContactsData(List<ContactInfoBean> beanList){
        contactInfoBeanMap.clear();
        contactPhoneNumMap.clear();
        for (int i = 0; i < beanList.size(); i++) {
            contactInfoBeanMap.put(beanList.get(i).friendId,beanList.get(i));
            if (beanList.get(i).mobile != null) {
                contactPhoneNumMap.put(beanList.get(i).mobile,beanList.get(i));
            }
        }
    }

    /**
     * 获取好友备注名
     */
    public String getFriendRemark(long friendId){
        // Returns the cached remark for the id, or "" when the id is absent, for example before
        // any list has been loaded.
        if(contactInfoBeanMap != null && contactInfoBeanMap.containsKey(friendId)){
            ContactInfoBean infoBean = contactInfoBeanMap.get(friendId);
            if (infoBean != null){
                return infoBean.remark;
            }else {
                return "";
            }
        }
        return "";
    }

    public ContactInfoBean findContactsPhoneNum(String mobilePhoneNum){
        // The lookup is an exact string match on the stored mobile, so a number written in a
        // different format is not found and yields null.
        if(contactPhoneNumMap != null && contactPhoneNumMap.containsKey(mobilePhoneNum)){
            ContactInfoBean infoBean = contactPhoneNumMap.get(mobilePhoneNum);
            if (infoBean != null){
                return infoBean;
            }else {
                return null;
            }
        }
        return null;
    }
}
