/*
 * Wraps a local SubscribeDao so that writes are also sent to the subscription server through
 * SubSyncUtils.http(), while reads go straight to the wrapped dao. A server call is made only when
 * UserConstant.token holds a value. A successful add stores the server id in s_id. A failed or
 * skipped update sets s_mark_change, and a failed or skipped delete sets s_mark_del, so the local
 * row records what the server has not accepted. Every request uses execute(), so each write blocks
 * the calling thread until the server answers or the request fails.
 */
package com.jalbedor.subscribe.data.http

import android.text.TextUtils
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.module.three.utils.http.AppSaveUtils
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType
import com.jalbedor.subscribe.data.room.dao.SubscribeDao
import com.jalbedor.subscribe.utils.SubSyncUtils

/**
 * 账目提醒http接口
 */
class SubscribeDao_Http_Impl(private val dao:SubscribeDao): SubscribeDao {

    /**
     * 修改http数据
     * @param subscribe
     * @return httpcode
     */
    private fun httpUpdate(subscribe: SubscribeBean):Int{
        // When no token is set, no request is made: the bean is flagged as changed and the
        // user-error code is returned.
        return if (TextUtils.isEmpty(UserConstant.token.value)) {
            subscribe.s_mark_change = true
            AppSaveUtils.HTTP_CODE_USER_ERROR // 未登录
        } else {
            // A bean without a server id has never been stored remotely, so it is added instead of
            // updated.
            if (TextUtils.isEmpty(subscribe.s_id)) {//没有http id 插入
                httpInsert(subscribe)
            } else {
                //查询是否存在服务端
                kotlin.runCatching {
                    // An exception or a null body from the lookup becomes null, which ends in the
                    // link-error branch at the bottom.
                    SubSyncUtils.http().detail(subscribe.s_id).execute().body()
                    //接口查询的http数据
                }.getOrNull()?.let { res ->
                    if(res.code == AppSaveUtils.HTTP_CODE_NOT_FIND){//http没有数据
                        // The server no longer knows this id, so the record is created again; on
                        // success httpInsert overwrites s_id with the new id.
                        httpInsert(subscribe)
                    }else if(res.code == AppSaveUtils.HTTP_CODE_SUCCESS){//http返回数据
                        val data = res.data!!
                        if (!data.equalsBean(subscribe)){//http数据和本地数据不一样就更新上传
                            // A server copy marked deleted is not updated; the local bean is added
                            // again as a new record.
                            if(data.isdel){ // 插入以删除的数据
                                httpInsert(subscribe)
                            }else{
                                // 根据id更新http数据
                                val code:Int? = kotlin.runCatching {
                                    // The server's lastVersion from the lookup is sent with the
                                    // update arguments.
                                    SubSyncUtils.http().update(subscribe.toArgUpdate(data.lastVersion)).execute().body()!!.code
                                }.getOrNull()
                                // A null code, from an exception or a missing body, also counts as
                                // failure and leaves the bean flagged; the link-error code is then
                                // returned.
                                subscribe.s_mark_change = code != AppSaveUtils.HTTP_CODE_SUCCESS // 如果http执行失败没同步时标记真
                                code ?: AppSaveUtils.HTTP_CODE_LINK_ERROR
                            }
                        }else AppSaveUtils.HTTP_CODE_SUCCESS // 数据一样就不执行修改成功
                    }else{// 其他错误
                        // Any other server code flags the bean and is passed back unchanged.
                        subscribe.s_mark_change = true
                        res.code
                    }
                } ?: kotlin.run {
                    subscribe.s_mark_change = true
                    AppSaveUtils.HTTP_CODE_LINK_ERROR
                }
            }
        }
    }

    /**
     * 插入http
     * @param subscribe
     * @return httpcode
     */
    private fun httpInsert(subscribe: SubscribeBean):Int{
        // Returns the user-error code without touching the bean's flags.
        return if (TextUtils.isEmpty(UserConstant.token.value)) {
            AppSaveUtils.HTTP_CODE_USER_ERROR// 未登录
        } else {
            kotlin.runCatching {
                SubSyncUtils.http().add(subscribe.toArgInsert())
                    .execute().body()
            }.getOrNull()?.let { res ->
                if (res.code == AppSaveUtils.HTTP_CODE_SUCCESS) { // 返回成功设置id
                    // The server-assigned id is written into the same bean object, so a later
                    // local write saves it.
                    subscribe.s_id = res.data!!
                }
                res.code
            } ?: AppSaveUtils.HTTP_CODE_LINK_ERROR
        }
    }

    /**
     * 更新http数据保证数据一致
     * @param bills
     * @return List<SubscribeBean>更新后的数据
     */
    private fun httpUpdataSelect(bills: List<SubscribeBean>): List<SubscribeBean> {
        if (TextUtils.isEmpty(UserConstant.token.value)) {
            return bills // 空账户退出外部同步失败
        }else{
            //上传新插入
            return bills.let { list ->
                val _local = ArrayList<SubscribeBean>() // 本地最后数据的影子
                // New records are uploaded on copies, so the beans in bills keep their empty id
                // while the copies placed in _local carry any id the server assigned.
                list.filter { TextUtils.isEmpty(it.s_id) }.forEach { item ->
                    val bill = item.copy()
                    httpInsert(bill)
                    _local.add(bill)
                }
                // Records that already have ids are checked in one batch request, with ids joined
                // by commas, e.g. "a1,b2".
                list.filter { !TextUtils.isEmpty(it.s_id) }.let { listS ->
                    listS.joinToString(separator = ",") { it.s_id }.let { ids ->
                        kotlin.runCatching {
                            SubSyncUtils.http().detailList(SubScribePar.detailList(ids))
                                .execute().body()
                        }.getOrNull().let { res ->
                            listS.forEach { item ->
                                val rows = res?.data?.rows
                                // If the batch call failed or returned no rows, each record is
                                // kept as it is locally.
                                if (rows != null) {
                                    // If rows exist but none matches this id, nothing is added to
                                    // _local for the item.
                                    rows.filter { it.subscribe_ID == item.s_id }.forEach { httpItem ->
                                        when {
                                            // Deleted on the server, so the local row is removed
                                            // and left out of the result.
                                            httpItem.isdel->{ //删除的 本地删除
                                                dao.del(item)
                                            }
                                            httpItem.equalsBean(item) ->{ // 相同的 本地 添加
                                                _local.add(item)
                                            }
                                            else ->{
                                                // 不相同的替换本地
                                                httpItem.toBean(item.id).let { bill ->
                                                    dao.updata(bill)
                                                    // The server version, keyed to the local row id,
                                                    // replaces the local row.
                                                    _local.add(bill) // 添加本地影子
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    // http不存在的添加自身本地
                                    _local.add(item)
                                }
                            }
                        }
                    }
                }
                _local
            }
        }
    }

    /**
     * 新增账单提醒
     * @param bean
     * @return Long 新数据的id
     */
    override fun insert(bean: SubscribeBean): Long {
        // The local insert runs whatever the server returns; when the add fails, s_id stays as it
        // was.
        httpInsert(bean) // http插入修改id失败就是空
        return dao.insert(bean)
    }

    /**
     * 更新订阅数据
     * @param bean
     * @return Unit
     */
    override fun updata(bean: SubscribeBean) {
        // Without a server id the record is added remotely first, and the local update then saves
        // any s_id it received.
        if (TextUtils.isEmpty(bean.s_id)) {
            if (httpInsert(bean)== AppSaveUtils.HTTP_CODE_SUCCESS) {
                dao.updata(bean)
            }else {
                // 插入http失败
                dao.updata(bean)
            }
        }else{
            // httpUpdate may set s_id or s_mark_change on the bean, so the local write has to
            // follow it.
            httpUpdate(bean)
            dao.updata(bean)
        }
    }

    /**
     * 删除订阅数据
     * @param bean
     * @return Unit
     */
    override fun del(bean: SubscribeBean) {
        // A record that was never sent to the server is only removed locally.
        if (TextUtils.isEmpty(bean.s_id)) {
            dao.del(bean)
        }else {
            //删除服务端数据
            kotlin.runCatching {
                // Being logged out gives null, which takes the same path as a network failure.
                if (TextUtils.isEmpty(UserConstant.token.value)) {
                    null
                } else {
                    SubSyncUtils.http().del(bean.toArgDel()).execute().body()
                }
            }.getOrNull().let { res ->
                if(res != null && res.code == AppSaveUtils.HTTP_CODE_SUCCESS){//http删除成功
                    dao.del(bean)
                }else{// 其他错误或网络异常标记删除
                    // Instead of deleting, a copy flagged s_mark_del is saved, keeping the row
                    // locally.
                    val s = bean.copy(s_mark_del = true)
                    dao.updata(s)
                }
            }
        }
    }

    /**
     * The read methods below pass straight to the wrapped dao without any network access.
     */
    override fun subscribes(sub: Boolean, endTime: Long): MutableList<SubscribeBean> {
         return dao.subscribes(sub, endTime)
    }

    override fun type(type: SubscribeType): MutableList<SubscribeBean> {
        return dao.type(type)
    }

    override fun select(): MutableList<SubscribeBean> {
        return dao.select()
    }

    override fun select(id: Long): SubscribeBean? {
        return dao.select(id)
    }

    override fun count(): Long {
        return dao.count()
    }


}
