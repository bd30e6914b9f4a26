package com.soltatro.framework.network.bean.billing

import java.io.Serializable

/** A goods line of a billing record; no screen of this slice reads its fields. */
class BillGoodsBean : Serializable
