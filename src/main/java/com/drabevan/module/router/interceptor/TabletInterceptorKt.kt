/*
 * Defines the Bundle extra keys used when routing to tablet container pages, with integer values
 * for the fragment add mode.
 */
@file:JvmName("TabletInterceptorKt")

package com.drabevan.module.router.interceptor

/**
 * Holds the fragment target path. TabletInterceptor treats a value ending in "fragment" as already
 * redirected.
 */
const val PATH_KEY = "router_fragment_target_path"

const val ROUTER_PAD_CONTAINER_PATH_KEY = "router_pad_container_path"

const val ROUTER_FRAGMENT_CONTAINER_PATH_KEY = "router_fragment_container_path"

const val ROUTER_FRAGMENT_ROOT_KEY = "router_fragment_is_root"

const val ROUTER_IS_TABLET = "router_is_tablet"

const val ROUTER_FRAGMENT_ADD_MODE_KEY = "router_fragment_add_mode"

/**
 * Add fragment to whole screen.
 */
const val ROUTER_FRAGMENT_ADD_WHOLE = 0

const val ROUTER_FRAGMENT_ADD_LEFT = 1

const val ROUTER_FRAGMENT_ADD_RIGHT = 2

const val ROUTER_FRAGMENT_FLAGS = "router_fragment_flags"
