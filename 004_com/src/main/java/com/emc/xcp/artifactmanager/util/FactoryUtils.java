package com.emc.xcp.artifactmanager.util;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FactoryUtils {
    
    /**
     * Separator used before the numeric suffix that makes system names unique.
     */
    public final static String UNDERSCORE = "_";
    
    private static final String SYSTEM_NAME_PREFIX = "a_";
    
    // A-Z, a-z, 0-9, _
    static final Pattern  LEGAL_NAME_CHARACTERS_PATTERN    = Pattern.compile("[a-zA-Z0-9_]");
    /**
     * Applied only to the first character, to find names that start with a digit.
     */
    static final Pattern  DIGITS_ONLY                      = Pattern.compile("[0-9]");
    static final Pattern  RESERVED_SYSTEMNAME_PREFIX       = Pattern.compile("^(_|r_|i_)");
    /**
     * Group 1 is the name before a trailing "_<digits>"; the run must end the string.
     */
    static final Pattern  UNIQUE_NAME_PATTERN               = Pattern.compile("(\\w*)(_\\d+)$");
    
    public static final int LABEL_MAX_LENGTH                = 60;
    /**
     * Length limits: TYPE_NAME_MAX_LENGTH for type names, ATTRIBUTE_NAME_MAX_LENGTH for attribute
     * names, LABEL_MAX_LENGTH for labels.
     */
    public static final int TYPE_NAME_MAX_LENGTH            = 19;
    public static final int ATTRIBUTE_NAME_MAX_LENGTH       = 27;

    /**
     * Generates an attribute system name that does not occur in the given list of used names.
     * @param systemName
     * @param usedNames
     * @return the unique attribute system name
     */
    public static String makeUniqueAttrSystemName(String systemName, List<String> usedNames) {
        
        String proposedName = null;
        int usedCounter = 0;
        // The counter starts at -1, so the first pass (counter 0) tries the bare name, cut to the
        // maximum length, with no suffix.
        int counter = -1;
        
        do {
            
            proposedName = systemName;
            
            if (++counter > 0) {
                
                // add a number at the end to make it unique 
                String suffix = UNDERSCORE + Integer.toString(counter);
                if (ATTRIBUTE_NAME_MAX_LENGTH < systemName.length() + suffix.length()) {
                    // The base is shortened so the suffix still fits within 27 characters; a
                    // 27-character name with "_1" keeps 25 characters plus "_1".
                    proposedName = systemName.substring(0, ATTRIBUTE_NAME_MAX_LENGTH - suffix.length()) + suffix;
                }
                else {
                    proposedName = systemName + suffix;
                }
            }
            else {
                proposedName = systemName.substring(0, Math.min(systemName.length(), ATTRIBUTE_NAME_MAX_LENGTH));
            }
            
            usedCounter = 0;
            // Null entries in usedNames are skipped; any number of matches counts the same as one.
            for (String existingName : usedNames) {
                if (existingName != null && existingName.equals(proposedName)) {
                    usedCounter++;
                }
            }
            
        } while (usedCounter >= 1);
        
        return proposedName;
    }
    
    /**
     * Derives an attribute system name from the label and makes it unique against the given list of used names.
     * @param label
     * @param usedNames
     * @return the unique attribute system name
     */
    public static String makeUniqueAttrSystemNameFromLabel(String label, List<String> usedNames) {
        // Starts from null, so no earlier suffix is removed, and uses the attribute length with
        // the "a_" prefix.
        String name = attributeNameToSystemname(null, label, label, true);
        name = makeUniqueAttrSystemName(name, usedNames);
        return name;
    }

    /**
     * Generates a unique system name.
     * @param systemName
     * @param thisUrn the <code>IArtifact</code> that we are trying to ensure unique systemName for
     * @param mgr the containing <code>IArtifactLocator</code> (e.g. Project)
     * @param categoryIDs A list of Category IDs to check against. Those not in this Category will not be checked, if this list
     * is null or size = 0, then this parameter is ignored. 
     * @return the unique system name
     */
    public static String makeUniqueSystemName(String systemName, 
      IArtifactLocator mgr, final String thisUrn, final List<String> categoryIDs) {
        return makeUniqueSystemName(systemName, mgr, thisUrn, categoryIDs, TYPE_NAME_MAX_LENGTH);
    }

    /**
     * As above, with the longest name allowed.
     */
    public static String makeUniqueSystemName(String systemName, 
      IArtifactLocator mgr, final String thisUrn, final List<String> categoryIDs, int maxLength) {
        
        String proposedName = null;
        int counter = -1;
        Set<IArtifact> sameNameArtifacts;
        
        do {
            
            proposedName = systemName;
            sameNameArtifacts = null;
            
            if (++counter > 0) {   
                
            	// add a number at the end to make it unique 
                String suffix = UNDERSCORE + Integer.toString(counter);
                if (maxLength < systemName.length() + suffix.length()) {
                    // Example: a 19-character name with the suffix "_12" keeps its first 16
                    // characters and becomes 16 + 3 = 19 characters.
                    proposedName = systemName.substring(0, maxLength - suffix.length()) + suffix;
                }
                else {
                    proposedName = systemName + suffix;
                }
            }
            else {
                proposedName = systemName.substring(0, Math.min(systemName.length(), maxLength));
            }
            
            final String proposedNameFinal = proposedName;
            
			// Check for duplicates using this suggested name:
			final String projectName = mgr.getName();
			
			// Runs one filter query for each candidate, so each additional counter step costs
			// another full scan.
			sameNameArtifacts = mgr.getArtifactsByFilter(new IArtifactFilter() {
				@Override
				public boolean accept(IArtifact artifact) {

					String urn = artifact.getUrn();

					// Check that this is a type in the same Project:
					if (!(projectName.equals(artifact.getArtifactLocator()
							.getName()))) {

						return false;
					}

					// Ignore this artifact (itself):
					if (urn.equals(thisUrn)) {
						return false;
					}
					
					// Ignore artifacts that are not in the Categories defined:
					if (categoryIDs != null && categoryIDs.size() > 0 && !categoryIDs.contains(artifact.getCategoryId())) {
					    return false;
						
					}

					String artifactName = artifact.getDataModel().getName();

					if (artifactName == null) {
						return false;

					} else if (artifactName.equalsIgnoreCase(proposedNameFinal)) {

						return true;

					} else {

						return false;
					}

				}
			});
            
        } while ((sameNameArtifacts != null) && (sameNameArtifacts.size() > 0));        
        
        return proposedName;        
    }
    
    /**
     * Generates a unique system name from a list of system names that have been used so far.
     * @param systemName
     * @param usedSystemNames
     * @return the unique system name
     */
    public static String makeUniqueSystemName(String systemName, List<String> usedSystemNames) {
        String proposedName = null;
        int counter = -1;
        do {           
            proposedName = systemName;
            if (++counter > 0) {                
                // add a number at the end to make it unique                 
                String suffix = UNDERSCORE + Integer.toString(counter);                 
                proposedName = adjustLength(proposedName, suffix, TYPE_NAME_MAX_LENGTH);                 
            }
            
            else {
                proposedName = systemName.substring(0, Math.min(systemName.length(), TYPE_NAME_MAX_LENGTH));
            }                  
            
        } while (usedSystemNames.contains(proposedName));          
        
        return proposedName;
        
    }

    /**
     * Appends the suffix, shortening the base first if needed so the result is at most
     * typeMaxLength characters long.
     */
    private static String adjustLength(String proposedName, String suffix, int typeMaxLength) {
        
        if (typeMaxLength < proposedName.length() + suffix.length()) {
            return proposedName.substring(0, typeMaxLength - suffix.length()) + suffix;
        }
        else {
            return proposedName + suffix;
        }
    }    
    
    /**
     * Checks to make sure that the name Does not equal one of the reserved keywords.
     * @param name
     * @param reservedKeywords
     * @return The same name if it is not equal to one of the reserved keywords, otherwise, append a _ and return.
     */
	public static String renameReservedSystemName(String name,
			Collection<String> reservedKeywords) {

		String proposedName = name;
		String finalName = null;
		String suffix = UNDERSCORE;

		if (reservedKeywords.contains(proposedName)) {

			// Append a _ to this name:
			finalName = adjustLength(proposedName, suffix, TYPE_NAME_MAX_LENGTH);

		} else {
			finalName = proposedName;
		}

		return finalName;
	}
    
    public static String makeUniqueLabel(String label, Set<String> usedLabels) {
        assert label != null;
        int index;
        
        String proposedLabel = label;
        
        // The first candidate is capped at LABEL_MAX_LENGTH; later candidates are rebuilt from the
        // full original label plus " n".
        if (proposedLabel.length() > LABEL_MAX_LENGTH) {
            proposedLabel = proposedLabel.substring(0, LABEL_MAX_LENGTH);
        }
        
        if (usedLabels != null) {
            index = 1;
            while (usedLabels.contains(proposedLabel)) {
                String suffix = " " + index;
                if ((label.length() + suffix.length()) > LABEL_MAX_LENGTH) {
                    // Example: a 60-character label with " 3" becomes its first 58 characters plus
                    // " 3".
                    proposedLabel = label.substring(0, LABEL_MAX_LENGTH - suffix.length()) + suffix;
                } else {
                    proposedLabel = label + suffix;
                }
                index++;
            }
        }
        
        return proposedLabel;
    }
    
    public static boolean isUniqueLabel(String label, IArtifactLocator mgr, final String thisUrn) {
        
        Set<IArtifact> sameNameArtifacts = mgr.getArtifactsByFilter(new IArtifactFilter() {
			@Override
			public boolean accept(IArtifact artifact) {
				String urn = artifact.getUrn();
				// Ignore this artifact (itself):
				if (urn.equals(thisUrn)) {
					return false;
				}

				String artifactLabel = artifact.getDataModel().getLabel();

				if (artifactLabel == null) {
					return false;

				} else if (artifactLabel.equalsIgnoreCase(label)) {

					return true;

				} else {

					return false;
				}
			}
		});
        
        // Returns true only when no other artifact has this label, ignoring case.
        if ((sameNameArtifacts != null) && (sameNameArtifacts.size() != 0)) {
            
			return false;
        }
        
        return true;
            
    }
    
    public static boolean isUniqueName(String name, IArtifactLocator mgr, final String thisUrn) {
        
        Set<IArtifact> sameNameArtifacts = mgr.getArtifactsByFilter(new IArtifactFilter() {
			@Override
			public boolean accept(IArtifact artifact) {
				String urn = artifact.getUrn();
				
				// Ignore this artifact (itself):
				if (urn.equals(thisUrn)) {
					return false;
				}

				String artifactName = artifact.getDataModel().getName();

				if (artifactName == null) {
					return false;

				} else if (artifactName.equalsIgnoreCase(name)) {

					return true;

				} else {

					return false;
				}
			}
		});

        
        // Returns true only when no other artifact has this name, ignoring case, as isUniqueLabel
        // does for labels.
        if ((sameNameArtifacts != null) && (sameNameArtifacts.size() > 0)) {
            
            return false;
        }
        
        return true;
            
    }
    
    /**
     * This method derives a baseline system name for the given label.
     * 
     * @param oldSystemName
     * @param label
     * @return
     */
    public static String labelNameToSystemName(String oldSystemName, String label, String labelNewChars) {
    		
		return nameToSystemName(oldSystemName, label, labelNewChars,
				TYPE_NAME_MAX_LENGTH, UNDERSCORE); 
    }
    
    public static String attributeNameToSystemname(String oldSystemName, String label, String labelNewChars,
      boolean isAttribute) {
		int length = isAttribute ? ATTRIBUTE_NAME_MAX_LENGTH
				: TYPE_NAME_MAX_LENGTH;
		return nameToSystemName(oldSystemName, label, labelNewChars, length,
				SYSTEM_NAME_PREFIX);
    }

    private static String nameToSystemName(String oldSystemName, String label, String labelNewChars, int length, String systemNamePrefix) {
        
        String newSysName = new String();
        
        //In the case of an existing artifact, the label will already have a restricted char set:
        if (labelNewChars == null) {
        	labelNewChars = label;
        }
        //If a new artifact is being created, then its old label will be null:
        else if ((oldSystemName != null) && (oldSystemName.length() > 0)) {
        	// The old system name, with any "_<digits>" suffix removed, becomes the start of the
        	// result, and the new characters are appended to it.
        	newSysName = removeUniqueNameSuffix(oldSystemName);
        } 
        
        /*
         *  Now process the new label into a derived systemName:
         */
        
        if (labelNewChars == null) {
        	return newSysName;
        }
        
        for (int i = 0; i < labelNewChars.length(); i++) {
            Character c = labelNewChars.charAt(i);
            
            // Legal Character
            if (isLegalSystemNameChar(c)) {
                newSysName += Character.toLowerCase(c);
            } 
            else {
                // A run of illegal characters collapses to a single "_"; for example, "a  b"
                // becomes "a_b".
                if (!newSysName.endsWith(UNDERSCORE)) {
                    newSysName += UNDERSCORE;
                }
            }
        }
            
        // 0-9 digits in first character position
        if (newSysName.length() > 0 && DIGITS_ONLY.matcher(newSysName.substring(0, 1)).find()) {
            newSysName = systemNamePrefix + newSysName;
        }
        
        // reserved words check - can't start with _, r_ or i_.
        if (length == ATTRIBUTE_NAME_MAX_LENGTH && newSysName.length() > 0
            && RESERVED_SYSTEMNAME_PREFIX.matcher(newSysName).find()) {
            newSysName = systemNamePrefix + newSysName;
        }
            
        // limit the length of the prefix to the appropriate length:
         newSysName = newSysName.substring(0, Math.min(newSysName.length(),length));
       
        return newSysName;
    }
    
    /** Check to see if this is an acceptable character for a systemName.
     * Currently the criteria is A-Z, a-z, 0-9, _
     * @param c
     * @return true if a valid name character
     */
    private static boolean isLegalSystemNameChar(Character c) {
    	return LEGAL_NAME_CHARACTERS_PATTERN.matcher(c.toString()).find();
    }
    
    /**
     * Checks and removes the underscore suffix in the case that this is a generated system name
     *
     * @param systemName
     * @return if systemName contains underscore sequence at the end, return group(1). otherwise, return the same string
     */
    private static String removeUniqueNameSuffix(String systemName) {
         
         // Names of two characters or fewer are returned unchanged.
         if (systemName != null && systemName.length() > 2) {
          Matcher matcher = UNIQUE_NAME_PATTERN.matcher(systemName);
          if (matcher.find()) {
           return matcher.group(1);
          }
         }
         return systemName;
    }

}
