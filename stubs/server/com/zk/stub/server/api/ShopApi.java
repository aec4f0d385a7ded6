// API stand-in, shop area: areas and business types, adding / editing / listing / switching /
// deleting shops, the shop's location, and the shop's staff accounts (the calls of AddShopActivity,
// SelectPlaceDialogFragment, ManagementTypeActivity, ChangeShopActivity, ChangeShopXpopup,
// ShopInfoFragment, ShopStaffFragment and AddShopStaffActivity). Shops live in Shops.
package com.zk.stub.server.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zk.stub.server.ApiServer;
import com.zk.stub.server.Req;
import com.zk.stub.server.Shops;
import com.zk.stub.server.State;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zk.stub.server.ApiServer.fail;
import static com.zk.stub.server.ApiServer.ok;

public class ShopApi {

    public static void register(ApiServer s) {
        State st = s.state();
        JsonObject areas = st.seed().getAsJsonObject("areas");

        // Areas by parent id ("100000": the provinces).
        s.route("c/fp/arealist", req -> {
            JsonElement list = areas.get(String.valueOf(req.param("pid")));
            return code200(list == null ? new ArrayList<>() : list);
        });

        s.route("c/fp/bustypelist", req -> {
            List<Map<String, String>> data = new ArrayList<>();
            for (JsonElement e : st.seed().getAsJsonArray("bustypes")) data.add(Map.of("name", e.getAsString()));
            return ok(data);
        });

        // There is no reviewer behind this stand-in, so a complete application is approved at once
        // (issure "2"): the user can order and switch to the shop right away. A user without a
        // current shop gets the new one as current. The states "1" (under review) and "3"
        // (rejected, with checkresult) only come from the seed or a test acting as reviewer.
        s.route("c/fp/shopreg", req -> {
            State.User u = req.needUser();
            String missing = missing(req);
            if (missing != null) return fail(missing);
            Shops.Shop shop = Shops.add(st, u);
            fill(shop, req, areas);
            shop.busimg = req.param("busimg");
            shop.issure = "2";
            if (Shops.current(st, u) == null) Shops.makeCurrent(u, shop);
            Map<String, Object> m = ok(shop);
            m.put("msg", "提交成功");
            return m;
        });

        // Resubmitting (after a rejection, or any edit) is approved at once too.
        s.route("c/fp/shopedit", req -> {
            State.User u = req.needUser();
            Shops.Shop shop = Shops.find(st, u, req.param("shopid"));
            if (shop == null) return fail("店铺不存在");
            String missing = missing(req);
            if (missing != null) return fail(missing);
            fill(shop, req, areas);
            shop.issure = "2";
            shop.checkresult = null;
            if (shop.shopid.equals(u.shopid)) Shops.makeCurrent(u, shop);
            return ok(shop);
        });

        s.route("c/fp/shoplist", req -> code200(page(Shops.of(st, req.needUser()), req)));

        s.route("c/fp/getshopbyid", req -> {
            Shops.Shop shop = Shops.find(st, req.needUser(), req.param("shopid"));
            return shop == null ? fail("店铺不存在") : MineApi.shopInfo(st, req.user(), shop);
        });

        // Only an approved shop can become the current one.
        s.route("c/fp/shopchangeApp", req -> {
            State.User u = req.needUser();
            Shops.Shop shop = Shops.find(st, u, req.param("shopid"));
            if (shop == null) return fail("店铺不存在");
            if (!"2".equals(shop.issure)) return fail("该店铺未通过审核");
            Shops.makeCurrent(u, shop);
            return ok(null);
        });

        // Its staff accounts go with it. If it was the current shop, the next approved one (else
        // none) becomes current; the answer is the current shop after the delete.
        s.route("c/fp/shopdel", req -> {
            State.User u = req.needUser();
            Shops.Shop shop = Shops.find(st, u, req.param("shopid"));
            if (shop == null) return fail("店铺不存在");
            Shops.of(st, u).remove(shop);
            for (State.User staff : shop.staff) st.removeUser(staff);
            if (shop.shopid.equals(u.shopid)) {
                Shops.makeCurrent(u, Shops.of(st, u).stream().filter(x -> "2".equals(x.issure)).findFirst().orElse(null));
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("shopid", u.shopid);
            data.put("issure", u.issure);
            Map<String, Object> m = ok(u.shopid.isEmpty() ? null : data);
            m.put("msg", "删除成功");
            return m;
        });

        // The location of an approved shop may be moved; the app asks first (cflag 0: the shop's location).
        s.route("c/fp/getShopLocateFlag", req -> {
            Shops.Shop shop = Shops.find(st, req.needUser(), req.param("shopid"));
            if (shop == null) return codeFail("店铺不存在");
            if (!"2".equals(shop.issure)) return codeFail("店铺审核通过后才能修改定位");
            return code200(null);
        });

        s.route("c/fp/upShopLocate", req -> {
            Shops.Shop shop = Shops.find(st, req.needUser(), req.param("shopid"));
            if (shop == null) return codeFail("店铺不存在");
            shop.dimension = req.param("dimension");
            shop.longitude = req.param("longitude");
            return code200(null);
        });

        s.route("c/user/shopuserlist", req -> {
            Shops.Shop shop = Shops.find(st, req.needUser(), req.param("shopid"));
            if (shop == null) return codeFail("店铺不存在");
            List<Map<String, String>> data = new ArrayList<>();
            for (State.User staff : shop.staff) data.add(staffItem(staff));
            return code200(page(data, req));
        });

        // A staff member is an account of its own that logs in with the phone and password and
        // works in the shop (usertype "2").
        s.route("c/user/shopuserreg", req -> {
            State.User u = req.needUser();
            Shops.Shop shop = Shops.find(st, u, req.param("shopid"));
            if (shop == null) return fail("店铺不存在");
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.trim().matches("1\\d{10}")) return fail("手机号不正确");
            if (st.user(mobile) != null) return fail("该手机号已注册");
            State.User staff = st.addUser(mobile, req.param("pwd"));
            staff.nickname = req.param("uname");
            staff.usertype = "2";
            staff.bag("shops", ArrayList::new).add(shop);
            Shops.makeCurrent(staff, shop);
            shop.staff.add(staff);
            return ok(null);
        });

        s.route("c/user/shopuseredit", req -> {
            State.User staff = staff(st, req);
            if (staff == null) return fail("店员不存在");
            staff.nickname = req.param("uname");
            staff.password = req.param("pwd");
            return ok(null);
        });

        s.route("c/user/shopuserdel", req -> {
            State.User staff = staff(st, req);
            if (staff == null) return fail("店员不存在");
            for (Shops.Shop shop : Shops.of(st, req.needUser())) shop.staff.remove(staff);
            st.removeUser(staff);
            return ok(null);
        });
    }

    /** The message for the first required field left empty, or null. */
    private static String missing(Req req) {
        String[][] fields = {{"shopname", "店铺名称不能为空"}, {"receiver", "收货人名不能为空"}, {"mobile", "联系电话不能为空"},
                {"bustype", "经营类型不能为空"}, {"shopareaid", "门店地区不能为空"}, {"shopaddress", "门店地址不能为空"}, {"shopimg", "门店照片不能为空"}};
        for (String[] f : fields) {
            String v = req.param(f[0]);
            if (v == null || v.trim().isEmpty()) return f[1];
        }
        return null;
    }

    private static void fill(Shops.Shop shop, Req req, JsonObject areas) {
        shop.shopname = req.param("shopname");
        shop.storename = shop.shopname;
        shop.receiver = req.param("receiver");
        shop.bh = req.param("bh");
        shop.mobile = req.param("mobile");
        shop.bustype = req.param("bustype");
        shop.shopimg = req.param("shopimg");
        shop.shopareaid = req.param("shopareaid");
        shop.shopareaname = areaName(areas, shop.shopareaid);
        shop.shopaddress = req.param("shopaddress");
        shop.dimension = req.param("dimension");
        shop.longitude = req.param("longitude");
        shop.recmobile = req.param("recmobile");
    }

    /** The names of the area and its parents, from the top: e.g. 浙江省杭州市西湖区. */
    private static String areaName(JsonObject areas, String id) {
        for (Map.Entry<String, JsonElement> level : areas.entrySet()) {
            for (JsonElement e : level.getValue().getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("id").getAsString().equals(id)) return areaName(areas, level.getKey()) + a.get("name").getAsString();
            }
        }
        return "";
    }

    private static State.User staff(State st, Req req) {
        for (Shops.Shop shop : Shops.of(st, req.needUser())) {
            for (State.User staff : shop.staff) if (staff.uid.equals(req.param("uid"))) return staff;
        }
        return null;
    }

    private static Map<String, String> staffItem(State.User staff) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("uid", staff.uid);
        m.put("uname", staff.nickname);
        m.put("mobile", staff.phone);
        return m;
    }

    private static <T> List<T> page(List<T> all, Req req) {
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.max(0, (req.intParam("pageCurrent", 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** The lists of this area answer with "code" 200 instead of "status" "1". */
    private static Map<String, Object> code200(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> codeFail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "500");
        m.put("msg", msg);
        return m;
    }
}
