package com.selsano.park.adapters;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Shows a list of texts (days, hours, minutes) on a time wheel.
 */
public class ChooseTimeAdapter implements WheelAdapter<String> {

    private final List<String> mData;

    public ChooseTimeAdapter(List<String> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public String getItem(int index) {
        return mData.get(index);
    }
}
