/*
 * Declares the form-encoded POST endpoints that Retrofit turns into Calls. Each reply arrives
 * wrapped in BaseModel, so callers check responseCode before they read responseData. Nothing is
 * sent until a caller enqueues or executes the Call.
 */
package com.talnevo.bus.api;

import com.talnevo.bus.model.BaseModel;
import com.talnevo.bus.model.MessageClassifyBean;
import com.talnevo.bus.model.UserInfo;

import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The API server's requests.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("user/login")
    Call<BaseModel<UserInfo>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * The code is the one sent by validate with userType 1 for this phone.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<BaseModel<UserInfo>> register(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    /**
     * Takes the code sent by validate with userType 2.
     */
    @FormUrlEncoded
    @POST("user/resetPwd")
    Call<BaseModel<String>> resetPwd(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    /**
     * Sends an SMS code: userType 1 to register, 2 to reset the password.
     */
    @FormUrlEncoded
    @POST("user/validate")
    Call<BaseModel<JSONObject>> validate(@Field("userType") int userType, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("message/list")
    Call<BaseModel<List<MessageClassifyBean>>> getMessageList(@Field("typeId") String typeId);

    /**
     * Only the content field is posted; no user id goes with it.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseModel<String>> feedback(@Field("content") String content);
}
