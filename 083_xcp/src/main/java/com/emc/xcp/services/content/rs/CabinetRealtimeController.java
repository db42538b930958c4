/*
 * Handles /application/sysobject requests that carry type=cabinetQuery through the inherited
 * realtime controller for cabinets, supplying the injected cabinet query through getQuery.
 */
package com.emc.xcp.services.content.rs;

import com.emc.xcp.services.content.domain.Cabinet;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.realtime.rs.RealtimeController;

import javax.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * RealtimeController for Cabinets.
 * 
 */
@Controller
@RequestMapping(value = "/application/sysobject", params = "type=cabinetQuery")
public class CabinetRealtimeController extends RealtimeController<Cabinet> {
	
	@Inject
	private Query cabinetQuery;	
	
	public CabinetRealtimeController() {
		super(Cabinet.class);
	}
	
	public Query getQuery() {
		return cabinetQuery;
	}
}
