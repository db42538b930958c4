/*
 * Converts AggregationType enum values to and from VARCHAR columns for iBATIS. Values are written
 * as their text and read back by constant name. SQL NULL and null map to each other in both
 * directions.
 */
package com.emc.xcp.bam.bamcommon.utils;

import com.emc.xcp.bam.bamcommon.domain.datasource.enums.AggregationType;
import com.ibatis.sqlmap.client.extensions.ParameterSetter;
import com.ibatis.sqlmap.client.extensions.ResultGetter;
import com.ibatis.sqlmap.client.extensions.TypeHandlerCallback;

import java.sql.SQLException;
import java.sql.Types;

public class AggregationTypeHandlerCallback implements TypeHandlerCallback {

	@Override
	public Object getResult(ResultGetter getter) throws SQLException {
		String aggrTypeName = getter.getString();
		AggregationType aggrType = null;
		if (aggrTypeName != null) {
			// valueOf throws IllegalArgumentException if the stored text matches no constant name
			// exactly, including case.
			aggrType = AggregationType.valueOf(aggrTypeName);
		}
		return aggrType;
	}

	@Override
	public void setParameter(ParameterSetter setter, Object param)
			throws SQLException {
		AggregationType type = (AggregationType) param;
		if (type == null) {
			setter.setNull(Types.VARCHAR);
		}
		else {
			// getResult can read this value back only if toString yields the constant name that
			// valueOf expects.
			setter.setString(type.toString());
		}
	}
		
	@Override
	public Object valueOf(String typeName) {
		AggregationType type = null;
		if (typeName != null) {
			type = AggregationType.valueOf(typeName);
		}
		return type;
	}

}
