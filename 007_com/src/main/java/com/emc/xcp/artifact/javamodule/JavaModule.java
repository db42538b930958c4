/*
 * Data model for a Java module: interface class names, a settable implementation class name, and
 * the interface and implementation jar contents, kept in EMF lists.
 */
package com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.DataModel;

import org.eclipse.emf.common.util.EList;

public interface JavaModule extends DataModel
{

	EList<String> getInterfaceClassNames();

	String getImplementationClass();

	void setImplementationClass(String implementationClass);

	EList<ArtifactContent> getInterfaceJars();

	EList<ArtifactContent> getImplementationJars();

}
