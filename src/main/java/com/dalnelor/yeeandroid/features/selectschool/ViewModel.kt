/*
 * Holds the school list's load result for rendering; null means nothing has been loaded yet.
 */
package com.dalnelor.yeeandroid.features.selectschool

import com.dalnelor.data.network.models.SchoolWithKeys
import com.dalnelor.yeeandroid.utils.result.DataState

data class ViewModel(
    val schoolsResult: DataState<List<SchoolWithKeys>>? = null,
)
