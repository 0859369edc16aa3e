/*
 * Wraps a ClassDao so that insert, update and delete respect the class_title_lock MMKV flag and
 * publish each changed bean on DataLive.classLive; all other calls pass straight to the wrapped
 * DAO. Deleted beans are copied into ClassDB.cacheDb.
 */
package com.jalbedor.smclass.data.db

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.live.DataLive
import com.xuexiang.xui.widget.toast.XToast

class ClassDaoMore(private val dao: ClassDao) : ClassDao by dao {
    override fun insert(bean: ClassBean): Long {
        return if (!MMKVUtils.getBoolean("class_title_lock", false)) {
            dao.insert(bean).apply {
                // Copies the new row id back so listeners get the stored id.
                bean.id = toInt()
                DataLive.classLive.postValue(bean)
            }
        } else {
            -1
        }
    }

    override fun update(bean: ClassBean) {
        if (!MMKVUtils.getBoolean("class_title_lock", false)) {
            dao.update(bean)
            DataLive.classLive.postValue(bean)
        } else {
            ThreadUtils.runOnUiThread { XToast.info(Utils.getApp(), "不可编辑").show() }
        }
    }

    override fun delete(bean: ClassBean): Int {
        return if (!MMKVUtils.getBoolean("class_title_lock", false)) {
            dao.delete(bean).apply {
                // Nothing was removed, so nothing is posted or cached.
                if (this == 0) return@apply
                DataLive.classLive.postValue(bean)
                // The copy is stamped with the deletion time so cacheDb can purge it later.
                ClassDB.cacheDb.classDaoImpl().insert(bean.copy(time = System.currentTimeMillis(), id = 0))
            }
        } else {
            0
        }
    }
}
