package com.soltatro.library.widget.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A ViewPager's pages, a fragment each, titled by [titles] where given. A new adapter removes the
 * old adapter's fragments rather than reattaching them, so a reload shows the new pages.
 */
class CourseFragmentAdapter(fm: FragmentManager, private val fragments: MutableList<Fragment>, private val titles: List<String>?) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
