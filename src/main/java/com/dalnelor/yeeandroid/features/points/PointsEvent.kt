package com.dalnelor.yeeandroid.features.points

/**
 * Each event maps to one PointsFeature wish in PointsEventMapper.
 */
sealed class PointsEvent {
    object Create: PointsEvent()
    object Start: PointsEvent()
}
