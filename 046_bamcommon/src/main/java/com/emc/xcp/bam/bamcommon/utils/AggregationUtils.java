package com.emc.xcp.bam.bamcommon.utils;

import com.emc.xcp.bam.bamcommon.domain.datasource.DataSourceFieldDO;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AggregationUtils {

	@SuppressWarnings("deprecation")
	public static Number divide (Number numerator, Number denominator) {
		// Both operands go through double first, so a long beyond 2^53 loses precision before the
		// division.
		BigDecimal numeratorTmp = new BigDecimal(numerator.doubleValue());
		BigDecimal denominatorTmp = new BigDecimal(denominator.doubleValue());

		// DECIMAL64 limits the quotient to 16 significant digits, so 1/3 gives 0.3333333333333333
		// instead of throwing on a non-terminating result; a zero denominator still throws
		// ArithmeticException.
		return numeratorTmp.divide(denominatorTmp,
				MathContext.DECIMAL64).doubleValue();
	}

	public static void sortFieldsByOrderId(List<? extends DataSourceFieldDO> fields) {
		Comparator<DataSourceFieldDO> comparator = new Comparator<DataSourceFieldDO>() {

			@Override
			public int compare(DataSourceFieldDO f1, DataSourceFieldDO f2) {
				// Subtraction orders fields ascending, and is correct only while the field order
				// values are too small for the difference to overflow int.
				return f1.getFieldOrder() - f2.getFieldOrder();
			}
		};
		
		// Sorts the caller's list in place, so the list must be modifiable.
		Collections.sort(fields, comparator);
		
	}
	
	/**
	 * Get the aggregation count field ("AGGR_COUNT") from the given fields.
	 * @param fields fields to search
	 * @return the aggregation count field, or null if there is none
	 */
	public static DataSourceFieldDO getAggrCountField (List<DataSourceFieldDO> fields) {
		for (DataSourceFieldDO prevLevelField : fields) {
			// Match is exact and case-sensitive, and a field with a null name throws
			// NullPointerException.
			if (prevLevelField.getName().equals ("AGGR_COUNT")) {
				return prevLevelField;
			}
		}
		return null;
	}	

}
