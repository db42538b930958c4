// Stand-in for a CAS server, the sign-in server of ct-cas mode (CAS 2.0 protocol): it logs in the users of its own list
// and validates only the service tickets it issued, each once and for the service it was issued for.
package standin.signon;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;

public class CasServer extends SignOnServer {

    private final Map<String, String[]> tickets = new ConcurrentHashMap<String, String[]>();

    /** Serves /cas/login, /cas/serviceValidate and /cas/logout on the port (0: a free one) of this machine. */
    public CasServer(int port, Map<String, String> users) throws IOException {
        super(port, users);
        server.createContext("/cas/login", this::login);
        server.createContext("/cas/serviceValidate", this::validate);
        server.createContext("/cas/logout", exchange -> answer(exchange, 200, "Logged out of CAS"));
        server.start();
    }

    /** With username and password of a known user: back to the service with a new service ticket. */
    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String service = query.get("service");
        String user = query.get("username");
        if (service == null || !knows(user, query.get("password"))) {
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
                : "<cas:authenticationFailure code=\"INVALID_TICKET\">Ticket " + ticket + " not recognized"
                        + "</cas:authenticationFailure>";
        answer(exchange, 200, "<cas:serviceResponse xmlns:cas=\"http://www.yale.edu/tp/cas\">" + body
                + "</cas:serviceResponse>");
    }

    /** CasServer &lt;port&gt; &lt;user&gt;:&lt;password&gt;...: serves until stopped. */
    public static void main(String[] args) throws IOException {
        CasServer cas = new CasServer(Integer.parseInt(args[0]), users(args));
        System.out.println("CAS server stand-in on http://localhost:" + cas.getPort() + "/cas");
    }
}
