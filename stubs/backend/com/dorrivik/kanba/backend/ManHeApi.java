// Stand-in for the app's backend (not this product's server): the ManHe area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.dec;
import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend area: blind box. Zones (table zone: price of one chance, starting chances nums),
 * each member's chances per zone (table chance), draws won from the zone's goods (product.said) kept
 * in table boxorder (state 0 unclaimed, 1 claimed), and claims that become lottery orders (ordertype 2).
 */
final class ManHeApi {
    static void register(Backend b) {
        Store s = b.store;
        b.on("getspecialarea", p -> {
            boolean member = s.one("member", "uid", str(p, "uid")) != null;
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> z : s.table("zone")) {
                Map<String, Object> v = Store.copy(z);
                v.put("nums", member ? chance(s, str(p, "uid"), z).get("nums") : "0");
                l.add(v);
            }
            return map("dataList", l);
        });
        b.on("getboxproductList", p -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : s.where("product", "said", str(p, "said"), "state", "1")) l.add(CatalogApi.row(s, g));
            return Store.page(l, p);
        });
        b.on("memberRecharge", p -> {
            Map<String, Object> m = s.member(p), z = s.get("zone", "said", str(p, "said"), "专区不存在"), c = chance(s, str(m, "uid"), z);
            BigDecimal price = dec(z.get("price")), bal = dec(m.get("balance"));
            if (bal.compareTo(price) < 0) throw new Err("余额不足");
            m.put("balance", Store.money(bal.subtract(price)));
            s.table("moneylog").add(0, map("id", s.id(), "uid", m.get("uid"), "type", "3", "title", "购买抽奖机会",
                    "money", "-" + Store.money(price), "balance", m.get("balance"), "objid", z.get("said"), "adtime", Store.now()));
            c.put("nums", String.valueOf(Store.num(c, "nums", 0) + 1));
            return map("datastr", c.get("nums"));
        });
        b.on("blindboxorder", p -> {
            String uid = str(s.member(p), "uid");
            Map<String, Object> z = s.get("zone", "said", str(p, "said"), "专区不存在"), c = chance(s, uid, z);
            int n = Store.num(c, "nums", 0);
            if (n <= 0) throw new Err("您暂无抽奖机会");
            List<Map<String, Object>> goods = s.where("product", "said", str(z, "said"), "state", "1");
            if (goods.isEmpty()) throw new Err("该专区暂无奖品");
            Map<String, Object> g = goods.get(Store.RND.nextInt(goods.size())), k = CatalogApi.sku(g, "");
            c.put("nums", String.valueOf(n - 1));
            s.table("boxorder").add(0, map("id", s.id(), "ordernum", s.ordernum(), "uid", uid, "said", z.get("said"), "saname", z.get("name"),
                    "pid", g.get("pid"), "pname", g.get("name"), "pimage", g.get("image"), "skuid", k.get("skuid"),
                    "skuname", k.get("content"), "skuprice", k.get("price2"), "state", "0", "adtime", Store.now()));
            return map("pid", g.get("pid"));
        });
        b.on("myblindboxorderlist", p -> {
            String uid = str(s.member(p), "uid"), state = str(p, "state");
            return Store.page(state.isEmpty() ? s.where("boxorder", "uid", uid) : s.where("boxorder", "uid", uid, "state", state), p);
        });
        b.on("addspecialareaorder", p -> {
            String uid = str(s.member(p), "uid");
            Map<String, Object> a = s.one("address", "addressid", str(p, "addressid"));
            if (a == null || !uid.equals(str(a, "uid"))) throw new Err("请选择收货地址");
            List<Map<String, Object>> l = s.where("boxorder", "uid", uid, "state", "0");
            if (l.isEmpty()) throw new Err("暂无可领取的奖品");
            for (Map<String, Object> x : l) {
                Map<String, Object> o = OrderApi.create(s, uid, s.get("product", "pid", str(x, "pid"), "商品不存在"),
                        map("sku1id", x.get("skuid"), "sku1name", x.get("skuname"), "sku1price", x.get("skuprice"),
                                "p1image", x.get("pimage"), "amount1", "1"), a, s.ordernum());
                for (String k : new String[]{"allmoney", "money3", "lirunmoney"}) o.put(k, "0.00");
                o.put("ordertype", "2");
                o.put("state", "1");
                o.put("paytime", Store.now());
                x.put("state", "1");
                x.put("ordernum1", o.get("ordernum"));
                MineApi.notice(s, uid, "奖品领取成功", "您的盲盒奖品" + x.get("pname") + "已下单，订单号" + o.get("ordernum") + "，等待发货");
            }
            return null;
        });
    }

    /** uid's chances in zone z, starting at the zone's nums. */
    static Map<String, Object> chance(Store s, String uid, Map<String, Object> z) {
        List<Map<String, Object>> l = s.where("chance", "uid", uid, "said", str(z, "said"));
        if (!l.isEmpty()) return l.get(0);
        Map<String, Object> c = map("uid", uid, "said", z.get("said"), "nums", str(z, "nums"));
        s.table("chance").add(c);
        return c;
    }
}
