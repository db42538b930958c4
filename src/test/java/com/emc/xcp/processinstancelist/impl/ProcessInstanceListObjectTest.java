package com.emc.xcp.processinstancelist.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.emc.xcp.processinstancelist.IProcessInstanceListObject.ObjectName;

/**
 * The process instance list's package types: two packages of one name but of two types each join their own type's
 * table.
 */
public class ProcessInstanceListObjectTest {

    @Test
    public void packagesOfOneNameAndTwoTypesJoinTheirOwnTypes() {
        ProcessInstanceListFactory factory = new ProcessInstanceListFactory();
        // The type name follows the package's own type, the second argument. The shared third
        // argument doesn't make both packages share a table.
        assertEquals("pil_invoice", factory.getProcessInstanceListObject(ObjectName.PACKAGE, "pil_invoice", "pil_document").getTypeName());
        assertEquals("pil_receipt", factory.getProcessInstanceListObject(ObjectName.PACKAGE, "pil_receipt", "pil_document").getTypeName());
    }
}
