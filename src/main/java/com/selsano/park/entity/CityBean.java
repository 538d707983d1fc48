package com.selsano.park.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope of the area tree: data lists the top-level nodes (provinces), each
 * node holding its children. The city list reads nodes as DataBean.ChildrenBean and the
 * address picker as DataDTO; DataDTO is a ChildrenBean, so one JSON shape fills both.
 */
public class CityBean {

    private int code;
    private String message;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * A top-level node as the address picker uses it.
     */
    public static class DataDTO extends DataBean.ChildrenBean implements IPickerViewData {

        /**
         * Text the picker shows for this node.
         */
        public String getPickerViewText() {
            return getName();
        }
    }

    /**
     * Holds the node class under the name the city list uses.
     */
    public static class DataBean {

        /**
         * One node of the area tree. Serializable: the current city travels as an Intent extra.
         */
        public static class ChildrenBean implements Serializable {

            /**
             * Area code, sent back as provinceId, cityId or areaId.
             */
            private int id;
            private String name;
            /**
             * Coordinates as decimal strings.
             */
            private String lat;
            private String lon;
            /**
             * Sort key and index letter of the city list; not null for cities.
             */
            private String perPinYin;
            private String section;
            private boolean hasChildren;
            private List<ChildrenBean> children;

            public ChildrenBean() {
            }

            /**
             * A city known only by name and position, e.g. the one the user is in.
             */
            public ChildrenBean(String name, String lat, String lon) {
                this.name = name;
                this.lat = lat;
                this.lon = lon;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public String getPerPinYin() {
                return perPinYin;
            }

            public void setPerPinYin(String perPinYin) {
                this.perPinYin = perPinYin;
            }

            public String getSection() {
                return section;
            }

            public void setSection(String section) {
                this.section = section;
            }

            public boolean isHasChildren() {
                return hasChildren;
            }

            public void setHasChildren(boolean hasChildren) {
                this.hasChildren = hasChildren;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }
        }
    }
}
