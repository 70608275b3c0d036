/*
 * Declares the server's endpoints as a Retrofit interface and hands out one shared proxy for it.
 * The first Api() call installs the header and logging client through MyHeaderInfoUtil, then has
 * Retrofit2Manager create the proxy, which stays cached until resetApi clears it. Each method
 * returns an RxJava Observable of BaseEntity typed with its payload bean. MyHttpObserver can
 * consume these because it accepts any BaseEntity and checks the status code.
 */
package fendatra.com.networklibrary.network;

import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.retrofit.Retrofit2Manager;

import io.reactivex.Observable;

import fendatra.com.networklibrary.entity.AddressBean;
import fendatra.com.networklibrary.entity.ApplyCashBean;
import fendatra.com.networklibrary.entity.HomeBannerBean;
import fendatra.com.networklibrary.entity.HomeOrderDetailRootBean;
import fendatra.com.networklibrary.entity.HomePageDataBean;
import fendatra.com.networklibrary.entity.InComeTodayListBean;
import fendatra.com.networklibrary.entity.MessageListBean;
import fendatra.com.networklibrary.entity.MineBean;
import fendatra.com.networklibrary.entity.OrderDetailRootBean;
import fendatra.com.networklibrary.entity.OrderRootBean;
import fendatra.com.networklibrary.entity.SystemBean;
import fendatra.com.networklibrary.entity.UpDataImgBean;
import fendatra.com.networklibrary.entity.UserInfoRootBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AppApi {
    /**
     * Cached proxy; it is null until the first Api() call and again after resetApi.
     */
    private static Api api;

    /**
     * 公用Api
     * @return Api
     */
    public static Api Api(){
        // setHeaderInfo runs before createApi, so the proxy is created after the client with the
        // Cookie and plateType headers is set on Retrofit2Manager. Later calls reuse the cached
        // proxy and do not touch the client.
        if(api == null){
            MyHeaderInfoUtil.setHeaderInfo();
            api = Retrofit2Manager.getInstance().createApi(Api.class);
        }
        return api;
    }

    /**
     * Clearing the cache makes the next Api() call rerun setHeaderInfo and ask Retrofit2Manager
     * for a new proxy.
     */
    public static void resetApi(){
        api = null;
    }

    /***
     * 设置基本路径
     */
    public static String getBaseUrl() {
        return "https://www.service.example";
    }



    /**
     * Retrofit generates the implementation at runtime. The paths have no leading slash, so they
     * resolve against the path of the base URL, not the host root. Methods marked FormUrlEncoded
     * send their Field values as a form body, and the others put Query values in the URL. Retrofit
     * leaves out any Field or Query whose value is null.
     */
    public interface Api{

        /**
         * Both order actions are GETs keyed by orderId.
         */
        @GET("api/ec/order/v1/cleanOrders/finishOrder.htm")
        Observable<BaseEntity> finishOrder(@Query("orderId") String orderId);

        @GET("api/ec/order/v1/cleanOrders/grabOrder.htm")
        Observable<BaseEntity> grabOrder(@Query("orderId") String orderId);

        /**
         * Posts the coordinates and page as strings and gets the same OrderRootBean list that
         * orderList returns.
         */
        @FormUrlEncoded
        @POST("api/ec/order/v1/cleanOrders/listByPoint.htm")
        Observable<BaseEntity<OrderRootBean>> homeOrderList(@Field("lat") String lat, @Field("lng") String lng, @Field("page") String page);

        /**
         * 登录
         * @param phone 手机号
         * @param password 密码
         * @return 用户实体
         */
        @FormUrlEncoded
        @POST("api/ec/user/v1/artificers/login.htm")
        Observable<BaseEntity<UserInfoRootBean>> login(@Field("phone") String phone, @Field("password") String password);

        /**
         * verifyCode and confirmatCode send the same code and phone pair; only the endpoint
         * differs.
         */
        @FormUrlEncoded
        @POST("api/ec/user/v1/artificers/provingCode.htm")
        Observable<BaseEntity> verifyCode(@Field("code") String code, @Field("phone") String phone);

        /**
         * The Java parameter psw goes out under the key password, the same key that login and
         * registration use.
         */
        @FormUrlEncoded
        @POST("api/ec/user/v1/artificers/revisePassword.htm")
        Observable<BaseEntity> updatePsw(@Field("phone") String phone, @Field("password") String psw);

        @FormUrlEncoded
        @POST("api/ec/user/v1/artificers/confirmatCode.htm")
        Observable<BaseEntity> confirmatCode(@Field("code") String code, @Field("phone") String phone);

        /**
         * Sends eight form fields, each under the key in its annotation; code is the same key that
         * verifyCode and confirmatCode send.
         */
        @FormUrlEncoded
        @POST("api/ec/user/v1/artificerDatas/add.htm")
        Observable<BaseEntity> submissionInformation(@Field("dataName") String dataName,
                                                     @Field("dataPhone") String dataPhone,
                                                     @Field("code") String code,
                                                     @Field("dataAddress") String dataAddress,
                                                     @Field("dataIdentity") String dataIdentity,
                                                     @Field("contactsName") String contactsName,
                                                     @Field("relation") String relation,
                                                     @Field("contactsPhone") String contactsPhone);

        /**
         * 通用 -- 省市区列表
         */
        @GET("api/biz/gl/v1/cates/lists.htm")
        Observable<BaseEntity<AddressBean>> PacAddress(@Query("dept") String dept, @Query("parentId") String parentId, @Query("typeKey") String typeKey);

        /**
         * Takes no parameters, so the request carries no user data of its own beyond the headers
         * the client adds.
         */
        @GET("api/ec/user/v1/artificers/getStatus.htm")
        Observable<BaseEntity<HomePageDataBean>> getHomeStatus();

        /**
         * 注册
         * @param password 密码
         * @param phone 手机号
         */
        @FormUrlEncoded
        @POST("api/ec/user/v1/artificers/register.htm")
        Observable<BaseEntity<UserInfoRootBean>> registration(@Field("password") String password, @Field("phone") String phone);

        /**
         * Five form fields; the nickName key is in camel case.
         */
        @FormUrlEncoded
        @POST("api/ec/user/v1/artificers/updateArtificer.htm")
        Observable<BaseEntity> updateMaterial(@Field("artAge") String artAge,
                                              @Field("cityId") String cityId,
                                              @Field("gender") String gender,
                                              @Field("headPhoto") String headPhoto,
                                              @Field("nickName") String nickName);

        /**
         * 添加银行卡
         */
        @FormUrlEncoded
        @POST("api/ec/personal/v1/bankCards/add.htm")
        Observable<BaseEntity> updateCard(@Field("BName") String BName, @Field("cartNumber") String cardNo);


        /**
         * Like getHomeStatus, it sends no parameters and is read into MineBean.
         */
        @GET("api/ec/user/v1/artificers/get.htm")
        Observable<BaseEntity<MineBean>> getMineData();

        /** 图片上传 */
        @FormUrlEncoded
        @POST("api/biz/gl/upload/upLoadImages.htm")
        Observable<BaseEntity<UpDataImgBean>> upLoadImages(@Field("image") String image, @Field("suffix") String suffix);

        /** 意见反馈 */
        @FormUrlEncoded
        @POST("api/ec/personal/v1/feedbacks/add.htm")
        Observable<BaseEntity> feedBack(@Field("feedContent") String content);

        /**
         * 获取订单详情
         * @param orderId
         * @return
         */
        @GET("api/ec/order/v1/cleanOrders/getOrder.htm")
        Observable<BaseEntity<OrderDetailRootBean>> getOrderDetail(@Query("orderId") String orderId);


        /**
         * The int page is written into the URL as decimal text, for example page=2, and type goes
         * out under incomeType.
         */
        @GET("api/ec/personal/v1/incomeExpensess/listByArtificer.htm")
        Observable<BaseEntity<InComeTodayListBean>> getInComeAndPayment(@Query("incomeType") String type , @Query("page") int page);

        /**
         * Unlike homeOrderList, this is a GET with orderStatus and page in the query string, yet
         * both are read into OrderRootBean.
         */
        @GET("api/ec/order/v1/cleanOrders/listByArtificer.htm")
        Observable<BaseEntity<OrderRootBean>> orderList(@Query("orderStatus") String orderStatus, @Query("page") String page);

        /**
         * Returns one order view wrapped in HomeOrderDetailRootBean, not a list, and takes no
         * orderId.
         */
        @GET("api/ec/order/v1/cleanOrders/giveOrder.htm")
        Observable<BaseEntity<HomeOrderDetailRootBean>> getHomeOrderDetail();

        /**
         * Posts bannerKey as a form field and gets the banner list in HomeBannerBean.
         */
        @FormUrlEncoded
        @POST("api/biz/gl/v1/banners/lists.htm")
        Observable<BaseEntity<HomeBannerBean>> getBanner(@Field("bannerKey") String bannerKey);

        @GET("api/biz/gl/v1/glConfigs/list.htm")
        Observable<BaseEntity<SystemBean>> getSystemData();

        /**
         * Sends no parameters; the reply has no payload type, so only its status code and message
         * are of use.
         */
        @GET("api/ec/user/v1/artificers/loginOut.htm")
        Observable<BaseEntity> logout();

        /**
         * 获取系统通知
         * @param page
         * @param pageSize
         * @return
         */
        @GET("api/biz/gl/v1/sysMessages/listByArtificer.htm")
        Observable<BaseEntity<MessageListBean>> getSystemMsg(@Query("page") int page, @Query("pagesize") int pageSize
        );

        @GET("api/biz/gl/v1/smsHis/add.htm")
        Observable<BaseEntity> sendSmsCode(@Query("phone") String phone, @Query("prix") String prix);



        @GET("api/ec/personal/v1/cashApplys/getBank.htm")
        Observable<BaseEntity<ApplyCashBean>> getPoundageAndBank();


        /**
         * The Java names differ from the wire keys: bank goes as BName, cardNumber as cartNumber
         * and money as applyAmount. BName and cartNumber are the same pair that updateCard posts.
         */
        @FormUrlEncoded
        @POST("api/ec/personal/v1/cashApplys/submitApply.htm")
        Observable<BaseEntity> apply(@Field("BName") String bank, @Field("cartNumber") String cardNumber, @Field("applyAmount") String money);

    }
}
