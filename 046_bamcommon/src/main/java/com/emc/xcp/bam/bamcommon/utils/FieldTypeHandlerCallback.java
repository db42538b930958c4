/*
 * Converts FieldType enum values to and from VARCHAR columns for iBATIS. Values are written as
 * their text and read back by constant name. SQL NULL and null map to each other.
 */
package com.emc.xcp.bam.bamcommon.utils;

import com.emc.xcp.bam.bamcommon.domain.datasource.enums.FieldType;
import com.ibatis.sqlmap.client.extensions.ParameterSetter;
import com.ibatis.sqlmap.client.extensions.ResultGetter;
import com.ibatis.sqlmap.client.extensions.TypeHandlerCallback;

import java.sql.SQLException;
import java.sql.Types;

public class FieldTypeHandlerCallback implements TypeHandlerCallback {

	@Override
	public Object getResult(ResultGetter getter) throws SQLException {
		String typeName = getter.getString();
		FieldType valueOf = null;
		if (typeName != null) {
			// Text that matches no constant name exactly, including case, throws
			// IllegalArgumentException.
			valueOf = FieldType.valueOf(typeName);
		}
		return valueOf;
	}

	@Override
	public void setParameter(ParameterSetter setter, Object param)
			throws SQLException {
		FieldType type = (FieldType) param;
		if (type == null) {
			setter.setNull(Types.VARCHAR);
		}
		else {
			setter.setString(type.toString());
		}

	}

	@Override
	public Object valueOf(String typeName) {
		// Uses the same exact-name lookup as getResult; null text gives null.
		FieldType valueOf = null;
		if (typeName != null) {
			valueOf = FieldType.valueOf(typeName);
		}
		return valueOf;
	}

}
