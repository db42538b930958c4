// Stand-in for a CAS server, the sign-in server of ct-cas mode (CAS 2.0 protocol): it logs in the users of its own list
// and validates only the service tickets it issued, each once and for the service it was issued for.
package standin.signon;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CasServer {

    private final Map<String, String> users;
    private final Map<String, String[]> tickets = new ConcurrentHashMap<String, String[]>();
    private final HttpServer server;

    /** Serves /cas/login, /cas/serviceValidate and /cas/logout on the port (0: a free one) of this machine. */
    public CasServer(int port, Map<String, String> users) throws IOException {
        this.users = users;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/cas/login", this::login);
        server.createContext("/cas/serviceValidate", this::validate);
        server.createContext("/cas/logout", exchange -> answer(exchange, 200, "Logged out of CAS"));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** With username and password of a known user: back to the service with a new service ticket. */
    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String service = query.get("service");
        String user = query.get("username");
        if (user == null || service == null || !users.containsKey(user) || !users.get(user).equals(query.get("password"))) {
            answer(exchange, 401, "CAS login: GET /cas/login?service=<url>&username=<user>&password=<password>");
            return;
        }
        String ticket = "ST-" + UUID.randomUUID();
        tickets.put(ticket, new String[] {user, service});
        exchange.getResponseHeaders().set("Location", service + (service.contains("?") ? "&" : "?") + "ticket=" + ticket);
        answer(exchange, 302, "");
    }

    private void validate(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String ticket = query.get("ticket");
        String[] issued = ticket == null ? null : tickets.remove(ticket);
        String body = issued != null && issued[1].equals(query.get("service"))
                ? "<cas:authenticationSuccess><cas:user>" + issued[0] + "</cas:user></cas:authenticationSuccess>"
                : "<cas:authenticationFailure code=\"INVALID_TICKET\">Ticket " + ticket + " not recognized</cas:authenticationFailure>";
        answer(exchange, 200, "<cas:serviceResponse xmlns:cas=\"http://www.yale.edu/tp/cas\">" + body + "</cas:serviceResponse>");
    }

    static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** CasServer &lt;port&gt; &lt;user&gt;:&lt;password&gt;...: serves until stopped. */
    public static void main(String[] args) throws IOException {
        Map<String, String> users = new HashMap<String, String>();
        for (int i = 1; i < args.length; i++) {
            users.put(args[i].substring(0, args[i].indexOf(':')), args[i].substring(args[i].indexOf(':') + 1));
        }
        System.out.println("CAS server stand-in on http://localhost:" + new CasServer(Integer.parseInt(args[0]), users).getPort() + "/cas");
    }
}
