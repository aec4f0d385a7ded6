// Shops of the API stand-in, shared by the areas: each user's shops with their review state, the
// current shop (the user's shopid, issure and storename follow it) and each shop's staff accounts.
// Seed shops come from seed.json "shops" (by the owner's uid).
package com.zk.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Shops {

    /** Review state ("issure"): "1" under review, "2" approved, "3" rejected; a user without a shop has "0". */
    public static class Shop {
        public String shopid, uid, shopname, storename, receiver, bh, mobile, bustype, shopimg, busimg,
                shopareaid, shopareaname, shopaddress, dimension, longitude, recmobile, issure, checkresult;
        public final transient List<State.User> staff = new ArrayList<>();
    }

    private static final AtomicInteger nextId = new AtomicInteger(1000);

    /** The user's shops (a staff account sees the shop it works in). */
    public static List<Shop> of(State st, State.User u) {
        return u.bag("shops", () -> {
            List<Shop> list = new ArrayList<>();
            if (st.seed().has("shops")) {
                for (JsonElement e : st.seed().getAsJsonArray("shops")) {
                    Shop s = new Gson().fromJson(e, Shop.class);
                    if (u.uid.equals(s.uid)) list.add(s);
                }
            }
            return list;
        });
    }

    public static Shop find(State st, State.User u, String shopid) {
        synchronized (u) {
            for (Shop s : of(st, u)) if (s.shopid.equals(shopid)) return s;
        }
        return null;
    }

    public static Shop current(State st, State.User u) {
        return find(st, u, u.shopid);
    }

    public static Shop add(State st, State.User u) {
        Shop s = new Shop();
        s.shopid = String.valueOf(nextId.incrementAndGet());
        s.uid = u.uid;
        synchronized (u) {
            of(st, u).add(s);
        }
        return s;
    }

    /** Makes the shop the user's current one (null: none). */
    public static void makeCurrent(State.User u, Shop s) {
        u.shopid = s == null ? "" : s.shopid;
        u.issure = s == null ? "0" : s.issure;
        u.storename = s == null ? "" : s.storename;
    }
}
