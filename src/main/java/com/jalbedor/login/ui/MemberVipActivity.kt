/*
 * Builds the VIP screen in code: a status line, the price list and two pay buttons. loadPrices
 * fills prices from the account server and resets selected to the first level, and a tap in the
 * list moves selected. pay charges the priceNow of the chosen level through SmPay and, on success,
 * hands the refresh of VIP status to UpdateUserDateUtils. onResume redraws the status line from
 * SharedPUtils each time the screen comes back to the front.
 */
package com.jalbedor.login.ui

import com.jalbedor.module.three.utils.ApiUtils
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalbedor.h5pay.H5PayUtils
import com.jalbedor.h5pay.SmPay
import com.jalbedor.login.ui.adapter.ByVipAdapter
import com.jalbedor.login.ui.bean.VipPrices
import com.jalbedor.login.ui.common.Conts
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.login.ui.utils.UpdateUserDateUtils
import com.jalbedor.login.ui.view.AdvisoryKfDialog
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.three.data.bean.PriceResult
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * VIP purchase: the VIP levels and prices from the account server, paid through the H5 pay server
 * (WeChat or Alipay). Whether the user is VIP is only ever learnt from the account server
 * (UpdateUserDateUtils) after the pay server reports the trade paid. Extra kfNumber adds a
 * customer-service button.
 */
class MemberVipActivity : SMActivity() {

    /**
     * Request code passed to SmPay with each payment.
     */
    private val requestPay = 300
    private lateinit var state: TextView
    /**
     * Empty until a price list arrives, so pay refuses to start before then.
     */
    private var prices: List<VipPrices.Prices> = emptyList()
    /**
     * Index into prices of the chosen level; the adapter's click listener sets it and each new
     * list resets it to 0.
     */
    private var selected = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kfNumber = intent.getStringExtra("kfNumber")
        val pad = SizeUtils.dp2px(16f)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TitleBar(this).apply {
            setTitle("开通会员")
            setLeftClickListener { finish() }
            // The customer-service action is added only when kfNumber is non-empty, so opening the
            // screen without that extra leaves the title bar without it.
            if (!kfNumber.isNullOrEmpty()) addAction(object : TitleBar.TextAction("客服") {
                override fun performAction(view: android.view.View) {
                    AdvisoryKfDialog(this@MemberVipActivity, kfNumber).showDialog(this@MemberVipActivity)
                }
            })
        })
        state = TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
        }
        root.addView(state)
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@MemberVipActivity) }
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(Button(this).apply {
            text = "微信支付"
            setOnClickListener { pay(H5PayUtils.PayType.Wx) }
        })
        root.addView(Button(this).apply {
            text = "支付宝支付"
            setOnClickListener { pay(H5PayUtils.PayType.Ali) }
        })
        setContentView(root)
        loadPrices(list)
    }

    override fun onResume() {
        super.onResume()
        showState()
    }

    private fun showState() {
        // The not-VIP test comes first, so the lifetime flag is read only for a VIP; a VIP without
        // that flag sees the stored expiry.
        state.text = when {
            !SharedPUtils.getIsVip(this) -> "开通会员，享受免广告等特权"
            SharedPUtils.getIsVipLife(this) -> "您已是终身会员"
            else -> "会员有效期至 " + SharedPUtils.getVipExpire(this)
        }
    }

    private fun loadPrices(list: RecyclerView) {
        OkHttpUtils.get().url(ApiUtils.host(Conts.GETVIPPRICES))
            .addParams("pkgname", AppUtils.getAppPackageName()).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    state.text = "价格获取失败，请稍后再试"
                }

                override fun onResponse(response: String, id: Int) {
                    // runCatching turns malformed JSON into null, so a bad body ends in the same
                    // failure text as an empty Detail list.
                    val detail = runCatching { GsonUtils.fromJson(response, PriceResult::class.java)?.detail }.getOrNull()
                    if (detail.isNullOrEmpty()) {
                        state.text = "价格获取失败，请稍后再试"
                        return
                    }
                    // On failure prices keeps its earlier value; here a new list replaces it and
                    // the selection starts again at the first level.
                    prices = detail
                    selected = 0
                    list.adapter = ByVipAdapter(this@MemberVipActivity, detail).apply {
                        setOnItemClickListener { selected = it }
                    }
                }
            })
    }

    private fun pay(type: H5PayUtils.PayType) {
        // getOrNull gives null when no list has loaded or the index lies past its end, e.g.
        // selected 0 with an empty list.
        val price = prices.getOrNull(selected)
        if (price == null) {
            ToastUtils.showShort("暂无可购买的会员套餐")
            return
        }
        state.text = "正在创建订单…"
        // The charged price goes out as text, e.g. 19.9 becomes "19.9".
        SmPay.pay(price.priceNow.toString(), type, requestPay) { err ->
            if (err == SmPay.ErrType.SUCCESS) {
                state.text = "支付完成，正在更新会员状态"
                UpdateUserDateUtils.UpdateUserDate(this)
            } else {
                // Any other result brings back the status line that the order-creating text
                // replaced.
                showState()
                ToastUtils.showShort("支付未完成")
            }
        }
    }
}
