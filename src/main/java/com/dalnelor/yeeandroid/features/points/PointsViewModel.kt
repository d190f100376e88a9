package com.dalnelor.yeeandroid.features.points

import com.dalnelor.data.network.models.PointBalance

/**
 * Holds the balance the points screen shows; toString prints it as ViewModel.
 */
data class PointsViewModel(val pointBalance: PointBalance?) {
    override fun toString(): String = "ViewModel(pointBalance=$pointBalance)"
}
