/*
 * Posts a course id to study/courseDetail through HttpClient; the reply goes to a
 * CourseDetailLoadCallback.
 */
package com.soltatro.framework.network.api.service.study

import com.app.djartisan.ui.study.activity.CourseDetailLoadCallback
import com.soltatro.framework.network.request.HttpClient

/** Courses of study. */
object CourseApi {

    fun getCourseDetail(courseId: String?, callback: CourseDetailLoadCallback) {
        HttpClient.post("study/courseDetail", mapOf("courseId" to courseId), callback)
    }
}
