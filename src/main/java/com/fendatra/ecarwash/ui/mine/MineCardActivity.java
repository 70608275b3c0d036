/*
 * Lets the user enter or edit the bank card used for withdrawals. A card passed in under "entity"
 * prefills the holder name and number. On submit both are checked for emptiness and stored in
 * fields that getListParameter hands to the presenter. The screen closes once onCommitSuccess is
 * called.
 */
package com.fendatra.ecarwash.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.mvp.base.BaseMvpActivity;
import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.mvp.contract.ApplyCashCommitContract;
import com.fendatra.ecarwash.mvp.presenter.ApplyCashCommitPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.ApplyCashBean;

public class MineCardActivity extends BaseMvpActivity<ApplyCashCommitPresenter, ApplyCashCommitContract.View> implements ApplyCashCommitContract.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Card to edit, or null when the screen opens without one.
     */
    private ApplyCashBean.BankCardPoBean mBankCardPoBean;

    private String mBName;
    private String mCardNumber;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A null bundle leaves no card to prefill.
        if (bundle != null) {
            mBankCardPoBean = (ApplyCashBean.BankCardPoBean) bundle.getSerializable("entity");
        }
    }

    @Override
    protected void initMVP(Bundle bundle) {
        setTitle("我的银行卡");
        if (mBankCardPoBean != null) {
            etName.setText(mBankCardPoBean.getBname());
            etCard.setText(mBankCardPoBean.getCartNumber());
            // Puts each cursor after the prefilled text so typing appends to it.
            etName.setSelection(etName.getText().length());
            etCard.setSelection(etCard.getText().length());
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_card;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ApplyCashCommitPresenter CreatePresenter() {
        return new ApplyCashCommitPresenter();
    }

    @Override
    public void onSuccess(String code, Object data) {

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        String name = etName.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        // The name is checked before the card, so with both empty only the name prompt shows.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入卡主名称");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            showToast("请输入银行卡号");
            return;
        }
        // Stored only after both checks pass; the presenter reads them through getListParameter.
        mBName = name;
        mCardNumber = card;
        getPresenter().commit();
    }

    @Override
    public ListParameter getListParameter() {
        ListParameter parameter = new ListParameter();
        parameter.setBName(mBName);
        parameter.setCartNumber(mCardNumber);
        return parameter;
    }

    @Override
    public void onCommitSuccess(String code, BaseEntity baseEntity) {
        // Closes without setting a result; the withdraw screen reloads its card data when it
        // resumes.
        finish();
    }
}
