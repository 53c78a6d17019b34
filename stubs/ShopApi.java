/*
 * ShopApi: a small stand-in for the shop's server (the API at Constant.URL), which can't be had
 * here. It answers the form posts of Util/api_helper/ApiHelper.java under /API/ with the JSON the
 * app's interactors read, {"status", "response", "feed"}, doing the work on its own in-memory data:
 * members (seeded from shop-data.txt), the catalogue read from shop-data.txt, and the orders placed
 * during the run.
 *
 * Run from the project's root: java stubs/ShopApi.java [PORT] [DATA_FILE]   (default 8080 and
 * stubs/shop-data.txt)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopApi {

    static final String[] MEMBER_FIELDS = {"id", "password", "name", "mobile", "sponsor", "upper", "position",
            "address", "city", "state", "pincode", "email", "dob"};

    final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    final List<Map<String, String>> categories = new ArrayList<>();
    final List<Map<String, String>> products = new ArrayList<>();
    final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextMemberId = 1000;
    int nextOrderNo = 5000;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/shop-data.txt");
        ShopApi api = new ShopApi();
        api.load(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/API/", api::handle);
        server.start();
        System.out.println("ShopApi serving http://127.0.0.1:" + server.getAddress().getPort() + "/API/");
    }

    void load(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "member":
                    Map<String, String> m = record(MEMBER_FIELDS, f, 1);
                    shipTo(m, m.get("address"), m.get("city"), m.get("state"), m.get("pincode"));
                    members.put(m.get("id"), m);
                    nextMemberId = Math.max(nextMemberId, Integer.parseInt(m.get("id")) + 1);
                    break;
                case "category":
                    categories.add(record(new String[]{"id", "cat_name", "pimage"}, f, 1));
                    categories.get(categories.size() - 1).put("isactive", "1");
                    break;
                case "product":
                    products.add(record(new String[]{"cat_id", "p_id", "p_name", "p_image", "p_desc", "p_price"}, f, 1));
                    break;
                default:
                    throw new IOException("unknown record: " + line);
            }
        }
    }

    static Map<String, String> record(String[] keys, String[] values, int from) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) r.put(keys[i], from + i < values.length ? values[from + i] : "");
        return r;
    }

    static void shipTo(Map<String, String> m, String address, String city, String state, String pincode) {
        m.put("ship_address", address);
        m.put("ship_city", city);
        m.put("ship_state", state);
        m.put("ship_pincode", pincode);
    }

    void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/API/".length());
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String body;
        synchronized (this) {
            body = answer(name, form);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body.equals("") ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The reply to one call, or "" for an unknown one (sent as HTTP 404). */
    String answer(String name, Map<String, String> form) {
        Map<String, String> member = members.get(form.get("member_id"));
        switch (name) {
            case "login.php":
                if (member == null || !member.get("password").equals(form.get("password"))) return reply("603", "603", "");
                return reply("200", "201", array(List.of(pick(member, "email", "mobile"))));
            case "check_spo.php":
            case "check_upper.php": {
                Map<String, String> found = members.get(form.get(name.equals("check_spo.php") ? "sponser_id" : "upper_id"));
                return found == null ? reply("200", "404", "") : reply("200", "200", array(List.of(pick(found, "name"))));
            }
            case "registration.php":
                return register(form);
            case "forget_pass.php":
                if (member == null || !member.get("mobile").equals(form.get("mobile"))) return reply("200", "603", "");
                member.put("password", String.valueOf(100000 + random.nextInt(900000)));
                System.out.println("SMS to " + member.get("mobile") + ": new password for member " + member.get("id") + " is " + member.get("password"));
                return reply("200", "201", "");
            case "change_pass.php":
                if (member == null || !member.get("password").equals(form.get("old_password"))) return reply("200", "603", "");
                member.put("password", form.get("new_password"));
                return reply("200", "201", "");
            case "profile.php":
                if (member == null) return reply("200", "404", "");
                return reply("200", "201", array(List.of(pick(member, "name", "mobile", "address", "city", "state", "pincode", "email", "dob"))));
            case "edit_profile.php":
                if (member == null) return reply("200", "404", "");
                for (String key : new String[]{"name", "mobile", "address", "city", "state", "pincode", "email", "dob"}) {
                    if (form.containsKey(key)) member.put(key, form.get(key));
                }
                return reply("200", "201", "");
            case "category_list.php":
                return reply("200", "201", array(categories));
            case "product_list.php": {
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> p : products) {
                    if (p.get("cat_id").equals(form.get("cat_id"))) found.add(pick(p, "p_id", "p_name", "p_image", "p_desc", "p_price"));
                }
                return found.isEmpty() ? reply("200", "404", "") : reply("200", "201", array(found));
            }
            case "shipping_add.php":
                if (member == null) return reply("200", "404", "");
                Map<String, String> ship = new LinkedHashMap<>();
                for (String key : new String[]{"address", "city", "state", "pincode"}) ship.put(key, member.get("ship_" + key));
                return reply("200", "201", array(List.of(ship)));
            case "edit_ship_add.php":
                if (member == null) return reply("200", "404", "");
                shipTo(member, form.get("ship_address"), form.get("ship_city"), form.get("ship_state"), form.get("ship_pincode"));
                return reply("200", "202", "");
            case "payment.php":
                return placeOrder(member, form);
            case "order_history.php": {
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> o : orders.values()) {
                    if (o.get("member_id").equals(form.get("member_id"))) found.add(pick(o, "orderNo", "date", "time", "productAmount", "deliveryStatus"));
                }
                return found.isEmpty() ? reply("200", "404", "") : reply("200", "201", array(found));
            }
            case "order_details.php": {
                Map<String, String> o = orders.get(form.get("order_no"));
                if (o == null || !o.get("member_id").equals(form.get("member_id"))) return reply("404", "", "");
                Map<String, String> head = new LinkedHashMap<>();
                head.put("address", o.get("s_address"));
                head.put("city", o.get("s_city"));
                head.put("state", o.get("s_state"));
                head.put("pincode", o.get("s_pincode"));
                head.put("cdate", o.get("date"));
                head.put("amount", o.get("productAmount"));
                return reply("200", array(List.of(head)), o.get("order_item"));
            }
            default:
                return "";
        }
    }

    String register(Map<String, String> form) {
        String[] fields = {"sponser_id", "sponser_name", "upper_id", "upper_name", "name", "position", "mobile",
                "address", "city", "state", "pincode", "password"};
        for (String field : fields) {
            if (form.get(field) == null || form.get(field).trim().isEmpty()) return reply("400", "", "");
        }
        String upper = form.get("upper_id");
        if (!members.containsKey(upper)) return reply("200", "404", "");
        for (Map<String, String> m : members.values()) {
            if (upper.equals(m.get("upper")) && m.get("position").equalsIgnoreCase(form.get("position"))) {
                return reply("200", "209", "Position " + form.get("position") + " under " + upper + " is already used");
            }
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(nextMemberId++));
        m.put("password", form.get("password"));
        m.put("sponsor", form.get("sponser_id"));
        m.put("upper", upper);
        for (String key : new String[]{"name", "mobile", "position", "address", "city", "state", "pincode"}) m.put(key, form.get(key));
        m.put("email", "");
        m.put("dob", "");
        shipTo(m, m.get("address"), m.get("city"), m.get("state"), m.get("pincode"));
        members.put(m.get("id"), m);
        return reply("200", "201", m.get("id"));
    }

    String placeOrder(Map<String, String> member, Map<String, String> form) {
        if (member == null) return reply("200", "404", "");
        for (String field : new String[]{"total_amt", "order_item"}) {
            if (form.get(field) == null || form.get(field).isEmpty()) return reply("400", "", "");
        }
        LocalDateTime now = LocalDateTime.now();
        Map<String, String> o = new LinkedHashMap<>();
        o.put("orderNo", String.valueOf(nextOrderNo++));
        o.put("member_id", member.get("id"));
        o.put("date", now.format(DateTimeFormatter.ofPattern("d/M/yyyy")));
        o.put("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
        for (String key : new String[]{"s_address", "s_area", "s_city", "s_state", "s_pincode", "order_item"}) o.put(key, form.getOrDefault(key, ""));
        o.put("productAmount", form.get("total_amt"));
        o.put("deliveryStatus", "0");
        orders.put(o.get("orderNo"), o);
        return reply("200", "201", o.get("orderNo"));
    }

    static Map<String, String> pick(Map<String, String> from, String... keys) {
        Map<String, String> r = new LinkedHashMap<>();
        for (String key : keys) r.put(key, from.get(key));
        return r;
    }

    static String array(List<Map<String, String>> items) {
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> item : items) {
            if (sb.length() > 1) sb.append(',');
            sb.append(object(item));
        }
        return sb.append(']').toString();
    }

    static String reply(String status, String response, String feed) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("response", response);
        r.put("feed", feed);
        return object(r);
    }

    static String object(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(quote(e.getKey())).append(':').append(quote(e.getValue() == null ? "" : e.getValue()));
        }
        return sb.append('}').toString();
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
