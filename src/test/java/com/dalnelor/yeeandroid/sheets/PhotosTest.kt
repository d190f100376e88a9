/*
 * Robolectric tests that drive the photo picker from two entry points, the sheets upload screen
 * and the student's avatar, and that cover refused storage access. Each test seeds images with
 * addImage, launches a signed-in MainActivity through AppHost, navigates, and taps through
 * PhotosFragment. For a sheet it then checks the upload queue and the cached copy; for an avatar
 * it checks the student's avatar key and the bytes stored behind it; on denial it checks the toast
 * and the return to SheetsFragment. The read-storage grant comes before PhotosFragment is reached;
 * without it the fragment asks for the permission, which the third test answers itself.
 */
package com.dalnelor.yeeandroid.sheets

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.blankj.utilcode.util.EncryptUtils
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.photos.PhotosFragment
import com.dalnelor.yeeandroid.features.sheets.SheetsFragment
import com.dalnelor.yeeandroid.features.studentinfo.StudentInfoFragment
import com.dalnelor.yeeandroid.utils.AppFiles
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import com.dalnelor.yeeandroid.views.items.CameraItem
import com.dalnelor.yeeandroid.views.items.MySheetItem
import com.dalnelor.yeeandroid.views.items.PhotoItem
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotosTest {
    @Test
    fun pickedPhotoIsQueuedAndShownAsLatestUpload() {
        val image = addImage("homework.jpg")
        // The GIF is seeded so that the item count asserted below proves GIFs are left out of the
        // grid.
        addImage("sticker.gif", "image/gif") // not offered
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        val act = AppHost.launchSignedIn().get()
        AppHost.nav(act).navigate(R.id.action_homePageFragment_to_uploadFragment)
        act.waitForScreen<SheetsFragment>().binding!!.photosButton.performClick()

        val photos = act.waitForScreen<PhotosFragment>()
        // Two items are the camera tile at position 0 plus the one JPEG; had the GIF been offered,
        // the count would be 3.
        assertTrue(AppHost.waitFor { photos.adapter.itemCount == 2 })
        assertTrue(photos.adapter.getItem(0) is CameraItem)
        assertEquals(image.path, (photos.adapter.getItem(1) as PhotoItem).photo.getFilePath())
        // With no selection, preview shows the toast asserted next instead of opening anything.
        photos.viewBinding!!.btnPreview.performClick() // nothing picked yet
        assertEquals("请选择图片", toast())
        // Position 1 is the JPEG, since position 0 is the camera tile; the upload button's label
        // then carries the count of picked photos.
        photos.viewBinding!!.list.tap(1)
        assertEquals("确认 1", photos.viewBinding!!.btnUpload.text.toString())
        photos.viewBinding!!.btnUpload.performClick()

        val sheets = act.waitForScreen<SheetsFragment>()
        assertEquals("上传成功", toast())
        // single() fails if the upload queued no sheet or more than one.
        val queued = queue().single()
        // The queued entry's id, format and folderName locate its copy in the app cache; equal
        // bytes show the copy is the picked image unchanged.
        val copy = AppFiles.cacheFile("${queued.id}.${queued.format}", queued.folderName)
        assertArrayEquals(image.readBytes(), copy.readBytes())
        // sheetsHeader stays null until the list has its first section, so waiting keeps the !!
        // below from throwing.
        assertTrue(AppHost.waitFor { sheets.sheetsHeader != null })
        // The first section holds exactly the cached copy, so a queued sheet is listed by its
        // local path before any upload.
        assertEquals(listOf(copy.path), sheets.adapter.getSectionItems(sheets.sheetsHeader!!).map { (it as MySheetItem).uri.path })
    }

    @Test
    fun pickedAvatarIsUploadedAndBecomesTheStudentsAvatar() {
        val image = addImage("me.jpg")
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        val act = AppHost.launchSignedIn().get()
        AppHost.nav(act).navigate(R.id.action_homePageFragment_to_studentFragment)
        act.waitForScreen<StudentInfoFragment>().requireView().findViewById<View>(R.id.layout_avatar).performClick()

        val photos = act.waitForScreen<PhotosFragment>()
        // With no camera tile, the only image sits at position 0, which is the one tapped next.
        assertTrue(AppHost.waitFor { photos.adapter.itemCount == 1 }) // no camera tile for an avatar
        photos.viewBinding!!.list.tap(0)
        photos.viewBinding!!.btnUpload.performClick()

        act.waitForScreen<StudentInfoFragment>()
        // The expected key is the lowercase MD5 hex of the image's local path followed by ".jpeg".
        val key = EncryptUtils.encryptMD5ToString(image.path).lowercase() + ".jpeg"
        assertTrue(AppHost.waitFor { act.userFeature.state.student?.avatar == key }) // as the server answers it
        // Downloads the object at the key's OSS URL with a fresh OkHttpClient and reads the whole
        // body; it is polled because the upload finishes asynchronously.
        fun stored() = OkHttpClient().newCall(Request.Builder().url(key.ossDownloadUrl()).build()).execute().use { it.body()!!.bytes() }
        assertTrue(AppHost.waitFor { stored().contentEquals(image.readBytes()) })
    }

    @Test
    fun deniedStorageLeavesThePhotos() {
        addImage("homework.jpg")
        val act = AppHost.launchSignedIn().get()
        AppHost.nav(act).navigate(R.id.action_homePageFragment_to_uploadFragment)
        act.waitForScreen<SheetsFragment>().binding!!.photosButton.performClick()
        act.waitForScreen<PhotosFragment>()
        // Nothing was granted in this test, so the activity asked for the permission; Robolectric
        // recorded the request and the test answers it below.
        val asked = shadowOf(act).lastRequestedPermission // the user says no
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // Feeds the refusal back under the recorded request code, as the system would.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        act.waitForScreen<SheetsFragment>()
        assertEquals(act.getString(R.string.error_permission), toast())
    }
}
