// Stand-in for the repository client API: IPublicIdentity.
package com.seldevia.fc.client.security.internal;

import com.seldevia.fc.common.DfException;

public interface IPublicIdentity {
    String getAlias() throws DfException;

    String getCertificate() throws DfException;

    String getIdentity() throws DfException;
}
