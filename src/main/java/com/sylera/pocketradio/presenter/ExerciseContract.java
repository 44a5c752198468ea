package com.sylera.pocketradio.presenter;

import com.sylera.pocketradio.model.result.SportListResult;
import com.sylera.pocketradio.model.result.StepRankResult;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.mvp.IView;

/**
 * Contract between the exercise screen and its presenter. Every View method has an empty default
 * body, so a view overrides only the results it shows.
 */
public interface ExerciseContract {
    interface Presenter extends IPresent<View> {
        /**
         * 设置用户运动目标步数
         * @param target
         */
        void updateUserTargetStep(int target);

        /**
         * 点赞
         * @param id 记录id
         */
        void stepLike(long id);

        /**
         * 获取步数排行
         */
        void stepRank();

        /**
         * 获取用户运动记录列表
         * @param page
         * @param size
         */
        void sportPageList(int page, int size);
    }

    interface View extends IView {
        /**
         * 设置用户运动目标步数结果
         * @param success
         * @param target
         */
        default void updateUserTargetStepResult(boolean success, int target){}

        /**
         * 获取用户运动记录列表
         * @param result
         */
        default void sportPageListResult(boolean success, SportListResult result){}

        /**
         * 点赞结果
         * @param success
         * @param id 记录id
         */
        default void stepLikeResult(boolean success, long id){}

        /**
         * 步数排行
         * @param result
         */
        default void stepRankResult(boolean success, StepRankResult result){}
    }
}
