// Stand-in for the hi-dhl Binding library's ActivityViewBinding: `val binding by
// ActivityViewBinding(XBinding::class.java, this)`. The first read inflates the layout and makes its
// root the activity's content view (the activities do not call setContentView themselves).
package com.hi.dhl.binding.viewbind

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.inflateMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBinding<T : ViewBinding>(classes: Class<T>, private val activity: Activity) :
    ReadOnlyProperty<Activity, T> {

    private val inflate = inflateMethod(classes)
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T = binding
        ?: (inflate.invoke(null, activity.layoutInflater) as T).also {
            binding = it
            activity.setContentView(it.root)
        }
}
