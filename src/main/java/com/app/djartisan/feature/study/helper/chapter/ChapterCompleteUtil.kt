package com.app.djartisan.feature.study.helper.chapter

/**
 * Settles the chapter completions that the app keeps for a course before the course is read again.
 * Nothing in this app records a completion, so there is none to send: it calls back at once.
 */
object ChapterCompleteUtil {

    fun checkAllChapter(courseId: String?, callback: () -> Unit) {
        callback()
    }
}
