package com.emc.xcp.services.contentanalytics.rs;

import com.seldevia.cis.annotation.Annotation;
import com.seldevia.cis.annotation.RepositoryAnnotationAccess;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.persistence.documentum.ISessionManagerProvider;

import java.util.Collection;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.stereotype.Component;

/**
 * Service for retrieving content analytics annotations.
 */
@Component
public class AnnotationService {

    /**
     * Field injection backs the no-argument constructor; the other constructor sets the provider
     * directly.
     */
    @Inject
    private ISessionManagerProvider sessionManagerProvider;

    public AnnotationService() {
    }

    public AnnotationService(ISessionManagerProvider sessionManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Retrieves all Content Intelligence (Content Analytics) annotations for an object.
     *
     * @param objectId the ID of the object to retrieve annotations for
     * @return a collection of Annotation objects.
     */
    public Collection<Annotation> getAnnotations(String objectId) {
        // Every overload opens a fresh module, so nothing is cached between calls.
        try {
            RepositoryAnnotationAccess annotationAccess = getAnnotationModule();
            IDfId objectIdType = new DfId(objectId);
            return annotationAccess.getAnnotations(objectIdType);
        } catch (DfException e) {
            // The checked DfException is wrapped in Spring's unchecked data-access exception, so
            // callers need no DFC-specific handling.
            throw new DataRetrievalFailureException("CI AnnotationAPI error", e);
        }
    }

    /**
     * Retrieves all Content Intelligence (Content Analytics) annotations of a certain type for an object.
     *
     * @param objectId the ID of the object to retrieve annotations for
     * @param type     the type of annotation to retrieve
     * @return a collection of Annotation objects.
     */
    public Collection<Annotation> getAnnotations(String objectId, String type) {
        try {
            RepositoryAnnotationAccess annotationAccess = getAnnotationModule();
            IDfId objectIdType = new DfId(objectId);
            // Returns only annotations whose type matches, as the type argument is passed straight
            // to the module.
            return annotationAccess.getAnnotations(objectIdType, type);
        } catch (DfException e) {
            throw new DataRetrievalFailureException("CI AnnotationAPI error", e);
        }
    }

    /**
     * Retrieves all Content Intelligence (Content Analytics) annotations of certain types for an object.
     *
     * @param objectId the ID of the object to retrieve annotations for
     * @param types    the types of annotations to retrieve
     * @return a collection of Annotation objects.
     */
    public Collection<Annotation> getAnnotations(String objectId, Set<String> types) {
        try {
            RepositoryAnnotationAccess annotationAccess = getAnnotationModule();
            IDfId objectIdType = new DfId(objectId);
            return annotationAccess.getAnnotations(objectIdType, types);
        } catch (DfException e) {
            throw new DataRetrievalFailureException("CI AnnotationAPI error", e);
        }
    }

    /**
     * Obtains the module from the local DFC client by the interface's class name, bound to the
     * repository and session manager supplied by the provider.
     */
    private RepositoryAnnotationAccess getAnnotationModule() throws DfException {
        IDfSessionManager sessionManager = sessionManagerProvider.getSessionManager();
        String name = RepositoryAnnotationAccess.class.getName();
        String repositoryName = sessionManagerProvider.getRepository();
        IDfClient localClient = DfClient.getLocalClient();
        // The cast holds only if the module registered under this name implements
        // RepositoryAnnotationAccess; otherwise a ClassCastException escapes, since only
        // DfException is caught.
        return (RepositoryAnnotationAccess) localClient.newModule(repositoryName, name, sessionManager);
    }
}
