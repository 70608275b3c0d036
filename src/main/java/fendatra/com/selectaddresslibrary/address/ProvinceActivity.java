package fendatra.com.selectaddresslibrary.address;

import android.os.Bundle;

import com.calriRio.base.activity.BaseActivity;
import com.fendatra.ecarwash.R;

/**
 * 选择地区: shows the province list; the city list (CityFragment) opens over it in the same
 * container and sets this activity's result.
 */
public class ProvinceActivity extends BaseActivity {

    /**
     * How deep the pick goes, from the GET_WHAT extra: ProvinceFragment.GET_CITY returns after the
     * city; without the extra it goes on to the area (as CityFragment does).
     */
    private int mGetWhat = ProvinceFragment.GET_AREA;

    @Override
    protected int getViewId() {
        return R.layout.activity_province;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mGetWhat = bundle.getInt(ProvinceFragment.GET_WHAT, ProvinceFragment.GET_AREA);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择地区");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_address_content, ProvinceFragment.newInstance(mGetWhat))
                    .commit();
        }
    }
}
