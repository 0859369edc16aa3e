/*
 * Holds app-wide LiveData for the current timetable, theme and semester. Only classLive has side
 * effects. Its forever-observer, registered when the object first loads, waits out bursts of
 * changes. It then refreshes app data and starts or stops the notification service.
 */
package com.jalbedor.smclass.live

import androidx.lifecycle.MutableLiveData
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.service.ClassNotificationService
import com.jalbedor.smclass.ui.desktop.updataAppDataAll
import com.jalbedor.smclass.utils.ClassBeanUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object DataLive {

    val classLive = MutableLiveData<ClassBean?>()
    /**
     * Holds the pending timer, so a newer value can dispose it before it fires.
     */
    private var classDisposable : Disposable? = null

    init {

        // 课表变化后延迟 300ms 刷新桌面小部件和课程提醒，期间的新变化会取消上一次
        classLive.observeForever { bean ->
            classDisposable?.dispose()
            classDisposable = Observable.timer(300,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    // A null bean still cancels any pending refresh but starts no work, so widgets
                    // and notifications keep their previous state.
                    if (bean != null){
                        updataAppDataAll()
                        // Reads the alert setting when the timer fires, not when the value
                        // changed.
                        if (ClassBeanUtils.isAlertOpne()){
                            ClassNotificationService.start()
                        }else{
                            ClassNotificationService.stop()
                        }
                    }
                }
        }

    }

    //主题变化
    val themeChange = MutableLiveData<String>("")
    //当前学期变化
    val  semesterLive = MutableLiveData<SemesterBean?>()
}
