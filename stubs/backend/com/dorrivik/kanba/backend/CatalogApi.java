// Stand-in for the app's backend (not this product's server): the Catalog area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.dec;
import static com.dorrivik.kanba.backend.Store.list;
import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.need;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;
import com.dorrivik.kanba.backend.Backend.Handler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Stand-in backend area: home lists, categories, goods, goods detail, reviews, shops. */
@SuppressWarnings("unchecked")
final class CatalogApi {
    static void register(Backend b) {
        Store s = b.store;
        Map<String, Object> titles = (Map<String, Object>) s.conf("titles");
        b.on("getbannerlist", p -> map("dataList", s.table("banner")));
        b.on("getclassiftui", p -> map("dataList", s.table("nav")));
        for (String[] e : new String[][]{{"getpreferredcinema", "cinema"}, {"getprefergood", "prefer"}, {"getfindgood", "find"}})
            b.on(e[0], p -> map("name", titles.get(e[1]), "dataList", s.table(e[1])));
        b.on("gettuiproductList", p -> {
            String type = str(p, "type");
            List<Map<String, Object>> l = new ArrayList<>();
            if ("4".equals(type)) {
                Map<String, Object> cur = s.get("product", "pid", need(p, "pid", "商品不存在"), "商品不存在");
                for (Map<String, Object> g : goods(s))
                    if (g != cur && str(g, "c1id").equals(str(cur, "c1id"))) l.add(row(s, g));
            } else {
                for (Map<String, Object> g : s.where("product", "state", "1", "said", ""))
                    if (list(g, "tui").contains(type)) l.add(row(s, g));
            }
            l.sort(Comparator.comparing((Map<String, Object> m) -> dec(m.get("salenum2"))).reversed());
            Map<String, Object> r = Store.page(l, p);
            r.put("name", titles.get("tui"));
            return r;
        });
        b.on("productclasslist1", p -> map("dataList", s.where("category", "level", "1")));
        b.on("productclasslist2", p -> map("dataList", s.where("category", "level", "2", "pcid", need(p, "cid", "请选择分类"))));
        b.on("productclasslist3", p -> map("dataList", s.where("category", "level", "3", "pcid", need(p, "cid", "请选择分类"))));
        b.on("allproductclasslist", p -> {
            List<Map<String, Object>> l = s.where("category", "level", "1");
            l.addAll(s.where("category", "level", "2"));
            return map("dataList", l);
        });
        b.on("getproductList", p -> {
            String sid = str(p, "sid"), cid = str(p, "cid"), c1 = str(p, "c1id"), key = str(p, "content").trim();
            List<String> c2 = list(p, "c2id"), c3 = list(p, "c3id");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : goods(s)) {
                if (!sid.isEmpty() && !sid.equals(str(g, "sid"))) continue;
                if (!cid.isEmpty() && !List.of(str(g, "c1id"), str(g, "c2id"), str(g, "c3id")).contains(cid)) continue;
                if (!c1.isEmpty() && !c1.equals(str(g, "c1id"))) continue;
                if ((!c2.isEmpty() || !c3.isEmpty()) && !c2.contains(str(g, "c2id")) && !c3.contains(str(g, "c3id"))) continue;
                if (!key.isEmpty() && !str(g, "name").contains(key)) continue;
                l.add(row(s, g));
            }
            // sort: 0/1 time new/old first, 2/3 price low/high first, 4/5 sales high/low first
            int sort = Store.num(p, "sort", 0);
            // the screens that query by cid or sid (ClassifyGoodsListFra, ShopGoodsFra) send 2/3 for sales, 4/5 for price
            if (!p.containsKey("c1id") && sort >= 2) sort = sort < 4 ? sort + 2 : sort - 2;
            Comparator<Map<String, Object>> c = sort / 2 == 1 ? Comparator.comparing(m -> dec(m.get("skuprice")))
                    : sort / 2 == 2 ? Comparator.comparing(m -> dec(m.get("salenum2"))) : Comparator.comparing(m -> str(m, "adtime"));
            l.sort(sort == 1 || sort == 2 || sort == 5 ? c : c.reversed());
            return Store.page(l, p);
        });
        b.on("getfilmproductList", p -> {
            String city = str(p, "city");
            double lng = dec(str(p, "longitude")).doubleValue(), lat = dec(str(p, "latitude")).doubleValue();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : s.where("product", "state", "1", "ptype", "1")) {
                // city is a city name, or a city followed by a district that the address must hold
                String gc = str(g, "city");
                if (!city.isEmpty() && !(city.startsWith(gc) && str(g, "address").contains(city.substring(gc.length())))) continue;
                Map<String, Object> r = row(s, g);
                double km = dist(lat, lng, dec(g.get("lat")).doubleValue(), dec(g.get("lng")).doubleValue());
                r.put("km", km);
                r.put("distance", lng == 0 && lat == 0 ? "" : String.format("%.1fkm", km));
                l.add(r);
            }
            l.sort(Comparator.comparing(m -> (Double) m.get("km")));
            l.forEach(m -> m.remove("km"));
            return Store.page(l, p);
        });
        b.on("getpipeiproductList", p -> {
            String key = str(p, "content").trim(), max = str(p, "price1");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : goods(s)) {
                Map<String, Object> r = row(s, g);
                if (!max.isEmpty() && dec(r.get("skuprice")).compareTo(dec(max)) > 0) continue;
                if (!key.isEmpty() && !str(g, "name").contains(key)) continue;
                l.add(r);
            }
            l.sort(Comparator.comparing((Map<String, Object> m) -> dec(m.get("skuprice"))).reversed());
            return Store.page(l, p);
        });
        Handler detail = p -> {
            Map<String, Object> g = s.get("product", "pid", str(p, "pid"), "商品不存在");
            String uid = str(p, "uid"), pid = str(g, "pid");
            Map<String, Object> o = row(s, g);
            o.put("iscoll", s.where("coll", "uid", uid, "pid", pid).isEmpty() ? "0" : "1");
            boolean bought = false;
            for (Map<String, Object> x : s.where("order", "uid", uid, "pid", pid))
                bought |= List.of("3", "4").contains(str(x, "state"));
            o.put("isbuy", bought ? "1" : "0");
            o.put("url", s.base + "/display/goods?pid=" + pid);
            List<Map<String, Object>> revs = s.where("review", "pid", pid);
            int good = 0;
            for (Map<String, Object> r : revs) if (dec(r.get("star")).doubleValue() >= 4) good++;
            o.put("num1", o.get("salenum2"));
            o.put("num2", String.valueOf(revs.size()));
            o.put("num3", String.valueOf(revs.isEmpty() ? 100 : good * 100 / revs.size()));
            if (!uid.isEmpty() && s.one("member", "uid", uid) != null) {
                s.table("foot").removeAll(s.where("foot", "uid", uid, "pid", pid));
                s.table("foot").add(0, map("id", s.id(), "uid", uid, "pid", pid, "adtime", Store.now()));
            }
            return map("dataobject", o, "pid", pid, "name", g.get("name"), "skuList", g.get("skuList"), "skuNameList", g.get("skuNameList"));
        };
        b.on("getproductdetail", detail);
        b.on("getproductdetail1", detail);
        b.on("getproductdetail2", detail);
        b.on("productskudetail", p -> {
            Map<String, Object> g = s.get("product", "pid", str(p, "pid"), "商品不存在");
            return map("pid", g.get("pid"), "skuList", g.get("skuList"), "skuNameList", g.get("skuNameList"));
        });
        b.on("productcoll", p -> {
            String uid = str(s.member(p), "uid"), pid = str(s.get("product", "pid", str(p, "pid"), "商品不存在"), "pid");
            List<Map<String, Object>> l = s.where("coll", "uid", uid, "pid", pid);
            if (l.isEmpty()) s.table("coll").add(0, map("id", s.id(), "uid", uid, "pid", pid, "adtime", Store.now()));
            s.table("coll").removeAll(l);
            return map("content", l.isEmpty() ? "1" : "0");
        });
        b.on("getproductsevaluatelist", p -> {
            String uid = str(p, "uid");
            List<Map<String, Object>> l = new ArrayList<>();
            List<Map<String, Object>> src = "2".equals(str(p, "type")) ? s.where("review", "sid", need(p, "sid", "店铺不存在"))
                    : s.where("review", "pid", need(p, "pid", "商品不存在"));
            for (Map<String, Object> r : src) {
                Map<String, Object> v = Store.copy(r);
                v.put("iszan", s.where("zan", "uid", uid, "poeid", str(r, "poeid")).isEmpty() ? "0" : "1");
                l.add(v);
            }
            return Store.page(Store.newest(l, "adtime"), p);
        });
        b.on("getproductsevaluatecommlist", p ->
                Store.page(s.where("comment", "poeid", need(p, "poeid", "评价不存在")), p));
        b.on("productevaluatecomment", p -> {
            Map<String, Object> m = s.member(p), r = s.get("review", "poeid", str(p, "poeid"), "评价不存在");
            s.table("comment").add(map("poedid", s.id(), "poeid", r.get("poeid"), "userid", m.get("uid"), "username", m.get("nickname"),
                    "usericon", m.get("icon"), "content1", need(p, "content", "请输入评论内容"), "content2", "", "adtime", Store.now()));
            r.put("commnum", String.valueOf(Store.num(r, "commnum", 0) + 1));
            return null;
        });
        b.on("productevaluatecommenthuifu", p -> {
            Map<String, Object> m = s.member(p), r = s.get("review", "poeid", str(p, "poeid"), "评价不存在");
            if (!str(r, "userid").equals(str(m, "uid"))) throw new Err("只有评价者可以回复");
            Map<String, Object> c = s.get("comment", "poedid", str(p, "poedid"), "评论不存在");
            c.put("content2", need(p, "content", "请输入回复内容"));
            c.put("hftime", Store.now());
            return null;
        });
        b.on("productevaluatezan", p -> {
            String uid = str(s.member(p), "uid");
            Map<String, Object> r = s.get("review", "poeid", str(p, "poeid"), "评价不存在");
            List<Map<String, Object>> l = s.where("zan", "uid", uid, "poeid", str(r, "poeid"));
            if (l.isEmpty()) s.table("zan").add(map("uid", uid, "poeid", r.get("poeid")));
            s.table("zan").removeAll(l);
            r.put("zannum", String.valueOf(Store.num(r, "zannum", 0) + (l.isEmpty() ? 1 : -1)));
            return null;
        });
        b.on("getshopdetail", p -> {
            Map<String, Object> o = Store.copy(s.get("shop", "sid", str(p, "sid"), "店铺不存在"));
            o.put("isfollow", s.where("shopfollow", "uid", str(p, "uid"), "sid", str(o, "sid")).isEmpty() ? "0" : "1");
            return map("dataobject", o);
        });
        b.on("shopfollow", p -> {
            String uid = str(s.member(p), "uid");
            Map<String, Object> sh = s.get("shop", "sid", str(p, "sid"), "店铺不存在");
            List<Map<String, Object>> l = s.where("shopfollow", "uid", uid, "sid", str(sh, "sid"));
            if (l.isEmpty()) s.table("shopfollow").add(map("uid", uid, "sid", sh.get("sid"), "adtime", Store.now()));
            s.table("shopfollow").removeAll(l);
            sh.put("num1", String.valueOf(Store.num(sh, "num1", 0) + (l.isEmpty() ? 1 : -1)));
            return map("content", l.isEmpty() ? "1" : "0");
        });
        b.on("shopclasslist", p -> {
            String sid = need(p, "sid", "店铺不存在");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : goods(s)) {
                Map<String, Object> c = s.one("category", "cid", str(g, "c2id"));
                if (sid.equals(str(g, "sid")) && c != null && !l.contains(c)) l.add(c);
            }
            return map("dataList", l);
        });
    }

    /** Goods on sale, cinema vouchers and blind-box goods left out. */
    static List<Map<String, Object>> goods(Store s) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : s.where("product", "state", "1"))
            if (!"1".equals(str(g, "ptype")) && str(g, "said").isEmpty()) l.add(g);
        return l;
    }

    /** A product as answered, with both naming sets, its shop and its first sku's price. */
    static Map<String, Object> row(Store s, Map<String, Object> g) {
        Map<String, Object> r = Store.copy(g);
        Map<String, Object> sku = sku(g, "");
        r.putIfAbsent("skuprice", sku.get("price2"));
        r.putIfAbsent("price5", sku.get("price5"));
        r.put("pname", g.get("name"));
        r.put("pimage", g.get("image"));
        r.put("pimages", g.get("images"));
        r.put("pvideos", g.get("mainVideo"));
        r.put("cid", g.get("c2id"));
        r.put("type", str(g, "ptype"));
        int stock = 0;
        for (Map<String, Object> k : (List<Map<String, Object>>) g.getOrDefault("skuList", List.of())) stock += Store.num(k, "stock", 0);
        r.put("stock", String.valueOf(stock));
        r.keySet().removeAll(List.of("skuList", "skuNameList", "tui"));
        Map<String, Object> sh = s.one("shop", "sid", str(g, "sid"));
        if (sh != null) for (String k : new String[]{"sname", "slogo", "sautarky"}) r.put(k, sh.get(k));
        return r;
    }

    /** The sku of a product by skuid, else its first sku (empty map if none). */
    static Map<String, Object> sku(Map<String, Object> g, String skuid) {
        List<Map<String, Object>> l = (List<Map<String, Object>>) g.getOrDefault("skuList", List.of());
        for (Map<String, Object> k : l) if (str(k, "skuid").equals(skuid)) return k;
        if (!skuid.isEmpty()) throw new Err("规格不存在");
        return l.isEmpty() ? Map.of() : l.get(0);
    }

    static double dist(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
