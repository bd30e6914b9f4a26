package com.soltatro.framework.network.bean.accept

/** A goods item of an order as delivered: what the artisan sent and what each acceptance took. */
data class OrderDeliver(
        var goodsName: String? = null,
        var specsVal: String? = null,
        var deliveryNumber: DeliveryNumber? = null,
        var acceptItemDeliverList: List<AcceptItemDeliver>? = null
)

/** The counts sent by the artisan and passed in total, with the count of each delivery. */
data class DeliveryNumber(
        var deliveryTotalCount: Double? = null,
        var sendTotalCount: Double? = null,
        var deliveryItemNumbers: List<DeliveryItemNumber>? = null
)

data class DeliveryItemNumber(
        var itemName: String? = null,
        var count: Double? = null
)

/** The count an acceptance of the given type took of the goods. */
data class AcceptItemDeliver(
        var acceptItemName: String? = null,
        var acceptType: Int? = null,
        var count: Double? = null
)
