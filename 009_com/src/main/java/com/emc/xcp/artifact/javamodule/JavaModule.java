package com.emc.xcp.artifact.javamodule;

import com.emc.xcp.artifact.javalibrary.JavaLibrary;
import com.emc.xcp.artifact.model.artifact.ArtifactContent;
import com.emc.xcp.artifact.model.artifact.DataModel;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Java Module</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.artifact.javamodule.JavaModule#getInterfaceClassNames <em>Interface Class Names</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.JavaModule#getImplementationClass <em>Implementation Class</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.JavaModule#getInterfaceJars <em>Interface Jars</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.JavaModule#getImplementationJars <em>Implementation Jars</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.JavaModule#getLibraries <em>Libraries</em>}</li>
 *   <li>{@link com.emc.xcp.artifact.javamodule.JavaModule#getDescription <em>Description</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.artifact.javamodule.JavamodulePackage#getJavaModule()
 * @model
 * @generated
 */
public interface JavaModule extends DataModel {
	/**
	 * Returns the value of the '<em><b>Interface Class Names</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Interface Class Names</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Interface Class Names</em>' attribute list.
	 * @see com.emc.xcp.artifact.javamodule.JavamodulePackage#getJavaModule_InterfaceClassNames()
	 * @model
	 * @generated
	 */
	EList<String> getInterfaceClassNames();

	/**
	 * Returns the value of the '<em><b>Implementation Class</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Implementation Class</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Implementation Class</em>' attribute.
	 * @see #setImplementationClass(String)
	 * @see com.emc.xcp.artifact.javamodule.JavamodulePackage#getJavaModule_ImplementationClass()
	 * @model
	 * @generated
	 */
	String getImplementationClass();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.javamodule.JavaModule#getImplementationClass <em>Implementation Class</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Implementation Class</em>' attribute.
	 * @see #getImplementationClass()
	 * @generated
	 */
	void setImplementationClass(String value);

	/**
	 * Returns the value of the '<em><b>Interface Jars</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.artifact.model.artifact.ArtifactContent}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Interface Jars</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Interface Jars</em>' containment reference list.
	 * @see com.emc.xcp.artifact.javamodule.JavamodulePackage#getJavaModule_InterfaceJars()
	 * @model containment="true" required="true"
	 * @generated
	 */
	EList<ArtifactContent> getInterfaceJars();

	/**
	 * Returns the value of the '<em><b>Implementation Jars</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.artifact.model.artifact.ArtifactContent}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Implementation Jars</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Implementation Jars</em>' containment reference list.
	 * @see com.emc.xcp.artifact.javamodule.JavamodulePackage#getJavaModule_ImplementationJars()
	 * @model containment="true" required="true"
	 * @generated
	 */
	EList<ArtifactContent> getImplementationJars();

	/**
	 * Returns the value of the '<em><b>Libraries</b></em>' reference list.
	 * The list contents are of type {@link com.emc.xcp.artifact.javalibrary.JavaLibrary}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Libraries</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Libraries</em>' reference list.
	 * @see com.emc.xcp.artifact.javamodule.JavamodulePackage#getJavaModule_Libraries()
	 * @model
	 * @generated
	 */
	EList<JavaLibrary> getLibraries();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.emc.xcp.artifact.javamodule.JavamodulePackage#getJavaModule_Description()
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.emc.xcp.artifact.javamodule.JavaModule#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

} // JavaModule
