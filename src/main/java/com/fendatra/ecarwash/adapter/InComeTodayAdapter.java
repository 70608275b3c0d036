/*
 * Fills income rows from IncomeExpensesViewsBean items: time, amount with a "+¥" prefix, title and
 * nickname. The background alternates by position to stripe the list.
 */
package com.fendatra.ecarwash.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendatra.ecarwash.R;

import fendatra.com.networklibrary.entity.InComeTodayListBean;

public class InComeTodayAdapter extends BaseQuickAdapter<InComeTodayListBean.IncomeExpensesViewsBean, BaseViewHolder> {

    public InComeTodayAdapter() {
        super(R.layout.item_income_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InComeTodayListBean.IncomeExpensesViewsBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_root);
        // This is the position in the adapter, so any header rows count toward it and shift the
        // stripe pattern.
        int position = helper.getAdapterPosition();
        // Even positions get grayColor0 and odd ones get white; for example, rows 0 and 2 are gray
        // and row 1 is white.
        if (position % 2 == 0) {
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.grayColor0));
        } else {
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.tv_time, item.getCreateTimeStr());
        // The amount is joined as it comes from the bean, with no decimal formatting, unlike the
        // order adapters.
        helper.setText(R.id.tv_amount, "+¥" + item.getIncomeAmount());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_nick_name, item.getNickName());
    }
}
