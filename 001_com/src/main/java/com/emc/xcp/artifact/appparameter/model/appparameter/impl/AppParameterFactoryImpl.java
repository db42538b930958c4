/*
 * Builds instances of the application-parameter model classes for EMF. A caller gets the factory
 * through init(), which prefers the factory already registered under the package namespace URI and
 * otherwise builds a new one. create(EClass) then maps an EClass's classifier ID to a new object
 * of the matching implementation class. Each typed create method just constructs one
 * implementation class, and getAppParameterPackage reaches the package this factory is attached
 * to.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterFactory;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class AppParameterFactoryImpl extends EFactoryImpl implements AppParameterFactory {
   /**
    * Creates the default factory implementation.
    */
   public static AppParameterFactory init() {
      // Looks up the factory in the global EPackage registry by namespace URI. If a factory of
      // another type is registered there, the cast throws ClassCastException. That exception, like
      // any other thrown by the lookup, is logged, and the method falls through to building a new
      // factory, as it also does when the lookup yields null.
      try
      {
         AppParameterFactory theAppParameterFactory = (AppParameterFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp2.emc.com/appconfiguration"); 
         if (theAppParameterFactory != null)
         {
            return theAppParameterFactory;
         }
      }
      catch (Exception exception)
      {
         EcorePlugin.INSTANCE.log(exception);
      }
      return new AppParameterFactoryImpl();
   }

   /**
    * Creates an instance of the factory.
    */
   public AppParameterFactoryImpl() {
      super();
   }

   public EObject create(EClass eClass) {
      // Dispatch is by classifier ID alone, using the integer constants from AppParameterPackage.
      // Lifecycle and permission-set types are built by calling their constructors directly rather
      // than through a typed create method.
      switch (eClass.getClassifierID()) {
         case AppParameterPackage.APP_PARAMETER: return createAppParameter();
         case AppParameterPackage.USER_APP_PARAMETER_TYPE: return createUserAppParameterType();
         case AppParameterPackage.GROUP_APP_PARAMETER_TYPE: return createGroupAppParameterType();
         case AppParameterPackage.FOLDER_PATH_APP_PARAMETER_TYPE: return createFolderPathAppParameterType();
         case AppParameterPackage.WORK_QUEUE_APP_PARAMETER_TYPE: return createWorkQueueAppParameterType();
         case AppParameterPackage.BUSINESS_CALENDAR_NAME_APP_PARAMETER_TYPE: return createBusinessCalendarNameAppParameterType();
         case AppParameterPackage.LIFECYCLE_APP_PARAMETER_TYPE: return new LifecycleAppParameterTypeImpl();
         case AppParameterPackage.PERMISSION_SET_APP_PARAMETER_TYPE: return new PermissionSetAppParameterTypeImpl();
         default:
            // Any classifier outside 0 to 7, including one from another package, is rejected here.
            throw new IllegalArgumentException(new StringBuilder("The class '").append(eClass.getName())
					.append("' is not a valid classifier").toString());
      }
   }

   @Override
   public AppParameter createAppParameter() {
      AppParameterImpl appParameter = new AppParameterImpl();
      return appParameter;
   }

   @Override
   public UserAppParameterType createUserAppParameterType() {
      UserAppParameterTypeImpl userAppParameterType = new UserAppParameterTypeImpl();
      return userAppParameterType;
   }

   @Override
   public GroupAppParameterType createGroupAppParameterType() {
      GroupAppParameterTypeImpl groupAppParameterType = new GroupAppParameterTypeImpl();
      return groupAppParameterType;
   }

   @Override
   public FolderPathAppParameterType createFolderPathAppParameterType() {
      FolderPathAppParameterTypeImpl folderPathAppParameterType = new FolderPathAppParameterTypeImpl();
      return folderPathAppParameterType;
   }

   @Override
   public WorkQueueAppParameterType createWorkQueueAppParameterType() {
      WorkQueueAppParameterTypeImpl workQueueAppParameterType = new WorkQueueAppParameterTypeImpl();
      return workQueueAppParameterType;
   }

   @Override
   public BusinessCalendarNameAppParameterType createBusinessCalendarNameAppParameterType() {
      BusinessCalendarNameAppParameterTypeImpl businessCalendarNameAppParameterType = new BusinessCalendarNameAppParameterTypeImpl();
      return businessCalendarNameAppParameterType;
   }

   @Override
   public AppParameterPackage getAppParameterPackage() {
      // Returns the factory's attached EPackage cast to AppParameterPackage, so callers get the
      // typed accessors for this model's classes and features.
      return (AppParameterPackage)getEPackage();
   }

	@Deprecated
	public static AppParameterPackage getPackage() {
      return AppParameterPackage.eINSTANCE;
   }

} // AppParameterFactoryImpl
