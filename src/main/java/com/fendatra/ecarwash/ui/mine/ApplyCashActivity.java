/*
 * Lets the user withdraw earnings to a bank card. The caller passes an earnings entity under
 * "entity", and its total income is shown. Each time the screen resumes, getPresenter().getData()
 * is called; the result arrives in onGetDataSuccess, which stores the fee rule and card in
 * mApplyCashBean and shows them. On submit, apply copies the amount and card into fields that
 * getListParameter hands to the presenter. onApplySuccess then returns the entity to the caller
 * with a reduced balance. The card screen is opened from here, and because loading runs in
 * onResume, the card data is fetched again on return.
 */
package com.fendatra.ecarwash.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.mvp.base.BaseMvpActivity;
import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.mvp.contract.ApplyCashContract;
import com.fendatra.ecarwash.mvp.presenter.ApplyCashPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Locale;

import fendatra.com.networklibrary.entity.ApplyCashBean;
import fendatra.com.networklibrary.entity.MineBean;

public class ApplyCashActivity extends BaseMvpActivity<ApplyCashPresenter, ApplyCashContract.View> implements ApplyCashContract.View {

    @BindView(R.id.tv_poundage)
    TextView tvPoundage;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_income_total)
    TextView tvIncomeTotal;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_name_cardNum)
    TextView tvNameCardNum;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Entity from the caller: its total income is shown at start, and on a successful withdrawal
     * its balance is lowered and it is sent back.
     */
    private MineBean.ArtificerViewBean mMineBean;

    /**
     * Last loaded fee rule and card, null until onGetDataSuccess receives data; apply refuses to
     * submit while it or its card is null.
     */
    private ApplyCashBean mApplyCashBean;
    /**
     * Amount, card holder name and card number, set by apply just before the presenter call and
     * read back through getListParameter.
     */
    private String mAmount;
    private String mBName;
    private String mCartNumber;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Stored for initMVP, which shows its total income, and for onApplySuccess, which returns
        // it with a new balance.
        mMineBean = (MineBean.ArtificerViewBean) bundle.getSerializable("entity");
    }

    @Override
    protected void initMVP(Bundle bundle) {
        setTitle("提现");
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("我的银行卡");
        tvIncomeTotal.setText("¥" + mMineBean.getIncomeAll());
        // Puts the cursor after any text already in the amount field.
        etAmount.setSelection(etAmount.getText().length());
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_cash;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not in loadData, refreshes the card shown after coming back
        // from the card screen.
        getPresenter().getData();
    }

    @Override
    protected ApplyCashPresenter CreatePresenter() {
        return new ApplyCashPresenter();
    }

    @Override
    public ListParameter getListParameter() {
        // Built fresh on each call from the values apply set last; before any submit all three are
        // null.
        ListParameter parameter = new ListParameter();
        parameter.setBName(mBName);
        parameter.setCartNumber(mCartNumber);
        parameter.setApplyAmount(mAmount);
        return parameter;
    }

    @Override
    public void onSuccess(String code, Object data) {

    }

    @Override
    public void onGetDataSuccess(String code, ApplyCashBean applyCashBean) {
        // A null result keeps whatever card and fee text were shown before.
        if (applyCashBean == null) {
            return;
        }
        mApplyCashBean = applyCashBean;
        // The threshold fills both of the first two placeholders and the fee the third: threshold
        // 100 and fee 2 read as free from 100 per withdrawal and a 2 yuan fee below 100.
        tvPoundage.setText(String.format(Locale.CHINESE, "一次提现满%s免手续费,低于%s收%s元手续费", applyCashBean.getCashAmount(), applyCashBean.getCashAmount(), applyCashBean.getApplyPoundage()));
        // With a card on file its name and number are shown and the add-card link hidden; without
        // one the link shows and the card text is hidden.
        if (applyCashBean.getBankCardPo() != null) {
            tvAddCard.setVisibility(View.GONE);
            tvNameCardNum.setVisibility(View.VISIBLE);
            tvNameCardNum.setText(applyCashBean.getBankCardPo().getBname() + "  " + applyCashBean.getBankCardPo().getCartNumber());
        } else {
            tvAddCard.setVisibility(View.VISIBLE);
            tvNameCardNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApplySuccess(String code, BaseEntity baseEntity) {
        // Without the start entity the screen finishes with no result. With it, the new balance is
        // the old balance minus the submitted amount, both parsed as doubles and subtracted as
        // decimals: "100.5" minus "20" gives "80.5", "100.3" minus "20.1" gives "80.2".
        if (mMineBean != null) {
            // Hand the reduced balance back to the calling screen
            mMineBean.setBalance(BigDecimal.valueOf(Double.valueOf(mMineBean.getBalance())).subtract(BigDecimal.valueOf(Double.valueOf(mAmount))).toPlainString());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", mMineBean);
            intent.putExtra("bundle", bundle);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @OnClick({R.id.tv_add_card, R.id.tv_detail, R.id.tv_next, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_card:
                // Passes no card entity, so the card screen has nothing to prefill.
                startActivity(null, MineCardActivity.class);
                break;
            case R.id.tv_detail:
                startActivity(null, TradingDetailActivity.class);
                break;
            case R.id.tv_next:
                apply();
                break;
            case R.id.tv_right_title:
                Bundle bundle = new Bundle();
                // Sends the current card, or null when none has loaded, so the card screen can
                // prefill it for editing.
                bundle.putSerializable("entity", mApplyCashBean != null ? mApplyCashBean.getBankCardPo() : null);
                startActivity(bundle, MineCardActivity.class);
                break;
        }
    }

    private void apply() {
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入提现金额");
            return;
        }
        // Without a card on file, or before the card data has loaded, there is no name or card
        // number to send.
        if (mApplyCashBean == null || mApplyCashBean.getBankCardPo() == null) {
            showToast("请添加银行卡");
            return;
        }
        // Set only after both checks pass, so a rejected attempt keeps the previous values.
        mAmount = amount;
        mBName = mApplyCashBean.getBankCardPo().getBname();
        mCartNumber = mApplyCashBean.getBankCardPo().getCartNumber();
        // The presenter reads the values through getListParameter; success comes back in
        // onApplySuccess.
        getPresenter().apply();
    }
}
