/*
 * Contract pairing a readable and replaceable expression string with an EMF EObject and
 * EStructuralFeature, plus a setter for an arbitrary expression object.
 */
package com.emc.xcp.artifactmanager.builder.references;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface IExpressionWrapper {
    String getExprStr();

    void setExprStr(String expression);

    EObject getEObject();

    EStructuralFeature getEStructuralFeature();

    IExpressionWrapper setExpressionObject(Object expressionObject);
}
