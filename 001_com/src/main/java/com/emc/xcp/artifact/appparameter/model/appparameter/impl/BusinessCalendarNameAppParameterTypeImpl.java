/*
 * A string type that differs from its StringTypeImpl parent only in reporting the
 * business-calendar-name EClass. AppParameterFactoryImpl, in the same package, creates it through
 * the protected constructor.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.BusinessCalendarNameAppParameterType;
import com.emc.xcp.model.types.impl.StringTypeImpl;

import org.eclipse.emf.ecore.EClass;

public class BusinessCalendarNameAppParameterTypeImpl extends StringTypeImpl implements BusinessCalendarNameAppParameterType {
   protected BusinessCalendarNameAppParameterTypeImpl() {
      super();
   }

   /**
    * Reflective calls such as eClass() report this EClass instead of StringType's.
    */
   protected EClass eStaticClass() {
      return AppParameterPackage.Literals.BUSINESS_CALENDAR_NAME_APP_PARAMETER_TYPE;
   }

} // BusinessCalendarNameAppParameterTypeImpl
