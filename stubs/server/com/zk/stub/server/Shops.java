// The shops of the API stand-in, shared by the areas that show or change a shop (mine tab, shop
// management, paying with the balance): loaded from seed.json "shops", by shop id. The fields
// carry the names of the app's ShopInfoBean.
package com.zk.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Shops {

    public static class Shop {
        public String shopid, shopname, shopimg, receiver, mobile, shopaddress, monthlyStatement;
        public double balance;
        /** Balance changes, newest first: ctime, money ("+"/"-" amount), memo. */
        public List<Map<String, String>> balanceRecords = new ArrayList<>();

        /** Changes the balance by money (negative to spend) and records why. */
        public synchronized void addBalance(double money, String ctime, String memo) {
            balance = Math.round((balance + money) * 100) / 100.0;
            Map<String, String> r = new LinkedHashMap<>();
            r.put("ctime", ctime);
            r.put("money", String.format("%.2f", money));
            r.put("memo", memo);
            balanceRecords.add(0, r);
        }
    }

    /** The shop with the id, or null. */
    public static Shop get(State st, String shopid) {
        return all(st).get(shopid == null ? "" : shopid);
    }

    public static Map<String, Shop> all(State st) {
        return st.bag("shops", () -> {
            Map<String, Shop> m = new LinkedHashMap<>();
            Gson gson = new Gson();
            for (JsonElement e : st.seed().getAsJsonArray("shops")) {
                Shop s = gson.fromJson(e, Shop.class);
                m.put(s.shopid, s);
            }
            return m;
        });
    }
}
