package com.seldevia.xml.common;

import com.seldevia.xml.common.DfApplication.DctmAttr;
import com.seldevia.xml.common.DfApplication.Element;
import com.seldevia.xml.common.DfApplication.ElementSelectionPattern;
import com.seldevia.xml.common.DfApplication.ITemplateComponent;
import com.seldevia.xml.common.DfApplication.LinkRule;
import com.seldevia.xml.common.DfApplication.Location;
import com.seldevia.xml.common.DfApplication.NonXMLContentRule;
import com.seldevia.xml.common.DfApplication.TwoWayDctmAttr;
import com.seldevia.xml.common.DfApplication.Variable;
import com.seldevia.xml.common.DfApplication.XMLContentRule;

import java.util.ArrayList;
import java.util.List;

// this file contains a set of useful static methods in order to
// simplify access and manipulation to an Application object.

public final class DfAppUtility {

	
	/****************************************************************************************
	  addMetaData
	  This method adds a new metadata into an existing metadata array
	  The new metadata is inserted right at the position indicated by iPosition	
    ****************************************************************************************/
	public static void addMetaData(IDfMapRule rule, DctmAttr newDctmAttr, int iPosition)
	{
		if(newDctmAttr==null)
			return;
			
		DctmAttr[] dctmAttrAry= rule.getMetaData();
		DctmAttr[] newDctmAttrAry;
		
		// Null and empty arrays take the same path: the result holds only the new item, and
		// iPosition is ignored.
		if(dctmAttrAry!=null && dctmAttrAry.length!=0)
		{
			newDctmAttrAry = new DctmAttr[dctmAttrAry.length+1];
			addAndCopyArray(newDctmAttrAry, dctmAttrAry, newDctmAttr, iPosition);
		}
		else
		{
			newDctmAttrAry = new DctmAttr[1];
			newDctmAttrAry[0]=newDctmAttr;
		}
		
		rule.setMetaData(newDctmAttrAry);
	}

	/**
	 * Same as addMetaData, but works on the two-way metadata array.
	 */
	public static void addTwoMayMetaData(IDfMapRule rule, TwoWayDctmAttr newDctmAttr, int iPosition)
	{
		if(newDctmAttr==null)
			return;
			
		TwoWayDctmAttr[] dctmAttrAry= rule.getTwoWayMetadata();
		TwoWayDctmAttr[] newDctmAttrAry;
		
		if(dctmAttrAry!=null && dctmAttrAry.length!=0)
		{
			newDctmAttrAry = new TwoWayDctmAttr[dctmAttrAry.length+1];
			addAndCopyArray(newDctmAttrAry, dctmAttrAry, newDctmAttr, iPosition);
		}
		else
		{
			newDctmAttrAry = new TwoWayDctmAttr[1];
			newDctmAttrAry[0]=newDctmAttr;
		}
		
		rule.setTwoWayMetadata(newDctmAttrAry);
	}
	
	
		
	
	/****************************************************************************************
	  deleteMetaData
	  This method delete an existing metadata from the metadata array and then store the	
	  rest of the metadata into the MapRule.
    ****************************************************************************************/
	public static void deleteMetaData(IDfMapRule rule, DctmAttr attr)
	{
		// Two-way attributes live in a separate array, so the instanceof check picks which array
		// is searched.
		if(attr instanceof TwoWayDctmAttr)
		{
			TwoWayDctmAttr[] twoWayDctmAttrAry= rule.getTwoWayMetadata();
			if (twoWayDctmAttrAry==null)
				return;
				
			int indexTodelete = -1;
			for (int i=0; i<twoWayDctmAttrAry.length; i++)
			{
				TwoWayDctmAttr twDctmAttr = twoWayDctmAttrAry[i];
				// Matching is by reference, so an equal but distinct instance is not removed. Only
				// the first occurrence is removed.
				if(twDctmAttr == attr)	// compare the memory address directly?
				{
					indexTodelete = i;
					break;
				}
			}
			if(indexTodelete > -1)
			{
				TwoWayDctmAttr[] newDctmAttrAry = new TwoWayDctmAttr[twoWayDctmAttrAry.length-1];
				deleteAndCopyArray(newDctmAttrAry, twoWayDctmAttrAry, indexTodelete);
				rule.setTwoWayMetadata(newDctmAttrAry);
			}
		}
		else
		{
			DctmAttr[] dctmAttrAry= rule.getMetaData();
			if (dctmAttrAry==null)
				return;
			
			int indexTodelete = -1;
			for (int i=0; i<dctmAttrAry.length; i++)
			{
				DctmAttr dctmAttr = dctmAttrAry[i];
				// Matching is by reference, and only the first occurrence is removed.
				if(dctmAttr == attr)	// compare the memory address directly?
				{
					indexTodelete = i;
					break;
				}
			}
		
			if(indexTodelete > -1)
			{
				DctmAttr[] newDctmAttrAry = new DctmAttr[dctmAttrAry.length-1];
				deleteAndCopyArray(newDctmAttrAry, dctmAttrAry, indexTodelete);			
				rule.setMetaData(newDctmAttrAry);
			}
		}			
	}

/****************************************************************************************
  addVariable
  This method add a new variable into an IDfMapRule interface.
  The new variable is inserted right at the position indicated by iPosition	
****************************************************************************************/
	public static void addVariable(IDfMapRule rule, Variable newVariable, int iPosition)
	{
		Variable[] oldVarAry = rule.getVariables();
		Variable[] newVarAry;
		
		// With no existing variables, iPosition is ignored and the new variable becomes the only
		// entry.
		if(oldVarAry!=null && oldVarAry.length >0)
		{
			newVarAry= new Variable[oldVarAry.length+1];
			addAndCopyArray(newVarAry, oldVarAry, newVariable, iPosition);
		}
		else
		{
			newVarAry = new Variable[1];
			newVarAry[0] = newVariable;
		}
		
		rule.setVariables(newVarAry);
		
	}
	
/****************************************************************************************
  deleteVariable
 	This method delete an existing variable from within an IDfMapRule interface.
  The rest of the variables are still left in the MapRule.
****************************************************************************************/
	public static void deleteVariable(IDfMapRule rule, Variable variable)
	{
		Variable[] varAry= rule.getVariables();
		if(varAry != null)
		{
			int indexTodelete = -1;
			for (int i=0; i<varAry.length; i++)
			{
				Variable thisVar = varAry[i];
				// Matching is by reference, and only the first occurrence is removed.
				if(thisVar == variable)
				{
					indexTodelete = i;
					break;
				}
			}
			
			if(indexTodelete > -1 )
			{
				Variable[] newVarAry= new Variable[varAry.length-1];
				deleteAndCopyArray(newVarAry, varAry, indexTodelete);
				rule.setVariables(newVarAry);
			}
		}
	}
	
	/**
	 * Removes every variable with this name. The loop runs over the array fetched before any
	 * removal, so each deletion replaces the rule's array without disturbing the iteration.
	 */
	public static void deleteVariable(IDfMapRule rule, String varName)
	{
		if ( rule == null || varName == null || varName.length() == 0) return;
		Variable[] variables = rule.getVariables();
		if ( variables == null ) return;
		for (Variable variable: variables) {
			if (varName.equals(variable.getName())) {
				deleteVariable(rule, variable);
			}
		}
		return;
	}
	
/****************************************************************************************
  addLocation
  This method add a new location into an array of location, right at the position 
	indicated by iPosition
****************************************************************************************/
	public static void addLocation(IDfMapRule rule, Location newLocation, int iPosition)
	{
		Location[] oldLocAry = rule.getLocations();
		Location[] newLocAry;
		
		if(oldLocAry!=null && oldLocAry.length >0)
		{
			newLocAry= new Location[oldLocAry.length+1];
			addAndCopyArray(newLocAry, oldLocAry, newLocation, iPosition);
		}
		else
		{
			newLocAry = new Location[1];
			newLocAry[0] = newLocation;
		}
		rule.setLocations(newLocAry);
	}
	
/****************************************************************************************
  deleteLocation
  This method delete an existing location from an array of location.	
  The rest of the locations are still left in the MapRule.	
****************************************************************************************/	
	public static void deleteLocation(IDfMapRule rule, Location location)
	{
		Location[] locationAry= rule.getLocations();
		if (locationAry == null)
			return;
			
		int indexTodelete = -1;
		for (int i=0; i<locationAry.length; i++)
		{
			Location thisLocation = locationAry[i];
			if(thisLocation == location)
			{
				indexTodelete = i;
				break;
			}
		}
		
		if(indexTodelete > -1)
		{
			Location[] newLocationAry = new Location[locationAry.length-1];
			deleteAndCopyArray(newLocationAry, locationAry, indexTodelete);
			rule.setLocations(newLocationAry);
		}
	}

/****************************************************************************************
  deleteAndCopyArray
 	This method copies the existing locations/metadata/variables stored into an array to a 
 	new array. The location/metadata/variable to be removed from the array is indicated
 	by iPosition.
****************************************************************************************/
	private static void deleteAndCopyArray(Object[] newArray, Object[] oldArray,	int iPosition)
	{
		// newArray must be exactly one shorter than oldArray, and iPosition must be a valid index,
		// or the last copy overflows.
		int newAssignmentIndex = 0;
		for (int i=0; i<oldArray.length; i++)
		{
			if (i==iPosition)
				continue;
			else
			{
				newArray[newAssignmentIndex] = oldArray[i];
				newAssignmentIndex++;
			}
		}
	}

/****************************************************************************************
  addAndCopyArray
 	This method fills the given new array with the original locations/variables/metadata
 	and a new location/variable/metadata.
 	The new location/variables/metadata is inserted right at the position indicated by 
 	iPosition.
****************************************************************************************/
	private static void addAndCopyArray(Object[] newAry, Object[] oldAry,
						Object newObject, int iPosition)
	{
		// iPosition is clamped to 0..oldAry.length, so -5 inserts at the front and 99 appends.
		// Example: old [a,b], position 1, new x gives [a,x,b].
		if (iPosition<0)
			iPosition=0;
		if (iPosition>oldAry.length)
			iPosition = oldAry.length;
		
		// The first copy takes the elements before iPosition, and the second shifts the rest right
		// by one. newAry must be exactly one longer than oldAry.
		System.arraycopy(oldAry, 0, newAry, 0, iPosition);
		newAry[iPosition] = newObject;
		System.arraycopy(oldAry, iPosition, newAry, iPosition+1, oldAry.length-iPosition);
	}

	
/****************************************************************************************
  insertMapRule
	This method inserts a new MapRule into the IDfXMLApp..
****************************************************************************************/
	public static void insertMapRule(IDfXMLApp app, IDfMapRule rule, int index)
	{
		IDfMapRule[] mapRuleAry= app.getMapRules();
		IDfMapRule[] newMapRuleAry;
		// With no existing rules, index is ignored.
		if(mapRuleAry!=null && mapRuleAry.length>0)
		{
			newMapRuleAry = new IDfMapRule[mapRuleAry.length+1];
			addAndCopyArray(newMapRuleAry, mapRuleAry, rule, index);
		}
		else
		{
			newMapRuleAry = new IDfMapRule[1];
			newMapRuleAry[0] = rule;
		}
		
		app.setMapRules(newMapRuleAry);
	}
	

/****************************************************************************************
  deleteMapRule
	This method delete a MapRule from the IDfXMLApp interface.
****************************************************************************************/	
	public static void deleteMapRule(IDfXMLApp app, IDfMapRule rule)
	{
		IDfMapRule[] mapRules = app.getMapRules();
		if(mapRules==null || mapRules.length <=0)
			return;
		
		int indexTobeRemoved= -1;
		for(int i=0; i<mapRules.length; i++)
		{
			if(mapRules[i]==rule)
			{
				indexTobeRemoved = i;
				break;
			}
		}
		if(indexTobeRemoved > -1)
		{
			IDfMapRule[] newMapRuleAry = new IDfMapRule[mapRules.length-1];
			deleteAndCopyArray(newMapRuleAry, mapRules, indexTobeRemoved);
			app.setMapRules(newMapRuleAry);
		}
	}
	
	/**
	 * Swaps within the array returned by getMapRules and never calls setMapRules, so the move only
	 * takes effect if that array is the app's own storage.
	 */
	public static void moveMapRule(IDfXMLApp app, int index, int upDown) {
		IDfMapRule[] mapRuleAry = app.getMapRules();
		if(mapRuleAry!=null && mapRuleAry.length != 0) {
			moveMapRuleUpDown(mapRuleAry, index, upDown);
		}
	}
	
/****************************************************************************************
  moveMapRuleUpDown
	This method move a MapRule up/down a position for the rule selected 
****************************************************************************************/	
	private static void moveMapRuleUpDown(IDfMapRule[] ruleAry, int index, int upDown ) {
		if(ruleAry==null || ruleAry.length ==0)
			return;
			
		if(ruleAry.length==1)
			return;
		
		// upDown -1 swaps with the previous rule and 1 with the next. The bounds checks cover only
		// those two values, so any other value can index past the array's ends.
		if(upDown==-1) //move up
		{
			if(index==0)
				return;
		} else if(upDown==1) //move down
		{
			if(index == ruleAry.length-1)
				return;
		}
			

		
		IDfMapRule temp = ruleAry[index];
		ruleAry[index] = ruleAry[index+upDown];
		ruleAry[index+upDown] = temp;
	}
	
/****************************************************************************************
  getXMLContentRules
	This method returns only XMLContentRules stored within an application.	
****************************************************************************************/
	public static List<IDfXMLContentRule> getXMLContentRules(IDfXMLApp app)
	{
		IDfMapRule[] mapRules= app.getMapRules();
		
		List<IDfXMLContentRule> rules = new ArrayList<IDfXMLContentRule>();
		// An app with no rule array yields an empty list.
		if(mapRules==null)
			return rules;
		for(IDfMapRule rule : mapRules)
		{
			if(rule instanceof IDfXMLContentRule)
			{
				rules.add((IDfXMLContentRule) rule);
			}
		}
		return rules;
	}
	
	public static String getPatternAsXPath(IDfElementSelectionPattern pattern)
    {
        StringBuffer strValue = new StringBuffer();
        
        if(pattern==null)
            return strValue.toString();
                    
        IDfContextRule context = pattern.getContextRule();
        if(context!=null)
        {
            IDfElementSelectionPattern parentPattern = context.getParent();
            IDfElementSelectionPattern ancestorPattern = context.getAncestor();
            if(parentPattern!=null)
            {
                String parentXPath = getPatternAsXPath(parentPattern);
                strValue.append(parentXPath);
            }
            else if(ancestorPattern!=null)
            {
                String ancestorXPath = getPatternAsXPath(ancestorPattern);
                strValue.append(ancestorXPath).append("/**");
            }
        }
        strValue.append("/").append(pattern.getElement().getTagname());
        
        IDfOccurrenceRule occurrenceRule = pattern.getOccurrenceRule();
        // Positions of 0 or less add no suffix.
        if(occurrenceRule!=null && occurrenceRule.getPosition()>0)
        	strValue.append("[position=")
            	.append(occurrenceRule.getPosition())
            	.append(']');
                    
        return strValue.toString();
    }
	
	/****************************************************************************************
	  getLinkRules
		This method returns only LinkRules stored within an application.	
	****************************************************************************************/
		public static List<IDfLinkRule> getLinkRules(IDfXMLApp app)
		{
			IDfMapRule[] mapRules= app.getMapRules();
			
			List<IDfLinkRule> rules = new ArrayList<IDfLinkRule>();
			// An app with no rule array yields an empty list.
			if(mapRules==null)
				return rules;
			for(IDfMapRule rule : mapRules)
			{
				if(rule instanceof IDfLinkRule)
				{
					rules.add((IDfLinkRule) rule);
				}
			}
			return rules;
		}
		
/****************************************************************************************
  getNonXMLContentRules
		This method returns only NonXMLContentRules stored within an application.	
****************************************************************************************/
		public static List<IDfNonXMLContentRule> getNonXMLContentRules(IDfXMLApp app) {
			IDfMapRule[] mapRules= app.getMapRules();			
			List<IDfNonXMLContentRule> rules = new ArrayList<IDfNonXMLContentRule>();
			// An app with no rule array yields an empty list.
			if(mapRules==null)
				return rules;
			for(IDfMapRule rule : mapRules)
			{
				if (rule instanceof IDfNonXMLContentRule) {
					rules.add((IDfNonXMLContentRule) rule);
				}
			}
			return rules;
		}
		
		/**
		 * Clones the rule, then overwrites its pattern and rule name so the copy applies to
		 * elementName.
		 */
		public static IDfMapRule copyMapRule(IDfMapRule rule, String elementName) {
			IDfMapRule clone = (IDfMapRule)rule.clone();
			makeRuleCommonStuff(clone, elementName);
			return clone;
		}
		
		/**
		 * Returns null for any unrecognized ruleType. A null ruleType throws.
		 */
		public static IDfMapRule createMapRule(String elementName, String ruleType) {
			IDfMapRule rule = null;
			if (ruleType.equals("xml_content_rule")) rule = createXMLContentRule(elementName);
			else if (ruleType.equals("link_rule")) rule = createLinkRule(elementName);
			else if (ruleType.equals("non_xml_content_rule")) rule = createNonXMLContentRule(elementName);

			return rule;
		}

		public static IDfXMLContentRule createXMLContentRule(String elementName) {
			boolean virtualDocEditable = false; 
			boolean inline = true;
			boolean makeObject = true;
			String versionLabel = null;
			ITemplateComponent[] link_template = null;
			
			IDfXMLContentRule rule = new XMLContentRule(
					null,	// ruleName
					null,	// pattern
					null,	// type
					null,	// description
					null,	// childObjectType
					null,	// primaryFormat
					null,	// formats
					null,	// editFormats
					null,	// metaData
					null,	// twoWayMetaData
					null,	// locations
					null,	// variables
					null,	// primaryTemplate
					inline,	// inline: true/false
					virtualDocEditable,	// virtualDocEditable
					makeObject, // makeObject: true/false
					link_template,	//linkTemplate
					null, //parentTemplate,
					versionLabel		// version: null/current/previous
				);
			makeRuleCommonStuff(rule, elementName);
			return rule;
		}

		public static IDfLinkRule createLinkRule(String elementName) {
			String relationName = "xml_link";
			String hrefAttrLocalName = "";
			String hrefAttrURI = null;
			String versionLabel = null;
			boolean permanantLink = false;
			boolean peerLink = false;
			boolean ndata = false;

			IDfLinkRule rule = new LinkRule(
					null,	// ruleName
					null,	// pattern
					null,	// type
					null,	// description
					null,	// targetLocation
					null,	// targetChildType
					null,	// targetFormat
					null,	// linkFormat
					null,	// metadata
					null,	// twoWayMetadata
					null,	// locations
					null,	// variables
					null,	// relationshipTemplate
					peerLink,		// PeerLink
					relationName,	// RelationName
					hrefAttrURI,	// hrefAttributeURI
					hrefAttrLocalName,	// hrefAttributeLocalName
					versionLabel,		// version: null/current/previous
					permanantLink,		// permanantLink: true/false
					ndata, // NDATA: true/false
					null	// listenerVariables					
				);
			// The link target name is set before makeRuleCommonStuff runs, which only sets the
			// pattern and the rule name.
			rule.setLinkTargetName("#CONTENT");
			makeRuleCommonStuff(rule, elementName);
			return rule;			
		}
		
		public static IDfNonXMLContentRule createNonXMLContentRule(String elementName) {
			ITemplateComponent[] link_template = null;
			IDfNonXMLContentRule rule = new NonXMLContentRule(
					null,	// ruleName
					null,	// pattern
					null,	// type
					null,	// description
					null,	// childObjectType
					null,	// targetFormat
					null,	// metaData
					null,	// twoWayMetaData
					null,	// locations
					null,	// variables
					null,	// primaryTemplate
					null,	// listenerVariables
					null,
					null,
					"base64",	// encoding
					link_template,	//linkTemplate
					null //parentTemplate
			);
			makeRuleCommonStuff(rule, elementName);
			return rule;			
		}
		
		/**
		 * Replaces any existing pattern with one that matches the bare element tag, with no
		 * context or occurrence rule, and names the rule "Apply to <element>".
		 */
		private static void makeRuleCommonStuff(IDfMapRule rule, String ruleName) {	
	    	// Patterns
	    	Element element = new Element(ruleName, null);
	    	IDfElementSelectionPattern pattern = new ElementSelectionPattern(element,null,null,null);
	    	rule.setPattern(pattern);
	    	rule.setRuleName("Apply to " + ruleName);
		}
		

}
