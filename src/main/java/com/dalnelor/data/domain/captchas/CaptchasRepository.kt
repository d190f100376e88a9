/*
 * Delegates every CaptchasDataSource call unchanged to the injected network data source, adding
 * nothing.
 */
package com.dalnelor.data.domain.captchas

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.captchas.networkdatasource.CaptchasNetworkDataSource

@AppScope
class CaptchasRepository(
    val captchasNetworkDataSource: CaptchasNetworkDataSource
) : CaptchasDataSource by captchasNetworkDataSource
