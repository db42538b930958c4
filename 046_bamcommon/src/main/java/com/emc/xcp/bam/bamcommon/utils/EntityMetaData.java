/*
 * Reads a result set's column names once and records two sets of zero-based positions. One maps
 * each "field<n>" column to its number n. The other lists the columns whose lowercased name starts
 * with "myid", used as key columns. Callers pass these positions to pickValues to pull the
 * matching values out of a row array.
 */
package com.emc.xcp.bam.bamcommon.utils;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityMetaData {
	Map<String, Integer> map = new HashMap<String, Integer>();
	
	String [] columnsNames;
	Map<Integer, Integer> fieldKeysIndicies = new HashMap<Integer, Integer>();
	List<Integer> keysIndices = new ArrayList<Integer>();

	public EntityMetaData(ResultSetMetaData metadata) throws SQLException {
		final int columnCount = metadata.getColumnCount();
		final String prefix = "field";
		final String keyPrefix = "myid";
		columnsNames = new String [columnCount];
		
		for (int i = 0; i < columnCount; i++) {
			// JDBC numbers columns from 1, so column i + 1 is stored at array slot i.
			columnsNames[i] = metadata.getColumnName(i + 1);
		}
		
		for (int i = 0; i < columnsNames.length; i++) {
			// This prefix check is case-sensitive, unlike the key check below. "field3" at
			// position 0 gives 0→3, while "fieldX" makes parseInt throw NumberFormatException.
			if (columnsNames[i].startsWith(prefix)) {
				
				fieldKeysIndicies.put(i, Integer.parseInt(columnsNames[i].substring(prefix.length())));
			}
			
			if (columnsNames[i].toLowerCase().startsWith(keyPrefix)) {
				keysIndices.add(i);
			}
		}
	}
		
	public Map<Integer, Integer> getFieldMapping() {
		return fieldKeysIndicies;
	}
	
	public List<Integer> getEntityReportKeyList () {
		return keysIndices;
	}
	
	public List<Integer> getColumnIndicesMatchingPrefix(String prefix){
		List<Integer> keyIndices = new ArrayList<Integer>();
		
		for (int i = 0; i < columnsNames.length; i++) {
			// Only the column name is lowercased, so a prefix containing capitals never matches.
			if (columnsNames[i].toLowerCase().startsWith(prefix)) {
				keyIndices.add(i);
			}
		}
		
		return keyIndices;
	}
	
	public static Object[] pickValues(List<Integer> indecies, Object [] vals) {
		Object [] newVals = new Object[indecies.size()];
		int counter = 0;
		for (Integer ind : indecies) {
			// Values come out in the order of the list; an index beyond vals throws.
			newVals[counter++] = vals[ind];
		}
		
		return newVals;
	}
}
