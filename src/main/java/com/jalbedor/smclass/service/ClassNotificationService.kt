/*
 * Runs a foreground service that shows the next class of the current semester in the status bar
 * and keeps itself updated with exact alarms. start() copies the ClockState flags into the start
 * intent. onCreate promotes the service with a default notification on Android O and later and
 * registers its receivers. When ClockState is set, onStartCommand schedules the next alarm and
 * rebuilds the notification. Each alarm broadcasts the action named after this class, and
 * upNotification catches it to repeat both steps, so the chain moves from one class boundary to
 * the next. All notifications share NOTIFICATION_ID, so each one replaces the last, including the
 * foreground one.
 */
package com.jalbedor.smclass.service

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.splash.LockerReceiver
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.ui.desktop.updataAppDataAll
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.ui.splash.MySplashActivity
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DateUtils

import java.util.Calendar

class ClassNotificationService : Service() {

    companion object {

        /**
         * Reads both clock flags from MMKV at call time and passes them as extras, because
         * onStartCommand decides from the intent and does not read the store itself. On O and
         * later the service must be started with startForegroundService, and onCreate then calls
         * startForeground to meet that requirement.
         */
        fun start() {
            val open = MMKVUtils.getBoolean("ClockState", false)
            val open2 = MMKVUtils.getBoolean("ClockState_2", false)
            val noti = Intent(Utils.getApp(), ClassNotificationService::class.java)
            noti.putExtra("ClockState", open)
            noti.putExtra("ClockState_2", open2)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(Utils.getApp(), noti)
            } else {
                Utils.getApp().startService(noti)
            }
        }

        /**
         * Sends no package or component, only the action named after this class. Only the
         * upNotification receiver registered in onCreate reacts to it, so the call has no effect
         * while the service is not running.
         */
        fun stop() {
            val intent = Intent(ClassNotificationService::class.java.name)
            intent.putExtra("cmd", "close")
            Utils.getApp().sendBroadcast(intent)
        }

        /**
         * Posts the welcome notification under NOTIFICATION_ID and also returns it, so onCreate
         * can hand the same object to startForeground. Its channel id is the app package name,
         * which differs from the "提醒" channel used by the class notifications.
         */
        fun createDefNotifition(baseContext: Context): Notification {
            val pkg = AppUtils.getAppPackageName()
            val builder = NotificationCompat.Builder(baseContext, pkg)
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setContentTitle("课程表")
            builder.setSubText("欢迎使用课程表")
            builder.setContentText("快点击查看自己的课程安排吧～")
            builder.setContentInfo("欢迎使用课程表！")
            builder.setChannelId(pkg)
            builder.setOngoing(true)
            builder.setAutoCancel(true)
            builder.setDefaults(Notification.DEFAULT_LIGHTS)
            val i = Intent(Intent.ACTION_MAIN)
            i.setPackage(AppUtils.getAppPackageName())
            i.setClassName(AppUtils.getAppPackageName(), MySplashActivity::class.java.name)
            i.putExtra("from", "notification")
            val pendingIntent =
                PendingIntent.getActivity(baseContext, -1, i, PendingIntent.FLAG_UPDATE_CURRENT)
            builder.setContentIntent(pendingIntent)
            val build = builder.build()
            val managerCompat = NotificationManagerCompat.from(baseContext)
            // The channel is created before notify because on O and later a notification whose
            // channel does not exist is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(pkg, "课程提醒", NotificationManager.IMPORTANCE_LOW)
                managerCompat.createNotificationChannel(channel)
            }
            managerCompat.notify(NOTIFICATION_ID, build)
            return build
        }

        /**
         * Shared by the foreground, class and empty notifications, so posting any of them replaces
         * whichever is currently shown instead of adding a second entry.
         */
        private const val NOTIFICATION_ID = 1

    }

    /**
     * Singleton receiver registered in onCreate for screen on, screen off and user present, and
     * unregistered in onDestroy.
     */
    private val screenOnReceiver = LockerReceiver.getInstance()
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * A missing intent counts as both flags off. When ClockState is off, only the default
     * notification from onCreate remains.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val open = intent?.getBooleanExtra("ClockState", false) ?: false
        val open2 = intent?.getBooleanExtra("ClockState_2", false) ?: false
        if (open) {
            // 设置状态栏通知
            createAlarm()
            createNotification()
        }
        Log.d("classNotification", "onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Registers three receivers here. onDestroy unregisters the same three, and each pair must
     * stay matched because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知
            val notification = createDefNotifition(this)
            startForeground(NOTIFICATION_ID, notification)
        }
        // Catches both the close command from stop() and the alarm broadcasts sent by nextAlert,
        // since both use this class name as their action.
        registerReceiver(upNotification, IntentFilter(ClassNotificationService::class.java.name))
        // A change to the system clock refreshes the desktop data through updataAppDataAll.
        registerReceiver(upWidget, IntentFilter(Intent.ACTION_TIME_CHANGED))
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        registerReceiver(screenOnReceiver, filter)
        Log.d("classNotification", "onCreate")
    }

    private fun wakeUpAndUnlock(context: Context) {
        //获取电源管理对象
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        //获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是LogCat里用的Tag
        val wl = pm.newWakeLock(
            PowerManager.ACQUIRE_CAUSES_WAKEUP or
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright"
        )
        wl.acquire()  //点亮屏幕
        wl.release()  //任务结束后释放
        //获取系统服务KeyguardManager，调用newKeyguardLock(TAG)得到一个KeyguardLock，
        //然后调用它的disableKeyguard()去掉系统锁屏。
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val kl = km.newKeyguardLock("unLock")
        kl.disableKeyguard()  //解锁
    }

    /**
     * The first lambda produces a (class, time slot) pair or null, and backToMain passes it to the
     * second lambda as it, which chooses between the class view and the empty view. A null result
     * comes from three cases: no current semester, no slot later than now, or no class in such a
     * slot for this week.
     */
    private fun createNotification() {
        ThreadUtils.backToMain({
            // 1. 查询当前使用的课表
            val semesterBean = ClassDB.db.semesterDao().get()
            if (semesterBean != null) {
                // 2. 查询课表数据 根据当前时间查询
                val bean = SemesterTimeFile.bean.get().load(semesterBean)
                // 3. 创建通知
                // 3.1 查询当前时间
                val timeString =
                    TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
                // 3.2 查询下一节课的名字并展示
                // 查询当前周几
                val cal = Calendar.getInstance()
                // DAY_OF_WEEK from Calendar counts Sunday as 1 and Saturday as 7.
                // DateUtils.getWeekDate2Bean converts this value for use in the node index.
                val week = cal[Calendar.DAY_OF_WEEK]
                val weekDate2Bean = DateUtils.getWeekDate2Bean(week)
                val nowWeek = ClassBeanUtils.obNowWeek()
                // 遍历课程表时间
                for (bean in bean) {
                    // The loop treats a negative result as "now is before this slot's start", so
                    // slots already started are skipped and the first matching later slot wins.
                    val i = DateUtils.comparisonInt(timeString, bean.startTime)
                    // 早于开始的时间
                    if (i < 0) {
                        // 查询这一天的课程
                        val indx = if (bean.ind >0) weekDate2Bean+(10*bean.ind) else (10*bean.ind)-weekDate2Bean
                        val fromNode = ClassDB.db.classDao().getFromNode(semesterBean.id, indx)
                        if (fromNode != null) {
                            // 查询是不是当前周的课
                            val classBean = fromNode.firstOrNull { it.weeks.contains("_${nowWeek}_") }
                            if (classBean != null) {
                                if (classBean.weeks.contains("_${nowWeek}_"))
                                // 显示
                                    return@backToMain Pair(classBean, bean)
                            }
                        }
                    }
                }


            }
            return@backToMain null
        }) {
            // 回调
            if (it != null) {
                // 有课
                createClassNotification(it.first, it.second)
            } else {
                // 没课
                createNullClassNotification()
            }
        }
    }

    /**
     * Collects every start and end time in slot order and arms an alarm for the first one later
     * than now. If none is left today, it arms one for just after the next midnight.
     */
    private fun createAlarm() {
        ThreadUtils.backToMain({
            // 1. 查询当前使用的课表
            val semesterBean = ClassDB.db.semesterDao().get()
            if (semesterBean != null) {
                // 2. 查询课表时间数据
                val bean = SemesterTimeFile.bean.get().load(semesterBean)
                return@backToMain bean
            }
            return@backToMain null
        }) {
            // 回调
            if (it != null) {
                val arrayListOf = arrayListOf<String>()
                // The list alternates start and end times. With slots 08:00-08:45 and 09:00-09:45
                // and the time now 08:50, the first two entries are passed and 09:00 is chosen.
                it.forEach { bean ->
                    arrayListOf.add(bean.startTime)
                    arrayListOf.add(bean.endTime)
                }
                val timeString =
                    TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
                arrayListOf.forEach { a ->
                    val i = DateUtils.comparisonInt(timeString, a)
                    if (i < 0) {
                        nextAlert(a)
                        // Exits the callback, so the midnight fallback below runs only when no
                        // time is left today.
                        return@backToMain
                    }
                }
                nextAlert(null)
            }
        }
    }

    /**
     * Builds the trigger time in local time. A time string such as "08:30" sets hour 8 and minute
     * 30 today, clears the milliseconds and adds one second. Seconds are not reset, so at 07:12:45
     * the alarm is 08:30:46. A null time gives today's 00:00:00 plus 24 hours plus 10 seconds,
     * which is 00:00:10 tomorrow.
     */
    private fun nextAlert(time: String?) {
        val instance = Calendar.getInstance()
        if (time != null) {
            val spl = time.split(":")
            // A part that is missing or not a number becomes 0 rather than throwing.
            val minute = spl.lastOrNull()?.toIntOrNull() ?: 0
            instance[Calendar.MINUTE] = minute
            val hour = spl.firstOrNull()?.toIntOrNull() ?: 0
            instance[Calendar.HOUR_OF_DAY] = hour
            instance[Calendar.MILLISECOND] = 0
            instance.add(Calendar.SECOND, 1)
        } else {
            instance[Calendar.HOUR_OF_DAY] = 0
            instance[Calendar.MINUTE] = 0
            instance[Calendar.SECOND] = 0
            instance[Calendar.MILLISECOND] = 0
            instance.add(Calendar.HOUR_OF_DAY, 24)
            instance.add(Calendar.SECOND, 10)
        }
        val intent = Intent(ClassNotificationService::class.java.name)
        // The package restriction limits delivery to this app, where upNotification receives it.
        intent.setPackage(AppUtils.getAppPackageName())
        //获取AlarmManager
        val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 0 and the same intent each time. FLAG_CANCEL_CURRENT cancels any earlier
        // matching PendingIntent before the new one is created, so only the latest trigger time
        // stays pending.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        // RTC does not wake the device, so a trigger that falls during sleep is delivered when the
        // device next wakes.
        AlarmManagerCompat.setExact(am, AlarmManager.RTC,instance.getTimeInMillis(), pendingIntent);
    }

    /**
     * Does nothing when either argument is null. Otherwise it builds an expanded view with remark,
     * name, room and tag, and time range, plus a collapsed one-line summary. Tapping opens
     * MainActivity.
     */
    private fun createClassNotification(result: ClassBean?, bean: SemesterTimeBean?) {
        if (result != null && bean != null) {
            // 今天
            val builder = NotificationCompat.Builder(baseContext, "提醒")
            builder.setSmallIcon(R.mipmap.ic_launcher)
            val time = System.currentTimeMillis()
            val week = TimeUtils.getChineseWeek(time)
            builder.setContentTitle("")
            builder.setChannelId("提醒")
            val remoteViews = RemoteViews(packageName, R.layout.class_notification_big_class)
            // An empty or null remark shows a fixed reminder text instead.
            if (TextUtils.isEmpty(result.remarks)) {
                remoteViews.setTextViewText(
                    R.id.class_notification_remake,
                    "备注：上课啦，快准备一下吧，别迟到哦～"
                )
            } else remoteViews.setTextViewText(
                R.id.class_notification_remake,
                "备注：${result.remarks}"
            )
            remoteViews.setTextViewText(
                R.id.class_notification_context,
                result.name
            )
            // When both room and tag are empty, the four-space joined string trims to empty and
            // the line is hidden below.
            val roomTag = "${result.room}    ${result.tag}".trim()
            remoteViews.setTextViewText(
                R.id.class_notification_room_tag,
                roomTag
            )
            if (roomTag.isEmpty())
                remoteViews.setViewVisibility(R.id.class_notification_room_tag, View.GONE)
            else
                remoteViews.setViewVisibility(R.id.class_notification_room_tag, View.VISIBLE)
            remoteViews.setTextViewText(
                R.id.class_notification_class_time,
                "${bean.startTime}-${bean.endTime}"
            )
            // Missing fields leave double spaces, which one replace pass reduces. For example, an
            // empty tag turns "数学 周一  08:00-08:45 101" into "数学 周一 08:00-08:45 101".
            val context = "${result.name} $week ${result.tag} ${bean.startTime}-${bean.endTime} ${result.room}".trim()
                .replace("  ", " ")
            builder.setCustomBigContentView(remoteViews)
            val customContentView = RemoteViews(packageName, R.layout.class_notification_content_class)
            customContentView.setTextViewText(R.id.class_notification_context, context)
            builder.setCustomContentView(customContentView)
            val i = Intent(Intent.ACTION_MAIN)
            i.setPackage(AppUtils.getAppPackageName())
            i.setClassName(AppUtils.getAppPackageName(), MainActivity::class.java.name)
            i.putExtra("from", "notification")
            val pendingIntent =
                PendingIntent.getActivity(baseContext, -1, i, PendingIntent.FLAG_UPDATE_CURRENT)
            builder.setContentIntent(pendingIntent)
            val build = builder.build()
            val managerCompat = NotificationManagerCompat.from(baseContext)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("提醒", "课程提醒", NotificationManager.IMPORTANCE_LOW)
                managerCompat.createNotificationChannel(channel)
            }
            managerCompat.notify(NOTIFICATION_ID, build)
        }

    }

    /**
     * Shown when no upcoming class is found. It uses a fixed layout and opens the splash screen
     * when tapped, like the default notification.
     */
    private fun createNullClassNotification() {
        val builder = NotificationCompat.Builder(baseContext, "提醒")
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setChannelId("提醒")
        builder.setCustomContentView(
            RemoteViews(
                packageName,
                R.layout.class_notification_empty_class
            )
        )
        val i = Intent(Intent.ACTION_MAIN)
        i.setPackage(AppUtils.getAppPackageName())
        i.setClassName(AppUtils.getAppPackageName(), MySplashActivity::class.java.name)
        i.putExtra("from", "notification")
        val pendingIntent =
            PendingIntent.getActivity(baseContext, -1, i, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pendingIntent)
        val build = builder.build()
        val managerCompat = NotificationManagerCompat.from(baseContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("提醒", "课程提醒", NotificationManager.IMPORTANCE_LOW)
            managerCompat.createNotificationChannel(channel)
        }
        managerCompat.notify(NOTIFICATION_ID, build)
    }

    /**
     * Removes the foreground notification on O and later and unregisters the three receivers from
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
        unregisterReceiver(screenOnReceiver)
        unregisterReceiver(upWidget)
        unregisterReceiver(upNotification)
    }

    /**
     * Responds only to ACTION_TIME_CHANGED, the filter it was registered with in onCreate.
     */
    private val upWidget = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updataAppDataAll()
        }

    }

    /**
     * Runs for both stop() and alarm broadcasts. The close branch does not return, so when
     * ClockState is still true the notification and the next alarm are rebuilt right after it.
     */
    private val upNotification = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // 关闭通知
            if (intent != null && intent.hasExtra("cmd") && "close" == intent.getStringExtra("cmd")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On O and later, close removes the foreground state and its notification but
                    // leaves the service running. On older versions the service stops itself.
                    stopForeground(true)
                } else stopSelf()
            }
            if (MMKVUtils.getBoolean("ClockState", false)) {
                this@ClassNotificationService.createNotification()
                this@ClassNotificationService.createAlarm()
            }
        }
    }
}
