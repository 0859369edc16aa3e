package com.jalbedor.snmi_sugg

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.three.data.bean.CommonResponseBean
import com.jalbedor.module.three.data.bean.FeedBackRequest
import com.jalbedor.module.three.data.http.api.APIService
import com.jalbedor.module.three.databinding.ThreeActivityFeedbackBinding
import com.jalbedor.snmi_sugg.Interface.SuggestionInterface
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Feedback screen: the text is required, the contact is optional. Extras: "kfNumber", the
 * customer-service number shown under the form, and "clzName", the SuggestionInterface that is
 * told how the sending went.
 */
class SuggestionActivity : SMActivity() {
    private val binding by ActivityViewBinding(ThreeActivityFeedbackBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.feedbackTitle.setLeftClickListener { finish() }
        val kfNumber = intent.getStringExtra("kfNumber")
        if (kfNumber.isNullOrEmpty()) {
            binding.rlPhone.visibility = View.GONE
        } else {
            binding.tvPhone.text = "客服QQ：$kfNumber"
        }
        binding.btSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val content = binding.etFeedbackContent.text.toString().trim()
        if (content.isEmpty()) {
            SmToast.toast("请输入反馈内容")
            return
        }
        binding.btSubmit.isEnabled = false
        val request = FeedBackRequest(content, binding.etFeedbackContact.text.toString().trim())
        val body = GsonUtils.toJson(request).toRequestBody("application/json; charset=utf-8".toMediaType())
        api().feedBack(body).enqueue(object : Callback<CommonResponseBean> {
            override fun onResponse(call: Call<CommonResponseBean>, response: Response<CommonResponseBean>) {
                if (response.body()?.code == 200) {
                    SmToast.toast("提交成功，感谢您的反馈")
                    callBack()?.doReqSuccessed(this@SuggestionActivity) ?: finish()
                } else {
                    failed()
                }
            }

            override fun onFailure(call: Call<CommonResponseBean>, t: Throwable) {
                failed()
            }
        })
    }

    private fun failed() {
        SmToast.toast("提交失败，请稍后再试")
        binding.btSubmit.isEnabled = true
        callBack()?.doReqFailed(this)
    }

    private fun callBack(): SuggestionInterface? = runCatching {
        Class.forName(intent.getStringExtra("clzName")!!).newInstance() as SuggestionInterface
    }.getOrNull()

    private fun api(): APIService = Retrofit.Builder()
        .baseUrl("https://api.example/")
        .callbackExecutor(ContextCompat.getMainExecutor(this))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(APIService::class.java)
}
