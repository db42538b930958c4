// Stand-in for the content intelligence API: RepositoryAnnotationAccess. A module reading the annotations stored for an
// object as dmc_ci_annotation objects (annotated_id, annotation_type, annotation_value) of the module's repository.
package com.seldevia.cis.annotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfSingleDocbaseModule;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public class RepositoryAnnotationAccess extends DfSingleDocbaseModule {
    public Collection<Annotation> getAnnotations(IDfId id) throws DfException {
        return getAnnotations(id, (Set) null);
    }

    /** The annotations of the object whose type is in the set; all of them when the set is null. */
    public Collection<Annotation> getAnnotations(IDfId id, Set set) throws DfException {
        Collection<Annotation> annotations = new ArrayList<Annotation>();
        IDfSession session = getSession();
        try {
            IDfCollection rows = new DfQuery("select annotation_type, annotation_value from dmc_ci_annotation where annotated_id = '"
                + id.getId() + "' order by annotation_type").execute(session, DfQuery.DF_READ_QUERY);
            try {
                while (rows.next()) {
                    String type = rows.getString("annotation_type");
                    if (set == null || set.contains(type)) {
                        annotations.add(new Annotation(type, rows.getString("annotation_value")));
                    }
                }
            } finally {
                rows.close();
            }
        } finally {
            releaseSession(session);
        }
        return annotations;
    }

    public Collection<Annotation> getAnnotations(IDfId id, String s) throws DfException {
        return getAnnotations(id, Collections.singleton(s));
    }
}
