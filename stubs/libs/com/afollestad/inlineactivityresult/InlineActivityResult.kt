// Stand-in for inline-activity-result (com.afollestad.inlineactivityresult), which no registry
// serves: starts an activity and hands its result to a lambda, through a fragment without a view
// that receives onActivityResult; written from this project's call.
package com.afollestad.inlineactivityresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** onResult gets whether the activity answered RESULT_OK, and its data. */
fun FragmentActivity.startActivityForResult(
    intent: Intent,
    requestCode: Int,
    onResult: (success: Boolean, data: Intent?) -> Unit
) {
    val fragment = InlineResultFragment()
    fragment.request = Triple(intent, requestCode, onResult)
    supportFragmentManager.beginTransaction().add(fragment, "inline_result_$requestCode").commitNow()
}

class InlineResultFragment : Fragment() {
    internal var request: Triple<Intent, Int, (Boolean, Intent?) -> Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (intent, requestCode) = request ?: return done()
        if (savedInstanceState == null) startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        request?.let { (_, code, onResult) ->
            if (code == requestCode) onResult(resultCode == Activity.RESULT_OK, data)
        }
        done()
    }

    /** A fragment recreated without its request can deliver nothing and goes away. */
    private fun done() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
