package com.soltatro.framework.network.bean.house.po;

import lombok.Builder;
import lombok.Data;

/** A point on the map in degrees. */
@Data
@Builder
public class LocationBean {

    private Double lat;
    private Double lng;
}
