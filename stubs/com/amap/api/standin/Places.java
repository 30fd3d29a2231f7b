// Data for the AMap stand-ins (not part of any SDK): a small list of real places in China in GCJ-02 degrees, which
// the POI search looks up and the location client reverse-geocodes against, and a table of live weather by city,
// in place of AMap's web services. Written by hand for this app.
package com.amap.api.standin;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    // name | type | province | city | district | adcode | address | latitude | longitude
    private static final String[] PLACES = {
            "北京市|地名地址信息;普通地名;省级地名|北京市|北京市||110000||39.904690|116.407170",
            "天安门广场|风景名胜;风景名胜;国家级景点|北京市|北京市|东城区|110101|东长安街|39.903179|116.397755",
            "故宫博物院|风景名胜;风景名胜;世界遗产|北京市|北京市|东城区|110101|景山前街4号|39.916345|116.397155",
            "天津市|地名地址信息;普通地名;省级地名|天津市|天津市||120000||39.084158|117.200983",
            "上海市|地名地址信息;普通地名;省级地名|上海市|上海市||310000||31.230416|121.473701",
            "外滩|风景名胜;风景名胜;国家级景点|上海市|上海市|黄浦区|310101|中山东一路|31.239700|121.490600",
            "东方明珠广播电视塔|风景名胜;风景名胜;国家级景点|上海市|上海市|浦东新区|310115|世纪大道1号|31.239703|121.499718",
            "杭州市|地名地址信息;普通地名;地市级地名|浙江省|杭州市||330100||30.274084|120.155070",
            "西湖风景名胜区|风景名胜;风景名胜;世界遗产|浙江省|杭州市|西湖区|330106|龙井路1号|30.247200|120.148500",
            "南京市|地名地址信息;普通地名;地市级地名|江苏省|南京市||320100||32.060255|118.796877",
            "中山陵|风景名胜;风景名胜;国家级景点|江苏省|南京市|玄武区|320102|石象路7号|32.064400|118.848200",
            "苏州市|地名地址信息;普通地名;地市级地名|江苏省|苏州市||320500||31.298979|120.585315",
            "拙政园|风景名胜;公园广场;园林|江苏省|苏州市|姑苏区|320508|东北街178号|31.326500|120.628900",
            "成都市|地名地址信息;普通地名;地市级地名|四川省|成都市||510100||30.572815|104.066801",
            "宽窄巷子|风景名胜;风景名胜;步行街|四川省|成都市|青羊区|510105|长顺上街127号|30.663400|104.055300",
            "成都大熊猫繁育研究基地|风景名胜;公园广场;动物园|四川省|成都市|成华区|510108|熊猫大道1375号|30.733200|104.146300",
            "西安市|地名地址信息;普通地名;地市级地名|陕西省|西安市||610100||34.341568|108.940174",
            "大雁塔|风景名胜;风景名胜;国家级景点|陕西省|西安市|雁塔区|610113|雁塔路|34.219700|108.964200",
            "西安钟楼|风景名胜;风景名胜;国家级景点|陕西省|西安市|碑林区|610103|东西南北大街交汇处|34.261200|108.942500",
            "武汉市|地名地址信息;普通地名;地市级地名|湖北省|武汉市||420100||30.592849|114.305539",
            "黄鹤楼|风景名胜;风景名胜;国家级景点|湖北省|武汉市|武昌区|420106|蛇山西山坡特1号|30.544600|114.302200",
            "长沙市|地名地址信息;普通地名;地市级地名|湖南省|长沙市||430100||28.228209|112.938814",
            "岳麓山|风景名胜;风景名胜;国家级景点|湖南省|长沙市|岳麓区|430104|登高路58号|28.186600|112.937700",
            "广州市|地名地址信息;普通地名;地市级地名|广东省|广州市||440100||23.129112|113.264385",
            "广州塔|风景名胜;风景名胜;国家级景点|广东省|广州市|海珠区|440105|阅江西路222号|23.106600|113.324500",
            "深圳市|地名地址信息;普通地名;地市级地名|广东省|深圳市||440300||22.543096|114.057865",
            "世界之窗|风景名胜;风景名胜;国家级景点|广东省|深圳市|南山区|440305|深南大道9037号|22.536500|113.973700",
            "厦门市|地名地址信息;普通地名;地市级地名|福建省|厦门市||350200||24.479834|118.089425",
            "鼓浪屿|风景名胜;风景名胜;世界遗产|福建省|厦门市|思明区|350203|鼓浪屿|24.447600|118.066500",
            "重庆市|地名地址信息;普通地名;省级地名|重庆市|重庆市||500000||29.563009|106.551556",
            "洪崖洞|风景名胜;风景名胜;国家级景点|重庆市|重庆市|渝中区|500103|嘉陵江滨江路88号|29.563200|106.579800",
            "青岛市|地名地址信息;普通地名;地市级地名|山东省|青岛市||370200||36.067082|120.382640",
            "栈桥|风景名胜;风景名胜;国家级景点|山东省|青岛市|市南区|370202|太平路12号|36.060700|120.319700",
            "哈尔滨市|地名地址信息;普通地名;地市级地名|黑龙江省|哈尔滨市||230100||45.803775|126.534967",
            "中央大街|风景名胜;风景名胜;步行街|黑龙江省|哈尔滨市|道里区|230102|中央大街|45.772700|126.617800",
            "昆明市|地名地址信息;普通地名;地市级地名|云南省|昆明市||530100||24.880095|102.832892",
            "拉萨市|地名地址信息;普通地名;地市级地名|西藏自治区|拉萨市||540100||29.652491|91.172112",
            "布达拉宫|风景名胜;风景名胜;世界遗产|西藏自治区|拉萨市|城关区|540102|北京中路35号|29.657800|91.117600",
    };

    // city | adcode | weather | temperature (degrees C)
    private static final String[] WEATHER = {
            "北京市|110000|晴|8", "天津市|120000|多云|9", "上海市|310000|多云|15", "杭州市|330100|小雨|14",
            "南京市|320100|阴|12", "苏州市|320500|多云|13", "成都市|510100|阴|13", "西安市|610100|晴|10",
            "武汉市|420100|多云|14", "长沙市|430100|小雨|15", "广州市|440100|晴|24", "深圳市|440300|晴|25",
            "厦门市|350200|多云|21", "重庆市|500000|阴|15", "青岛市|370200|晴|9", "哈尔滨市|230100|雪|-8",
            "昆明市|530100|晴|18", "拉萨市|540100|晴|6",
    };

    public static final class Place {
        public final String name, type, province, city, district, adcode, address;
        public final double latitude, longitude;

        Place(String[] f) {
            name = f[0];
            type = f[1];
            province = f[2];
            city = f[3];
            district = f[4];
            adcode = f[5];
            address = f[6];
            latitude = Double.parseDouble(f[7]);
            longitude = Double.parseDouble(f[8]);
        }

        /** A city-level entry rather than a place inside a city. */
        public boolean isCity() {
            return district.isEmpty();
        }
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = new ArrayList<>();
            for (String s : PLACES) places.add(new Place(s.split("\\|", -1)));
        }
        return places;
    }

    /** The nearest place within maxMetres of the point, or null. */
    public static Place nearest(double latitude, double longitude, double maxMetres) {
        Place best = null;
        double bestD = maxMetres;
        for (Place p : all()) {
            double d = distance(latitude, longitude, p.latitude, p.longitude);
            if (d <= bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371009 * Math.asin(Math.sqrt(h));
    }

    /** Live weather {weather, temperature} for a city name (with or without 市) or adcode; null when unknown. */
    public static String[] weather(String city) {
        if (city == null || city.trim().isEmpty()) return null;
        String q = city.trim();
        for (String s : WEATHER) {
            String[] f = s.split("\\|");
            // Only the 18 cities in the table match, by exact name, by adcode, or by name plus 市.
            // A district name or district adcode such as 110101 gives null here, although AMap's
            // weather service also answers for districts.
            if (f[0].equals(q) || f[1].equals(q) || f[0].equals(q + "市")) return new String[]{f[2], f[3]};
        }
        return null;
    }
}
