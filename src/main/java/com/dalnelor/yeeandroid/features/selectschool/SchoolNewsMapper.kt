/*
 * Maps UI events to school-list wishes: only GetSchools becomes a LoadSchools wish with its
 * province, city and name, and any other event yields null.
 */
package com.dalnelor.yeeandroid.features.selectschool

import com.dalnelor.data.di.scope.FragmentScope

@FragmentScope
class SchoolNewsMapper : (SelectSchoolUiEvent) -> SelectSchoolFeature.Wish? {
    override fun invoke(event: SelectSchoolUiEvent): SelectSchoolFeature.Wish? {
        return when(event) {
            is SelectSchoolUiEvent.GetSchools -> SelectSchoolFeature.Wish.LoadSchools(event.province, event.city, event.name)
            else -> null
        }
    }
}
