/*
 * Shows the device's photos in a four-column grid. The user picks one photo in Avatar mode, or
 * several numbered photos plus a camera tile in Sheet mode, then previews or uploads them. After
 * the view is set up, the grid gets the shared adapter and a loading wrapper, and onViewReady2
 * asks for storage access; once access is granted and the adapter is empty, it shows loading and
 * emits PhotosEvent.Idle. Each PhotosViewModel passed to accept goes to a model watcher, which
 * rebuilds the grid and switches the upload button and progress bar. selectedPositions holds
 * adapter positions in tap order and must match the adapter's own selection; viewBinding exists
 * only between createView and onDestroyView.
 */
package com.dalnelor.yeeandroid.features.photos

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.badoo.mvicore.modelWatcher
import com.billy.android.loading.Gloading
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.UploadPreviewBinding
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.items.CameraItem
import com.dalnelor.yeeandroid.views.items.PhotoItem
import com.dalnelor.yeeandroid.views.loading.LoadingStatusAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The fragment is the adapter's item-click listener and the camera tile's listener, and it
 * receives view models as an Rx Consumer.
 */
@Suppress("DEPRECATION")
class PhotosFragment : ViewSubjectDialogFragment<PhotosEvent>(), Consumer<PhotosViewModel>, CameraItem.Listener,
    FlexibleAdapter.OnItemClickListener {

    /**
     * args.mode picks Avatar or Sheet behaviour for the adapter mode, the camera tile, the labels,
     * the selection rules and the upload event.
     */
    val args by navArgs<PhotosFragmentArgs>()

    @Inject
    lateinit var photosFragmentBinding: PhotosViewBinder

    enum class Mode {
        Sheet,
        Avatar
    }

    /**
     * Set in createView and cleared in onDestroyView, so every callback that uses it checks for
     * null first.
     */
    var viewBinding: UploadPreviewBinding? = null
        private set

    override fun getLayoutId() = R.layout.upload_preview

    override fun getScreenName(): String = "photos"

    override fun onViewReady() {
        super.onViewReady()
        setHasOptionsMenu(true)
        val activity = this.activity as AppCompatActivity
        viewBinding?.let { binding ->
            activity.setSupportActionBar(binding.toolbar)
            activity.title = getString(R.string.title_photos)
            com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(activity)
            // The toolbar's current height is kept, and the width is set to match the parent.
            val toolbarHeight = binding.toolbar
                .layoutParams.height

            binding.toolbar.layoutParams = (AppBarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight
            )).apply {
                // Push the toolbar below the status bar
                topMargin = com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(activity as Context)
            }

            binding.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        val binding = viewBinding ?: return
        // Avatar maps to adapter mode 1 and Sheet to mode 2; the checks skip assigning the value
        // it already has.
        when (args.mode) {
            PhotosFragment.Mode.Avatar -> {
                if (adapter.mode != 1) {
                    adapter.mode = 1
                }
            }
            PhotosFragment.Mode.Sheet -> {
                if (adapter.mode != 2) {
                    adapter.mode = 2
                }
            }
        }
        val gridLayoutManager = GridLayoutManager(requireActivity(), 4)
        binding.list.adapter = adapter
        binding.list.layoutManager = gridLayoutManager
        // Each item picks its own span out of the 4 columns; the !! means every position the grid
        // asks about must have an item.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getItem(position)!!.getSpanSize(4, position)
            }
        }

        // The list is wrapped only once per view; onDestroyView resets gridHelper, so a recreated
        // view gets a fresh wrapper.
        if (gridHelper == null) {
            gridHelper = Gloading.from(LoadingStatusAdapter()).wrap(binding.list)
        }
    }

    override fun onStarted() {
        super.onStarted()
        val binding = viewBinding ?: return
        // throttleFirst ignores any further taps that come within 500 ms of the first one.
        binding.btnPreview.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (selectedPositions.size <= 0) {
                    ToastUtils.showShort("请选择图片")
                    return@subscribe
                }
                // The preview gets the URIs of the selected photos in tap order, opens at the
                // first one and has the answer-sheet flag set to false.
                val directions = PhotosUriHelper.toSelection(
                    selectedPositions.map {
                        (adapter.getItem(it) as PhotoItem).uri
                    }.toTypedArray()
                ).setPosition(0).setAnswerSheet(false)
                findNavController().navigateSafe(directions)
            }
        binding.btnUpload.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (selectedPositions.size <= 0) {
                    ToastUtils.showShort("请选择图片")
                    return@subscribe
                }
                // Avatar uploads only the first selected photo, while Sheet uploads all of them in
                // tap order.
                when (args.mode) {
                    PhotosFragment.Mode.Avatar -> {
                        emit(
                            PhotosEvent.UploadAvatar(
                                photo = (adapter.getItem(selectedPositions[0]) as PhotoItem).photo
                            )
                        )
                    }
                    PhotosFragment.Mode.Sheet -> {
                        emit(
                            PhotosEvent.UploadSheets(
                                photos = selectedPositions.map {
                                    (adapter.getItem(it) as PhotoItem).photo
                                }
                            )
                        )
                    }
                }

            }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.removeListener(this)
    }


    fun needReadExternalStorage() {
        constructPermissionsRequest(
            *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            onShowRationale = ::showRationaleForReadExternalStorage,
            onPermissionDenied = ::onReadExternalStorageDenied,
            onNeverAskAgain = ::onReadExternalStorageNeverAskAgain
        ) {
            // The loading request goes out only when the adapter is empty, so coming back to a
            // recreated view keeps the list already loaded.
            if (adapter.isEmpty) {
                gridHelper?.showLoadingStatus(14)
                emit(PhotosEvent.Idle)
            }
        }.launch()
    }

    /**
     * The rationale step always goes on with the request without showing the user anything.
     */
    private fun showRationaleForReadExternalStorage(request: PermissionRequest) {
        request.proceed()
    }

    private fun onReadExternalStorageDenied() {
        ToastUtils.showLong(getString(R.string.error_permission))
        findNavController().navigateUp()
    }

    private fun onReadExternalStorageNeverAskAgain() {
        ToastUtils.showLong(getString(R.string.error_permission))
        findNavController().navigateUp()
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // setup runs only on the first view creation, not again when the view is recreated.
        photosFragmentBinding.setup(this)
    }

    /**
     * The adapter is a fragment field, not tied to the view, so its items and selection outlive
     * onDestroyView.
     */
    val adapter = FlexibleItemAdapter(ArrayList(), this)
    /**
     * This same list is passed to each PhotoItem. It is cleared whenever a new photo list arrives.
     */
    val selectedPositions = mutableListOf<Int>()
    var gridHelper: Gloading.Holder? = null
        private set

    /**
     * Selection is put back on the adapter for the remembered positions, and those items are
     * redrawn before the labels are updated.
     */
    override fun onViewReady2() {
        super.onViewReady2()
        needReadExternalStorage()
        selectedPositions.forEach {
            if (!adapter.isSelected(it)) {
                adapter.toggleSelection(it)
                adapter.notifyItemChanged(it)
            }
        }
        updateLabels(args.mode)
    }

    /**
     * In Sheet mode with 3 photos selected, the buttons read "预览 3" and "确认 3". Avatar mode, or an
     * empty selection, always shows the plain labels.
     */
    fun updateLabels(mode: Mode) {
        viewBinding?.let {
            when (mode) {
                PhotosFragment.Mode.Avatar -> {}
                PhotosFragment.Mode.Sheet -> {
                    val count = selectedPositions.size
                    if (count > 0) {
                        it.btnPreview.text = "预览 $count"
                        it.btnUpload.text = "确认 $count"
                        return
                    }
                }
            }
            it.btnPreview.text = "预览"
            it.btnUpload.text = "确认"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        gridHelper = null
        // The adapter is detached from the old list because the adapter lives on after the view is
        // gone.
        viewBinding?.list?.adapter = null
        viewBinding = null
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, arguments: Bundle?): View? {
        viewBinding = UploadPreviewBinding.inflate(layoutInflater, viewGroup, false)
        return viewBinding?.root
    }

    override fun onCameraClick() {
        // Popping photosFragment inclusively takes this screen off the back stack, so Back from
        // the camera does not come back here.
        findNavController().navigateSafe(
            R.id.action_global_to_camera,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.photosFragment, true)
                .build()
        )
    }

    /**
     * The watcher compares each model with the one before it and runs only the blocks whose field
     * changed.
     */
    override fun accept(vm: PhotosViewModel) {
        watcher(vm)
    }

    fun toggleSelection(mode: Mode, position: Int) {
        when (mode) {
            // Tapping the selected photo clears everything. Tapping another photo makes it the
            // only entry in selectedPositions.
            PhotosFragment.Mode.Avatar -> {
                if (adapter.isSelected(position)) {
                    selectedPositions.remove(position)
                    adapter.clearSelection()
                } else {
                    selectedPositions.clear()
                    selectedPositions.add(position)
                    adapter.toggleSelection(position)
                }
            }
            PhotosFragment.Mode.Sheet -> {
                // For example, with [5, 2, 8] selected, tapping 2 leaves [5, 8], and items 5 and 8
                // are redrawn.
                if (adapter.isSelected(position)) {
                    selectedPositions.remove(position)
                    adapter.toggleSelection(position)
                    // Refresh the remaining selected items so their order numbers update
                    selectedPositions.forEach {
                        adapter.notifyItemChanged(it)
                    }
                } else {
                    selectedPositions.add(position)
                    adapter.toggleSelection(position)
                }
            }
        }
        updateLabels(mode)
    }


    /**
     * Only photo taps change the selection and are consumed; the camera tile reports through
     * onCameraClick instead.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        if (adapter.getItem(position) is PhotoItem) {
            toggleSelection(args.mode, position)
            return true
        }
        return false
    }

    // Reacts to changes of the photo list, the sheet upload state and the avatar upload state
    private val watcher = modelWatcher<PhotosViewModel> {
        // Changes are found by reference (!==), so a new but equal DataState still triggers a full
        // rebuild.
        watch(
            { it }, { old, new ->
                old.photos !== new.photos
            },
            {
                // A model that arrives while there is no view is skipped for this field.
                viewBinding ?: return@watch
                when (val ir = it.photos) {
                    is DataState.Empty -> {
                        gridHelper?.showLoadingStatus(14)
                    }
                    is DataState.Value -> {
                        // Selection and items are rebuilt from scratch, because the old positions
                        // no longer match the new list.
                        selectedPositions.clear()
                        adapter.clear()

                        if (args.mode == PhotosFragment.Mode.Sheet) {
                            // In Sheet mode the camera tile takes position 0, so each photo's
                            // adapter position is one more than the index passed to PhotoItem.
                            adapter.addItem(CameraItem(this@PhotosFragment))
                        }

                        ir.value.forEachIndexed { index, image ->
                            adapter.addItem(PhotoItem(image, image.getUri(), index, selectedPositions, args.mode))
                        }
                        gridHelper?.showLoadSuccess()
                    }
                    is DataState.Error -> {
                        gridHelper?.showLoadingStatus(16)
                    }
                    else -> {}
                }
            }
        )
        watch(
            { it }, { old, new ->
                old.uploadSheetsResult !== new.uploadSheetsResult
            },
            {
                val binding = viewBinding ?: return@watch
                // Idle means the upload is running, so the progress bar replaces the upload
                // button; Done or Failure brings the button back.
                when (it.uploadSheetsResult) {
                    is ActionState.Done,
                    is ActionState.Failure -> {
                        binding.btnUpload.visibility = View.VISIBLE
                        binding.progress.visibility = View.GONE
                    }
                    is ActionState.Idle -> {
                        binding.btnUpload.visibility = View.GONE
                        binding.progress.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        )
        watch(
            { it }, { old, new ->
                old.updateAvatarResult !== new.updateAvatarResult
            },
            {
                val binding = viewBinding ?: return@watch
                // Here Empty means the avatar upload is in progress, while Error and Value mean it
                // has finished.
                when (it.updateAvatarResult) {
                    is DataState.Error,
                    is DataState.Value -> {
                        binding.btnUpload.visibility = View.VISIBLE
                        binding.progress.visibility = View.GONE
                    }
                    is DataState.Empty -> {
                        binding.btnUpload.visibility = View.GONE
                        binding.progress.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        )
    }
}
