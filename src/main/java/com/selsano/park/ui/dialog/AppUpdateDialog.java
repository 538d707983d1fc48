/*
 * Offers an app update, downloads the package on a worker thread and hands the finished file to
 * the system installer. A tap on update checks, on Android 8.0 and later, whether this app may
 * install packages. If it may, upload() starts the download and the dialog dismisses; if not, the
 * user is sent to the matching settings screen. DownloadListener callbacks become messages 1 to 4
 * for the handler field, which updates the progress views. On finish the handler calls openFile,
 * which checks the permission again and then calls installApk. The close icon dismisses the dialog
 * and notifies Click.closeDialog.
 */
package com.selsano.park.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.net.download.DownloadListener;
import com.selsano.park.net.download.DownloadUtil;
import com.selsano.park.utils.ToastUtil;

import java.io.File;

public class AppUpdateDialog extends Dialog {

    @BindView(R.id.tv_update_detail)
    TextView tvUpdateDetail;
    @BindView(R.id.progress_horizontal)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    /**
     * Holds the data of the last progress or finish message; only handleMessage writes it.
     */
    Bundle bundle;
    @BindView(R.id.tv_update)
    TextView btnConfirm;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_find)
    RoundTextView tvFind;
    private String detail;
    private String url;
    private DownloadUtil downloadUtil;
    private Context mContext;
    private Click click;

    // 自定义弹窗
    public AppUpdateDialog(Context context, String detail, String url, Click click) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.detail = detail;
        this.url = url;
        this.click = click;
    }

    /**
     * Leaves detail, url and click at null.
     */
    public AppUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_update, null);
        ButterKnife.bind(this, view);
        setContentView(view);


        tvUpdateDetail.setText(detail);
        // createFromAsset throws if the asset is missing; the font is applied only to tvFind.
        Typeface titleTypeface = Typeface.createFromAsset(mContext.getAssets(), "YouSheBiaoTiHei-2.ttf");
        tvFind.setTypeface(titleTypeface);

    }

    @OnClick({R.id.tv_update,R.id.img_close})
    public void click(View view){
        switch (view.getId()) {
            case R.id.tv_update:
                // Without the install-unknown-apps permission nothing downloads and the dialog
                // stays open; the user goes to this app's page under
                // ACTION_MANAGE_UNKNOWN_APP_SOURCES and must tap again after granting it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //安卓8.0及以上，需要处理安装未知应用权限
                    if (mContext.getPackageManager().canRequestPackageInstalls()){
                        // upload() runs on a new thread so the click returns at once; the dialog
                        // dismisses without waiting for the download.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                upload();
                            }
                        }).start();
                        dismiss();
                    }else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToastUnder("请设置开启允许安装未知应用!");
                                Intent intent = new Intent(
                                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                        Uri.parse("package:" + mContext.getPackageName()));
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            upload();
                            ToastUtil.showLongToastCenter("App下载中，下载完成将自动跳转到安装页面！");
                        }
                    }).start();
                    dismiss();
                }
                break;
            case R.id.img_close:
                AppUpdateDialog.this.dismiss();
                click.closeDialog();
                break;
        }
    }


    /**
     * Checks the permission again once the file is ready: with it installApk runs, without it the
     * same toast and settings screen appear and no install starts.
     */
    private void openFile(final Context context, final String localPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //安卓8.0及以上，需要处理安装未知应用权限
            if (context.getPackageManager().canRequestPackageInstalls()) {
                installApk(context, localPath);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToastUnder("请设置开启允许安装未知应用!");
                        Intent intent = new Intent(
                                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            installApk(context, localPath);
        }
    }

    private void installApk(Context context, String localPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
            Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", new File(localPath));
            // The grant flags let the installer read the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(localPath)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Creates a new DownloadUtil on each call and maps the listener's callbacks onto handler
     * codes: 1 start, 2 progress, 3 finished with the local path, 4 failure. The view updates run
     * on the handler's looper, whatever thread DownloadUtil calls back on.
     */
    private void upload() {
        downloadUtil = new DownloadUtil(mContext);
        downloadUtil.downloadFile(url, new DownloadListener() {
            @Override
            public void onStart() {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onProgress(int currentLength) {
                Bundle bundle = new Bundle();
                // The value passes through unchanged and is shown both as bar progress and as a
                // label, so 42 becomes "42%".
                bundle.putInt("progress", currentLength);
                Message message = new Message();
                message.what = 2;
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFinish(String localPath) {
                Bundle b = new Bundle();
                b.putString("localPath", localPath);
                Message m = new Message();
                m.what = 3;
                m.setData(b);
                handler.sendMessage(m);
            }

            @Override
            public void onFailure() {
                handler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog, since
     * field initialisers run in the constructor; every handleMessage below runs on that looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // While downloading, the update button and close icon ignore clicks. Message 3
                    // restores them; a failure (4) leaves them off and dismisses the dialog.
                    rlProgress.setVisibility(View.VISIBLE);
                    btnConfirm.setClickable(false);
                    imgClose.setClickable(false);
                    break;
                case 2:
                    bundle = msg.getData();
                    progressBar.setProgress(bundle.getInt("progress", 0));
                    tvProgress.setText(bundle.getInt("progress", 0) + "%");
                    break;
                case 3:
                    bundle = msg.getData();
                    btnConfirm.setClickable(true);
                    imgClose.setClickable(true);
                    openFile(mContext, bundle.getString("localPath"));
                    break;
                case 4:
                    ToastUtil.showShortToastUnder("下载错误，请关闭重试！");
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    public interface Click {
        void closeDialog();
    }
}
