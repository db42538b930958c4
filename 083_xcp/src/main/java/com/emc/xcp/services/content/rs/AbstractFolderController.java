/*
 * Creates a folder from a request body of the controller's type through the content service and
 * answers with the new object id. ServiceException passes through unchanged. Any other runtime
 * failure is rewrapped under E_ECM_CREATE_FOLDER_FAILED, with the resolved message text as its
 * argument.
 */
package com.emc.xcp.services.content.rs;

import com.seldevia.fc.common.IDfId;
import com.emc.xcp.services.content.operations.ContentService;
import com.emc.xcp.services.content.util.Utils;
import com.emc.xcp.services.framework.domain.CreateActionOutput;
import com.emc.xcp.services.framework.rs.AbstractTypedController;
import com.emc.xcp.services.framework.util.ServiceException;

import javax.inject.Inject;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public class AbstractFolderController<T> extends AbstractTypedController {

	@Inject
	private ContentService contentService;

	@SuppressWarnings("unchecked")
	public AbstractFolderController(Class type) {
		super(type);
	}

	/**
	 * Create a folder
	 *
	 * @param input Folder object
	 * @return The response carrying the new folder object id
	 */
	@ResponseBody
	@RequestMapping(method = {RequestMethod.POST, RequestMethod.PUT})
	public ResponseEntity<CreateActionOutput> createFolder(@RequestBody T input) {
		String objectId = null;
		try {
			IDfId newObjectId = contentService.createFolder(input);
			// objectId stays null when the service returns no id, and that null is passed on to
			// the response builder.
			if (newObjectId != null) {
				objectId = newObjectId.toString();
			}
		} catch (RuntimeException e) {
			if (e instanceof ServiceException) {
				throw e;
			}

			throw exceptionUtil.buildException("E_ECM_CREATE_FOLDER_FAILED",
				new String[]{messageSource.getMessage("E_ECM_CREATE_FOLDER_FAILED")},
				e);
		}
		return Utils.setResponseEntityHeaders(input, objectId);
	}

}
