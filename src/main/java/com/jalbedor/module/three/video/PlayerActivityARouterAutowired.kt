package com.jalbedor.module.three.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the autowired fields of [PlayerActivity]; ARouter finds this class by its name.
 */
class `PlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if ARouter passes a target other than PlayerActivity.
        val that: PlayerActivity = target as PlayerActivity
        // The key "file" must match the extra set by PlayerActivity.start.
        that.file = that.intent.getStringExtra("file")
    }
}
