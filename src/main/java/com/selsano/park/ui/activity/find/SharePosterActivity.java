/*
 * Screen that shows an image loaded by Glide from the "url" extra, with a fixed title and a back
 * button, using the empty presenter and view.
 */
package com.selsano.park.ui.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

/**
 * 分享海报
 * Shows the user's invite poster, the image at the "url" extra.
 */
public class SharePosterActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected int createLayout() {
        return R.layout.activity_share_poster;
    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("分享海报");
        // Glide loads asynchronously and tied to this activity's lifecycle, so the request ends
        // with the screen.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(img);
    }

    /**
     * Only the back button is routed here, and it closes the screen.
     */
    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Both dialog methods only forward to the BaseActivity helpers.
     */
    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }
}
