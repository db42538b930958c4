package com.emc.xcp.artifact.java;

import com.emc.xcp.artifact.java.model.javaservice.JavaService;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;

public class JavaServiceArtifactUtil {

    /**
     * Gets the java artifact associated with the given java service artifact
     * 
     * @param javaServiceArtifact
     *            the java service artifact to get the underlying java artifact from
     * @return the associated java artifact or <code>null</code> if the java artifact is not
     *         available
     * @throws IllegalArgumentException
     *             if the data model associated with the given artifact is not a JavaService
     */
    public static IArtifact getJavaArtifact(IArtifact javaServiceArtifact) {
        // Make sure the given artifact does not introduce errors.
        if (javaServiceArtifact == null) {
            throw new IllegalArgumentException("javaServiceArtifact must not be null");
        }
        // Checking instanceof also rejects a null data model, so the cast below cannot fail.
        if (!(javaServiceArtifact.getArtifactDataModel() instanceof JavaService)) {
            throw new IllegalArgumentException(
                    "Data model of javaServiceArtifact must be instance of JavaService");
        }

        JavaService javaService = (JavaService) javaServiceArtifact.getArtifactDataModel();

        // get the artifact name for the java main class
        String className = javaService.getPrimaryClassName();
        String path = com.emc.xcp.artifact.java.JavaClassFileUtil
                .convertClassnameToResourceName(className);
        // Two different JavaClassFileUtil classes are used: the public one builds the resource
        // path, the internal one builds the URN from the locator namespace and that path.
        String urn = internal.com.emc.xcp.artifact.java.JavaClassFileUtil.getURN(
                javaServiceArtifact.getArtifactLocator().getNamespace(), path);

        // resolve the main java class and return it
        IArtifact javaClassArtifact = javaServiceArtifact.getArtifactLocator().getArtifact(urn);
        // If the locator has no artifact under that URN, a locator that is also an
        // IArtifactManager gets one more try by loading the path directly. Any other locator gives
        // null.
        if (javaClassArtifact == null
                && javaServiceArtifact.getArtifactLocator() instanceof IArtifactManager) {
            javaClassArtifact = ((IArtifactManager) javaServiceArtifact.getArtifactLocator())
                    .loadArtifact(path);
        }

        // May be null when neither lookup finds the class.
        return javaClassArtifact;
    }

}
