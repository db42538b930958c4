/*
 * A Spring service for light-weight business and content objects that hands each call to the
 * autowired LWObjectsDao and adds no logic of its own. Every method forwards its arguments to one
 * DAO method and returns whatever that call returns, so errors, validation and paging all come
 * from the DAO. The class keeps no state of its own beyond the injected beans, so calls need no
 * particular order.
 */
package com.emc.xcp.rest.core.lw.service.impl;

import com.emc.documentum.rest.constant.CheckinPolicy;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.LWContentDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.core.lw.dao.LWObjectsDao;
import com.emc.xcp.rest.core.lw.service.LWService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This class implements all the interface methods that are to be
 * invoked for any operation on the
 * light weight business objects or light weight content objects. Its an
 * implementation class for LWService
 */
@Service
public class LWServiceImpl implements LWService{

  /**
   * This DAO does the work behind every method of this service, including create, read, update,
   * delete, check-in, materialize and reparent.
   */
  @Autowired
  private LWObjectsDao lwDao;

  @Autowired
  private PersistenceFacade dao;


  @Override
  public void updateLightWeightObject(BaseDO baseDO) {
    this.lwDao.updateLightWeightObject(baseDO);

  }

  @Override
  public void deleteLightWeightObject(final String id, final boolean allVersions) {
    this.lwDao.deleteLightWeightObject(id, allVersions);
  }

  @Override
  public BaseDO getLightWeightObject(final String id,
                                     final String typeName,
                                     final CommonParams commonParams,
                                     final ResourceRuntimeCategory category) {
    // Only the attribute view is taken from commonParams, so commonParams must not be null; the
    // lookup itself uses just the id, that view and the category.
    BaseDO businessDataDO = this.lwDao.findLightWeightObjectById(id, commonParams.getAttributeView(),category);
    return businessDataDO;
  }

  @Override
  public Page<BaseDO> getLightWeightObjectsByType(final CommonParams commonParams,
                                                  final String typeName) {

    // The DAO takes its arguments in the opposite order from this method: type name first, then
    // the common params.
    return this.lwDao.findTypeInstances(typeName, commonParams);
  }

  @Override
  public Page<BaseDO> getLightWeightObjectsByParent(final CommonParams params,
                                                    final String sharedParentId) {
    // The page of children of the shared parent is built by the DAO from the given params.
    return this.lwDao.findLightWeightObjectsByParent(params, sharedParentId);
  }

  @Override
  public String createLightWeightBO(final BaseDO baseDO,
                                    final String sharedParentId) {
    // The id returned to the caller is whatever the DAO reports for the newly created business
    // object.
    String lwObjectId = this.lwDao.createLightWeightBO(baseDO, sharedParentId);
    return lwObjectId;
  }

  @Override
  public String createLightWeightContent(final LWContentDO contentDO,
                                         final String sharedParentId) {
    // Creation of light-weight content follows the same path as business objects, but through the
    // content-specific DAO call.
    String lwObjectId = this.lwDao.createLightWeightContent(contentDO, sharedParentId);
    return lwObjectId;
  }

  @Override
  public String checkIn(final LWContentDO content,
                        final CheckinPolicy policy,
                        final boolean retainLock) {
    // The check-in policy and the retainLock flag reach the DAO unchanged, and the DAO's id is
    // returned as is.
    String lwObjectId = this.lwDao.checkInContent(content, policy, retainLock);
    return lwObjectId;
  }

  /**
   * These methods return nothing, so a failure can reach the caller only as an exception thrown
   * from the DAO.
   */
  @Override
  public void materialize(final String rObjectId) {
    this.lwDao.materialize(rObjectId);
  }

  @Override
  public void dematerialize(final String rObjectId) {
    this.lwDao.dematerialize(rObjectId);
  }

  @Override
  public void reparent(final String id, final String parentId) {
    // Both ids go straight to the DAO; no check is made here for null or equal ids.
    this.lwDao.reparent(id, parentId);
  }

}
