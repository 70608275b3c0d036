/*
 * Shows one screen of a step-by-step address picker, listing the cities under a given parent id
 * and recording the chosen city into a shared SelectAddressBean. A city click either returns the
 * bean at once or opens AreaActivity for the next level, depending on the level passed to
 * newInstance. When the area screen returns, its bean is passed straight back as this screen's
 * result. A city list that loads empty also returns the bean at once, so callers always receive a
 * SelectAddressBean under SelectAddressBean_S.
 */
package fendatra.com.selectaddresslibrary.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calriRio.base.fragment.BaseListFragment;
import com.calriRio.mvp.base.ListParameter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import fendatra.com.networklibrary.entity.AddressBean;
import fendatra.com.networklibrary.entity.SelectAddressBean;
import fendatra.com.selectaddresslibrary.adapter.PACAddressAdapter;
import fendatra.com.selectaddresslibrary.mvp.contract.PACAddressListContract;
import fendatra.com.selectaddresslibrary.mvp.presenter.PACAddressPresenter;

public class CityFragment extends BaseListFragment<PACAddressPresenter, PACAddressListContract.View> implements PACAddressListContract.View {


    /**
     * Key under which the bean travels, both in result intents and in the bundle sent to the area
     * screen.
     */
    public static final String SelectAddressBean_S = "SelectAddressBean_S";
    public static String GET_WHAT = "GET_WHAT";
    /**
     * Request code for AreaActivity; onActivityResult relays only results that carry it.
     */
    public static final int GET_ADDRESS = 12345;
    public static int GET_PROVINCE = 1;
    public static int GET_CITY = 2;
    public static int GET_AREA = 3;

    /**
     * Deepest level the user must pick. A city click compares it with ProvinceFragment.GET_CITY to
     * decide whether the selection ends here.
     */
    private int mParam1;
    private String mParentId;
    private SelectAddressBean mSelectAddressBean;

    public CityFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is that level, param2 the id whose children are listed, and addressBean carries the
     * choices made so far.
     */
    public static CityFragment newInstance(int param1, String param2, SelectAddressBean addressBean) {

        CityFragment fragment = new CityFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        args.putSerializable("selectAddressBean", addressBean);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is missing, the default GET_AREA makes city clicks go on to the area
            // screen.
            mParam1 = getArguments().getInt("param1", GET_AREA);
            mParentId = getArguments().getString("param2");
            mSelectAddressBean = (SelectAddressBean) getArguments().getSerializable("selectAddressBean");

        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {

        return new PACAddressAdapter();
    }

    @Override
    protected void getListData() {

        getPresenter().LoadData();
    }

    @Override
    protected boolean setEnableLoadMore() {
        return false;
    }

    @Override
    protected boolean setEnableRefresh() {
        return false;
    }

    @Override
    protected PACAddressPresenter CreatePresenter() {

        return new PACAddressPresenter();
    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        super.initMVP(savedInstanceState);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                AddressBean.CateViewsBean item = (AddressBean.CateViewsBean) mAdapter.getItem(position);
                String name = item.getName();
                String id = item.getId();

                mSelectAddressBean.setCity(name);
                mSelectAddressBean.setCity_id(id);

                // For example, mParam1 2 returns the bean with the city filled in and closes this
                // screen, while 3 opens AreaActivity.
                if (ProvinceFragment.GET_CITY == mParam1) {
                    //        如果点开的是市
                    // 那么就返回当前数据就可以了

                    Intent intent = new Intent();
                    intent.putExtra(SelectAddressBean_S, mSelectAddressBean);
                    mContext.setResult(Activity.RESULT_OK, intent);
                    finish();

                } else {

//        如果点开的是区域，那么就需要进入区域条目，在点击之后才能将数据返回

                    Bundle bundle = new Bundle();

                    // Forwards the level so the area screen knows how deep the selection goes.
                    bundle.putInt(ProvinceFragment.GET_WHAT, mParam1);

                    bundle.putSerializable(SelectAddressBean_S, mSelectAddressBean);

                    startForResult(bundle, GET_ADDRESS, AreaActivity.class);
                }
            }


        });
    }

    @Override
    public ListParameter getListParameter() {
        ListParameter listParameter = new ListParameter();
        // Requests city-level entries under mParentId whatever mParam1 is.
        listParameter.setDept(ProvinceFragment.GET_CITY);
        listParameter.setParentId(mParentId);
        return listParameter;
    }

    @Override
    public void onLoadListSuccess(String code, Object data) {
        super.onLoadListSuccess(code, data);

        if (mContext == null) {
            return;
        }

        // Runs on the UI thread because the result and finish() act on the activity.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // 没有下级区域时直接返回当前选择
                List<AddressBean.CateViewsBean> cateViews = (List<AddressBean.CateViewsBean>) data;
                // With a null or empty list, for example a parent with no cities, the bean returns
                // with its city fields unchanged from what the caller passed.
                if (cateViews == null || cateViews.size() == 0) {
                    setResultBack(mSelectAddressBean);
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled area screen leaves this list open, so another city can be picked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
//        拿到上一个人传来的数据
        if (requestCode == GET_ADDRESS) {
            SelectAddressBean selectAddressBean = (SelectAddressBean) data.getSerializableExtra(SelectAddressBean_S);
            // Relays the area screen's bean as this screen's result, so the chain of screens
            // unwinds back to whoever opened this one.
            setResultBack(selectAddressBean);

        }
    }

    private void setResultBack(SelectAddressBean selectAddressBean) {

        Intent intent = new Intent();
        intent.putExtra(SelectAddressBean_S, selectAddressBean);
//    传递给我的人

        mContext.setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
