/*
 * Part of the AMap search stand-in, not an AMap class: the small list of places the stand-ins
 * search over (PoiSearch keyword search, GeocodeSearch reverse geocoding), also used by the location
 * stand-in to name the city of a fix. 32 well-known places in Beijing, Shanghai, Guangzhou,
 * Shenzhen and Hangzhou; coordinates are approximate.
 */
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the place data that AMap's online search and reverse geocoding fetch from its
 * servers, so any query can only find or name places in the fixed list below. search keeps, in
 * list order, the places whose name or address contains the trimmed keyword, ignoring case, and
 * whose city starts with the given city, is a prefix of it, or has it as its code. nearest returns
 * the closest place by straight-line distance however far away the point lies, so every point gets
 * some place from this list.
 */
public final class PlaceList {

    public static final class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final double lat;
        public final double lng;

        Place(String name, String address, String province, String city, String cityCode, String district,
              double lat, double lng) {
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.lat = lat;
            this.lng = lng;
        }

        /** Straight-line distance in metres from the given point. */
        public float distanceTo(double latitude, double longitude) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(latitude, longitude));
        }

        /** Province, city (when it differs), district and street, e.g. 北京市东城区东长安街. */
        public String fullAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }

        PoiItem toPoiItem() {
            return new PoiItem(name, address, new LatLonPoint(lat, lng), province);
        }
    }

    private static final List<Place> PLACES = Arrays.asList(
            new Place("天安门", "东长安街", "北京市", "北京市", "010", "东城区", 39.908692, 116.397477),
            new Place("北京站", "毛家湾胡同甲13号", "北京市", "北京市", "010", "东城区", 39.902780, 116.427200),
            new Place("北京站停车场", "北京站街", "北京市", "北京市", "010", "东城区", 39.904100, 116.426000),
            new Place("王府井百货大楼", "王府井大街255号", "北京市", "北京市", "010", "东城区", 39.914500, 116.411200),
            new Place("北京西站", "莲花池东路118号", "北京市", "北京市", "010", "丰台区", 39.894900, 116.321500),
            new Place("北京南站", "永外大街车站路12号", "北京市", "北京市", "010", "丰台区", 39.865200, 116.378900),
            new Place("三里屯太古里", "三里屯路19号", "北京市", "北京市", "010", "朝阳区", 39.934000, 116.454300),
            new Place("国贸商城", "建国门外大街1号", "北京市", "北京市", "010", "朝阳区", 39.909000, 116.459700),
            new Place("奥林匹克公园", "北辰东路15号", "北京市", "北京市", "010", "朝阳区", 40.002300, 116.392900),
            new Place("中关村广场", "中关村大街", "北京市", "北京市", "010", "海淀区", 39.983000, 116.316200),
            new Place("北京大学", "颐和园路5号", "北京市", "北京市", "010", "海淀区", 39.992900, 116.310600),
            new Place("颐和园", "新建宫门路19号", "北京市", "北京市", "010", "海淀区", 39.999900, 116.275500),
            new Place("首都国际机场T3航站楼", "首都机场路", "北京市", "北京市", "010", "顺义区", 40.052600, 116.609800),
            new Place("人民广场", "人民大道", "上海市", "上海市", "021", "黄浦区", 31.232300, 121.475800),
            new Place("人民广场停车场", "人民大道200号", "上海市", "上海市", "021", "黄浦区", 31.230600, 121.473300),
            new Place("外滩", "中山东一路", "上海市", "上海市", "021", "黄浦区", 31.240200, 121.490600),
            new Place("东方明珠", "世纪大道1号", "上海市", "上海市", "021", "浦东新区", 31.239700, 121.499800),
            new Place("上海虹桥站", "申贵路1500号", "上海市", "上海市", "021", "闵行区", 31.194300, 121.320100),
            new Place("上海火车站", "秣陵路303号", "上海市", "上海市", "021", "静安区", 31.249500, 121.455700),
            new Place("徐家汇", "肇嘉浜路1111号", "上海市", "上海市", "021", "徐汇区", 31.195600, 121.437700),
            new Place("广州塔", "阅江西路222号", "广东省", "广州市", "020", "海珠区", 23.106400, 113.324500),
            new Place("广州南站", "南站北路", "广东省", "广州市", "020", "番禺区", 22.988900, 113.269600),
            new Place("天河城", "天河路208号", "广东省", "广州市", "020", "天河区", 23.132100, 113.322800),
            new Place("北京路步行街", "北京路", "广东省", "广州市", "020", "越秀区", 23.125600, 113.268700),
            new Place("广州火车站", "环市西路159号", "广东省", "广州市", "020", "越秀区", 23.149300, 113.257400),
            new Place("深圳北站", "致远中路28号", "广东省", "深圳市", "0755", "龙华区", 22.609600, 114.029100),
            new Place("世界之窗", "深南大道9037号", "广东省", "深圳市", "0755", "南山区", 22.536800, 113.973500),
            new Place("深圳市民中心", "福中三路", "广东省", "深圳市", "0755", "福田区", 22.543600, 114.059600),
            new Place("罗湖口岸", "建设路", "广东省", "深圳市", "0755", "罗湖区", 22.532200, 114.117800),
            new Place("西湖", "龙井路1号", "浙江省", "杭州市", "0571", "西湖区", 30.242600, 120.148800),
            new Place("杭州东站", "天城路1号", "浙江省", "杭州市", "0571", "上城区", 30.291000, 120.213000),
            new Place("武林广场", "武林广场1号", "浙江省", "杭州市", "0571", "拱墅区", 30.271500, 120.163000));

    private PlaceList() {
    }

    /**
     * Places whose name or address contains the keyword (case ignored), in list order. An empty
     * city means all cities; otherwise the city is a name (北京 or 北京市) or a city code (010).
     */
    public static List<PoiItem> search(String keyword, String city) {
        List<PoiItem> result = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return result;
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        for (Place place : PLACES) {
            boolean inCity = city == null || city.isEmpty()
                    || place.city.startsWith(city) || city.startsWith(place.city) || place.cityCode.equals(city);
            boolean matches = place.name.toLowerCase(Locale.ROOT).contains(key)
                    || place.address.toLowerCase(Locale.ROOT).contains(key);
            if (inCity && matches) {
                result.add(place.toPoiItem());
            }
        }
        return result;
    }

    /** The place closest to the point. */
    public static Place nearest(double latitude, double longitude) {
        Place best = PLACES.get(0);
        float bestDistance = Float.MAX_VALUE;
        for (Place place : PLACES) {
            float d = place.distanceTo(latitude, longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }
}
