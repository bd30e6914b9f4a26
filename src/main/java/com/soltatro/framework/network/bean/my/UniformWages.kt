package com.soltatro.framework.network.bean.my

import com.soltatro.framework.network.bean.config.GoodsBean

/** The artisan's uniform wages for one skill: the skill and its categories of priced work. */
data class UniformWages(
        var sptInfo: SptInfo? = null,
        var categoryList: List<UniformWagesCategory>? = null,
        /** 1 while this skill is the one shown. */
        var hasSelect: Int = 0
)

data class SptInfo(
        var sptName: String? = null
)

/** A category of work under a skill, with its goods (priced items). */
data class UniformWagesCategory(
        var categoryName: String? = null,
        var goodsList: List<GoodsBean>? = null,
        var hasSelect: Int = 0,
        /** 1 on the rows right below and right above the selected one, which round that corner. */
        var needTopRightCorner: Int = 0,
        var needBottomRightCorner: Int = 0
)
