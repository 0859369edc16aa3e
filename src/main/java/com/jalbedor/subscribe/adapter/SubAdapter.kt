/*
 * Shows subscription countdowns in a RecyclerView with four row kinds: section heads, recommended
 * items, user-added items and an add footer, and handles taps on their child views. convert draws
 * each row and computes the days left from midnight today to the item's end time, while
 * onItemChildClick sends taps to subClick or addClick by row kind. The pinned custom item is
 * shared state: subscribeTop and subscribeTopSId are loaded from MMKV at construction, rewritten
 * on pin or unpin, and read by convert to choose which pin controls to show. Time changes, select
 * toggles and deletions are saved through SubDB's DAO before the row is refreshed.
 */
package com.jalbedor.subscribe.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.data.Colors
import com.jalbedor.module.three.data.http.api.APISavePar
import com.jalbedor.module.three.dialog.YNDialogCreateY
import com.jalbedor.module.three.utils.http.AppSaveUtils
import com.jalbedor.subscribe.R
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.data.room.dao.put
import com.jalbedor.subscribe.ui.AddSubscribeActivity
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class SubAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()),
    OnItemChildClickListener {
    /**
     * Formats end dates as year-month-day, with no time part.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Background tints for recommended rows as ARGB longs, picked in turn by adapter position and
     * converted to Int when used.
     */
    private val bgRes = mutableListOf(
        0xffff8d71,
        0xfffeb558,
        0xff6393ff,
        0xff5ad481
    )

    /**
     * Database id of the pinned custom item, or -1 when nothing is pinned; used only while
     * subscribeTopSId is empty.
     */
    var subscribeTop: Long
    /**
     * Pinned item's s_id, or empty; when it is not empty it takes priority over subscribeTop for
     * matching and sorting.
     */
    private var subscribeTopSId: String

    init {
        // These view types must match the itemType values returned by HeadBean, SubBean and
        // AddBean, or rows are inflated with the wrong layout.
        addItemType(0, R.layout.subscribe_item_head)
        addItemType(1, R.layout.subscribe_item_content)
        addItemType(2, R.layout.subscribe_item_add_content)
        addItemType(3, R.layout.subscribe_item_add_footer)

        // Only the views listed here report taps to onItemChildClick; a tap on any other child
        // view is not delivered.
        addChildClickViewIds(
            R.id.content_edit,
            R.id.content_select,
            R.id.add_delete,
            R.id.add_item,
            R.id.add_top,
            R.id.add_untop,
            R.id.add_content,
        )
        setOnItemChildClickListener(this)
        animationEnable = false
        // Pin state is read once here, so it stays in step with storage only because subClick
        // updates the fields and MMKV together.
        subscribeTop = MMKVUtils.getLong("subscribe_top", -1)
        subscribeTopSId = MMKVUtils.getString("subscribe_top_s_id", "")
    }

    private fun addSubscribe() {
        val top = ActivityUtils.getTopActivity()
        top?.startActivity(Intent(top, AddSubscribeActivity::class.java))
    }

    /**
     * Section title row, drawn with the type 0 layout.
     */
    data class HeadBean(val title: String) : MultiItemEntity {
        override val itemType: Int
            get() = 0
    }

    /**
     * Wraps a stored subscription; recommended ones use the type 1 layout and all other types use
     * the type 2 layout.
     */
    data class SubBean(
        val bean: SubscribeBean,
    ) : MultiItemEntity {
        override val itemType: Int
            get() = if (bean.type == SubscribeType.RECOMMENDED) 1 else 2
    }

    /**
     * Footer row whose add_item view opens the add screen.
     */
    data class AddBean(val title: String) : MultiItemEntity {
        override val itemType: Int
            get() = 3
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is HeadBean -> {
                holder.setText(R.id.head_content, item.title)
            }
            is SubBean -> {
                // Today's date at 00:00:00.000, so the day count depends only on the date and not
                // on the current time of day.
                val calendarS = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                // Whole days from midnight today to endTime, truncated by Long division; an end
                // time three days after today's midnight gives 3, and any past end time gives zero
                // or less.
                val left =
                    ((item.bean.endTime - calendarS.timeInMillis) / 1000 / 60 / 60 / 24)
                if (item.bean.type == SubscribeType.RECOMMENDED) {
                    holder.setText(R.id.content_name, item.bean.name.toString())
                    holder.setText(
                        R.id.content_time,
                        item.bean.timeHint + "：" + timeFormat.format(
                            Date(item.bean.endTime)
                        )
                    )
                    // The count is clamped to zero for display, so an item that has ended shows 0
                    // rather than a negative number.
                    holder.getView<TextView>(R.id.content_days).text = HtmlCompat.fromHtml(
                        "还有<big>${left.coerceAtLeast(0)}</big>天",
                        FROM_HTML_MODE_COMPACT
                    )
                    // Tints rotate through the four colors by position; for example, position 5
                    // uses index 5 % 4 = 1.
                    ViewCompat.setBackgroundTintList(
                        holder.getView<View>(R.id.content_bg),
                        ColorStateList.valueOf(bgRes[holder.adapterPosition % bgRes.size].toInt())
                    )

                    // The select mark is cleared in the else branch because holders are reused,
                    // and a recycled view would otherwise keep the previous item's mark.
                    if (item.bean.isSub) {
                        holder.setImageResource(
                            R.id.content_select,
                            R.drawable.subscribe_select
                        )

                    } else {
                        holder.setImageBitmap(R.id.content_select, null)
                    }
                } else {
                    // Matches by s_id when one is pinned and falls back to the numeric id
                    // otherwise, the same rule used for sorting in subClick.
                    val isT = if (TextUtils.isEmpty(subscribeTopSId)) {
                        item.bean.id == subscribeTop
                    } else {
                        item.bean.s_id == subscribeTopSId
                    }
                    // When pinned, the pinned badge and the unpin button are shown and the pin
                    // button is hidden; when not pinned, only the pin button is shown.
                    holder.setGone(R.id.add_top_show, !isT)
                    holder.setGone(R.id.add_top, isT)
                    holder.setGone(R.id.add_untop, !isT)

                    holder.getView<TextView>(R.id.add_name).text = HtmlCompat.fromHtml(
                        "距离\t<big><strong>${item.bean.name}</strong></big>",
                        FROM_HTML_MODE_COMPACT
                    )
                    holder.setText(
                        R.id.add_time,
                        item.bean.timeHint + "：" + timeFormat.format(
                            Date(item.bean.endTime)
                        )
                    )
                    holder.setText(
                        R.id.add_remark,
                        "备注：" + item.bean.remark
                    )
                    holder.getView<TextView>(R.id.add_day).text = HtmlCompat.fromHtml(
                        "还有<big>${left.coerceAtLeast(0)}</big>天",
                        FROM_HTML_MODE_COMPACT
                    )
                    val nameV = holder.getView<TextView>(R.id.add_name)
                    // An item whose end day is today or earlier replaces the day count with a
                    // fixed label and strikes through its name.
                    if (left <= 0) {
                        holder.setText(R.id.add_day, "已结束")
                        nameV.paint.flags = nameV.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        nameV.setTextColor(0xff666666.toInt())
                    } else {
                        // The strike flag is cleared explicitly because a recycled view may still
                        // carry it from an ended item.
                        nameV.paint.flags =
                            nameV.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        nameV.setTextColor(0xff333333.toInt())
                    }
                    ViewCompat.setBackgroundTintList(
                        holder.getView<View>(R.id.add_bg),
                        ColorStateList.valueOf(item.bean.colorBg)
                    )
                    val bg = item.bean.colorBg
                    // The text color is derived from the row's own background color and applied to
                    // all four text views.
                    val textColor = Colors.getTextColor(bg)
                    holder.setTextColor(R.id.add_name, textColor)
                    holder.setTextColor(R.id.add_time, textColor)
                    holder.setTextColor(R.id.add_remark, textColor)
                    holder.setTextColor(R.id.add_day, textColor)
                }
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only SubBean and AddBean rows react; taps on head rows are ignored.
        val item = getItem(position)
        if (item is SubBean) {
            subClick(view, position, item)
        }
        if (item is AddBean) {
            addClick(view, position, item)
        }
    }

    private fun addClick(view: View, position: Int, item: AddBean) {
        // Only add_item is handled for the footer; other registered ids do nothing here.
        when (view.id) {
            R.id.add_item -> {
                addSubscribe()
            }
        }
    }

    private fun subClick(view: View, position: Int, item: SubBean) {
        val top = ActivityUtils.getTopActivity()
        // With no foreground activity, every action is skipped, including the tracking call at the
        // end.
        if (top != null) {
            val bean = item.bean
            when (view.id) {
                // Pinning saves both ids to MMKV and to the fields before sorting, because the
                // sort keys below read the fields.
                R.id.add_top -> {
                    MMKVUtils.put("subscribe_top", bean.id)
                    MMKVUtils.put("subscribe_top_s_id", bean.s_id)
                    subscribeTop = bean.id
                    subscribeTopSId = bean.s_id
                    val list = mutableListOf<MultiItemEntity>()
                    // The calling thread waits here until the database read has returned; the
                    // upload runs in the background.
                    runBlocking(Dispatchers.IO) {
                        val dao = SubDB.db.get().subDao()
                        // Only custom items are reloaded from the DAO; the recommended rows are
                        // kept from the current data.
                        val beans = dao.type(SubscribeType.CUSTOM)
                        // the pinned item goes first
                        if (TextUtils.isEmpty(subscribeTopSId)) {
                            if (beans.size > 1) {
                                // sortBy on a Boolean places false first and is stable, so the
                                // pinned item moves to the front and the rest keep their DAO
                                // order; for example, ids 4, 7, 9 with 7 pinned become 7, 4, 9.
                                beans.sortBy {
                                    it.id != subscribeTop
                                }
                            }
                        } else {
                            if (beans.size > 1) {
                                beans.sortBy {
                                    it.s_id != subscribeTopSId
                                }
                            }
                        }


                        ThreadUtils.backToMain({
                            runCatching {
                                AppSaveUtils.http().config(
                                    APISavePar.config(
                                        "subscribe_top_s_id",
                                        bean.s_id
                                    )
                                ).execute().body()
                            }
                        }, {
                        })

                        // keep the leading non-custom items, then append the sorted custom ones
                        for (multiItemEntity in data) {
                            // The copy stops at the first custom SubBean, so anything after it in
                            // the current data, such as a footer, is not kept in the new list.
                            if (multiItemEntity !is SubBean) {
                                list.add(multiItemEntity)
                            } else {
                                if (multiItemEntity.bean.type != SubscribeType.RECOMMENDED) {
                                    break
                                } else {
                                    list.add(multiItemEntity)
                                }
                            }
                        }
                        list.addAll(beans.map { b -> SubBean(b) })
                    }
                    // The whole list is replaced because the pinned item may change position; a
                    // single-row refresh could not move it.
                    setNewInstance(list)
                }
                R.id.add_untop -> {
                    // Unpinning removes both keys, so the next construction reads the defaults -1
                    // and empty, matching the values set below.
                    MMKVUtils.remove("subscribe_top")
                    MMKVUtils.remove("subscribe_top_s_id")
                    ThreadUtils.backToMain({
                        runCatching {
                            AppSaveUtils.http().config(
                                APISavePar.config(
                                    "subscribe_top_s_id",
                                    ""
                                )
                            ).execute().body()
                        }.getOrNull()
                    }, {
                    })
                    subscribeTop = -1
                    subscribeTopSId = ""
                    // Only this row is redrawn to swap its pin controls; the list is not
                    // reordered, so the item stays where it is.
                    notifyItemChanged(position)
                }
                R.id.content_edit -> {
                    changeTime(bean, position)
                }
                R.id.add_content -> {
                    val intent = Intent(
                        top,
                        AddSubscribeActivity::class.java
                    )
                    // Passes the bean so the add screen opens with this item's data.
                    intent.putExtra("bean", bean)
                    top.startActivity(intent)
                    TagUtils.tryUp("btn_CD_userdefine")
                }
                R.id.add_delete -> {
                    // Nothing changes until the dialog callback runs; the row is then deleted from
                    // the database and removed at the position captured when it was tapped.
                    YNDialogCreateY("是否删除") {
                        ThreadUtils.backToMain({
                            SubDB.db.get().subDao().del(bean)
                        }, {
                            removeAt(position)
                        })
                    }
                }
                R.id.content_select -> {
                    ThreadUtils.backToMain({
                        // The flag is flipped on the shared bean object and then saved, so convert
                        // shows the new state when the row is redrawn.
                        bean.isSub = !bean.isSub
                        SubDB.db.get().subDao().put(bean)
                    }, {
                        notifyItemChanged(position)
                    })
                }
            }
            // Sends a tracking event for every handled tap on a subscription row, tagged with the
            // item's name.
            TagUtils.tryUp("btn_countdown_subscribe:${bean.name}")
        }
    }

    private fun changeTime(
        bean: SubscribeBean,
        position: Int
    ) {
        // Opens a date picker for a new end date; nothing happens when there is no foreground
        // activity.
        val activity =
            ActivityUtils.getTopActivity()
        if (activity != null) {
            // Dates can be picked from tomorrow up to three years from now, so a new end time
            // always falls after today.
            val end = Calendar.getInstance()
            end.add(Calendar.YEAR, 3)
            val start = Calendar.getInstance()
            start.add(Calendar.DAY_OF_YEAR, 1)
            val set =
                TimePickerBuilder(activity) { date, v ->
                    ThreadUtils.backToMain({
                        val cc = Calendar.getInstance()
                        cc.time = date
                        // The picked date is set to midnight, so the day count in convert comes
                        // out whole; for example, a pick at 15:30 on a given day is stored as
                        // 00:00 on that day.
                        cc.set(Calendar.HOUR_OF_DAY, 0)
                        cc.set(Calendar.MINUTE, 0)
                        cc.set(Calendar.SECOND, 0)
                        cc.set(Calendar.MILLISECOND, 0)
                        bean.endTime = cc.timeInMillis
                        SubDB.db.get().subDao().put(bean)
                    }, {
                        notifyItemChanged(position)
                    })
                }
                    .setTitleColor(0xff000000.toInt())
                    .setCancelColor(0xff057dff.toInt())
                    .setSubmitColor(0xff057dff.toInt())
                    .setTitleSize(23)
                    .setRangDate(start, end)
                    .setContentTextSize(23)
                    .build()
            // Showing the picker is the only step here; saving and refreshing happen in the
            // selection callback.
            set.show()
        }
    }

}
