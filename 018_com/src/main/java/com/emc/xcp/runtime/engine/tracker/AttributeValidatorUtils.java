/*
 * Checks a repository object's attribute values and gathers failures as a map from attribute name
 * to messages, in the order they are found. doExplicitValidation evaluates each attribute's
 * validation-rule expressions against the object. doMandatoryCheck reports mandatory attributes
 * that have no value, or a string value that is empty. Both read the object through the thread's
 * ObjectChangeTracker cache and record failures with addValidationError, and an empty map means
 * every check passed.
 */
package com.emc.xcp.runtime.engine.tracker;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.StringType;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ValidationRule;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;
import com.emc.xcp.runtime.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AttributeValidatorUtils
{
    /**
     * Validate the values of the given attributes of the object specified by the dfSession and objectId
     * against their validation rules.
     */
    public static Map<String, List<String>> doExplicitValidation(IDfSession session, IDfId objectId, RuntimeModel runtimeModel, List<AttributeRuntime> attributes)
            throws DfException
    {

        String namespace = runtimeModel.getNamespace();
        String docbaseTypeName = runtimeModel.getDocbaseTypeName();

        // Reading through the tracker means the object already loaded or changed in this thread is
        // the one validated. The session fetch happens only on the first request for this id.
        IDfPersistentObject persistentObject = ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session, objectId);

        //ATTRIBUTE NAME, MESSAGES
        Map<String, List<String>> validationErrors = new HashMap<>();

        for (AttributeRuntime attribute : attributes)
        {
            int i = 0;  //Used to track the failure message index, these may be passed into the custom catalog so the user may supply a user appropriate message
            String attributeName = attribute.getName();

            List<ValidationRule> validationRules = attribute.getValidationRules();

            for (ValidationRule validationRule : validationRules)
            {
                ExpressionRuntime validationCondition = validationRule.getValidationCondition();

                Map<ContextNode, Set<String>> dataNodesMap = validationCondition.getDataNodesMap();

                // Each rule's condition gets its own providers, with the validated object as
                // primary and no secondary object.
                List<DataProvider> dataProviders = DataProviderUtils.createDataProviders(session, dataNodesMap, persistentObject.getObjectId(), DfId.DF_NULLID);

                // A condition that evaluates to false is a failure; a true result adds nothing.
                if (!CommonUtil.evaluateExpression(session, validationCondition, dataProviders.toArray(new DataProvider[0])))
                {
                    addValidationError(validationErrors, attributeName,
                            validationRule.getValidationFailureMessage(session, namespace, docbaseTypeName, attributeName, i));
                }

                // The index rises for every rule, passed or failed, so it matches the rule's
                // position. With three rules where only the third fails, its message is fetched
                // with index 2.
                i++;
            }
        }

        return validationErrors;
    }

    /**
     * Runs the single-attribute check below on each attribute and gives each failing attribute one
     * fixed message.
     */
    public static Map<String, List<String>> doMandatoryCheck(IDfSession session, IDfId objectId, List<AttributeRuntime> attributes) throws DfException
    {
        IDfPersistentObject persistentObject = ObjectChangeTracker.getChangeTracker().getObjectFromThreadLocal(session, objectId);

        Map<String, List<String>> validationErrors = new HashMap<>();

        for (AttributeRuntime attribute : attributes)
        {
            String attributeName = attribute.getName();

            boolean result = doMandatoryCheck(persistentObject, attribute);

            if (!result)  //There should be at least one value for mandatory attribute
            {
                String message = attributeName + " attribute's value(s) cannot be empty";

                addValidationError(validationErrors, attributeName, message);
            }
        }

        return validationErrors;
    }

    /**
     * Creates the list on an attribute's first error, so attributes with no errors never appear as
     * keys.
     */
    private static void addValidationError(Map<String, List<String>> validationErrors, String attrName, String message)
    {
        List<String> errors = validationErrors.get(attrName);

        if (errors == null)
        {
            errors = new ArrayList<>();
            validationErrors.put(attrName, errors);
        }

        errors.add(message);
    }

    /**
     * Returns false only for a mandatory attribute with no values, or for a mandatory string
     * attribute with any empty value. Non-mandatory attributes always pass, and for other types
     * one value of any kind is enough. Example: a mandatory repeating string holding "a" and ""
     * fails at index 1.
     */
    public static boolean doMandatoryCheck(IDfPersistentObject persistentObject, AttributeRuntime attributeRuntime) throws DfException
    {
        if (attributeRuntime.isMandatory())
        {
            int valueCount = persistentObject.getValueCount(attributeRuntime.getName());

            if (valueCount == 0)
            {
                return false;
            }

            AttributeDataType type = attributeRuntime.getType();

            if (type instanceof StringType)
            {
                for (int i = 0; i < valueCount; i++)
                {
                    String value = persistentObject.getRepeatingString(attributeRuntime.getName(), i);

                    if (StringUtils.isEmpty(value))
                    {
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
