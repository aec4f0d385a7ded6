// The API stand-in's cart, shared by the areas that add to it or read it: per user, skuid ->
// quantity, in the order the goods were first added.
package com.zk.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Cart {
    private final Map<String, Integer> items = new LinkedHashMap<>();

    public static Cart of(State.User user) {
        return user.bag("cart", Cart::new);
    }

    /** Adds n of the sku; returns its new quantity. */
    public synchronized int add(String skuid, int n) {
        return items.merge(skuid, n, Integer::sum);
    }

    /** Takes n of the sku away, dropping it at 0; returns its new quantity. */
    public synchronized int sub(String skuid, int n) {
        int left = quantity(skuid) - n;
        if (left > 0) items.put(skuid, left);
        else items.remove(skuid);
        return Math.max(left, 0);
    }

    public synchronized int quantity(String skuid) {
        return items.getOrDefault(skuid, 0);
    }

    /** The number of pieces in the cart, all goods together. */
    public synchronized int count() {
        int n = 0;
        for (int q : items.values()) n += q;
        return n;
    }

    public synchronized void clear() {
        items.clear();
    }

    /** A copy of the lines: skuid -> quantity. */
    public synchronized Map<String, Integer> items() {
        return new LinkedHashMap<>(items);
    }
}
