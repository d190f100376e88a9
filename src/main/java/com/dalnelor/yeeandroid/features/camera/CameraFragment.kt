/*
 * Runs a camera screen that opens the CameraView on resume and closes it on pause. Each picture
 * taken becomes a SaveSheet event, and each tab choice becomes a ModeChange event, both sent
 * through emit. Incoming CameraViewModel values arrive through accept, which shows or hides the
 * landscape prompt, rotates the controls and swaps in the latest sheet thumbnail. The cameraView
 * field is assigned in onViewPostReady and read by onResume, onPause, onDestroyView and onDestroy,
 * so those calls rely on onViewPostReady having run first. The click handlers are built in
 * onViewReady2 and tied to ON_STOP through disposedWith.
 */
package com.dalnelor.yeeandroid.features.camera

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.common.utils.OrientationWatchDog
import com.dalnelor.common.utils.Render
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.views.anim.ViewAnimations
import io.reactivex.functions.Consumer
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CameraFragment : ViewSubjectDialogFragment<UiEvent>(), Consumer<CameraViewModel> {

    @Inject
    lateinit var cameraFeature: CameraFeature

    @Inject
    lateinit var cameraFragmentBindings: CameraBinder
    /**
     * One Render is shared by the capture and sheet animations, and each start call follows its
     * own setAnimation and setDuration.
     */
    lateinit var render: Render
    lateinit var cameraView: CameraView

    override fun getScreenName(): String = "camera"

    override fun getLayoutId() = R.layout.fragment_camera

    override fun onViewReady() {
        super.onViewReady()

        val activity = requireActivity()
        QMUIStatusBarHelper.translucent(activity)

    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        render = Render(context)
        // The lateinit cameraView is only set here, and any lifecycle method that touches it
        // before this point throws.
        cameraView = requireView().findViewById(R.id.camera)

        // Only the preview sizes passed by FourThreeSizeFilter are offered to the camera, so the
        // tallest 3:4 size is never used for preview.
        cameraView.setPreviewStreamSize(FourThreeSizeFilter)
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Each shot first plays a 200 ms capture animation on the preview before the bytes
                // are handled.
                render.setAnimation(ViewAnimations.captureAnimation(cameraView))
                render.setDuration(200)
                render.start()

                // The picture bytes are copied and handed on off the main thread
                ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
                    override fun doInBackground(): Boolean {
                        val data = result.data
                        val arrayCopy = Arrays.copyOf(data, data.size)

                        // The timestamp is read when the background task runs, not when the
                        // shutter fired, and the file type is always jpg.
                        emit(UiEvent.SaveSheet(TimeUtils.getNowMills(), arrayCopy, "jpg"))

                        return true
                    }

                    override fun onFail(e: Throwable?) {
                    }

                    override fun onSuccess(success: Boolean?) {
                    }

                    override fun onCancel() {
                    }
                })
            }
        })
        requireView().findViewById<TabLayout>(R.id.tab_layout).also { tabLayout ->
            requireView().findViewById<TabLayout>(R.id.tab_layout).newTab().also { tab ->
                tab.setText("拍作业")
            }.also {
                tabLayout.addTab(it)
            }
            requireView().findViewById<TabLayout>(R.id.tab_layout).newTab().also { tab ->
                tab.setText("拍试卷")
            }.also {
                tabLayout.addTab(it)
            }
            // The tab at position 1, the second one added, sends mode 1, and every other position,
            // including 0, sends mode 2. Reselecting the current tab sends nothing.
            requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == 1) {
                        emit(UiEvent.ModeChange(1))
                    } else {
                        emit(UiEvent.ModeChange(2))
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })

        }
    }

    override fun onViewReady2() {
        super.onViewReady2()

        requireView().findViewById<QMUIRadiusImageView>(R.id.img_sheet).also { imageView ->
            imageView.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                val uris = (cameraFeature.state as CameraFeature.State).uris
                if (uris.size > 0) {
                    // The viewer opens at the newest uri, so with three uris setPosition gets 2.
                    // With no uris the click does nothing.
                    findNavController().navigateSafe(CameraUriMapper.fromUris(uris.toTypedArray()).also {
                        it.setPosition(uris.size - 1)
                    })
                }
            }.disposedWith(this, Lifecycle.Event.ON_STOP)
        }
        requireView().findViewById<ImageView>(R.id.btn_capture).also {
            it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                // The result of this call reaches the onPictureTaken listener registered in
                // onViewPostReady.
                cameraView.takePicture()
            }.disposedWith(this, Lifecycle.Event.ON_STOP)

        }

        requireView().findViewById<Button>(R.id.btn_back).also {
            it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                findNavController().navigateUp()
            }.disposedWith(this, Lifecycle.Event.ON_STOP)
        }
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()

        this.cameraFragmentBindings.setup(this)
    }

    override fun onResume() {
        super.onResume()
        // open and close are paired with resume and pause, so the camera runs only while the
        // fragment is resumed.
        cameraView.open()
    }

    override fun onPause() {
        super.onPause()
        cameraView.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraView.clearAnimation()
        requireView().findViewById<QMUIRadiusImageView>(R.id.img_sheet).clearAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // destroy comes after the close already done in onPause.
        cameraView.destroy()
    }

    @SuppressLint("SetTextI18n")
    override fun accept(vm: CameraViewModel) {

        // Mode 1 needs landscape, so in Port or ReversePort the layout_need_land overlay is shown.
        // Any other orientation, or any other mode, hides it.
        if (vm.model == 1 && (vm.orientation == OrientationWatchDog.Orientation.Port || vm.orientation == OrientationWatchDog.Orientation.ReversePort)) {
            requireView().findViewById<FrameLayout>(R.id.layout_need_land).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(R.id.layout_need_land).visibility = View.GONE
        }

        // Mode 2 keeps the controls at 0. Otherwise Land gives 90, Port and ReversePort give 0,
        // and any other orientation gives -90. For example, mode 1 in Land turns the thumbnail,
        // capture and back buttons by 90 degrees.
        val rotate = if (vm.model == 2 || vm.orientation == OrientationWatchDog.Orientation.ReversePort) {
            0f
        } else if (vm.orientation == OrientationWatchDog.Orientation.Land) {
            90f
        } else if (vm.orientation == OrientationWatchDog.Orientation.Port) {
            0f
        } else {
            -90f
        }
        requireView().findViewById<QMUIRadiusImageView>(R.id.img_sheet).also {
            it.rotation = rotate
        }
        requireView().findViewById<ImageView>(R.id.btn_capture).also {
            it.rotation = rotate
        }
        requireView().findViewById<Button>(R.id.btn_back).also {
            it.rotation = rotate

            // Once a sheet bitmap exists, the back button's label is replaced, and nothing here
            // sets it back.
            if (vm.lastBitmap != null) {
                it.text = "完成"
            }
        }


        // The view's tag holds the id of the sheet currently shown, so the image only animates on change
        if (vm.lastBitmap != null && vm.sheetId != null) {
            requireView().findViewById<QMUIRadiusImageView>(R.id.img_sheet).also {
                // On first use the tag is null, so any non-null sheetId counts as a change and
                // triggers the 300 ms sheet animation.
                val sheetId = it.tag as Long?
                if (vm.sheetId != sheetId) {
                    it.tag = vm.sheetId
                    it.setImageBitmap(vm.lastBitmap)
                    render.setAnimation(ViewAnimations.sheetAnimation(it))
                    render.setDuration(300)
                    render.start()
                }
            }
        }
    }

    companion object

    // Keeps the sizes whose width / height ratio is 0.75, ordered by descending height, without the first one
    private object FourThreeSizeFilter : SizeSelector {
        /**
         * Example: from 1080x1440, 720x960 and 1920x1080, the first two pass the ratio test, sort
         * as 1440 then 960, and the result is only 720x960. An empty or single-match list gives an
         * empty result.
         */
        override fun select(source: List<Size>): List<Size> {
            return source.filter { size ->
                val width = size.width
                val height = size.height
                return@filter width.toFloat() / height == 0.75f
            }.sortedWith(SizeHeightComparator()).drop(1)
        }

        /**
         * The cast means only Size items can be compared, and any other element type throws
         * ClassCastException.
         */
        class SizeHeightComparator<T> : Comparator<T> {
            override fun compare(o1: T, o2: T): Int {
                // The arguments are swapped, with o2 before o1, so larger heights sort first.
                return compareValues((o2 as Size).height, (o1 as Size).height)
            }
        }
    }
}
