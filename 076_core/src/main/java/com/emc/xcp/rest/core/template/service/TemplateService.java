/*
 * Contract for reading templates: one by id, or a page of a template type's instances, each shaped
 * by CommonParams.
 */
package com.emc.xcp.rest.core.template.service;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.TemplateDO;

public interface TemplateService {

	/**
	 * DQL listing objects in the /Templates cabinet, joined to dm_format by content type to add
	 * each format's description and DOS extension.
	 */
	static final String  GET_TEMPLATES ="SELECT r_object_id,object_name,r_object_type,i_folder_id,r_modify_date,r_creation_date,r_creator_name,acl_name,acl_domain,a_is_signed,f.description,f.dos_extension FROM dm_sysobject,dm_format f WHERE CABINET ('/Templates') AND f.name=a_content_type ";

	public TemplateDO findById(String id, CommonParams commonParams);
	
	public Page<TemplateDO> findTypeInstances(String templatetype, CommonParams commonParams);

}
