/*
 * Two tests. The first follows a picked photo from the local queue through the background upload
 * service into the sheets list and then the detail viewer, comparing bytes at the end. The second
 * checks that usage tracks (launch, and show and hide of the sheets list) reach the test server
 * tagged with the student and an IP.
 */
package com.dalnelor.yeeandroid.sheets

import android.Manifest
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.photos.PhotosFragment
import com.dalnelor.yeeandroid.features.sheetdetail.SheetDetailFragment
import com.dalnelor.yeeandroid.features.sheets.SheetsFragment
import com.dalnelor.yeeandroid.views.items.MySheetItem
import com.github.piasy.biv.view.BigImageView
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    @Test
    fun queuedPhotoIsUploadedByTheServiceThenListedUnderItsDay() {
        val image = addImage("homework.jpg")
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        val act = AppHost.launchSignedIn().get()
        AppHost.nav(act).navigate(R.id.action_homePageFragment_to_uploadFragment)
        act.waitForScreen<SheetsFragment>().binding!!.photosButton.performClick()
        val photos = act.waitForScreen<PhotosFragment>()
        photos.viewBinding!!.list.tap(1)
        photos.viewBinding!!.btnUpload.performClick()
        act.waitForScreen<SheetsFragment>()
        val sheet = queue().single()
        // A never-true condition makes this a 3.5-second pause; the queue must still hold the same
        // sheet afterwards.
        AppHost.waitFor(3500) { false } // a round of the service passes: no upload while the list is open
        assertEquals(listOf(sheet), queue())

        // Leaving for home lets the service drain the queue, which the next wait observes.
        act.onBackPressed() // home: uploading goes on
        assertTrue(AppHost.waitFor { queue().isEmpty() })
        AppHost.nav(act).navigate(R.id.action_homePageFragment_to_uploadFragment)
        val sheets = act.waitForScreen<SheetsFragment>()
        // Three is the new upload plus the two sheets the server already holds.
        AppHost.waitFor { sheets.adapter.currentItems.count { it is MySheetItem } == 3 }
        val listed = sheets.adapter.currentItems.filterIsInstance<MySheetItem>()
        // today's day first, then the two sheets the server holds from the day before
        assertEquals(listOf("/${AppHost.username}/${sheet.folderName}/${sheet.id}.${sheet.format}", "/seed/sheet-2.png", "/seed/sheet-1.png"),
            listed.map { it.uri.path })
        // Converts the item to its row position, counting header rows, to find its view holder.
        val row = sheets.adapter.getGlobalPositionOf(listed[0])
        val list = sheets.binding!!.listView
        // Waits until the row's thumbnail has actually loaded a drawable.
        assertTrue(AppHost.waitFor { list.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<ImageView>(R.id.img_sheet)?.drawable != null })

        list.tap(row)
        val pager = act.waitForScreen<SheetDetailFragment>().requireView().findViewById<ViewPager>(R.id.viewpager)
        // The tapped sheet is first in its day, so the pager opens on child 0.
        val page = pager.getChildAt(0).findViewById<BigImageView>(R.id.image)
        assertTrue(AppHost.waitFor { page.currentImageFile != null })
        // The viewer's downloaded file must match the original bytes, which shows the upload
        // stored the image unchanged.
        assertArrayEquals(image.readBytes(), page.currentImageFile.readBytes())
    }

    @Test
    fun usageTracksReachTheServer() {
        val act = AppHost.launchSignedIn().get()
        val student = act.userFeature.state.authToken!!.studentId
        AppHost.nav(act).navigate(R.id.action_homePageFragment_to_uploadFragment)
        act.waitForScreen<SheetsFragment>()
        act.onBackPressed()
        // Parses the server's JSON array of tracks and keeps only those of this student.
        fun tracks() = JsonParser.parseString(AppHost.server.tracks()).asJsonArray.map { it.asJsonObject }
            .filter { it["student"]?.asString == student }
        // Each track becomes "type screen", for example "hide sheetsList".
        fun sent() = tracks().map { it["type"].asString + " " + it["screen"].asString }
        assertTrue(AppHost.waitFor { sent().containsAll(listOf("show sheetsList", "hide sheetsList")) })
        // For launch, only the type is checked; any screen is accepted.
        assertTrue(sent().any { it.startsWith("launch ") })
        // the device's address, as the IP lookup (a Switch-Host request, on this machine here) answers it
        assertEquals("127.0.0.1", tracks().last { it["type"].asString == "hide" }["ip"]?.asString)
    }
}
