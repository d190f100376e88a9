// Stand-in for PermissionsDispatcher's ktx module (permissions.dispatcher.ktx), which no registry serves:
// asks for runtime permissions from a fragment and calls the callback that fits the answer.
package permissions.dispatcher.ktx

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import permissions.dispatcher.PermissionRequest

interface PermissionsRequester {
    fun launch()
}

fun Fragment.constructPermissionsRequest(
    vararg permissions: String,
    onShowRationale: ((PermissionRequest) -> Unit)? = null,
    onPermissionDenied: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null,
    requiresPermission: () -> Unit
): PermissionsRequester = object : PermissionsRequester {
    override fun launch() {
        val granted = permissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
        val request = object : PermissionRequest {
            override fun proceed() {
                val asker = PermissionAsker()
                asker.onResult = { results ->
                    childFragmentManager.beginTransaction().remove(asker).commitAllowingStateLoss()
                    when {
                        results.all { it == PackageManager.PERMISSION_GRANTED } -> requiresPermission()
                        permissions.none { shouldShowRequestPermissionRationale(it) } && onNeverAskAgain != null ->
                            onNeverAskAgain()
                        else -> onPermissionDenied?.invoke()
                    }
                }
                asker.permissions = arrayOf(*permissions)
                childFragmentManager.beginTransaction().add(asker, "permissions").commitAllowingStateLoss()
            }

            override fun cancel() {
                onPermissionDenied?.invoke()
            }
        }
        when {
            granted -> requiresPermission()
            onShowRationale != null && permissions.any { shouldShowRequestPermissionRationale(it) } ->
                onShowRationale(request)
            else -> request.proceed()
        }
    }
}

/** A fragment with no view that asks for the permissions once it is attached and hands on the answer. */
class PermissionAsker : Fragment() {
    var permissions: Array<String> = emptyArray()
    var onResult: ((IntArray) -> Unit)? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (onResult == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        else requestPermissions(permissions, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        onResult?.invoke(grantResults)
    }
}
