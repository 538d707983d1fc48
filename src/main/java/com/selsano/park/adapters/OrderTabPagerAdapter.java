package com.selsano.park.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per tab title; the host makes each page's fragment through its TabPagerListener. Only
 * the page shown is resumed, so a page loads when it is first shown.
 */
public class OrderTabPagerAdapter extends FragmentPagerAdapter {

    private final int count;
    private final List<String> mTitles;
    private TabPagerListener listener;

    public OrderTabPagerAdapter(FragmentManager fm, int count, List<String> mTitles, Context mContext) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        this.mTitles = mTitles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
