// Stand-in for the hi-dhl Binding library's top-level helpers: find a generated binding's static
// inflate/bind methods, and the reified `viewbind<XBinding>()` delegate for activities and fragments.
package com.hi.dhl.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import java.lang.reflect.Method

/** The binding class's static `inflate(LayoutInflater)`. */
fun <T> inflateMethod(classes: Class<T>): Method = classes.getMethod("inflate", LayoutInflater::class.java)

/** The binding class's static `bind(View)`. */
fun <T> bindMethod(classes: Class<T>): Method = classes.getMethod("bind", View::class.java)

inline fun <reified T : ViewBinding> Activity.viewbind() = ActivityViewBinding(T::class.java, this)

inline fun <reified T : ViewBinding> Fragment.viewbind() = FragmentViewBinding(T::class.java, this)
