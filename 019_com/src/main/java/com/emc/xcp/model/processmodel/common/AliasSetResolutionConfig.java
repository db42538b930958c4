package com.emc.xcp.model.processmodel.common;

import com.emc.xcp.model.common.DataResolutionConfig;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Alias Set Resolution Config</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link AliasSetResolutionConfig#getAliasSet <em>Alias Set</em>}</li>
 *   <li>{@link AliasSetResolutionConfig#getAliasName <em>Alias Name</em>}</li>
 *   <li>{@link AliasSetResolutionConfig#getResolveType <em>Resolve Type</em>}</li>
 *   <li>{@link AliasSetResolutionConfig#getResolvePackageName <em>Resolve Package Name</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.processmodel.common.CommonPackage#getAliasSetResolutionConfig()
 * @model
 * @generated
 */
public interface AliasSetResolutionConfig extends DataResolutionConfig {
	/**
	 * Returns the value of the '<em><b>Alias Set</b></em>' reference.
	 * @return the value of the '<em>Alias Set</em>' reference.
	 * @see #setAliasSet(ExternalReference)
	 * @see com.emc.xcp.model.processmodel.common.CommonPackage#getAliasSetResolutionConfig_AliasSet()
	 * @model
	 * @generated
	 */
	ExternalReference getAliasSet();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig#getAliasSet <em>Alias Set</em>}' reference.
	 * @param value the new value of the '<em>Alias Set</em>' reference.
	 * @see #getAliasSet()
	 * @generated
	 */
	void setAliasSet(ExternalReference value);

	/**
	 * Returns the value of the '<em><b>Alias Name</b></em>' attribute.
	 * @return the value of the '<em>Alias Name</em>' attribute.
	 * @see #setAliasName(String)
	 * @see com.emc.xcp.model.processmodel.common.CommonPackage#getAliasSetResolutionConfig_AliasName()
	 * @model
	 * @generated
	 */
	String getAliasName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig#getAliasName <em>Alias Name</em>}' attribute.
	 * @param value the new value of the '<em>Alias Name</em>' attribute.
	 * @see #getAliasName()
	 * @generated
	 */
	void setAliasName(String value);

	/**
	 * Returns the value of the '<em><b>Resolve Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.model.processmodel.common.AliasResolveType}.
	 * @return the value of the '<em>Resolve Type</em>' attribute.
	 * @see com.emc.xcp.model.processmodel.common.AliasResolveType
	 * @see #setResolveType(AliasResolveType)
	 * @see com.emc.xcp.model.processmodel.common.CommonPackage#getAliasSetResolutionConfig_ResolveType()
	 * @model
	 * @generated
	 */
	AliasResolveType getResolveType();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig#getResolveType <em>Resolve Type</em>}' attribute.
	 * @param value the new value of the '<em>Resolve Type</em>' attribute.
	 * @see com.emc.xcp.model.processmodel.common.AliasResolveType
	 * @see #getResolveType()
	 * @generated
	 */
	void setResolveType(AliasResolveType value);

	/**
	 * Returns the value of the '<em><b>Resolve Package Name</b></em>' attribute.
	 * @return the value of the '<em>Resolve Package Name</em>' attribute.
	 * @see #setResolvePackageName(String)
	 * @see com.emc.xcp.model.processmodel.common.CommonPackage#getAliasSetResolutionConfig_ResolvePackageName()
	 * @model
	 * @generated
	 */
	String getResolvePackageName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.processmodel.common.AliasSetResolutionConfig#getResolvePackageName <em>Resolve Package Name</em>}' attribute.
	 * @param value the new value of the '<em>Resolve Package Name</em>' attribute.
	 * @see #getResolvePackageName()
	 * @generated
	 */
	void setResolvePackageName(String value);

} // AliasSetResolutionConfig
