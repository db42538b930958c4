package com.emc.xcp.model.dataservice.impl;

import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.DataservicePackage;
import com.emc.xcp.model.dataservice.DsiMappingRule;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DataserviceFactoryImpl extends EFactoryImpl implements DataserviceFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static DataserviceFactory init() {
		try {
			DataserviceFactory theDataserviceFactory = (DataserviceFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/Dataservice"); 
			if (theDataserviceFactory != null) {
				return theDataserviceFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DataserviceFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataserviceFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DataservicePackage.ACTION_INSTANCE: return createActionInstance();
			case DataservicePackage.DATA_ACTION: return createDataAction();
			case DataservicePackage.DATA_SOURCE: return createDataSource();
			case DataservicePackage.DSI_MAPPING_RULE: return createDsiMappingRule();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataAction createDataAction() {
		DataActionImpl dataAction = new DataActionImpl();
		return dataAction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataSource createDataSource() {
		DataSourceImpl dataSource = new DataSourceImpl();
		return dataSource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DsiMappingRule createDsiMappingRule() {
		DsiMappingRuleImpl dsiMappingRule = new DsiMappingRuleImpl();
		return dsiMappingRule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ActionInstance createActionInstance() {
		ActionInstanceImpl actionInstance = new ActionInstanceImpl();
		return actionInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataservicePackage getDataservicePackage() {
		return (DataservicePackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DataservicePackage getPackage() {
		return DataservicePackage.eINSTANCE;
	}

} //DataserviceFactoryImpl
