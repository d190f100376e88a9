/*
 * Events the school dialog emits: a list query, optionally filtered by name, and a chosen school.
 */
package com.dalnelor.yeeandroid.features.selectschool

sealed class SelectSchoolUiEvent {
  data class GetSchools(val province: String, val city: String, val name: String?) :
    SelectSchoolUiEvent()

  data class SelectSchool(val school: String, val province: String, val city: String) :
    SelectSchoolUiEvent()


}
