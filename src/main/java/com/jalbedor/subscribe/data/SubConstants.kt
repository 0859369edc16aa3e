package com.jalbedor.subscribe.data

object SubConstants {
    /**
     * Sync columns of SubscribeBean, added by Subscribe_Migration_1_2.
     */
    object DatabaseColumns {
        const val serverId = "s_id"
        const val serverMarkDel = "s_mark_del"
        const val serverMarkChange = "s_mark_change"
        const val syncServer = "s_mark_s"
    }
}
