package com.draledor.base.ext.android.content

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * A fragment without a view that starts one activity for a result and hands the result to the
 * callback stored in [pending] under the flag passed as its argument.
 */
class HiddenFragment : Fragment() {

    private val flag: String?
        get() = arguments?.getString(EXTRA_PARAM)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restore the activity has already been started; only a first create launches.
        if (savedInstanceState != null) return
        val param = flag?.let { PENDING[it] } ?: return
        @Suppress("DEPRECATION")
        startActivityForResult(param.intent, param.requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val key = flag ?: return
        val param = PENDING[key] ?: return
        if (param.requestCode != requestCode) return
        PENDING.remove(key)
        param.callback(requestCode, resultCode, data)
    }

    companion object {
        private const val EXTRA_PARAM = "EXTRA_START_ACTIVITY_FOR_RESULT_PARAM"

        /** Request codes handed out by [nextRequestCode]; kept within the 16 bits allowed. */
        private val requestCodes = AtomicInteger(0x100)

        private val PENDING = HashMap<String, StartupParam>()

        /** Launches waiting for their fragment, by flag. */
        fun pending(): MutableMap<String, StartupParam> = PENDING

        fun nextRequestCode(): Int = requestCodes.getAndIncrement() and 0xFFFF
    }
}
