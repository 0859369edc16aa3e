/*
 * Supplies a fragment's data-binding object on first read: if the fragment has no view yet, it
 * inflates a new binding, and otherwise it binds the existing view. It then caches the result in
 * viewBinding, sets the fragment as lifecycle owner and runs the optional block once.
 */
package com.hi.dhl.binding.databind

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.hi.dhl.binding.base.FragmentDelegate
import com.hi.dhl.binding.inflateMethod
import java.lang.reflect.Method
import kotlin.reflect.KProperty

/**
 * <pre>
 *     desc   : Fragment控制而非ViewBinding初始化的ViewBinding代理类
 * </pre>
 */
class FragmentDataBinding<T : ViewDataBinding>(
    classes: Class<T>,
    private val fragment: Fragment,
    private var block: ((T) -> Unit)? = null
) : FragmentDelegate<T>(fragment) {

    private val layoutInflater: Method = inflateMethod(classes)

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = viewBinding ?: this
    .run {
        val invoke = if (thisRef.view == null)
            layoutInflater.invoke(null, thisRef.layoutInflater) as T
        else DataBindingUtil.bind<T>(thisRef.view!!)!!
        viewBinding = invoke

        invoke.lifecycleOwner = fragment
        block?.invoke(invoke)
        // Cleared so the block runs only for the first binding this delegate creates.
        block = null
        invoke
    }

}
