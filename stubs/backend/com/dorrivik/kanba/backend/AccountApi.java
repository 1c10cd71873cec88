// Stand-in for the app's backend (not this product's server): the Account area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.need;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;
import com.dorrivik.kanba.backend.Backend.Handler;

import java.util.Map;

/** Stand-in backend area: login, register, SMS codes, profile, bindings, version, settings. */
@SuppressWarnings("unchecked")
final class AccountApi {
    static void register(Backend b) {
        Store s = b.store;
        b.on("getValidateCode", p -> {
            String phone = need(p, "phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Err("手机号格式不正确");
            s.codes.put(phone, String.format("%06d", Store.RND.nextInt(1000000)));
            return null;
        });
        b.on("userLogin", p -> {
            String phone = need(p, "phone", "请输入手机号"), pwd = need(p, "password", "请输入密码");
            Map<String, Object> m = s.get("member", "phone", phone, "该手机号未注册");
            if (!pwd.equals(str(m, "password"))) throw new Err("密码错误");
            return map("uid", m.get("uid"), "phone", phone, "dataobject", view(s, m));
        });
        Handler reg = p -> {
            String phone = need(p, "phone", "请输入手机号"), pwd = need(p, "password", "请输入密码");
            if (s.one("member", "phone", phone) != null) throw new Err("该手机号已注册");
            code(s, phone, str(p, "code"));
            String uid = s.id();
            s.table("member").add(map("uid", uid, "phone", phone, "password", pwd, "nickname", "用户" + phone.substring(7),
                    "icon", s.base + "/img/avatar" + uid + ".png", "sex", "", "birthday", "", "balance", "0.00",
                    "threeqq", "", "threeqqname", "", "threewx", "", "threewxname", "",
                    "invitationcode", str(p, "invitationcode"), "adtime", Store.now()));
            return map("uid", uid, "phone", phone, "isnewuser", "1");
        };
        b.on("userRegister", reg);
        b.on("phoneRegister", reg);
        Handler pwd = p -> {
            String phone = need(p, "phone", "请输入手机号"), pw = need(p, "password", "请输入新密码");
            Map<String, Object> m = s.get("member", "phone", phone, "该手机号未注册");
            code(s, phone, str(p, "code"));
            m.put("password", pw);
            return null;
        };
        b.on("forgetPwd", pwd);
        b.on("updatePassword", pwd);
        b.on("threeLogin", p -> {
            String id = need(p, "threeid", "授权失败"), key = "0".equals(str(p, "type")) ? "threewx" : "threeqq";
            Map<String, Object> m = s.get("member", key, id, "该账号未绑定手机号，请先注册");
            return map("uid", m.get("uid"), "phone", m.get("phone"), "isregister", "1");
        });
        b.on("memberinfo", p -> map("dataobject", view(s, s.member(p))));
        b.on("editmemberInfo", p -> {
            Map<String, Object> m = s.member(p);
            for (String k : new String[]{"nickname", "icon", "sex", "birthday", "constellation"})
                if (p.get(k) != null) m.put(k, str(p, k));
            if (str(m, "nickname").isEmpty()) throw new Err("昵称不能为空");
            return map("dataobject", view(s, m));
        });
        b.on("memberbindthird", p -> {
            Map<String, Object> m = s.member(p);
            String id = need(p, "threeid", "授权失败"), key = "0".equals(str(p, "type")) ? "threewx" : "threeqq";
            Map<String, Object> other = s.one("member", key, id);
            if (other != null && other != m) throw new Err("该账号已绑定其他用户");
            m.put(key, id);
            m.put(key + "name", str(p, "nickname"));
            return null;
        });
        b.on("membercancelthird", p -> {
            Map<String, Object> m = s.member(p);
            String key = "0".equals(str(p, "type")) ? "threewx" : "threeqq";
            m.put(key, "");
            m.put(key + "name", "");
            return null;
        });
        b.on("userbindingphone", p -> {
            Map<String, Object> m = s.member(p);
            String phone = need(p, "phone", "请输入手机号");
            if (s.one("member", "phone", phone) != null) throw new Err("该手机号已被使用");
            if (!str(p, "code1").isEmpty()) code(s, str(m, "phone"), str(p, "code1"));
            code(s, phone, str(p, "code"));
            m.put("phone", phone);
            return null;
        });
        b.on("deletemember", p -> {
            Map<String, Object> m = s.member(p);
            code(s, str(m, "phone"), str(p, "code"));
            s.table("member").remove(m);
            return null;
        });
        b.on("versionupdate", p -> {
            Map<String, Object> v = Store.copy((Map<String, Object>) s.conf("version"));
            v.put("isnew", Store.dec(v.get("num")).compareTo(Store.dec(str(p, "num").isEmpty() ? "0" : str(p, "num"))) > 0 ? "1" : "0");
            return map("dataobject", v);
        });
        b.on("getproportions", p -> {
            String v = str((Map<String, Object>) s.conf("proportions"), str(p, "type"));
            return map("content", v, "datastr", v);
        });
        b.on("getcustomerinformation", p -> map("dataobject", s.conf("kf")));
    }

    /** Checks and uses up the SMS code of phone. */
    static void code(Store s, String phone, String code) {
        if (code.isEmpty()) throw new Err("请输入验证码");
        if (!code.equals(s.codes.get(phone))) throw new Err("验证码错误");
        s.codes.remove(phone);
    }

    /** The member as answered: no password, order counters num1..num5 and num8. */
    static Map<String, Object> view(Store s, Map<String, Object> m) {
        Map<String, Object> v = Store.copy(m);
        v.remove("password");
        String[] codes = {"0", "1", "3", "2", "4", "", "", "7"};
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].isEmpty()) continue;
            int n = 0;
            for (Map<String, Object> o : s.where("order", "uid", str(m, "uid"))) if (OrderApi.match(o, codes[i])) n++;
            v.put("num" + (i + 1), String.valueOf(n));
        }
        return v;
    }
}
