// Stand-in for the app's API server (it can't be had here): a small working server on loopback,
// on the JDK's HttpServer and Gson. It keeps users, SMS codes and feedback in memory and serves
// the messages of stubs/messages.json. Tests and the start run it in-process.
package com.talnevo.bus.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    private static ApiServer running;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> userIds = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> messages;

    private ApiServer(int port) throws IOException {
        messages = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs", "messages.json")), StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server at the port of the app's base URL, once per process. */
    public static synchronized ApiServer start(String baseUrl) throws IOException {
        if (running == null) {
            running = new ApiServer(URI.create(baseUrl).getPort());
        }
        return running;
    }

    /** The last SMS code sent to a phone, as its owner would read it. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Map<String, Object> reply;
        switch (exchange.getRequestURI().getPath()) {
            case "/user/validate": reply = validate(form.get("userType"), form.get("phone")); break;
            case "/user/register": reply = register(form.get("phone"), form.get("password"), form.get("code")); break;
            case "/user/login": reply = login(form.get("phone"), form.get("password")); break;
            case "/user/resetPwd": reply = resetPwd(form.get("phone"), form.get("password"), form.get("code")); break;
            case "/message/list": reply = messageList(form.get("typeId")); break;
            case "/feedback": reply = feedback(form.get("content")); break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] json = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private Map<String, Object> validate(String userType, String phone) {
        boolean known = passwords.containsKey(phone);
        if ("1".equals(userType) && known) return fail("该手机号已注册");
        if ("2".equals(userType) && !known) return fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return ok(null);
    }

    private Map<String, Object> register(String phone, String password, String code) {
        if (!checkCode(phone, code)) return fail("验证码错误");
        if (passwords.putIfAbsent(phone, password) != null) return fail("该手机号已注册");
        userIds.put(phone, UUID.randomUUID().toString());
        return ok(user(phone));
    }

    private Map<String, Object> login(String phone, String password) {
        if (password == null || !password.equals(passwords.get(phone))) return fail("手机号或密码错误");
        return ok(user(phone));
    }

    private Map<String, Object> resetPwd(String phone, String password, String code) {
        if (!checkCode(phone, code)) return fail("验证码错误");
        if (passwords.replace(phone, password) == null) return fail("该手机号未注册");
        return ok(null);
    }

    private Map<String, Object> messageList(String typeId) {
        List<Map<String, String>> list = messages.get(typeId);
        return list == null ? fail("消息类型不存在") : ok(list);
    }

    private synchronized Map<String, Object> feedback(String content) {
        if (content == null || content.trim().isEmpty()) return fail("反馈内容为空");
        feedback.add(content);
        return ok(null);
    }

    /** A code is good once: it is used up by the request that checks it. */
    private boolean checkCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    private Map<String, String> user(String phone) {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("id", userIds.get(phone));
        user.put("phone", phone);
        return user;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("responseCode", "00");
        reply.put("responseMessage", "成功");
        reply.put("responseData", data);
        return reply;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("responseCode", "01");
        reply.put("responseMessage", message);
        return reply;
    }
}
