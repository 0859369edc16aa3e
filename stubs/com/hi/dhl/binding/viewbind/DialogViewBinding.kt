// Stand-in for the hi-dhl Binding library's DialogViewBinding: `val binding by
// DialogViewBinding(XBinding::class.java)` inside a Dialog. The first read inflates the layout with
// the dialog's inflater and makes its root the dialog's content view.
package com.hi.dhl.binding.viewbind

import android.app.Dialog
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.inflateMethod
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DialogViewBinding<T : ViewBinding>(classes: Class<T>) : ReadOnlyProperty<Dialog, T> {

    private val inflate = inflateMethod(classes)
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Dialog, property: KProperty<*>): T = binding
        ?: (inflate.invoke(null, thisRef.layoutInflater) as T).also {
            binding = it
            thisRef.setContentView(it.root)
        }
}
