/*
 * The three events MineFragment emits into its feature bindings.
 */
package com.dalnelor.yeeandroid.features.mine

sealed class MineEvent {
    object StartEvent : MineEvent()
    object ResumeEvent : MineEvent()
    object LessonPacksEvent : MineEvent()
}
