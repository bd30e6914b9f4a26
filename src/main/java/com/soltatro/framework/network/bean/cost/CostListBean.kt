package com.soltatro.framework.network.bean.cost

import com.soltatro.framework.network.bean.call.SubjectsInfoBean
import com.soltatro.framework.network.bean.config.DoBudgetTopBean

/** A call order's budget: its head, demand, total and the three cost groups. Money in fen. */
data class CostListBean(
        var topDto: DoBudgetTopBean? = null,
        var spaceList: List<CostSpaceBean>? = null,
        var priceInfo: PriceInfo? = null,
        var artificialGroupInfo: CostGroupInfo? = null,
        var materialGroupInfo: CostGroupInfo? = null,
        var mainMaterialInfo: MainMaterialInfo? = null
)

/** A space of the house with the demand subjects asked for it. */
data class CostSpaceBean(
        var baseSubjects: List<SubjectsInfoBean> = emptyList(),
        var customSubjects: List<SubjectsInfoBean> = emptyList()
)

/** Construction or auxiliary material: its total and the price per craft. */
data class CostGroupInfo(
        var groupTotalPrice: Long? = null,
        var sptList: List<SptPriceBean>? = null
)

/** The recommended main materials and what they cost at each quality tier. */
data class MainMaterialInfo(
        val mainMaterialNum: Int? = null,
        val practicalQualityPrice: PriceRange? = null,
        val highEndPrice: PriceRange? = null,
        val highPrice: PriceRange? = null,
        val categoryList: List<MaterialCategoryBean>? = null
)

data class PriceRange(
        val priceLower: Long? = null,
        val priceUpper: Long? = null
)

/** A main-material category and how many goods of it are recommended. */
data class MaterialCategoryBean(
        var categoryName: String? = null,
        var goodsNum: Int? = null
)
