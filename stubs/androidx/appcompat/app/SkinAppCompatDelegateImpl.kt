// Stand-in for the skin-support library's SkinAppCompatDelegateImpl: one plain AppCompatDelegate
// per activity (getDelegate() is called many times, so the delegate is kept).
package androidx.appcompat.app

import android.app.Activity
import java.util.WeakHashMap

object SkinAppCompatDelegateImpl {
    private val delegates = WeakHashMap<Activity, AppCompatDelegate>()

    @JvmStatic
    fun get(activity: Activity, callback: AppCompatCallback): AppCompatDelegate = synchronized(delegates) {
        delegates.getOrPut(activity) { AppCompatDelegate.create(activity, callback) }
    }
}
