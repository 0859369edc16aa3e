// Stand-in for ARouter's ISyringe: the interface of the generated `<Class>$$ARouter$$Autowired`
// injectors that ARouter.inject runs.
package com.alibaba.android.arouter.facade.template

interface ISyringe {
    fun inject(target: Any)
}
