// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served): a dialog with up to
// three linked wheels (e.g. province, city, area); returnData() hands the wheel positions to the
// OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private final WheelView[] mWheels = new WheelView[3];
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    /**
     * With layoutRes 0 the picker has its own title bar with "取消" and "确定". Otherwise it shows that layout, hands
     * it to customListener to wire its buttons, and uses the WheelViews in it in order, adding its own row of
     * wheels below when the layout has none.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean outSideCancelable) {
        super(context, outSideCancelable);
        mListener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        List<WheelView> found = new ArrayList<>();
        if (layoutRes == 0) {
            content.addView(createTitleBar());
        } else {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
            findWheels(custom, found);
        }
        if (found.isEmpty()) {
            content.addView(createWheelRow(mWheels));
        } else {
            for (int i = 0; i < mWheels.length && i < found.size(); i++) {
                mWheels[i] = found.get(i);
                mWheels[i].setCyclic(false);
            }
        }
        setContentView(content);
    }

    private static void findWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i), found);
            }
        }
    }

    /**
     * options2.get(i) holds the second-level items under first-level item i, options3.get(i).get(j) the third-level
     * items under them; a null level hides its wheel. Items show their IPickerViewData text, else toString().
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        if (mWheels[1] != null) {
            mWheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        }
        if (mWheels[2] != null) {
            mWheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        }
        mWheels[0].setAdapter(new ArrayWheelAdapter<>(options1));
        mWheels[0].setCurrentItem(0);
        linkFrom(0);
        // Turning a wheel resets the wheels after it to the first item under the new choice.
        mWheels[0].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                linkFrom(0);
            }
        });
        if (mWheels[1] != null) {
            mWheels[1].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    linkFrom(1);
                }
            });
        }
    }

    /**
     * Refills the wheels after wheel level from the current positions and sets them to their first item.
     */
    private void linkFrom(int level) {
        int i1 = mWheels[0].getCurrentItem();
        if (level == 0 && mWheels[1] != null && mOptions2 != null) {
            mWheels[1].setAdapter(new ArrayWheelAdapter<>(i1 < mOptions2.size() ? mOptions2.get(i1) : new ArrayList<>()));
            mWheels[1].setCurrentItem(0);
        }
        if (mWheels[2] != null && mOptions3 != null) {
            int i2 = mWheels[1] == null ? 0 : mWheels[1].getCurrentItem();
            List<?> items = new ArrayList<>();
            if (i1 < mOptions3.size() && i2 < mOptions3.get(i1).size()) {
                items = mOptions3.get(i1).get(i2);
            }
            mWheels[2].setAdapter(new ArrayWheelAdapter<>(items));
            mWheels[2].setCurrentItem(0);
        }
    }

    /**
     * Hands the positions of the three wheels to the listener; a missing or hidden wheel gives 0.
     */
    @Override
    public void returnData() {
        mListener.onOptionsSelect(position(0), mOptions2 == null ? 0 : position(1), mOptions3 == null ? 0 : position(2),
                null);
    }

    private int position(int level) {
        return mWheels[level] == null ? 0 : mWheels[level].getCurrentItem();
    }
}
