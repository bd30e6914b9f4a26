package com.app.djartisan.ui.houseinspection.event

/** The space screen closed: [type] 1 after a save, 2 when left without saving. */
class SpaceEvent(val type: Int)
