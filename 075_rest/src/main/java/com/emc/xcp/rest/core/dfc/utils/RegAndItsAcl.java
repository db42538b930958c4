/*
 * Pairs a client registration with its ACL in one package-visible holder.
 */
package com.emc.xcp.rest.core.dfc.utils;

import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.privilege.internal.IClientRegistration;

class RegAndItsAcl {
    IClientRegistration reg;
    IDfACL acl;
}
