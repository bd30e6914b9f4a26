package com.app.djartisan.module.inspection.event

/** A module was added to the inspection: its spaces are to be loaded again. */
class InspectionRefreshEvent(val type: Int)
