/*
 * Fetches the user's activity list from the server and caches it as JSON in SharedPreferences
 * under "appActivityListInfo". It answers task questions for activities of type 3 that are not
 * checked in today. getActivityList is the network path and also feeds checkActivity3ToTask.
 * getActivityInfoBeans reads the cached copy, and uploadTime uses it to find unfinished tasks of a
 * given type and report a duration for them. Requests run on the io scheduler and deliver on the
 * main thread; failures never reach the listeners.
 */
package com.ixrotec.common.manager;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.ixrotec.common.bean.ActivityInfoBean;
import com.ixrotec.common.http.ApiUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的活动维护
 */
public class MyActivityManager {
    private static final String TAG = "MyActivityManager";

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final MyActivityManager instance = new MyActivityManager();
    }


    /**
     * On code 0 the cache is always rewritten, and an empty or null list is stored as "" so that
     * getActivityInfoBeans returns null. The listener then gets the list as returned, which may be
     * null. A non-zero code or a failure neither touches the cache nor calls the listener.
     */
    public void getActivityList(ActivityListListener activityListListener) {
        ApiUtil.getApiInstance().activityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result && result.getC() == 0) {
                        if (!CollectionUtils.isEmpty(result.getD())) {
                            // The list is serialized with an explicit ArrayList type so
                            // getActivityInfoBeans can read it back with the same TypeToken.
                            SPUtils.getInstance().put("appActivityListInfo", GsonUtils.toJson(result.getD(), new TypeToken<ArrayList<ActivityInfoBean>>() {
                            }.getType()));
                        } else {
                            SPUtils.getInstance().put("appActivityListInfo", "");
                        }
                        if (activityListListener != null) {
                            activityListListener.onActivityList(result.getD());
                        }
                    }
                }, throwable -> {
                    //failed
                });
    }

    //判断是否为老师
    public void checkTeacher(ActivityListListener activityListListener) {
        // The listener hears from this call only through checkTeacher and only on code 0; any
        // other outcome produces no callback.
        ApiUtil.getApiInstance().courseCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getC() == 0) {
                        if (activityListListener != null) {
                            activityListListener.checkTeacher(result.getD());
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Deserializes the stored JSON on every call. It returns null when nothing has been cached or
     * when the last fetch stored an empty list.
     */
    public List<ActivityInfoBean> getActivityInfoBeans() {
        List<ActivityInfoBean> resultData = null;
        String infoData = SPUtils.getInstance().getString("appActivityListInfo", null);
        if (!StringUtils.isEmpty(infoData)) {
            resultData = GsonUtils.fromJson(infoData, new TypeToken<ArrayList<ActivityInfoBean>>() {
            }.getType());
        }
        return resultData;
    }

    /**
     * Always refreshes from the network instead of reading the cache. Among type 3 activities not
     * checked in today, the first task whose type equals taskType is reported along with its
     * finish state and its activity. Example: if two qualifying activities both have such a task,
     * only the first activity's task is reported. A failed request or non-zero code means no
     * callback at all.
     */
    public void checkActivity3ToTask(ActivityTaskListener listener, int taskType){
        getActivityList(new ActivityListListener() {
            @Override
            public void onActivityList(List<ActivityInfoBean> activityInfoBeanList) {
                if (!CollectionUtils.isEmpty(activityInfoBeanList)){
                    for (int i = 0; i < activityInfoBeanList.size(); i++) {
                       ActivityInfoBean infoBean = activityInfoBeanList.get(i);
                        if (infoBean.getType() == 3 && !infoBean.todayCheckIn && !CollectionUtils.isEmpty(infoBean.taskList)) {
                           for (int j = 0; j < infoBean.taskList.size(); j++) {
                                ActivityInfoBean.TaskListDTO taskListDTO = infoBean.taskList.get(j);
                               if(taskListDTO.getType() == taskType){
                                   if (listener != null) {
                                       listener.onTaskState(taskListDTO.getFinishState(), taskListDTO,infoBean);
                                   }
                                   // Returning exits both loops, so the listener is called at most
                                   // once per fetch.
                                   return;
                               }
                           }
                        }
                    }
                }
                // Reached when the list is empty or no task matched, and signals that with three
                // nulls.
                if (listener != null) {
                    listener.onTaskState(null, null,null);
                }
            }
        });
    }

    /**
     * Works only from the cached list, so it reflects the last successful getActivityList and does
     * nothing if none is stored.
     */
    public void uploadTime(long duration, int type) {
        List<ActivityInfoBean> dataList = getActivityInfoBeans();
        if (!CollectionUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                ActivityInfoBean infoBean = dataList.get(i);
                if (infoBean.getType() == 3 && !infoBean.todayCheckIn && !CollectionUtils.isEmpty(infoBean.taskList)) {
                    for (int j = 0; j < infoBean.taskList.size(); j++) {
                        ActivityInfoBean.TaskListDTO taskListDTO = infoBean.taskList.get(j);
                        // Only tasks with finish state 0 are uploaded. The break leaves just the
                        // inner loop, so each qualifying activity can trigger its own upload of
                        // the same duration.
                        if(taskListDTO.getType() == type && taskListDTO.getFinishState() == 0){
                            //上传数据
                            ApiUtil.getApiInstance().updateTaskUseDuration(taskListDTO.id,duration)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(resultUploadTime -> {
                                        Log.e("updateTaskUseDuration", "updateTaskUseDuration=result.getC()" + resultUploadTime.getC());
                                    }, throwable -> {
                                        Log.e("updateTaskUseDuration", "updateTaskUseDuration= error");
                                    });
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Both methods have empty defaults, so a caller overrides only the one its request will fire.
     */
    public interface ActivityListListener {
        default void onActivityList(List<ActivityInfoBean> activityInfoBeanList) {
        }

        default void checkTeacher(boolean isTeacher) {
        }

    }

    public interface ActivityTaskListener {
        /**
         * All three arguments are null when no matching task was found.
         */
        void onTaskState(Integer taskState, ActivityInfoBean.TaskListDTO taskListDTO, ActivityInfoBean infoBean);
    }

}
