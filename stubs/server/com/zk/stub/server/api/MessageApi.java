// API stand-in, message area: the message tab's lists by type (activities, shop listings, job posts),
// unread marks and reading (MessageFragment, PublishMessageDetailActivity), and publishing shop
// listings and job posts (PublishMessageActivity, PublishPandianActivity, PublishRecruitActivity),
// and the lists of arrival reminders (RemindActivity, MesageIndexActivity; on Reminders, the cart's
// calls are CartApi's and MainApi's).
// Messages are shared by all users, activities come from the seed's "messages"; what each user has
// read is kept per user. There is no reviewer behind this stand-in: a post is listed at once.
package com.zk.stub.server.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Reminders;
import com.zk.stub.server.Req;
import com.zk.stub.server.State;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class MessageApi {

    /** types: "0" activity, "2" job post, "3" shop listing. ctime in ms; uid is the poster's. */
    public static class Msg {
        public String id, types, title, content, navType, funid, imgs = "", area, daySales, contractYear,
                contacts, phone, workAddres, salary, workTime, checkTime, uid;
        public long ctime;
    }

    /** Newest first. */
    public static final List<Msg> messages = new ArrayList<>();
    private static final AtomicInteger nextId = new AtomicInteger(1000);

    public static void register(ApiServer s) {
        State st = s.state();
        Gson gson = new Gson();
        for (JsonElement e : st.seed().getAsJsonArray("messages")) {
            Msg m = gson.fromJson(e, Msg.class);
            m.ctime = parse(e.getAsJsonObject().get("time").getAsString());
            m.checkTime = e.getAsJsonObject().get("time").getAsString().substring(0, 16);
            messages.add(m);
        }
        messages.sort((a, b) -> Long.compare(b.ctime, a.ctime));

        s.route("app/msg/getMsgList", req -> {
            State.User u = req.needUser();
            List<Msg> list = new ArrayList<>();
            for (Msg m : all()) if (m.types.equals(req.param("types"))) list.add(m);
            return ok(rows(page(list, req), read(u)));
        });

        s.route("app/msgReadLog/getMsgNoReadLog", req -> {
            Set<String> read = read(req.needUser());
            List<Msg> list = new ArrayList<>();
            for (Msg m : all()) if (!read.contains(m.id)) list.add(m);
            return ok(rows(list, read));
        });

        s.route("app/msg/setAllMsgRead", req -> {
            Set<String> read = read(req.needUser());
            for (Msg m : all()) read.add(m.id);
            return ok(null);
        });

        // Reading a message marks it read.
        s.route("app/msg/getMsgDetail", req -> {
            Msg m = find(req.param("msgid"));
            if (m == null) return code("500", "消息不存在");
            read(req.needUser()).add(m.id);
            return ok(m);
        });

        // The user's own posts.
        s.route("app/msg/getMsgPageList", req -> {
            State.User u = req.needUser();
            List<Msg> list = new ArrayList<>();
            for (Msg m : all()) if (u.uid.equals(m.uid)) list.add(m);
            return ok(rows(page(list, req), read(u)));
        });

        s.route("app/msg/getPanDianDetailByMsgid", req -> detail(req));
        s.route("app/msg/getInviteJobDetailByMsgid", req -> detail(req));

        // An empty msgid posts a new shop listing, else edits the user's own.
        s.route("app/msg/updatePanDian", req -> {
            if (blank(req, "title")) return code("500", "请输入标题");
            if (blank(req, "phone")) return code("500", "请输入联系电话");
            Msg m = post(req, "3");
            if (m == null) return code("500", "消息不存在");
            m.area = req.param("area");
            m.daySales = req.param("daySales");
            m.contractYear = req.param("contractYear");
            m.imgs = req.param("imgs") == null ? "" : req.param("imgs");
            return code("200", "提交成功");
        });

        s.route("app/msg/updateInviteJob", req -> {
            if (blank(req, "title")) return code("500", "请输入招聘标题");
            if (blank(req, "phone")) return code("500", "请输入联系电话");
            Msg m = post(req, "2");
            if (m == null) return code("500", "消息不存在");
            m.workAddres = req.param("workAddres");
            m.salary = req.param("salary");
            m.workTime = req.param("workTime");
            return code("200", "提交成功");
        });

        // isarrive "1": the goods asked for are in stock again, "0": not yet.
        s.route("c/goods/remindgoodslist", req -> {
            State.User u = req.needUser();
            Cart cart = Cart.of(u);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String skuid : new TreeSet<>(Reminders.of(u))) {
                JsonObject[] gs = GoodsApi.sku(st.seed(), skuid);
                if (gs == null || (GoodsApi.stock(st.seed(), gs[0], gs[1]) > 0) != "1".equals(req.param("isarrive"))) continue;
                JsonObject p = GoodsApi.promotion(st.seed(), skuid);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", skuid);
                r.put("skuid", skuid);
                r.put("goodsid", gs[0].get("goodsid").getAsString());
                r.put("spuid", gs[0].get("goodsid").getAsString());
                r.put("goods_name", gs[0].get("goods_name").getAsString());
                r.put("goods_img", gs[0].get("goods_img").getAsString());
                r.put("shorttitle", gs[1].get("skuname").getAsString());
                r.put("price", gs[1].get("skusaleprice").getAsString());
                r.put("unitname", gs[1].get("unitname").getAsString());
                r.put("unit", gs[1].get("unit").getAsString());
                r.put("unitrate", "1");
                r.put("ispromote", p == null ? "0" : GoodsApi.promoteType(p));
                r.put("carnum", cart.num(skuid));
                rows.add(r);
            }
            Map<String, Object> m = ok(page(rows, req));
            m.put("code", 200);
            m.put("count", rows.size());
            return m;
        });

        s.route("c/goods/remindlistdel", req -> {
            if (!Reminders.of(req.needUser()).remove(String.valueOf(req.param("id")))) return fail("该订阅已删除");
            return ok(null);
        });
    }

    /** A copy of the messages, newest first. */
    public static List<Msg> all() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    private static Msg find(String id) {
        for (Msg m : all()) if (m.id.equals(id)) return m;
        return null;
    }

    private static Set<String> read(State.User u) {
        return u.bag("msgread", () -> Collections.synchronizedSet(new HashSet<>()));
    }

    private static Object detail(Req req) {
        req.needUser();
        Msg m = find(req.param("msgid"));
        return m == null ? code("500", "消息不存在") : ok(m);
    }

    private static Msg post(Req req, String types) {
        State.User u = req.needUser();
        String id = req.param("msgid");
        Msg m;
        if (id == null || id.isEmpty()) {
            m = new Msg();
            m.id = String.valueOf(nextId.incrementAndGet());
            m.types = types;
            m.uid = u.uid;
            m.ctime = System.currentTimeMillis();
            m.checkTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.ctime));
            synchronized (messages) {
                messages.add(0, m);
            }
        } else {
            m = find(id);
            if (m == null || !u.uid.equals(m.uid)) return null;
        }
        m.title = req.param("title").trim();
        m.content = req.param("content");
        m.contacts = req.param("contacts");
        m.phone = req.param("phone");
        return m;
    }

    private static List<Map<String, Object>> rows(List<Msg> list, Set<String> read) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Msg m : list) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", m.id);
            r.put("types", m.types);
            r.put("title", m.title);
            r.put("content", m.content);
            r.put("ctime", m.ctime);
            r.put("navType", m.navType);
            r.put("funid", m.funid);
            r.put("imgs", m.imgs);
            r.put("area", m.area);
            r.put("isRead", read.contains(m.id) ? "1" : "0");
            rows.add(r);
        }
        return rows;
    }

    private static <T> List<T> page(List<T> list, Req req) {
        int size = Math.max(1, req.intParam("pageSize", 20));
        int from = (Math.max(1, req.intParam("pageCurrent", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static boolean blank(Req req, String name) {
        return req.param(name) == null || req.param(name).trim().isEmpty();
    }

    /** The publish screens read "code": "200" on success. */
    private static Map<String, Object> code(String code, String msg) {
        Map<String, Object> m = "200".equals(code) ? ok(null) : fail(msg);
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
