/*
 * Base class for the task actions: it extends BaseDaoImpl, implements IAction, and gives every
 * subclass three Spring-injected collaborators, which are the persistence facade and the task data
 * update and validation services, once the subclass is a bean.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.process.actions.IAction;
import com.emc.xcp.rest.core.process.commons.TaskDataUpdateService;
import com.emc.xcp.rest.core.process.commons.TaskDataValidateService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract implementation for IAction interface. All actions must extend AbstractAction class.
 */
public abstract class AbstractAction extends BaseDaoImpl implements IAction {

    // DAO facade
    @Autowired
    public PersistenceFacade dao;

    @Autowired
    public TaskDataUpdateService taskDataUpdateService;

    @Autowired
    public TaskDataValidateService taskDataValidateService;

}
