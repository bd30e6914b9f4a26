/*
 * Shows a course's detail text, which newInstance passes as an argument and initView sets on the
 * view.
 */
package com.app.djartisan.feature.study.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.djartisan.databinding.FragmentCourseDetailBinding
import foundation.core.app.module.base.BaseBindingFragment

/** A course's details, as text. */
class CourseDetailFragment : BaseBindingFragment<FragmentCourseDetailBinding>() {

    companion object {
        fun newInstance(courseDetails: String?): Fragment = CourseDetailFragment().apply {
            // A null string is stored as null, and getString then returns null, which the TextView
            // shows as empty text.
            arguments = Bundle().apply { putString("courseDetails", courseDetails) }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) =
            FragmentCourseDetailBinding.inflate(inflater!!, container, false)

    override fun initView() {
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance.
        binding.courseDetails.text = requireArguments().getString("courseDetails")
    }
}
