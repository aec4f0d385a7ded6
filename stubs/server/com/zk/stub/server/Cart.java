// The API stand-in's cart, one per user (in the user's bag "cart"): skuid -> quantity. Every area's
// cart calls (add, subtract, count, list) go through it, so what one screen puts in, the others see.
package com.zk.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Cart {
    private final Map<String, Integer> lines = new LinkedHashMap<>();

    public static Cart of(State.User user) {
        return user.bag("cart", Cart::new);
    }

    /** Changes the quantity by n (may be negative); a quantity of 0 or less drops the line. Returns the new quantity. */
    public synchronized int add(String skuid, int n) {
        int q = quantity(skuid) + n;
        if (q > 0) lines.put(skuid, q);
        else lines.remove(skuid);
        return Math.max(q, 0);
    }

    public synchronized int sub(String skuid) {
        return add(skuid, -1);
    }

    public synchronized int quantity(String skuid) {
        Integer q = lines.get(skuid);
        return q == null ? 0 : q;
    }

    /** Units in the cart, all lines together. */
    public synchronized int count() {
        int n = 0;
        for (int q : lines.values()) n += q;
        return n;
    }

    public synchronized Map<String, Integer> lines() {
        return new LinkedHashMap<>(lines);
    }

    public synchronized void clear() {
        lines.clear();
    }
}
