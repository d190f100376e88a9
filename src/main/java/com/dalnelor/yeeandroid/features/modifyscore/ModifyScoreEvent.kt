/*
 * Sealed, so a when over events, as in the action mapper, needs no else branch.
 */
package com.dalnelor.yeeandroid.features.modifyscore

sealed class ModifyScoreEvent{
    data class ScoreModify(val expectation:Int,val subjectivity:Int):ModifyScoreEvent()
}
