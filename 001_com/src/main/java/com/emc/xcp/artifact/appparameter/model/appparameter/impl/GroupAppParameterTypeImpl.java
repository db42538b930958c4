/*
 * A string type that reports the group EClass and answers true to isIdentity; otherwise it behaves
 * as StringTypeImpl.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.GroupAppParameterType;
import com.emc.xcp.model.types.impl.StringTypeImpl;

import org.eclipse.emf.ecore.EClass;

public class GroupAppParameterTypeImpl extends StringTypeImpl implements GroupAppParameterType {
   protected GroupAppParameterTypeImpl() {
      super();
   }

   protected EClass eStaticClass() {
      return AppParameterPackage.Literals.GROUP_APP_PARAMETER_TYPE;
   }

   /**
    * Returns a constant true, matching the Identity supertype that the package gives only to the
    * group and user types.
    */
   public boolean isIdentity() {
       return true;
   }   
} // GroupAppParameterTypeImpl
