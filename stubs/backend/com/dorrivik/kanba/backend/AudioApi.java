// Stand-in for the app's backend (not this product's server): the Audio area's endpoints.
package com.dorrivik.kanba.backend;

import static com.dorrivik.kanba.backend.Store.dec;
import static com.dorrivik.kanba.backend.Store.map;
import static com.dorrivik.kanba.backend.Store.str;

import com.dorrivik.kanba.backend.Backend.Err;

import java.math.BigDecimal;
import java.util.Map;

/** Stand-in backend area: audio categories, album detail, course reviews. */
final class AudioApi {
    static void register(Backend b) {
        Store s = b.store;
        b.on("getaudioclasslist", p -> map("dataList", s.table("audioclass")));
        b.on("getalbumdetail", p -> {
            Map<String, Object> a = Store.copy(s.get("album", "zid", str(p, "zid"), "专辑不存在"));
            return map("detailList", a.remove("detailList"), "dataobject", a);
        });
        b.on("addlearningevaluate", p -> {
            String uid = str(s.member(p), "uid");
            BigDecimal stars = dec(p.get("stars"));
            if (stars.signum() <= 0 || stars.compareTo(BigDecimal.valueOf(5)) > 0) throw new Err("请对课程进行评分");
            s.table("learningevaluate").add(map("leid", s.id(), "uid", uid, "lcid", str(p, "lcid"), "stars", str(p, "stars"),
                    "content", str(p, "content"), "images", Store.list(p, "images"), "adtime", Store.now()));
            return null;
        });
    }
}
