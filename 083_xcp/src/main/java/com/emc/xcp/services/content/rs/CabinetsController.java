/*
 * Lists cabinets for GET requests on /application/dm_cabinets through the inherited list
 * controller; the constructor only fixes the element type to Cabinet.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.domain.Cabinet;
import com.emc.xcp.services.framework.rs.AbstractObjectListController;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Controller for cabinets.  
 * 
 */
@Controller
@RequestMapping(value = "/application/dm_cabinets", method = RequestMethod.GET)
public class CabinetsController extends AbstractObjectListController<Cabinet> {
	
	public CabinetsController() {
		super(Cabinet.class);
	}
}
