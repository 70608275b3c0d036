/*
 * Shows one message handed over by the list screen. onGetBundle takes the serialized message bean
 * from the "entity" key, and init then fills the title, time, content and a type icon from it.
 */
package com.fendatra.ecarwash.ui.home.message;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calriRio.base.activity.BaseActivity;
import com.fendatra.ecarwash.R;

import fendatra.com.networklibrary.entity.MessageListBean;

/**
 * 消息详情
 */

public class MessageDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_msg_type)
    ImageView ivMsgType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;


    /**
     * Set only from the incoming bundle; if no "entity" was supplied it stays null, and init then
     * leaves every view as the layout declares it.
     */
    private MessageListBean.SysMessageViewsBean mSysMessageViewsBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void onGetBundle(Bundle b) {
        mSysMessageViewsBean = (MessageListBean.SysMessageViewsBean) b.getSerializable("entity");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("消息详情");
        if (mSysMessageViewsBean == null) return;
        // Types "1" and "2" each pick their own icon; any other type keeps the layout's image. The
        // constant is on the left, so a null type does not throw.
        if ("1".equals(mSysMessageViewsBean.getType())) {
            ivMsgType.setImageResource(R.mipmap.xtxx1);
        }else if ("2".equals(mSysMessageViewsBean.getType())){
            ivMsgType.setImageResource(R.mipmap.hdxx1);
        }
        tvTitle.setText(mSysMessageViewsBean.getTitle());
        tvTime.setText(mSysMessageViewsBean.getCreateTimeStr());
        tvContent.setText(mSysMessageViewsBean.getContent());
    }


}
