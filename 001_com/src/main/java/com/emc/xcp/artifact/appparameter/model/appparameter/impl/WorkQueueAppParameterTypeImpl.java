/*
 * A string type whose only difference from StringTypeImpl is reporting the work-queue EClass.
 * Unlike the user and group types, it has no isIdentity override.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.WorkQueueAppParameterType;
import com.emc.xcp.model.types.impl.StringTypeImpl;

import org.eclipse.emf.ecore.EClass;

public class WorkQueueAppParameterTypeImpl extends StringTypeImpl implements WorkQueueAppParameterType {
   /**
    * The constructor is protected; AppParameterFactoryImpl creates the instances.
    */
   protected WorkQueueAppParameterTypeImpl() {
      super();
   }

   protected EClass eStaticClass() {
      return AppParameterPackage.Literals.WORK_QUEUE_APP_PARAMETER_TYPE;
   }

} // WorkQueueAppParameterTypeImpl
