/*
 * Looks up a named fragment attached to a business object, a content item or a folder. Each method
 * passes the owner's id and type, the fragment name and the request's attribute view to the
 * matching PersistenceFacade finder.
 */
package com.emc.xcp.rest.core.bo.service.impl;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.rest.core.bo.service.FragmentDataService;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FragmentDataServiceImpl implements FragmentDataService {

	@Autowired
	private PersistenceFacade dao;
	
	/** {@inheritDoc} */
	@Override
	public BaseDO getFragmentByBusinessObjectID(final String businessObjectID, String businessObjectType, String fragmentName,
			CommonParams commonParams) {
		// commonParams must not be null. Only its attribute view reaches the lookup; its other
		// settings are not passed on.
		AttributeView attributeView = commonParams.getAttributeView();
		return dao.findFragmentByBOId(businessObjectID, businessObjectType, fragmentName, attributeView);
	}
	
	/** {@inheritDoc} */
	@Override
	public BaseDO getFragmentByContentID(final String contentId, String contentType, String fragmentName,
			CommonParams commonParams) {
		// Same pattern as the business-object lookup, but resolved against content items.
		return dao.findFragmentByContentId(contentId, contentType, fragmentName, commonParams.getAttributeView() );
	}
	
	/** {@inheritDoc} */
	@Override
	public BaseDO getFragmentByFolderID(final String folderId, String folderType, String fragmentName,
			CommonParams commonParams) {
		// Used by the cabinet fragment endpoint, where a cabinet id is looked up as a folder id.
		return dao.findFragmentByFolderId(folderId, folderType, fragmentName, commonParams.getAttributeView() );
	}
}
