/*
 * Collects request parameter names as string constants. Interface fields are implicitly public,
 * static and final, so callers read them as HttpParams.phone without an instance. Each value is
 * the literal key text, and many of them match the literals in AppApi's Field and Query
 * annotations. Keys are compared case-sensitively, so spelling and case must match exactly.
 */
package fendatra.com.networklibrary.entity.params;

public interface HttpParams {

    String type = "type";

    String partyRoleId = "partyRoleId";

    String roleId = "roleId";

    String time = "time";

    String date = "date";

    /**
     * 名称
     */
    String name = "name";

    String userInfo = "userInfo";

    /**
     * homeOrderList and orderList send page as text, while getInComeAndPayment and getSystemMsg
     * send it as an int.
     */
    String page = "page";

    String detail = "detail";


    /**
     * Holds pageSize in camel case, while getSystemMsg sends its page size under the all-lowercase
     * pagesize, so the two are different keys.
     */
    String pageSize = "pageSize";

    /**
     * id and ID both hold id, so either constant gives the same key.
     */
    String id = "id";

    String ID = "id";

    String today = "today";

    String sid = "sid";

    String startTime = "startTime";

    String endTime = "endTime";

    String orderType = "orderType";

    String key = "key";

    /**
     * 轮播图 指定key
     */
    String bannerKey = "bannerKey";
    /**
     * 账号
     */
    String account = "account";
    String phone = "phone";
    /**
     * 地址
     */
    String address = "address";

    /**
     * 电话
     */
    String tel = "tel";
    /**
     * 背面
     */
    String backImageUrl = "backImageUrl";
    /**
     * 正面
     */
    String frontImageUrl = "frontImageUrl";

    String nickName = "nickName";

    String realyName = "realyName";

    String photo = "photo";

    String trueName = "trueName";

    String headPortrait = "headPortrait";

    String profile = "profile";


    String suffix = "suffix";

    String code = "code";

    String TInvitationCode = "TInvitationCode";

    String userId = "userId";

    String smsCode = "smsCode";

    /**
     * password and passWord are different strings; login, registration and updatePsw post the
     * lowercase password form.
     */
    String password = "password";

    String passWord = "passWord";

    String comfirmTransactionPassword = "comfirmTransactionPassword";

    String transactionPassword = "transactionPassword";

    String dept = "dept";

    String parentId = "parentId";

    String typeKey = "typeKey";

    String image = "image";

    String imgUrl = "imgUrl";

    String content = "content";

    String ids = "ids";

    String order = "order";

    String orderStatus = "orderStatus";

    String confirmPwd = "confirmPwd";

    String oldPassWord = "oldPassWord";

    String oldTransactionPassword = "oldTransactionPassword";


    /**
     * feedBack posts its content under this key rather than under content.
     */
    String feedContent = "feedContent";

    String areaProvinceId = "areaProvinceId";

    String areaCityId = "areaCityId";

    String addr = "addr";


    /**
     * lat and lng are the keys homeOrderList posts; latitude and longitude below are separate
     * keys.
     */
    String lat = "lat";

    String lng = "lng";

    String latitude = "latitude";

    String longitude = "longitude";

    String prId = "prId";


    String cateId = "cateId";


    String subCateId = "subCateId";


    /**
     * sendSmsCode passes this key as a query parameter beside phone.
     */
    String prix = "prix";

    String roType = "roType";

    String dataIdentity = "dataIdentity";

    String dataName = "dataName";
    String dataAddress = "dataAddress";
    String contactsName = "contactsName";
    String contactsPhone = "contactsPhone";
    String relation = "relation";
    String dataPhone = "dataPhone";

    /**
     * nickname is lowercase, while nickName above and updateMaterial's form field use camel case.
     */
    String nickname = "nickname";
    String headPhoto = "headPhoto";
    String gender = "gender";
    String birthday = "birthday";
    String artAge = "artAge";
    String professional = "professional";
    String cityId = "cityId";

    String amount = "amount";

    /**
     * updateCard and apply post the card number under this key, not under card or cardNo.
     */
    String cartNumber = "cartNumber";

    String registerRecommendationId = "registerRecommendationId";

    String arRid = "arRid";

    String arName = "arName";

    String rankId = "rankId";


    String prName = "prName";

    String card = "card";

    String cardNo = "cardNo";

    String reviewType = "reviewType";

    String classId = "classId";

    String entityid = "entityid";

    String orderId = "orderId";

    String devicenumber = "devicenumber";

    String paymentcode = "paymentcode";

    String skuId = "skuId";

    String entity = "entity";

    String soId = "soId";

    String soEntityId = "soEntityId";

    String paymentCode = "paymentCode";

    String saleEntityId = "saleEntityId";

    String soEntityJsons = "soEntityJsons";

    /**
     * 商品id
     */
    String commodityId = "commodityId";

    String ciId = "ciId";

    String ciName = "ciName";

    String rowId = "rowId";

    String price = "price";

    String purchaseCount = "purchaseCount";

    String skuDataJson = "skuDataJson";

    String recommendCod = "recommendCod";

    String attrId = "attrId";

    String status = "status";

    String postage = "postage";

    String city = "city";

    String receiverName = "receiverName";

    String receiverPhone = "receiverPhone";

    /**
     * updateCard and apply post this together with cartNumber; apply passes its bank argument
     * here.
     */
    String BName = "BName";

    /**
     * apply posts its amount string under this key.
     */
    String applyAmount = "applyAmount";

    String soStatus = "soStatus";

    /**
     * defalutBy and defaultBy hold different strings, so they are two distinct keys.
     */
    String defalutBy = "defalutBy";

    String defaultBy = "defaultBy";

    String subject = "subject";

    String summary = "summary";

    String commodityName = "commodityName";

    String qty = "qty";

    String imgModel = "imgModel";

    String isDefault = "isDefault";

    String attribute = "attribute";

    String biilId = "biilId";

    String score = "score";

    String ioType = "ioType";

    String bizType = "bizType";

    String arId = "arId";

    String idCardNo = "idCardNo";
    String imageUrls = "imageUrls";

    String sex = "sex";
}
