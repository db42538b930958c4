/*
 * Factory that builds the six model objects of this package, either by a typed create method or
 * reflectively from an EClass. init looks in the global EMF package registry for a factory
 * registered under the package namespace URI, and only creates a new DatasourcecommonFactoryImpl
 * when none is found or the lookup throws. The model objects have protected constructors, and this
 * factory, in the same package, calls them.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.impl;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ActivityEventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceCommonField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourceField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonFactory;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.DatasourcecommonPackage;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventField;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.ProcessField;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DatasourcecommonFactoryImpl extends EFactoryImpl implements DatasourcecommonFactory
{
	/**
	 * Creates the default factory implementation.
	 */
	public static DatasourcecommonFactory init()
	{
		// Any exception during lookup is logged through EcorePlugin and does not stop the fallback
		// below.
		try
		{
			DatasourcecommonFactory theDatasourcecommonFactory = (DatasourcecommonFactory)EPackage.Registry.INSTANCE.getEFactory(DatasourcecommonPackage.eNS_URI);
			// A null result means no factory is registered yet for this namespace URI.
			if (theDatasourcecommonFactory != null)
			{
				return theDatasourcecommonFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DatasourcecommonFactoryImpl();
	}

	public DatasourcecommonFactoryImpl()
	{
		super();
	}

	@Override
	public EObject create(EClass eClass)
	{
		// The classifier ID picks the concrete class, e.g. an EClass whose ID equals EVENT_FIELD
		// gets a new EventFieldImpl.
		switch (eClass.getClassifierID())
		{
			case DatasourcecommonPackage.DATASOURCE_COMMON_FIELD: return createDatasourceCommonField();
			case DatasourcecommonPackage.DATASOURCE_FIELD: return createDatasourceField();
			case DatasourcecommonPackage.PROCESS_FIELD: return createProcessField();
			case DatasourcecommonPackage.EVENT_FIELD: return createEventField();
			case DatasourcecommonPackage.EVENT_SUBSCRIPTION: return createEventSubscription();
			case DatasourcecommonPackage.ACTIVITY_EVENT_SUBSCRIPTION: return createActivityEventSubscription();
			default:
				// Any EClass not listed above, such as one from another package, is rejected here.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public DatasourceCommonField createDatasourceCommonField()
	{
		// Returned with every attribute at its default and both references null.
		DatasourceCommonFieldImpl datasourceCommonField = new DatasourceCommonFieldImpl();
		return datasourceCommonField;
	}

	public DatasourceField createDatasourceField()
	{
		DatasourceFieldImpl datasourceField = new DatasourceFieldImpl();
		return datasourceField;
	}

	public ProcessField createProcessField()
	{
		ProcessFieldImpl processField = new ProcessFieldImpl();
		return processField;
	}

	public EventField createEventField()
	{
		EventFieldImpl eventField = new EventFieldImpl();
		return eventField;
	}

	public EventSubscription createEventSubscription()
	{
		EventSubscriptionImpl eventSubscription = new EventSubscriptionImpl();
		return eventSubscription;
	}

	public ActivityEventSubscription createActivityEventSubscription()
	{
		ActivityEventSubscriptionImpl activityEventSubscription = new ActivityEventSubscriptionImpl();
		return activityEventSubscription;
	}

	public DatasourcecommonPackage getDatasourcecommonPackage()
	{
		// The cast assumes the package this factory was registered with is a
		// DatasourcecommonPackage.
		return (DatasourcecommonPackage)getEPackage();
	}

} //DatasourcecommonFactoryImpl
