/*
 * Declares Retrofit endpoints: feedBack POSTs a prebuilt RequestBody as-is, and uploadFileV2 sends
 * a multipart request with one file part plus string fields. Both return a Call of
 * CommonResponseBean.
 */
package com.jalbedor.module.three.data.http.api;

import com.jalbedor.module.three.data.bean.CommonResponseBean;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface APIService {
    @POST("api/User/Feedback")
    Call<CommonResponseBean> feedBack(@Body RequestBody request);

    @Multipart
    @POST("oss/UploadFiles")
    Call<CommonResponseBean> uploadFileV2(@Part MultipartBody.Part image, @PartMap HashMap<String, String> params);

}
