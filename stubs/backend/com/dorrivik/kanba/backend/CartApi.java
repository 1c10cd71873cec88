// Stand-in for the app's backend (not this product's server): the Cart area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.dec;
import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend area: the cart and checkout. A cart line pairs goods 1 (with its sku and amount)
 * with an optional goods 2 (the store item); checkout turns lines into unpaid orders.
 */
@SuppressWarnings("unchecked")
final class CartApi {
    static final String[] KEYS = {"p1id", "sku1id", "amount1", "p2id", "sku2id", "amount2"};

    static void register(Backend b) {
        Store s = b.store;
        b.on("getmyproductcarlist", p -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : s.where("cart", "uid", str(s.member(p), "uid"))) {
                Map<String, Object> r;
                try {
                    r = line(s, c);
                } catch (Err e) { // goods deleted since
                    continue;
                }
                r.put("pcid", c.get("pcid"));
                r.put("detailList", List.of(map("pcid", c.get("pcid"), "pid", r.get("p1id"), "pname", r.get("p1name"),
                        "pimage", r.get("p1image"), "skuid", r.get("sku1id"), "skuname", r.get("sku1name"),
                        "skuprice", r.get("sku1price"), "amounts", r.get("amount1"))));
                l.add(r);
            }
            l.sort(Comparator.comparing(m -> str(m, "s1id")));
            return map("dataList", l, "totalPage", "1");
        });
        b.on("addproductcar", p -> {
            String uid = str(s.member(p), "uid");
            line(s, p);
            onSale(s, p);
            for (Map<String, Object> c : s.where("cart", "uid", uid, "p1id", str(p, "p1id"), "sku1id", str(p, "sku1id"),
                    "p2id", str(p, "p2id"), "sku2id", str(p, "sku2id"))) {
                c.put("amount1", String.valueOf(Store.num(c, "amount1", 0) + Store.num(p, "amount1", 1)));
                c.put("amount2", String.valueOf(Store.num(c, "amount2", 0) + Store.num(p, "amount2", 0)));
                return map("pcid", c.get("pcid"));
            }
            Map<String, Object> c = map("pcid", s.id(), "uid", uid, "adtime", Store.now());
            for (String k : KEYS) c.put(k, str(p, k));
            s.table("cart").add(0, c);
            return map("pcid", c.get("pcid"));
        });
        b.on("editproductcar", p -> {
            Map<String, Object> c = s.get("cart", "pcid", str(p, "pcid"), "购物车商品不存在");
            if (Store.num(p, "amounts", 0) < 1) throw new Err("数量不能小于1");
            c.put("amount1", str(p, "amounts"));
            return null;
        });
        b.on("deleteproductcar", p -> {
            List<String> ids = Store.list(p, "pcids");
            if (ids.isEmpty()) throw new Err("请选择要删除的商品");
            s.table("cart").removeIf(c -> ids.contains(str(c, "pcid")) && (str(p, "uid").isEmpty() || str(p, "uid").equals(str(c, "uid"))));
            return null;
        });
        b.on("immediatelypurchase", p -> {
            Map<String, Object> l = line(s, p);
            for (String k : new String[]{"memberCouponsId", "remarks1", "remarks2"}) l.put(k, str(p, k));
            return buy(s, str(s.member(p), "uid"), str(p, "addressid"), List.of(l));
        });
        b.on("shopgoodscarpurchase", p -> {
            String uid = str(s.member(p), "uid");
            List<Map<String, Object>> lines = new ArrayList<>(), carts = new ArrayList<>();
            for (Map<String, Object> x : (List<Map<String, Object>>) p.getOrDefault("caridlist", List.of())) {
                Map<String, Object> c = s.get("cart", "pcid", str(x, "carid"), "购物车商品不存在");
                if (!uid.equals(str(c, "uid"))) throw new Err("购物车商品不存在");
                Map<String, Object> l = line(s, c);
                for (String k : new String[]{"memberCouponsId", "remarks1", "remarks2"}) l.put(k, str(x, k));
                lines.add(l);
                carts.add(c);
            }
            if (lines.isEmpty()) throw new Err("请选择商品");
            Map<String, Object> r = buy(s, uid, str(p, "addressid"), lines);
            s.table("cart").removeAll(carts);
            return r;
        });
    }

    /** A line's flat fields (p1*, sku1*, s1*, amount1 and the same for 2) from ids and amounts. */
    static Map<String, Object> line(Store s, Map<String, Object> c) {
        Map<String, Object> r = map();
        for (String n : new String[]{"1", "2"}) {
            String pid = str(c, "p" + n + "id");
            int amount = Store.num(c, "amount" + n, n.equals("1") ? 1 : 0);
            if (n.equals("1") && pid.isEmpty()) throw new Err("请选择商品");
            if (amount < 0 || n.equals("1") && amount < 1) throw new Err("数量不能小于1");
            Map<String, Object> g = pid.isEmpty() ? Map.of() : s.get("product", "pid", pid, "商品不存在");
            Map<String, Object> k = g.isEmpty() ? Map.of() : CatalogApi.sku(g, str(c, "sku" + n + "id"));
            Map<String, Object> sh = s.one("shop", "sid", str(g, "sid"));
            r.put("p" + n + "id", pid);
            r.put("p" + n + "name", str(g, "name"));
            r.put("p" + n + "image", k.containsKey("image") ? k.get("image") : str(g, "image"));
            r.put("sku" + n + "id", str(k, "skuid"));
            r.put("sku" + n + "name", str(k, "content"));
            r.put("sku" + n + "price", k.isEmpty() ? "0.00" : str(k, "price2"));
            r.put("amount" + n, String.valueOf(amount));
            r.put("s" + n + "id", str(g, "sid"));
            r.put("s" + n + "name", sh == null ? "" : sh.get("sname"));
            r.put("s" + n + "autarky", sh == null ? "" : sh.get("sautarky"));
        }
        return r;
    }

    static void onSale(Store s, Map<String, Object> l) {
        for (String k : new String[]{"p1id", "p2id"}) {
            Map<String, Object> g = s.one("product", "pid", str(l, k));
            if (g != null && !"1".equals(str(g, "state"))) throw new Err("商品已下架");
        }
    }

    /** Makes one unpaid order per line under one payment number (ordernum1), answered as ordernum. */
    static Map<String, Object> buy(Store s, String uid, String addressid, List<Map<String, Object>> lines) {
        Map<String, Object> addr = s.one("address", "addressid", addressid);
        if (addr != null && !uid.equals(str(addr, "uid"))) addr = null;
        for (Map<String, Object> l : lines) {
            onSale(s, l);
            if (addr == null && !"1".equals(str(s.one("product", "pid", str(l, "p1id")), "ptype"))) throw new Err("请选择收货地址");
        }
        String batch = s.ordernum();
        BigDecimal pay = BigDecimal.ZERO, lirun = BigDecimal.ZERO;
        try {
            for (Map<String, Object> l : lines) {
                Map<String, Object> o = OrderApi.create(s, uid, s.one("product", "pid", str(l, "p1id")), l, addr, batch);
                pay = pay.add(dec(o.get("allmoney")));
                lirun = lirun.add(dec(o.get("lirunmoney")));
            }
        } catch (Err e) { // undo the orders of this batch
            for (Map<String, Object> o : s.where("order", "ordernum1", batch)) OrderApi.release(s, o);
            s.table("order").removeIf(o -> batch.equals(str(o, "ordernum1")));
            throw e;
        }
        return map("ordernum", batch, "paymoney", Store.money(pay), "lirunmoney", Store.money(lirun));
    }
}
