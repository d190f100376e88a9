/*
 * Screen state for the fragment: the report load state, which may be null.
 */
package com.dalnelor.yeeandroid.features.reportafterlesson

import com.dalnelor.data.network.models.postclassreportv2.PostClassReportV2
import com.dalnelor.yeeandroid.utils.result.DataState

data class ViewModel(val reportResult: DataState<PostClassReportV2>?)
