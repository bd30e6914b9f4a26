package com.app.djartisan.module.inspection.event

/**
 * What an inspection screen tells the space screen: 1 recheck saving, 2 an item changed in the
 * cache, 3 the form scrolls, 4 it stopped, 5 an item was shown.
 */
class InspectionEvent(val event: Int)
