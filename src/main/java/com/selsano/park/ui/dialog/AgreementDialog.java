/*
 * Shows a modal consent prompt whose text carries two tappable, blue phrases, and forwards every
 * tap to the caller's Click callback. onCreate binds the views through ButterKnife, centers and
 * sizes the window, then builds the spanned text. The two phrases report through userClick and
 * xieyiClick, while the Cancel and Confirm buttons go through Click(View). Only Confirm stores the
 * agreement flag and dismisses; Cancel leaves closing to the callback. Touches outside the dialog
 * do not dismiss it.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.utils.SpUtil;

/**
 * @Description: 用户协议弹窗
 */
public class AgreementDialog extends Dialog {
    @BindView(R.id.tv_tips_info)
    TextView tvTipsInfo;
    /**
     * May be null, in which case every tap, including Confirm, does nothing.
     */
    private Click click;
    Context mContext;
    View view;
    /**
     * The span offsets below index into this exact string, leading spaces included, so any change
     * to the wording means recomputing them.
     */
    private String content = "        感谢您信任并使用小柠停车，在您使用小柠停车服务前，请认真阅读《用户协议》和《隐私政策》的全部内容，以了解用户权利义务和个人信息处理规则。";

    public AgreementDialog(@NonNull Context context, Click click) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_agreement, null);
        // bind builds AgreementDialog_ViewBinding with the inflated view as its source, so
        // tvTipsInfo and the button listeners exist only after this call.
        ButterKnife.bind(this, view);
        setContentView(view);



        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        //一个 SpannableString 对象通过使用无格式 String 对象和类似 span 着色标记的组合而来的
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(content);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (click !=null){
                    click.userClick();
                }
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (click !=null){
                    click.xieyiClick();
                }
            }
        };
        //为指定文字加上点击事件
        spannableString.setSpan(span1, 38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // End offsets are exclusive: 38 to 44 covers 《用户协议》 at indices 38 through 43, and 45 to 51
        // covers 《隐私政策》 at 45 through 50, leaving 和 at 44 plain.
        spannableString.setSpan(span2, 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTipsInfo.setText(spannableString);

        //设置可点击部分字符的颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan((Color.parseColor("#0000FF")));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan((Color.parseColor("#0000FF")));
        // The colour spans reuse the click ranges, so exactly the tappable text turns blue; each
        // range needs its own span object.
        spannableString.setSpan(foregroundColorSpan, 38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //使点击事件生效
        tvTipsInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text again after the colour spans and LinkMovementMethod are in place shows
        // both kinds of span; the movement method routes touches to the ClickableSpans.
        tvTipsInfo.setText(spannableString);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (click != null) {
                    click.cancel();
                }
                break;
            case R.id.tv_confirm:
                if (click != null) {
                    SpUtil.putBoolean("isAgreen",true);
                    dismiss();
                    click.confirm();
                }
                break;
        }
    }

    public interface Click {
        //点击取消
        void cancel();
        //点击确认
        void confirm();
        //点击用户协议
        void userClick();
        //点击隐私协议
        void xieyiClick();
    }


}
