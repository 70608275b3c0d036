/*
 * Collects feedback text and submits it through the presenter. The activity watches its own input
 * field to show how many of 500 characters remain. On submit it copies the trimmed text into
 * mContent, which getListParameter passes on. When onFeedBackSuccess is called, a success toast
 * shows and the screen closes.
 */
package com.fendatra.ecarwash.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.mvp.base.BaseMvpActivity;
import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.mvp.contract.FeedBackContract;
import com.fendatra.ecarwash.mvp.presenter.FeedBackPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import java.util.Locale;

public class FeedbackActivity extends BaseMvpActivity<FeedBackPresenter, FeedBackContract.View> implements FeedBackContract.View, TextWatcher {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Trimmed text from the last submit attempt; null before the first.
     */
    private String mContent;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void initMVP(Bundle bundle) {
        setTitle("反馈意见");
        // Registers this activity as the watcher, so afterTextChanged runs on every edit.
        etContent.addTextChangedListener(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected FeedBackPresenter CreatePresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void onSuccess(String code, Object data) {

    }

    @Override
    public ListParameter getListParameter() {
        ListParameter parameter = new ListParameter();
        // Only the content is sent, as set by the last onViewClicked.
        parameter.setFeedContent(mContent);
        return parameter;
    }

    @Override
    public void onFeedBackSuccess(String code, BaseEntity baseEntity) {
        showToast("反馈意见提交成功");
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        mContent = etContent.getText().toString().trim();
        // Input made only of spaces trims to empty and is rejected here.
        if (TextUtils.isEmpty(mContent)) {
            showToast("请输入反馈内容");
            return;
        }
        getPresenter().feedBack();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Remaining count is 500 minus the untrimmed length: 12 characters typed shows 488.
        tvNum.setText(String.format(Locale.CHINESE, "还可以输入%s字", 500 - s.toString().length()));
    }
}
