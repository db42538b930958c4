/*
 * Reads an application parameter through ProcessComposite. A dmc_xcp_app_config object holding the
 * value is saved in the repository. A context tree process, parameters, pct, pc_limit holds the
 * parameter's model at its leaf. The composite resolves a dotted path against that tree, using the
 * session it gets from the execution context.
 */
package com.emc.xcp.runtime.composite;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterFactory;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.runtime.DataTree;
import com.seldevia.bps.ExecutionContext;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

public class ProcessCompositeTest {

    /** An application parameter under the process node (process.parameters.<namespace>.<name>) reads its value. */
    @Test
    public void readsAnApplicationParameterOfTheProcess() throws Exception {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        final IDfSession session = sessionManager.getSession("repository");
        // The type is created only when the repository lacks it, so the test can run again.
        if (session.getType("dmc_xcp_app_config") == null) {
            new DfQuery("create type dmc_xcp_app_config (namespace string(32), config_type string(32), config_name string(255), "
                    + "config_label string(255), config_description string(2000), property_name string(255) repeating, "
                    + "property_value string(2000) repeating, property_datatype string(64) repeating) with supertype dm_sysobject")
                    .execute(session, IDfQuery.DF_QUERY).close();
        }
        // The stored value is the string 5 with datatype int; the assertion below compares with
        // the int 5, so the value is read back as a number.
        IDfPersistentObject config = session.newObject("dmc_xcp_app_config");
        config.setString("namespace", "pct");
        config.setString("config_name", "pc_limit");
        config.appendString("property_value", "5");
        config.appendString("property_datatype", "int");
        config.save();

        AppParameter param = AppParameterFactory.eINSTANCE.createAppParameter();
        param.setName("pc_limit");
        // Namespace pct and name pc_limit match the config object's namespace and config_name.
        param.setUrn("urn:pct:appparameter:pc_limit");
        ContextNode namespace = new CompositeNode.Builder().setName("pct").setChildNodes(Collections.<ContextNode>singletonList(
                new LeafNode.Builder().setName("pc_limit").setData(param).build())).build();
        DataTree process = new DataTree(new CompositeNode.Builder().setName("process").build());
        // This tree is built with process as its first argument and is not kept; only process goes
        // to the composite, which reaches parameters through the path.
        new DataTree(process, new CompositeNode.Builder().setName("parameters")
                .setChildNodes(Collections.singletonList(namespace)).build());
        // A dynamic proxy implements ExecutionContext: getSession returns the test's session and
        // every other method returns null.
        ExecutionContext context = (ExecutionContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ExecutionContext.class}, (p, m, a) -> m.getName().equals("getSession") ? session : null);

        // The path process.parameters.pct.pc_limit walks the nodes named process, parameters, pct
        // and pc_limit in that order.
        assertEquals(5, new ProcessComposite(context, process).getData("process.parameters.pct.pc_limit"));
    }
}
