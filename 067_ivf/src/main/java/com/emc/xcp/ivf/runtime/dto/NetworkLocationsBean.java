/*
 * Wraps a list of NetworkLocationInfoBean items; the list is null until setItems is called and is
 * kept by reference.
 */
package com.emc.xcp.ivf.runtime.dto;

import java.util.List;

/**
 * Object representing the target network locations.
 */
public class NetworkLocationsBean {

	private List<NetworkLocationInfoBean> items;

	public List<NetworkLocationInfoBean> getItems() {
		return items;
	}

	public void setItems(List<NetworkLocationInfoBean> items) {
		this.items = items;
	}

}
