// Shared points of the API stand-in, per user: the balance, its records (record_type as the app's
// IntegralTypeConstant reads it: "0" sign-in, "1" goods bought, "2" coupon bought, "7" raffle, ...)
// and the daily sign-in run. A new user starts with 0 points.
package com.zk.stub.server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Points {

    public static class Record {
        public String record_type, memo, isfreeze = "0";
        /** Always positive; record_type says whether it was earned or spent. */
        public BigDecimal integral_num;
        public long ctime;
    }

    private BigDecimal balance = BigDecimal.ZERO;
    private final List<Record> records = new ArrayList<>();
    /** Days signed in a row up to lastSign. */
    private int run;
    private LocalDate lastSign;

    public static Points of(State.User u) {
        return u.bag("points", Points::new);
    }

    public synchronized BigDecimal balance() {
        return balance;
    }

    /** Adds earned points. */
    public synchronized void earn(String type, BigDecimal n, String memo) {
        balance = balance.add(n);
        record(type, n, memo);
    }

    /** Takes the points if the balance has them; false (and nothing taken) if not. */
    public synchronized boolean spend(String type, BigDecimal n, String memo) {
        if (balance.compareTo(n) < 0) return false;
        balance = balance.subtract(n);
        record(type, n, memo);
        return true;
    }

    /** The records, the newest first. */
    public synchronized List<Record> records() {
        List<Record> out = new ArrayList<>(records);
        Collections.reverse(out);
        return out;
    }

    public synchronized boolean signedOn(LocalDate day) {
        return day.equals(lastSign);
    }

    /**
     * Days of the current run of a cycle of `days` days: a run broken by a missed day, or completed
     * before today, starts again at 0.
     */
    public synchronized int runDays(LocalDate today, int days) {
        if (lastSign == null || lastSign.isBefore(today.minusDays(1))) return 0;
        if (!lastSign.equals(today) && run >= days) return 0;
        return run;
    }

    /** Signs today in; returns the day of the run it was (1..days). */
    public synchronized int signIn(LocalDate today, int days) {
        run = runDays(today, days) + 1;
        lastSign = today;
        return run;
    }

    private void record(String type, BigDecimal n, String memo) {
        Record r = new Record();
        r.record_type = type;
        r.integral_num = n;
        r.memo = memo;
        r.ctime = System.currentTimeMillis();
        records.add(r);
    }
}
