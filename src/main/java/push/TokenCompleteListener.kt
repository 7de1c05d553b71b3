/*
 * When the token task succeeds, launches InitFirebaseCoroutine with the token in the activity's
 * lifecycle scope, so the work is cancelled when the activity is destroyed. A failed or cancelled
 * task does nothing.
 */
package push

import androidx.lifecycle.lifecycleScope
import app.home.tasks.InitFirebaseCoroutine
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.pelderio.v2ray.app.ui.home.MainActivity
import kotlinx.coroutines.launch

/** Sends the push token, once the messaging service has it, to the backend. */
class TokenCompleteListener(private val kind: Int, private val activity: MainActivity) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            activity.lifecycleScope.launch { InitFirebaseCoroutine(activity, task.result).invoke() }
        }
    }
}
