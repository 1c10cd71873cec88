// Stand-in for the app's backend (not this product's server): the Order area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.dec;
import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.money;
import static com.dorrivik.kanba.backend.Store.need;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in backend area: payment, the buyer's orders, logistics, refunds. Order states are those of
 * API.md (0 unpaid … 5 closed, 6–9 refund); an order's ordernum1 is the payment number of its checkout.
 */
@SuppressWarnings("unchecked")
final class OrderApi {
    static void register(Backend b) {
        Store s = b.store;
        b.on("combinationpay", p -> {
            String num = need(p, "ordernum", "订单不存在");
            List<Map<String, Object>> l = unpaid(s, num);
            if (l.isEmpty()) throw new Err("订单不存在或已支付");
            return map("ordernum", num, "paymoney", money(sum(l, "allmoney")), "lirunmoney", money(sum(l, "lirunmoney")));
        });
        b.on("balancepay", p -> {
            Map<String, Object> m = s.member(p), dz = DzOrderApi.payment(s, m, need(p, "ordernum", "订单不存在"));
            List<Map<String, Object>> l = dz != null ? List.of() : owned(m, unpaid(s, str(p, "ordernum")));
            BigDecimal pay = dz != null ? dec(dz.get("paymoney")) : sum(l, "allmoney"), bal = dec(m.get("balance"));
            if (bal.compareTo(pay) < 0) throw new Err("余额不足");
            m.put("balance", money(bal.subtract(pay)));
            s.table("moneylog").add(0, map("id", s.id(), "uid", m.get("uid"), "type", "1", "title", "订单支付",
                    "money", "-" + money(pay), "balance", m.get("balance"), "adtime", Store.now()));
            for (Map<String, Object> o : l) pay(s, o, "0");
            if (dz != null) DzOrderApi.paid(dz);
            return null;
        });
        b.on("weixinpay", p -> {
            String num = need(p, "ordernum", "订单不存在");
            BigDecimal pay = due(s, s.member(p), num);
            Map<String, Object> wx = (Map<String, Object>) s.conf("weixin");
            // The prepayid is made here from the order number, whereas in WeChat Pay it is issued
            // by the unified order call; the map also lacks the package field ("Sign=WXPay") that
            // WeChat's app payment request carries.
            Map<String, Object> body = map("appid", wx.get("appid"), "partnerid", wx.get("partnerid"), "prepayid", "wx" + num,
                    "noncestr", HexFormat.of().formatHex(digest("MD5", num + Store.RND.nextLong())),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the uppercase hex MD5 of the map's toString text with the key appended,
            // unlike WeChat Pay, which signs the parameters sorted by name, joined as k=v pairs
            // with "&", followed by "&key=" and the key.
            body.put("sign", HexFormat.of().withUpperCase().formatHex(digest("MD5", body + str(wx, "key"))));
            return map("body", body, "ordernum", num, "paymoney", money(pay));
        });
        b.on("zhifubaopay", p -> {
            String num = need(p, "ordernum", "订单不存在");
            BigDecimal pay = due(s, s.member(p), num);
            String q = "app_id=" + s.conf("alipayAppId") + "&biz_content=" + URLEncoder.encode(Backend.GSON.toJson(map("out_trade_no", num,
                    "total_amount", money(pay), "subject", "看吧订单" + num, "product_code", "QUICK_MSECURITY_PAY")), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8) + "&version=1.0";
            // Although sign_type says RSA2, the sign here is only the Base64 of a plain SHA-256
            // hash of the query, unlike Alipay, where RSA2 means an SHA256withRSA signature made
            // with the merchant's private key.
            return map("body", q + "&sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(digest("SHA-256", q)), StandardCharsets.UTF_8));
        });
        b.on("myorderlist", p -> {
            String code = str(p, "state");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : s.where("order", "uid", str(s.member(p), "uid"))) if (match(o, code)) l.add(view(s, o));
            return Store.page(Store.newest(l, "adtime"), p);
        });
        b.on("myorderevaluatelist", p -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : s.where("order", "uid", str(s.member(p), "uid"), "state", "4")) l.add(view(s, o));
            return Store.page(Store.newest(l, "pjtime"), p);
        });
        b.on("myorderdetail", p -> map("dataobject", view(s, find(s, str(p, "ordernum")))));
        b.on("ordercancel", p -> {
            List<Map<String, Object>> l = owned(s.member(p), unpaid(s, need(p, "ordernum1", "订单不存在")));
            for (Map<String, Object> o : l) {
                o.put("state", "5");
                o.put("qxtime", Store.now());
                release(s, o);
            }
            return null;
        });
        b.on("orderconfirm", p -> {
            Map<String, Object> o = own(s, p, "2", "当前订单不能确认收货");
            o.put("state", "3");
            o.put("shtime", Store.now());
            return null;
        });
        b.on("orderdelete", p -> {
            own(s, p, "4,5,9,10", "当前订单不能删除").put("del", "1");
            return null;
        });
        b.on("orderevaluate", p -> {
            Map<String, Object> m = s.member(p), o = own(s, p, "3", "当前订单不能评价");
            String content = str(p, "content").trim().isEmpty() ? "此用户没有评价" : str(p, "content").trim();
            String star = money(dec(str(p, "star").isEmpty() ? "5" : str(p, "star"))).replaceAll("0$", "");
            List<String> imgs = Store.list(p, "images");
            s.table("review").add(0, map("poeid", s.id(), "pid", o.get("pid"), "sid", o.get("sid"), "ordernum", o.get("ordernum"),
                    "userid", m.get("uid"), "username", m.get("nickname"), "usericon", m.get("icon"), "pname", o.get("pname"),
                    "pimage", o.get("pimage"), "skuname", o.get("skuname"), "skuprice", o.get("skuprice"), "star", star,
                    "content", content, "images", imgs, "zannum", "0", "commnum", "0", "adtime", Store.now()));
            o.put("state", "4");
            o.put("pjtime", Store.now());
            o.put("content", content);
            o.put("star", star);
            o.put("images", imgs);
            for (Map<String, Object> t : (List<Map<String, Object>>) o.get("ordertailList")) {
                t.put("content", content);
                t.put("star", star);
                t.put("imageList", imgs);
            }
            return null;
        });
        b.on("lookwuliu", p -> {
            String code = str(p, "logisticscode"), num = need(p, "logisticsnum", "暂无物流信息");
            for (Map<String, Object> o : s.table("order")) {
                List<Map<String, Object>> l = new ArrayList<>();
                if (code.equals(str(o, "logisticscode1")) && num.equals(str(o, "logisticsnum1"))) {
                    l.add(map("time", o.get("sendtime"), "context", "【" + o.get("sname") + "】已发货，" + o.get("logisticstype1") + "运单号：" + num));
                    if (!str(o, "shtime").isEmpty()) l.add(map("time", o.get("shtime"), "context", "快件已签收，签收人：" + o.get("username")));
                } else if (code.equals(str(o, "logisticscode2")) && num.equals(str(o, "logisticsnum2"))) {
                    l.add(map("time", o.get("tkyjtime"), "context", "买家已寄回商品，" + o.get("logisticstype2") + "运单号：" + num));
                    if ("9".equals(str(o, "state"))) l.add(map("time", o.get("tkwctime"), "context", "【" + o.get("sname") + "】已签收退货"));
                } else continue;
                return map("dataList", l);
            }
            for (Map<String, Object> o : s.where("dzorder", "logisticscode", code, "logisticsnum", num)) {
                List<Map<String, Object>> l = new ArrayList<>(List.of(map("time", o.get("fhtime"), "context", "平台已发货，" + o.get("logisticstype") + "运单号：" + num)));
                if (!str(o, "shtime").isEmpty()) l.add(map("time", o.get("shtime"), "context", "快件已签收，签收人：" + o.get("username")));
                return map("dataList", l);
            }
            throw new Err("暂无物流信息");
        });
        b.on("getkuaidi100", p -> map("dataList", s.conf("kuaidi")));
        b.on("orderrefund", p -> {
            Map<String, Object> o = own(s, p, "1,2", "当前订单不能申请退款");
            o.put("backreason", need(p, "reason", "请选择退款原因"));
            o.put("backstate", o.get("state"));
            o.put("backmoney", o.get("allmoney"));
            o.put("backimages", Store.list(p, "images"));
            o.put("tksqtime", Store.now());
            o.put("state", "6");
            return null;
        });
        b.on("orderrefundsend", p -> {
            Map<String, Object> o = own(s, p, "7", "当前订单不能寄回商品");
            o.put("logisticstype2", need(p, "logisticstype", "请选择快递公司"));
            o.put("logisticscode2", str(p, "logisticscode"));
            o.put("logisticsnum2", need(p, "logisticsnum", "请输入快递单号"));
            o.put("tkyjtime", Store.now());
            o.put("state", "8");
            return null;
        });
        b.on("cancelorderback", p -> {
            Map<String, Object> o = own(s, p, "6,7", "当前订单不能撤销退款");
            o.put("state", o.get("backstate"));
            return null;
        });
    }

    /** Makes an unpaid order of line l (CartApi.line fields + memberCouponsId, remarks1/2). */
    static Map<String, Object> create(Store s, String uid, Map<String, Object> g, Map<String, Object> l, Map<String, Object> addr, String batch) {
        BigDecimal goods = dec(l.get("sku1price")).multiply(dec(l.get("amount1"))), coupon = BigDecimal.ZERO;
        String cid = str(l, "memberCouponsId");
        if (!cid.isEmpty()) {
            Map<String, Object> c = s.get("mycoupon", "id", cid, "优惠券不存在");
            if (!uid.equals(str(c, "uid")) || !"1".equals(MineApi.couponState(c, goods))) throw new Err("优惠券不可用");
            coupon = dec(c.get("money")).min(goods);
            c.put("state", "2");
        }
        BigDecimal all = goods.subtract(coupon);
        Map<String, Object> sh = Objects.requireNonNullElse(s.one("shop", "sid", str(g, "sid")), Map.of());
        Map<String, Object> o = map("ordernum", s.ordernum(), "ordernum1", batch, "uid", uid, "sid", g.get("sid"), "sname", str(sh, "sname"),
                "sautarky", str(sh, "sautarky"), "state", "0",
                "ordertype", "0", "ptype", str(g, "ptype"), "pid", g.get("pid"), "pname", g.get("name"), "pimage", l.get("p1image"),
                "skuid", l.get("sku1id"), "skuname", l.get("sku1name"), "skuprice", l.get("sku1price"), "skuprice2", l.get("sku1price"),
                "amount", l.get("amount1"), "couponsMoney", money(coupon), "memberCouponsId", cid, "money1", money(goods),
                "money2", money(coupon), "money3", money(all), "allmoney", money(all),
                "lirunmoney", money(all.multiply(dec(s.conf("lirun")))), "paytype", "", "paddress", str(g, "address"),
                "address", addr == null ? "" : str(addr, "address") + str(addr, "addressdetail"), "addressid", str(addr == null ? Map.of() : addr, "addressid"),
                "username", addr == null ? "" : addr.get("name"), "userphone", addr == null ? "" : addr.get("phone"),
                "remarks", str(l, "remarks1"), "remarks2", str(l, "remarks2"), "adtime", Store.now(), "del", "0",
                "ordertailList", List.of(map("ordertailid", s.id(), "productid", g.get("pid"), "productname", g.get("name"),
                        "productimage", l.get("p1image"), "skuname", l.get("sku1name"), "skuprice", l.get("sku1price"),
                        "amounts", l.get("amount1"), "content", "", "star", "0", "imageList", List.of())));
        for (String k : new String[]{"p2id", "p2name", "p2image", "sku2id", "sku2name", "sku2price", "amount2"}) o.put(k, l.get(k));
        for (String k : new String[]{"paytime", "sendtime", "shtime", "pjtime", "qxtime", "writeoffcode", "yingyuanEndTime"}) o.put(k, "");
        s.table("order").add(0, o);
        return o;
    }

    /** Marks an unpaid order paid (paytype 0 balance, 1 Alipay, 2 WeChat); vouchers get a write-off code. */
    static void pay(Store s, Map<String, Object> o, String paytype) {
        o.put("state", "1");
        o.put("paytime", Store.now());
        o.put("paytype", paytype);
        Map<String, Object> g = s.one("product", "pid", str(o, "pid"));
        if (g != null) {
            g.put("salenum2", String.valueOf(Store.num(g, "salenum2", 0) + Store.num(o, "amount", 1)));
            Map<String, Object> k = CatalogApi.sku(g, "");
            for (Map<String, Object> x : (List<Map<String, Object>>) g.getOrDefault("skuList", List.of()))
                if (str(x, "skuid").equals(str(o, "skuid"))) k = x;
            if (!k.isEmpty()) k.put("stock", String.valueOf(Math.max(0, Store.num(k, "stock", 0) - Store.num(o, "amount", 1))));
        }
        if ("1".equals(str(o, "ptype"))) {
            o.put("writeoffcode", String.format("%012d", Math.abs(Store.RND.nextLong()) % 1000000000000L));
            o.put("yingyuanEndTime", LocalDate.now().plusDays(Store.num(g == null ? Map.of() : g, "youxiaoDay", 30)) + " 23:59:59");
        }
        MineApi.notice(s, str(o, "uid"), "订单支付成功", "您的订单" + o.get("ordernum") + "已支付，金额¥" + o.get("allmoney"));
    }

    /** Ships a paid order (state 1 → 2) with the outbound logistics; for the seller side. */
    static void ship(Store s, Map<String, Object> o, String type, String code, String num) {
        o.put("logisticstype1", type);
        o.put("logisticscode1", code);
        o.put("logisticsnum1", num);
        o.put("sendtime", Store.now());
        o.put("state", "2");
        MineApi.notice(s, str(o, "uid"), "订单已发货", "您的订单" + o.get("ordernum") + "已发货，" + type + "运单号：" + num);
    }

    /** Gives back the coupon of a cancelled order. */
    static void release(Store s, Map<String, Object> o) {
        Map<String, Object> c = s.one("mycoupon", "id", str(o, "memberCouponsId"));
        if (c != null) c.put("state", "1");
    }

    /** Whether an order shows under a myorderlist filter code ("" all, 0, 1, 3 vouchers, 2, 4 to review, 7 after-sale, 8 refunded). */
    static boolean match(Map<String, Object> o, String code) {
        String st = str(o, "state");
        boolean voucher = "1".equals(str(o, "ptype"));
        if ("1".equals(str(o, "del"))) return false;
        return switch (code) {
            case "" -> true;
            case "1" -> st.equals("1") && !voucher;
            case "3" -> st.equals("1") && voucher;
            case "4" -> st.equals("3");
            case "7" -> List.of("6", "7", "8").contains(st);
            case "8" -> st.equals("9");
            default -> st.equals(code);
        };
    }

    /** The order by ordernum, else the first of payment number ordernum1. */
    static Map<String, Object> find(Store s, String num) {
        Map<String, Object> o = s.one("order", "ordernum", num);
        if (o == null) o = s.get("order", "ordernum1", num, "订单不存在");
        return o;
    }

    /** Unpaid orders by ordernum or ordernum1. */
    static List<Map<String, Object>> unpaid(Store s, String num) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : s.where("order", "state", "0"))
            if (num.equals(str(o, "ordernum")) || num.equals(str(o, "ordernum1"))) l.add(o);
        return l;
    }

    static List<Map<String, Object>> owned(Map<String, Object> m, List<Map<String, Object>> l) {
        if (l.isEmpty()) throw new Err("订单不存在或已支付");
        for (Map<String, Object> o : l) if (!str(o, "uid").equals(str(m, "uid"))) throw new Err("订单不存在");
        return l;
    }

    /** p.uid's order p.ordernum, which must be in one of the states (comma list). */
    static Map<String, Object> own(Store s, Map<String, Object> p, String states, String msg) {
        Map<String, Object> m = s.member(p), o = find(s, need(p, "ordernum", "订单不存在"));
        if (!str(o, "uid").equals(str(m, "uid"))) throw new Err("订单不存在");
        if (!List.of(states.split(",")).contains(str(o, "state"))) throw new Err(msg);
        return o;
    }

    /** The order as answered: plus its shop's address and phone, and the server time. */
    static Map<String, Object> view(Store s, Map<String, Object> o) {
        Map<String, Object> v = Store.copy(o), sh = s.one("shop", "sid", str(o, "sid"));
        if (sh != null) for (String k : new String[]{"sname", "sautarky", "sphone", "sprovince", "scity", "sarea", "saddress"}) v.put(k, sh.get(k));
        v.put("nowtime", Store.now());
        return v;
    }

    /** What m pays under number num: its unpaid orders, or a custom order's deposit or final payment. */
    static BigDecimal due(Store s, Map<String, Object> m, String num) {
        Map<String, Object> dz = DzOrderApi.payment(s, m, num);
        return dz != null ? dec(dz.get("paymoney")) : sum(owned(m, unpaid(s, num)), "allmoney");
    }

    static BigDecimal sum(List<Map<String, Object>> l, String k) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map<String, Object> o : l) t = t.add(dec(o.get(k)));
        return t;
    }

    static byte[] digest(String alg, String text) {
        try {
            return MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
