// Shared cart of the API stand-in: per user, the chosen SKUs and their quantities, in the order
// added. A cart line's id (what the app sends as "ids" at check-out, "sid"/"unid" when ticking) is
// its skuid. A line is ticked for check-out when it comes in; the cart list's ticks change it. Gifts
// chosen in a full-gift activity are kept per activity and rule ("activeid/ruleid" -> gift skuids).
// Recent buys are not kept here: they are read from the submitted orders (Orders).
package com.zk.stub.server;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Cart {

    private final Map<String, Integer> lines = new LinkedHashMap<>();
    private final Set<String> unticked = new HashSet<>();
    private final Map<String, Set<String>> gifts = new LinkedHashMap<>();

    public static Cart of(State.User u) {
        return u.bag("cart", Cart::new);
    }

    /** Adds num (may be negative) to the line of the SKU; a line that drops to 0 or below goes. Returns the new quantity. */
    public synchronized int add(String skuid, int num) {
        int n = lines.getOrDefault(skuid, 0) + num;
        if (n > 0) {
            lines.put(skuid, n);
        } else {
            lines.remove(skuid);
            unticked.remove(skuid);
        }
        return Math.max(n, 0);
    }

    public synchronized int sub(String skuid, int num) {
        return add(skuid, -num);
    }

    public int sub(String skuid) {
        return sub(skuid, 1);
    }

    public synchronized int num(String skuid) {
        return lines.getOrDefault(skuid, 0);
    }

    public int quantity(String skuid) {
        return num(skuid);
    }

    /** Units in the cart, all lines together. */
    public synchronized int count() {
        int n = 0;
        for (int q : lines.values()) n += q;
        return n;
    }

    /** A copy of the lines: skuid -> quantity. */
    public synchronized Map<String, Integer> lines() {
        return new LinkedHashMap<>(lines);
    }

    public Map<String, Integer> items() {
        return lines();
    }

    public synchronized void remove(Collection<String> skuids) {
        lines.keySet().removeAll(skuids);
        unticked.removeAll(skuids);
    }

    public synchronized void clear() {
        lines.clear();
        unticked.clear();
    }

    public synchronized boolean ticked(String skuid) {
        return lines.containsKey(skuid) && !unticked.contains(skuid);
    }

    public synchronized void tick(String skuid, boolean on) {
        if (on) unticked.remove(skuid);
        else if (lines.containsKey(skuid)) unticked.add(skuid);
    }

    public synchronized void tickAll(boolean on) {
        unticked.clear();
        if (!on) unticked.addAll(lines.keySet());
    }

    /** The gifts chosen under the rule of the activity (a copy). */
    public synchronized Set<String> gifts(String activeid, String ruleid) {
        return new LinkedHashSet<>(gifts.getOrDefault(activeid + "/" + ruleid, new LinkedHashSet<>()));
    }

    /** Chooses the gift, or takes it back if it was chosen; false when max gifts are chosen already. */
    public synchronized boolean toggleGift(String activeid, String ruleid, String skuid, int max) {
        Set<String> chosen = gifts.computeIfAbsent(activeid + "/" + ruleid, k -> new LinkedHashSet<>());
        if (chosen.remove(skuid)) return true;
        if (chosen.size() >= max) return false;
        chosen.add(skuid);
        return true;
    }
}
