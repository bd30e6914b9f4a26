package com.app.djartisan.ui.study.activity

import android.app.Activity
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.study.StudyCourse
import com.soltatro.framework.network.request.callback.ApiCallback

/**
 * The answer to a course-detail request for [activity]: [success] with the course or [failed] with
 * the code and message, neither once the screen is destroyed.
 */
abstract class CourseDetailLoadCallback(private val activity: Activity) : ApiCallback<StudyCourse>() {

    abstract fun success(data: StudyCourse?)

    abstract fun failed(code: String?, errorMsg: String?)

    override fun onSuccess(bean: ResultBean<StudyCourse>?) {
        if (!activity.isDestroyed) success(bean?.data)
    }

    override fun onFailed(code: String?, msg: String?, extra: Any?) {
        if (!activity.isDestroyed) failed(code, msg)
    }
}
