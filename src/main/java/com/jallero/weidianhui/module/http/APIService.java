/*
 * Retrofit interface for the app's HTTP calls. Each method returns an RxJava Observable that emits
 * a Response wrapper with untyped data. Two methods target a fixed gateway path and take their
 * parameters from a map. The rest take the full target through @Url, so the caller decides the
 * address for each call.
 */
package com.jallero.weidianhui.module.http;

import com.jallero.weidianhui.module.http.model.Response;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface APIService {


    /**
     * Has no fixed path, so the whole request address comes from the action argument.
     */
    @GET
    Observable<Response<Object>> getUrlManage(
            @Url String action);

    @GET("/api/steward/gateway.do")
    Observable<Response<Object>> getUrlManage(
           @QueryMap Map<String, Object> map);

    @POST("/api/steward/gateway.do")
    Observable<Response<Object>> postUrlManage(
            @QueryMap Map<String, Object> map);

    @GET
    Observable<Response<Object>> getUpdateApk(
            @Url String action, @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Observable<Response<Object>> postOrder(
            @Url String action, @FieldMap Map<String, Object> map);

    /**
     * The map goes into the query string, while the RequestBody becomes the raw request body.
     */
    @POST
    Observable<Response<Object>> upload(
            @Url String action, @QueryMap Map<String, Object> map, @Body RequestBody avatar);

    @POST
    Observable<Response<Object>> upload(
            @Url String action, @Body RequestBody requestBody);


}
