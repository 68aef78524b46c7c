/*
 * Replacement of the app's server (which cannot be had here): it serves the CJDApi paths under
 * /chuApi/ on 127.0.0.1 and answers {status, result, data} as the app reads it (status "0" with a
 * message on failure). Its state is held in memory, in tables seeded from data/<table>.json beside
 * this file, and every answer is computed from that state and the request. It uses only the JDK
 * and fastjson, so it runs in-process from the tests and alone from the README's start command.
 * Each part of the app has its endpoints in a *Api class of this package.
 */
package chuserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChuServer {
    public static final String PREFIX = "/chuApi/";

    /** One endpoint: returns the answer's data (or a picture's bytes), or throws Refusal. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A refused request: answered with status "0" and this message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    public class Request {
        public final Map<String, String> params;
        public final Map<String, String> headers;

        Request(Map<String, String> params, Map<String, String> headers) {
            this.params = params;
            this.headers = headers;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String required(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal("缺少参数" + name);
            }
            return value;
        }

        /** The member whose token the request carries in its "token" header. */
        public JSONObject member() {
            String token = headers.get("token");
            JSONObject member = token == null ? null : find("members", "token", token);
            if (member == null) {
                throw new Refusal("请先登录");
            }
            return member;
        }

        /** The rows of one page: "page" from 1, "perPage" rows (10 when not sent). */
        public JSONArray page(JSONArray rows) {
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            int perPage = Integer.parseInt(params.getOrDefault("perPage", "10"));
            JSONArray result = new JSONArray();
            for (int i = (page - 1) * perPage; i < rows.size() && i < page * perPage; i++) {
                result.add(rows.get(i));
            }
            return result;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JSONArray> tables = new HashMap<>();

    public ChuServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this::serve);
        MemberApi.register(this);
        OrderApi.register(this);
        ItemApi.register(this);
        IncomeApi.register(this);
        CommentApi.register(this);
        ExpressApi.register(this);
        MaterialApi.register(this);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The handler of a path, e.g. for a test to wrap. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** A table of the state, loaded from data/<name>.json when first used. */
    public synchronized JSONArray table(String name) {
        JSONArray table = tables.get(name);
        if (table == null) {
            try (InputStream in = ChuServer.class.getResourceAsStream("data/" + name + ".json")) {
                table = in == null ? new JSONArray() : JSON.parseArray(withDates(new String(readAll(in), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            tables.put(name, table);
        }
        return table;
    }

    /** Seed data names days relative to today: "@today", "@today+1", "@today-3" become yyyy-MM-dd. */
    static String withDates(String json) {
        Matcher m = Pattern.compile("@today([+-]\\d+)?").matcher(json);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(sb, day.toString());
        }
        return m.appendTail(sb).toString();
    }

    /** The first row of a table whose field has the value, or null. */
    public JSONObject find(String table, String field, String value) {
        for (Object row : table(table)) {
            if (value.equals(((JSONObject) row).getString(field))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** A new id for a table: one more than the largest id in it. */
    public String nextId(String table) {
        long max = 0;
        for (Object row : table(table)) {
            max = Math.max(max, ((JSONObject) row).getLongValue("id"));
        }
        return String.valueOf(max + 1);
    }

    public ChuServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's setting chu.api.url takes, e.g. http://127.0.0.1:8090/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        int code = 200;
        Handler handler = handlers.get(exchange.getRequestURI().getPath().substring(PREFIX.length()));
        if (handler == null) {
            code = 404;
            answer.put("status", "0");
            answer.put("result", "没有这个接口");
        } else {
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            Map<String, String> params = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (exchange.getRequestURI().getRawQuery() != null) {
                params.putAll(parseForm(exchange.getRequestURI().getRawQuery()));
            }
            Request request = new Request(params, headers);
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(request);
                }
                if (data instanceof byte[]) {
                    // A picture (e.g. a dish's): sent as it is.
                    exchange.sendResponseHeaders(200, ((byte[]) data).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) data);
                    }
                    return;
                }
                answer.put("status", "1");
                answer.put("result", "成功");
                answer.put("data", data == null ? "" : data);
            } catch (Refusal refusal) {
                answer.put("status", "0");
                answer.put("result", refusal.getMessage());
                answer.put("data", "");
            }
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server alone: java chuserver.ChuServer [port], 8090 when none is given. */
    public static void main(String[] args) throws IOException {
        ChuServer server = new ChuServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090).start();
        System.out.println("server replacement at " + server.url() + "chuApi/ (app setting -Dchu.api.url=" + server.url() + ")");
    }
}
