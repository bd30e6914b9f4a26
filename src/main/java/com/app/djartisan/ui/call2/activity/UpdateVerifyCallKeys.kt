/*
 * Declares a single top-level action string constant for this package.
 */
package com.app.djartisan.ui.call2.activity

const val ACTION_UPDATE_VERIFY_CALL = "update_verify_call"//更新验收列表
