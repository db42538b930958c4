// Stand-in for the repository client API: this client's identity (an id, an alias and a certificate text), one per host.
package com.seldevia.fc.client.security.impl;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.seldevia.fc.client.security.internal.IPublicIdentity;
import com.seldevia.fc.common.DfUtil;

public class PublicIdentity implements IPublicIdentity {
    private final String identity;

    public PublicIdentity() {
        identity = "dfc_" + UUID.nameUUIDFromBytes(DfUtil.getMyHostNameForPrivilegedDfc().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public String getAlias() {
        return "dfc";
    }

    public String getCertificate() {
        return java.util.Base64.getEncoder().encodeToString(identity.getBytes(StandardCharsets.UTF_8));
    }

    public String getIdentity() {
        return identity;
    }
}
