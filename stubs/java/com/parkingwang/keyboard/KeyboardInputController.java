// Stand-in for the plate keyboard's com.parkingwang.keyboard.KeyboardInputController (not served): holds the typed
// plate number and the plate type (normal 7 characters, new energy 8), takes the key presses, keeps the InputView and
// the key panel in step and tells the listeners.
package com.parkingwang.keyboard;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {

    private static final String TAG = "KeyboardInputController";
    private static final int KEYS_PER_ROW = 10;

    /**
     * The button that switches between the normal and the new-energy plate type.
     */
    public static class ButtonProxyImpl {

        private final Button mButton;

        public ButtonProxyImpl(Button button) {
            mButton = button;
        }

        /**
         * The button shows as selected while the new-energy type is on.
         */
        public void onNumberTypeChanged(boolean isNewEnergyType) {
            mButton.setSelected(isNewEnergyType);
        }
    }

    private final InputView mInputView;
    private final LinearLayout mKeyPanel;
    private final KeyboardEngine mEngine;
    private final List<OnInputChangedListener> mListeners = new ArrayList<>();
    private final StringBuilder mNumber = new StringBuilder();
    private boolean mNewEnergy;
    private int mSelected;
    private boolean mDebug;
    private boolean mSwitchVerify;
    private MessageHandler mMessageHandler;
    private ButtonProxyImpl mLockTypeProxy;

    KeyboardInputController(InputView inputView, LinearLayout keyPanel, KeyboardEngine engine) {
        mInputView = inputView;
        mKeyPanel = keyPanel;
        mEngine = engine;
        mInputView.set8thVisible(false);
        mInputView.setSelectedIndex(0);
    }

    public KeyboardInputController setDebugEnabled(boolean debug) {
        mDebug = debug;
        return this;
    }

    /**
     * Whether a switch of the plate type is checked first; stored, this keyboard does no such check.
     */
    public KeyboardInputController setSwitchVerify(boolean verify) {
        mSwitchVerify = verify;
        return this;
    }

    /**
     * Stored for tip and error messages; this keyboard raises none.
     */
    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void addOnInputChangedListener(OnInputChangedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Clicks on the proxy's button switch the plate type; the proxy is told the current type at once.
     */
    public void bindLockTypeProxy(ButtonProxyImpl proxy) {
        mLockTypeProxy = proxy;
        proxy.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType();
            }
        });
        proxy.onNumberTypeChanged(mNewEnergy);
    }

    /**
     * Sets the number to edit, e.g. a saved plate; an 8-character number turns the new-energy type on.
     */
    public void updateNumber(String number) {
        mNumber.setLength(0);
        mNumber.append(number.length() > 8 ? number.substring(0, 8) : number);
        setNewEnergy(mNumber.length() == 8);
        mInputView.updateNumber(mNumber.toString());
        select(mNumber.length());
    }

    /**
     * Selects field index (at most the first empty one) and offers its keys.
     */
    void select(int index) {
        mSelected = Math.max(0, Math.min(index, Math.min(mNumber.length(), maxLength() - 1)));
        mInputView.setSelectedIndex(mSelected);
        showKeys();
    }

    private int maxLength() {
        return mNewEnergy ? 8 : 7;
    }

    /**
     * Fills the key panel with the keys of the selected field.
     */
    void showKeys() {
        mKeyPanel.removeAllViews();
        List<String> keys = mEngine.keys(mSelected);
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(mKeyPanel.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                mKeyPanel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String key = keys.get(i);
            Button button = new Button(mKeyPanel.getContext());
            button.setText(key);
            button.setAllCaps(false);
            button.setPadding(0, 0, 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onKey(String key) {
        if (KeyboardEngine.KEY_OK.equals(key)) {
            for (OnInputChangedListener listener : new ArrayList<>(mListeners)) {
                listener.onCompleted(mNumber.toString(), false);
            }
            return;
        }
        if (KeyboardEngine.KEY_DELETE.equals(key)) {
            if (mNumber.length() == 0) {
                return;
            }
            mNumber.deleteCharAt(mNumber.length() - 1);
            mInputView.updateNumber(mNumber.toString());
            select(mNumber.length());
        } else {
            // Types over the selected field, or adds to the end when it is the first empty one.
            if (mSelected < mNumber.length()) {
                mNumber.replace(mSelected, mSelected + 1, key);
            } else {
                mNumber.append(key);
            }
            mInputView.updateNumber(mNumber.toString());
            select(mSelected + 1);
        }
        notifyChanged();
    }

    private void notifyChanged() {
        String number = mNumber.toString();
        boolean completed = number.length() == maxLength();
        if (mDebug) {
            Log.d(TAG, "number: " + number + ", completed: " + completed);
        }
        for (OnInputChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onChanged(number, completed);
        }
        if (completed) {
            for (OnInputChangedListener listener : new ArrayList<>(mListeners)) {
                listener.onCompleted(number, true);
            }
        }
    }

    /**
     * Switches the plate type and taps the next field to type in, which brings up the keyboard. Leaving the
     * new-energy type drops an eighth character, and the listeners are told of the shorter number.
     */
    private void switchType() {
        boolean dropped = mNewEnergy && mNumber.length() == 8;
        if (dropped) {
            mNumber.setLength(7);
            mInputView.updateNumber(mNumber.toString());
        }
        setNewEnergy(!mNewEnergy);
        mInputView.performFieldView(Math.min(mNumber.length(), maxLength() - 1));
        if (dropped) {
            notifyChanged();
        }
    }

    private void setNewEnergy(boolean newEnergy) {
        mNewEnergy = newEnergy;
        mInputView.set8thVisible(newEnergy);
        if (mLockTypeProxy != null) {
            mLockTypeProxy.onNumberTypeChanged(newEnergy);
        }
    }
}
