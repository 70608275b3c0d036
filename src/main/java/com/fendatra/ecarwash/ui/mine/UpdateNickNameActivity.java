/*
 * Edits a nickname and returns it to the caller. The current name arrives under "nickName" and is
 * shown in the field. Saving trims the input, refuses an empty result, and returns RESULT_OK with
 * the new name under the same key.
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

import com.calriRio.base.activity.BaseActivity;
import com.fendatra.ecarwash.R;

/**
 * description  修改昵称
 */
public class UpdateNickNameActivity extends BaseActivity {

    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    private String mNickName;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Null if the caller sent no "nickName"; the field then starts empty.
        mNickName = bundle.getString("nickName");
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("修改昵称");
        // The right title, normally hidden, serves as the save button.
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText("保存");
        etNickName.setText(mNickName);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_updata_nick_name;
    }

    @OnClick(R.id.tv_right_title)
    public void onViewClicked() {
        String nickName = etNickName.getText().toString().trim();
        // Input of only spaces trims to "" and is rejected like empty input.
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称");
            return;
        }
        Intent intent = new Intent();
        // Must use the key the caller reads, "nickName".
        intent.putExtra("nickName", nickName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
