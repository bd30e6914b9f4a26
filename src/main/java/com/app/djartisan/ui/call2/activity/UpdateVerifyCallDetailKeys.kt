/*
 * Defines one top-level action string shared within this package.
 */
package com.app.djartisan.ui.call2.activity

const val ACTION_UPDATE_VERIFY_CALL_DETAIL = "update_verify_call_detail"//更新验收详情
