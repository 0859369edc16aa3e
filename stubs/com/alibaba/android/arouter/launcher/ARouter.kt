// Stand-in for ARouter's launcher (the served arouter-api needs the old support library and scans
// the APK's dex files at init). A path leads to the activity the app registered for it with
// ARouter.register(path, Activity::class.java); @Route is not readable at run time (CLASS retention),
// so every target, annotated or not, has to be registered.
package com.alibaba.android.arouter.launcher

import android.app.Activity
import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.ISyringe

class ARouter private constructor() {

    fun build(path: String) = Postcard(path)

    /** Fills the @Autowired fields of [thiz] through its generated `<Class>$$ARouter$$Autowired`, if any. */
    fun inject(thiz: Any) {
        val injector = try {
            Class.forName(thiz.javaClass.name + "\$\$ARouter\$\$Autowired", true, thiz.javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            return
        }
        (injector.getDeclaredConstructor().newInstance() as ISyringe).inject(thiz)
    }

    /** Looks up a service; the app provides none, so there is none to return. */
    @Suppress("UNUSED_PARAMETER")
    fun <T> navigation(service: Class<out T>): T? = null

    companion object {
        private val instance = ARouter()
        internal var app: Application? = null
        internal val routes = HashMap<String, Class<out Activity>>()

        @JvmStatic
        fun init(application: Application) {
            app = application
        }

        @JvmStatic
        fun getInstance() = instance

        /** Makes [path] lead to [target]. */
        @JvmStatic
        fun register(path: String, target: Class<out Activity>) {
            routes[path] = target
        }
    }
}
