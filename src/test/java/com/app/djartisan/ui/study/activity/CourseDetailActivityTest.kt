/*
 * Exercises CourseDetailActivity under Robolectric with the Backend rule, opening it with a
 * courseId extra. The tests check course 1's name, introduction, label views and its first-page
 * chapter list, and the pair of tabs that moves the ViewPager between directory and details. They
 * also check a reload set off by the update_course_detail FlowBus event after the stored course is
 * edited. The last test checks the failed view shown with the server stopped and a retry once it
 * runs again.
 */
package com.app.djartisan.ui.study.activity

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.djartisan.R
import com.app.djartisan.testing.Backend
import com.app.djartisan.testing.idleUntil
import com.app.djartisan.testing.open
import com.app.djartisan.testing.tap
import com.soltatro.framework.mvi.FlowBus
import com.soltatro.library.widget.view.adapter.CourseFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CourseDetailActivityTest {

    @get:Rule
    val backend = Backend()

    private fun open(courseId: String) = open<CourseDetailActivity>("courseId" to courseId) { it.viewBind.loading.root }

    /**
     * Reads the label texts in child order. Every child of flLayout is cast to TextView, so a
     * child of any other type would throw ClassCastException.
     */
    private fun labels(activity: CourseDetailActivity) = activity.viewBind.flLayout.let { layout ->
        (0 until layout.childCount).map { (layout.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun showsTheCourseWithItsLabelsAndChapters() {
        val activity = open("1")
        val bind = activity.viewBind
        assertEquals(View.VISIBLE, bind.dataLayout.visibility)
        assertEquals("水电施工标准", bind.courseName.text.toString())
        assertEquals("强弱电布线、开槽与管线固定的施工要点", bind.courseIntroduce.text.toString())
        assertEquals(listOf("必修", "有更新", "学习中"), labels(activity))
        assertEquals(View.VISIBLE, bind.flLayout.visibility)
        assertEquals(0, bind.viewPager.currentItem)
        // Page 0 is the chapter directory: the fragment's root view is cast to RecyclerView, and
        // course 1 has three chapters.
        val chapters = (bind.viewPager.adapter as CourseFragmentAdapter).getItem(0).view as RecyclerView
        assertEquals(3, chapters.adapter!!.itemCount)
        // For course 2 the label row is gone rather than shown empty.
        assertEquals(View.GONE, open("2").viewBind.flLayout.visibility)
    }

    @Test
    fun aTabSwitchesThePageAndItsStyle() {
        val bind = open("1").viewBind
        tap(bind.detailLayout)
        assertEquals(1, bind.viewPager.currentItem)
        assertEquals(Typeface.BOLD, bind.detailTv.typeface.style)
        assertEquals(View.VISIBLE, bind.floatDetailLine.visibility)
        assertEquals(View.INVISIBLE, bind.directoryLine.visibility)
        // The details text is checked through idleUntil, and the assertion expects it to report
        // true once the pager holds that text, not at once after the tap.
        assertTrue(idleUntil {
            bind.viewPager.findViewById<TextView>(R.id.course_details)?.text?.toString() == "本课程讲解水电施工的标准流程：定位、开槽、布管、穿线、打压测试与验收。"
        })
        tap(bind.floatDirectoryLayout)
        assertEquals(0, bind.viewPager.currentItem)
        assertEquals(Typeface.NORMAL, bind.detailTv.typeface.style)
        assertEquals(View.VISIBLE, bind.directoryLine.visibility)
    }

    @Test
    fun theUpdateEventReloadsWithoutTheLoadingView() {
        val activity = open("1")
        backend.server.collection("studyCourse").getAsJsonObject("1").addProperty("courseName", "水电施工标准（新版）")
        FlowBus.with("update_course_detail").post(activity.lifecycleScope, null)
        // The main looper is idled before the loading check so that the handler of the posted
        // event has run. The reload it starts must leave the loading view GONE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.viewBind.loading.root.visibility)
        assertTrue(idleUntil { activity.viewBind.courseName.text.toString() == "水电施工标准（新版）" })
    }

    @Test
    fun aFailedLoadShowsTheFailedViewAndARetryLoads() {
        // With the server stopped before open, the first load fails. backend.start below brings
        // the data back, so the click on the failed view can load course 1.
        backend.server.stop()
        val activity = open("1")
        assertEquals(View.VISIBLE, activity.viewBind.loadFail.root.visibility)
        backend.start()
        activity.viewBind.loadFail.root.performClick()
        assertTrue(idleUntil { activity.viewBind.dataLayout.visibility == View.VISIBLE })
        assertEquals("水电施工标准", activity.viewBind.courseName.text.toString())
    }
}
