/*
 * Converts between the UI schema's value-type enum, the model's ValueType, type literal strings
 * and localized display labels, and looks up picklist models held by an artifact locator. Every
 * picklist method starts from getAllPickList, which keeps only the picklist-category artifacts
 * whose data model is a Picklist. The string-based type lookup and the display-label map are built
 * on that list. Unknown or missing input mostly falls back to STRING or to an empty string.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.PropertyInfoType;
import com.emc.documentum.ui.model.schema.ValueTypeBean;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.picklist.Picklist;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Helper class that provides utility methods for mappings types contract types.
 *
 */
public final class UICompExprHelper {
	
	public static ValueType getValueType(ValueTypeBean t) {
		
		// A null bean type is turned into STRING first, because a switch on a null enum would
		// throw NullPointerException.
		if(t==null)
			t=ValueTypeBean.STRING;
		
		switch(t) {	
			case STRING:
				return ValueType.STRING;
			case INTEGER:
				return ValueType.INTEGER;
			case FLOAT:
				return ValueType.FLOAT;
			case DATETIME:
				return ValueType.DATETIME;
			case BOOLEAN:
				return ValueType.BOOLEAN;
			default:
				// Bean constants without their own case fall out here and are returned as STRING.
				break;
		}
		return ValueType.STRING;
	}
	
	public static ValueType getValueType(PropertyInfoType propType)
	{
		// Unlike the bean overload, this returns null rather than STRING when the property, its
		// expression or the expression's value type is missing.
		if(propType !=null && propType.getExpression()!=null && propType.getExpression().getValueType()!=null)
		{
			return getValueType(propType.getExpression().getValueType());
		}
		return null;
	}
	
	/**
	 * The Boolean wrapper lets callers tell an unspecified repeating flag (null) from an explicit
	 * false.
	 */
	public static Boolean isRepeatingProperty(PropertyInfoType propType)
	{
		if(propType !=null && propType.getExpression()!=null && propType.getExpression().isRepeatingValue()!=null)
		{
			return propType.getExpression().isRepeatingValue();
		}
		return null;
	}
	
	public static ValueType getValueType(String str, IArtifactLocator artifactLocator) {
		// The literal match ignores case, so "integer" and "INTEGER" give the same type; a null
		// str matches nothing here and ends at the STRING default.
		for(ValueType valueType : ValueType.values()){
			if(valueType.getLiteral().equalsIgnoreCase(str)){
				return valueType;
			}
		}
		
		// A literal that is not a plain type is tried as a picklist reference: the text after the
		// marker must equal the picklist's data-model namespace prefix followed by its name, and
		// the picklist's own value type is returned.
		if(str!=null && str.startsWith("xcp.picklist."))
		{
			// startsWith guarantees indexOf is 0 here, so this is substring(13); for example
			// "xcp.picklist.X" leaves "X".
			String actualStr = str.substring(str.indexOf("xcp.picklist.")+"xcp.picklist.".length());
			List<Picklist> picklists = UICompExprHelper.getAllPickList(artifactLocator);
			for(Picklist p: picklists){
				
				String nsPrefix = UITemplateUtility.getDataModelNSPrefix(artifactLocator, p);
				String name = nsPrefix + p.getName();
				
				if(name.equals(actualStr)){
					return p.getType().getValueType();
				}
			}
		}
		// Null strings, unknown literals and unmatched picklist references all default to STRING.
		return ValueType.STRING;
	}
	
	/**
	 * Convert value type to string which can be displayed on the screen by expression editor user interface.
	 * Returns "" for types without a display string.
	 * 
	 * @return the localized display string
	 */
	public static String getLocalizedDisplay(ValueType value){
		
		// Calling equals on the constants lets a null value fall through to "".
		if(ValueType.STRING.equals(value))
			return UITemplateMessages.DataTypePropertyEditor_DataType_String;
		if(ValueType.INTEGER.equals(value))
			return UITemplateMessages.DataTypePropertyEditor_DataType_Integer;
		if(ValueType.FLOAT.equals(value))
			return UITemplateMessages.DataTypePropertyEditor_DataType_Float;
		if(ValueType.DATETIME.equals(value))
			return UITemplateMessages.DataTypePropertyEditor_DataType_DateTime;
		if(ValueType.BOOLEAN.equals(value))
			return UITemplateMessages.DataTypePropertyEditor_DataType_Boolean;
		return "";
	}
	
	/**
	 * Reverses getLocalizedDisplay and also accepts the HTML label, which has no ValueType and
	 * maps to the literal "HTML"; any other label gives "".
	 */
	public static String getDataType(String display){
		if(UITemplateMessages.DataTypePropertyEditor_DataType_String.equals(display))
			return ValueType.STRING.toString();
		if(UITemplateMessages.DataTypePropertyEditor_DataType_Integer.equals(display))
			return ValueType.INTEGER.toString();
		if(UITemplateMessages.DataTypePropertyEditor_DataType_Float.equals(display))
			return ValueType.FLOAT.toString();
		if(UITemplateMessages.DataTypePropertyEditor_DataType_DateTime.equals(display))
			return ValueType.DATETIME.toString();
		if(UITemplateMessages.DataTypePropertyEditor_DataType_Boolean.equals(display))
			return ValueType.BOOLEAN.toString();
		if(UITemplateMessages.DataTypePropertyEditor_DataType_HTML.equals(display))
			return "HTML";
		return "";
	}	
	
	
	public static Map<String, Picklist> getPicklistMap(IArtifactLocator artifactLocator) {
		Map<String,Picklist> map = new HashMap<String,Picklist>();
		List<Picklist> picklists = getAllPickList(artifactLocator);
		for (Picklist pl: picklists) { 
			String label = pl.getLabel();
			if(label==null||label.length()==0)
				label = pl.getName();
			// The key joins the label with the localized type, e.g. "Colors (" + the STRING label
			// + ")"; an empty or null label is replaced by the picklist name first.
			String display = label + " (" + UICompExprHelper.getLocalizedDisplay(pl.getType().getValueType()) + ")";
			
			// Two picklists with the same label and type give the same key, and the later one
			// replaces the earlier.
			map.put(display, pl);
		}
		return map;
	}
	
	public static List<Picklist> getAllPickList(IArtifactLocator artifactLocator) {
		List<Picklist> picklists = new ArrayList<Picklist>();
		// Artifacts in this category whose data model is not a Picklist are skipped below.
		Set<IArtifact> artifacts = artifactLocator.getArtifactsByCategory("com.emc.xcp.artifact.picklist");
		for (IArtifact artifact : artifacts){
			if(artifact.getArtifactDataModel() instanceof Picklist){
				Picklist pl = (Picklist)artifact.getArtifactDataModel();
				picklists.add(pl);
			}
		}
		return picklists;
	}

	public static Picklist getPicklistByName(IArtifactLocator artifactLocator, String picklistName) {
		// Each call rescans the locator; the first picklist whose name matches is returned, and
		// null means none matched.
		for(Picklist pl : getAllPickList(artifactLocator)){
			java.lang.String plname = pl.getName();
			
			if(plname.equals(picklistName)){
				return pl;
			}
		}
		return null;
	}

	public static Picklist getPicklistByURN(IArtifactLocator artifactLocator, String picklistURN) {
		// The URN is matched the same way, first match first, with null when nothing matches.
		for(Picklist pl : getAllPickList(artifactLocator)){
			java.lang.String plURN = pl.getUrn();
			
			if(plURN.equals(picklistURN)){
				return pl;
			}
		}
		return null;
	}	
}
