/*
 * Tests the root document and folder attribute filters of the data actions against data types
 * built in memory, with no project on disk. The type helper builds a document or folder type with
 * a name, a super type and plain named attributes. The locator helper returns a locator built from
 * JDK dynamic proxies: every category lookup yields a single artifact whose data model is the
 * given type. The nodes and names helpers turn name lists into leaf context nodes and back, so
 * results are compared as name lists.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import static org.junit.Assert.assertEquals;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The root attribute filters of the data actions, over a default dm_document and dm_folder with custom attributes. */
public class DataActionAttributeFilterTest {

    /** The type named and holding the attributes, with the given super type. */
    private static <T extends DataType> T type(T type, String name, DataType superType, String... attributes) {
        type.setName(name);
        type.setSuperType(superType);
        // Each name becomes a new attribute with only its name set, added in the given order.
        for (String attributeName : attributes) {
            Attribute attribute = DatatypesFactory.eINSTANCE.createAttribute();
            attribute.setName(attributeName);
            type.getAttributes().add(attribute);
        }
        return type;
    }

    /** A locator whose categories hold only the given default type. */
    private static IArtifactLocator locator(final DataType defaultType) {
        // The proxy answers getArtifactDataModel with the given type and returns null for every
        // other method called on it.
        final IArtifact artifact = (IArtifact) Proxy.newProxyInstance(IArtifact.class.getClassLoader(), new Class<?>[] { IArtifact.class },
                (proxy, method, args) -> "getArtifactDataModel".equals(method.getName()) ? defaultType : null);
        // getArtifactsByCategory ignores its argument and returns the same one-element set; all
        // other locator methods return null.
        return (IArtifactLocator) Proxy.newProxyInstance(IArtifactLocator.class.getClassLoader(), new Class<?>[] { IArtifactLocator.class },
                (proxy, method, args) -> "getArtifactsByCategory".equals(method.getName()) ? Collections.singleton(artifact) : null);
    }

    private static List<ContextNode> nodes(String... names) {
        List<ContextNode> nodes = new ArrayList<ContextNode>();
        for (String name : names) {
            // The name is used as the node's label too.
            nodes.add(new LeafNode.Builder().setName(name).setLabel(name).build());
        }
        return nodes;
    }

    private static List<String> names(List<ContextNode> nodes) {
        List<String> names = new ArrayList<String>();
        for (ContextNode node : nodes) {
            names.add(node.getName());
        }
        return names;
    }

    @Test
    public void rootDocumentFilterListsEachCustomAttributeOnce() {
        // dm_sysobject holds r_object_id and is the super type of dm_document, which holds
        // object_name, so the default document has one attribute of its own and one inherited.
        DataType sysObject = type(DatatypesFactory.eINSTANCE.createDocument(), "dm_sysobject", null, "r_object_id");
        IArtifactLocator locator = locator(type(DatatypesFactory.eINSTANCE.createDocument(), "dm_document", sysObject, "object_name"));

        List<ContextNode> filtered = DataActionDocumentAttributeFilter.filterRootDocumentAttributes(locator,
                nodes("id", "zeta", "object_name", "alpha", "r_object_id"));

        // From the input id, zeta, object_name, alpha, r_object_id, the expected list drops "id".
        // It puts object_name and then r_object_id first, followed by alpha before zeta, although
        // zeta came first in the input.
        assertEquals(Arrays.asList("object_name", "r_object_id", "alpha", "zeta"), names(filtered));
    }

    @Test
    public void rootFolderFilterListsEachCustomAttributeOnce() {
        // The same case as the document test, built with folder types instead of document types.
        DataType sysObject = type(DatatypesFactory.eINSTANCE.createFolder(), "dm_sysobject", null, "r_object_id");
        IArtifactLocator locator = locator(type(DatatypesFactory.eINSTANCE.createFolder(), "dm_folder", sysObject, "object_name"));

        List<ContextNode> filtered = DataActionFolderAttributeFilter.filterRootFolderAttributes(locator,
                nodes("id", "zeta", "object_name", "alpha", "r_object_id"));

        assertEquals(Arrays.asList("object_name", "r_object_id", "alpha", "zeta"), names(filtered));
    }

    @Test
    public void createFolderStepPageFilterWithoutDefaultFolderKeepsTheNodes() {
        // The locator's only type is named claim_folder and has no super type, so no dm_folder is
        // present.
        IArtifactLocator locator = locator(type(DatatypesFactory.eINSTANCE.createFolder(), "claim_folder", null, "claim_no"));
        List<ContextNode> nodes = nodes("object_name", "claim_no");

        // The expected result is equal to the input list, node for node.
        assertEquals(nodes, DataActionFolderAttributeFilter.filterAttribsForCreateStepPage(locator, nodes));
    }
}
