package com.emc.xcp.ui.services;

import com.emc.xcp.ui.services.config.ModelManager;
import com.emc.xcp.ui.services.support.PageIdentity;

import javax.inject.Inject;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

/**
 * This controller is used to present page fragments taken from the model
 * repository.
 */

@Controller
@RequestMapping(value = {"/ui/fragments", "/*/ui/fragments", "/*/*/ui/fragments"})
public class FragmentController {
	// The class mapping accepts zero, one or two leading path segments before /ui/fragments.
	@Inject
	private ModelManager modelManager;
	// Model key under which the fragment view finds the PageIdentity; both handlers use it.
	@Inject
	private String pageIdentityAttribute;

	/**
	 * Returns page (fragment) with given identity. Page of given name
	 * (pageUrlName) should be available for given user role (userRole) of
	 * modelName model. Results with 404 if requested fragment can not be found.
	 * 401 if page found but can not be read with given role.
	 *
	 * @param modelName
	 *            - name of model from where the fragment should be read
	 * @param pageUrlName
	 *            - url name of page that is required
	 * @param role
	 *            - role of user that executes method
	 * @param objectId
	 *            - id of the object the page is shown for
	 * @param httpResponse
	 *            response to set header needed for page
	 * @return model and view object with pageIdentity inside
	 */
	@RequestMapping(value = "/{modelName}/{pageUrlName}", method = RequestMethod.GET)
	public ModelAndView getPage(@PathVariable("modelName") final String modelName,
			@PathVariable("pageUrlName") final String pageUrlName,
			@RequestParam(value = "role", required = false) final String role,
			@RequestParam(value = "objectId", required = false) final String objectId,
			final HttpServletResponse httpResponse) {
		//
		// Define page that is going to be returned.
		//

		PageIdentity fragmentIdentity = new PageIdentity();
		fragmentIdentity.setModelName(modelName);
		fragmentIdentity.setUrlName(pageUrlName);
		// Role and objectId are optional; when absent the identity keeps whatever PageIdentity
		// holds by default.
		if (role != null) {
			fragmentIdentity.setRole(role);
		}
		if (objectId != null) {
			fragmentIdentity.setObjectId(objectId);
		}

		//
		// Checks that page exists
		//
		if (!modelManager.isFragmentExist(fragmentIdentity)) {
			// Returning null with the response as a parameter ends the request with only this
			// status and no view rendered.
			httpResponse.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return null;
		}

		//
		// Validate that page is accessible for given user
		//
		String fragmentFileName = modelManager.getFragmentFileName(fragmentIdentity);
		// fragment name doesn't exist or don't have access for given role
		if (fragmentFileName == null) {
			// Existence was checked above, so a null file name here is answered as a role denial
			// (401), not 404.
			httpResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			return null;
		}

		//
		// Set data for view
		//
		fragmentIdentity.setFileName(fragmentFileName);

		// The file name is set only after the access check, so the view never receives one for a
		// denied role.
		return new ModelAndView("fragmentView", pageIdentityAttribute, fragmentIdentity);
	}

	/**
	 * Returns page (fragment) with given identity. Page of given name
	 * (fragmentName) should be available for given user role (userRole).
	 * Results with 404 if requested fragment can not be found.
	 *
	 * @param fragmentName
	 *            - url name of page referred as fragment
	 * @param role
	 *            - role of user that executes method
	 * @param objectId
	 *            - not used
	 * @param httpResponse
	 *            response to set header needed for page
	 * @return model and view object with pageIdentity inside
	 */
	@RequestMapping(value = "/{fragmentName}", method = RequestMethod.GET)
	public ModelAndView getFragment(
			@PathVariable("fragmentName") final String fragmentName,
			@RequestParam(value = "role", required = false) final String role,
			@RequestParam(value = "objectId", required = false) final String objectId,
			final HttpServletResponse httpResponse) {
		//
		// Define page that is going to be returned.
		//

		PageIdentity fragmentIdentity = modelManager.getFragmentIdentity(fragmentName);
		// The identity is resolved from the fragment name alone and objectId is never applied.
		// This path calls no getFragmentFileName, so it answers 404 but never 401.
		if (role != null) {
			fragmentIdentity.setRole(role);
		}

		//
		// Checks that page exists
		//
		if (!modelManager.isFragmentExist(fragmentIdentity)) {
			httpResponse.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return null;
		}

		//
		// Set data for view
		//

		return new ModelAndView("fragmentView", pageIdentityAttribute, fragmentIdentity);
	}
}
