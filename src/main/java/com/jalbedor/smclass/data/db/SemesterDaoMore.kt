/*
 * Wraps a SemesterDao so each insert, update and delete also clears ClassBeanUtils.cacheSemester
 * and posts the bean on DataLive.semesterLive; other calls go straight to the wrapped DAO.
 */
package com.jalbedor.smclass.data.db

import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.SemesterBeanUtils

class SemesterDaoMore(private val dao: SemesterDao) : SemesterDao by dao {
    override fun insert(bean: SemesterBean): Long {
        return dao.insert(bean).apply {
            bean.id = toInt()
            ClassBeanUtils.cacheSemester = null
            // A new semester gets a time file saved for it, loaded from the one for
            // SemesterBeanUtils.create(); bean.id is already set by this point.
            SemesterTimeFile.bean.get().save(SemesterTimeFile.bean.get().load(SemesterBeanUtils.create()), bean)
            DataLive.semesterLive.postValue(bean)
        }
    }

    override fun update(bean: SemesterBean) {
        dao.update(bean)
        ClassBeanUtils.cacheSemester = null
        DataLive.semesterLive.postValue(bean)
    }

    override fun delete(bean: SemesterBean) {
        dao.delete(bean)
        ClassBeanUtils.cacheSemester = null
        DataLive.semesterLive.postValue(bean)
    }
}
