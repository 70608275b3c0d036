/*
 * Shows today's income, balance and total income from the entity the caller hands in, above a list
 * of income records loaded through the list base class. Each load asks for income type "1". The
 * withdraw button opens the withdraw screen for a result and passes it the same entity. When that
 * screen returns RESULT_OK, the returned entity replaces the stored one and the balance text is
 * refreshed.
 */
package com.fendatra.ecarwash.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.base.activity.BaseListActivity;
import com.calriRio.mvp.base.ListParameter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.adapter.InComeTodayAdapter;
import com.fendatra.ecarwash.mvp.contract.InComeTodayContract;
import com.fendatra.ecarwash.mvp.presenter.InComeTodayPresenter;

import java.util.Locale;

import fendatra.com.networklibrary.entity.InComeTodayListBean;
import fendatra.com.networklibrary.entity.MineBean;

public class InComeTodayActivity extends BaseListActivity<InComeTodayPresenter, InComeTodayContract.View> implements InComeTodayContract.View {

    @BindView(R.id.tv_income_today)
    TextView tvIncomeToday;
    @BindView(R.id.tv_income_total)
    TextView tvIncomeTotal;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Replaced by the returned copy after a successful withdrawal, so a later withdrawal starts
     * from the reduced balance.
     */
    private MineBean.ArtificerViewBean mMineBean;
    /**
     * Income type sent with every list request; nothing here changes it.
     */
    private String mInComeType = "1";

    /**
     * Lets onActivityResult pick out the result coming back from ApplyCashActivity.
     */
    private static final int REQUEST_CODE_BALANCE = 100;

    @Override
    protected void onGetBundle(Bundle bundle) {
        mMineBean = (MineBean.ArtificerViewBean) bundle.getSerializable("entity");
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new InComeTodayAdapter();
    }

    @Override
    protected void getListData() {
        getPresenter().loadData();
    }

    @Override
    public void onSuccess(String code, Object data) {
        // The base class handles the result first; the cast expects the list bean.
        super.onSuccess(code, data);
        InComeTodayListBean inComeTodayListBean = (InComeTodayListBean) data;
        if (inComeTodayListBean != null) {
            // The count comes from the bean, so a count of 7 shows as 共7条; the records themselves
            // go to onLoadListSuccess.
            tvNum.setText(String.format(Locale.CHINESE, "共%s条", inComeTodayListBean.getCount() + ""));
            onLoadListSuccess(code, inComeTodayListBean.getIncomeExpensesViews());
        }
    }

    @Override
    protected void initMVP(Bundle bundle) {
        // Base list setup runs before the header is filled.
        super.initMVP(bundle);
        setTitle("今日收益");
        bindData();
    }

    private void bindData() {
        tvIncomeToday.setText("¥" + mMineBean.getIncomeDay());
        tvRemain.setText("¥" + mMineBean.getBalance());
        tvIncomeTotal.setText("¥" + mMineBean.getIncomeAll());
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_in_come_today;
    }

    @Override
    protected InComeTodayPresenter CreatePresenter() {
        return new InComeTodayPresenter();
    }

    @Override
    public ListParameter getListParameter() {
        ListParameter parameter = new ListParameter();
        parameter.setIncomeType(mInComeType);
        return parameter;
    }

    @OnClick(R.id.btn_cash)
    public void onViewClicked() {
        Bundle mBundle=new Bundle();
        mBundle.putSerializable("entity",mMineBean);
        startForResult(mBundle,REQUEST_CODE_BALANCE,ApplyCashActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancelled withdrawal or a missing intent leaves the balance as
        // it was.
        if (resultCode==RESULT_OK&&requestCode==REQUEST_CODE_BALANCE&&data!=null){
            // The entity comes back nested in a bundle under "bundle", the layout onApplySuccess
            // writes.
            Bundle bundle = data.getBundleExtra("bundle");
            mMineBean = (MineBean.ArtificerViewBean) bundle.getSerializable("entity");
            // Only the balance text changes; today's and total income stay as first shown.
            tvRemain.setText("¥" + mMineBean.getBalance());
        }
    }
}
