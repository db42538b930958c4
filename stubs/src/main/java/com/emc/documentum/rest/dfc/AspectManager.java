// Stand-in for the REST core framework: attaches aspects to repository objects.
package com.emc.documentum.rest.dfc;

import java.util.List;

import com.emc.documentum.rest.model.PersistentObject;
import com.seldevia.fc.common.DfException;

public interface AspectManager {

    void attachAspects(PersistentObject object, List<String> aspectNames) throws DfException;

    void attachAspect(String id, String... aspectNames) throws DfException;
}
