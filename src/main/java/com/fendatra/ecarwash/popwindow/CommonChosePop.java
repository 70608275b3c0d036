/*
 * Presents a list of CommonChoseBean rows in a popup built on BasePopWindow, dims the activity
 * while it shows, and reports a tapped row through ItemClickCallback. getContentViewCus runs when
 * the base initPopWindow first builds the popup, so the RecyclerView and adapter exist only from
 * then on. setData and setLayoutHeight reach those views only after that call. A row tap or the
 * cancel text dismisses the popup, and the base dismiss handling restores the window alpha.
 */
package com.fendatra.ecarwash.popwindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.adapter.CommonChoseAdapter;
import com.fendatra.ecarwash.popwindow.base.BasePopWindow;

import java.util.List;

/**
 * 描述: 通用选择PopWindow
 */
public class CommonChosePop extends BasePopWindow implements BaseQuickAdapter.OnItemClickListener {
    private List<CommonChoseBean> mList;
    private RecyclerView mRecyclerView;
    private CommonChoseAdapter mCommonChoseAdapter;
    private TextView mTvCancel;
    private ItemClickCallback mItemClickCallback;

    @Override
    public float getShowAlphaCus() {
        // This value lies in the base's accepted range (0, 1], so the activity window is dimmed to
        // 0.7 alpha while this popup shows.
        return 0.7f;
    }

    @Override
    public int getAnimStyleCus() {
        // Zero tells the base to leave the popup's animation style unchanged.
        return 0;
    }

    @Override
    public View getContentViewCus(Activity context) {
        View contentView = View.inflate(context, R.layout.pop_common_chose, null);
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mCommonChoseAdapter = new CommonChoseAdapter();
        mRecyclerView.setAdapter(mCommonChoseAdapter);
        mCommonChoseAdapter.setOnItemClickListener(this);
        mTvCancel = contentView.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return contentView;
    }

    public void setData(List<CommonChoseBean> list) {
        mList = list;
        // Before the popup is built the adapter is null, and the list is only kept in mList.
        if (null != mCommonChoseAdapter) {
            mCommonChoseAdapter.setNewData(mList);
        }
    }

    /**
     * 如果高度铺满，需设该方法
     *
     * @param height 设置Recyclerview的高度，其他内容按自适应高度
     */
    public void setLayoutHeight(int height) {
        if (null != mRecyclerView) {
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            // Only the list's height is replaced; the other views keep their own sizing.
            layoutParams.height = height;
            mRecyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismissing first triggers the base dismiss listener, which restores the window alpha
        // before the caller handles the chosen row.
        dismiss();
        if (null != mItemClickCallback) {
            mItemClickCallback.onItemClick((CommonChoseBean) adapter.getItem(position));
        }
    }

    public void setOnItemClickCallback(ItemClickCallback itemClickCallback) {
        mItemClickCallback = itemClickCallback;
    }

    public interface ItemClickCallback {
        void onItemClick(CommonChoseBean bean);
    }
}
