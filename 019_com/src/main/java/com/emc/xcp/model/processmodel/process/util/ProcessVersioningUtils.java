package com.emc.xcp.model.processmodel.process.util;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.model.processmodel.process.Process;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;

/**
 * Static helpers for process model versions. Versions are dot-separated integers with at least two
 * components, such as 2.1, and each version of a process is a separate artifact that shares a
 * label.
 */
public class ProcessVersioningUtils
{
    /**
     * This class is not meant to be instantiated.
     */
    private ProcessVersioningUtils()
    {

    }

    /**
     * Sort by label and then by version number. Versions are compared component by component; if all common
     * components are equal, the version with more components is larger.
     * 
     * @param processArtifacts
     */
    public static void sortByVersionNumber(final List<IArtifact> processArtifacts)
    {
        final Comparator<IArtifact> sortByVersionNumComparator = new Comparator<IArtifact>() {
            @Override
            public int compare(IArtifact artifact1, IArtifact artifact2)
            {
                // Every element must be a process artifact. Any other artifact makes the sort
                // throw a RuntimeException.
                checkProcessArtifact(artifact1);
                checkProcessArtifact(artifact2);

                // Labels are compared first, so versions are only compared within one label. For
                // example, two artifacts both labelled "Order" with versions 1.10 and 1.9 sort 1.9
                // first.
                if (!artifact1.getLabel().equals(artifact2.getLabel()))
                {
                    return artifact1.getLabel().compareTo(artifact2.getLabel());
                }

                // Process data models are assumed here. checkProcessArtifact only checks the
                // category ID.
                final Process process0 = (Process) artifact1.getArtifactDataModel();
                final Process process1 = (Process) artifact2.getArtifactDataModel();
                return compareVersions(process0.getVersion(), process1.getVersion());
            }
        };
        Collections.sort(processArtifacts, sortByVersionNumComparator);
    }

    /**
     * Get the version string of the given artifact. If the artifact is null or not a process, returns the empty
     * string
     * 
     * @param artifact
     */
    public static String getVersionString(IArtifact artifact)
    {
        // This returns an empty string rather than null when the artifact is null or is not a
        // process.
        String retValue = "";
        if (null == artifact)
        {
            return retValue;
        }

        final ArtifactDataModel adm = artifact.getArtifactDataModel();
        if (adm instanceof Process)
        {
            final Process process = (Process) adm;
            retValue = process.getVersion();
        }
        return retValue;
    }

    /**
     * Get Latest version of a process by Process Label.
     **/

    public static IArtifact getLatestProcessModel(final IArtifactLocator locator, final String processLabel)
    {
        IArtifact retValue = null;
        final Set<IArtifact> processes = getProcessArtifactsByLabel(locator, processLabel);
        // An empty set or a null set both mean no version exists, and the method returns null.
        if (null == processes || 0 == processes.size())
        {
            // No version exists for the process.
            return retValue;
        }

        retValue = null;
        String maxVersion = null;
        for (final IArtifact processArtifact : processes)
        {
            final Process process = (Process) processArtifact.getArtifactDataModel();
            final String processVersion = process.getVersion();
            // Only a version that is strictly greater replaces the current maximum. On ties, the
            // artifact met first in set iteration order wins.
            if ((null != maxVersion) && (compareVersions(processVersion, maxVersion) <= 0))
            {
                continue;
            }

            maxVersion = processVersion;
            retValue = processArtifact;
        }

        return retValue;
    }

    public static IArtifact getLastButOneProcessModel(final IArtifactLocator locator, final String processLabel)
    {
        Set<IArtifact> set = getProcessArtifactsByLabel(locator, processLabel);
        // The ArrayList constructor throws NullPointerException when the set is null, so the null
        // test below only guards the empty case.
        ArrayList<IArtifact> processes = new ArrayList<IArtifact>(set);
        if (null == processes || 0 == processes.size())
        {
            return null;
        }

        sortByVersionNumber(processes);
        final String[] processNames = getProcessNameArray(processes);
        // System names are in the order of their version numbers.

        String lastbutOneProcess = "";
        // Take the last but one name in sorted order, or the only name if there is just one
        if (processNames.length == 1)
        {
            lastbutOneProcess = processNames[0];
        }
        else
        {
            lastbutOneProcess = processNames[processNames.length - 2];
        }
        // get corresponding processArtifact for the process name
        for (final IArtifact process : processes)
        {
            // The first artifact whose system name matches is returned. Null is returned only when
            // no name matches.
            if (process.getArtifactDataModel().getName().equals(lastbutOneProcess))
            {
                return process;
            }
        }
        return null;
    }

    private static String[] getProcessNameArray(ArrayList<IArtifact> processes)
    {

        final String[] processNames = new String[processes.size()];
        for (int i = 0; i < processes.size(); i++)
        {
            final IArtifact processArtifact = processes.get(i);
            processNames[i] = processArtifact.getArtifactDataModel().getName();
        }
        return processNames;
    }

    private static void checkProcessArtifact(IArtifact artifact)
    {
        // This category ID marks process artifacts. The same literal is used for filtering and for
        // copying.
        if (!"com.emc.ide.artifact.process".equals(artifact.getCategoryId()))
        {
            throw new RuntimeException(MessageFormat.format(
                    "List contains invalid non-process artifact with category id {0}", artifact.getCategoryId()));
        }
    }

    /**
     * 
     * Get Latest version of a process by Process Label.
     **/

    public static String getLatestVersion(final IArtifactLocator locator, final String processLabel)
    {
        String retValue = null;
        final Set<IArtifact> processes = getProcessArtifactsByLabel(locator, processLabel);
        if (null == processes || 0 == processes.size())
        {
            // No version exists for the process.
            return retValue;
        }

        retValue = null;
        for (final IArtifact processArtifact : processes)
        {
            final Process process = (Process) processArtifact.getArtifactDataModel();
            final String processVersion = process.getVersion();
            // This works like getLatestProcessModel but keeps only the version string, and returns
            // null when no artifact has the label.
            if ((null != retValue) && (compareVersions(processVersion, retValue) <= 0))
            {
                continue;
            }

            retValue = processVersion;
        }

        return retValue;
    }

    /**
     * Create a copy of given process model artifact with version number set as given.
     * 
     * @param artifactMgr
     * @param originalArtifact
     * @param version
     * @param description
     */

    public static IArtifact createProcessVersion(final IArtifactManager artifactMgr,
            final IArtifact originalArtifact, final String version, final String description)
    {
        final Map<String, Object> context = new HashMap<String, Object>();

        // The copy keeps the label of the original, so all versions stay grouped under one label.
        context.put("LABEL", originalArtifact.getLabel());

        final Process process = (Process) originalArtifact.getArtifactDataModel();
        // create a system name for the concerned artifact instance using system name from processmodel and version
        // number by typical convention. E.g ApplicationName_v_2_0
        final String systemName = getProcessSystemName(process, version);
        context.put("NAME", systemName);

        final IArtifact newArtifact = artifactMgr.copyArtifact("com.emc.ide.artifact.process", context,
                originalArtifact);

        final Process newProcess = (Process) newArtifact.getArtifactDataModel();
        // Set version and description.
        newProcess.setVersion(version);
        newProcess.setDescription(description);

        artifactMgr.saveArtifact(newArtifact);

        return newArtifact;
    }

    /**
     * get the base system name of given process. During versioning, a version number suffix is appended to the base
     * system name, such as "_v_0_1" example. This version number suffix is removed to get the base system name. E.g
     * System name = Abc_def_v_3_0 , version = 3.0 the base system name = Abc_def
     * 
     * @param process
     */
    public static String getProcessBaseSystemName(final Process process)
    {
        final String existingVersion = process.getVersion();
        final String existingSystemName = process.getName();

        String retValue = null;

        final List<Integer> existingVersionComponents = getVersionComponents(existingVersion);
        // Only the first two components are used in the suffix. For example, version 3.0.1 gives
        // the suffix _v_3_0.
        final String existingVersionSuffix = MessageFormat.format("_v_{0}_{1}", existingVersionComponents.get(0),
                existingVersionComponents.get(1));
        retValue = existingSystemName;
        // Remove suffix from process system name.
        if (existingSystemName.endsWith(existingVersionSuffix))
        {
            final int index = existingSystemName.lastIndexOf(existingVersionSuffix);
            retValue = existingSystemName.substring(0, index);
        }
        return retValue;
    }

    /**
     * get system name for the process with new version. Versioned process models of the same process are different
     * process instances so they need separate system names. The naming convention is baseSystemName_v_major_minor,
     * e.g. baseSystemName = Abc_def , version = 3.0 gives the new SystemName Abc_def_v_3_0
     */
    public static String getProcessSystemName(final Process process, final String newVersion)
    {
        final String existingVersion = process.getVersion();
        final String existingSystemName = process.getName();

        String retValue = null;

        final List<Integer> existingVersionComponents = getVersionComponents(existingVersion);
        final String existingVersionSuffix = MessageFormat.format("_v_{0}_{1}", existingVersionComponents.get(0),
                existingVersionComponents.get(1));
        retValue = existingSystemName;
        // Remove suffix from process system name.
        if (existingSystemName.endsWith(existingVersionSuffix))
        {
            final int index = existingSystemName.lastIndexOf(existingVersionSuffix);
            retValue = existingSystemName.substring(0, index);
        }
        // The base name is rebuilt with the new version's suffix. For example, Abc_def at 1.0 and
        // a new version of 3.2 gives Abc_def_v_3_2.
        return getProcessSystemName(retValue, newVersion);
    }

    private static String getProcessSystemName(final String prefix, final String version)
    {
        String retValue = null;
        final List<Integer> versionComponents = getVersionComponents(version);
        // Each component is converted to a String first, so MessageFormat does not apply number
        // formatting to it.
        retValue = MessageFormat.format("{0}_v_{1}_{2}", prefix, Integer.toString(versionComponents.get(0).intValue()),
                Integer.toString(versionComponents.get(1).intValue()));

        return retValue;
    }

    /**
     * get the list of possible next versions given the process label.
     * 
     * @param locator
     * @param processLabel
     */
    public static List<String> getNextPossibleVersions(final IArtifactLocator locator, final String processLabel)
    {
        final List<String> retValue = new ArrayList<String>();

        final String latestProcessVersion = getLatestVersion(locator, processLabel);
        // A label with no existing artifacts gets "1.0" as its only option.
        if (null == latestProcessVersion)
        {
            // No previous version exists. The next version will be 1.0
            retValue.add("1.0");
        }
        else
        {
            final List<Integer> versionComponents = getVersionComponents(latestProcessVersion);
            // This offers a major bump and a minor bump. For example, a latest version of 2.3
            // gives 3.0 and 2.4.
            retValue.add(MessageFormat.format("{0}.0", versionComponents.get(0).intValue() + 1));
            retValue.add(MessageFormat.format("{0}.{1}", versionComponents.get(0), versionComponents.get(1).intValue() + 1));
        }

        return retValue;
    }

    /**
     * Returns true if the given process has the latest version for its label, or if no latest version is found.
     * 
     * @param locator
     * @param process
     */
    public static boolean isLatestVersion(final IArtifactLocator locator, final Process process)
    {
        final IArtifact artifact = getLatestProcessModel(locator, process.getLabel());
        // A missing latest version is treated as "this one is latest", so the method returns true.
        if (null == artifact || !(artifact.getArtifactDataModel() instanceof Process))
        {
            return true;
        }

        final Process latestProcess = (Process) artifact.getArtifactDataModel();

        // This is a string comparison, so 1.0 and 1.00 count as different.
        return latestProcess.getVersion().equals(process.getVersion());
    }

    public static Set<IArtifact> getProcessArtifactsByLabel(final IArtifactLocator locator, final String processLabel)
    {
        final IArtifactFilter filter = new IArtifactFilter() {
            public boolean accept(final IArtifact artifact)
            {
                if ("com.emc.ide.artifact.process".equals(artifact.getCategoryId()))
                {
                    // processLabel must be non-null when an artifact of the process category is
                    // tested.
                    return processLabel.equals(artifact.getLabel());
                }
                return false;
            }
        };

        final Set<IArtifact> processes = locator.getArtifactsByFilter(filter);
        return processes;
    }

    /**
     * Return 0 if both versions are same Return a positive value is version1 is higher else return a negative value
     * 
     * @param version1
     * @param version2
     */
    private static int compareVersions(final String version1, final String version2)
    {
        int retValue = 0;

        final List<Integer> version1Componnets = getVersionComponents(version1);
        final List<Integer> version2Componnets = getVersionComponents(version2);

        // The component-count difference is the result only when all shared components are equal.
        // For example, 1.0.0 against 1.0 gives 1, while 2.1 against 2.3 gives -2.
        retValue = version1Componnets.size() - version2Componnets.size();
        for (int i = 0; i < Math.min(version1Componnets.size(), version2Componnets.size()); i++)
        {
            if (version1Componnets.get(i).intValue() != version2Componnets.get(i).intValue())
            {
                retValue = version1Componnets.get(i) - version2Componnets.get(i);
                break;
            }
        }

        return retValue;
    }

    /**
     * Parse a version string and return the list of versions.
     * 
     * @param version
     */
    private static List<Integer> getVersionComponents(final String version)
    {
        final List<Integer> retValue = new ArrayList<Integer>();

        // A null version throws NullPointerException here. Empty tokens are skipped, so "1..2"
        // parses as 1 and 2.
        final StringTokenizer tokenizer = new StringTokenizer(version, ".");
        while (tokenizer.hasMoreElements())
        {
            final String token = tokenizer.nextToken();
            try
            {
                retValue.add(Integer.parseInt(token));
            }
            catch (final NumberFormatException e)
            {
                throw new RuntimeException(MessageFormat.format(
                        "Invalid version string {0} , has non-integer version components", version));
            }
        }

        // At least major and minor components are required, because callers read indexes 0 and 1
        // without checking the size.
        if (retValue.size() < 2)
        {
            throw new RuntimeException(MessageFormat.format("Invalid version string {0} , has less than two components",
                    version));
        }

        return retValue;
    }

    /**
     * Given a process model instance, return the text to appear in dialogs, i.e shown in Execution Monitor
     * 
     * @param process
     */
    public static String getProcessLabel(final Process process)
    {
        // String.valueOf turns a null label into the text "null" instead of throwing. For example,
        // this gives "Order (v.2.1)".
        return new StringBuilder(String.valueOf(process.getLabel())).append(" (v.").append(process.getVersion()).append(")").toString();
    }

    /**
     * Return true if the given process has more than one version in locator. or if there is only version, but that
     * version not labelled as 1.0
     * 
     * @param processArtifactLocator
     * @param processLabel
     */
    public static boolean isProcessVersioned(final IArtifactLocator processArtifactLocator, final String processLabel)
    {
        if ((processArtifactLocator == null) || (processLabel == null))
        {
            throw new IllegalArgumentException("isProcessVersioned expecting valid locator and process artifact.");
        }
        final Set<IArtifact> processes = getProcessArtifactsByLabel(processArtifactLocator, processLabel);
        // A single artifact counts as versioned only if its version is something other than 1.0.
        if ((processes != null) && (processes.size() == 1))
        {
            // check the single artifact to see if the version number is not 1.0 (standard initial version)
            final IArtifact art = (IArtifact) processes.toArray()[0];
            return checkVersionStr(((Process) art.getArtifactDataModel()));
        }
        else if ((processes != null) && (!processes.isEmpty()) && (processes.size() > 1))
        {
            // multiple versions, so definitely versioned
            return true;
        }
        else
        {
            return false;
        }
    }

    private static boolean checkVersionStr(final Process process)
    {
        final String versionStr = process.getVersion();
        // A blank or missing version is treated as unversioned, the same as 1.0.
        if ((!StringUtils.isBlank(versionStr)) && (!versionStr.equals("1.0")))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * @param process the process to check
     * @return boolean if process is versioned
     */
    public static boolean isProcessVersioned(final Process process)
    {
        if (process == null)
        {
            throw new IllegalArgumentException("isProcessVersioned expecting valid process artifact.");
        }
        return checkVersionStr(process);
    }

    /**
     * Create a system name based on process prefix and version number. E.g DemoProcess and 1.0 will give DemoProcess,
     * DemoProcess and 2.0 will give DemoProcess_v_2_0 NOTE: the prefix must not have suffixes for systemName like
     * _v_1_0
     * 
     * @param prefix
     * @param version
     */
    public static String createSystemName(final String prefix, final String version)
    {
        // The version is parsed before the 1.0 check, so a null or malformed version throws here,
        // even though the next line tests for null.
        final List<Integer> versionComponents = getVersionComponents(version);
        // Version 1.0 keeps the bare prefix. For example, Demo and 1.0 gives Demo, while Demo and
        // 2.0 gives Demo_v_2_0.
        if ((version != null) && (version.equals("1.0")))
        {
            return prefix;
        }
        return MessageFormat.format("{0}_v_{1}_{2}", prefix, Integer.toString(versionComponents.get(0).intValue()),
                Integer.toString(versionComponents.get(1).intValue()));
    }

}
