/*
 * Shows a profile (avatar, nickname, gender, age, city and phone) and lets the user edit every
 * item except the phone, which has no click handler. Each editor first stores the chosen value in
 * a field that getListParameter reads and in mMineBean, then calls the presenter's update. The
 * editors are a bottom picker for age and gender, UpdateNickNameActivity, the province/city screen
 * and a photo picker plus upload. onUpdateSuccess saves mMineBean with Hawk under "userInfo" and
 * redraws the views from it, so the screen always reflects the bean.
 */
package com.fendatra.ecarwash.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.dialog.LoadDialog;
import com.calriRio.dialog.PhotographDialog;
import com.calriRio.mvp.base.BaseMvpActivity;
import com.calriRio.mvp.base.ListParameter;
import com.calriRio.utils.FileUtil;
import com.calriRio.utils.StringUtil;
import com.calriRio.utils.glide.glideimageview.GlideImageLoader;
import com.calriRio.widget.CircleImageView;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.mvp.contract.UpdateMaterialContract;
import com.fendatra.ecarwash.mvp.presenter.UpdateMaterialPresenter;
import com.fendatra.ecarwash.popwindow.CommonChoseBean;
import com.fendatra.ecarwash.popwindow.CommonChosePop;
import com.fendatra.ecarwash.utils.UpFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.orhanobut.hawk.Hawk;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import fendatra.com.networklibrary.entity.MineBean;
import fendatra.com.networklibrary.entity.SelectAddressBean;
import fendatra.com.selectaddresslibrary.address.CityFragment;
import fendatra.com.selectaddresslibrary.address.ProvinceActivity;
import fendatra.com.selectaddresslibrary.address.ProvinceFragment;

/**
 * description  个人资料修改
 */
public class UpdateMaterialActivity extends BaseMvpActivity<UpdateMaterialPresenter, UpdateMaterialContract.View> implements UpdateMaterialContract.View {

    /**
     * Profile received under the bundle key "entity". Every editor changes it before calling
     * update, so a successful update can persist it and redraw from it as it stands.
     */
    private MineBean.ArtificerViewBean mMineBean;
    /**
     * Each picker call replaces this with a new pop, so onDestroy releases only the most recent
     * one.
     */
    private CommonChosePop mCommonChosePop;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Request code for the nickname screen; it must match the case in onActivityResult.
     */
    private static final int REQUEST_NICK_CODE = 99;
    /**
     * These five start null and are set only when the matching item is edited on this screen.
     * getListParameter sends them as they are, so items not yet edited go out as null.
     */
    private String mNickName;
    private String mAge;
    private String mCityId;
    private String mGender;
    private String mImageUrl;
    private String mAdress;
    private String picturePath;
    private PhotographDialog mPhotographDialog;
    private boolean isGetUserInfoHttpRequest;


    @Override
    protected void initMVP(Bundle bundle) {
        setTitle("修改信息");
        bindData();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected UpdateMaterialPresenter CreatePresenter() {
        return new UpdateMaterialPresenter();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_update_material;
    }

    @Override
    public void onSuccess(String code, Object data) {

    }

    private void bindData() {

        // With no "entity" bean in the bundle, the views keep their layout defaults.
        if (mMineBean==null) {
            return;
        }
        String headUrl = StringUtil.ifNullReplace(mMineBean.getHeadPhoto());
        String nickName = StringUtil.ifNullReplace(mMineBean.getNickName());
        GlideImageLoader.create(ivHeader).loadCircleImage(headUrl, R.drawable.default_image);
        tvNickName.setText(nickName);
        // Gender codes "1" and "2" map to the two labels, the same ids the gender picker assigns.
        // Any other value leaves the text unchanged.
        if ("1".equals(mMineBean.getGender())) {
            tvSex.setText("男");
        } else if ("2".equals(mMineBean.getGender())) {
            tvSex.setText("女");
        }
        tvAge.setText(mMineBean.getArtAge());
        tvCity.setText(mMineBean.getCityName());
        String phone=mMineBean.getPhone();
        tvPhone.setText(phone);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mMineBean = (MineBean.ArtificerViewBean) bundle.getSerializable("entity");
    }

    @Override
    public ListParameter getListParameter() {
        // Builds the update parameters from the edited fields only. For example, after choosing
        // age 30 alone, artAge is "30" and the other four are null.
        ListParameter listParameter = new ListParameter();
        listParameter.setArtAge(mAge);
        listParameter.setCityId(mCityId);
        listParameter.setGender(mGender);
        listParameter.setHeadPhoto(mImageUrl);
        listParameter.setNickName(mNickName);
        return listParameter;
    }

    @Override
    public void onUpdateSuccess(String code, BaseEntity entity) {
        // mMineBean already holds the new value, set before update was called, so this stores it
        // and redraws the screen from it.
        Hawk.put("userInfo", mMineBean);
        bindData();
    }

    @OnClick({R.id.rl_header, R.id.rl_nick_name, R.id.rl_sex, R.id.rl_age, R.id.rl_city})
    public void onViewClicked(View view) {
        // Created for every click but only filled for the nickname and city rows.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_header:
                showPhotographDialog();
                break;
            case R.id.rl_nick_name:
                // Sends the current nickname so the edit screen can prefill it; the edit screen
                // reads it under the same "nickName" key.
                bundle.putString("nickName", mMineBean.getNickName());
                startForResult(bundle, REQUEST_NICK_CODE,
                        UpdateNickNameActivity.class);
                break;
            case R.id.rl_sex:
                showGenderPop();
                break;
            case R.id.rl_age:
                showAgePop();
                break;
            case R.id.rl_city:
                bundle.putInt(ProvinceFragment.GET_WHAT, ProvinceFragment.GET_CITY);
                // 12345 is the request code the city branch of onActivityResult checks.
                startForResult(bundle, 12345,
                        ProvinceActivity.class);
                break;
        }
    }

    /**
     * 年龄弹出选择
     */
    private void showAgePop() {
        List<CommonChoseBean> commentBeans = new ArrayList<>();
        // Builds 150 entries whose text runs from "1" (i = 0) to "150" (i = 149).
        for (int i = 0; i < 150; i++) {
            CommonChoseBean commonChoseBean = new CommonChoseBean();
            commonChoseBean.setText(String.valueOf(i+1));
            commentBeans.add(commonChoseBean);

        }
        mCommonChosePop = new CommonChosePop();
        mCommonChosePop.initPopWindow(this);
        mCommonChosePop.showBottom(llRoot);
        mCommonChosePop.setData(commentBeans);
        // Limits the list to a third of the screen, for example 640 px on a 1920 px tall screen.
        mCommonChosePop.setLayoutHeight(ScreenUtils.getScreenHeight(mContext) / 3);

        mCommonChosePop.setOnItemClickCallback(new CommonChosePop.ItemClickCallback() {
            @Override
            public void onItemClick(CommonChoseBean commonChoseBean) {
                // The age is sent as the entry's text, so choosing the fifth row gives "5".
                mAge = commonChoseBean.getText();
                mMineBean.setArtAge(mAge);
                getPresenter().update();
            }
        });
    }

    /**
     * 显示性别选择
     */
    private void showGenderPop() {
        List<CommonChoseBean> commentBeans = new ArrayList<>();
        CommonChoseBean commonChoseBean = new CommonChoseBean();
        // Ids "1" and "2" are the gender codes that bindData maps back to labels.
        commonChoseBean.setId("1");
        commonChoseBean.setText("男");
        commentBeans.add(commonChoseBean);
        CommonChoseBean commonChoseBean2 = new CommonChoseBean();
        commonChoseBean2.setId("2");
        commonChoseBean2.setText("女");
        commentBeans.add(commonChoseBean2);
        mCommonChosePop = new CommonChosePop();
        mCommonChosePop.initPopWindow(this);
        mCommonChosePop.showBottom(llRoot);
        mCommonChosePop.setData(commentBeans);

        mCommonChosePop.setOnItemClickCallback(new CommonChosePop.ItemClickCallback() {
            @Override
            public void onItemClick(CommonChoseBean commonChoseBean) {
                // The id, not the label, goes to the server and the bean.
                mGender = commonChoseBean.getId();
                mMineBean.setGender(mGender);
                getPresenter().update();
            }
        });
    }


    /**
     * 头像更改
     */
    private void showPhotographDialog() {
        // One dialog is created lazily and reused. The 188 passed here is the request code handled
        // in onActivityResult.
        if (mPhotographDialog == null) {
            mPhotographDialog = new PhotographDialog(mContext, 188);
        }
        mPhotographDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling even when the result is RESULT_OK, because every branch
        // reads extras from it.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NICK_CODE:
                    // The key "nickName" matches what UpdateNickNameActivity puts into its result.
                    mNickName = data.getStringExtra("nickName");
                    mMineBean.setNickName(mNickName);
                    getPresenter().update();
                    break;
                case 188:
                    // Only the first selected item is used, and an empty or null list is ignored.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia != null && localMedia.size() > 0) {
                        LocalMedia media = localMedia.get(0);
                        // 图片
                        picturePath = media.getCutPath();
                        if (!TextUtils.isEmpty(picturePath)) {
                            // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. Larger files show a
                            // toast and are not uploaded.
                            if (FileUtil.getFileBuffer(picturePath).length > 5 * 1024 * 1024) {
                                showToast(getResources().getString(R.string.the_picture_is_too_big));
                            } else {
                                // The loading dialog stays up until the upload reports success or
                                // failure; both callbacks dismiss it.
                                LoadDialog.show(mContext);
                                new UpFileUtils(media, new UpFileUtils.UpFileDataListener() {
                                    @Override
                                    public void onSuccess(String path, String url) {
                                        LoadDialog.dismiss(mContext);
                                        // Clears the picture cache once the uploaded URL has been
                                        // received.
                                        PictureFileUtils.deleteCacheDirFile(UpdateMaterialActivity.this);
                                        mImageUrl = url;
                                        mMineBean.setHeadPhoto(mImageUrl);
                                        getPresenter().update();
                                    }

                                    @Override
                                    public void onFail(String code, String msg) {
                                        LoadDialog.dismiss(mContext);
                                        showToast(msg);
                                    }
                                }).startUpFile();
                            }
                        }
                    }
                    break;
                case 12345:
                    SelectAddressBean bean = (SelectAddressBean) data.getSerializableExtra(CityFragment.SelectAddressBean_S);
                    String city = bean.getCity();
                    // The city id passes through ifNullReplace, while the city name is stored as
                    // received.
                    mCityId= StringUtil.ifNullReplace(bean.getCity_id());
                    mAdress = city;
                    mMineBean.setCityId(mCityId);
                    mMineBean.setCityName(city);
                    getPresenter().update();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last picker and dismisses the photo dialog if one was created.
        if (mCommonChosePop != null) {
            mCommonChosePop.toNull();
        }
        if (mPhotographDialog != null) {
            mPhotographDialog.dismiss();
        }

        // Clears the picture cache here as well, in case the screen closes without a successful
        // upload.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
