// In-memory state of the API stand-in: users, tokens, sms and captcha codes, and the catalogue
// loaded from the seed file (seed.json on the class path; "{host}" in it becomes the server's base URL).
package com.zk.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Supplier;

public class State {

    public static class User {
        public String phone, password, uid, shopid, nickname, usertype, issure, headImg, storename;
        /** Per-user data of the areas (cart, orders, ...), by name. */
        private final transient Map<String, Object> bags = new HashMap<>();

        @SuppressWarnings("unchecked")
        public synchronized <T> T bag(String name, Supplier<T> make) {
            return (T) bags.computeIfAbsent(name, k -> make.get());
        }
    }

    private final String baseUrl;
    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private String lastCaptcha;
    private int nextUid = 1000;
    private final Random random = new Random();

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = State.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{host}", baseUrl);
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Gson gson = new Gson();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            users.put(u.phone, u);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The seed catalogue: categories, goods, banners, notices, promotions, users, texts. */
    public JsonObject seed() {
        return seed;
    }

    public synchronized User user(String phone) {
        return phone == null ? null : users.get(phone.trim());
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User();
        u.phone = phone.trim();
        u.password = password;
        u.uid = String.valueOf(nextUid++);
        u.shopid = "";
        u.nickname = u.phone;
        u.usertype = "1";
        u.issure = "0";
        u.headImg = baseUrl + "img/head.png";
        u.storename = "";
        users.put(u.phone, u);
        return u;
    }

    /** Removes the account and its tokens. */
    public synchronized void removeUser(User u) {
        users.remove(u.phone);
        tokens.values().removeIf(t -> t == u);
    }

    /** A new token for the user. */
    public synchronized String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Ends the session of the token. */
    public synchronized void logout(String token) {
        if (token != null) tokens.remove(token);
    }

    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone.trim(), code);
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Codes sent and not yet used, by phone. */
    public synchronized Map<String, String> smsCodes() {
        return new LinkedHashMap<>(smsCodes);
    }

    /** True if the code is the one last sent to the phone; a right code is used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (phone == null || code == null || !code.trim().equals(smsCodes.get(phone.trim()))) return false;
        smsCodes.remove(phone.trim());
        return true;
    }

    /** A new image captcha: {uuid, answer}. */
    public synchronized String[] newCaptcha() {
        String uuid = UUID.randomUUID().toString();
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(uuid, code);
        lastCaptcha = code;
        return new String[]{uuid, code};
    }

    /** The answer of the captcha handed out last (what a user reads off the image). */
    public synchronized String lastCaptchaCode() {
        return lastCaptcha;
    }

    /** Each captcha can be answered once, right or wrong. */
    public synchronized boolean useCaptcha(String uuid, String answer) {
        String code = uuid == null ? null : captchas.remove(uuid);
        return code != null && answer != null && code.equalsIgnoreCase(answer.trim());
    }
}
