/*
 * Collects a feedback text of at least 10 characters plus up to four picked images and submits
 * them through FeedBackP. Images are chosen in showPicture, and MyResultCallback puts them into
 * the ImageAdapter and updates the "n/4" counter. onSaveInstanceState and initList carry the
 * selection across activity recreation. On commit, each image is uploaded as its own request, and
 * upLoadResult appends each successful path plus a comma to imgUrl. Once the comma count equals
 * the number of selected images, the joined paths go to addFeedBack; with no images, the text is
 * sent directly.
 */
package com.selsano.park.ui.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.R;
import com.selsano.park.adapters.ImageAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.presenter.FeedBackP;
import com.selsano.park.utils.FullyGridLayoutManager;
import com.selsano.park.utils.GlideEngine;
import com.selsano.park.utils.ImageCompressEngine;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.FeedBackV;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity<FeedBackV, FeedBackP> implements FeedBackV {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;
    @BindView(R.id.tv_img_number)
    TextView tvImgNumber;
    private ImageAdapter imageAdapter;
    /**
     * Holds comma-terminated uploaded paths between commit and final submission; it is emptied
     * when a commit starts and again after the feedback map is built.
     */
    private String imgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs savedInstanceState to restore the picked images, so it is called from onCreate;
        // initView takes no bundle.
        initList(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("意见反馈");
    }

    private void initList(Bundle savedInstanceState) {
        // Four columns, matching the four-image maximum set on the adapter and the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, RecyclerView.VERTICAL, false);
        rvImgList.setLayoutManager(manager);
        rvImgList.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtil.dip2px(this, 8), false));
        imageAdapter = new ImageAdapter(this, new ImageAdapter.onItemClickListener() {
            @Override
            public void onDelete() {
                // Shows the adapter's remaining size after a delete, e.g. removing one of three
                // images shows "2/4".
                tvImgNumber.setText(imageAdapter.getList().size() + "/4");
            }

            @Override
            public void onItemClick(int position, LocalMedia media) {
            }

            @Override
            public void onAddPicClick() {
                showPicture();
            }
        });
        // Restores the list stored under "selectorList" by onSaveInstanceState; the null checks
        // cover a first launch and a bundle without that key.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            imageAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        // Same maximum as setMaxSelectNum(4) in showPicture, so the adapter and the picker agree.
        imageAdapter.setSelectMax(4);
        rvImgList.setAdapter(imageAdapter);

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
                // Shows the current character count; the 200 is only display text, and no limit is
                // set here.
                tvCount.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected FeedBackP createPresenter() {
        return new FeedBackP();
    }

    /**
     * Static, so it holds no implicit reference to the activity; the adapter is held weakly, while
     * the RecyclerView and counter TextView are held strongly.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<ImageAdapter> mAdapterWeakReference;
        private RecyclerView mRecyclerView;
        private TextView tvNumber;

        public MyResultCallback(ImageAdapter adapter, RecyclerView mRecyclerView, TextView number) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.mRecyclerView = mRecyclerView;
            this.tvNumber = number;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // If the adapter has been collected, the whole result is dropped, including the
            // counter update.
            if (mAdapterWeakReference.get() != null) {
                tvNumber.setText(result.size() + "/4");
                mRecyclerView.setVisibility(View.VISIBLE);
                // Replaces rather than appends, because showPicture passes the current list to the
                // picker as its pre-selected data.
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into a new ArrayList because putParcelableArrayList takes that concrete type.
        if (imageAdapter != null) {
            outState.putParcelableArrayList("selectorList", new ArrayList<LocalMedia>(imageAdapter.getList()));
        }
    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();

                break;
            case R.id.tv_commit:
                // Empty text or text of 9 characters or fewer is rejected; e.g. a 10-character
                // text goes on to submission.
                if (TextUtils.isEmpty(editContent.getText().toString()) || editContent.getText().length() <= 9) {
                    ToastUtil.showShortToastUnder("请输入10字及以上意见内容。");
                } else {

                    if (imageAdapter.getList().size() > 0) {
                        // Cleared before the uploads, so paths left from an earlier attempt are
                        // not counted toward this one.
                        imgUrl = "";
                        for (int i = 0; i < imageAdapter.getList().size(); i++) {
                            // Uses the compressed file produced by the ImageCompressEngine
                            // configured in showPicture.
                            File file = new File(imageAdapter.getList().get(i).getCompressPath());
                            RequestBody mBody = RequestBody.create(MediaType.parse("multipart/form-data,charset=utf-8"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), mBody);
                            // One request per image; each response arrives separately in
                            // upLoadResult.
                            mPresenter.upLoadImg(part, "other");
                        }
                    } else {
                        // Without images the request carries only content and type "2", with no
                        // imgUrl key.
                        Map<String, Object> data = new LinkedHashMap<>();
                        data.put("content", editContent.getText().toString());
                        data.put("type", "2");
                        mPresenter.addFeedBack(data);
                    }
                }

                break;

        }
    }

    /**
     * 打开相册
     */
    private void showPicture() {
        // Opens the image-only gallery with a limit of 4, pre-selects the current list and
        // compresses the picks; the result is delivered to MyResultCallback.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(4)
                .setCompressEngine(new ImageCompressEngine())
                .isPreviewImage(true)
                .setSelectedData(imageAdapter.getList())
                .forResult(new MyResultCallback(imageAdapter, rvImgList, tvImgNumber));
    }

    /**
     * Scratch total for countStr, which adds to this field at each recursion level.
     */
    private int counter;

    @Override
    public void upLoadResult(UpLoadFileBean resultBean) {
        if (resultBean.getCode() == 200) {
            // Only a code-200 response adds a path and its trailing comma.
            imgUrl = imgUrl + resultBean.getData().getAbsolutePath() + ",";
        }

        // countStr adds onto the counter field, so it must start at zero before each count.
        counter=0;
        // submit once every selected image has been uploaded
        if (countStr(imgUrl, ",") == imageAdapter.getList().size()) {
            // Drops the trailing comma, e.g. "a,b," becomes "a,b".
            imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", editContent.getText().toString());
            data.put("imgUrl", imgUrl);
            data.put("type", "2");
            // Reset so that a later commit starts from an empty accumulator.
            imgUrl = "";
            mPresenter.addFeedBack(data);
        }
    }

    /**
     * Each level that finds target increments counter and recurses on the text after the first
     * match; the recursive return value is ignored and the field holds the total, e.g. "a,b,"
     * gives 2.
     */
    private int countStr(String str, String target) {
        if (str.indexOf(target) == -1) {
            return 0;
        } else if (str.indexOf(target) != -1) {
            counter++;
            countStr(str.substring(str.indexOf(target) + target.length()), target);
            return counter;
        }
        return 0;
    }

    @Override
    public void addFeedBack(NoDataBean baseBean) {
        // Shows the server's message text without checking its code.
        ToastUtil.showShortToastUnder(baseBean.getMessage());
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
