package com.emc.xcp.rest.core.commons.dao.impl;

import com.emc.documentum.rest.model.PersistentObject;

/**
 * Defines a Content Template
 *
 */
public class Template extends PersistentObject
{
}
