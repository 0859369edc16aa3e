package com.jalbedor.smclass.data.http

import com.google.gson.Gson
import com.jalbedor.module.base.optimization.WeakLazy
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.http.bean.OcrRep
import com.jalbedor.smclass.data.http.bean.OcrResq
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Client of the table-OCR service that turns a timetable photo into tables. Its address is the
 * "ocr_base_url" setting (ending in "/"); no service address is built in, so while the setting is
 * unset the requests go to the loopback address and end in the callers' onFailure.
 */
class NetWork private constructor() {

    interface API {
        @POST("ocrTableParse")
        fun ocrTableParse(@Body rep: OcrRep): Call<OcrResq>
    }

    private val api: API by lazy {
        Retrofit.Builder()
            .baseUrl(MMKVUtils.getString("ocr_base_url", "http://127.0.0.1/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(API::class.java)
    }

    fun api(): API = api

    companion object {
        val net: WeakLazy<NetWork> = WeakLazy { NetWork() }
    }
}
