/*
 * Shows countdown subscriptions in two sections, recommended and custom, read from a local
 * database whenever the screen resumes or the user pulls to refresh. onCreate wires the title bar,
 * installs an empty adapter and starts a background request for the pinned subscription id, which
 * is stored in MMKV under "subscribe_top_s_id". loadData reads that stored id when it orders the
 * custom entries. If the request yields a different id, the adapter is replaced and the data
 * reloaded.
 */
package com.jalbedor.subscribe.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.data.http.api.APISavePar
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.module.three.utils.http.AppSaveUtils
import com.jalbedor.subscribe.R
import com.jalbedor.subscribe.adapter.SubAdapter
import com.jalbedor.subscribe.data.SubscribeType
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.databinding.SubscribeActvityMainBinding
import com.xuexiang.xui.widget.actionbar.TitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscribeActivity : SMActivity() {

    private val binding: SubscribeActvityMainBinding by ActivityViewBinding(SubscribeActvityMainBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.subTitle.setLeftClickListener(View.OnClickListener { this@SubscribeActivity.onBackPressed() })
        // The hint icon only opens an informational dialog, with its second button hidden via
        // setNShow(false).
        binding.subTitle.addAction(object : TitleBar.ImageAction(R.drawable.subscribe_hint) {
            override fun performAction(view: View?) {
                view?.context?.let {
                    YNDialog(
                        it,
                        "订阅倒计时后，每天首次打开课程表app，将会收到对应倒计时的弹窗提醒，让你时刻保持时间紧迫感~\n" +
                                "若时间有误，可自行修正。",
                        object : YNDialog.OnDefClick() {}
                    )
                        .setNShow(false)
                        .show()
                }
            }
        })

        // Fetch the pinned subscription id from the server config for logged-in users
        CoroutineScope(Dispatchers.IO).launch {
            // Without a token no request is made, so the stored pinned id keeps its previous
            // value.
            if (TextUtils.isEmpty(UserConstant.token.value)) {
                return@launch
            }
            // runCatching turns a network or parse failure into null, so id falls back to "" and
            // that empty value is stored, which clears a previously pinned server id.
            val req = runCatching {
                AppSaveUtils.http().getConfig(
                    APISavePar.getConfig("subscribe_top_s_id")
                ).execute().body()
            }.getOrNull()
            var id = req?.data?.firstOrNull()?.configValue ?: ""
            val old = MMKVUtils.getString("subscribe_top_s_id", "")
            MMKVUtils.put("subscribe_top_s_id", id)
            // SubAdapter reads the pinned id when it is built, so a changed id needs a new one.
            if (old != id) {
                // Adapter and views are touched on the main thread, and the checks skip the update
                // if the activity closed while the request was running.
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        binding.mainList.adapter = SubAdapter()
                        loadData()
                    }
                }
            }
        }

        // Runs immediately, before the background request finishes, so the list always has an
        // adapter to receive data.
        binding.mainList.adapter = SubAdapter()
        binding.mainRefresh.setOnRefreshListener { loadData() }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        // The first block builds the list and returns it, and the second block receives that
        // result as list.
        ThreadUtils.backToMainLoading(
            "加载数据中...",
            {
                val currentTimeMillis = System.currentTimeMillis()
                // The !! throws if the database holder is empty.
                val rmd = SubDB.db.get()!!.subDao().type(SubscribeType.RECOMMENDED)
                val cust = SubDB.db.get()!!.subDao().type(SubscribeType.CUSTOM)
                val mlist = ArrayList<MultiItemEntity>()

                mlist.add(SubAdapter.HeadBean("官方推荐"))
                if (rmd.size > 1) {
                    // Entries that have already ended are pushed behind upcoming ones
                    rmd.sortBy {
                        // Example with now = 1000 and ends 1500, 2000, 800: the keys are 1500,
                        // 2000 and 8000, so the order is 1500, 2000, 800.
                        if (it.endTime <= currentTimeMillis) {
                            it.endTime * 10
                        } else {
                            it.endTime
                        }
                    }
                }
                mlist.addAll(rmd.map { SubAdapter.SubBean(it) })

                mlist.add(SubAdapter.HeadBean("自定义"))
                // The add entry sits directly under the custom header, ahead of every custom
                // subscription.
                mlist.add(SubAdapter.AddBean(""))
                if (cust.size > 1) {
                    cust.sortBy {
                        if (it.endTime <= currentTimeMillis) {
                            it.endTime * 10
                        } else {
                            it.endTime
                        }
                    }
                }
                // Move the pinned entry to the front, by server id if known, else by local id
                val s_id = MMKVUtils.getString("subscribe_top_s_id", "")
                if (TextUtils.isEmpty(s_id)) {
                    // -1L is the fallback when no local pinned id has been saved.
                    val top = MMKVUtils.getLong("subscribe_top", -1L)
                    if (cust.size > 1) {
                        // false sorts before true and sortBy is stable, so matching entries move
                        // to the front while the rest keep their end-time order.
                        cust.sortBy { it.id != top }
                    }
                } else {
                    if (cust.size > 1) {
                        cust.sortBy { it.s_id != s_id }
                    }
                }
                mlist.addAll(cust.map { SubAdapter.SubBean(it) })
                mlist
            },
            { list ->
                (binding.mainList.adapter as SubAdapter?)?.setNewInstance(list)
                // Stops the spinner whether the load came from a pull or from onResume.
                binding.mainRefresh.isRefreshing = false
            }
        )
    }
}
