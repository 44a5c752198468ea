package com.obdevex.ringsdk.score

/**
 * 运动目标
 *
 * @property stepGoals 步数目标
 * @property caloriesGoals 卡路里目标
 * @property distanceGoals 距离目标
 */
data class ActivityGoals(
    var stepGoals: Int = 8000,
    var caloriesGoals: Int = 300,
    var distanceGoals: Float = 5000f,
)
