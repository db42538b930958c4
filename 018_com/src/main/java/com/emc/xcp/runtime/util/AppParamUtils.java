/*
 * Loads the application parameter context tree for a namespace and wraps it with the session in an
 * AppParameterComposite, from which single parameter values are then read by name.
 */
package com.emc.xcp.runtime.util;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.runtime.composite.AppParameterComposite;

public class AppParamUtils {

    public static Object getAppParamValue(AppParameterComposite composite, String paramName) throws Exception {
        return composite.getData(paramName);
    }

    public static Object getAppParamComposite(IDfSession session, String namespace) throws Exception {
        CompositeNode ctxTree = (CompositeNode) ModelLocator.getAppParamContextTree(session, namespace);
        return new AppParameterComposite(session, ctxTree);
    }

}
