/*
 * Shows a paged list of transaction records using the shared list base class. The base calls
 * getListData, which asks the presenter to load; getListParameter builds the filter that carries
 * the income type. onSuccess shows the total count and then hands the records to
 * onLoadListSuccess, which fills the adapter.
 */
package com.fendatra.ecarwash.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.calriRio.base.activity.BaseListActivity;
import com.calriRio.mvp.base.ListParameter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.adapter.TradingDetailAdapter;
import com.fendatra.ecarwash.mvp.contract.InComeTodayContract;
import com.fendatra.ecarwash.mvp.presenter.InComeTodayPresenter;

import java.util.Locale;

import fendatra.com.networklibrary.entity.InComeTodayListBean;

public class TradingDetailActivity extends BaseListActivity<InComeTodayContract.Presenter, InComeTodayContract.View>
        implements InComeTodayContract.View {

    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Fixed at "0"; nothing in this class changes it.
     */
    private String mInComeType = "0";


    @Override
    protected void initMVP(Bundle savedInstanceState) {
        // The base setup runs first, then the title is set.
        super.initMVP(savedInstanceState);
        setTitle("交易明细");
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new TradingDetailAdapter();
    }

    @Override
    protected void getListData() {
        getPresenter().loadData();
    }

    @Override
    public void onSuccess(String code, Object data) {
        super.onSuccess(code, data);
        // The base handler runs before this cast. Data of another type would throw here; null data
        // stops after the base has handled it.
        InComeTodayListBean bean = (InComeTodayListBean) data;
        if (bean == null)
            return;
        // The count is turned into a string for %s, so a count of 12 shows as "共12条".
        tvNum.setText(String.format(Locale.CHINESE, "共%s条", bean.getCount() + ""));
        onLoadListSuccess(code,bean.getIncomeExpensesViews());
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected InComeTodayContract.Presenter CreatePresenter() {
        return new InComeTodayPresenter();
    }

    @Override
    public ListParameter getListParameter() {
        // A new parameter object is built on each call.
        ListParameter listParameter = new ListParameter();
        listParameter.setIncomeType(mInComeType);
        return listParameter;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_trading_detail;
    }

}
