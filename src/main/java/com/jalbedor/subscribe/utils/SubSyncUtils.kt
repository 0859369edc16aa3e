/*
 * Keeps the local subscription database and the subscription server in step, and builds the
 * default recommended countdown entries. syncSubDB is the entry point: it returns early without a
 * token, and on the first sync it pulls the full server list and reconciles recommended rows. It
 * then hands that response to mergeDb, which applies server rows locally and pushes local
 * additions, deletions and edits back. The time of the last successful pull is kept in
 * SubSpUtils.sp under request_last_time and decides whether the next pull is full or incremental.
 * initDataBase and updateDataBase create or refresh recommended entries through createDefBean, and
 * every network call blocks through execute() and turns any failure into null.
 */
package com.jalbedor.subscribe.utils

import com.jalbedor.module.three.utils.ApiUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.module.base.bean.HttpRespSubscribe
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.smclass.data.Colors
import com.jalbedor.module.three.utils.http.AppSaveUtils
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType
import com.jalbedor.subscribe.data.http.HttpSubscribeSBean
import com.jalbedor.subscribe.data.http.SuhscribeApi
import com.jalbedor.subscribe.data.http.toArgDel
import com.jalbedor.subscribe.data.http.toArgInsert
import com.jalbedor.subscribe.data.http.toArgUpdate
import com.jalbedor.subscribe.data.http.toBean
import com.jalbedor.subscribe.data.http.equalsBean
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.data.room.SubscribeDataBase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar

object SubSyncUtils {

    /**
     * 初始的最后请求时间，表示尚未从服务器拉取过
     */
    const val initLoadTime = 1000000000000L

    /**
     * Builds a new Retrofit client on every call, so each request in a sync pass creates its own
     * service with the Gson converter and the host resolved by ApiUtils.host.
     */
    fun http(): SuhscribeApi = Retrofit.Builder()
        .baseUrl(ApiUtils.host("https://subscribe.example"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SuhscribeApi::class.java)

    /**
     * 同步服务器
     */
    fun syncSubDB(db: SubscribeDataBase) {
        // Without a login token nothing is pulled or pushed, and the stored request time stays
        // unchanged.
        if (UserConstant.token.value.isNullOrEmpty()) return
        val lastTime = SPStaticUtils.getLong("request_last_time", initLoadTime, SubSpUtils.sp)
        var resp: HttpRespSubscribe<HttpSubscribeSBean>? = null
        // The full list is fetched here only on the first sync, while the stored time still equals
        // initLoadTime. Later syncs leave resp null so that mergeDb fetches an incremental list
        // itself.
        if (lastTime == initLoadTime) {
            resp = runCatching {
                http().list(
                    lastUpdateTime = lastTime,
                    isIncremental = lastTime != initLoadTime
                ).execute().body()
            }.getOrNull()
            val defSubList = SubDB.db.get().subDao().type(SubscribeType.RECOMMENDED)
            if (defSubList.isNotEmpty()) {
                // With no stored init_token, the local recommended rows are simply dropped.
                // Otherwise the server's recommended rows are deleted remotely and the local ones
                // are uploaded in their place.
                if (SPStaticUtils.getString("init_token", "", UserInfoUtils.loginSp).isNullOrEmpty()) {
                    defSubList.forEach {
                        SubDB.db.get().subDaoDb().del(it)
                    }
                } else {
                    resp?.data?.rows?.forEach { bean ->
                        if (bean.type == SubscribeType.RECOMMENDED.name) {
                            val ibody = try {
                                http().del(mutableMapOf(
                                    "Subscribe_ID" to bean.subscribe_ID,
                                    "UserId" to (UserConstant.token.value ?: ""),
                                )).execute().body()
                            } catch (e: Exception) {
                                null
                            }
                            // isdel becomes true only when the server confirms the delete, so
                            // mergeDb removes local copies only of rows that really went away on
                            // the server.
                            bean.isdel =
                                ibody?.code != null && ibody.code == AppSaveUtils.HTTP_CODE_SUCCESS
                        }
                    }
                    defSubList.forEach {
                        val requestResp = try {
                            http().add(it.toArgInsert()).execute().body()
                        } catch (e: Exception) {
                            null
                        }
                        // A failed upload still rewrites the row, with s_id set to an empty string
                        // instead of a server ID.
                        SubDB.db.get().subDaoDb().updata(it.copy(s_id = requestResp?.data ?: ""))
                    }
                }
            }
        }
        mergeDb(lastTime, db, resp)
    }

    /**
     * 合并数据
     * @param ltimestamp 最后一次更新时间
     * @param db 数据库
     * @param resp 网络返回
     */
    private fun mergeDb(
        ltimestamp: Long,
        db: SubscribeDataBase,
        resp: HttpRespSubscribe<HttpSubscribeSBean>?,
    ) {

        // Reuses the first-sync response when there is one. Otherwise a fetch is incremental
        // unless ltimestamp is still initLoadTime.
        val body = resp ?: runCatching {
            http().list(
                lastUpdateTime = ltimestamp,
                isIncremental = ltimestamp != initLoadTime
            ).execute().body()
        }.getOrNull()

        val subscribeSB = body?.data
        val subscribes = subscribeSB?.rows

        // The pull time is saved as soon as the server reports success, before any merging, so the
        // next call asks only for changes after this moment.
        if (body?.code == AppSaveUtils.HTTP_CODE_SUCCESS) {
            SPStaticUtils.put(
                "request_last_time",
                System.currentTimeMillis(),
                SubSpUtils.sp
            )
        }

        // rows comes from data, so this merge runs only when data is present, rows is not null and
        // records is not zero.
        if ((subscribeSB == null || subscribeSB.records != 0) && subscribes != null) {
            subscribes.forEach { api ->
                val datas = db.subServiceDao().s_all(api.subscribe_ID)
                val oldBean = datas.firstOrNull()
                if (api.isdel) {
                    //删除
                    datas.forEach {
                        db.subDaoDb().del(it)
                    }
                } else {
                    //非删除
                    if (oldBean != null) {
                        // The first local match keeps its own id and is rewritten only when it
                        // differs from the server row.
                        if (!api.equalsBean(oldBean)) {
                            db.subDaoDb().updata(api.toBean(oldBean.id))
                        }
                        // Dropping the kept row from the list means the loop below deletes only
                        // the extra local duplicates for the same server ID.
                        datas.removeAt(0)
                    } else {
                        db.subDaoDb().insert(api.toBean(0))
                    }
                    datas.forEach {
                        db.subDaoDb().del(it)
                    }
                }
            }
        }

        //开始同步到服务器
        val addList = db.subServiceDao().s_add()
        // Each row that is uploaded successfully gets the server's returned ID in s_id. A failed
        // upload leaves the row as it was.
        addList.forEach { bean ->
            val requestResp = runCatching {
                http().add(bean.toArgInsert()).execute().body()
            }.getOrNull()
            if (requestResp != null && requestResp.code == AppSaveUtils.HTTP_CODE_SUCCESS) {
                db.subDaoDb().updata(bean.copy(s_id = requestResp.data))
            }
        }

        val delList = db.subServiceDao().s_del()
        // A local row is removed only after the server confirms the delete, so failed deletes stay
        // in the database.
        delList.forEach { bean ->
            val requestResp = runCatching {
                http().del(bean.toArgDel()).execute().body()
            }.getOrNull()
            if (requestResp != null && requestResp.code == AppSaveUtils.HTTP_CODE_SUCCESS) {
                db.subDaoDb().del(bean)
            }
        }

        val changeList = db.subServiceDao().s_change()

        // The server detail is read first: if the server marks the entry deleted, the local row is
        // dropped; otherwise the update is sent with the server's lastVersion.
        changeList.forEach { bean ->
            val updateDetailResp =
                runCatching {
                    http().detail(bean.s_id).execute().body()
                }.getOrNull()
            if (updateDetailResp != null && updateDetailResp.code == AppSaveUtils.HTTP_CODE_SUCCESS) {
                if (!updateDetailResp.data!!.isdel) {
                    val updateResp = runCatching {
                        http().update(bean.toArgUpdate(updateDetailResp.data!!.lastVersion))
                            .execute().body()
                    }.getOrNull()
                    if (updateResp != null && updateResp.code == AppSaveUtils.HTTP_CODE_SUCCESS) {
                        // s_mark_change is cleared only on a successful update, so a failed update
                        // keeps the row flagged.
                        db.subDaoDb().updata(bean.copy(s_mark_change = false))
                    }
                } else {
                    db.subDaoDb().del(bean)
                }
            }
        }
    }


    /**
     * Set once and never reset, so updateDataBase does its work only the first time it is called
     * while this object lives.
     */
    private var isUpDataBean = false

    /**
     * 更新默认数据
     */
    fun updateDataBase(db: SubscribeDataBase) {
        if (isUpDataBean) return
        isUpDataBean = true
        val list = db.subDao().type(SubscribeType.RECOMMENDED)
        // The calendar is set to today's midnight, which is the base that createDefBean moves to
        // each exam date.
        val instance: Calendar = Calendar.getInstance()
        instance.set(Calendar.HOUR_OF_DAY, 0)
        instance.set(Calendar.MINUTE, 0)
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MILLISECOND, 0)
        for (it in list) {
            val createTime = System.currentTimeMillis()
            // A recommended row whose end time has passed is replaced by a freshly dated one of
            // the same kind, keeping its isSub flag.
            if (it.endTime < createTime) {
                db.subDaoDb().del(it)
                createDefBean(it, instance, db, createTime)
            } else {
                // Rows with this name are replaced even if they have not expired yet.
                if (it.name.contains("2021考研")) {
                    db.subDaoDb().del(it)
                    createDefBean(it, instance, db, createTime)
                }
            }
        }
    }

    private fun createDefBean(
        it: SubscribeBean,
        instance: Calendar,
        db: SubscribeDataBase,
        createTime: Long,
    ) {
        // Keywords are checked in this order, and a name matching none of them inserts nothing.
        // Calendar months are zero-based, so 5 means June and this gives the next June 7, moving
        // to the following year once this year's date has passed.
        if (it.name.contains("高考")) {
            // The year is saved so it can be restored below, because the same calendar is reused
            // across calls. On exam day itself, midnight is already earlier than createTime, so
            // the date moves to the next year.
            val year = instance.get(Calendar.YEAR)
            instance.set(Calendar.MONTH, 5)
            instance.set(Calendar.DAY_OF_MONTH, 7)
            if (instance.timeInMillis < createTime) instance.add(Calendar.YEAR, 1)
            db.subDao().insert(
                defBean(
                    createTime,
                    "${instance.get(Calendar.YEAR)}高考倒计时",
                    "预计考试时间",
                    instance.timeInMillis,
                    it.isSub
                )
            )
            // Only the year is restored. The month and day stay changed, but the next branch sets
            // both again.
            instance.set(Calendar.YEAR, year)
        } else {
            if (it.name.contains("中考")) {
                // Works the same way as the branch above, with June 14 as the date.
                val year = instance.get(Calendar.YEAR)
                instance.set(Calendar.MONTH, 5)
                instance.set(Calendar.DAY_OF_MONTH, 14)
                if (instance.timeInMillis < createTime) instance.add(Calendar.YEAR, 1)
                db.subDao().insert(
                    defBean(
                        createTime,
                        "${instance.get(Calendar.YEAR)}中考倒计时",
                        "预计考试时间",
                        instance.timeInMillis,
                        it.isSub
                    )
                )
                instance.set(Calendar.YEAR, year)
            } else {
                if (it.name.contains("考研")) {
                    // 11 means December, so this is the next December 25, while the title shows
                    // the year after it.
                    val year = instance.get(Calendar.YEAR)
                    instance.set(Calendar.MONTH, 11)
                    instance.set(Calendar.DAY_OF_MONTH, 25)
                    if (instance.timeInMillis < createTime) instance.add(Calendar.YEAR, 1)
                    db.subDao().insert(
                        defBean(
                            createTime,
                            "${instance.get(Calendar.YEAR) + 1}考研倒计时",
                            "预计考试时间",
                            instance.timeInMillis,
                            it.isSub
                        )
                    )
                    instance.set(Calendar.YEAR, year)
                } else {
                    // Here the year is never moved forward. Adding 86400000 ms minus 1 turns Dec
                    // 31 midnight into the last millisecond of the year.
                    if (it.name.contains("结束")) {
                        instance.set(Calendar.MONTH, 11)
                        instance.set(Calendar.DAY_OF_MONTH, 31)
                        db.subDao().insert(
                            defBean(
                                createTime,
                                "${instance.get(Calendar.YEAR)}结束倒计时",
                                "结束时间",
                                instance.timeInMillis + 86400000L - 1L,
                                it.isSub
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 初始化数据库
     */
    fun initDataBase(db: SubscribeDataBase) {
        val createTime = System.currentTimeMillis()
        val instance: Calendar = Calendar.getInstance()
        instance.set(Calendar.HOUR_OF_DAY, 0)
        instance.set(Calendar.MINUTE, 0)
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MILLISECOND, 0)
        // All four seeds share this empty template, and only the name decides which branch of
        // createDefBean runs. Each one is inserted with isSub false and the same createTime.
        val defbean = defBean(0, "", "", 0, false)
        createDefBean(defbean.copy(name = "高考倒计时"), instance, db, createTime)
        createDefBean(defbean.copy(name = "中考倒计时"), instance, db, createTime)
        createDefBean(defbean.copy(name = "考研倒计时"), instance, db, createTime)
        createDefBean(defbean.copy(name = "结束倒计时"), instance, db, createTime)
    }

    /**
     * 默认订阅
     */
    private fun defBean(
        createTime: Long,
        name: String,
        hint: String,
        endTime: Long,
        isSub: Boolean,
    ): SubscribeBean {
        // startTime and createTime get the same value. Each default row is recommended, starts
        // with an empty s_id and uses the default color.
        return SubscribeBean(
            name = name,
            timeHint = hint,
            createTime = createTime,
            endTime = endTime,
            type = SubscribeType.RECOMMENDED,
            s_id = "",
            isSub = isSub,
            colorBg = Colors.defColor,
            startTime = createTime
        )
    }
}
