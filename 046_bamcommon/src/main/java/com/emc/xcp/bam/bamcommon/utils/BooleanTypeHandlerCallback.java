/*
 * Converts Boolean values to and from INTEGER columns for iBATIS. On write, true becomes 1, false
 * becomes 0, and null becomes SQL NULL.
 */
package com.emc.xcp.bam.bamcommon.utils;

import com.ibatis.sqlmap.client.extensions.ParameterSetter;
import com.ibatis.sqlmap.client.extensions.ResultGetter;
import com.ibatis.sqlmap.client.extensions.TypeHandlerCallback;

import java.sql.SQLException;
import java.sql.Types;

public class BooleanTypeHandlerCallback implements TypeHandlerCallback {

	@Override
	public Object getResult(ResultGetter getter) throws SQLException {
		Integer intValue = getter.getInt();
		Boolean booleanVal = null;
		if (intValue != null) {
			// Only 1 reads as true; any other number, such as 0 or 2, reads as false.
			if (intValue == 1) { 
				booleanVal = true;
			}
			else {
				booleanVal = false;
			}
		}
		return booleanVal;
	}

	@Override
	public void setParameter(ParameterSetter setter, Object param)
			throws SQLException {
		if (param == null) {
			setter.setNull(Types.INTEGER);
		}
		else {
			boolean booleanVal = (Boolean) param;
			if (booleanVal) {
				setter.setInt(1);
			} 
			else {
				setter.setInt(0);
			}
		}
	}

	@Override
	public Object valueOf(String typeName) {
		// Conversion from text always returns null, whatever the string.
		return null;
	}

}
