package com.jalbedor.smclass.data.http

import com.google.gson.Gson
import com.jalbedor.module.base.optimization.WeakLazy
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.smclass.data.http.bean.OcrRep
import com.jalbedor.smclass.data.http.bean.OcrResq
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Client of the table-OCR service that turns a timetable photo into tables. It is reached at the
 * maker's server when the "api_host" setting names one (ApiUtils.host); otherwise the requests end
 * in the callers' onFailure.
 */
class NetWork private constructor() {

    interface API {
        @POST("ocrTableParse")
        fun ocrTableParse(@Body rep: OcrRep): Call<OcrResq>
    }

    private val api: API by lazy {
        Retrofit.Builder()
            .baseUrl(ApiUtils.host("https://ocr.example/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(API::class.java)
    }

    fun api(): API = api

    companion object {
        val net: WeakLazy<NetWork> = WeakLazy { NetWork() }
    }
}
