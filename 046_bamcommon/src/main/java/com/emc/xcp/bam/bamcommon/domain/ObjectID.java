/*
 * Wraps an object identifier string and sorts it into one of four kinds: the fixed null id, a
 * temporary id that starts with TEMP_ID_PREFIX, the FAKE_ID marker, or a persistent id. The
 * constructors map null, 0 and -1 onto those forms, and the is-methods test which kind an instance
 * holds. equals and hashCode compare by the string.
 */
package com.emc.xcp.bam.bamcommon.domain;

import java.io.Serializable;

public class ObjectID implements Serializable {
	private static final long serialVersionUID = -4792620545352217136L;
	private String objID;
	private static final String NULL_ID = "0000000000000000"; // 16 symbols
	public static final String TEMP_ID_PREFIX = "---"; // 3 symbols
	public static final String FAKE_ID_STRING = "+++";
	public static final ObjectID NULL_OBJECT_ID = new ObjectID(NULL_ID);
	public static final ObjectID FAKE_ID = new ObjectID(FAKE_ID_STRING);

	public ObjectID(String id) {
		objID = id == null ? NULL_ID : id;
	}
	
	public ObjectID() {
		this(NULL_ID);
	}

	/**
	 * Maps 0 to the null id, -1 to FAKE_ID_STRING and any other value to a temporary id, so 42
	 * becomes "---42" and -7 becomes "----7".
	 */
	public ObjectID(int id) {
		if (id == 0) {
			objID = NULL_ID;
		} else {
			if (id == -1) {
				objID = FAKE_ID_STRING;
			} else {
				objID = TEMP_ID_PREFIX + id;
			}
		}
	}

	public String getStringVal() {
		return objID;
	}

	/**
	 * A temporary id returns the number after the prefix ("---42" gives 42), and other ids parse
	 * as hex ("1a" gives 26). Anything unparsable, such as "+++", gives -1.
	 */
	public int getIntVal_TODO_INVALID_CHANGE() {
		try {
			if (objID.equals(NULL_ID)) {
				return 0;
			}
			if (objID.startsWith(TEMP_ID_PREFIX)) {
				return Integer.valueOf(objID.substring(TEMP_ID_PREFIX.length()));
			} else {
				return Integer.valueOf(objID, 16);
			}

		} catch (NumberFormatException nfe) {
			return -1;
		}
	}

	public boolean isNull() {
		// Besides the fixed null id, the string "---0" and the empty string also count as null.
		return objID.equalsIgnoreCase(TEMP_ID_PREFIX + 0) || objID.equalsIgnoreCase(NULL_ID) || "".equals(objID);
	}

	public boolean isTemporaryId() {
		return objID.startsWith(TEMP_ID_PREFIX);
	}
	
	public boolean isInvalid() {
		return this.equals(FAKE_ID);
	}

	public boolean isValid() {
			return !this.equals(FAKE_ID);
	}

	public boolean isPersistent() {
		return !isNull() && !isTemporaryId()
				&& !isInvalid();
	}

	public boolean isValidAndNotNull() {
		return !isNull() && !isInvalid();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (obj == null || !(obj instanceof ObjectID)) {
			return false;
		}

		ObjectID objectId = (ObjectID) obj;

		return (objID != null && objID == objectId.objID)
				|| (objID != null && objID.equals(objectId.objID));
	}

	@Override
	public int hashCode() {
		int hash = 7;

		hash = 31 * hash + (null == objID ? 0 : objID.hashCode());
		return hash;
	}

	@Override
	public String toString() {
		return objID;
	}

}
