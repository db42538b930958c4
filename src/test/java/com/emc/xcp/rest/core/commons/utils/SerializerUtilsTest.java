package com.emc.xcp.rest.core.commons.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A response's light weight parent is resolved to its shared parent and the shared root types are mapped back to their
 * base types, each step on the result of the one before.
 */
public class SerializerUtilsTest {

    /**
     * The parent "0900" gives way to the shared parent "0b01" because of the light weight root
     * type; then the shared root type in "base" maps to xcp_RootBO.
     */
    @Test
    public void aLightWeightParentAndASharedRootTypeAreBothResolved() {
        assertEquals("{\"type\":\"xcp_rootlightweightbo\",\"parent\":\"0b01\",\"shared-parent\":\"0b01\",\"base\":\"xcp_RootBO\"}",
                SerializerUtils.resolveParent("{\"type\":\"xcp_rootlightweightbo\",\"parent\":\"0900\","
                        + "\"shared-parent\":\"0b01\",\"base\":\"xcp_rootsharedbo\"}"));
    }

    /**
     * The mapping also applies to XML attributes, each shared root type to its own base type.
     */
    @Test
    public void bothSharedRootTypesAreMapped() {
        assertEquals("<list><a type=\"xcp_RootBO\"/><b type=\"dm_document\"/></list>",
                SerializerUtils.resolveParent("<list><a type=\"xcp_rootsharedbo\"/><b type=\"xcp_rootsharedcontent\"/></list>"));
    }
}
