/*
 * Events the pack screen emits: only Init, sent once its view is ready.
 */
package com.dalnelor.yeeandroid.features.userlessonpack

sealed class UserLessonPackEvent {
    object Init : UserLessonPackEvent()
}
