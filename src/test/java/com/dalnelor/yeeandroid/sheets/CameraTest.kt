/*
 * Checks the camera screen reached from the sheets tab, using the fake back camera that
 * installCamera sets up before launch. A shot must be written to the cache and the upload queue,
 * and tapping its thumbnail must open the viewer on it. Choosing the test-paper tab must show the
 * landscape prompt. openCamera reaches the sheets screen by a navigation action rather than by
 * tapping through home.
 */
package com.dalnelor.yeeandroid.sheets

import android.graphics.BitmapFactory
import android.view.View
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.camera.CameraFragment
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.features.sheetdetail.SheetDetailFragment
import com.dalnelor.yeeandroid.features.sheets.SheetsFragment
import com.dalnelor.yeeandroid.utils.AppFiles
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    /** A signed-in student with a camera: the sheets tab's camera button opens the camera screen. */
    private fun openCamera(): Pair<MainActivity, View> {
        // Runs before launch so the permission, camera info and recording profile exist when the
        // camera screen asks for them.
        installCamera()
        val act = AppHost.launchSignedIn().get()
        AppHost.nav(act).navigate(R.id.action_homePageFragment_to_uploadFragment)
        act.waitForScreen<SheetsFragment>().binding!!.cameraButton.performClick()
        return act to act.waitForScreen<CameraFragment>().requireView()
    }

    @Test
    fun shotLandsInTheUploadQueue() {
        val (act, camera) = openCamera()
        val back = camera.findViewById<Button>(R.id.btn_back)
        // Before any shot the back button reads 返回. It changes to 完成 once a picture is taken.
        assertEquals("返回", back.text.toString())

        camera.findViewById<View>(R.id.btn_capture).performClick()
        AppHost.waitFor { back.text.toString() == "完成" }
        assertEquals("完成", back.text.toString())
        // single() fails if zero or several sheets are queued, so exactly one shot was stored.
        val sheet = queue().single()
        // The cached file is named by the sheet's id and format inside its folder. For example, id
        // 7 with format jpg gives 7.jpg.
        val file = AppFiles.cacheFile("${sheet.id}.${sheet.format}", sheet.folderName)
        // BitmapFactory returns null for a missing or undecodable file, so a non-null result
        // proves a readable picture was written.
        assertNotNull(BitmapFactory.decodeFile(file.path)) // the picture as the camera gave it

        camera.findViewById<View>(R.id.img_sheet).performClick() // the shot's thumbnail opens the viewer on it
        val viewer = act.waitForScreen<SheetDetailFragment>()
        // The viewer's arguments must name only that file, and its pager must open on the first
        // page.
        assertEquals(listOf(file.path), viewer.args.uris.map { it.path })
        assertEquals(0, viewer.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
    }

    @Test
    fun testPaperTabAsksForLandscape() {
        val camera = openCamera().second
        val tabs = camera.findViewById<TabLayout>(R.id.tab_layout)
        val prompt = camera.findViewById<View>(R.id.layout_need_land)
        // Exactly two tabs in this order. Index 1 is the test-paper tab selected below.
        assertEquals(listOf("拍作业", "拍试卷"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.GONE, prompt.visibility)

        tabs.getTabAt(1)!!.select() // test paper, held upright
        // The waits' results are not asserted directly; the assertEquals after each wait gives the
        // failure message.
        AppHost.waitFor { prompt.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, prompt.visibility)
        tabs.getTabAt(0)!!.select() // homework
        AppHost.waitFor { prompt.visibility == View.GONE }
        assertEquals(View.GONE, prompt.visibility)
    }
}
