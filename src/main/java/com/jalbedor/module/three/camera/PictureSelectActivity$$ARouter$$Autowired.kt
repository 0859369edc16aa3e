/*
 * Called through ARouter.inject, this copies the "maxSelect" int extra into
 * PictureSelectActivity.maxSelect. When the extra is absent, the field keeps its current value,
 * because that value is passed as the default.
 */
package com.jalbedor.module.three.camera

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PictureSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as PictureSelectActivity
        substitute.maxSelect = substitute.intent.getIntExtra(
            "maxSelect",
            substitute.maxSelect
        )
    }
}
