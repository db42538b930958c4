/*
 * Represents the user parameter type: a StringTypeImpl that reports the user EClass and answers
 * true to isIdentity.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.UserAppParameterType;
import com.emc.xcp.model.types.impl.StringTypeImpl;

import org.eclipse.emf.ecore.EClass;

public class UserAppParameterTypeImpl extends StringTypeImpl implements UserAppParameterType {
   protected UserAppParameterTypeImpl() {
      super();
   }

   protected EClass eStaticClass() {
      return AppParameterPackage.Literals.USER_APP_PARAMETER_TYPE;
   }

   /**
    * Returns a fixed true, in line with the Identity supertype the package adds to this class and
    * to the group type.
    */
   public boolean isIdentity() {
       return true;
   }   
} // UserAppParameterTypeImpl
