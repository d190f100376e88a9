/*
 * Serves each CouponAndPointDataSource call through Kotlin interface delegation, forwarding it
 * unchanged to the injected network data source.
 */
package com.dalnelor.data.domain.couponandpoint

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.couponandpoint.networkdatasource.CouponAndPointNetworkDataSource

@AppScope
class CouponAndPointRepository(
    val couponAndPointDataSource: CouponAndPointNetworkDataSource
) : CouponAndPointDataSource by couponAndPointDataSource
