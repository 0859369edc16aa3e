// Stand-in for the hi-dhl Binding library's FragmentViewBinding: `val binding by
// FragmentViewBinding(XBinding::class.java, this)`. Read in onCreateView (no view yet) it inflates
// the layout with the fragment's inflater; read later it binds the fragment's existing view.
package com.hi.dhl.binding.viewbind

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.base.FragmentDelegate
import com.hi.dhl.binding.bindMethod
import com.hi.dhl.binding.inflateMethod
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(classes: Class<T>, fragment: Fragment) :
    FragmentDelegate<T>(fragment) {

    private val inflate = inflateMethod(classes)
    private val bind = bindMethod(classes)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = viewBinding ?: run {
        val view = thisRef.view
        val binding = (if (view == null) inflate.invoke(null, thisRef.layoutInflater) else bind.invoke(null, view)) as T
        viewBinding = binding
        binding
    }
}
