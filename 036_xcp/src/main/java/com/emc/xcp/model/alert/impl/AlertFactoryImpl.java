package com.emc.xcp.model.alert.impl;

import com.emc.xcp.model.alert.Alert;
import com.emc.xcp.model.alert.AlertAction;
import com.emc.xcp.model.alert.AlertActionType;
import com.emc.xcp.model.alert.AlertFactory;
import com.emc.xcp.model.alert.AlertOutputColumn;
import com.emc.xcp.model.alert.AlertPackage;
import com.emc.xcp.model.alert.AlertSeverity;
import com.emc.xcp.model.alert.AlertSourceType;
import com.emc.xcp.model.alert.BaseAlert;
import com.emc.xcp.model.alert.HistoricalAlert;
import com.emc.xcp.model.alert.HistoricalAlertTimeGranularity;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class AlertFactoryImpl extends EFactoryImpl implements AlertFactory {
	/**
	 * Creates the default factory implementation. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public static AlertFactory init() {
		try
		{
			AlertFactory theAlertFactory = (AlertFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/alert");
			if (theAlertFactory != null)
			{
				return theAlertFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new AlertFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 */
	public AlertFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID())
		{
			case AlertPackage.BASE_ALERT:
				return createBaseAlert();
			case AlertPackage.ALERT:
				return createAlert();
			case AlertPackage.ALERT_OUTPUT_COLUMN:
				return createAlertOutputColumn();
			case AlertPackage.ALERT_ACTION:
				return createAlertAction();
			case AlertPackage.HISTORICAL_ALERT:
				return createHistoricalAlert();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID())
		{
			case AlertPackage.ALERT_ACTION_TYPE:
				return createAlertActionTypeFromString(eDataType, initialValue);
			case AlertPackage.ALERT_SEVERITY:
				return createAlertSeverityFromString(eDataType, initialValue);
			case AlertPackage.HISTORICAL_ALERT_TIME_GRANULARITY:
				return createHistoricalAlertTimeGranularityFromString(eDataType, initialValue);
			case AlertPackage.ALERT_SOURCE_TYPE:
				return createAlertSourceTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID())
		{
			case AlertPackage.ALERT_ACTION_TYPE:
				return convertAlertActionTypeToString(eDataType, instanceValue);
			case AlertPackage.ALERT_SEVERITY:
				return convertAlertSeverityToString(eDataType, instanceValue);
			case AlertPackage.HISTORICAL_ALERT_TIME_GRANULARITY:
				return convertHistoricalAlertTimeGranularityToString(eDataType, instanceValue);
			case AlertPackage.ALERT_SOURCE_TYPE:
				return convertAlertSourceTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public BaseAlert createBaseAlert() {
		BaseAlertImpl baseAlert = new BaseAlertImpl();
		return baseAlert;
	}

	@Override
	public Alert createAlert() {
		AlertImpl alert = new AlertImpl();
		return alert;
	}

	@Override
	public AlertOutputColumn createAlertOutputColumn() {
		AlertOutputColumnImpl alertOutputColumn = new AlertOutputColumnImpl();
		return alertOutputColumn;
	}

	@Override
	public AlertAction createAlertAction() {
		AlertActionImpl alertAction = new AlertActionImpl();
		return alertAction;
	}

	@Override
	public HistoricalAlert createHistoricalAlert() {
		HistoricalAlertImpl historicalAlert = new HistoricalAlertImpl();
		return historicalAlert;
	}

	public AlertActionType createAlertActionTypeFromString(EDataType eDataType, String initialValue) {
		AlertActionType result = AlertActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAlertActionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AlertSeverity createAlertSeverityFromString(EDataType eDataType, String initialValue) {
		AlertSeverity result = AlertSeverity.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAlertSeverityToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public HistoricalAlertTimeGranularity createHistoricalAlertTimeGranularityFromString(EDataType eDataType, String initialValue) {
		HistoricalAlertTimeGranularity result = HistoricalAlertTimeGranularity.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertHistoricalAlertTimeGranularityToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AlertSourceType createAlertSourceTypeFromString(EDataType eDataType, String initialValue) {
		AlertSourceType result = AlertSourceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAlertSourceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public AlertPackage getAlertPackage() {
		return (AlertPackage)getEPackage();
	}

	@Deprecated
	public static AlertPackage getPackage() {
		return AlertPackage.eINSTANCE;
	}

} //AlertFactoryImpl
