// Stand-in for the plate keyboard's com.parkingwang.keyboard.PopupKeyboard (not served): a panel of plate keys shown
// at the bottom of an activity's content, attached to an InputView; a tap on a field of the InputView brings it up.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.view.InputView;

public class PopupKeyboard {

    private final LinearLayout mKeyPanel;
    private final KeyboardEngine mEngine = new KeyboardEngine();
    private KeyboardInputController mController;

    public PopupKeyboard(Context context) {
        mKeyPanel = new LinearLayout(context);
        mKeyPanel.setOrientation(LinearLayout.VERTICAL);
        mKeyPanel.setBackgroundColor(Color.parseColor("#D8DBE0"));
        mKeyPanel.setClickable(true);
    }

    public KeyboardEngine getKeyboardEngine() {
        return mEngine;
    }

    /**
     * Valid after attach.
     */
    public KeyboardInputController getController() {
        return mController;
    }

    public void attach(InputView inputView, final Activity activity) {
        mController = new KeyboardInputController(inputView, mKeyPanel, mEngine);
        inputView.setOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                mController.select(index);
                show(activity);
            }
        });
    }

    /**
     * Valid after attach.
     */
    public void show(Activity activity) {
        if (mKeyPanel.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(mKeyPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mController.showKeys();
        mKeyPanel.setVisibility(View.VISIBLE);
    }

    public void dismiss(Activity activity) {
        mKeyPanel.setVisibility(View.GONE);
    }
}
