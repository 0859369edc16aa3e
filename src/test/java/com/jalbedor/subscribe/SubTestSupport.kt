package com.jalbedor.subscribe

import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.jalbedor.subscribe.data.room.SubDB
import org.robolectric.RuntimeEnvironment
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
