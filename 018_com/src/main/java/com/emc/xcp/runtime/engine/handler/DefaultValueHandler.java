/*
 * Fills default values into attributes of a data object, or into the attributes of an aspect
 * attached to it. Each entry point resolves a runtime model: the data type from the object, or the
 * aspect by name. It then picks only attributes that have a non-empty default expression and are
 * not yet modified on the object. Data needed by all those expressions is fetched once through
 * data providers into one context map, and each expression is evaluated against that map and
 * written back. Aspect attributes are addressed as the aspect's docbase type name, a dot, and the
 * attribute name. Every failure surfaces as a DfException.
 */
package com.emc.xcp.runtime.engine.handler;

import com.seldevia.bps.utils.PackageUtils;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.model.DTRuntimeModel;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AspectRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;
import com.emc.xcp.runtime.util.ExpressionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultValueHandler {

        public static void setAspectDefaultValues(IDfSession session, IDfPersistentObject dataObject, String aspectName)
                        throws DfException {
                try {
                        AspectRuntime aspectRuntime = Utils.getAspectRuntimeModel(session, aspectName);
                        // Passes the aspect's docbase type name as the prefix that the write step
                        // puts before each attribute name.
                        setDefaultValues(session, dataObject, aspectRuntime, aspectRuntime.getDocbaseTypeName());
                } catch (Exception e) {
                        throw new DfException(e);
                }
        }

        public static void setDefaultValues(IDfSession session, IDfPersistentObject dataObject) throws DfException {
                try {
                        // The cast requires the object to be an IDfSysObject; a ClassCastException
                        // is wrapped like any other failure.
                        DataTypeRuntime runtimeModel = RuntimeModelFactory.INSTANCE.getDataTypeRuntime(session,
                                        (IDfSysObject) dataObject);
                        // A null typeName makes the write step use plain attribute names.
                        setDefaultValues(session, dataObject, runtimeModel, null);
                } catch (Exception e) {
                        throw new DfException(e);
                }
        }

        private static void setDefaultValues(IDfSession session, IDfPersistentObject dataObject,
                        DTRuntimeModel runtimeModel, String typeName) throws DfException {
                List<AttributeRuntime> attrs = getAttributesForSettingDefaultValues(dataObject, runtimeModel);

                // With no attribute to set, no providers are created and no data is fetched; only
                // a debug line is logged.
                if (attrs.size() > 0) {
                        Map<ContextNode, Set<String>> dataNodesMap = Util
                                        .getContextNodeToDataNodesMapFromAttributes(attrs);
                        // Providers read data relative to this object's id, with DF_NULLID as the
                        // second id.
                        List<DataProvider> dataProviders = DataProviderUtils.createDataProviders(session, dataNodesMap,
                                        dataObject.getObjectId(), DfId.DF_NULLID);

                        // With no providers, expressions are still evaluated, but against an
                        // empty, immutable context.
                        Map<String, Object> contextMap = Collections.emptyMap();

                        if (!dataProviders.isEmpty())
                                contextMap = DataProviderUtils
                                                .getDataFromProviders(dataProviders.toArray(new DataProvider[0]));

                        setDefaultValues(session, dataObject, attrs, contextMap, typeName);
                } else
                        DfLogger.debug(DefaultValueHandler.class, "No default values set for object: {0}. ",
                                        new String[]{dataObject.getObjectId().toString()}, null);
        }

        private static List<AttributeRuntime> getAttributesForSettingDefaultValues(IDfPersistentObject dataObject,
                        DTRuntimeModel runtimeModel) throws DfException {
                List<AttributeRuntime> resultList = new ArrayList<AttributeRuntime>();
                List<AttributeRuntime> allAttributes = runtimeModel.getAttributes();

                for (AttributeRuntime attribute : allAttributes) {
                        String defaultValueExpression = attribute.getDefaultValue().getRuntimeExpression();

                        // Both a null and an empty expression mean the attribute has no default.
                        if (defaultValueExpression != null && !defaultValueExpression.isEmpty()) {
                                String attributeName = attribute.getName();
                                // For an aspect, the modified check needs the qualified name. For
                                // example, attribute amount on aspect type my_aspect is checked as
                                // my_aspect.amount.
                                if (runtimeModel instanceof AspectRuntime)
                                        attributeName = ((AspectRuntime) runtimeModel).getDocbaseTypeName() + "."
                                                        + attributeName;
                                // An attribute already changed on the object keeps its value and
                                // gets no default.
                                if (!((ITypedObject) dataObject).isModified(attributeName))
                                        resultList.add(attribute);
                        }
                }
                return resultList;
        }

        private static void setDefaultValues(IDfSession session, IDfPersistentObject dataObject,
                        List<AttributeRuntime> attrs, Map<String, Object> contextMap, String typeName)
                        throws DfException {
                DfLogger.debug(DefaultValueHandler.class, "Data used in evaluating default values: {0}",
                                new String[]{contextMap.toString()}, null);

                for (AttributeRuntime attribute : attrs) {
                        DfLogger.debug(DefaultValueHandler.class, "Processing Default values for attribute: \"{0}\"",
                                        new String[]{attribute.getName()}, null);
                        // Every attribute is evaluated against the same context map, so provider
                        // data fetched once serves all of them.
                        Object output = ExpressionUtil.getExpressionValue(session, attribute.getDefaultValue(),
                                        contextMap);
                        String attrName = attribute.getName();

                        // Only the aspect path passes a typeName, so data type attributes are
                        // written under their plain names.
                        if (typeName != null)
                                attrName = typeName + "." + attrName;

                        setValue(dataObject, attrName, output);

                        // The log shows the unqualified name and prints "null" when the expression
                        // yields no value.
                        DfLogger.debug(DefaultValueHandler.class, "Attribute \"{0}\" default value set to \"{1}\"",
                                                        new String[]{attribute.getName(),
                                                                        output != null ? output.toString() : "null"},
                                        null);
                }

        }

        private static void setValue(IDfPersistentObject dataObject, String attributeName, Object value)
                        throws DfException {
                // The value is written at index 0 of the attribute.
                if (dataObject.isAttrRepeating(attributeName) && dataObject.getValueCount(attributeName) <= 0)
                        PackageUtils.setAttributeValue(dataObject, attributeName, 0, true, value, 3);
                else
                        PackageUtils.setAttributeValue(dataObject, attributeName, 0, true, value, 3);

        }
}
