/*
 * Finds and creates the repository objects that tie a client identity to its public key: client
 * registrations, client rights and public key certificates. Lookups search for a registration or a
 * rights object by the identity's client id, follow its public key identifier to a certificate,
 * and throw when a query returns more than one match. createNewCertificateObjectIfNeeded reuses a
 * stored certificate whose value matches the identity's, or creates and saves a new one, and
 * returns its key identifier. fillAndSaveClientRegistration takes such an identifier and an ACL,
 * for example one from fillAndSaveACLForClientRegistration. Every value placed in a DQL literal
 * first passes through escapeDqlLiteral.
 */
package com.emc.xcp.rest.core.dfc.utils;

import com.seldevia.fc.client.DfNameNotFoundException;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.privilege.internal.IClientRegistration;
import com.seldevia.fc.client.privilege.internal.IClientRights;
import com.seldevia.fc.client.privilege.internal.IPublicKeyCertificate;
import com.seldevia.fc.client.security.internal.IPublicIdentity;
import com.seldevia.fc.common.DfCriticalException;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only package-visible static helpers and keeps no state beyond the shared logger.
 */
class IpAndRcHelper {
    private static final Logger logger = LoggerFactory.getLogger(IpAndRcHelper.class);

    /**
     * Grants delete to the owner and sysadmin entries and browse to everyone, then saves. It
     * returns the same ACL it was given.
     */
    static IDfACL fillAndSaveACLForClientRegistration(IDfACL acl) throws DfException {
        assert (null != acl);
        acl.grant("dm_owner", IDfACL.DF_PERMIT_DELETE, null);
        acl.grant("dm_sysadmin", IDfACL.DF_PERMIT_DELETE, null);
        acl.grant("dm_world", IDfACL.DF_PERMIT_BROWSE, null);
        acl.save();
        return acl;
    }

    /**
     * Sets the name, client id, host, key identifier and ACL on the registration, then saves it.
     * The null and non-empty checks run only when assertions are enabled.
     */
    static void fillAndSaveClientRegistration(IClientRegistration reg, IPublicIdentity iks, String pkIdentifier, IDfACL acl) throws DfException {
        assert (null != reg);
        assert (null != iks);
        assert (null != acl);
        logger.debug("filling a new registration record for {0}", new Object[]{iks.getIdentity()}, null);
        assert (null != pkIdentifier && 0 < pkIdentifier.length());
        // Uses the same naming scheme as rights objects, so both names depend on this host.
        reg.setObjectName(buildRegistrationOrRightsObjectName(iks));
        reg.setClientId(iks.getIdentity());
        String hostName = DfUtil.getMyHostNameForPrivilegedDfc();
        reg.setHostName(hostName);
        reg.setPublicKeyIdentifier(pkIdentifier);
        reg.setACL(acl);
        reg.save();
    }

    /**
     * Builds "alias_host_lastSixOfIdentity". For example, alias "dfc", host "h1" and identity
     * "x9abc123456" give "dfc_h1_123456". An identity shorter than six characters makes substring
     * throw StringIndexOutOfBoundsException. A null alias is appended as the text "null".
     */
    static String buildRegistrationOrRightsObjectName(IPublicIdentity iks) throws DfException {
        StringBuffer on = new StringBuffer(200);
        on.append(iks.getAlias());
        on.append("_");
        on.append(DfUtil.getMyHostNameForPrivilegedDfc());
        on.append("_");
        on.append(iks.getIdentity().substring(iks.getIdentity().length() - 6));
        return on.toString();
    }

    /**
     * Returns the key identifier of the identity's certificate, creating a certificate only when
     * neither the registration nor the rights lead to one.
     */
    static String createNewCertificateObjectIfNeeded(IPublicIdentity publicIdentity, IDfSession session) throws DfException {
        String pkIdentifier = null;
        IPublicKeyCertificate cert = getCertificate(publicIdentity, session);
        // The certificate lookup found nothing, so a new dm_public_key_certificate is created and
        // saved, and its identifier is read back.
        if (null == cert) {
            logger.debug("certificate not found in {0} for {1}",
                    new Object[]{session.getDocbaseName(), publicIdentity.getIdentity()}, null);
            cert = (IPublicKeyCertificate) session.newObject("dm_public_key_certificate");
            pkIdentifier = fillAndSavePersistentCertificate(cert, publicIdentity, session);
        } else {
            logger.debug("certificate found in {0} for {1}",
                    new Object[]{session.getDocbaseName(), publicIdentity.getIdentity()}, null);
            // An existing certificate must hold exactly the identity's certificate value. If it
            // does not, the method throws instead of reusing a key that is bound to other
            // material.
            if (!publicIdentity.getCertificate().equals(cert.getCertificate()))
                throw new DfCriticalException("DFC_SECURITY_CERTIFICATE_MISMATCH",
                        new Object[]{session.getDocbaseName(), publicIdentity.getIdentity()});
            pkIdentifier = cert.getKeyIdentifier();
        }
        return pkIdentifier;
    }

    /**
     * The registration takes precedence. If one exists, its certificate result is returned even
     * when that result is null, and the rights are never consulted.
     */
    static IPublicKeyCertificate getCertificate(IPublicIdentity pi, IDfSession session) throws DfException {
        IClientRegistration reg = getRegistration(pi, session);
        if (null != reg)
            return getCertificate(reg, session);
        IClientRights rights = getRights(pi, session);
        if (null != rights)
            return getCertificate(rights, session);
        return null;
    }

    /**
     * Looks up dm_client_rights by client id. It returns null when no row matches or when the
     * query yields no collection, and it throws when more than one row matches.
     */
    static IClientRights getRights(IPublicIdentity iks, IDfSession session) throws DfException {
        assert (null != session);
        assert (null != iks);
        int count = 0;
        String dfId = null;
        DfQuery query = new DfQuery();
        String dqls = "select r_object_id from dm_client_rights where client_id='" + escapeDqlLiteral(iks.getIdentity()) + "'";
        logger.debug("checking dm_client_rights with docbase {0}", new Object[]{session.getDocbaseName()}, null);
        logger.debug("getRights: {0}", new Object[]{dqls}, null);
        query.setDQL(dqls);
        IDfCollection col = null;
        try {
            col = query.execute(session, IDfQuery.DF_READ_QUERY);
            if (col == null) {
                logger.warn("DFC_SECURITY_QUERY_STATUS",
                        new Object[]{"rights", session.getDocbaseName(), iks.getIdentity()}, null);
                return null;
            }
            // Reads every row so that count can detect duplicates. dfId keeps the last id it saw.
            while (col.next()) {
                dfId = col.getString("r_object_id");
                count++;
            }
        } finally {
            // Closing happens in finally, and a close failure is only logged, so it cannot replace
            // the query's own result or exception.
            if (col != null)
                try {
                    col.close();
                } catch (DfException e) {
                    logger.error(e.getMessage(), e);
                }
        }
        if (1 < count)
            throw new DfException("DFC_SECURITY_DOCBASE_RIGHTS_DUPLICATE",
                    new Object[]{session.getDocbaseName(), iks.getIdentity()});
        // A rights object without a certificate only produces a warning and is still returned.
        // This certificate check can still throw for an unsupported type or for duplicate
        // certificates.
        if (null != dfId && 0 != dfId.length()) {
            IClientRights rObj = (IClientRights) session.getObject(new DfId(dfId));
            IPublicKeyCertificate c = getCertificate(rObj, session);
            if (null == c)
                logger.warn("DFC_SECURITY_DOCBASE_NOCERT", new Object[]{
                        rObj.getClientId(), session.getDocbaseName()}, null);
            return rObj;
        }
        return null;
    }

    /**
     * Uses the same query, count and duplicate rules as getRights, but against
     * dm_client_registration. It does not check for a certificate.
     */
    static IClientRegistration getRegistration(IPublicIdentity iks, IDfSession grSession) throws DfException {
        int count = 0;
        String dfId = null;
        DfQuery query = new DfQuery();
        String dqls = "select r_object_id from dm_client_registration where client_id='" + escapeDqlLiteral(iks.getIdentity()) + "'";
        logger.debug("checking dm_client_registration with global registry {0}",
                new Object[]{grSession.getDocbaseName()}, null);
        logger.debug("getRegistration: {0}", new Object[]{dqls}, null);
        query.setDQL(dqls);
        IDfCollection col = null;
        try {
            col = query.execute(grSession, IDfQuery.DF_READ_QUERY);
            if (col == null) {
                logger.warn("DFC_SECURITY_QUERY_STATUS", new Object[]{"registration", grSession.getDocbaseName(), iks
                        .getIdentity()}, null);
                return null;
            }
            while (col.next()) {
                dfId = col.getString("r_object_id");
                count++;
            }
        } finally {
            if (col != null)
                try {
                    col.close();
                } catch (DfException e) {
                    logger.error(e.getMessage(), e);
                }
        }
        if (1 < count)
            throw new DfException("DFC_SECURITY_GR_REGISTRATION_DUPLICATE",
                    new Object[]{grSession.getDocbaseName(), iks.getIdentity()});
        if (null != dfId && 0 != dfId.length())
            return (IClientRegistration) grSession.getObject(new DfId(dfId));
        return null;
    }

    /**
     * Returns null for a null registration. Otherwise it resolves the registration's public key
     * identifier.
     */
    static IPublicKeyCertificate getCertificate(IClientRegistration reg, IDfSession session) throws DfException {
        if (null == reg)
            return null;
        return getCertificate(reg.getPublicKeyIdentifier(), session);
    }

    /**
     * Returns null for null rights. Otherwise it resolves their public key identifier.
     */
    static IPublicKeyCertificate getCertificate(IClientRights rights, IDfSession session) throws DfException {
        if (null == rights)
            return null;
        return getCertificate(rights.getPublicKeyIdentifier(), session);
    }

    /**
     * A null or empty identifier, or a null session, yields null. Otherwise the repository must
     * define the certificate type before the query runs.
     */
    static IPublicKeyCertificate getCertificate(String publicKeyIdentifier, IDfSession session) throws DfException {
        if (null == publicKeyIdentifier || 0 == publicKeyIdentifier.length())
            return null;
        if (null == session) {
            logger.warn("DFC_SECURITY_ILLEGAL_STATE", new Object[]{"null session"}, null);
            return null;
        }
        boolean supported = false;
        try {
            ((ISession) session).getLiteType("dm_public_key_certificate");
            supported = true;
        } catch (DfNameNotFoundException ignored) {
        }
        if (!supported)
            throw new DfException("DFC_SECURITY_GR_UNSUPPORTED", new Object[]{
                    getDocbaseVer(session), "docbase"}, null);
        int count = 0;
        String dfId = null;
        DfQuery query = new DfQuery();
        String dqls = "select r_object_id from dm_public_key_certificate where key_identifier ='" + escapeDqlLiteral(publicKeyIdentifier) + "'";
        logger.debug("checking dm_public_key_certificate with {0}", new Object[]{session.getDocbaseName()}, null);
        logger.debug("getCertificate: {0}", new Object[]{dqls}, null);
        query.setDQL(dqls);
        IDfCollection col = null;
        try {
            col = query.execute(session, 0);
            if (col == null) {
                logger.warn("DFC_SECURITY_QUERY_STATUS", new Object[]{"certificate", session.getDocbaseName(),
                        publicKeyIdentifier}, null);
                return null;
            }
            while (col.next()) {
                dfId = col.getString("r_object_id");
                count++;
            }
        } finally {
            if (col != null)
                try {
                    col.close();
                } catch (DfException e) {
                    logger.error(e.getMessage(), e);
                }
        }
        IPublicKeyCertificate retVal = null;
        // Zero rows give null and one row loads the object. Two or more rows, for example count 2,
        // throw DFC_SECURITY_CERTIFICATE_DUPLICATE.
        if (0 == count || null == dfId || 0 == dfId.length()) {
            retVal = null;
        } else {
            if (1 == count) {
                retVal = (IPublicKeyCertificate) session.getObject(new DfId(dfId));
            } else {
                throw new DfException("DFC_SECURITY_CERTIFICATE_DUPLICATE", new Object[]{session.getDocbaseName(), publicKeyIdentifier});
            }
        }
        logger.debug("certificate {0} found for {1}",
                new Object[]{(retVal == null) ? "is not" : ("is (oid: " + dfId + ")"), publicKeyIdentifier}, null);
        return retVal;
    }

    /**
     * Copies the certificate and alias into the new object, saves it, then reloads it by object id
     * so that values set on save, such as the key identifier, can be read. If the identifier is
     * still empty, the object id string becomes the identifier and the object is saved again.
     */
    static String fillAndSavePersistentCertificate(IPublicKeyCertificate dbCert, IPublicIdentity iks, IDfSession s) throws DfException {
        assert null != s;
        assert null != iks;
        assert null != dbCert;
        dbCert.setCertificate(iks.getCertificate());
        dbCert.setObjectName(iks.getAlias());
        assert dbCert.getKeyType() == IPublicKeyCertificate.KEY_TYPE_DFC.intValue();
        // The id is captured before the save so the saved object can be fetched again afterwards.
        IDfId dbCertId = dbCert.getObjectId();
        dbCert.save();
        dbCert = (IPublicKeyCertificate) s.getObject(dbCertId);
        String pkIdentifier = dbCert.getKeyIdentifier();
        logger.info("filling in {0} a new record with this persistent certificate:\n{1}",
                new Object[]{s.getDocbaseName(), dbCert.getCertificateValue()}, null);
        if (null == pkIdentifier || 0 == pkIdentifier.length()) {
            pkIdentifier = dbCertId.toString();
            dbCert.setKeyIdentifier(pkIdentifier);
            logger.warn("DFC_SECURITY_PUBLICKEY_REFERENCE", new Object[]{dbCert.getKeyIdentifier()}, null);
            dbCert.save();
        }
        return pkIdentifier;
    }

    /**
     * Returns the server version with surrounding whitespace trimmed. A null version fails at trim
     * before the assertion is reached.
     */
    static String getDocbaseVer(IDfSession session) throws DfException {
        assert (null != session);
        String version = session.getServerVersion();
        version = version.trim();
        assert (null != version && 0 < version.length());
        return version;
    }

    // Doubles single quotes so the value stays inside a quoted DQL literal.
    private static String escapeDqlLiteral(String value) {
        // For example, O'Brien becomes O''Brien. A null value stays null, and concatenating it
        // into a query inserts the text "null".
        return value == null ? null : value.replace("'", "''");
    }
}
