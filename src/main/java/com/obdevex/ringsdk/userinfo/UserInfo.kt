package com.obdevex.ringsdk.userinfo

/**
 * 用户信息
 *
 * @property gender 性别
 * @property birth 生日
 * @property height 身高
 * @property weight 体重
 */
data class UserInfo(
    var gender: Int = 1,
    var birth: String = "2000-01",
    var height: Int = 170,
    var weight: Float = 70f
)
