/*
 * Shows chapter names as a list: newInstance stores the chapters in the fragment's arguments, and
 * initView reads them back and gives them to an inline adapter that puts each name in its row.
 */
package com.app.djartisan.feature.study.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.djartisan.databinding.FragmentChapterListBinding
import com.app.djartisan.databinding.ItemCourseChapterBinding
import com.soltatro.framework.network.bean.study.CourseChapter
import com.soltatro.framework.utils.RecyclerUtil
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import foundation.core.app.module.base.BaseBindingFragment

/** A course's chapters, a line each. */
class ChapterListFragment : BaseBindingFragment<FragmentChapterListBinding>() {

    companion object {
        fun newInstance(chapterList: List<CourseChapter>?): Fragment = ChapterListFragment().apply {
            // A null list becomes an empty ArrayList, which is Serializable, so the arguments
            // always hold a list and the cast in initView succeeds; the arguments also survive the
            // fragment being recreated.
            arguments = Bundle().apply { putSerializable("chapterList", ArrayList(chapterList.orEmpty())) }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) =
            FragmentChapterListBinding.inflate(inflater!!, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        val adapter = object : BaseBindingAdapter<CourseChapter, ItemCourseChapterBinding>(activity) {
            override fun bindItem(bind: ItemCourseChapterBinding, item: CourseChapter, position: Int) {
                // The row binding's root is itself the text view.
                bind.root.text = item.chapterName
            }
        }
        RecyclerUtil.initLinear(binding.root, adapter, true)
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance.
        adapter.setData(requireArguments().getSerializable("chapterList") as List<CourseChapter>)
    }
}
