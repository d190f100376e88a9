/*
 * Defines the one event the tweak-time dialog emits: a chosen time and a repeat flag.
 */
package com.dalnelor.yeeandroid.features.modifytweaktime

import java.util.Date

sealed class ModifyTweakTimeEvent {
    data class TweakTimeModify(val tweakime: Date, val repeat: Boolean) : ModifyTweakTimeEvent()

}
