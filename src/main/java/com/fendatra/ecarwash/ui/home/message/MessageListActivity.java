/*
 * Lists messages and opens the detail screen for a tapped row. The base list class drives loading:
 * getListData hands it to the presenter and createAdapter supplies the adapter. onItemClick packs
 * the tapped bean under "entity", the key MessageDetailActivity reads.
 */
package com.fendatra.ecarwash.ui.home.message;

import android.os.Bundle;
import android.view.View;

import com.calriRio.base.activity.BaseListActivity;
import com.calriRio.mvp.base.ListParameter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.adapter.MessageListAdapter;
import com.fendatra.ecarwash.mvp.contract.MessageListContract;
import com.fendatra.ecarwash.mvp.presenter.MessageListPresenter;

import fendatra.com.networklibrary.entity.MessageListBean;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseListActivity<MessageListPresenter, MessageListContract.View>
        implements MessageListContract.View, BaseQuickAdapter.OnItemClickListener{
    @Override
    protected int getViewId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onGetBundle(Bundle b) {

    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        super.initMVP(savedInstanceState);
        // Registering this activity routes row taps to onItemClick below.
        mAdapter.setOnItemClickListener(this);
        setTitle("消息中心");
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MessageListAdapter();
    }

    @Override
    protected void getListData() {
        getPresenter().loadData();
    }

    @Override
    public ListParameter getListParameter() {
        // Returns a new, empty ListParameter on every call, so this screen sends no location or
        // filter values.
        return new ListParameter();
    }

    @Override
    protected MessageListPresenter CreatePresenter() {
        return new MessageListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds SysMessageViewsBean items. The "entity" key must stay
        // in step with MessageDetailActivity.onGetBundle.
        MessageListBean.SysMessageViewsBean msgEntity = (MessageListBean.SysMessageViewsBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", msgEntity);
        startActivity(bundle, MessageDetailActivity.class);
    }
}
