// Stand-in for the app's backend (not this product's server): the Post area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.need;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;

import java.util.List;
import java.util.Map;

/** Stand-in backend area: boards (plate), posts (dynamic), comments and their likes, reports, member follow. */
@SuppressWarnings("unchecked")
final class PostApi {
    static void register(Backend b) {
        Store s = b.store;
        b.on("getplateslist", p -> map("dataList", s.table("plate")));
        b.on("getplatesdetail", p -> map("labelList", s.get("plate", "pid", str(p, "pid"), "板块不存在").get("labelList")));
        b.on("addmydynamic", p -> {
            Map<String, Object> m = s.member(p), pl = s.get("plate", "pid", str(p, "pid"), "请选择板块");
            String type = str(p, "type"), content = need(p, "content", "请输入动态内容");
            List<String> images = Store.list(p, "images");
            if (!type.matches("[01]")) throw new Err("发布类型错误");
            if (type.equals("1")) {
                need(p, "title", "请输入标题");
                if (images.isEmpty()) throw new Err("请上传封面图");
            }
            s.table("dynamic").add(0, map("did", s.id(), "uid", m.get("uid"), "username", m.get("nickname"), "usericon", m.get("icon"),
                    "pid", pl.get("pid"), "plid", "", "type", type, "title", str(p, "title"), "content", content, "images", images,
                    "state1", "0", "state2", "0", "state3", "0", "zannum", "0", "commnum", "0", "adtime", Store.now()));
            return null;
        });
        // 版主操作：0置顶 1设为公告 2设为精选 3移到本板块的分类 plid
        b.on("adddynamicsetup", p -> {
            Map<String, Object> m = s.member(p), d = s.get("dynamic", "did", str(p, "did"), "帖子不存在");
            Map<String, Object> pl = s.one("plate", "pid", str(d, "pid"));
            if (!str(pl, "moderator").equals(str(m, "uid"))) throw new Err("只有版主可以操作");
            String type = str(p, "type"), plid = str(p, "plid");
            if (type.equals("3")) {
                if (((List<Map<String, Object>>) pl.get("labelList")).stream().noneMatch(l -> plid.equals(str(l, "plid"))))
                    throw new Err("分类不存在");
                d.put("plid", plid);
            } else if (type.matches("[012]")) {
                d.put("state" + (Integer.parseInt(type) + 1), "1");
            } else throw new Err("操作类型错误");
            return null;
        });
        b.on("getreportreason", p -> map("dataList", s.table("reportreason")));
        b.on("addreports", p -> {
            Map<String, Object> m = s.member(p), d = s.get("dynamic", "did", str(p, "did"), "帖子不存在");
            s.table("report").add(map("id", s.id(), "uid", m.get("uid"), "did", d.get("did"),
                    "reason", need(p, "reason", "请选择举报原因"), "adtime", Store.now()));
            return null;
        });
        // 评论或回复（type 1）点赞/取消
        b.on("dynamiczan", p -> {
            String uid = str(s.member(p), "uid");
            Map<String, Object> c = s.get("dcomment", "dcid", str(p, "dcid"), "评论不存在");
            List<Map<String, Object>> l = s.where("dzan", "uid", uid, "dcid", str(c, "dcid"));
            if (l.isEmpty()) s.table("dzan").add(map("uid", uid, "dcid", c.get("dcid")));
            s.table("dzan").removeAll(l);
            c.put("zannum", String.valueOf(Store.num(c, "zannum", 0) + (l.isEmpty() ? 1 : -1)));
            return null;
        });
        b.on("memberfollow", p -> {
            String uid = str(s.member(p), "uid"), taid = str(s.get("member", "uid", str(p, "taid"), "用户不存在"), "uid");
            if (uid.equals(taid)) throw new Err("不能关注自己");
            List<Map<String, Object>> l = s.where("memberfollow", "uid", uid, "taid", taid);
            if (l.isEmpty()) s.table("memberfollow").add(map("uid", uid, "taid", taid, "adtime", Store.now()));
            s.table("memberfollow").removeAll(l);
            return map("content", l.isEmpty() ? "1" : "0");
        });
        // 用户主页：资料、是否已关注、获赞数 num3（其帖子与评论的赞）
        b.on("getmemberinfodetail", p -> {
            Map<String, Object> m = s.get("member", "uid", str(p, "taid"), "用户不存在");
            int zan = 0;
            for (String t : new String[]{"dynamic", "dcomment"})
                for (Map<String, Object> r : s.where(t, "uid", str(m, "uid"))) zan += Store.num(r, "zannum", 0);
            return map("dataobject", map("uid", m.get("uid"), "nickname", m.get("nickname"), "icon", m.get("icon"),
                    "sex", m.get("sex"), "birthday", m.get("birthday"), "adtime", m.get("adtime"), "num3", String.valueOf(zan),
                    "isfollow", s.where("memberfollow", "uid", str(p, "uid"), "taid", str(m, "uid")).isEmpty() ? "0" : "1"));
        });
    }
}
