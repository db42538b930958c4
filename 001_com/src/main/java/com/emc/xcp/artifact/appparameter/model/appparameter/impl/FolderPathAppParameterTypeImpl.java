/*
 * A string type that adds nothing to StringTypeImpl except reporting the folder-path EClass, so
 * reflective access identifies it as that class.
 */
package com.emc.xcp.artifact.appparameter.model.appparameter.impl;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.appparameter.model.appparameter.FolderPathAppParameterType;
import com.emc.xcp.model.types.impl.StringTypeImpl;

import org.eclipse.emf.ecore.EClass;

public class FolderPathAppParameterTypeImpl extends StringTypeImpl implements FolderPathAppParameterType {
   /**
    * The constructor is protected, so instances come from AppParameterFactoryImpl in the same
    * package.
    */
   protected FolderPathAppParameterTypeImpl() {
      super();
   }

   protected EClass eStaticClass() {
      return AppParameterPackage.Literals.FOLDER_PATH_APP_PARAMETER_TYPE;
   }

} // FolderPathAppParameterTypeImpl
