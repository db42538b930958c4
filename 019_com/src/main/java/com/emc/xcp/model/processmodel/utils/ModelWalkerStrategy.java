/*
 * Callback contract: performAction receives a structural feature, its owning EObject, an index and
 * a value, and may throw; getSupportedClasses lists classes.
 */
package com.emc.xcp.model.processmodel.utils;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface ModelWalkerStrategy
{
    public void performAction(EStructuralFeature eStructuralFeature, EObject owner, int index, Object obj) throws Exception;

    public List<Class> getSupportedClasses();
}
