/*
 * Fills system-message rows with an icon chosen by message type, plus title, time and content from
 * SysMessageViewsBean.
 */
package com.fendatra.ecarwash.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendatra.ecarwash.R;

import fendatra.com.networklibrary.entity.MessageListBean;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.SysMessageViewsBean, BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.SysMessageViewsBean item) {
        // Type "1" uses the xtxx1 icon and type "2" uses hdxx1; any other type sets no image, so
        // the view keeps whatever image it already has.
        if ("1".equals(item.getType())) {
            helper.setImageResource(R.id.iv_msg_type, R.mipmap.xtxx1);
        } else if("2".equals(item.getType())){
            helper.setImageResource(R.id.iv_msg_type, R.mipmap.hdxx1);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTimeStr());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
