package com.emc.xcp.model.processmodel.utils;

import com.seldevia.bps.utils.SetUtils;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityGroup;
import com.emc.xcp.model.processmodel.activity.ActivityTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EMFUtils {

    public static final String DOCBASE_SESSION = "DOCBASE_SESSION";

    /**
     * Walk model instance using the strategy provided. The search will try to only look for known Documentum references and attributes based on the list
     * of supported Documentum classes provided. If one of the supported classes is an interface, EMFUtils will use {@link Class#getInterfaces()} to find
     * the feature and then based on the Documentum reference/attribute feature, recurse to find children of this Documentum feature.
     *
     * @param eobj
     * @param strategy
     * @throws Exception
     */
    public static void walkModelInstance(EObject eobj, ModelWalkerStrategy strategy) throws Exception {
        if (eobj == null) {
            return;
        }

        Set<EStructuralFeature> supportedReferences = getAllExpectedReferences(eobj.eClass(), strategy);
        Set<EStructuralFeature> supportedAttributes = getAllExpectedAttributes(eobj.eClass(), strategy);

        // Features whose type is one of the strategy's supported classes are handed to the
        // strategy, including non-containment references and attributes.
        for (EStructuralFeature feature : SetUtils.add(supportedReferences, supportedAttributes)) {
            walkReferenceObject(eobj, feature, strategy);
        }

        // Containment references not already handled above are recursed into so supported values
        // deeper in the containment tree are still reached; subtracting avoids visiting a
        // supported containment twice.
        Set<EStructuralFeature> containedReferences = getAllContainedReference(eobj.eClass());
        for (EStructuralFeature ref : SetUtils.subtract(containedReferences, supportedReferences)) {
            walkReferenceObject(eobj, ref, strategy);
        }
    }

    /**
     * Use EMF reference navigation of all proxied and external references to remove a named object from the model.  When
     * a model object is removed in this way, it should automatically remove references to this object on other resources as well.
     * Also, when the object removed is a Diagram Object, it may still have references in the Documentum model.  These
     * shall be removed as well.  All Documentum references will be collected by UsageCrossReferencer, EMF cross referencing
     * framework.
     *
     * @param eObject the diagram object to be removed.
     */
    public static void removeFromModel(EObject eObject) {
        // The process is looked up before removal because the object's container chain is still
        // intact only at this point.
        com.emc.xcp.model.processmodel.process.Process process = EMFUtils.findProcess(eObject);
        // References from outside the object's resource set are unset first, then usages within
        // the owning process, and only then is the object detached from its container.
        Map<EObject, Collection<EStructuralFeature.Setting>> usageMap = EcoreUtil.ExternalCrossReferencer.find(eObject);
        Collection<EStructuralFeature.Setting> settings;

        for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : usageMap.entrySet()) {
		settings = entry.getValue();
		unsetReference(settings);
        }

        // If the object is not inside a Process, process is null here, which the usage search
        // receives as is.
        settings = EcoreUtil.UsageCrossReferencer.find(eObject, process);
        unsetReference(settings);

        EcoreUtil.remove(eObject);

    }

    private static void unsetReference(Collection<EStructuralFeature.Setting> settings) {
        Iterator<EStructuralFeature.Setting> iter=settings.iterator();
        while (iter.hasNext()) {
            iter.next().unset();
        }
    }

    /**
     * Replace the given value with given new value for a given EFeature.
     *
     * @param feature
     * @param containedEObject
     * @param valueIndex
     * @param oldValue
     * @param newValue
     */
    public static void replaceValue(EStructuralFeature feature, EObject containedEObject, int valueIndex, Object oldValue, Object newValue) {
        // A non-negative index replaces the element in a list-valued feature at that position; -1
        // means the feature is single-valued and is set directly.
        if (valueIndex >= 0) {
            List refs = (List) containedEObject.eGet(feature);
            // remove(oldValue) drops the first equal element, which must be the one at valueIndex
            // for the new value to land in the same place.
            refs.remove(oldValue);
            refs.add(valueIndex, newValue);
        } else {
            assert (valueIndex == -1);
            containedEObject.eSet(feature, newValue);
        }
    }

    public static void removeValue(EStructuralFeature feature, EObject containedEObject, int valueIndex, Object oldValue) {
        if (valueIndex >= 0) {
            List refs = (List) containedEObject.eGet(feature);
            refs.remove(oldValue);
        } else {
            assert (valueIndex == -1);
            containedEObject.eSet(feature, null);
        }
    }

    public static void replaceValue(EStructuralFeature feature, EObject containedEObject, Object oldValue, Object newValue) {
        if (containedEObject.eGet(feature) instanceof List) {
            List refs = (List) containedEObject.eGet(feature);
            // Replaces every occurrence of oldValue, keeping each at its original position; each
            // position is visited once, so a newValue equal to oldValue is not matched again.
            for (int index = 0; index < refs.size(); index++) {
                Object value = refs.get(index);
                if (value == null ? oldValue == null : value.equals(oldValue)) {
                    refs.remove(index);
                    refs.add(index, newValue);
                }
            }
        } else {
            containedEObject.eSet(feature, newValue);
        }
    }

    public static org.eclipse.emf.common.util.Diagnostic validateObject(EObject eObj) {
        Map<Object, Object> context = new HashMap<Object, Object>();
        org.eclipse.emf.common.util.Diagnostic diagonostic = Diagnostician.INSTANCE.validate(eObj, context);
        return diagonostic;
    }

    public static org.eclipse.emf.common.util.Diagnostic validateObject(EObject eObj, Map<Object, Object> context) {
        org.eclipse.emf.common.util.Diagnostic diagonostic = Diagnostician.INSTANCE.validate(eObj, context);
        return diagonostic;
    }

    public static List<String> convertToString(EStructuralFeature[] failingFeatures) {
        List<String> featureStrs = new ArrayList<String>();
        for (EStructuralFeature failingFeature : failingFeatures) {
            featureStrs.add(failingFeature.getName());
        }
        // The returned names are read-only and keep the order of the given features.
        return Collections.<String> unmodifiableList(featureStrs);
    }

    // PRIVATE METHODS
    private static void walkReferenceObject(EObject eobj, EStructuralFeature feature, ModelWalkerStrategy strategy) throws Exception {
        // Index is the position within a many-valued feature, or -1 for a single value, matching
        // what replaceValue and removeValue expect.
        Object value = eobj.eGet(feature);
        if (value instanceof List) {
            final List<Object> objs = (List) value;
            for (int i = 0; i < objs.size(); i++) {
                Object eachObj = objs.get(i);
                // Elements of an unsupported many-valued feature are cast to EObject for
                // recursion, so such a list must hold model objects only.
                if (isDocumentumReference(feature.getEType(), strategy)) {
                    performActionOnExternalReference(feature, eobj, i, eachObj, strategy);
                } else {
                    walkModelInstance((EObject) eachObj, strategy);
                }
            }
        } else if (value != null) {
            if (isDocumentumReference(feature.getEType(), strategy)) {
                performActionOnExternalReference(feature, eobj, -1, value, strategy);
            } else {
                walkModelInstance((EObject) value, strategy);
            }
        }
    }

    private static void performActionOnExternalReference(EStructuralFeature feature, EObject parentEObject, int index, Object obj,
            ModelWalkerStrategy strategy) throws Exception {
        strategy.performAction(feature, parentEObject, index, obj);
    }

    private static Set<EStructuralFeature> getAllExpectedReferences(EClass clazz, ModelWalkerStrategy strategy) {
        Set<EStructuralFeature> refs = new LinkedHashSet<EStructuralFeature>();

        for (EReference ref : clazz.getEAllReferences()) {
            if (isDocumentumReference(ref.getEType(), strategy)) {
                refs.add(ref);
            }
        }

        return refs;
    }

    private static Set<EStructuralFeature> getAllExpectedAttributes(EClass clazz, ModelWalkerStrategy strategy) {
        Set<EStructuralFeature> refs = new LinkedHashSet<EStructuralFeature>();

        for (EAttribute attr : clazz.getEAllAttributes()) {
            if (isDocumentumReference(attr.getEType(), strategy)) {
                refs.add(attr);
            }
        }

        return refs;
    }

    /**
     * Matches the exact instance class or an interface it declares directly; interfaces inherited
     * through a superclass or superinterface do not match.
     */
    private static boolean isDocumentumReference(EClassifier eType, ModelWalkerStrategy strategy) {
        for (Class<?> clazz : strategy.getSupportedClasses()) {
            if (eType.getInstanceClass().equals(clazz)) {
                return true;
            } else if (Arrays.asList(eType.getInstanceClass().getInterfaces()).contains(clazz)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a set of all the contained references
     *
     * @param clazz
     * @return
     */
    private static Set<EStructuralFeature> getAllContainedReference(EClass clazz) {
        Set<EStructuralFeature> refs = new LinkedHashSet<EStructuralFeature>();

        for (EReference ref : clazz.getEAllReferences()) {
            if (ref.isContainment()) {
                refs.add(ref);
            }
        }

        return refs;
    }

    /**
     * Method for finding a parent to the given object. The parent should
     * be a given object's container somewhere up the hierarchy of the containers.
     * @param parent the parent type class
     * @param object the object to start with
     * @return parent object or null if the parent cannot be found
     */
    public static <P> P findParent(Class<P> parent, Object object){
        // The object itself counts as its own parent when it is already of the requested type.
        final boolean isInstanceofParent = parent.isInstance(object);
        if (isInstanceofParent) {
            return (P) object;
        } else {
            // Walks up eContainer until a match; a null or non-EObject along the way ends the
            // search with null.
            if (object != null && object instanceof EObject) {
                final EObject eobj = (EObject) object;
                return findParent(parent, eobj.eContainer());
            }
        }
        return null;
    }

    /**
     * Method for finding an activity for the given object. The activity should
     * be a given object's container somewhere up the hierarchy of the containers.
     * @param obj the object or feature, or anything that's inside the activity
     * @return activity or null if the activity cannot be found
     */
    public static Activity findActivity(Object obj) {
        return findParent(Activity.class, obj);
    }

    /**
     * Method for finding an activity template for the given object. The activity template should
     * be a given object's container somewhere up the hierarchy of the containers.
     * @param obj the object or feature, or anything that's inside the activity template
     * @return activity template or null if the activity template cannot be found
     */
    public static ActivityTemplate findActivityTemplate(Object obj){
        return findParent(ActivityTemplate.class, obj);
    }

    /**
     * Method for finding an activity group for the given object. The activity group should
     * be a given object's container somewhere up the hierarchy of the containers.
     * @param obj the object or feature, or anything that's inside the activity group
     * @return activity group or null if the activity group cannot be found
     */
    public static ActivityGroup findActivityGroup(Object obj){
        return findParent(ActivityGroup.class, obj);
    }

    /**
     * Method for finding a process for the given object. The process should
     * be a given object's container somewhere up the hierarchy of the containers.
     * @param obj the object or feature, or anything that's inside the process
     * @return process or null if the process cannot be found
     */
    public static com.emc.xcp.model.processmodel.process.Process findProcess(Object obj) {
        return findParent(com.emc.xcp.model.processmodel.process.Process.class, obj);
    }

}
