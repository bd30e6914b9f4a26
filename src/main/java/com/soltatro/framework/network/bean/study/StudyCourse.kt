package com.soltatro.framework.network.bean.study

import java.io.Serializable

/** A course: its cover, name, introduction and label, its chapters and details, and this user's standing on it. */
data class StudyCourse(
        var courseName: String? = null,
        var courseCover: String? = null,
        var courseIntro: String? = null,
        var labelName: String? = null,
        var courseDetails: String? = null,
        var chapterList: List<CourseChapter>? = null,
        var examUserCourse: ExamUserCourse? = null
)

/** This user's standing on a course: [isHaveUpdate] 1 when it changed since, [studyState] 2 while studying it. */
data class ExamUserCourse(var isHaveUpdate: Int = 0, var studyState: Int = 0)

data class CourseChapter(var chapterName: String? = null) : Serializable
