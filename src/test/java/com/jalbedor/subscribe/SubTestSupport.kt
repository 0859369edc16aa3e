package com.jalbedor.subscribe

import com.jalbedor.smclass.TT
import com.jalbedor.subscribe.data.room.SubDB
import org.robolectric.RuntimeEnvironment

/** subscribe.db opens afresh and empty in this test's Application (see TT.reopen). */
fun freshApp() {
    TT.reopen(SubDB.db)
    RuntimeEnvironment.getApplication().deleteDatabase("subscribe.db")
}
