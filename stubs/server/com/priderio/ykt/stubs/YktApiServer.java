// Stand-in for the YKT API server (a server we can't have): a small working server on this
// machine (okhttp's MockWebServer on the loopback address) for the seven calls of ApiAddress,
// over the accounts, menus, config and itineraries in ykt-data.json. Password and SMS-code logins
// are checked and hand out a token that getUserInfo requires (401 without it, or after loginOut);
// config page addresses point at this server; an unknown itinerary answers {"status":500,...}.
// SMS sending is not rebuilt: the code issued for an account and phone is kept for smsCode().
package com.priderio.ykt.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class YktApiServer extends Dispatcher {

    private static final String USER = "/ykt/customer-service/public/api/sys-user/";

    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public YktApiServer() throws IOException {
        try (Reader reader = new InputStreamReader(
                YktApiServer.class.getResourceAsStream("/ykt-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(this);
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    /** The address to give Constants.API_BASE_URL. */
    public String url() {
        return server.url("/").toString();
    }

    /** The last SMS code issued for this account and phone, or null. */
    public String smsCode(String account, String phone) {
        return smsCodes.get(account + "/" + phone);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        String body = request.getBody().readUtf8();
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject account = findAccount(string(in, "account"));
        if (path.equals(USER + "login")) {
            if (account == null || !Objects.equals(string(account, "password"), string(in, "password"))) {
                return error("系统号或密码错误");
            }
            return login(account);
        }
        String smsKey = string(in, "account") + "/" + string(in, "phone");
        if (path.equals(USER + "getSmsVerifyCode")) {
            if (account == null || !Objects.equals(string(account, "mobile"), string(in, "phone"))) {
                return error("系统号与手机号不匹配");
            }
            smsCodes.put(smsKey, String.format("%06d", random.nextInt(1000000)));
            return json("{\"status\":200,\"message\":\"验证码已发送\"}");
        }
        if (path.equals(USER + "sms/login")) {
            String code = smsCodes.get(smsKey);
            if (account == null || code == null || !code.equals(string(in, "code"))) {
                return error("验证码错误");
            }
            smsCodes.remove(smsKey);
            return login(account);
        }
        String token = request.getHeader("authorization");
        if (path.equals(USER + "getUserInfo")) {
            JsonObject user = token == null ? null : tokens.get(token);
            if (user == null) {
                return json("{\"status\":401,\"message\":\"登录已失效，请重新登录\"}").setResponseCode(401);
            }
            return json(user.toString());
        }
        if (path.equals(USER + "loginOut")) {
            if (token != null) {
                tokens.remove(token);
            }
            return json("{\"status\":200}");
        }
        if (path.equals("/ykt/customer-service/public/api/config/getConfigValue")) {
            JsonObject config = data.getAsJsonObject("config").deepCopy();
            for (String key : config.keySet()) {
                if (key.endsWith("Url") || key.endsWith("Address")) {
                    config.addProperty(key, url() + string(config, key));
                }
            }
            return json(config.toString());
        }
        String scan = "/ykt/travel-agency-service/public/api/itinerary/app/getScanItineraryCodePage/";
        if (path.startsWith(scan)) {
            JsonElement flags = data.getAsJsonObject("itineraries").get(path.substring(scan.length()));
            return flags == null ? error("行程单不存在") : json(flags.toString());
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse login(JsonObject account) {
        String token = UUID.randomUUID().toString();
        JsonObject user = new JsonObject();
        user.addProperty("authorization", token);
        user.addProperty("mobile", string(account, "mobile"));
        JsonObject company = new JsonObject();
        company.addProperty("name", string(account, "company"));
        user.add("sysCompany", company);
        JsonArray menus = new JsonArray();
        for (JsonElement menu : account.getAsJsonArray("menus")) {
            JsonObject item = new JsonObject();
            item.add("url", menu);
            menus.add(item);
        }
        user.add("sysMenuVos", menus);
        tokens.put(token, user);
        return json(user.toString()).addHeader("Set-Cookie", "SESSION=" + token + "; Path=/");
    }

    private JsonObject findAccount(String name) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            if (Objects.equals(string(element.getAsJsonObject(), "account"), name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static MockResponse error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 500);
        body.addProperty("message", message);
        return json(body.toString());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
