/*
 * Collects a submitter's details, an SMS code and two cropped photos (front and back), then sends
 * them through the presenter in two stages. Every text edit and every accepted photo result calls
 * showLoginBtnEnable, which enables the send-code and submit buttons. Tapping submit first asks
 * the presenter to upload the photos from getLocalMediaList. When onShowUpPicturesSuccess reports
 * the URL, the form is submitted, and onSuccess then opens SubmissionResultActivity. The front and
 * back lists each hold that side's last accepted pick, and the shared mSelectPhotoList is rebuilt
 * from them. Those lists and the reused params object are created in initMVP, and the watchers and
 * the result handler depend on them.
 */
package com.fendatra.ecarwash.ui.home.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.mvp.base.BaseMvpActivity;
import com.calriRio.utils.BaseTextWatch;
import com.calriRio.utils.FileUtil;
import com.calriRio.utils.SoftHideKeyBoardUtil;
import com.calriRio.utils.glide.glideimageview.GlideImageLoader;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.entity.params.SubmissionInformationParams;
import com.fendatra.ecarwash.mvp.contract.SubmissionInformationContract;
import com.fendatra.ecarwash.mvp.presenter.SubmissionInformationPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交资料界面
 */
public class SubmissionInformationActivity extends BaseMvpActivity<SubmissionInformationPresenter, SubmissionInformationContract.View> implements SubmissionInformationContract.View {

    @BindView(R.id.et_submitter_name)
    EditText etSubmitterName;
    @BindView(R.id.et_submitter_phone)
    EditText etSubmitterPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_submitter_address)
    EditText etSubmitterAddress;
    @BindView(R.id.ll_front_photo)
    LinearLayout llFrontPhoto;
    @BindView(R.id.iv_front_photo)
    ImageView ivFrontPhoto;
    @BindView(R.id.ll_back_photo)
    LinearLayout llBackPhoto;
    @BindView(R.id.iv_back_photo)
    ImageView ivBackPhoto;
    @BindView(R.id.et_emergency_contact_name)
    EditText etEmergencyContactName;
    @BindView(R.id.et_emergency_contact_relations)
    EditText etEmergencyContactRelations;
    @BindView(R.id.et_emergency_contact_phone)
    EditText etEmergencyContactPhone;
    @BindView(R.id.tv_submission)
    TextView tvSubmission;

    private SubmissionInformationParams mSubmissionInformationParams;//提交资料请求参数实例
    private List<LocalMedia> mFrontPhotoList;//正面的照片集合
    private List<LocalMedia> mBackPhotoList;//背面的照片集合
    /**
     * Holds at most two items, front first and back second, because onActivityResult rebuilds it
     * with at most one item from each side. A size of exactly 2 is what unlocks submit, and this
     * same list is handed to the presenter for upload.
     */
    private List<LocalMedia> mSelectPhotoList;//选中的照片集合

    /**
     * onActivityResult uses these two codes to decide which preview and which side list receive
     * the picked image.
     */
    private final int SELECT_FRONT_PHOTO_CODE = 123;//选中正面照片的请求码
    private final int SELECT_BACK_PHOTO_CODE = 124;//选中反面照片的请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_submission_information;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        setTitle("提交资料");
        mFrontPhotoList = new ArrayList<>();
        mBackPhotoList = new ArrayList<>();
        mSelectPhotoList = new ArrayList<>();
        mSubmissionInformationParams = new SubmissionInformationParams();
        SoftHideKeyBoardUtil.assistActivity(mContext);
        // Each input gets its own watcher, so editing any of the seven fields re-evaluates both
        // buttons.
        etSubmitterName.addTextChangedListener(new TextWatch());
        etSubmitterPhone.addTextChangedListener(new TextWatch());
        etSmsCode.addTextChangedListener(new TextWatch());
        etSubmitterAddress.addTextChangedListener(new TextWatch());
        etEmergencyContactName.addTextChangedListener(new TextWatch());
        etEmergencyContactPhone.addTextChangedListener(new TextWatch());
        etEmergencyContactRelations.addTextChangedListener(new TextWatch());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected SubmissionInformationPresenter CreatePresenter() {
        return new SubmissionInformationPresenter();
    }

    /**
     * Send-code and submit only forward to the presenter. The enabled state set by
     * showLoginBtnEnable is what stops them from firing with incomplete input.
     */
    @OnClick({R.id.tv_send_code, R.id.ll_front_photo, R.id.ll_back_photo, R.id.tv_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                getPresenter().sendSmsCode();
                break;
            case R.id.ll_front_photo:
                // Passing the side's current list preselects the previous pick for that side in
                // the gallery.
                selectPhoto(mFrontPhotoList,SELECT_FRONT_PHOTO_CODE);
                break;
            case R.id.ll_back_photo:
                selectPhoto(mBackPhotoList,SELECT_BACK_PHOTO_CODE);
                break;
            case R.id.tv_submission:
                // Only the upload starts here. The form itself is submitted later, from
                // onShowUpPicturesSuccess.
                getPresenter().upPictures();
                break;
            default:
                break;
        }
    }

    /**
     * 打开相册选择图片
     *
     * @param selectPhotoList 已选中的图片列表
     * @param requestCode     请求码
     */
    private void selectPhoto(List<LocalMedia> selectPhotoList,int requestCode) {
        // Single selection with a crop framed at a 164:112 ratio. Camera shots are saved under the
        // cache directory's picture_cache folder. onActivityResult reads the cropped file through
        // getCutPath.
        PictureSelector.create(mContext)//选择图片
                .openGallery(PictureMimeType.ofImage())//类型
                .imageSpanCount(4)//每行显示个数
                .selectionMode(1)//单选
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")// 自定义拍照保存路径
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .isCamera(true)// 是否显示拍照按钮
                .freeStyleCropEnabled(true)// 裁剪框是否可以拖拽
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .selectionMedia(selectPhotoList)// 传入已选图片
                .withAspectRatio(164, 112)// 裁剪比例
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * Copies the current text of all seven inputs into the one reused params object, so each call
     * overwrites the earlier values. The photo URL set by onShowUpPicturesSuccess is left as it
     * is.
     */
    @Override
    public SubmissionInformationParams getSubmissionInformationParams() {
        mSubmissionInformationParams.setSubmitterPhone(getSubmitterPhone());
        mSubmissionInformationParams.setSubmitterName(getSubmitterName());
        mSubmissionInformationParams.setSmsCode(getSmsCode());
        mSubmissionInformationParams.setSubmitterAddress(getSubmitterAddress());
        mSubmissionInformationParams.setEmergencyContactName(getEmergencyContactName());
        mSubmissionInformationParams.setEmergencyContactRelations(getEmergencyContactRelations());
        mSubmissionInformationParams.setEmergencyContactPhone(getEmergencyContactPhone());
        return mSubmissionInformationParams;
    }

    @Override
    public List<LocalMedia> getLocalMediaList() {
        return mSelectPhotoList;
    }

    @Override
    public void onShowUpPicturesSuccess(String path, String url) {
       mSubmissionInformationParams.setPhotoUrls(url);
       getPresenter().submission();
    }

    @Override
    public void onSuccess(String code, Object result) {
        // The code and result are not inspected. Any success report opens the result screen.
        startActivity(SubmissionResultActivity.class);
    }

    private class TextWatch extends BaseTextWatch {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            showLoginBtnEnable();
        }
    }

    /**
     * Send-code needs a phone of exactly 11 characters. Submit also needs all seven fields
     * non-empty and exactly two photos. For example, a 10-character phone disables both buttons,
     * and a full form with only the front photo leaves submit disabled.
     */
    private void showLoginBtnEnable() {
        boolean isPhone = !TextUtils.isEmpty(getSubmitterPhone()) && getSubmitterPhone().length() == 11;
        boolean isAll = isAllInput(getSubmitterName(), getSubmitterPhone(), getSmsCode(), getSubmitterAddress(), getEmergencyContactName(), getEmergencyContactPhone(), getEmergencyContactRelations());
        boolean isPhotos = mSelectPhotoList.size() == 2;
        tvSubmission.setEnabled(isAll && isPhone && isPhotos);
        tvSendCode.setEnabled(isPhone);
    }

    public String getSubmitterPhone() {
        return etSubmitterPhone.getText().toString();
    }

    public String getSmsCode() {
        return etSmsCode.getText().toString();
    }

    public String getSubmitterName() {
        return etSubmitterName.getText().toString();
    }

    public String getSubmitterAddress() {
        return etSubmitterAddress.getText().toString();
    }

    public String getEmergencyContactName() {
        return etEmergencyContactName.getText().toString();
    }

    public String getEmergencyContactRelations() {
        return etEmergencyContactRelations.getText().toString();
    }

    public String getEmergencyContactPhone() {
        return etEmergencyContactPhone.getText().toString();
    }

    /**
     * Stops at the first empty string. TextUtils.isEmpty tests only for null or zero length, so a
     * field holding just spaces counts as filled.
     */
    private boolean isAllInput(String... input) {
        for (String in : input) {
            if (TextUtils.isEmpty(in)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the lists, the previews and the button state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_FRONT_PHOTO_CODE:
                case SELECT_BACK_PHOTO_CODE:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia localMedia = selectList.get(0);
                        // The cropped file is used because selectPhoto enables cropping. If this
                        // path is empty, the whole result is dropped.
                        String path = localMedia.getCutPath();
                        if (!TextUtils.isEmpty(path)) {
                            byte[] byteArray = FileUtil.getFileBuffer(path);
                            // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, checked after the
                            // file has been read into memory. A larger file shows a toast and
                            // returns before any list changes, so the side keeps its earlier
                            // photo.
                            if (byteArray.length > 5 * 1024 * 1024) {
                                showToast(getResources().getString(R.string.the_picture_is_too_big));
                                return;
                            }
                            if (SELECT_FRONT_PHOTO_CODE == requestCode) {
                                // The preview appears only after the size check has passed.
                                mFrontPhotoList = selectList;
                                ivFrontPhoto.setVisibility(View.VISIBLE);
                                GlideImageLoader.create(ivFrontPhoto).loadLocalRoundedImage(path, 10, R.drawable.error_img);
                            }else{
                                mBackPhotoList = selectList;
                                ivBackPhoto.setVisibility(View.VISIBLE);
                                GlideImageLoader.create(ivBackPhoto).loadLocalRoundedImage(path, 10, R.drawable.error_img);
                            }
                            //按正面、背面的顺序重建选中的照片集合
                            mSelectPhotoList.clear();
                            // With only one side set, the rebuilt list has a single item and
                            // submit stays disabled.
                            if (!mFrontPhotoList.isEmpty()) {
                                mSelectPhotoList.add(mFrontPhotoList.get(0));
                            }
                            if (!mBackPhotoList.isEmpty()) {
                                mSelectPhotoList.add(mBackPhotoList.get(0));
                            }
                            // Called after the rebuild so the photo-count check sees the current
                            // list.
                            showLoginBtnEnable();
                        }
                    }
                    break;
            }
        }
    }
}
