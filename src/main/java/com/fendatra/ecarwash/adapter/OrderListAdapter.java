/*
 * Binds each OrderViewsBean to an order-list row. Null text fields are replaced, the price and
 * bonus are formatted to two decimals, and the order status code is mapped to a label and to
 * whether the bottom action bar shows. The address area, call icon and completion button are
 * registered as child clicks for the host's listener.
 */
package com.fendatra.ecarwash.adapter;

import android.view.View;

import com.calriRio.utils.CommonUtils;
import com.calriRio.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendatra.ecarwash.R;

import fendatra.com.networklibrary.entity.OrderViewsBean;

public class OrderListAdapter extends BaseQuickAdapter<OrderViewsBean, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.order_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderViewsBean item) {
        // These three ids reach the adapter's item-child click listener; any other child view in
        // the row does not.
        helper.addOnClickListener(R.id.ll_address);
        helper.addOnClickListener(R.id.iv_call);
        helper.addOnClickListener(R.id.tv_completion);
        String orderNo = "订单编号：" + StringUtil.ifNullReplace(item.getOrderCode());
        // The status arrives as a code string and is compared by text, so "2" and 2 are not the
        // same here.
        String orderStatus = StringUtil.ifNullReplace(item.getOrderStatus());
        String cusName = StringUtil.ifNullReplace(item.getCusName());
        String car_info = StringUtil.ifNullReplace(item.getCarInformation());  // 车辆信息
        String clean_type = StringUtil.ifNullReplace(item.getCleanType());  // 清洁类型
        String time = StringUtil.ifNullReplace(item.getCreateTimeStr()); // 下单时间
        String address = StringUtil.ifNullReplace(item.getAddressName());
        String remarks = StringUtil.ifNullReplace(item.getCleanRemark());   // 清洁备注
        String price = CommonUtils.getFormatDoubleDecimalPlaces(item.getOrderAmount(), 2); // 金额
        // The Java-boxed bonus is compared with 0d further down, which unboxes it to a primitive
        // value.
        Double bonus = item.getAdditiveBonus();
        String additional_bonus = "¥" + CommonUtils.getFormatDoubleDecimalPlaces(bonus, 2); // 附加奖金
        // Any code other than "2", "3" or "4" leaves the status label empty.
        String status = "";
        int visibility;
        // Only in-progress orders ("2") show the bottom bar; completed ("3"), cancelled ("4") and
        // unknown codes all hide it with GONE, so it takes no space.
        if ("2".equals(orderStatus)) {
            status = "进行中";
            visibility = View.VISIBLE;
        } else if ("3".equals(orderStatus)) {
            status = "已完成";
            visibility = View.GONE;
        } else if ("4".equals(orderStatus)) {
            status = "已取消";
            visibility = View.GONE;
        } else {
            visibility = View.GONE;
        }
        helper.getView(R.id.rl_bottom).setVisibility(visibility);
        // 判断附加奖金是否是0
        if (0d == bonus) {
            helper.getView(R.id.ll_additional_bonus).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_additional_bonus).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_order_no, orderNo);
        helper.setText(R.id.tv_order_status, status);
        helper.setText(R.id.tv_customer_name, cusName);
        helper.setText(R.id.tv_car_info, car_info);
        helper.setText(R.id.tv_type, clean_type);
        helper.setText(R.id.tv_time, time);
        helper.setText(R.id.tv_address, address);
        helper.setText(R.id.tv_remarks, remarks);
        // The price shows two decimals with no currency sign, while the bonus below gets a "¥"
        // prefix.
        helper.setText(R.id.tv_price, price);
        helper.setText(R.id.tv_additional_bonus, additional_bonus);
    }
}
