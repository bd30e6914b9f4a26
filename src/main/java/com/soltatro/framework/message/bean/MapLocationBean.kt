package com.soltatro.framework.message.bean

/** The device's last known position in degrees. */
data class MapLocationBean(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
)
