// Stand-in for a Kerberos KDC, the sign-in server of the kerberos and basic-kerberos modes: it issues a user's SPNEGO
// token for a service principal, sealed with the service's key in the service's keytab, and the service accepts only a
// token sealed with that key, for itself and not expired. The token is its own plain format, not Kerberos' ASN.1.
package standin.signon;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public final class Kdc {

    /** How long a token is valid: ten minutes. */
    private static final long LIFETIME = 600000L;

    private Kdc() {
    }

    /** The SPNEGO token of the user (realm of the service principal added) for the service principal. */
    public static String serviceTicket(File keytab, String servicePrincipal, String user) throws IOException {
        String realm = servicePrincipal.substring(servicePrincipal.indexOf('@') + 1);
        String ticket = (user.contains("@") ? user : user + "@" + realm) + "\n" + servicePrincipal + "\n"
                + (System.currentTimeMillis() + LIFETIME);
        return Base64.getEncoder().encodeToString((ticket + "\n" + seal(keytab, ticket)).getBytes(StandardCharsets.UTF_8));
    }

    /** The user's delegated credential of a token this KDC issued for the service principal. */
    public static GSSCredential accept(File keytab, String servicePrincipal, String token) throws IOException, GSSException {
        String[] parts = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8).split("\n");
        if (parts.length != 4 || !MessageDigest.isEqual(seal(keytab, parts[0] + "\n" + parts[1] + "\n" + parts[2])
                .getBytes(StandardCharsets.UTF_8), parts[3].getBytes(StandardCharsets.UTF_8))) {
            throw new GSSException(GSSException.DEFECTIVE_TOKEN);
        }
        if (!parts[1].equals(servicePrincipal)) {
            throw new GSSException(GSSException.BAD_NAME);
        }
        long remaining = Long.parseLong(parts[2]) - System.currentTimeMillis();
        if (remaining <= 0) {
            throw new GSSException(GSSException.CREDENTIALS_EXPIRED);
        }
        return new Delegated(GSSManager.getInstance().createName(parts[0], GSSName.NT_USER_NAME), (int) (remaining / 1000));
    }

    private static String seal(File keytab, String ticket) throws IOException {
        if (!keytab.exists()) {
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            Files.write(keytab.toPath(), key);
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Files.readAllBytes(keytab.toPath()), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(ticket.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Kdc &lt;keytab&gt; &lt;service principal&gt; &lt;user&gt;: prints the token; a missing keytab gets a new key. */
    public static void main(String[] args) throws IOException {
        System.out.println(serviceTicket(new File(args[0]), args[1], args[2]));
    }

    /** The user's forwarded credential, as the service gets it with the ticket. */
    private static final class Delegated implements GSSCredential {

        private final GSSName name;
        private final int lifetime;

        Delegated(GSSName name, int lifetime) {
            this.name = name;
            this.lifetime = lifetime;
        }

        public void dispose() {
        }

        public GSSName getName() {
            return name;
        }

        public GSSName getName(Oid mech) {
            return name;
        }

        public int getRemainingLifetime() {
            return lifetime;
        }

        public int getRemainingInitLifetime(Oid mech) {
            return lifetime;
        }

        public int getRemainingAcceptLifetime(Oid mech) {
            return 0;
        }

        public int getUsage() {
            return INITIATE_ONLY;
        }

        public int getUsage(Oid mech) {
            return INITIATE_ONLY;
        }

        public Oid[] getMechs() {
            return new Oid[0];
        }

        public void add(GSSName name, int initLifetime, int acceptLifetime, Oid mech, int usage) throws GSSException {
            throw new GSSException(GSSException.UNAVAILABLE);
        }

        @Override
        public String toString() {
            return "delegated credential of " + name;
        }
    }
}
