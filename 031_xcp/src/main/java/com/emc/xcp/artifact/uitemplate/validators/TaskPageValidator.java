/*
 * Warns when a process has a task contract that no page uses as its primary model. The contracts
 * checked are the init activity's contract, if there is one, and each manual activity's contract.
 * validate runs validateProcess only when the context is non-null and non-empty and the model is a
 * Process. getAllTaskContractWithPages scans page-category artifacts in every valid xCP project
 * and every library, and keeps the primary models that are task contracts of this same process
 * object. A contract counts as covered only if one of those primary models is the very same
 * instance.
 */
package com.emc.xcp.artifact.uitemplate.validators;

import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.util.MessagesUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.builder.workspace.ILibrary;
import com.emc.xcp.builder.workspace.ILibraryManager;
import com.emc.xcp.builder.workspace.IXCPProject;
import com.emc.xcp.builder.workspace.ProjectUtils;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.uitemplate.UITemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;

public class TaskPageValidator implements ModelValidator {

    @Override
    public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
        IArtifactLocator locator = null;

        if (context != null && !context.isEmpty()) {
            // The locator is stored under the interface's fully qualified class name; a null or
            // empty context skips validation entirely, and non-Process models are ignored.
            locator = (IArtifactLocator)context.get(IArtifactLocator.class.getName());
            if (model instanceof Process) {
                validateProcess((Process)model, diagnosticChain, context, locator);
            }
        }
    }

    private void validateProcess(Process process, DiagnosticChain diagnostics, Map<Object, Object> context, IArtifactLocator locator) {
        // The init activity's contract is added first, so its warning comes before those of the
        // manual activities; a null result means there is no init contract.
        TaskContract taskContractOfInitActivity = TaskContractModelUtils.getTaskContractOfInitActivity(process);
        List<TaskContract> taskContracts = new ArrayList<TaskContract>();
        if(taskContractOfInitActivity != null) {
            taskContracts.add(taskContractOfInitActivity);
        }
        taskContracts.addAll(TaskContractModelUtils.getTaskContractsOfManualActivities(process));
 
        if (taskContracts.size() > 0) {
            // The page scan covers every project and library, so it runs once per process rather
            // than once per contract.
            Set<DataModel> taskContractsWithPages = getAllTaskContractWithPages(locator, process);
            
            for (TaskContract taskContract : taskContracts) {
                boolean foundPage = false;

                for (DataModel taskContractWithPage : taskContractsWithPages) {
                    // Reference identity, not equals: a page counts only if its primary model is
                    // this exact contract object, so an equal but separately loaded copy does not
                    // match.
                    if (taskContractWithPage == taskContract) {
                        foundPage = true;
                        break;
                    }
                }

                if (!foundPage) {
                    // The warning is attached to the process itself, with the activity name and
                    // process label as message arguments; for example, three contracts with pages
                    // found for one give two warnings.
                    ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
                        process,
                        ArtifactPackage.eINSTANCE.getDataModel_Name(),
                        MessagesUtils.messageBundle,
                        Diagnostic.WARNING,
                        "TASK_PAGE_NOT_CREATED", 
                        new Object[] { TaskContractModelUtils.getActivity(taskContract).getName(), process.getLabel() }
                    );
                    diagnostics.add(modelDiagnotic);
                }
            }
        }
    }

    private Set<DataModel> getAllTaskContractWithPages(IArtifactLocator locator, Process process) {
        // Only artifacts in the page category are candidates for holding a task contract as
        // primary model.
        Set<IArtifact> artifacts = getAllArtifactsFromWorkspace("com.emc.xcp.artifact.page");
        Set<DataModel> taskContractsWithPages = new HashSet<DataModel>();

        for (IArtifact artifact : artifacts) {
            // Each page artifact's data model is cast to UITemplate; artifacts whose data model is
            // null are skipped.
            UITemplate uiTemplate = (UITemplate)artifact.getArtifactDataModel();
            
            if (uiTemplate != null) {
                DataModel primaryModel = uiTemplate.getPrimaryModel();
                // The identity test on the owning process keeps pages built for other processes'
                // contracts out of the set.
                if (primaryModel instanceof TaskContract &&
                    process == TaskContractModelUtils.getProcess((TaskContract)primaryModel)) {
                    taskContractsWithPages.add(primaryModel);
                }
            }
        }
        
        return taskContractsWithPages;
    }

    private Set<IArtifact> getAllArtifactsFromWorkspace(String categoryId) {
        // A HashSet merges artifacts that both a project and a library return, according to
        // IArtifact equality.
        Set<IArtifact> artifactSet = new HashSet<IArtifact>();

        List<IXCPProject> xcpProjects = ProjectUtils.collectAllValidXCPProjects();
        for (IXCPProject xcpProject : xcpProjects) {
            IArtifactManager manager = xcpProject.getArtifactManager();
            // Projects without an artifact manager contribute nothing.
            if (manager != null) {
                artifactSet.addAll(manager.getArtifactsByCategory(categoryId));
            }
        }

        // Add artifacts from libraries
        ILibrary[] libraries = ILibraryManager.INSTANCE.getAllLibraries();
        for (ILibrary library : libraries) {
            IArtifactLocator locator = library.getArtifactLocator();
            // Libraries without a locator are skipped.
            if (locator != null) {
                Set<IArtifact> artifacts = locator.getArtifactsByCategory(categoryId);
                artifactSet.addAll(artifacts);
            }
        }

        return artifactSet;
    }
}
