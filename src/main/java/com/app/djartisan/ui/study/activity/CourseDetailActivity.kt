/*
 * Shows one course's detail page: it reads the course id from the launching intent, requests the
 * course, and fills the header, the label row and a two-page ViewPager with the chapter list at
 * index 0 and the details at index 1. Two tab bars, one inline and one floating, are styled
 * together by setTabUI, which runs when a page is selected and when a tab is clicked. An
 * AppBarLayout offset listener switches the title bar between transparent and white and shows the
 * floating tab bar once the inline one has scrolled far enough. A FlowBus event reloads the data
 * without the loading view. initView must assign loadingHelper before the first request, because
 * getCourseDetailData uses it straight away.
 */
package com.app.djartisan.ui.study.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.djartisan.R
import com.app.djartisan.databinding.ActivityCourseDetailBinding
import com.app.djartisan.feature.study.fragment.ChapterListFragment
import com.app.djartisan.feature.study.fragment.CourseDetailFragment
import com.app.djartisan.feature.study.helper.chapter.ChapterCompleteUtil
import com.app.djartisan.widget.LabelViewFactory
import com.soltatro.framework.component.LoadingStateHelper
import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.invisible
import com.soltatro.framework.ext.setBackgroundColorRes
import com.soltatro.framework.ext.setTextColorRes
import com.soltatro.framework.ext.visible
import com.soltatro.framework.mvi.FlowBus
import com.soltatro.framework.mvvi.activity.BaseViewBindActivity
import com.soltatro.framework.network.api.service.study.CourseApi
import com.soltatro.framework.network.bean.study.StudyCourse
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.ImageLoader
import com.soltatro.library.widget.sku.widget.FlowLayout
import com.soltatro.library.widget.view.adapter.CourseFragmentAdapter
import com.google.android.material.appbar.AppBarLayout
import com.ruking.frame.library.utils.RKWindowUtil
import com.zhy.autolayout.AutoLinearLayout
import com.zhy.autolayout.utils.AutoUtils

/**
 * 课程详情
 */
class CourseDetailActivity : BaseViewBindActivity<ActivityCourseDetailBinding>(), View.OnClickListener {

    //课程id
    private var courseId: String? = null

    /**
     * Becomes true once the app bar leaves its fully expanded position. The scroll listener checks
     * it so that the title bar changes only when that state flips, not on every offset callback.
     */
    private var isPageScroll = false

    companion object {
        /**
         * The extra key "courseId" must match the key read in initView, or courseId stays null.
         */
        fun start(activity: Activity, courseId: String?) {
            activity.startActivity(Intent(activity, CourseDetailActivity::class.java).apply {
                putExtra("courseId", courseId)
            })
        }
    }

    /**
     * 设置标签
     */
    private fun setLabel(studyCourse: StudyCourse, flexLayout: FlowLayout) {
        // Labels keep a fixed order: the course label name first, then the update label when
        // isHaveUpdate is 1, then the studying label when studyState is 2.
        val strList = ArrayList<String>()
        if (!TextUtils.isEmpty(studyCourse.labelName)) {
            strList.add(studyCourse.labelName!!)
        }
        studyCourse.examUserCourse?.let { userCourse ->
            if (userCourse.isHaveUpdate == 1) {
                strList.add("有更新")
            }
            if (userCourse.studyState == 2) {
                strList.add("学习中")
            }
        }
        // Old labels are cleared first because a FlowBus refresh calls this again, and the labels
        // would otherwise be duplicated.
        flexLayout.removeAllViews()
        // With no labels the layout is hidden entirely, so it leaves no empty space.
        if (CollectionUtils.isEmpty(strList)) {
            flexLayout.gone()
        } else {
            flexLayout.visible()
            for (label in strList) {
                flexLayout.addView(LabelViewFactory.createLabel(activity, label))
            }
        }
    }

    /**
     * 设置fragment
     */
    private fun setFragmentList(studyCourse: StudyCourse) {
        //fragment集合
        val fragmentList: MutableList<Fragment> = ArrayList()
        //课程详情
        val courseFragment = CourseDetailFragment.newInstance(studyCourse.courseDetails)
        //课程目录
        val chapterFragment = ChapterListFragment.newInstance(studyCourse.chapterList)
        // The insertion order fixes the page indices: the chapter list is at 0 and the details are
        // at 1. setTabUI and onClick both rely on this mapping.
        fragmentList.apply {
            add(chapterFragment)
            add(courseFragment)
        }
        // Each load builds a new adapter and replaces the previous one, so a refresh shows
        // fragments built from the new chapter list and course details.
        val pageAdapter = CourseFragmentAdapter(supportFragmentManager, fragmentList, null)
        viewBind.viewPager.adapter = pageAdapter
        //默认显示课程目录
        setTabUI(0)
    }

    /**
     * 设置tab样式
     */
    private fun setTabUI(position: Int) {
        // Any position other than 0 is styled as the details tab. The inline and floating views
        // get identical styling so that whichever bar is visible shows the same state.
        if (position == 0) {
            //课程目录
            viewBind.apply {
                detailTv.apply {
                    setTextColorRes(R.color.c_black_989898)
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                detailLine.invisible()
                floatDetailTv.apply {
                    setTextColorRes(R.color.c_black_989898)
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                floatDetailLine.invisible()
                directoryTv.apply {
                    setTextColorRes(R.color.c_black_232323)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                directoryLine.visible()
                floatDirectoryTv.apply {
                    setTextColorRes(R.color.c_black_232323)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                floatDirectoryLine.visible()

            }
        } else {
            //课程详情
            viewBind.apply {
                detailTv.apply {
                    setTextColorRes(R.color.c_black_232323)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                detailLine.visible()
                floatDetailTv.apply {
                    setTextColorRes(R.color.c_black_232323)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                floatDetailLine.visible()
                directoryTv.apply {
                    setTextColorRes(R.color.c_black_989898)
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                directoryLine.invisible()
                floatDirectoryTv.apply {
                    setTextColorRes(R.color.c_black_989898)
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                floatDirectoryLine.invisible()
            }
        }
    }

    /**
     * 设置viewPager监听
     */
    private fun viewPagerListener() {
        viewBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the tab styling in step when the user swipes between pages rather than tapping
            // a tab.
            override fun onPageSelected(position: Int) {
                setTabUI(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * 获取课程详情数据，loadingType为1时显示加载中
     */
    private fun getCourseDetailData(loadingType: Int) {
        // Type 1, used for the first load and for retry, shows the loading view. Type 2, used by
        // the FlowBus refresh, loads silently while the current content stays on screen.
        if (loadingType == 1) {
            loadingHelper.showLoading()
        }
        // The course request is sent only from inside the checkAllChapter callback, so it starts
        // after that callback runs.
        ChapterCompleteUtil.checkAllChapter(courseId) {
            CourseApi.getCourseDetail(courseId, object : CourseDetailLoadCallback(this) {
                override fun success(data: StudyCourse?) {
                    // A null payload leaves the views unchanged but is still reported as a
                    // successful load.
                    if (data != null) {
                        setCourseData(data)
                    }
                    showLoadSuccess()
                }

                override fun failed(code: String?, errorMsg: String?) {
                    showLoadFailed(code, errorMsg)
                }
            })
        }
    }

    /**
     * 设置课程数据
     */
    private fun setCourseData(studyCourse: StudyCourse) {
        // The course name goes to two views: courseName in the header, and courseTitle in the
        // title bar, which is shown only after the page scrolls.
        ImageLoader.load(viewBind.courseImg, studyCourse.courseCover)
        viewBind.courseName.text = studyCourse.courseName
        viewBind.courseTitle.text = studyCourse.courseName
        viewBind.courseIntroduce.text = studyCourse.courseIntro

        viewBind.flLayout.apply {
            setLabel(studyCourse, this)
        }
        setFragmentList(studyCourse)
    }

    /**
     * 通知更新课程详情
     */
    private fun registerFlowBus() {
        // The activity is passed as the owner of the registration. Each "update_course_detail"
        // event reloads the page with type 2.
        FlowBus.with("update_course_detail").register(this) {
            getCourseDetailData(2)
        }
    }

    /**
     * 监听滑动
     */
    private fun scrollListener() {
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses, which is why only its absolute value is compared.
        viewBind.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //布局滑动
            if (Math.abs(verticalOffset) > 0) {
                if (!isPageScroll) {
                    isPageScroll = true
                    //头布局背景变白色，显示标题
                    viewBind.titleLayout.setBackgroundColorRes(R.color.white)
                    viewBind.courseTitle.visible()
                }
            }
            if (Math.abs(verticalOffset) == 0) {
                if (isPageScroll) {
                    isPageScroll = false
                    //头布局背景透明，隐藏标题
                    viewBind.titleLayout.setBackgroundColorRes(R.color.transparent)
                    viewBind.courseTitle.gone()
                }
            }
            //显示悬浮TabLayout
            val offset = viewBind.scrollLayout.height - viewBind.tabLayout.height - RKWindowUtil.getStatusBarHeight(
                activity
            ) - AutoUtils.getPercentHeightSize(88)
            // The threshold is the scrollLayout height minus the inline tab height, the status bar
            // height and 88 scaled by AutoUtils. For example, with values of 1000, 100, 60 and 88
            // the threshold is 752: an offset of -760 shows the floating bar and -700 hides it.
            // The visibility checks stop repeated calls.
            if (Math.abs(verticalOffset) >= offset && viewBind.floatTabLayout.visibility == View.GONE) {
                viewBind.floatTabLayout.visible()
            }
            //隐藏悬浮TabLayout
            if (Math.abs(verticalOffset) < offset && viewBind.floatTabLayout.visibility == View.VISIBLE) {
                viewBind.floatTabLayout.gone()
            }
        })
    }

    override fun initView() {
        // Must use the same key as start.
        courseId = intent.getStringExtra("courseId")
        // The width fills the parent, and the height equals the status bar, because the base
        // placeholder color is turned off below.
        viewBind.stateBar.layoutParams = AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity))
        // All clickable views share this activity as their listener, and onClick tells them apart
        // by identity.
        setOnClickListeners(
            this,
            viewBind.iconBack,
            viewBind.detailLayout,
            viewBind.directoryLayout,
            viewBind.floatDetailLayout,
            viewBind.floatDirectoryLayout
        )
        //监听滑动
        scrollListener()
        //监听viewPager滑动
        viewPagerListener()
        //用于控制加载图状态
        loadingHelper = object : LoadingStateHelper(viewBind.loading.root, viewBind.loadFail.root, viewBind.dataLayout) {
            // Retry uses type 1 so the loading view replaces the failure view while the request
            // runs.
            override fun onRetry() {
                getCourseDetailData(1)
            }
        }
        // Runs after loadingHelper is assigned, since a type 1 load calls showLoading on it.
        getCourseDetailData(1)

        //注册FlowBus
        registerFlowBus()
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped, so two quick tab switches cannot both run.
        if (!ClickUtils.canClick()) {//防重复点击
            return
        }
        when (v) {
            viewBind.iconBack -> {
                onBackPressed()
            }

            viewBind.detailLayout, viewBind.floatDetailLayout -> {//课程详情
                // setTabUI is also called directly, so the tabs are restyled even when the tapped
                // page is already current and no page-selected event follows.
                viewBind.viewPager.currentItem = 1
                setTabUI(1)
            }

            viewBind.directoryLayout, viewBind.floatDirectoryLayout -> {//课程目录
                viewBind.viewPager.currentItem = 0
                setTabUI(0)
            }
        }
    }

    override fun providerViewBinding(): ActivityCourseDetailBinding {
        return ActivityCourseDetailBinding.inflate(layoutInflater)
    }

    override fun isShowStatusBarPlaceColor(): Boolean {
        return false
    }
}
