/*
 * Declares the backend endpoints as Retrofit suspend functions, so each call has to run in a
 * coroutine and returns the server's BaseResponse with the payload type named in its signature.
 * RetrofitUtil creates one proxy from each interface, on a shared client whose interceptor adds
 * the version and Authorization headers; that is why no method here takes a token. A failed HTTP
 * status throws from the ApiService calls. The one StreamApiService call instead returns the raw
 * Response, so its caller checks the status and reads the body as it arrives.
 */
package com.app.xijiexiangqin.api

import com.app.xijiexiangqin.base.BaseResponse
import com.app.xijiexiangqin.models.entity.Account
import com.app.xijiexiangqin.models.entity.AnnouncementBean
import com.app.xijiexiangqin.models.entity.Audit
import com.app.xijiexiangqin.models.entity.AuditBean
import com.app.xijiexiangqin.models.entity.BlockBean
import com.app.xijiexiangqin.models.entity.ChatRespBean
import com.app.xijiexiangqin.models.entity.CoinHistoryBean
import com.app.xijiexiangqin.models.entity.CoinPackageBean
import com.app.xijiexiangqin.models.entity.ConfigBean
import com.app.xijiexiangqin.models.entity.DotBean
import com.app.xijiexiangqin.models.entity.ExactSearchInfoBean
import com.app.xijiexiangqin.models.entity.HomeBean
import com.app.xijiexiangqin.models.entity.InterestedBean
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.entity.NotDisturbTimeBean
import com.app.xijiexiangqin.models.entity.Order
import com.app.xijiexiangqin.models.entity.PayBean
import com.app.xijiexiangqin.models.entity.PurchaseBean
import com.app.xijiexiangqin.models.entity.SearchResultBean
import com.app.xijiexiangqin.models.entity.UpdateBean
import com.app.xijiexiangqin.models.entity.UploadImgBean
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.models.entity.VerifyInfo
import com.app.xijiexiangqin.models.entity.VisitDataBean
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Reads are GET with query parameters, writes are form posts, pictures go as multipart.
 */
interface ApiService {

    // 登录
    @FormUrlEncoded
    @POST("api/sms/send")
    suspend fun sendSmsCode(@Field("phone") phone: String): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("api/sms/send_bind")
    suspend fun sendBindCode(@Field("phone") phone: String): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("api/login/code")
    suspend fun codeLogin(@Field("phone") phone: String, @Field("code") code: String): BaseResponse<UserBean>

    /**
     * bindKey is posted under the field name key; the server sees only the names given in the
     * annotations.
     */
    @FormUrlEncoded
    @POST("api/login/bind_phone")
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("key") bindKey: String
    ): BaseResponse<UserBean>

    @FormUrlEncoded
    @POST("api/login/wechat")
    suspend fun wechatLogin(@Field("code") code: String): BaseResponse<UserBean>

    @FormUrlEncoded
    @POST("api/login/phone")
    suspend fun phoneLogin(@Field("token") token: String): BaseResponse<UserBean>

    @FormUrlEncoded
    @POST("api/wechat/bind")
    suspend fun wechatBind(@Field("code") code: String): BaseResponse<Any?>

    @POST("api/wechat/unbind")
    suspend fun unBind(): BaseResponse<Any?>

    // 配置
    @GET("api/config")
    suspend fun getConfig(@Query("gender") gender: Int?): BaseResponse<ConfigBean>

    @GET("api/app/update")
    suspend fun update(@Query("version") version: String): BaseResponse<UpdateBean>

    @GET("api/announcement")
    suspend fun announcement(@Query("pos") pos: Int): BaseResponse<AnnouncementBean>

    // 账号
    @GET("api/account")
    suspend fun getAccountInfo(): BaseResponse<Account>

    /**
     * Each map entry becomes one form field, so which fields are sent depends only on what the
     * caller puts in. A null key or value passed from Java makes Retrofit throw
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("api/account/update")
    suspend fun updateAccountInfo(@FieldMap map: Map<String, String>): BaseResponse<Any?>

    @POST("api/account/cancel")
    suspend fun cancelApply(): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("api/account/verify")
    suspend fun verify(@Field("card_no") cardNum: String, @Field("name") name: String): BaseResponse<VerifyInfo>

    @GET("api/dot")
    suspend fun getDot(): BaseResponse<DotBean>

    @GET("api/dnd/list")
    suspend fun getNotDisturbTimeList(): BaseResponse<List<NotDisturbTimeBean>>

    /**
     * A null argument leaves its field out of the form. For example, a call that passes only id
     * and isDel posts just id and is_del. isDel is the one field sent on every call.
     */
    @FormUrlEncoded
    @POST("api/dnd/operate")
    suspend fun notDisturbTimeOperate(
        @Field("id") id: Int?,
        @Field("begin_type") beginType: Int?,
        @Field("end_type") endType: Int?,
        @Field("begin") startTime: String?,
        @Field("end") endTime: String?,
        @Field("is_del") isDel: Int
    ): BaseResponse<NotDisturbTimeBean>

    // 相亲卡
    @FormUrlEncoded
    @POST("api/card/step")
    suspend fun setGuideStep(@FieldMap map: Map<String, String>, @Field("step") step: Int?): BaseResponse<Any?>

    @POST("api/upload/image")
    suspend fun uploadImg(@Body body: MultipartBody): BaseResponse<UploadImgBean>

    /**
     * Built the same way as uploadImg, but reads a list of UploadImgBean from the response.
     */
    @POST("api/upload/images")
    suspend fun uploadImgs(@Body body: MultipartBody): BaseResponse<List<UploadImgBean>>

    /**
     * A null id is left out of the form; value and field are always sent.
     */
    @FormUrlEncoded
    @POST("api/card/audit")
    suspend fun auditInfo(
        @Field("id") id: Int?,
        @Field("value") value: String,
        @Field("field") field: String
    ): BaseResponse<AuditBean>

    @GET("api/audit/list")
    suspend fun auditList(): BaseResponse<List<Audit>>

    @POST("api/card/refresh")
    suspend fun refreshCard(): BaseResponse<Any?>

    // 发现
    @GET("api/home")
    suspend fun getHomeData(): BaseResponse<HomeBean?>

    /**
     * Reads the same HomeBean shape as getHomeData, but here the payload is declared non-null.
     */
    @GET("api/card/recommend")
    suspend fun getRecommendCradList(): BaseResponse<HomeBean>

    @GET("api/card/recommend/history")
    suspend fun getRecommendHistory(@Query("date") date: String): BaseResponse<List<LoveCard>?>

    /**
     * id and ugNo default to null and are then left out of the query. type and isBrowse are sent
     * on every call, as 0 unless the caller passes other values.
     */
    @GET("api/card/detail")
    suspend fun getLoveCardDetails(
        @Query("id") id: Int? = null,
        @Query("ug_no") ugNo: String? = null,
        @Query("type") type: Int = 0,
        @Query("is_browse") isBrowse: Int = 0
    ): BaseResponse<LoveCard>

    @FormUrlEncoded
    @POST("api/card/look")
    suspend fun lookCard(@Field("id") id: Int): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("api/card/intent")
    suspend fun intentReport(@Field("type") type: Int, @Field("other_love_card_id") otherLoveCardId: Int): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("api/card/collect")
    suspend fun collectCard(@Field("id") id: Int): BaseResponse<Any?>

    /**
     * Paged by page and size, with pageSize sent under the key size. The payload may be null, like
     * the other list reads declared as List<...>?.
     */
    @GET("api/card/collect/list")
    suspend fun getCollectList(@Query("page") page: Int, @Query("size") pageSize: Int): BaseResponse<List<LoveCard>?>

    @GET("api/card/interested")
    suspend fun getInterestedCardList(@Query("page") page: Int, @Query("size") size: Int): BaseResponse<InterestedBean?>

    /**
     * The query key is spelled gander, and that is the name the server receives. A null gander or
     * regionId drops that key, while page and size are always sent.
     */
    @GET("api/card/list")
    suspend fun getLoveCardList(
        @Query("gander") gander: Int?,
        @Query("region_id") regionId: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<List<LoveCard>>

    @GET("api/visit/list")
    suspend fun getVisitHistory(
        @Query("mode") mode: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<VisitDataBean>

    @GET("api/contact/list")
    suspend fun getContactedList(
        @Query("mode") mode: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<List<LoveCard>?>

    // 精准查找
    @GET("api/search/info")
    suspend fun getExactSearch(): BaseResponse<ExactSearchInfoBean>

    /**
     * Posts to the same path that getExactSearch reads with GET, sending the map's entries as the
     * form.
     */
    @FormUrlEncoded
    @POST("api/search/info")
    suspend fun setSearchInfo(@FieldMap map: Map<String, String>): BaseResponse<Any?>

    @GET("api/search/result")
    suspend fun getSearchResult(@Query("page") page: Int, @Query("size") pageSize: Int): BaseResponse<SearchResultBean>

    @FormUrlEncoded
    @POST("api/search/unlock")
    suspend fun unLockCard(@Field("id") id: Int): BaseResponse<LoveCard>

    // 联系
    @FormUrlEncoded
    @POST("api/chat/send")
    suspend fun sendMsg(
        @Field("interactive_type") interactiveType: Int,
        @Field("to_user_id") toUserId: Int,
        @Field("msg") msg: String,
        @Field("payload") payload: String
    ): BaseResponse<ChatRespBean>

    /**
     * msgKey and status default to null and are then left out. The shortest call therefore posts
     * only u_id, and not even that when uId is null.
     */
    @FormUrlEncoded
    @POST("api/chat/operate")
    suspend fun chatOperateTips(
        @Field("u_id") uId: String?,
        @Field("msg_key") msgKey: String? = null,
        @Field("status") status: Int? = null
    ): BaseResponse<ChatRespBean>

    @GET("api/chat/contact_info")
    suspend fun getWechatOrPhone(@Query("ug_no") ugNo: String, @Query("type") type: Int): BaseResponse<ChatRespBean>

    @FormUrlEncoded
    @POST("api/chat/report")
    suspend fun chatReports(
        @Field("content") content: String,
        @Field("type") type: String,
        @Field("user_id") userId: Int
    ): BaseResponse<Any?>

    /**
     * Unlike chatReports, which names its three fields, the only fields posted here are the map's
     * entries.
     */
    @FormUrlEncoded
    @POST("api/report")
    suspend fun report(@FieldMap params: Map<String, String>): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("api/block")
    suspend fun blockUser(@Field("user_id") id: Int, @Field("flag") flag: Int): BaseResponse<Any?>

    @GET("api/block/list")
    suspend fun getBlockList(@Query("page") page: Int, @Query("size") pageSize: Int): BaseResponse<List<BlockBean>?>

    // 购买
    @GET("api/vip/products")
    suspend fun getVipProduct(@Query("platform") platform: String): BaseResponse<PurchaseBean>

    /**
     * Declares a non-null PayBean, while buyCoin below declares PayBean? for the same three
     * fields.
     */
    @FormUrlEncoded
    @POST("api/vip/buy")
    suspend fun buyVip(
        @Field("id") id: Int,
        @Field("pay_type") payType: Int,
        @Field("pay_for") payFor: Int
    ): BaseResponse<PayBean>

    @GET("api/coin/packages")
    suspend fun getCoinPackages(): BaseResponse<List<CoinPackageBean>?>

    @FormUrlEncoded
    @POST("api/coin/buy")
    suspend fun buyCoin(
        @Field("id") id: Int,
        @Field("pay_type") payType: Int,
        @Field("pay_for") payfor: Int
    ): BaseResponse<PayBean?>

    @GET("api/order/query")
    suspend fun queryOrder(@Query("order_sn") orderSn: String): BaseResponse<Order>

    @GET("api/coin/history")
    suspend fun getCandyHistoryList(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") pageSize: Int
    ): BaseResponse<List<CoinHistoryBean>?>
}

/**
 * The AI intro text comes as a plain text stream; an error arrives as one BaseResponse JSON chunk.
 */
interface StreamApiService {

    @Streaming
    @FormUrlEncoded
    @POST("api/ai/advantages")
    suspend fun advantagesOutput(
        @Field("features") features: String,
        @Field("date_features") dateFeatures: String,
        @Field("demands") demands: String
    ): Response<ResponseBody>
}
