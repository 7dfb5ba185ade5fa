/*
 * Declares the app's backend calls as a Retrofit interface of suspend functions, one per endpoint,
 * so callers get the parsed response model back directly or an exception. Every method is a POST.
 * Most send form-encoded fields, while registration and profile editing use multipart so an avatar
 * file can go with the text. Most calls carry client_id, and many also pass device_token and a
 * user_id that may be null. The two ipost methods take their target URL at call time instead of a
 * fixed path.
 */
package co.jp.tallavia.network

import co.jp.tallavia.model.AdBannerResponse
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.ClientResponse
import co.jp.tallavia.model.FooterResponse
import co.jp.tallavia.model.IpostProfile
import co.jp.tallavia.model.IpostStampBackup
import co.jp.tallavia.model.MenuDetailResponse
import co.jp.tallavia.model.MenuItemResponse
import co.jp.tallavia.model.NewDetailResponse
import co.jp.tallavia.model.NewOpen
import co.jp.tallavia.model.NewsResponse
import co.jp.tallavia.model.ThemeResponse
import co.jp.tallavia.model.UserDel
import co.jp.tallavia.model.WebviewResponse
import co.jp.tallavia.model.active_introduction.ActiveIntroduction
import co.jp.tallavia.model.active_stamp.ActiveStamp
import co.jp.tallavia.model.auth.Authen
import co.jp.tallavia.model.config.TitleResponse
import co.jp.tallavia.model.contents.category.Categorys
import co.jp.tallavia.model.contents.content.Contents
import co.jp.tallavia.model.contents.detail.ContentDetail
import co.jp.tallavia.model.function_model.FunctionListResponse
import co.jp.tallavia.model.function_model.FunctionTypeResponse
import co.jp.tallavia.model.member_setting.MemberSetting
import co.jp.tallavia.model.new_count.NewsCount
import co.jp.tallavia.model.news_popup.NewsPopup
import co.jp.tallavia.model.stamp.StampResponse
import co.jp.tallavia.model.stamp.StampTutorialResponse
import co.jp.tallavia.model.support.Support
import co.jp.tallavia.utils.CLIENT_ID

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * Retrofit's create() builds the implementation and checks each method's annotations when it is
 * first used, or at creation with eager validation, so a bad combination fails at runtime rather
 * than at compile time. The paths below have no leading slash, so they resolve under the base
 * URL's path, not the host root.
 */
interface ServiceApi {

    /**
     * For these suspend calls, a non-2xx reply throws HttpException and a network failure throws
     * IOException. Nothing here catches them, so callers must handle both.
     */
    @FormUrlEncoded
    @POST("user")
    suspend fun getClient(
        @Field("client_id") client_id: Int
    ): ClientResponse

    /**
     * Callers that omit client_id send CLIENT_ID, the client id the other endpoints are given.
     */
    @FormUrlEncoded
    @POST("adbanner")
    suspend fun getAdBanner(
        @Field("client_id") client_id: Int = CLIENT_ID
    ): AdBannerResponse

    /**
     * Unlike getAdBanner, this call has no default, so the client id must always be passed.
     */
    @FormUrlEncoded
    @POST("footer")
    suspend fun getFooter(
        @Field("client_id") client_id: Int
    ): FooterResponse

    @FormUrlEncoded
    @POST("theme")
    suspend fun getTheme(
        @Field("client_id") client_id: Int
    ): ThemeResponse

    @FormUrlEncoded
    @POST("news")
    suspend fun getNews(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("user_id") user_id: Int?,
        @Field("is_type") is_type: Int,
        @Field("limit") limit: Int,
        @Field("offset") offset: Int
    ): NewsResponse

    @FormUrlEncoded
    @POST("news_details")
    suspend fun getNewDetail(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("user_id") user_id: Int?,
        @Field("new_id") new_id: Int
    ): NewDetailResponse

    @FormUrlEncoded
    @POST("news_open")
    suspend fun newOpen(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("user_id") user_id: Int?,
        @Field("new_id") new_id: Int
    ): NewOpen

    @FormUrlEncoded
    @POST("menu-items")
    suspend fun getMenuItems(
        @Field("client_id") client_id: Int
    ): MenuItemResponse

    @FormUrlEncoded
    @POST("menu-detail")
    suspend fun getMenuDetail(
        @Field("client_id") client_id: Int,
        @Field("id") id: Int
    ): MenuDetailResponse

    /**
     * The Kotlin name objectId is sent as object_id. Only the annotation value decides what the
     * server sees.
     */
    @FormUrlEncoded
    @POST("webview")
    suspend fun getWebview(
        @Field("client_id") client_id: Int,
        @Field("object_id") objectId: Int
    ): WebviewResponse

    /**
     * doLogin and doCheckLogin send identical fields and both parse into Authen. Only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("user_login")
    suspend fun doLogin(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Authen

    @FormUrlEncoded
    @POST("user_check_login")
    suspend fun doCheckLogin(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Authen

    @FormUrlEncoded
    @POST("password_reset")
    suspend fun doResetPassword(
        @Field("client_id") client_id: Int,
        @Field("email") email: String
    ): BaseResponse

    @FormUrlEncoded
    @POST("user_del")
    suspend fun doUserDel(
        @Field("client_id") client_id: Int,
        @Field("email") email: String,
        @Field("password") password: String
    ): UserDel

    /**
     * Multipart so the optional avatar file can travel with the text fields; Retrofit leaves out
     * parts whose value is null. The question map may be empty but not null, which Retrofit refuses.
     */
    @Multipart
    @POST("user_register")
    suspend fun doRegister(
        @Part("client_id") client_id: RequestBody,
        @Part("device_token") device_token: RequestBody,
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("name") name: RequestBody? = null,
        @Part avatar: MultipartBody.Part? = null,
        @Part("gender") gender: RequestBody? = null,
        @Part("birthday") birthday: RequestBody? = null,
        @Part("introduction_code") introduction_code: RequestBody? = null,
        @PartMap questionsHashMap: HashMap<String, RequestBody> = hashMapOf()
    ): BaseResponse

    @Multipart
    @POST("edit_user")
    suspend fun doEditProfile(
        @Part("user_id") user_id: RequestBody,
        @Part("client_id") client_id: RequestBody,
        @Part("email") email: RequestBody? = null,
        @Part("name") name: RequestBody? = null,
        @Part avatar: MultipartBody.Part? = null,
        @Part("gender") gender: RequestBody? = null,
        @Part("birthday") birthday: RequestBody? = null,
        @PartMap questionsHashMap: HashMap<String, RequestBody> = hashMapOf()
    ): BaseResponse

    /**
     * A null introduction_code omits the field. Here the code is an Int, while doRegister sends it
     * as text inside a RequestBody.
     */
    @FormUrlEncoded
    @POST("introduction_code")
    suspend fun sendIntroductionCode(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("introduction_code") introduction_code: Int?
    ): BaseResponse

    @FormUrlEncoded
    @POST("qr_code_scan")
    suspend fun sendQrCode(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("user_id") user_id: Int?,
        @Field("qrcode") qrcode: String
    ): BaseResponse

    /**
     * vote_status is passed straight through as an Int. The interface does not check which values
     * are allowed.
     */
    @FormUrlEncoded
    @POST("news_vote")
    suspend fun voteNew(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("user_id") user_id: Int?,
        @Field("new_id") new_id: Int,
        @Field("vote_status") vote_status: Int
    ): BaseResponse

    @FormUrlEncoded
    @POST("redeem_item_use")
    suspend fun useRedeemItem(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("user_id") user_id: Int?,
        @Field("item_id") item_id: Int
    ): BaseResponse

    /**
     * This is the only call that sends device_type, and it carries no user_id.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun sendDeviceToken(
        @Field("client_id") client_id: Int,
        @Field("device_type") device_type: Int,
        @Field("device_token") device_token: String
    ): BaseResponse

    /**
     * last_time is a plain String sent as given, so its format is set by the caller and never
     * checked here.
     */
    @FormUrlEncoded
    @POST("news_count")
    suspend fun fetchCountUnreadNews(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("user_id") user_id: Int?,
        @Field("last_time") last_time: String
    ): NewsCount

    /**
     * The parameter is named id but goes out as new_id, the same field name the news calls use.
     */
    @FormUrlEncoded
    @POST("noti_open_count")
    suspend fun openNotification(
        @Field("client_id") client_id: Int,
        @Field("new_id") id: Int
    ): BaseResponse

    @FormUrlEncoded
    @POST("stamp")
    suspend fun getStamp(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("user_id") user_id: Int?
    ): StampResponse

    @FormUrlEncoded
    @POST("stamp/tutorial")
    suspend fun getStampTutorial(
        @Field("client_id") client_id: Int
    ): StampTutorialResponse

    /**
     * getFunctionsType and getFunctionsList send the same two fields. Only the path and the
     * response model differ.
     */
    @FormUrlEncoded
    @POST("functions/type")
    suspend fun getFunctionsType(
        @Field("client_id") client_id: Int,
        @Field("object_id") object_id: Int
    ): FunctionTypeResponse

    @FormUrlEncoded
    @POST("functions/list")
    suspend fun getFunctionsList(
        @Field("client_id") client_id: Int,
        @Field("object_id") object_id: Int
    ): FunctionListResponse

    /**
     * The Kotlin parameters deviceToken and userId use camelCase, but the annotations send
     * device_token and user_id like the other calls.
     */
    @FormUrlEncoded
    @POST("content/category")
    suspend fun getCategorys(
        @Field("client_id") client_id: Int,
        @Field("object_id") object_id: Int,
        @Field("device_token") deviceToken: String,
        @Field("user_id") userId: Int?
    ): Categorys

    /**
     * Returns the same Categorys model as getCategorys, with an extra id field in the request.
     */
    @FormUrlEncoded
    @POST("content/category/sub")
    suspend fun getSubCategorysById(
        @Field("client_id") client_id: Int,
        @Field("id") id: Int,
        @Field("object_id") object_id: Int,
        @Field("device_token") deviceToken: String,
        @Field("user_id") userId: Int?
    ): Categorys

    /**
     * subcategory_id and user_id may be null and are then left out. The other six fields are
     * always sent.
     */
    @FormUrlEncoded
    @POST("content/category/sub/item")
    suspend fun getContentsOfCategory(
        @Field("client_id") client_id: Int,
        @Field("category_id") category_id: Int,
        @Field("subcategory_id") subcategory_id: Int?,
        @Field("limit") limit: Int,
        @Field("offset") offset: Int,
        @Field("object_id") object_id: Int,
        @Field("user_id") user_id: Int?,
        @Field("device_token") device_token: String
    ): Contents

    @FormUrlEncoded
    @POST("content/category/sub/item/detail")
    suspend fun getContentDetail(
        @Field("client_id") client_id: Int,
        @Field("id") id: Int,
        @Field("object_id") object_id: Int,
    ): ContentDetail

    @FormUrlEncoded
    @POST("config/title")
    suspend fun getTitles(
        @Field("client_id") client_id: Int,
    ): TitleResponse

    /**
     * The chatbot call. Its body parses into Support, whose Data holds the question list and the
     * start value.
     */
    @FormUrlEncoded
    @POST("chatbot")
    suspend fun getSupport(
        @Field("client_id") client_id: Int,
    ): Support

    /**
     * Like the two calls that follow, this sends nothing but client_id.
     */
    @FormUrlEncoded
    @POST("is_active_stamp")
    suspend fun getActiveStamp(
        @Field("client_id") client_id: Int,
    ): ActiveStamp

    @FormUrlEncoded
    @POST("is_active_intro")
    suspend fun getActiveIntroduction(
        @Field("client_id") client_id: Int,
    ): ActiveIntroduction

    @FormUrlEncoded
    @POST("member-setting")
    suspend fun getMemberSetting(
        @Field("client_id") client_id: Int,
    ): MemberSetting

    @FormUrlEncoded
    @POST
    suspend fun ipostGetStampBackup(
        @Url url: String,
        @Field("client_id") clientId: Int?,
        @Field("is103") is103: Int = 1,
        @Field("token") token: String
    ): IpostStampBackup

    /**
     * Uses the same fields and URL handling as ipostGetStampBackup, but the body parses as
     * IpostProfile.
     */
    @FormUrlEncoded
    @POST
    suspend fun ipostGetProfile(
        @Url url: String,
        @Field("client_id") clientId: Int?,
        @Field("is103") is103: Int = 1,
        @Field("token") token: String
    ): IpostProfile

    /**
     * Every field except gender is a required String, and a null gender is omitted. Each entry in
     * question becomes an extra form field named by its key. Retrofit throws
     * IllegalArgumentException if any key or value is null.
     */
    @FormUrlEncoded
    @POST("upgrade")
    suspend fun upgradeIpost(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("gender") gender: Int?,
        @Field("password") password: String,
        @Field("birthday") birthday: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("stamp") stamp: String,
        @Field("profile") profile: String,
        @Field("parameter") parameter: String,
        @FieldMap question: HashMap<String, String>
    ): BaseResponse

    /**
     * Returns NewsPopup. As with the other news calls, a null user_id leaves that field out.
     */
    @FormUrlEncoded
    @POST("news-popup")
    suspend fun getNewsPopup(
        @Field("client_id") client_id: Int,
        @Field("device_token") device_token: String,
        @Field("user_id") user_id: Int?

    ): NewsPopup


}
