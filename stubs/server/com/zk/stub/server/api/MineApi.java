// API stand-in, mine area: the mine tab's order counts, the shop photo and what the shop header
// reads beside ShopApi's shop, the balance, password change, sign out and account deletion, app
// version, feedback, new-goods wishes and the member centre (grades from the seed's "member",
// growth per user).
package com.zk.stub.server.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Coupons;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Req;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class MineApi {

    private static final Gson GSON = new Gson();

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject seed = st.seed();
        JsonObject member = seed.getAsJsonObject("member");
        JsonArray grades = member.getAsJsonArray("grades");

        // Settings: the password, sign out, account deletion, version.
        s.route("c/sys/updpwd", req -> {
            State.User u = req.needUser();
            if (!u.password.equals(req.param("oldpwd"))) return fail("旧密码错误");
            if (empty(req.param("pwd"))) return fail("新密码不能为空");
            u.password = req.param("pwd");
            return ok(null);
        });
        s.route("c/sys/logout", req -> {
            st.logout(req.token());
            return ok(null);
        });
        s.route("c/sys/logoff", req -> {
            State.User u = req.needUser();
            if (!u.password.equals(req.param("password"))) return fail("登录密码错误");
            st.removeUser(u);
            return ok(null);
        });
        s.route("c/sys/getversion", req -> ok(seed.get("version")));

        // The mine tab: shop photo, order counts, balance.
        s.route("c/fp/updshopimg", req -> {
            Shops.Shop shop = Shops.find(st, req.needUser(), req.param("shopid"));
            if (shop == null) return fail("店铺不存在");
            shop.shopimg = req.param("shopimg");
            return ok(null);
        });
        // Counts by the orders' saleflag (Orders); "06" to "09" are after-sale.
        s.route("c/order/ordernum", req -> {
            List<Orders.Order> orders = Orders.of(st, req.needUser()).orders();
            Map<String, Object> m = ok(null);
            m.put("payordernum", count(orders, "01"));
            m.put("recordernum", count(orders, "02"));
            m.put("waitpostordernum", count(orders, "03"));
            m.put("postordernum", count(orders, "04"));
            m.put("serordernum", count(orders, "06", "07", "08", "09"));
            return m;
        });
        // The balance is the one orders draw on; each order that drew on it is a change.
        s.route("c/fp/myBalance", req -> {
            Orders orders = Orders.of(st, req.needUser());
            List<Map<String, String>> records = new ArrayList<>();
            for (Orders.Order o : orders.orders()) {
                if (o.balanceAmount.signum() == 0) continue;
                Map<String, String> r = new LinkedHashMap<>();
                r.put("ctime", time(o.createTime));
                r.put("money", o.balanceAmount.negate().setScale(2, RoundingMode.HALF_UP).toPlainString());
                r.put("memo", "订单抵扣 " + o.id);
                records.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", orders.balance);
            data.put("recordList", records);
            return ok(data);
        });

        // Feedback.
        s.route("pub/getdict", req -> ok("feedbacktype".equals(req.param("keys")) ? seed.get("feedbackTypes") : new JsonArray()));
        s.route("c/sys/tFeedbackPage", req -> {
            String typeid = req.param("typeid"), month = req.param("ctime");
            List<Map<String, String>> list = feedbacks(st, req.needUser()).stream()
                    .filter(f -> empty(typeid) || typeid.equals(f.get("typeid")))
                    .filter(f -> empty(month) || f.get("ctime").startsWith(month))
                    .collect(Collectors.toList());
            return ok(page(list, req));
        });
        s.route("c/fp/updateFeedBackNum", req -> {
            for (Map<String, String> f : feedbacks(st, req.needUser())) f.put("read", "1");
            return ok(null);
        });
        s.route("c/sys/addfeedback", req -> {
            State.User u = req.needUser();
            JsonObject type = find(seed.getAsJsonArray("feedbackTypes"), "id", req.param("typeid"));
            if (type == null) return fail("请选择反馈类型");
            if (empty(req.param("content"))) return fail("请填写反馈内容");
            Map<String, String> f = new LinkedHashMap<>();
            f.put("typeid", req.param("typeid"));
            f.put("type", type.get("name").getAsString());
            f.put("content", req.param("content"));
            f.put("imgs", req.param("imgs") == null ? "" : req.param("imgs"));
            f.put("ctime", time(System.currentTimeMillis()));
            f.put("replied", "0");
            f.put("reply", "");
            f.put("read", "1");
            feedbacks(st, u).add(0, f);
            return ok(null);
        });

        // New-goods wishes.
        s.route("c/goods/newneedadd", req -> {
            State.User u = req.needUser();
            if (empty(req.param("goodsname"))) return fail("请填写商品名称");
            Map<String, String> need = new LinkedHashMap<>(req.params);
            need.put("ctime", time(System.currentTimeMillis()));
            u.bag("needs", ArrayList<Map<String, String>>::new).add(0, need);
            return ok(null);
        });

        // Member centre: grade from the user's growth against the seed's grade thresholds.
        s.route("c/member/getShopGrade", req -> {
            JsonObject g = grades.get(gradeIndex(grades, growth(st, req.needUser()))).getAsJsonObject();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gradeIcon", g.get("gradeIcon").getAsString());
            return state(data);
        });
        s.route("c/member/getShopMember", req -> {
            State.User u = req.needUser();
            int growth = growth(st, u);
            int i = gradeIndex(grades, growth);
            JsonObject g = grades.get(i).getAsJsonObject();
            JsonObject next = i + 1 < grades.size() ? grades.get(i + 1).getAsJsonObject() : null;
            Shops.Shop shop = Shops.current(st, u);
            Map<String, Object> data = GSON.fromJson(g, new TypeToken<Map<String, Object>>() {}.getType());
            data.put("gradeGrowth", String.valueOf(growth));
            data.put("shopname", shop == null ? u.storename : shop.shopname);
            data.put("headImg", shop == null ? u.headImg : shop.shopimg);
            data.put("upGrade", next == null ? 0 : next.get("gradeGrowth").getAsInt() - growth);
            data.put("upGradeName", next == null ? "" : next.get("gradeName").getAsString());
            data.put("kfInfo", member.get("kfInfo"));
            data.put("gradeList", grades);
            List<Map<String, Object>> rights = new ArrayList<>();
            for (JsonElement e : member.getAsJsonArray("rights")) {
                Map<String, Object> r = GSON.fromJson(e, new TypeToken<Map<String, Object>>() {}.getType());
                int from = firstGradeWith(grades, (String) r.get("id"));
                r.put("flag", from <= i ? "0" : "1");
                r.put("unlockName", "V" + from + "解锁");
                rights.add(r);
            }
            data.put("rightsList", rights);
            return state(data);
        });
        s.route("c/member/getGrowthSet", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("growthContext", member.get("growthContext"));
            data.put("memberDescription", member.get("memberDescription"));
            return state(data);
        });
        s.route("c/member/getGradeChart", req -> {
            List<String> names = new ArrayList<>();
            List<Integer> values = new ArrayList<>();
            for (int i = 0; i < grades.size(); i++) {
                names.add("V" + i);
                values.add(grades.get(i).getAsJsonObject().get("gradeGrowth").getAsInt());
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gradeNameList", names);
            data.put("gradeGrowthList", values);
            return state(data);
        });
        s.route("c/member/getGrowthDetail", req -> {
            List<Map<String, String>> records = new ArrayList<>(growthRecords(st, req.needUser()));
            records.sort((a, b) -> b.get("ctime").compareTo(a.get("ctime")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("recordList", page(records, req));
            return state(data);
        });
        // Rows of the rights table: a head row of grade names, then per right "1" for the grades that have it.
        s.route("c/member/getRightsDetail", req -> {
            List<List<String>> rows = new ArrayList<>();
            List<String> head = new ArrayList<>();
            head.add("权益");
            for (int i = 0; i < grades.size(); i++) head.add("V" + i);
            rows.add(head);
            for (JsonElement e : member.getAsJsonArray("rights")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                List<String> row = new ArrayList<>();
                row.add(e.getAsJsonObject().get("name").getAsString());
                for (int i = 0; i < grades.size(); i++) row.add(firstGradeWith(grades, id) <= i ? "1" : "0");
                rows.add(row);
            }
            return state(rows);
        });
    }

    /**
     * ShopApi's answer to getshopbyid with what the mine tab reads beside the shop: the count of
     * feedback replies not yet read, the balance and monthly statement (Orders) and the count of
     * unused coupons.
     */
    public static Map<String, Object> shopInfo(State st, State.User u, Shops.Shop shop) {
        Map<String, Object> data = GSON.fromJson(GSON.toJsonTree(shop), new TypeToken<Map<String, Object>>() {}.getType());
        data.put("feedBackNum", feedbacks(st, u).stream().filter(f -> "0".equals(f.get("read"))).count());
        data.put("balance", Orders.of(st, u).balance);
        data.put("monthlyStatement", Orders.of(st, u).monthly ? "1" : "0");
        Map<String, Object> m = ok(data);
        m.put("countCoupons", String.valueOf(Coupons.of(st, u).list().stream().filter(c -> !c.used).count()));
        return m;
    }

    /** The member calls answer "state": "ok" instead of a status. */
    private static Map<String, Object> state(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", "ok");
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    private static List<Map<String, String>> feedbacks(State st, State.User u) {
        return u.bag("feedback", () -> ofUser(st.seed().getAsJsonArray("feedbacks"), u));
    }

    private static List<Map<String, String>> growthRecords(State st, State.User u) {
        return u.bag("growth", () -> ofUser(st.seed().getAsJsonObject("member").getAsJsonArray("growth"), u));
    }

    private static int growth(State st, State.User u) {
        return growthRecords(st, u).stream().mapToInt(r -> Integer.parseInt(r.get("growth"))).sum();
    }

    /** Index of the highest grade whose threshold the growth reaches. */
    private static int gradeIndex(JsonArray grades, int growth) {
        int i = 0;
        while (i + 1 < grades.size() && grades.get(i + 1).getAsJsonObject().get("gradeGrowth").getAsInt() <= growth) i++;
        return i;
    }

    private static int firstGradeWith(JsonArray grades, String rightId) {
        for (int i = 0; i < grades.size(); i++) {
            if (("," + grades.get(i).getAsJsonObject().get("rightsIds").getAsString() + ",").contains("," + rightId + ",")) return i;
        }
        return grades.size();
    }

    /** The seed's entries of the user's phone, as editable maps. */
    private static List<Map<String, String>> ofUser(JsonArray entries, State.User u) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : entries) {
            if (u.phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                list.add(GSON.fromJson(e, new TypeToken<LinkedHashMap<String, String>>() {}.getType()));
            }
        }
        return list;
    }

    /** Page "pageCurrent" (from 0) of "pageSize" entries. */
    private static <T> List<T> page(List<T> list, Req req) {
        int size = req.intParam("pageSize", 10), from = Math.max(0, req.intParam("pageCurrent", 0)) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String count(List<Orders.Order> orders, String... flags) {
        return String.valueOf(orders.stream().filter(o -> Arrays.asList(flags).contains(o.saleflag)).count());
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
