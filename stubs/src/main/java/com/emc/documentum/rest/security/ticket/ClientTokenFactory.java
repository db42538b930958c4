// Stand-in for the REST core framework: encrypts client tokens into cookie values and back (AES, key from setting rest.security.client.token.key,
// else a random key of this instance).
package com.emc.documentum.rest.security.ticket;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import com.emc.documentum.rest.config.AppEnvironment;

public class ClientTokenFactory {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    public ClientTokenFactory() {
        String secret = (String) AppEnvironment.INSTANCE.get("rest.security.client.token.key", String.class, null);
        byte[] bytes = new byte[16];
        if (secret == null) {
            random.nextBytes(bytes);
        } else {
            bytes = Arrays.copyOf(DigestUtils.sha256(secret), 16);
        }
        key = new SecretKeySpec(bytes, "AES");
    }

    public String encryptClientToken(ClientToken token) {
        String plain = token.getPrincipal() + '\n' + token.getDocumentumLoginTicket() + '\n'
                + token.getExpireTime().getTime();
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, iv.length + data.length);
            System.arraycopy(data, 0, all, iv.length, data.length);
            return Base64.encodeBase64URLSafeString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public ClientToken decryptClientToken(String base64) {
        byte[] all = Base64.decodeBase64(base64);
        if (all.length <= 16) {
            throw new IllegalArgumentException("Not a client token");
        }
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOf(all, 16)));
            String[] parts = new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8).split("\n");
            return new ClientToken(parts[0], parts[1], new Date(Long.parseLong(parts[2])));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Not a client token", e);
        }
    }
}
