// API stand-in, ledger area: the ledger (placed orders, not cancelled, by day of placing; after-sale
// requests that were refunded, by day of asking), its monthly statistics and the monthly-settlement
// orders (paid on account), all read from the user's shared Orders and Refunds.
package com.zk.stub.server.api;

import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Orders;
import com.zk.stub.server.Refunds;
import com.zk.stub.server.Req;
import com.zk.stub.server.State;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class LedgerApi {

    public static void register(ApiServer s) {
        State st = s.state();

        // The ledger rows of the days stime..etime (yyyy-MM-dd), with their total: orders placed, or
        // after-sale refunds.
        s.route("c/order/hisorderlist", req -> {
            State.User u = req.needUser();
            List<Map<String, String>> rows = new ArrayList<>();
            BigDecimal all = BigDecimal.ZERO;
            for (Orders.Order o : ledger(st, u)) {
                if (!within(o.createTime, req, "stime", "etime")) continue;
                rows.add(row(o.id, o.amount, o.lines));
                all = all.add(o.amount);
            }
            return rows(rows, all, req);
        });
        s.route("c/order/hisorderserlist", req -> {
            State.User u = req.needUser();
            List<Map<String, String>> rows = new ArrayList<>();
            BigDecimal all = BigDecimal.ZERO;
            for (Refunds.Refund r : refunded(st, u)) {
                if (!within(r.createTime, req, "stime", "etime")) continue;
                rows.add(row(r.orderid, r.amount(), r.lines));
                all = all.add(r.amount());
            }
            return rows(rows, all, req);
        });

        // One month (yearMonthStr yyyy-MM): the amounts ordered and refunded on each day, the month's
        // sums and what is left of the ordered after the refunds.
        s.route("c/order/hisOrderStatList", req -> {
            State.User u = req.needUser();
            YearMonth month;
            try {
                month = YearMonth.parse(String.valueOf(req.param("yearMonthStr")));
            } catch (DateTimeParseException e) {
                return fail("请选择月份");
            }
            int n = month.lengthOfMonth();
            BigDecimal[] pay = new BigDecimal[n], ser = new BigDecimal[n];
            for (int i = 0; i < n; i++) pay[i] = ser[i] = BigDecimal.ZERO;
            for (Orders.Order o : ledger(st, u)) {
                LocalDate d = day(o.createTime);
                if (YearMonth.from(d).equals(month)) pay[d.getDayOfMonth() - 1] = pay[d.getDayOfMonth() - 1].add(o.amount);
            }
            for (Refunds.Refund r : refunded(st, u)) {
                LocalDate d = day(r.createTime);
                if (YearMonth.from(d).equals(month)) ser[d.getDayOfMonth() - 1] = ser[d.getDayOfMonth() - 1].add(r.amount());
            }
            List<Integer> days = new ArrayList<>();
            List<Float> payData = new ArrayList<>(), serData = new ArrayList<>();
            BigDecimal payAll = BigDecimal.ZERO, serAll = BigDecimal.ZERO;
            for (int i = 0; i < n; i++) {
                days.add(i + 1);
                payData.add(pay[i].floatValue());
                serData.add(ser[i].floatValue());
                payAll = payAll.add(pay[i]);
                serAll = serAll.add(ser[i]);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ok", true);
            m.put("days", days);
            m.put("payData", payData);
            m.put("serData", serData);
            m.put("payAmount", money(payAll));
            m.put("serAmount", money(serAll));
            m.put("totalAmount", money(payAll.subtract(serAll)));
            return m;
        });

        // Orders paid on account and placed startTime..endTime, 1-based pages, with the range's sums.
        s.route("shop/tshop/getPendingOrderList", req -> {
            State.User u = req.needUser();
            LocalDate from = day(req.param("startTime")), to = day(req.param("endTime"));
            if (from == null || to == null || from.isAfter(to)) return code("400");
            List<Map<String, String>> rows = new ArrayList<>();
            BigDecimal all = BigDecimal.ZERO, back = BigDecimal.ZERO;
            for (Orders.Order o : Orders.of(st, u).orders()) {
                LocalDate d = day(o.createTime);
                if (!"monthly".equals(o.paymode) || d.isBefore(from) || d.isAfter(to)) continue;
                Map<String, String> r = new LinkedHashMap<>();
                r.put("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.createTime)));
                r.put("orderNum", o.id);
                r.put("orderAmount", money(o.amount));
                BigDecimal refund = BigDecimal.ZERO;
                for (Refunds.Refund f : refunded(st, u)) {
                    if (f.orderid.equals(o.id)) refund = refund.add(f.amount());
                }
                r.put("refundAmount", money(refund));
                rows.add(r);
                all = all.add(o.amount);
                back = back.add(refund);
            }
            int size = Math.max(1, req.intParam("pageSize", 20)), start = (Math.max(1, req.intParam("pageCurrent", 1)) - 1) * size;
            Map<String, Object> m = code("200");
            m.put("data", start >= rows.size() ? new ArrayList<>() : rows.subList(start, Math.min(rows.size(), start + size)));
            m.put("totalAmount", money(all));
            m.put("backMoney", money(back));
            return m;
        });
    }

    /** The orders the ledger holds: all placed ones but the cancelled, the newest first. */
    private static List<Orders.Order> ledger(State st, State.User u) {
        List<Orders.Order> out = new ArrayList<>();
        for (Orders.Order o : Orders.of(st, u).orders()) {
            if (!"10".equals(o.saleflag)) out.add(o);
        }
        return out;
    }

    /** The after-sale requests whose money went back, the newest first. */
    private static List<Refunds.Refund> refunded(State st, State.User u) {
        List<Refunds.Refund> out = new ArrayList<>();
        for (Refunds.Refund r : Refunds.of(st, u).list()) {
            if ("2".equals(r.finishflag)) out.add(r);
        }
        return out;
    }

    /** Whether the time falls on the days from..to (yyyy-MM-dd) the request names; a bad range holds nothing. */
    private static boolean within(long millis, Req req, String from, String to) {
        LocalDate d = day(millis), a = day(req.param(from)), b = day(req.param(to));
        return a != null && b != null && !d.isBefore(a) && !d.isAfter(b);
    }

    private static Map<String, Object> rows(List<Map<String, String>> rows, BigDecimal all, Req req) {
        LocalDate from = day(req.param("stime")), to = day(req.param("etime"));
        if (from == null || to == null || from.isAfter(to)) return fail("请选择正确的日期");
        Map<String, Object> m = ok(rows);
        m.put("allamount", money(all));
        return m;
    }

    private static Map<String, String> row(String orderid, BigDecimal amount, List<Orders.Line> lines) {
        StringBuilder imgs = new StringBuilder();
        for (Orders.Line l : lines) imgs.append(imgs.length() == 0 ? "" : ";").append(l.img);
        Map<String, String> r = new LinkedHashMap<>();
        r.put("orderid", orderid);
        r.put("amount", money(amount));
        r.put("goodsimgs", imgs.toString());
        r.put("goodstypenum", String.valueOf(lines.size()));
        return r;
    }

    private static Map<String, Object> code(String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        return m;
    }

    private static LocalDate day(String yyyyMMdd) {
        try {
            return LocalDate.parse(String.valueOf(yyyyMMdd));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate day(long millis) {
        return new Date(millis).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
