package com.jalbedor.subscribe

import android.os.Looper.getMainLooper
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.jalbedor.subscribe.data.room.SubDB
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/**
 * Each Robolectric test gets a new Application while statics live on: point utilcode at it
 * (its file provider, which does this on a device, is not recreated) and let SubDB open afresh.
 */
fun freshApp() {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    SubDB.db.javaClass.getDeclaredField("cache").run {
        isAccessible = true
        ((get(SubDB.db) as WeakReference<*>?)?.get() as RoomDatabase?)?.close()
        set(SubDB.db, null)
    }
    app.deleteDatabase("subscribe.db")
}


/** Idles the main looper until [done] holds (background work really runs), at most 5 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(getMainLooper()).idle()
        if (done() || System.currentTimeMillis() > end) break
        Thread.sleep(20)
    }
    assertTrue("timed out", done())
}
