// Shared cart of the API stand-in: per user, the chosen SKUs and their quantities, in the order
// added. A cart line's id (what the app sends as "ids" at check-out) is its skuid.
package com.zk.stub.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Cart {

    private final Map<String, Integer> lines = new LinkedHashMap<>();

    public static Cart of(State.User u) {
        return u.bag("cart", Cart::new);
    }

    /** Adds num (may be negative) to the line of the SKU; a line that drops to 0 or below goes. Returns the new quantity. */
    public synchronized int add(String skuid, int num) {
        int n = lines.getOrDefault(skuid, 0) + num;
        if (n > 0) lines.put(skuid, n);
        else lines.remove(skuid);
        return Math.max(n, 0);
    }

    public synchronized int num(String skuid) {
        return lines.getOrDefault(skuid, 0);
    }

    /** The number of pieces in the cart, all lines together. */
    public synchronized int count() {
        int n = 0;
        for (int q : lines.values()) n += q;
        return n;
    }

    /** A copy of the lines: skuid -> quantity. */
    public synchronized Map<String, Integer> lines() {
        return new LinkedHashMap<>(lines);
    }

    public synchronized void remove(Collection<String> skuids) {
        lines.keySet().removeAll(skuids);
    }

    public synchronized void clear() {
        lines.clear();
    }
}
