/*
 * Builds an OrderTabPagerAdapter from FindTag entries by first turning them into the list of their
 * names.
 */
package com.selsano.park.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.selsano.park.entity.find.FindTag;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per tag, titled with the tag's name; otherwise an OrderTabPagerAdapter.
 */
public class CommonTabPagerAdapter extends OrderTabPagerAdapter {

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<FindTag.DataBean> mData, Context mContext) {
        // count is passed to the parent as given and is not compared with the number of tags.
        super(fm, count, names(mData), mContext);
    }

    /**
     * Keeps the tags' order, so title i belongs to tag i; an empty list gives no titles.
     */
    private static List<String> names(List<FindTag.DataBean> tags) {
        List<String> names = new ArrayList<>();
        for (FindTag.DataBean tag : tags) {
            names.add(tag.getName());
        }
        return names;
    }
}
