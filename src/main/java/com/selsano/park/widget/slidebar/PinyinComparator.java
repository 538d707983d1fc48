/*
 * Sorts city entries by their getPerPinYin key for the slide bar, with "#" entries first, "@"
 * entries last and all others in String.compareTo order.
 */
package com.selsano.park.widget.slidebar;

import com.selsano.park.entity.CityBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityBean.DataBean.ChildrenBean>{

    /**
     * 用来排序
     */
    @Override
    public int compare(CityBean.DataBean.ChildrenBean o1, CityBean.DataBean.ChildrenBean o2) {
        if (o1.getPerPinYin().equals(o2.getPerPinYin())){
            return 0;
        }else if (o1.getPerPinYin().equals("@")
                ||o2.getPerPinYin().equals("#")){
            return 1;
        }else if (o1.getPerPinYin().equals("#")
                ||o2.getPerPinYin().equals("@")){
            return -1;
        }else {
            return o1.getPerPinYin().compareTo(o2.getPerPinYin());
        }

    }
}
