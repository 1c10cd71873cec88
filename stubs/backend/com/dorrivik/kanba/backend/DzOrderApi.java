// Stand-in for the app's backend (not this product's server): the DzOrder area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.need;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend area: the buyer's custom (dz) orders, table dzorder, states of API.md (0 choose
 * quality … 12 reviewed, 13 cancelled); qualities in dzclass (pid = the material ccid). Quoting,
 * processing and shipping are the back office's. Deposit and final payment are paid through
 * OrderApi's pay endpoints with the payment number paycustomizedorder1/2 gives.
 */
@SuppressWarnings("unchecked")
final class DzOrderApi {
    static void register(Backend b) {
        Store s = b.store;
        b.on("mycustomizedorderlist", p -> {
            String code = str(p, "state");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : s.where("dzorder", "uid", str(s.member(p), "uid")))
                if (!"1".equals(str(o, "del")) && (code.isEmpty() || List.of(code.split(",")).contains(str(o, "state")))) l.add(o);
            return Store.page(Store.newest(l, "adtime"), p);
        });
        b.on("mycustomizedorderdetail", p -> map("dataobject", s.get("dzorder", "ordernum", str(p, "ordernum"), "订单不存在")));
        b.on("getcustomizedclass2", p -> map("dataList", s.where("dzclass", "pid", str(p, "cid"))));
        b.on("choicecustomizedorder", p -> {
            Map<String, Object> o = own(s, p, "0", "当前订单不能选择品质");
            Map<String, Object> c = s.get("dzclass", "cid", need(p, "cccid", "请选择原石品质"), "品质不存在");
            if (!str(c, "pid").equals(str(o, "ccid"))) throw new Err("品质不存在");
            o.put("cccid", c.get("cid"));
            o.put("cccname", c.get("name"));
            step(o, "1", "xdtime");
            return null;
        });
        b.on("cancelcustomizedorder", p -> {
            Map<String, Object> o = own(s, p, "1,3", "当前订单不能取消");
            o.put("qxreason", need(p, "reason", "请选择取消原因"));
            step(o, "13", "qxtime");
            return null;
        });
        b.on("confirmcustomizedorder", p -> {
            Map<String, Object> o = own(s, p, "2", "当前订单不能确认"),
                    a = s.get("address", "addressid", need(p, "addressid", "请选择收货地址"), "地址不存在");
            if (!str(a, "uid").equals(str(o, "uid"))) throw new Err("地址不存在");
            o.put("useraddress", str(a, "address") + str(a, "addressdetail"));
            o.put("username", a.get("name"));
            o.put("userphone", a.get("phone"));
            o.put("remarks", str(p, "remarks"));
            step(o, "3", "qrtime");
            return null;
        });
        b.on("paycustomizedorder1", p -> bill(s, own(s, p, "3", "当前订单不能支付定金"), "price1"));
        b.on("paycustomizedorder2", p -> bill(s, own(s, p, "8", "当前订单不能支付尾款"), "price2"));
        b.on("getcustomizedorderspeedlist", p -> map("dataList", s.get("dzorder", "ordernum", str(p, "ordernum"), "订单不存在").getOrDefault("speedList", List.of())));
        b.on("getcustomizedorderdetaillist", p -> map("dataList", s.get("dzorder", "ordernum", str(p, "ordernum"), "订单不存在").getOrDefault("quoteList", List.of())));
        b.on("Receivingcustomizedorder", p -> {
            step(own(s, p, "10", "当前订单不能确认收货"), "11", "shtime");
            return null;
        });
        b.on("addcustomizedevaluate", p -> {
            Map<String, Object> o = own(s, p, "11", "当前订单不能评价");
            o.put("stars", need(p, "stars", "请对产品进行评分"));
            o.put("content", str(p, "content"));
            o.put("images", Store.list(p, "images"));
            step(o, "12", "pjtime");
            return null;
        });
        b.on("deletecustomizedevaluate", p -> {
            own(s, p, "12,13", "当前订单不能删除").put("del", "1");
            return null;
        });
    }

    /** p.uid's custom order p.ordernum, which must be in one of the states (comma list). */
    static Map<String, Object> own(Store s, Map<String, Object> p, String states, String msg) {
        Map<String, Object> m = s.member(p), o = s.get("dzorder", "ordernum", need(p, "ordernum", "订单不存在"), "订单不存在");
        if (!str(o, "uid").equals(str(m, "uid"))) throw new Err("订单不存在");
        if (!List.of(states.split(",")).contains(str(o, "state"))) throw new Err(msg);
        return o;
    }

    static void step(Map<String, Object> o, String state, String time) {
        o.put("state", state);
        o.put(time, Store.now());
    }

    /** A new payment number for the deposit (price1) or the final payment (price2). */
    static Map<String, Object> bill(Store s, Map<String, Object> o, String price) {
        o.put("paynum", s.ordernum());
        o.put("paymoney", o.get(price));
        return map("ordernum", o.get("paynum"), "paymoney", o.get(price));
    }

    /** m's custom order waiting for payment number num, or null. */
    static Map<String, Object> payment(Store s, Map<String, Object> m, String num) {
        for (Map<String, Object> o : s.where("dzorder", "paynum", num, "uid", str(m, "uid")))
            if (List.of("3", "8").contains(str(o, "state"))) return o;
        return null;
    }

    /** Deposit paid: processing starts (3 → 4); final payment paid: waits for shipping (8 → 9). */
    static void paid(Map<String, Object> o) {
        o.remove("paynum");
        if ("3".equals(str(o, "state"))) {
            step(o, "4", "djtime");
            List<Object> l = new ArrayList<>((List<Object>) o.getOrDefault("speedList", List.of()));
            l.add(map("context", "已付定金，开始加工", "time", o.get("djtime")));
            o.put("speedList", l);
        } else {
            step(o, "9", "wktime");
        }
    }
}
