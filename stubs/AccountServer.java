/*
 * Stand-in (stubs/) for the app's account server (dtpt/html/index1.php), which can't be had here.
 * A small working server on the JDK alone: run `java stubs/AccountServer.java PORT`, then point the
 * app at it with -Dlive.host=127.0.0.1:PORT. It sends no SMS: each code it makes is printed here.
 *   POST smscode/get  JSON phone, type     -> a fresh 4-digit code for the phone; errorcode "0"
 *   POST login        JSON phone, smscode  -> errorcode "0", userid, a fresh token when the code is
 *                                             the phone's last one (used up then), else "1"
 *   POST logout       JSON phone, token    -> "0" for the phone's current token (then forgotten), else "1"
 *   POST update       multipart token, upfile -> stores the file; error_code "0" and its URL
 *   POST feedback     form token, content, note -> printed; success unless content is empty
 *   GET  /uploads/NAME                      -> a stored file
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
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountServer {
    private static final String BASE = "/dtpt/html/index1.php/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Map<String, String> userids = new ConcurrentHashMap<>();
    private static Path uploads;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        uploads = Files.createTempDirectory("account-uploads");
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext(BASE + "smscode/get", exchange -> {
            Map<String, String> request = json(exchange);
            String phone = request.getOrDefault("phone", "");
            if (phone.isEmpty()) {
                reply(exchange, "{\"errorcode\":\"1\"}");
                return;
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            reply(exchange, "{\"errorcode\":\"0\"}");
        });
        server.createContext(BASE + "login", exchange -> {
            Map<String, String> request = json(exchange);
            String phone = request.getOrDefault("phone", "");
            String code = request.get("smscode");
            if (code == null || !codes.remove(phone, code)) {
                reply(exchange, "{\"errorcode\":\"1\"}");
                return;
            }
            String userid = userids.computeIfAbsent(phone, p -> String.valueOf(userids.size() + 1));
            String token = UUID.randomUUID().toString();
            tokens.put(phone, token);
            System.out.println("login " + phone + " as user " + userid);
            reply(exchange, "{\"errorcode\":\"0\",\"userid\":\"" + userid + "\",\"token\":\"" + token + "\"}");
        });
        server.createContext(BASE + "logout", exchange -> {
            Map<String, String> request = json(exchange);
            String token = request.get("token");
            boolean ended = token != null && tokens.remove(request.getOrDefault("phone", ""), token);
            reply(exchange, ended ? "{\"errorcode\":\"0\"}" : "{\"errorcode\":\"1\"}");
        });
        server.createContext(BASE + "update", exchange -> {
            Map<String, String> fileNames = new HashMap<>();
            Map<String, String> parts = multipart(exchange, fileNames);
            String file = parts.get("upfile");
            if (file == null) {
                reply(exchange, "{\"error_code\":\"1\"}");
                return;
            }
            String name = UUID.randomUUID() + "-" + Path.of(fileNames.get("upfile")).getFileName();
            Files.write(uploads.resolve(name), file.getBytes(StandardCharsets.ISO_8859_1));
            System.out.println("upload from " + parts.get("token") + " stored as " + name);
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/uploads/" + name;
            reply(exchange, "{\"error_code\":\"0\",\"file\":\"" + url + "\"}");
        });
        server.createContext(BASE + "feedback", exchange -> {
            Map<String, String> form = form(exchange);
            String content = form.getOrDefault("content", "");
            System.out.println("feedback from " + form.get("token") + " (" + form.get("note") + "): " + content);
            reply(exchange, content.isEmpty()
                    ? "{\"success\":false,\"message\":\"反馈内容不能为空\"}"
                    : "{\"success\":true,\"message\":\"感谢您的反馈\"}");
        });
        server.createContext("/uploads/", exchange -> {
            Path file = uploads.resolve(exchange.getRequestURI().getPath().substring("/uploads/".length())).normalize();
            if (!file.startsWith(uploads) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("account server on port " + port);
    }

    private static String body(HttpExchange exchange, java.nio.charset.Charset charset) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), charset);
    }

    /** The string fields of a flat JSON object. */
    private static Map<String, String> json(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Matcher field = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"")
                .matcher(body(exchange, StandardCharsets.UTF_8));
        while (field.find()) {
            fields.put(field.group(1), field.group(2).replaceAll("\\\\(.)", "$1"));
        }
        return fields;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body(exchange, StandardCharsets.US_ASCII).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** multipart/form-data parts by name, each as ISO-8859-1 text (byte for byte); file names aside. */
    private static Map<String, String> multipart(HttpExchange exchange, Map<String, String> fileNames) throws IOException {
        Map<String, String> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!boundary.find()) {
            return parts;
        }
        for (String part : body(exchange, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (end < 0 || !name.find() || name.start() > end) {
                continue;
            }
            parts.put(name.group(1), part.substring(end + 4, part.length() - 2));
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
            if (fileName.find()) {
                fileNames.put(name.group(1), fileName.group(1));
            }
        }
        return parts;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
