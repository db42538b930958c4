package com.emc.xcp.ivf.runtime.dto;

/**
 * One network location of the client; the property names are the JSON names the viewer reads.
 */
public class NetworkLocationInfoBean {

	/**
	 * Keep the underscore names: the getters derive the JSON property names the viewer reads.
	 */
	private String location_id;
	private String location_name;

	public String getLocation_id() {
		return location_id;
	}

	public void setLocation_id(String location_id) {
		this.location_id = location_id;
	}

	public String getLocation_name() {
		return location_name;
	}

	public void setLocation_name(String location_name) {
		this.location_name = location_name;
	}
}
