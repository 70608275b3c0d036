/*
 * Binds each OrderViewsBean to a home-page order row: order code (with null replaced), distance to
 * one decimal with an "m" suffix, and the extra bonus to two decimals. The "place order" button is
 * registered as a child click, so the host's item-child click listener handles it.
 */
package com.fendatra.ecarwash.adapter;

import com.calriRio.utils.CommonUtils;
import com.calriRio.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendatra.ecarwash.R;

import fendatra.com.networklibrary.entity.OrderViewsBean;

public class HomeOrderListAdapter extends BaseQuickAdapter<OrderViewsBean, BaseViewHolder> {

    public HomeOrderListAdapter() {
        super(R.layout.fragment_home_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderViewsBean item) {
        // Without this registration, taps on tv_place_order would not reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_place_order); // 添加控件点击事件
        String orderNo = "订单编号：" + StringUtil.ifNullReplace(item.getOrderCode());
        double additiveBonus = item.getAdditiveBonus();
        String additive_bonus = "附加奖金：¥" + CommonUtils.getFormatDoubleDecimalPlaces(additiveBonus, 2); // 附加奖金
        String distance = "距离" + CommonUtils.getFormatDoubleDecimalPlaces(item.getDistance(), 1) + "m";
        helper.setText(R.id.tv_order_no, orderNo);
        helper.setText(R.id.tv_distance, distance);
        helper.setText(R.id.tv_bonus, additive_bonus);
        // The check uses the raw double, so only an exact 0 hides the bonus line; a value such as
        // 0.001 is still shown.
        helper.setVisible(R.id.tv_bonus, 0 != additiveBonus);   // 附加奖金为0时隐藏
    }
}
