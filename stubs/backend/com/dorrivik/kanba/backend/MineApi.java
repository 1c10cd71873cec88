// Stand-in for the app's backend (not this product's server): the Mine area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.dec;
import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.need;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in backend area: addresses, favourites, footprints, my reviews, coupons, messages, wallet. */
@SuppressWarnings("unchecked")
final class MineApi {
    static void register(Backend b) {
        Store s = b.store;
        b.on("myAddressList", p -> {
            List<Map<String, Object>> l = s.where("address", "uid", str(s.member(p), "uid"));
            l.sort((x, y) -> str(y, "state").compareTo(str(x, "state")));
            return map("dataList", l);
        });
        b.on("addAddress", p -> {
            String uid = str(s.member(p), "uid");
            boolean add = str(p, "addressid").isEmpty(), def = "1".equals(str(p, "state"));
            Map<String, Object> a = add ? map("addressid", s.id(), "uid", uid) : s.get("address", "addressid", str(p, "addressid"), "地址不存在");
            if (!uid.equals(str(a, "uid"))) throw new Err("地址不存在");
            a.put("name", need(p, "name", "请输入收货人姓名"));
            a.put("phone", need(p, "phone", "请输入手机号"));
            a.put("address", need(p, "address", "请选择所在地区"));
            a.put("addressdetail", need(p, "addressdetail", "请输入详细地址"));
            for (String k : new String[]{"province", "city", "area"}) a.put(k, str(p, k));
            List<Map<String, Object>> mine = s.where("address", "uid", uid);
            if (!def) def = mine.stream().noneMatch(x -> x != a && "1".equals(str(x, "state")));
            if (def) for (Map<String, Object> x : mine) x.put("state", "0");
            a.put("state", def ? "1" : "0");
            if (add) s.table("address").add(a);
            return map("dataobject", a);
        });
        b.on("deleteAddress", p -> {
            String uid = str(s.member(p), "uid");
            Map<String, Object> a = s.get("address", "addressid", str(p, "addressid"), "地址不存在");
            if (!uid.equals(str(a, "uid"))) throw new Err("地址不存在");
            s.table("address").remove(a);
            List<Map<String, Object>> rest = s.where("address", "uid", uid);
            if ("1".equals(str(a, "state")) && !rest.isEmpty()) rest.get(0).put("state", "1");
            return null;
        });
        b.on("getmycollproductList", p -> Store.page(products(s, "coll", str(s.member(p), "uid")), p));
        b.on("deletemycollproduct", p -> remove(s, "coll", p));
        b.on("getmyfootproductList", p -> Store.page(products(s, "foot", str(s.member(p), "uid")), p));
        b.on("myfootproductdelete", p -> remove(s, "foot", p));
        b.on("getmyproductevaluatelist", p -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : s.where("review", "userid", str(s.member(p), "uid"))) {
                Map<String, Object> v = Store.copy(r);
                v.put("productname", r.get("pname"));
                v.put("productimage", r.get("pimage"));
                l.add(v);
            }
            return Store.page(Store.newest(l, "adtime"), p);
        });
        b.on("deletemyevaluate", p -> {
            Map<String, Object> r = s.get("review", "poeid", str(p, "poeid"), "评价不存在");
            if (!str(r, "userid").equals(str(s.member(p), "uid"))) throw new Err("评价不存在");
            s.table("review").remove(r);
            return null;
        });
        b.on("mycouponlist", p -> {
            String state = str(p, "state");
            BigDecimal money = str(p, "money").isEmpty() ? null : dec(p.get("money"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : s.where("mycoupon", "uid", str(s.member(p), "uid"))) {
                Map<String, Object> v = Store.copy(c);
                v.put("state", couponState(c, money));
                if (state.isEmpty() || state.equals(v.get("state"))) l.add(v);
            }
            return Store.page(l, p);
        });
        Backend.Handler templates = p -> {
            String sid = str(p, "sid");
            if (!str(p, "pid").isEmpty()) sid = str(s.get("product", "pid", str(p, "pid"), "商品不存在"), "sid");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : s.table("coupon")) if (sid.isEmpty() || str(c, "sid").isEmpty() || sid.equals(str(c, "sid"))) l.add(c);
            return Store.page(l, p);
        };
        b.on("getMyCouponsPage", templates);
        b.on("getproductdetail3", templates);
        b.on("receivecoupon", p -> {
            String uid = str(s.member(p), "uid");
            Map<String, Object> c = s.get("coupon", "couponid", str(p, "couponid"), "优惠券不存在");
            if (!s.where("mycoupon", "uid", uid, "couponid", str(c, "couponid")).isEmpty()) throw new Err("您已领取过该优惠券");
            s.table("mycoupon").add(0, map("id", s.id(), "uid", uid, "couponid", c.get("couponid"), "sid", c.get("sid"), "name", c.get("name"),
                    "money", c.get("price"), "fullMoney", c.get("fullprice"), "createDate", LocalDate.now().toString(),
                    "endDate", LocalDate.now().plusDays(Store.num(c, "daynum", 30)).toString(), "state", "1"));
            return null;
        });
        b.on("mymembernoticeslist", p -> Store.page(s.where("notice", "uid", str(s.member(p), "uid")), p));
        b.on("mymembernoticesread", p -> {
            for (Map<String, Object> n : s.where("notice", "uid", str(s.member(p), "uid")))
                if (str(p, "id").isEmpty() || str(p, "id").equals(str(n, "id"))) n.put("state", "1");
            return null;
        });
        b.on("mymembernoticesnum", p -> {
            String n = String.valueOf(s.where("notice", "uid", str(s.member(p), "uid"), "state", "0").size());
            return map("datastr", n, "totalcount", n);
        });
        b.on("addwithdrawal", p -> {
            Map<String, Object> m = s.member(p);
            need(p, "bankname", "请输入开户行");
            need(p, "username", "请输入持卡人姓名");
            need(p, "banknum", "请输入银行卡号");
            BigDecimal money = dec(need(p, "money", "请输入提现金额")), bal = dec(m.get("balance"));
            if (money.signum() <= 0) throw new Err("请输入正确的提现金额");
            if (money.compareTo(bal) > 0) throw new Err("余额不足");
            BigDecimal fee = money.multiply(dec(str((Map<String, Object>) s.conf("proportions"), "8")));
            m.put("balance", Store.money(bal.subtract(money)));
            Map<String, Object> w = map("id", s.id(), "uid", m.get("uid"), "type", str(p, "type"), "bankname", p.get("bankname"),
                    "username", p.get("username"), "banknum", p.get("banknum"), "money", Store.money(money),
                    "money1", Store.money(fee), "money2", Store.money(money.subtract(fee)), "state", "0", "adtime", Store.now());
            s.table("withdrawal").add(0, w);
            s.table("moneylog").add(0, map("id", s.id(), "uid", m.get("uid"), "type", "2", "title", "提现",
                    "money", "-" + Store.money(money), "balance", m.get("balance"), "objid", w.get("id"), "adtime", Store.now()));
            return map("dataobject", w);
        });
        b.on("getmembermoneylist", p -> {
            // money unsigned; htype 0 in / 1 out (UserZdAdapter), type 1 in / 2 out (ZdDetailFra)
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : s.where("moneylog", "uid", str(s.member(p), "uid"))) {
                Map<String, Object> v = Store.copy(r);
                boolean out = str(r, "money").startsWith("-");
                v.put("money", str(r, "money").replaceAll("^[-+]", ""));
                v.put("htype", out ? "1" : "0");
                v.put("type", out ? "2" : "1");
                l.add(v);
            }
            return Store.page(l, p);
        });
    }

    /** Product rows of uid's favourites or footprints, newest first; adtime is when, id the row's id. */
    static List<Map<String, Object>> products(Store s, String table, String uid) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : Store.newest(s.where(table, "uid", uid), "adtime")) {
            Map<String, Object> g = s.one("product", "pid", str(f, "pid"));
            if (g == null) continue;
            Map<String, Object> r = CatalogApi.row(s, g);
            r.put("id", f.get("id"));
            r.put("adtime", f.get("adtime"));
            r.put("time", str(f, "adtime").substring(0, 10));
            l.add(r);
        }
        return l;
    }

    /** Removes uid's rows whose id or pid is in p's ids/id/pids/pid; all of them if none is given. */
    static Map<String, Object> remove(Store s, String table, Map<String, Object> p) {
        String uid = str(s.member(p), "uid");
        List<String> ids = new ArrayList<>();
        for (String k : new String[]{"ids", "id", "pids", "pid"}) ids.addAll(Store.list(p, k));
        s.table(table).removeIf(f -> uid.equals(str(f, "uid")) && (ids.isEmpty() || ids.contains(str(f, "id")) || ids.contains(str(f, "pid"))));
        return null;
    }

    /** A member coupon's state: 1 usable, 2 used, 3 expired, 4 order total below its threshold. */
    static String couponState(Map<String, Object> c, BigDecimal money) {
        if ("2".equals(str(c, "state"))) return "2";
        if (str(c, "endDate").compareTo(LocalDate.now().toString()) < 0) return "3";
        if (money != null && dec(c.get("fullMoney")).compareTo(money) > 0) return "4";
        return "1";
    }

    /** Adds a system message for uid. */
    static void notice(Store s, String uid, String title, String content) {
        s.table("notice").add(0, map("id", s.id(), "uid", uid, "title", title, "content", content, "state", "0", "adtime", Store.now()));
    }
}
