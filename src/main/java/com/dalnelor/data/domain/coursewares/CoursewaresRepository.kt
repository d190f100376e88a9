/*
 * Serves each CoursewaresDataSource call through Kotlin interface delegation, forwarding it
 * unchanged to the injected coursewares network data source.
 */
package com.dalnelor.data.domain.coursewares

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.coursewares.networkdatasource.CoursewaresNetworkDataSource

@AppScope
class CoursewaresRepository(
    val coursewaresNetworkDataSource: CoursewaresNetworkDataSource
) : CoursewaresDataSource by coursewaresNetworkDataSource
