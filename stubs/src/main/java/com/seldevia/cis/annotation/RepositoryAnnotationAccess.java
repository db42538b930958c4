// Stand-in for the content intelligence API: RepositoryAnnotationAccess.
package com.seldevia.cis.annotation;

import java.util.Collection;
import java.util.Set;

import com.seldevia.fc.common.IDfId;

public class RepositoryAnnotationAccess {
    public Collection<Annotation> getAnnotations(IDfId id) {
        throw new UnsupportedOperationException("RepositoryAnnotationAccess.getAnnotations");
    }

    public Collection<Annotation> getAnnotations(IDfId id, Set set) {
        throw new UnsupportedOperationException("RepositoryAnnotationAccess.getAnnotations");
    }

    public Collection<Annotation> getAnnotations(IDfId id, String s) {
        throw new UnsupportedOperationException("RepositoryAnnotationAccess.getAnnotations");
    }
}
