// Stand-in for the REST core framework: materializes, dematerializes and reparents lightweight objects.
package com.emc.documentum.rest.dfc;

import com.seldevia.fc.common.DfException;

public interface LightweightObjectManager {

    void materialize(String id) throws DfException;

    void dematerialize(String id) throws DfException;

    void reparent(String id, String parentId) throws DfException;
}
