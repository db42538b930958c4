package com.emc.xcp.model.processmodel.process.util;

import com.emc.xcp.model.processmodel.process.ProcessPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the emc.xcp.model.processmodel.process package: the default EMF checks
 * (multiplicities, proxies, data values) for every class of the package.
 * <!-- end-user-doc -->
 * @see com.emc.xcp.model.processmodel.process.ProcessPackage
 * @generated
 */
public class ProcessValidator extends EObjectValidator
{
   /**
    * The singleton instance of this validator.
    * @generated
    */
   public static final ProcessValidator INSTANCE = new ProcessValidator();

   /**
    * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
    * @generated
    */
   public static final String DIAGNOSTIC_SOURCE = "com.emc.xcp.model.processmodel.process";

   /**
    * Creates an instance of the switch.
    * @generated
    */
   public ProcessValidator()
   {
      super();
   }

   /**
    * Returns the package of this validator switch.
    * @generated
    */
   @Override
   protected EPackage getEPackage()
   {
    return ProcessPackage.eINSTANCE;
   }

} //ProcessValidator
