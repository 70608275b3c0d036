/*
 * Fills trading-detail rows from IncomeExpensesViewsBean items: time, amount with a "-¥" prefix,
 * and title, on a background that stripes by position. It matches the income adapter except for
 * the sign and the missing nickname.
 */
package com.fendatra.ecarwash.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendatra.ecarwash.R;

import fendatra.com.networklibrary.entity.InComeTodayListBean;

public class TradingDetailAdapter extends BaseQuickAdapter<InComeTodayListBean.IncomeExpensesViewsBean, BaseViewHolder> {

    public TradingDetailAdapter() {
        super(R.layout.item_trading_detail_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InComeTodayListBean.IncomeExpensesViewsBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_root);
        int position = helper.getAdapterPosition();
        // The adapter position sets the stripe: even rows are grayColor0 and odd rows are white,
        // and header rows count toward the position.
        if (position % 2 == 0) {
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.grayColor0));
        } else {
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.tv_time, item.getCreateTimeStr());
        // incomeAmount is shown under a minus prefix, so the list displays it as an outflow
        // without changing the value's sign.
        helper.setText(R.id.tv_amount, "-¥" + item.getIncomeAmount());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
