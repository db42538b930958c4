/*
 * Evaluates expression strings against a context object with an ExpressionEngine that is built on
 * first use and then cached. With a template, the engine is created from a repository session
 * borrowed from the template's session manager and released straight after creation. Without one,
 * it is built from a discoverer that lists six bundled function classes. A repository error during
 * creation is rethrown as a RuntimeException and leaves the engine unset, so a later call tries
 * again.
 */
package com.emc.xcp.services.datasource.rs.inputs;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.expressions.examples.ConcatFunction;
import com.emc.xcp.expressions.examples.DateFunctions;
import com.emc.xcp.expressions.examples.ForEachFunction;
import com.emc.xcp.expressions.examples.MathFunctions;
import com.emc.xcp.expressions.examples.SizeFunction;
import com.emc.xcp.expressions.examples.StringFunctions;
import com.emc.xcp.expressions.runtime.ExpressionEngine;
import com.emc.xcp.expressions.runtime.ExpressionEngineFactory;
import com.emc.xcp.expressions.runtime.FunctionDiscoverer;
import com.emc.xcp.persistence.documentum.spring.DocumentumSpringTemplate;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class LazyExpressionEvaluator implements IExpressionEvaluator {

    private static final Logger LOGGER = Logger.getLogger(LazyExpressionEvaluator.class);
    private ExpressionEngine expressionEngine;
    private DocumentumSpringTemplate template;

    public LazyExpressionEvaluator(DocumentumSpringTemplate provider) {
        this.template = provider;
    }

    public Object evaluate(String value, Object context) {
        return getEngine().evaluate(value, context);
    }

    public ExpressionEngine getEngine() {
        if (null == expressionEngine) {
            if (null != template) {
                IDfSession session = null;
                IDfSessionManager sessionManager = null;
                try {
                    String repository = template.getSessionManagerProvider().getRepository();
                    sessionManager = template.getSessionManagerProvider().getSessionManager();
                    // The session is only needed while the factory builds the engine; the finally
                    // block releases it whether or not creation succeeded, and skips release if
                    // the manager or session was never obtained.
                    session = sessionManager.getSession(repository);
                    expressionEngine = ExpressionEngineFactory.getExpressionEngine(session);
                } catch (DfException e) {
                    throw new RuntimeException(e);
                } finally {
                    if (null != sessionManager && null != session) {
                        sessionManager.release(session);
                    }
                }
            } else {
                expressionEngine = ExpressionEngineFactory.getExpressionEngine(new XcPFunctionDiscoverer());
            }
        }
        return expressionEngine;
    }


    private class XcPFunctionDiscoverer implements FunctionDiscoverer {
        @Override
        public List<Class> getFunctionClasses() {
            // Each class is taken from a new instance of the function type; the list order is the
            // order in which the engine receives the classes.
            List<Class> functions = new ArrayList<Class>();
            functions.add(new StringFunctions().getClass());
            functions.add(new DateFunctions().getClass());
            functions.add(new ConcatFunction().getClass());
            functions.add(new MathFunctions().getClass());
            functions.add(new SizeFunction().getClass());
            functions.add(new ForEachFunction().getClass());
            return functions;
        }
    }
}
