/*
 * Reacts to upload news from PhotosFeature. A finished sheets upload shows a toast and navigates
 * back. A finished avatar upload sends the new image key to LoginFeature as a student-info update
 * and navigates back. Any failure only shows a toast. The starting Idle and Empty states fall into
 * the else branches and are ignored.
 */
package com.dalnelor.yeeandroid.features.photos

import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.functions.Consumer

@FragmentScope
class PhotosNewsListener(
    private val fragment: PhotosFragment,
    private val userFeature: LoginFeature
) : Consumer<PhotosFeature.Result> {
    override fun accept(it: PhotosFeature.Result) {
        when (it) {
            is PhotosFeature.Result.UploadSheetsStateChange -> when (it.result) {
                is ActionState.Done -> {
                    ToastUtils.showShort("上传成功")
                    fragment.findNavController().navigateUp()
                }
                is ActionState.Failure -> {
                    ToastUtils.showShort("出错啦，请重试")
                }
                else -> Unit
            }
            is PhotosFeature.Result.UploadAvatarStateChange -> when (it.result) {
                is DataState.Value -> {
                    // Without an auth token the user id falls back to an empty string, and the
                    // update is still sent.
                    val uid = userFeature.state.authToken?.userId ?: ""
                    // The key is the object key the actor built from the file path and MIME
                    // subtype.
                    val key = (it.result as DataState.Value<String>).value
                    UpdateUserBody(
                        userId = uid, avatar = key
                    ).let { LoginFeature.Wish.UpdateStudentInfo(it, null) }
                        .let(userFeature::accept)
                    fragment.findNavController().navigateUp()
                }
                is DataState.Error -> {
                    ToastUtils.showShort("出错啦，请重试")
                }
                else -> Unit
            }
        }
    }
}
