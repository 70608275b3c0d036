package fendatra.com.selectaddresslibrary.address;

import android.os.Bundle;
import android.view.View;

import com.calriRio.base.fragment.BaseListFragment;
import com.calriRio.mvp.base.ListParameter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendatra.ecarwash.R;

import fendatra.com.networklibrary.entity.AddressBean;
import fendatra.com.networklibrary.entity.SelectAddressBean;
import fendatra.com.selectaddresslibrary.adapter.PACAddressAdapter;
import fendatra.com.selectaddresslibrary.mvp.contract.PACAddressListContract;
import fendatra.com.selectaddresslibrary.mvp.presenter.PACAddressPresenter;

/**
 * Lists the provinces. Tapping one opens CityFragment with that province's cities over this list
 * (back returns here); CityFragment then returns the pick or goes on to AreaActivity.
 */
public class ProvinceFragment extends BaseListFragment<PACAddressPresenter, PACAddressListContract.View> implements PACAddressListContract.View {

    /**
     * Key of the pick depth in bundles; the values are also the dept sent for each level.
     */
    public static String GET_WHAT = "GET_WHAT";
    public static int GET_PROVINCE = 1;
    public static int GET_CITY = 2;
    public static int GET_AREA = 3;

    private int mParam1;

    public ProvinceFragment() {
        // Required empty public constructor
    }

    public static ProvinceFragment newInstance(int param1) {
        ProvinceFragment fragment = new ProvinceFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt("param1", GET_AREA);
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
                // A new bean per pick, so going back and choosing another province starts clean.
                SelectAddressBean selectAddressBean = new SelectAddressBean();
                selectAddressBean.setProvince(item.getName());
                selectAddressBean.setProvince_id(item.getId());

                CityFragment cityFragment = CityFragment.newInstance(mParam1, item.getId(), selectAddressBean);
                getFragmentManager().beginTransaction()
                        .hide(ProvinceFragment.this)
                        .add(R.id.fl_address_content, cityFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    @Override
    public ListParameter getListParameter() {
        ListParameter listParameter = new ListParameter();
        // Provinces are the top level, so no parent id is sent.
        listParameter.setDept(GET_PROVINCE);
        return listParameter;
    }
}
