// The API stand-in's cart, shared by the areas' cart calls: per user, skuid -> quantity, in the
// order the SKUs were first added.
package com.zk.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Cart {
    private final Map<String, Integer> items = new LinkedHashMap<>();

    public static Cart of(State.User user) {
        return user.bag("cart", Cart::new);
    }

    /** Adds n of the SKU; returns its new quantity. */
    public synchronized int add(String skuid, int n) {
        int q = count(skuid) + n;
        items.put(skuid, q);
        return q;
    }

    /** Takes n of the SKU away, dropping it at zero; returns its new quantity. */
    public synchronized int sub(String skuid, int n) {
        int q = Math.max(0, count(skuid) - n);
        if (q == 0) items.remove(skuid);
        else items.put(skuid, q);
        return q;
    }

    public synchronized int count(String skuid) {
        return items.getOrDefault(skuid, 0);
    }

    /** All units in the cart. */
    public synchronized int total() {
        int n = 0;
        for (int q : items.values()) n += q;
        return n;
    }

    public synchronized Map<String, Integer> items() {
        return new LinkedHashMap<>(items);
    }
}
