// Stand-in for ARouter's SerializationService, the type the generated injectors ask ARouter for
// (they call none of its methods; this app provides no such service).
package com.alibaba.android.arouter.facade.service

interface SerializationService
