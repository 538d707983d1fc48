/*
 * Dialog that shows a result string in a bound text view. setResult can replace the text later,
 * and the close icon dismisses the dialog.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsano.park.R;

public class TestDialog extends Dialog {

    @BindView(R.id.tv_result)
    TextView tvResult;

    public TestDialog(@NonNull Context context, String result) {
        super(context, R.style.dialog1);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_test, null);
        // Binding happens in the constructor, so tvResult is already set when the first text is
        // applied.
        ButterKnife.bind(this, view);
        setContentView(view);

        tvResult.setText(result);
    }

    @OnClick({R.id.img_close})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        }
    }

    public void setResult(String result) {
        // The null check skips the update instead of throwing if the view is not bound.
        if (tvResult != null) {
            tvResult.setText(result);
        }
    }

}
