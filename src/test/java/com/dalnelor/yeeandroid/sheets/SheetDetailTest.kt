/*
 * Checks that tapping the second sheet of a day opens SheetDetailFragment with all of that day's
 * URIs, with the pager and the thumbnail selection both on the tapped sheet, and that tapping a
 * thumbnail moves both back to index 0.
 */
package com.dalnelor.yeeandroid.sheets

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.sheetdetail.SheetDetailFragment
import com.dalnelor.yeeandroid.features.sheets.SheetsFragment
import com.dalnelor.yeeandroid.views.items.MySheetItem
import com.github.piasy.biv.view.BigImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SheetDetailTest {
    @Test
    fun viewerOpensAtTheChosenSheet() {
        val act = AppHost.launchSignedIn().get()
        AppHost.nav(act).navigate(R.id.action_homePageFragment_to_uploadFragment)
        val sheets = act.waitForScreen<SheetsFragment>()
        AppHost.waitFor { sheets.adapter.currentItems.count { it is MySheetItem } == 2 } // the two sheets of one day
        val day = sheets.adapter.currentItems.filterIsInstance<MySheetItem>()
        // tap takes the adapter's global position, which counts header rows, so the sheet's own
        // index cannot be used directly.
        sheets.binding!!.listView.tap(sheets.adapter.getGlobalPositionOf(day[1]))

        val viewer = act.waitForScreen<SheetDetailFragment>()
        val pager = viewer.requireView().findViewById<ViewPager>(R.id.viewpager)
        assertEquals(day.map { it.uri }, viewer.args.uris.toList())
        // The pager index matches the sheet's index within the day, so day[1] opens page 1.
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(1), viewer.adapter.selectedPositions)
        // With two pages and ViewPager's default offscreen limit of one, both pages stay attached
        // as children.
        val pages = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<BigImageView>(R.id.image) }
        assertTrue(AppHost.waitFor { pages.size == 2 && pages.all { it.currentImageFile != null } }) // fetched from the server

        // A thumbnail tap must move the pager and the selection together.
        viewer.requireView().findViewById<RecyclerView>(R.id.sheets).tap(0) // the first thumbnail
        assertEquals(0, pager.currentItem)
        assertEquals(listOf(0), viewer.adapter.selectedPositions)
    }
}
