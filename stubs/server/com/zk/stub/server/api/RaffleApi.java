// API stand-in, raffle (RaffleIndexActivity and its popups): the wheel's activity and prizes (seed
// "raffle"), a draw that uses up one of the chances paid orders earned (Orders.raffleChances) and
// hands the prize out at once (goods to the cart, a coupon to the user's coupons, points to the
// user's points), the prizes won and the orders that earned chances.
package com.zk.stub.server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Cart;
import com.zk.stub.server.Coupons;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Points;
import com.zk.stub.server.State;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class RaffleApi {

    /** A user's draws: the prizes won (newest last) and the draws made today. */
    static class Draws {
        final List<Map<String, Object>> wins = new ArrayList<>();
        LocalDate day;
        int today;

        synchronized int today() {
            return LocalDate.now().equals(day) ? today : 0;
        }

        synchronized void drew(Map<String, Object> win) {
            today = today() + 1;
            day = LocalDate.now();
            if (win != null) wins.add(0, win);
        }
    }

    private static final Random RANDOM = new Random();

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject raffle = st.seed().getAsJsonObject("raffle");
        long start = time(raffle.get("startTime").getAsString()), end = time(raffle.get("endTime").getAsString());

        s.route("raffle/rafflequalification/getPrizeData", req -> {
            State.User u = req.needUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : raffle.getAsJsonArray("prizes")) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("img", e.getAsJsonObject().get("img").getAsString());
                p.put("prizeName", e.getAsJsonObject().get("prizeName").getAsString());
                list.add(p);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("activityRules", raffle.get("rules").getAsString());
            data.put("startTime", start);
            data.put("endTime", end);
            data.put("list", list);
            data.put("residueNum", Orders.of(st, u).raffleChances);
            data.put("todayDraw", draws(u).today());
            return ok(data);
        });

        s.route("raffle/rafflerecord/getLuckyDraw", req -> {
            State.User u = req.needUser();
            if (!running(start, end)) return fail("活动未开始或已结束");
            Orders orders = Orders.of(st, u);
            synchronized (orders) {
                if (orders.raffleChances <= 0) return fail("暂无抽奖机会");
                orders.raffleChances--;
            }
            JsonObject prize = pick(raffle);
            String type = prize.get("prizeType").getAsString();
            String name = prize.get("prizeName").getAsString();
            if ("1".equals(type)) Cart.of(u).add(prize.get("skuid").getAsString(), 1);
            if ("2".equals(type)) Coupons.of(st, u).add(u, prize.get("coupon"));
            if ("3".equals(type)) Points.of(u).earn("7", prize.get("points").getAsBigDecimal(), name);
            Map<String, Object> win = null;
            if (!"0".equals(type)) {
                win = new LinkedHashMap<>();
                win.put("ctime", format(System.currentTimeMillis()));
                win.put("prizeName", name);
                win.put("flag", "1");
            }
            draws(u).drew(win);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("img", prize.get("img").getAsString());
            data.put("prizeName", name);
            data.put("prizeType", type);
            data.put("sort", prize.get("sort").getAsInt());
            return ok(data);
        });

        s.route("raffle/rafflerecord/getDrawRecordPage", req -> {
            Draws d = draws(req.needUser());
            synchronized (d) {
                return ok(new ArrayList<>(d.wins));
            }
        });

        s.route("raffle/rafflequalification/getOrderRecordPage", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Orders.Order o : Orders.of(st, req.needUser()).orders()) {
                if (o.raffleNum <= 0) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("payTime", format(o.payTime));
                m.put("payMoney", o.amount);
                m.put("totalNum", String.valueOf(o.raffleNum));
                list.add(m);
            }
            return ok(list);
        });
    }

    static Draws draws(State.User u) {
        return u.bag("raffleDraws", Draws::new);
    }

    /** A prize drawn by the seed's weights. */
    private static JsonObject pick(JsonObject raffle) {
        int total = 0;
        for (JsonElement e : raffle.getAsJsonArray("prizes")) total += e.getAsJsonObject().get("weight").getAsInt();
        int r = RANDOM.nextInt(total);
        for (JsonElement e : raffle.getAsJsonArray("prizes")) {
            r -= e.getAsJsonObject().get("weight").getAsInt();
            if (r < 0) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no prizes");
    }

    private static boolean running(long start, long end) {
        long now = System.currentTimeMillis();
        return now >= start && now <= end;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
