/*
 * Maps the basic permit levels 1 to 7 to lowercase names, from none up to delete. Any other level,
 * such as 0 or 8, yields none.
 */
package com.emc.xcp.persistence.handlers;

public enum Permits {

	NONE("none", 1),
	BROWSE("browse", 2),
	READ("read", 3),
	RELATE("relate", 4),
	VERSION("version", 5),
	WRITE("write", 6),
	DELETE("delete", 7);

	private String name;
	private int value;

	Permits(final String name, int value) {
		this.name = name;
		this.value = value;
	}

	public static String getNameByValue(int value) {
		for (final Permits permit : Permits.values()) {
			if (permit.value == value) {
				return permit.name;
			}
		}
		return NONE.name;
	}

}
