/*
 * Holds the ARouter path strings for the YS device-join screens. AccessYsWifiListFragment
 * registers under ACCESS_YS_CONFIG_WIFI_LIST_PAGE and also uses it as its pageId.
 */
package com.drabevan.moudle.access.ui.fragment.ys

/**
 * ARouter takes the first path segment as the group, so this route is in the app group while the
 * others are in the access group.
 */
const val PAD_BASE_DIALOG_CONTAINER = "/app/PadBaseDialogContainer"


//第一步：选择相机 或 门 的操作选项界面
const val ACCESS_YS_CHOOSE_OPERATION_FRAGMENT = "/access/ys_choose_operation_fragment"

//选择wifi
const val ACCESS_YS_CHOOSE_WIFI_FRAGMENT = "/access/ys_choose_wifi_fragment"

//选择wifi列表
const val ACCESS_YS_CONFIG_WIFI_LIST_PAGE = "/access/ys_WifiListPage"

//重置设备
const val ACCESS_YS_RESET_FRAGMENT = "/access/ys_reset_fragment"

//配网物联网
const val ACCESS_YS_ADD_FRAGMENT = "/access/ys_add_fragment"

//手动添加
const val ACCESS_YS_MANUAL_ADD_FRAGMENT = "/access/ys_manual_add_fragment"

//配网成功
const val ACCESS_YS_SUCCESS_FRAGMENT = "/access/ys_success_fragment"

//配网失败
const val ACCESS_YS_FAILED_FRAGMENT = "/access/ys_failed_fragment"

const val ACCESS_YS_ROOT_FRAGMENT = "/access/ys_root_fragment"
