/*
 * Produces adapters for aspect-model objects. Each target goes through an AspectSwitch whose cases
 * call one create*Adapter method per class. Every create method here returns null, so
 * createAdapter yields null unless a subclass overrides them. Because each null makes the switch
 * try the next supertype, overriding a general method such as createPartAdapter also covers Aspect
 * targets.
 */
package com.emc.xcp.model.aspect.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.aspect.AspectPackage;
import com.emc.xcp.model.datatypes.CommonDataModel;
import com.emc.xcp.model.datatypes.Part;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class AspectAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Shared by all instances and filled in by the first constructor call.
	 */
	protected static AspectPackage modelPackage = null;

    public AspectAdapterFactory() {
        super();
        if (modelPackage == null) {
            modelPackage = AspectPackage.eINSTANCE;
        }
    }

    @Override
    public boolean isFactoryForType(Object object) {
        // True for the package object itself, or for an EObject whose EClass belongs to the
        // package. Anything else, null included, gives false.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject)object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * For an Aspect target, the order tried is Aspect, Part, CommonDataModel, DataModel, then
     * EObject. The first non-null adapter is used.
     */
    protected AspectSwitch<Adapter> modelSwitch =
        new AspectSwitch<Adapter>() {
            @Override
            public Adapter caseAspect(Aspect object) {
                return createAspectAdapter();
            }
            @Override
            public Adapter caseDataModel(DataModel object) {
                return createDataModelAdapter();
            }
            @Override
            public Adapter caseCommonDataModel(CommonDataModel object) {
                return createCommonDataModelAdapter();
            }
            @Override
            public Adapter casePart(Part object) {
                return createPartAdapter();
            }
            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    @Override
    public Adapter createAdapter(Notifier target) {
        // The target must be an EObject. Any other notifier fails this cast.
        return modelSwitch.doSwitch((EObject)target);
    }

    public Adapter createAspectAdapter() {
        return null;
    }

    public Adapter createDataModelAdapter() {
        return null;
    }

    public Adapter createCommonDataModelAdapter() {
        return null;
    }

    public Adapter createPartAdapter() {
        return null;
    }

    public Adapter createEObjectAdapter() {
        return null;
    }

}
