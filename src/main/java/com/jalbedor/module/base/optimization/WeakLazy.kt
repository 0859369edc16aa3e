/*
 * Holds a lazily built value through a weak reference and calls init again whenever the collector
 * has cleared it.
 */
package com.jalbedor.module.base.optimization

import com.blankj.utilcode.util.Utils
import java.lang.ref.WeakReference

/**
 * 支持弱引用的懒加载，一般用于管理全局的单例对象、如果占用内存很大的话推荐使用。
 * 内存不足时重新进入app后，获取弱引用为空，同步对象到app、获取到的新对象是强引用
 *
 * ⚠️注意: 如果新对象仍然占用内存很大，那么没必要使用此单例管理，否则仍然会oom
 */
class WeakLazy<T : Any>(private val init:()-> T){
    private var cache: WeakReference<T>? = null

    fun get():T{
        val app = Utils.getApp()
        // Every WeakLazy locks the same application object, so get calls on all instances run one
        // at a time.
        synchronized(app){
            return cache?.get() ?: init().also {   cache = WeakReference(it) }
        }
    }
}
