/*
 * Rewrites namespace references inside a Crystal Report model when a namespace is refactored. The
 * inherited replacement runs first. Then each rpt-file entry whose URN namespace equals the old
 * namespace gets a new URN, built from the new namespace plus its original category and artifact
 * name. The returned flag says whether the model changed.
 */
package internal.com.emc.xcp.artifact.report.crystal.refactoring;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.report.crystal.constants.CRConstants;
import com.emc.xcp.artifact.report.model.crystal.CrystalReport;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.refactoring.ModelReplaceReferencesProvider;

import org.eclipse.emf.common.util.EList;

/**
 * {@link ModelReplaceReferencesProvider} for {@link CrystalReport}.
 * 
 */
public class CrystalReportModelReplaceReferencesProvider extends
        ModelReplaceReferencesProvider
{
    /**
     * Declares the one category id this provider handles.
     */
    public String[] getCategories()
    {
        return new String[]
        { CRConstants.CATEGORY_ID };
    }

    /**
     * Replace namespace when a namespace refactoring is triggered
     */
    @Override
    public boolean replaceReferences(IArtifact artifact,
            DataModel artifactModel, IArtifactManager artifactManager,
            String oldNamespace, String newNamespace)
    {
        // Models that are not Crystal Reports are left untouched and reported as unchanged.
        if (!(artifactModel instanceof CrystalReport))
        {
            return false;
        }
        // The base-class replacement runs first, and its dirty flag is kept so it can be combined
        // with the rpt-file changes below.
        boolean modelDirty = super.replaceReferences(artifact, artifactModel,
                artifactManager, oldNamespace, newNamespace);

        CrystalReport crystalReport = (CrystalReport) artifactModel;

        /*
         * If no rpt file is present then return.
         */
        EList<DataModel> reportList = crystalReport.getRptFiles();

        if (reportList == null || reportList.size() == 0)
        {
            return modelDirty;
        }
        reportList = crystalReport.getRptFiles();

        if (reportList != null)
        {
            for (DataModel dataBinding : reportList)
            {
                String reportURN = dataBinding.getUrn();
                if (reportURN != null)
                {
                    String namespace = UrnUtils.getNamespace(reportURN);
                    if (namespace.equals(oldNamespace))
                    {
                        // Only the namespace part changes; the category id and artifact name are
                        // copied from the existing URN.
                        reportURN = UrnUtils.generateUrn(newNamespace,
                                UrnUtils.getCategoryId(reportURN),
                                UrnUtils.getArtifactName(reportURN));
                        dataBinding.setUrn(reportURN);
                        // One rewritten entry is enough to report the model dirty, even when the
                        // base call changed nothing.
                        modelDirty = true;
                    }
                }
            }
        }
        return modelDirty;
    }
}
