/*
 * Collects a fault report for a carport: a description of at least 10 characters plus up to 4
 * picked images, sent through the presenter. The carport number and fault type come from the
 * launching Intent. Without images, submit sends the report straight to addFeedBack; with images,
 * each compressed file is uploaded on its own and upLoadResult collects the returned paths in
 * imgList, sending the report with them once their count matches the number of picked images. The
 * picked list survives recreation through onSaveInstanceState, and a 200 code from addFeedBack
 * shows the server message and closes the screen.
 */
package com.selsano.park.ui.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.R;
import com.selsano.park.adapters.ImageAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.presenter.UploadFaultP;
import com.selsano.park.utils.FullyGridLayoutManager;
import com.selsano.park.utils.GlideEngine;
import com.selsano.park.utils.ImageCompressEngine;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.UploadFaultV;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFaultActivity extends BaseActivity<UploadFaultV, UploadFaultP> implements UploadFaultV {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_img_number)
    TextView tvImgNumber;

    private ImageAdapter imageAdapter;

    private String faultType;

    private String carportNo;

    /**
     * Server paths of uploaded images for the current submit; its size is compared with the picked
     * image count to decide when to send the report.
     */
    private List<String> imgList = new LinkedList<>();

    @Override
    protected void initView() {
        super.initView();
        // Sent to the server under the key 'carportId'.
        carportNo = getIntent().getStringExtra("carportNo");
        faultType  = getIntent().getStringExtra("faultType");
        tvTitle.setText(faultType);
        tvContentTitle.setText("描述原因");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initList takes the saved bundle so images picked before recreation can be restored,
        // which initView has no access to.
        initList(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter is null until initList has run; the list is copied into an ArrayList because
        // Bundle stores parcelable lists only as ArrayList.
        if (imageAdapter != null) {
            outState.putParcelableArrayList("selectorList", new ArrayList<>(imageAdapter.getList()));
        }
    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                // Length 9 or less is rejected, so the description needs at least 10 characters;
                // isEmpty also covers the zero case.
                if(TextUtils.isEmpty(editContent.getText().toString()) || editContent.getText().length() <= 9) {
                    ToastUtil.showShortToastUnder("请输入10字及以上意见内容。");
                    return;
                }
                // With images, every file is uploaded separately and the report is sent later from
                // upLoadResult; without images it is sent here.
                if(imageAdapter.getList().size() > 0) {
                    // Clearing first keeps paths from an earlier submit from counting toward this
                    // one.
                    imgList.clear();
                    for (int i = 0; i < imageAdapter.getList().size(); i++) {
                        File file = new File(imageAdapter.getList().get(i).getCompressPath());
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data,charset=utf-8"), file);
                        // Each image goes as a multipart part named 'file' with its own file name,
                        // tagged 'other' in the upload call.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        mPresenter.upLoadImg(part, "other");
                    }
                } else {
                    // Same keys as the report built in upLoadResult, without 'imgArr'.
                    Map<String, Object> hashMap = new LinkedHashMap<>();
                    hashMap.put("content", editContent.getText().toString());
                    hashMap.put("carportId", carportNo);
                    hashMap.put("faultType", faultType);
                    mPresenter.addFeedBack(hashMap);
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, so 37 typed characters read '37/200'.
                tvCount.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initList(Bundle savedInstanceState) {
        // Four columns, with 8 dp of spacing converted to pixels for the decoration.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        rvImgList.setLayoutManager(manager);
        rvImgList.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtil.dip2px(this, 8.0F), false));
        // The adapter's add cell opens the picker, and each deletion refreshes the 'n/4' counter
        // from the adapter's list.
        imageAdapter = new ImageAdapter(this, new ImageAdapter.onItemClickListener() {
            @Override
            public void onAddPicClick() {
                showPicture();
            }

            @Override
            public void onItemClick(int position, LocalMedia media) {
            }

            @Override
            public void onDelete() {
                tvImgNumber.setText(imageAdapter.getList().size() + "/4");
            }
        });
        // Restores images picked before recreation, from the key onSaveInstanceState writes.
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelableArrayList("selectorList") != null) {
                imageAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
            }
        }
        // Four matches the picker's setMaxSelectNum and the 'n/4' counters.
        imageAdapter.setSelectMax(4);

        rvImgList.setAdapter(imageAdapter);
    }

    private void showPicture() {
        // setSelectedData passes the current list so the picker opens with those images already
        // chosen; its result replaces the adapter's list rather than adding to it.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(4)
                .isPreviewImage(true)
                .setCompressEngine(new ImageCompressEngine())
                .setSelectedData(imageAdapter.getList())
                .forResult(new MyResultCallback(imageAdapter, rvImgList, tvImgNumber));
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity; the adapter is held
     * through a WeakReference.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<ImageAdapter> mAdapterWeakReference;
        private RecyclerView mRecyclerView;
        private TextView tvImgNumber;

        public MyResultCallback(ImageAdapter mAdapter, RecyclerView mRecyclerView, TextView tvImgNumber) {
            this.mAdapterWeakReference = new WeakReference<>(mAdapter);
            this.mRecyclerView = mRecyclerView;
            this.tvImgNumber = tvImgNumber;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Does nothing if the adapter has been collected; otherwise updates the counter, so 3
            // picks show '3/4', and replaces the adapter's list with the picker result.
            if (mAdapterWeakReference.get() != null) {
                tvImgNumber.setText(result.size() + "/4");
                mRecyclerView.setVisibility(View.VISIBLE);
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    public void upLoadResult(UpLoadFileBean bean) {
        // Only a 200 upload adds a path; a response with any other code adds nothing to imgList.
        if(bean.getCode() == 200) {
            imgList.add(bean.getData().getAbsolutePath());
        }

        // With 3 picked images, the report is sent on the response that brings imgList to 3 paths.
        if(imgList.size() == imageAdapter.getList().size()) {
            Map<String, Object> hashMap = new LinkedHashMap<>();
            hashMap.put("content", editContent.getText().toString());
            hashMap.put("carportId", carportNo);
            hashMap.put("faultType", faultType);
            hashMap.put("imgArr",imgList);
            mPresenter.addFeedBack(hashMap);
        }
    }

    @Override
    public void addFeedBack(NoDataBean bean) {
        // On any other code the screen stays open.
        if(bean.getCode() == 200) {
            ToastUtil.showShortToastUnder(bean.getMessage());
            finish();
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_upload_fault;
    }

    @Override
    protected UploadFaultP createPresenter() {
        return new UploadFaultP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }
}
