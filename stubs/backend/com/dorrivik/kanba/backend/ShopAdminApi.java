// Stand-in for the app's backend (not this product's server): the ShopAdmin area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.dec;
import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.money;
import static com.dorrivik.kanba.backend.Store.need;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;
import com.dorrivik.kanba.backend.Backend.Handler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend area: the seller back office (the shop whose userid is p.uid): figures, goods,
 * orders, shipping, refunds. The app's goods state is 0 on sale / 1 off sale (stored: 1 / 0).
 */
@SuppressWarnings("unchecked")
final class ShopAdminApi {
    static void register(Backend b) {
        Store s = b.store;
        // the seller's goods detail (ShopGoodsDetailAct) reads the goods state in the app's terms
        Handler detail = b.api.get("getproductdetail");
        b.on("getproductdetail", p -> {
            Map<String, Object> r = detail.handle(p);
            ((Map<String, Object>) r.get("dataobject")).put("state", state(s.get("product", "pid", str(p, "pid"), "商品不存在")));
            return r;
        });
        b.on("teacherinfo", p -> {
            Map<String, Object> m = s.member(p), sh = shop(s, p), o = Store.copy(sh);
            int sales = 0;
            for (Map<String, Object> g : s.where("product", "sid", str(sh, "sid"))) sales += Store.num(g, "salenum2", 0);
            BigDecimal today = BigDecimal.ZERO, wait = BigDecimal.ZERO;
            int[] count = new int[6];
            for (Map<String, Object> x : s.where("order", "sid", str(sh, "sid"))) {
                String st = str(x, "state");
                if (List.of("1", "2", "3", "4").contains(st) && str(x, "paytime").startsWith(Store.now().substring(0, 10)))
                    today = today.add(dec(x.get("allmoney")));
                if (List.of("1", "2", "6", "7", "8").contains(st)) wait = wait.add(dec(x.get("allmoney")));
                // count1 待付款, 2 待发货, 3 待收货, 4 待处理退款, 5 退款进行中
                int i = List.of("0", "1", "2", "6", "7", "8").indexOf(st);
                if (i >= 0) count[Math.min(i + 1, 5)]++;
            }
            for (int i = 1; i <= 5; i++) o.put("count" + i, String.valueOf(count[i]));
            o.put("snum1", sh.get("num1"));
            o.put("snum2", String.valueOf(sales));
            o.put("snum3", sh.get("num3"));
            o.put("money1", money(today));
            o.put("money2", money(wait));
            o.put("balance", m.get("balance"));
            return map("dataobject", o);
        });
        b.on("myproductlist", p -> {
            String sid = str(shop(s, p), "sid"), st = str(p, "state");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : s.where("product", "sid", sid))
                if (st.isEmpty() || st.equals(state(g))) l.add(view(s, g));
            return Store.page(Store.newest(l, "adtime"), p);
        });
        b.on("myproductdetail", p -> {
            Map<String, Object> g = mine(s, p);
            return map("dataobject", view(s, g), "skuList", g.get("skuList"), "dataList", s.where("category", "cid", str(g, "c2id")));
        });
        b.on("getshopclasslist", p -> {
            shop(s, p);
            return map("dataList", s.where("category", "level", "2"));
        });
        b.on("addproduct", p -> {
            Map<String, Object> sh = shop(s, p), g = str(p, "pid").isEmpty() ? null : mine(s, p);
            String name = need(p, "name", "请输入商品名称"), image = need(p, "image", "请上传商品主图");
            Map<String, Object> c = s.get("category", "cid", need(p, "cid", "请选择商品分类"), "请选择商品分类");
            List<Map<String, Object>> skus = new ArrayList<>();
            for (Map<String, Object> k : (List<Map<String, Object>>) p.getOrDefault("skuList", List.of())) {
                need(k, "content", "请完善商品规格");
                if (dec(need(k, "price2", "请完善商品规格")).signum() <= 0) throw new Err("请输入正确的价格");
                skus.add(map("skuid", str(k, "skuid").isEmpty() ? s.id() : str(k, "skuid"), "content", str(k, "content"),
                        "price2", money(dec(k.get("price2"))),
                        "stock", String.valueOf(Math.max(0, Store.num(k, "stock", 0))), "image", image));
            }
            if (skus.isEmpty()) throw new Err("请完善商品规格");
            if (g == null) {
                g = map("pid", s.id(), "sid", sh.get("sid"), "ptype", "0", "salenum2", "0", "salenum3", "0",
                        "address", sh.get("scity"), "adtime", Store.now(), "tui", List.of());
                s.table("product").add(0, g);
            }
            String html = str(p, "content");
            g.putAll(map("name", name, "image", image, "images", Store.list(p, "images").isEmpty() ? List.of(image) : Store.list(p, "images"),
                    "c1id", c.get("pcid"), "c2id", c.get("cid"), "c3id", "", "content", html,
                    "descs", html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim(),
                    "state", "0".equals(str(p, "state")) ? "1" : "0", "skuList", skus,
                    "skuNameList", List.of(map("skuname", "规格", "skunameid", "1"))));
            return map("pid", g.get("pid"));
        });
        b.on("deleteproduct", p -> {
            Map<String, Object> g = mine(s, p);
            if ("1".equals(str(g, "state"))) throw new Err("请先下架商品");
            s.table("product").remove(g);
            return null;
        });
        b.on("myproductputon", p -> {
            Map<String, Object> g = mine(s, p);
            g.put("state", "1".equals(str(g, "state")) ? "0" : "1");
            return map("content", state(g));
        });
        b.on("getList", p -> {
            String sid = str(shop(s, p), "sid"), code = str(p, "state"), key = str(p, "content").trim();
            String from = str(p, "beginAdtime"), to = str(p, "endAdtime");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : s.where("order", "sid", sid)) {
                String day = str(o, "adtime").length() < 10 ? "" : str(o, "adtime").substring(0, 10);
                if ("1".equals(str(o, "delshop")) || !match(str(o, "state"), code)) continue;
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                if (!key.isEmpty() && !(str(o, "ordernum") + str(o, "pname") + str(o, "username") + str(o, "userphone")).contains(key)) continue;
                l.add(OrderApi.view(s, o));
            }
            return Store.page(Store.newest(l, "adtime"), p);
        });
        b.on("orderbackauth", p -> {
            Map<String, Object> o = order(s, p, "6", "该退款申请已处理");
            boolean agree = "0".equals(need(p, "status", "请选择审核结果"));
            o.put("state", agree ? "7" : o.get("backstate"));
            o.put("tkshtime", Store.now());
            MineApi.notice(s, str(o, "uid"), agree ? "退款申请已同意" : "退款申请被拒绝",
                    "您的订单" + o.get("ordernum") + (agree ? "退款申请已同意，请寄回商品" : "退款申请被商家拒绝"));
            return null;
        });
        b.on("orderbackauthreceiving", p -> {
            Map<String, Object> o = order(s, p, "8", "当前订单不能确认收货"), m = s.get("member", "uid", str(o, "uid"), "用户不存在");
            BigDecimal back = dec(o.get("backmoney"));
            m.put("balance", money(dec(m.get("balance")).add(back)));
            s.table("moneylog").add(0, map("id", s.id(), "uid", m.get("uid"), "type", "4", "title", "订单退款",
                    "money", "+" + money(back), "balance", m.get("balance"), "objid", o.get("ordernum"), "adtime", Store.now()));
            o.put("state", "9");
            o.put("tkwctime", Store.now());
            MineApi.notice(s, str(m, "uid"), "退款成功", "您的订单" + o.get("ordernum") + "已退款¥" + money(back) + "到余额");
            return null;
        });
        b.on("orderdeleteshop", p -> {
            order(s, p, "4,5,9", "当前订单不能删除").put("delshop", "1");
            return null;
        });
        b.on("deliverorderlogistics", p -> {
            Map<String, Object> o = order(s, p, "1", "当前订单不能发货");
            OrderApi.ship(s, o, need(p, "logisticstype", "请选择物流类型"), str(p, "logisticscode"), need(p, "logisticsnum", "请输入物流编号"));
            return null;
        });
    }

    /** The shop of p.uid. */
    static Map<String, Object> shop(Store s, Map<String, Object> p) {
        return s.get("shop", "userid", str(s.member(p), "uid"), "您还没有开通店铺");
    }

    /** p.pid, a product of p.uid's shop. */
    static Map<String, Object> mine(Store s, Map<String, Object> p) {
        Map<String, Object> g = s.get("product", "pid", str(p, "pid"), "商品不存在");
        if (!str(g, "sid").equals(str(shop(s, p), "sid"))) throw new Err("商品不存在");
        return g;
    }

    /** p.ordernum, an order of p.uid's shop in one of the states (comma list). */
    static Map<String, Object> order(Store s, Map<String, Object> p, String states, String msg) {
        Map<String, Object> o = s.get("order", "ordernum", need(p, "ordernum", "订单不存在"), "订单不存在");
        if (!str(o, "sid").equals(str(shop(s, p), "sid"))) throw new Err("订单不存在");
        if (!List.of(states.split(",")).contains(str(o, "state"))) throw new Err(msg);
        return o;
    }

    static String state(Map<String, Object> g) {
        return "1".equals(str(g, "state")) ? "0" : "1";
    }

    static Map<String, Object> view(Store s, Map<String, Object> g) {
        Map<String, Object> r = CatalogApi.row(s, g);
        r.put("state", state(g));
        return r;
    }

    /** Shop order filters: 7 all, 0 unpaid, 1 to ship, 2 to receive, 3 done; 8 after-sale, 4 to review, 5 in progress, 6 refunded. */
    static boolean match(String st, String code) {
        return switch (code) {
            case "", "7" -> true;
            case "3" -> List.of("3", "4").contains(st);
            case "8" -> List.of("6", "7", "8", "9").contains(st);
            case "4" -> st.equals("6");
            case "5" -> List.of("7", "8").contains(st);
            case "6" -> st.equals("9");
            default -> st.equals(code);
        };
    }
}
