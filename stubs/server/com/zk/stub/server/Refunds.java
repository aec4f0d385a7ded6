// After-sale requests of the API stand-in, per user: goods of a finished order sent back for a
// refund. checkflag "0" waits for the merchant's review, "1" rejected, "2" passed; once passed,
// finishflag "0" is being handled, "1" refused, "2" refunded. While a request of an order is open
// the order is in after-sale ("06"), after that finished ("05") again. The merchant's side
// (check, finish) is not an app call: tests and the launcher call it.
package com.zk.stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class Refunds {

    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public static class Refund {
        public String id, orderid, memo = "", imgs = "", isback = "0", checkresult = "";
        public String checkflag = "0", finishflag = "0", isbackfinish = "0";
        /** The order's lines that go back, each with the number sent back. */
        public List<Orders.Line> lines = new ArrayList<>();
        public long createTime;
        /** Set when refunded: the part returned to the shop's balance and to the original payment. */
        public BigDecimal balancePay = BigDecimal.ZERO, returnPayment = BigDecimal.ZERO;

        public BigDecimal amount() {
            BigDecimal a = BigDecimal.ZERO;
            for (Orders.Line l : lines) a = a.add(l.amount());
            return a;
        }
    }

    private final List<Refund> refunds = new ArrayList<>();
    private final Orders orders;

    private Refunds(Orders orders) {
        this.orders = orders;
    }

    public static Refunds of(State st, State.User u) {
        return u.bag("refunds", () -> new Refunds(Orders.of(st, u)));
    }

    public synchronized Refund add(Refund r) {
        r.id = String.format("S%1$tY%1$tm%1$td%2$04d", System.currentTimeMillis(), NEXT_ID.getAndIncrement());
        r.createTime = System.currentTimeMillis();
        refunds.add(r);
        settle(r.orderid);
        return r;
    }

    /** A rejected request sent again with the goods, reason and photos of the new form. */
    public synchronized void resend(Refund r, Refund form) {
        r.lines = form.lines;
        r.memo = form.memo;
        r.isback = form.isback;
        r.imgs = form.imgs;
        r.checkflag = "0";
        r.checkresult = "";
        settle(r.orderid);
    }

    public synchronized Refund get(String id) {
        for (Refund r : refunds) {
            if (r.id.equals(id)) return r;
        }
        return null;
    }

    /** All requests, the newest first. */
    public synchronized List<Refund> list() {
        List<Refund> out = new ArrayList<>();
        for (int i = refunds.size() - 1; i >= 0; i--) out.add(refunds.get(i));
        return out;
    }

    /** The newest request that holds the order's line, or null. */
    public synchronized Refund forLine(String orderid, String skuid) {
        for (Refund r : list()) {
            if (!r.orderid.equals(orderid)) continue;
            for (Orders.Line l : r.lines) {
                if (l.skuid.equals(skuid)) return r;
            }
        }
        return null;
    }

    /** The merchant's review: passed, or rejected with the reason. */
    public synchronized void check(Refund r, boolean pass, String result) {
        r.checkflag = pass ? "2" : "1";
        r.checkresult = result == null ? "" : result;
        settle(r.orderid);
    }

    /**
     * Refunded: what the order drew from the balance (less what earlier refunds of it gave back)
     * goes back to the balance first, the rest to the original payment.
     */
    public synchronized void finish(Refund r) {
        BigDecimal fromBalance = orders.order(r.orderid).balanceAmount;
        for (Refund other : refunds) {
            if (other.orderid.equals(r.orderid)) fromBalance = fromBalance.subtract(other.balancePay);
        }
        r.balancePay = r.amount().min(fromBalance.max(BigDecimal.ZERO));
        r.returnPayment = r.amount().subtract(r.balancePay);
        orders.balance = orders.balance.add(r.balancePay);
        r.checkflag = "2";
        r.finishflag = "2";
        r.isbackfinish = "1";
        settle(r.orderid);
    }

    private void settle(String orderid) {
        boolean open = false;
        for (Refund r : refunds) {
            if (r.orderid.equals(orderid)) open |= "0".equals(r.checkflag) || "2".equals(r.checkflag) && "0".equals(r.finishflag);
        }
        orders.order(orderid).saleflag = open ? "06" : "05";
    }
}
