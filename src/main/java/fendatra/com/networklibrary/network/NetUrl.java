/*
 * Holds the server address and the relative request paths of the app's HTTP endpoints as string
 * constants. They cover login, registration and verification codes, personal data and password,
 * withdrawals and bank cards, order lists and details, the home screen, address levels, system
 * messages, feedback and image upload. Because they are declared in an interface, every field is
 * implicitly public, static and final, so callers read them as NetUrl.login and none can be
 * reassigned. Nothing here builds a request: only baseUrl carries the scheme and host, and each
 * path is relative with no leading slash.
 */
package fendatra.com.networklibrary.network;

/**
 * @function：网络请求的接口类
 */

public interface NetUrl {

    /**
     * The one absolute address in this interface. It ends without a slash and every path below
     * begins without one, which matters wherever the two are joined into a full URL.
     */
    public String baseUrl = "https://www.app-server.example";//服务器主地址

    /**
     * 登录
     */
    public String login = "api/ec/user/v1/artificers/login.htm";
    /**
     * 验证码
     */
    public String verifyCode = "api/ec/user/v1/artificers/provingCode.htm";
    /**
     * 提交信息
     */
    public String submissionInformation = "api/ec/user/v1/artificerDatas/add.htm";
    /**
     * 上传图片
     */
    public String upLoadImages = "api/biz/gl/upload/upLoadImages.htm";
    /**
     * 注册
     */
    public String register = "api/ec/user/v1/artificers/register.htm";
    /**
     * 获取系统基础配置
     */
    public String system = "api/biz/gl/v1/glConfigs/list.htm";
    /**
     * 首页轮播图
     */
    public String homeBanner = "api/biz/gl/v1/banners/lists.htm";
    /**
     * 获取验证码
     */
    public String confirmatCode = "api/ec/user/v1/artificers/confirmatCode.htm";
    /**
     * 修改密码
     */
    public String updatePsw = "api/ec/user/v1/artificers/revisePassword.htm";
    /**
     * 个人信息
     */
    public String mine = "api/ec/user/v1/artificers/get.htm";
    /**
     * 修改个人信息
     */
    public String updateMaterial = "api/ec/user/v1/artificers/updateArtificer.htm";
    /**
     * 意见反馈
     */
    public String feedBack = "api/ec/personal/v1/feedbacks/add.htm";
    /**
     * 手续费和银行卡
     */
    public String poundageAndBank = "api/ec/personal/v1/cashApplys/getBank.htm";
    /**
     * 申请提现
     */
    public String apply = "api/ec/personal/v1/cashApplys/submitApply.htm";
    /**
     * 绑定银行卡
     */
    public String updateCard = "api/ec/personal/v1/bankCards/add.htm";
    /**
     * 获取订单列表数据
     */
    public String orderList = "api/ec/order/v1/cleanOrders/listByArtificer.htm";
    /**
     * 获取三级地址
     */
    public String SelectAddress = "api/biz/gl/v1/cates/lists.htm";
    /**
     * 获取系统消息
     **/
    public String systemMsg = "api/biz/gl/v1/sysMessages/listByArtificer.htm";
    /*完成任务*/
    public String finishOrder = "api/ec/order/v1/cleanOrders/finishOrder.htm";
    /*抢单接口*/
    public String grabOrder = "api/ec/order/v1/cleanOrders/grabOrder.htm";
    /**
     * 获取订单详情
     **/
    public String getOrderDetail = "api/ec/order/v1/cleanOrders/getOrder.htm";
    /**
     * 获取收支明细数据
     **/
    public String inComeAndPayment = "api/ec/personal/v1/incomeExpensess/listByArtificer.htm";
    /**
     * 获取首页的数据
     **/
    public String homeOrderList = "api/ec/order/v1/cleanOrders/listByPoint.htm";

    /**
     * 获取首页单子的详情
     **/
    public String homeOrderDetail = "api/ec/order/v1/cleanOrders/giveOrder.htm";
    /**
     * 登出
     **/
    public String logout = "api/ec/user/v1/artificers/loginOut.htm";
    /**
     * 获取首页状态
     **/
    public String getHomeStatus = "api/ec/user/v1/artificers/getStatus.htm";
    
    /**
     * 获取验证码
     * */
    String sendSmsCode = "api/biz/gl/v1/smsHis/add.htm";

}
