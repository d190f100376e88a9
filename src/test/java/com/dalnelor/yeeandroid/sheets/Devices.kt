package com.dalnelor.yeeandroid.sheets

import android.Manifest
import android.content.ContentValues
import android.hardware.Camera
import android.media.CamcorderProfile
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.data.room.SheetPO
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.di.DataModule
import com.dalnelor.yeeandroid.features.main.MainActivity
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** A plain JPEG image of the given size. */
fun jpeg(width: Int = 64, height: Int = 48): ByteArray =
    ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()

fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

/**
 * Saves an image on the device through Robolectric's media store (its FakeMediaProvider), [age] seconds old,
 * as the camera app or a download would; the app then finds it with its own query.
 */
fun addImage(name: String, mime: String = "image/jpeg", age: Long = 0): File {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    val bytes = jpeg()
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, mime)
        put(MediaStore.MediaColumns.SIZE, bytes.size)
        put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000 - age)
    })!!
    resolver.update(uri, ContentValues().apply { // the fake leaves out what a device's store fills in
        put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
    }, null, null)
    val path = resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
    return File(path).apply { parentFile!!.mkdirs(); writeBytes(bytes) } // where the store keeps it
}

/**
 * The back camera as the device describes it to CameraView: Robolectric's camera (android.hardware.Camera)
 * with the settings the library reads (focus modes, a recording profile); the app may use it.
 */
fun installCamera() {
    grant(Manifest.permission.CAMERA)
    ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    Camera.open(0).also { shadowOf(it.parameters).setSupportedFocusModes("auto") }.release()
    ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
        ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1))
}

/** The sheets waiting in the app's upload queue: its Room database, read with its own DAO. */
fun queue(): List<SheetPO> = DataModule().provideAppDatabase(RuntimeEnvironment.getApplication()).run {
    sheetDao().queryWaitUploadSheets().subscribeOn(Schedulers.io()).blockingGet().also { close() }
}

inline fun <reified T : Fragment> MainActivity.waitForScreen(millis: Long = 8000): T {
    check(AppHost.waitFor(millis) { currentFragment is T && currentFragment!!.isResumed }) { "not on ${T::class.simpleName}: $currentFragment" }
    return currentFragment as T
}

/** Taps the list row at [position], as the user would. */
fun RecyclerView.tap(position: Int) {
    check(AppHost.waitFor { findViewHolderForAdapterPosition(position) != null }) { "row $position not shown" }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The text of the last toast (ToastUtils shows it in a view of its own). */
fun toast(): String? {
    fun find(v: View?): TextView? = v as? TextView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(ShadowToast.getLatestToast()?.view)?.text?.toString()
}
