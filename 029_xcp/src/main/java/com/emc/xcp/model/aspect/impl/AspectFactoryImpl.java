/*
 * Creates aspect-model objects. The static init returns whichever factory is registered for the
 * aspect namespace URI, and falls back to a new instance when there is none or the lookup fails.
 */
package com.emc.xcp.model.aspect.impl;

import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.aspect.AspectFactory;
import com.emc.xcp.model.aspect.AspectPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class AspectFactoryImpl extends EFactoryImpl implements AspectFactory {

    public static AspectFactory init() {
        try {
            // If the registered factory is of some other type, this cast throws. The catch then
            // logs the exception and lets the method fall through to a fresh instance.
            AspectFactory theAspectFactory = (AspectFactory)EPackage.Registry.INSTANCE.getEFactory("http://xcp.emc.com/aspect"); 
            if (theAspectFactory != null) {
                return theAspectFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new AspectFactoryImpl();
    }

    public AspectFactoryImpl() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
        // Reflective creation covers only the ASPECT classifier ID. Any other EClass gets an
        // IllegalArgumentException naming that class.
        switch (eClass.getClassifierID()) {
            case AspectPackage.ASPECT: return createAspect();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Aspect createAspect() {
        AspectImpl aspect = new AspectImpl();
        return aspect;
    }

    @Override
    public AspectPackage getAspectPackage() {
        // This works only while the package this factory is attached to is an AspectPackage.
        return (AspectPackage)getEPackage();
    }

    @Deprecated
    public static AspectPackage getPackage() {
        return AspectPackage.eINSTANCE;
    }

}
