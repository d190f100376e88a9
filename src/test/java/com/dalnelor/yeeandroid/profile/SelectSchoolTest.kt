/*
 * Checks choosing a school on a complete profile opened from home. The school dialog lists
 * schools, and a name filter narrows the list to one. Tapping that school closes the dialog and
 * saves it. The server's user then holds the new school, while grade and class keep their earlier
 * values.
 */
package com.dalnelor.yeeandroid.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectSchoolTest {
    /** The school is saved alone: what the request leaves null (grade, class) stays as it was. */
    @Test
    fun schoolFoundByNameIsSavedAndShownOnTheProfile() {
        val s = ProfileScreens(complete = true)
        s.openFromHome()
        s.open(R.id.layout_school, R.id.selectSchoolDialog)
        val list = s.view<RecyclerView>(R.id.list)
        // Six items is what the dialog lists before any name is typed; waiting for them means the
        // filter below acts on a loaded list.
        assertTrue(AppHost.waitFor { list.adapter!!.itemCount == 6 }) // the Shanghai schools
        s.view<EditText>(R.id.edit_name).setText("育才")
        assertTrue(AppHost.waitFor { list.adapter!!.itemCount == 1 })
        // The list is measured and laid out by hand at 800 by 1200 pixels so that its rows exist
        // as child views for getChildAt(0) to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1200)
        assertEquals("静安育才初级中学", list.getChildAt(0).findViewById<TextView>(R.id.text_name).text.toString())
        list.getChildAt(0).performClick()
        assertTrue(AppHost.waitFor { s.at(R.id.studentInfoFragment) && s.text(R.id.text_school) == "静安育才初级中学" })
        val user = ProfileScreens.serverUser(AppHost.phone)!!
        // The server stores the school with its city and district, not just the name the profile
        // shows.
        assertEquals(listOf("静安育才初级中学", "上海市", "静安区"), user.school!!.run { listOf(name, city, area) })
        // Grade 8 and class "3" are the complete account's values, which the school request leaves
        // as they were.
        assertEquals(8 to "3", user.grade to user.clazz)
    }
}
