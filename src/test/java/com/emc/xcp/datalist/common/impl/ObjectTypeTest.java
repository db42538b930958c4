package com.emc.xcp.datalist.common.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A data list type copied by clone: a join qualification added to the copy leaves the original's joins as they were.
 */
public class ObjectTypeTest {

    @Test
    public void aJoinAddedToACopyLeavesTheOriginal() {
        ObjectType note = ObjectType.createDocbaseType("note", true);
        ObjectType author = ObjectType.createDocbaseType("dm_user");
        author.setRelateToType(note);

        ObjectType copy = (ObjectType) author.clone();
        copy.addJoinQualification("user_name", "owner_name");

        assertEquals(1, copy.getJoinQualifications().getPredicateCount());
        assertEquals(0, author.getJoinQualifications().getPredicateCount());
    }
}
