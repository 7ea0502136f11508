package loginapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's sign-in API (the service behind URLs.URL_LOGIN), which can't be had here.
 * A small HTTP server on localhost: a POST with apicall=login and the form fields username and
 * password is checked against a users file (username,password,email,id,type a line). A match
 * answers {"error":false,"message":...,"user":{...}}, anything else {"error":true,"message":...}.
 * Run: java stubs/loginapi/LoginApiStub.java PORT [USERS_FILE]
 */
public class LoginApiStub {

    public static HttpServer start(int port, String usersFile) throws IOException {
        List<String> users = Files.readAllLines(Paths.get(usersFile));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String query = exchange.getRequestURI().getRawQuery();
            String answer;
            if (!"POST".equals(exchange.getRequestMethod()) || query == null || !"login".equals(parse(query).get("apicall"))) {
                answer = "{\"error\":true,\"message\":\"Invalid API call\"}";
            } else {
                answer = "{\"error\":true,\"message\":\"Invalid username or password\"}";
                for (String line : users) {
                    String[] u = line.split(",");
                    if (u.length == 5 && !line.startsWith("#") && u[0].equals(form.get("username")) && u[1].equals(form.get("password"))) {
                        answer = "{\"error\":false,\"message\":\"Login successful\",\"user\":{\"id\":\"" + u[3]
                                + "\",\"username\":\"" + u[0] + "\",\"email\":\"" + u[2] + "\",\"type\":\"" + u[4] + "\"}}";
                    }
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> values = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        start(port, args.length > 1 ? args[1] : "stubs/loginapi/users.txt");
        System.out.println("Login API stand-in on http://127.0.0.1:" + port + "/?apicall=login");
    }
}
