/*
 * Persists Java module data models through the inherited EMF XMI persistence service, adding no
 * behavior of its own.
 */
package internal.com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifactmanager.persistance.emf.xml.EmfXmiPersistanceService;

public class JavaModuleDataModelPersistenceService extends EmfXmiPersistanceService {

}
