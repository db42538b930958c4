/*
 * Creates xCP page and fragment artifacts for a business object, document, folder, task contract
 * or application master, and picks default widgets and buttons for them. Each creation path first
 * derives a display label that is unique among same-category artifacts bound to the same data
 * model, then turns a name into a unique system name. It then fills an input-property map, asks
 * the artifact manager to create the artifact, and hands it to a type-specific post-processor that
 * adds content. Post-processing runs before the final save. The widget helpers map an attribute's
 * value type to a default widget id, and the button helpers wire a button to an action instance
 * built from a data service contract.
 */
package com.emc.xcp.artifact.uitemplate.factory;

import com.emc.documentum.ui.model.schema.PageTypeValue;
import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateConstants;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.ActionInstanceUtility;
import com.emc.xcp.artifact.uitemplate.util.AppMasterCreationUtility;
import com.emc.xcp.artifact.uitemplate.util.BOPageCreationUtility;
import com.emc.xcp.artifact.uitemplate.util.InitProcessPageCreationUtility;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.artifactmanager.util.FactoryUtils;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Fragment;
import com.emc.xcp.model.uitemplate.Page;
import com.emc.xcp.model.uitemplate.ScopeType;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;

public class PageCreationUtility implements UITemplateConstants {

	/**
	 * Page kinds offered for creation, each carrying a localized label, the scope the page gets,
	 * and a fixed English name usable for system names.
	 */
	public static enum PageTypes {
		NONE(UITemplateMessages.PageCreationUtility_PageType_None, ScopeType.INSTANCE, "None"),
		CREATE(UITemplateMessages.PageCreationUtility_PageType_Create, ScopeType.APPLICATION, "Create"),
		VIEW(UITemplateMessages.PageCreationUtility_PageType_View, ScopeType.INSTANCE, "View"),
		EDIT(UITemplateMessages.PageCreationUtility_PageType_Edit, ScopeType.INSTANCE, "Edit"),
		CASE_MASTER(UITemplateMessages.PageCreationUtility_PageType_CaseMaster, ScopeType.APPLICATION, "Case Master"),
		APP_MASTER(UITemplateMessages.PageCreationUtility_PageType_AppMaster, ScopeType.APPLICATION, "Application Master"),
		INIT_PROCESS(UITemplateMessages.PageCreationUtility_PageType_InitProcess, ScopeType.APPLICATION, "Initiate"),
		IMPORT_CONTENT(UITemplateMessages.PageCreationUtility_PageType_ImportContent, ScopeType.APPLICATION, "Import"),
		IMPORT_NEW_VERSION_CONTENT(UITemplateMessages.PageCreationUtility_PageType_ImportNewVersion, ScopeType.INSTANCE,
				"Import New Version");

		/**
		 * Localized label; it starts every proposed page or fragment label and is compared by
		 * getProfile and getTemplate.
		 */
		private String pageType;
		/**
		 * Locale-independent name, used instead of the localized label when createContextBasedPage
		 * is asked to build names from it.
		 */
		private String nonLocalizedPageType;
		/**
		 * APPLICATION for CREATE, CASE_MASTER, APP_MASTER, INIT_PROCESS and IMPORT_CONTENT;
		 * INSTANCE for NONE, VIEW, EDIT and IMPORT_NEW_VERSION_CONTENT.
		 */
		private ScopeType scopeType;

		PageTypes(String pageType, ScopeType scopeType, String nonLocalizedPageType) {
			this.pageType = pageType;
			this.scopeType = scopeType;
			this.nonLocalizedPageType = nonLocalizedPageType;
		}

		public String getPageType() {
			return pageType;
		}

		public ScopeType getScopeType() {
			return scopeType;
		}

		/**
		 * Returns the page-type profile stored as "page_type": the two master kinds win first,
		 * whatever the data model; otherwise the model's class decides, and any other model (a
		 * TaskContract, or null) gives null.
		 */
		public String getProfile(ArtifactDataModel dataModelRef) {
			// Compares localized labels rather than enum identity, so the match works through the
			// label text.
			if (pageType.equals(APP_MASTER.pageType)) {
				return PageTypeValue.APPLICATION_MASTER.value();
			} else if (pageType.equals(CASE_MASTER.pageType)) {
				return PageTypeValue.CASE_MASTER.value();
			} else if (dataModelRef instanceof BusinessObject) {
				return PageTypeValue.BUSINESS_OBJECT.value();
			} else if (dataModelRef instanceof Document) {
				return PageTypeValue.DOCUMENT.value();
			} else if (dataModelRef instanceof Folder) {
				return PageTypeValue.FOLDER.value();
			}
			return null;
		}

		/**
		 * Only APP_MASTER names a template to copy from; every other kind returns null, so no copy
		 * source is set.
		 */
		public String getTemplate(ArtifactDataModel dataModelRef) {
			if (pageType.equals(APP_MASTER.pageType)) {
				return "appmaster_defpage";
			}
			return null;
		}

		public String getNonLocalizedPageType() {
			return nonLocalizedPageType;
		}
	}

	/**
	 * Returns the existing application master page, or creates one when none exists. Any
	 * exception, including a CoreException from lookup or creation, is logged and turned into a
	 * null return, so callers must handle null.
	 */
	public static IArtifact getAppMasterPage(IArtifactManager artifactManager) throws CoreException {
		try {
			IArtifact appMaster = null;

			// if the App Master page exists, return it
			if (pageExists("application_master", PageTypeValue.APPLICATION_MASTER.value(), artifactManager)) {
				// The lookup runs only after pageExists confirmed a non-role-version page with
				// this name and the application master template type.
				appMaster = UITemplateUtility.getArtifactByCategoryAndName(artifactManager,
						"com.emc.xcp.artifact.page", "application_master");
			} else {
				// if not, create one
				appMaster = AppMasterCreationUtility.createAppMasterPage(artifactManager);
			}
			return appMaster;
		} catch (Exception e) {
			ILogger.INSTANCE.error("failed to locate the app master page!", e); //$NON-NLS-1$ 
		}
		return null;
	}

	/**
	 * Scans every page artifact for a non-role-version page with exactly this name
	 * (case-sensitive); a null or empty pageType skips the template-type check, otherwise the
	 * page's template type must also equal it. Returns on the first match.
	 */
	public static boolean pageExists(String name, String pageType, IArtifactManager artifactManager) {
		Set<IArtifact> artifacts = artifactManager.getArtifactsByCategory("com.emc.xcp.artifact.page");

		for (IArtifact artifact : artifacts) {
			// Every artifact in the page category is assumed to hold a Page model.
			Page page = (Page) artifact.getArtifactDataModel();
			if (name.equals(page.getName()) && !page.isIsRoleVersion()) {
				// don't want to check pageType
				if (pageType == null || pageType.length() == 0) {
					return true;
				}
				// check pageType if pageType is not empty
				if (pageType != null && pageType.equals(page.getTemplateType())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Convenience overload with no parent page and names derived from the localized label.
	 */
	public static IEditableArtifact createContextBasedPage(IArtifactManager artifactManager, PageTypes pageType,
			ArtifactDataModel dataModel) {
		return createContextBasedPage(artifactManager, pageType, dataModel, null);

	}

	public static IEditableArtifact createContextBasedPage(IArtifactManager artifactManager, PageTypes pageType,
			ArtifactDataModel dataModel, Page parentPage) {

		return createContextBasedPage(artifactManager, pageType, dataModel, parentPage, false);
	}

	/**
	 * Builds, post-processes and saves a page for a data model. Example: EDIT on a model labelled
	 * "Invoice" proposes "Edit Invoice", or "Edit Invoice1" if a page bound to the same model
	 * already uses that label; that label is stored as LABEL and the system name is derived from
	 * it or from the non-localized variant.
	 */
	public static IEditableArtifact createContextBasedPage(IArtifactManager artifactManager, PageTypes pageType,
			ArtifactDataModel dataModel, Page parentPage, boolean useNonLocalizedPageType) {
		ILogger.INSTANCE.debug("createContextBasedPageEx entry:" + useNonLocalizedPageType);            //$NON-NLS-1$
		// The label is the localized page-type label plus, when there is a data model, a space and
		// the model's label.
		StringBuilder label = new StringBuilder();
		label.append(pageType.pageType);
		if (dataModel != null) {
			label.append(" ").append(dataModel.getLabel()); //$NON-NLS-1$
		}
		// Makes the label unique only among pages whose primary model has the same URN as
		// dataModel.
		String proposeLabel = makeSequencePageLabel(dataModel, label.toString(), artifactManager);
		String name;
		// With the flag set, the name gets its own sequence number from the English page-type
		// text, so the name and label can end in different numbers.
		if (useNonLocalizedPageType) {
			// Build the page name from the non-localized page type.
			StringBuilder nameStr = new StringBuilder();
			nameStr.append(pageType.nonLocalizedPageType);
			if (dataModel != null) {
				nameStr.append(" ").append(dataModel.getLabel()); //$NON-NLS-1$
			}
			name = makeSequencePageLabel(dataModel, nameStr.toString(), artifactManager);
			ILogger.INSTANCE.debug("makeSequencePageLabel name:" + name);        //$NON-NLS-1$
		} else {
			name = proposeLabel;
			ILogger.INSTANCE.debug("makeSequencePageLabel label as name:" + name);        //$NON-NLS-1$
		}
		// Converts the chosen text into a system name that is unique in the page category; the
		// display label is left as proposed.
		name = createValidPageName(null, name, artifactManager);
		// These keys are the properties read by the artifact manager's page factory; "context"
		// binds the page to its data model and "copy_from_artifact_name" is null except for
		// APP_MASTER.
		Map<String, Object> inputProperties = new HashMap<String, Object>();
		inputProperties.put("NAME", name);
		inputProperties.put("LABEL", proposeLabel);
		inputProperties.put("page_type", pageType.getProfile(dataModel));
		inputProperties.put("scope_type", pageType.getScopeType());
		inputProperties.put("context", dataModel);
		inputProperties.put("copy_from_artifact_name", pageType.getTemplate(dataModel));
		
		IEditableArtifact pageArtifact = (IEditableArtifact) artifactManager
				.createArtifact("com.emc.xcp.artifact.page", name, inputProperties);

		// Content for CREATE, EDIT, VIEW and INIT_PROCESS is added before saving so that the
		// single save below persists it; other kinds are saved as created.
		postCreateContextBasedPage(artifactManager, pageType, (Page) pageArtifact.getArtifactDataModel(), parentPage);

		pageArtifact.save();

		return pageArtifact;
	}

	/**
	 * Creates a page named after the caller's pageBOName and then lets postProcessArtifactCreation
	 * fill it according to the model type.
	 */
	public static IEditableArtifact createPage(String pageBOName, IArtifactManager projectArtifactMgr,
			IArtifactManager applicationArtifactMgr, PageTypes pageType,  ArtifactDataModel dataModel) {
		IEditableArtifact createdArtifact = createBasePageArtifact(pageBOName, projectArtifactMgr, pageType, dataModel);
		postProcessArtifactCreation(projectArtifactMgr, applicationArtifactMgr, pageType, dataModel, createdArtifact);
		return createdArtifact;
	}

	/**
	 * Chooses the content builder from the data model's class and the page kind. BusinessObject
	 * and TaskContract branches save the artifact here; Document and Folder branches leave any
	 * saving to their helpers. Combinations not listed, such as IMPORT_CONTENT on a folder, keep
	 * the artifact as created.
	 */
	protected static void postProcessArtifactCreation(IArtifactManager projectArtifactMgr,
			IArtifactManager applicationArtifactMgr, PageTypes pageType, ArtifactDataModel dataModel,
			IEditableArtifact createdArtifact) {
		// The instanceof chain is checked in this order and only the first matching branch runs.
		if (dataModel instanceof BusinessObject) {
			if (PageTypes.CREATE.equals(pageType)) {
				BOPageCreationUtility.createBOCreatePage(projectArtifactMgr,
						(UITemplate) createdArtifact.getArtifactDataModel(), (BusinessObject) dataModel);
				createdArtifact.save();
			} else if (PageTypes.EDIT.equals(pageType)) {
				BOPageCreationUtility.createBOEditPage(projectArtifactMgr,
						(UITemplate) createdArtifact.getArtifactDataModel(), (BusinessObject) dataModel);
				createdArtifact.save();
			} else if (PageTypes.VIEW.equals(pageType)) {
				BOPageCreationUtility.createBOViewPage(projectArtifactMgr,
						(UITemplate) createdArtifact.getArtifactDataModel(), (BusinessObject) dataModel);
				createdArtifact.save();

			}
		} else if (dataModel instanceof Document) {
			// Documents support EDIT, VIEW and both import kinds; imports get a fragment-building
			// helper instead of the page helper.
			if (PageTypes.EDIT.equals(pageType)) {
				DocumentPageCreationUtility.postCreatePage(projectArtifactMgr, applicationArtifactMgr, PageTypes.EDIT,
						createdArtifact);
			} else if (PageTypes.VIEW.equals(pageType)) {
				DocumentPageCreationUtility.postCreatePage(projectArtifactMgr, applicationArtifactMgr, PageTypes.VIEW,
						createdArtifact);
			} else if (PageTypes.IMPORT_CONTENT.equals(pageType)) {
				DocumentPageCreationUtility.postCreateImportDocumentFragment(projectArtifactMgr, createdArtifact, PageTypes.IMPORT_CONTENT);
			} else if (PageTypes.IMPORT_NEW_VERSION_CONTENT.equals(pageType)) {
				DocumentPageCreationUtility.postCreateImportNewVersionFragment(projectArtifactMgr, createdArtifact, PageTypes.IMPORT_NEW_VERSION_CONTENT);
			}
		} else if (dataModel instanceof Folder) {
			if (PageTypes.EDIT.equals(pageType)) {
				FolderPageCreationUtility.postCreatePage(projectArtifactMgr, applicationArtifactMgr, PageTypes.EDIT,
						createdArtifact);
			} else if (PageTypes.VIEW.equals(pageType)) {
				FolderPageCreationUtility.postCreatePage(projectArtifactMgr, applicationArtifactMgr, PageTypes.VIEW,
						createdArtifact);
			} else if (PageTypes.CREATE.equals(pageType)) {
				FolderPageCreationUtility.postCreatePage(projectArtifactMgr, applicationArtifactMgr, PageTypes.CREATE,
						createdArtifact);
			}
		} else if (dataModel instanceof TaskContract) {
			// A task contract is post-processed only for INIT_PROCESS.
			if (PageTypes.INIT_PROCESS.equals(pageType)) {
				InitProcessPageCreationUtility.createInitProcessPage(projectArtifactMgr,
						(UITemplate) createdArtifact.getArtifactDataModel());
				createdArtifact.save();
			}
		}
	}
	
	/**
	 * Fragment counterpart of createPage: same post-processing, but the artifact is created in the
	 * fragment category with a suffix-aware name.
	 */
	public static IEditableArtifact createFragment(String fragmentBOName,
			IArtifactManager projectArtifactMgr, IArtifactManager applicationArtifactMgr, 
			PageTypes pageType, ArtifactDataModel dataModel) {
		IEditableArtifact createdArtifact = createBaseFragmentArtifact(fragmentBOName, projectArtifactMgr, pageType, dataModel);
		postProcessArtifactCreation(projectArtifactMgr, applicationArtifactMgr, pageType, dataModel, createdArtifact);
		return createdArtifact;
	}

	/**
	 * Fills the same input properties as a page, but the name comes from createValidFragmentName
	 * so a user suffix carried by fragmentName is kept.
	 */
	private static IEditableArtifact createBaseFragmentArtifact(String fragmentName,
			IArtifactManager artifactManager, PageTypes pageType, ArtifactDataModel dataModel) {
		StringBuilder label = new StringBuilder();
		label.append(pageType.pageType);
		if (dataModel != null) {
			label.append(" ").append(dataModel.getLabel()); //$NON-NLS-1$
		}
		String proposeLabel = makeSequenceFragmentLabel(dataModel, label.toString(), artifactManager);
		// Whenever the sequenced label differs from fragmentName it is replaced, so LABEL always
		// ends up equal to fragmentName.
		if (!proposeLabel.equals(fragmentName)){
			proposeLabel = fragmentName;
		}
		// The suffix is taken from the caller's name and passed on so it stays at the end of the
		// generated system name.
		String userSuffixStr = FragmentCreationUtility.getUserSuffix(fragmentName); 
		String name = createValidFragmentName(null, proposeLabel, artifactManager, userSuffixStr, dataModel);
		Map<String, Object> inputProperties = new HashMap<String, Object>();
		inputProperties.put("NAME", name);
		inputProperties.put("LABEL", proposeLabel);
		inputProperties.put("page_type", pageType.getProfile(dataModel));
		inputProperties.put("scope_type", pageType.getScopeType());
		inputProperties.put("context", dataModel);
		inputProperties.put("copy_from_artifact_name", pageType.getTemplate(dataModel));

		IEditableArtifact fragmentArtifact = (IEditableArtifact) artifactManager
				.createArtifact("com.emc.xcp.artifact.fragment", name, inputProperties);
		return fragmentArtifact;
	}

	/**
	 * Page counterpart of createBaseFragmentArtifact; it creates the artifact without saving it,
	 * which is left to the caller's post-processing.
	 */
	private static IEditableArtifact createBasePageArtifact(String pageName,
			IArtifactManager artifactManager, PageTypes pageType, ArtifactDataModel dataModel) {
		StringBuilder label = new StringBuilder();
		label.append(pageType.pageType);
		if (dataModel != null) {
			label.append(" ").append(dataModel.getLabel()); //$NON-NLS-1$
		}
		String proposeLabel = makeSequencePageLabel(dataModel, label.toString(), artifactManager);
		// As for fragments, LABEL always ends up equal to the caller's pageName.
		if (!proposeLabel.equals(pageName)){
			proposeLabel = pageName;
		}
		String name = createValidPageName(null, proposeLabel, artifactManager);
		Map<String, Object> inputProperties = new HashMap<String, Object>();
		inputProperties.put("NAME", name);
		inputProperties.put("LABEL", proposeLabel);
		inputProperties.put("page_type", pageType.getProfile(dataModel));
		inputProperties.put("scope_type", pageType.getScopeType());
		inputProperties.put("context", dataModel);
		inputProperties.put("copy_from_artifact_name", pageType.getTemplate(dataModel));
		IEditableArtifact pageArtifact = (IEditableArtifact) artifactManager
				.createArtifact("com.emc.xcp.artifact.page", name, inputProperties);
		return pageArtifact;
	}

	/**
	 * Page-category wrapper whose prefix "page" is used when the system name would otherwise start
	 * with an underscore.
	 */
	public static String createValidPageName(String name, String label, IArtifactManager mgr) {
		return createValidArtifactName(name, label, "com.emc.xcp.artifact.page", mgr, "page"); //$NON-NLS-1$
	}
	
	/**
	 * Builds a fragment system name that ends with the user suffix and whose name matches no
	 * artifact the manager returns, ignoring case. Falls back to the label when name is null or
	 * empty.
	 */
	public static String createValidFragmentName(String name, String label, IArtifactManager mgr, String userSuffixStr, ArtifactDataModel dataModel) {
		if(name==null || name.length()==0){
			name = label;
		}
		String ret = FactoryUtils.labelNameToSystemName(null, name, name);
		// A system name may not start with an underscore here, so "_abc" becomes "frgabc"...
		// written as "frg" prefixed to the whole string, giving "frg_abc".
		if(ret.startsWith("_")){ //$NON-NLS-1$
			ret = "frg" + ret; //$NON-NLS-1$
		}
		ArrayList<String> catlist = new ArrayList<String>();
		catlist.add("com.emc.xcp.artifact.fragment");
		// A null suffix is treated as empty so the length arithmetic and endsWith checks below
		// work.
		if(userSuffixStr == null){
			userSuffixStr = "";
		}
		// 19 is reduced by the suffix length before the call, and the suffix is appended
		// afterwards only if the result does not already end with it.
		ret = FactoryUtils.makeUniqueSystemName(ret, mgr, null, catlist, 19 - userSuffixStr.length());
		if(!ret.endsWith(userSuffixStr)) {
			ret = ret+userSuffixStr;
		}
		// This second check runs across all categories the manager returns, not just fragments,
		// and compares case-insensitively.
		boolean isUnique = isUniqueName(ret, mgr, null);
		int i =1;
		// Each attempt is derived from the same ret with the next sequence number, so numbers grow
		// until one proposal is unique; ret changes only when a unique name is found.
		while(!isUnique){
			String newValue = proposeNewName(userSuffixStr, ret, i);
			isUnique = isUniqueName(newValue, mgr, null);
			if(isUnique){
				ret = newValue;
			}
			i++;
		}
		return ret;
	}

	/**
	 * True only when the filter matches nothing: an artifact counts as a clash when its URN
	 * differs from thisUrn and its name equals the candidate ignoring case. A null result set also
	 * yields false.
	 */
	private static boolean isUniqueName(String ret, IArtifactLocator mgr, String thisUrn) {
		
		final String name = ret;
		Set<IArtifact> result = mgr.getArtifactsByFilter(new IArtifactFilter() {
			@Override
			public boolean accept(IArtifact artifact) {
				String urn = artifact.getUrn();
				// With thisUrn null, equals returns false for every artifact, so no artifact is
				// excluded.
				if(urn.equals(thisUrn)) return false;
				String artifactName = artifact.getArtifactDataModel().getName();
				if(artifactName == null) return false;
				return artifactName.equalsIgnoreCase(name);
			}});
		
		return (result != null && result.size() == 0);
	}

	/**
	 * Writes the sequence digits over the characters just before the suffix so the length stays
	 * the same. Example: "abc_x" with suffix "_x" and sequence 1 keeps "ab" and gives "ab1_x";
	 * sequence 10 keeps "a" and gives "a10_x". With an empty suffix the digits are appended: "abc"
	 * becomes "abc1".
	 */
	private static String proposeNewName(String userSuffixStr, String invalidName, int sequence ) {
		String seqStr = String.valueOf(sequence);
		int nameOffset = seqStr.length();
		String ret = invalidName;
		// When the suffix is missing or sits too close to the start to make room for the digits,
		// the whole name is kept and the digits go before the suffix.
		if(userSuffixStr.length()!=0 && invalidName.indexOf(userSuffixStr) - nameOffset >= 0){
			ret = invalidName.substring(0, invalidName.indexOf(userSuffixStr) - nameOffset);
		}
		ret = ret +seqStr +userSuffixStr;
		return ret;
	}

	/**
	 * Converts a label or name into a system name unique within the given category; a leading
	 * underscore gets alternateStr prefixed, so "_abc" becomes "page_abc" for pages.
	 */
	public static String createValidArtifactName(String name, String label, String category, IArtifactManager mgr, String alternateStr) {
		if(name==null || name.length()==0){
			name = label;
		}
		String ret = FactoryUtils.labelNameToSystemName(null, name, name);
		if(ret.startsWith("_")){ //$NON-NLS-1$
			ret = alternateStr + ret;
		}
		ArrayList<String> catlist = new ArrayList<String>();
		catlist.add(category);
		ret = FactoryUtils.makeUniqueSystemName(ret, mgr, null, catlist);
		return ret;
	}

	private static String makeSequencePageLabel(final ArtifactDataModel dataModel, String label, IArtifactManager mgr) {
		return makeSequenceLabel(dataModel, label, mgr, "com.emc.xcp.artifact.page");
	}
	
	private static String makeSequenceFragmentLabel(final ArtifactDataModel dataModel, String label, IArtifactManager mgr) {
		return makeSequenceLabel(dataModel, label, mgr, "com.emc.xcp.artifact.fragment");
	}
	
	/**
	 * Returns label, or label followed by 1, 2, ... until no artifact in the category has that
	 * exact label while its primary model has the same URN as dataModel. A null model or model URN
	 * never matches, so the plain label is returned.
	 */
	private static String makeSequenceLabel(final ArtifactDataModel dataModel, String label, IArtifactManager mgr, String category) {
		final String categoryId = category;
		String proposeLabel = null;
		Set<IArtifact> result = null;
		int index = -1;
		final ArtifactDataModel model = dataModel;
		// Index 0 tries the bare label; later passes append the index, e.g. "View Invoice", then
		// "View Invoice1".
		do {
			proposeLabel = label;
			result = null;
			index++;
			if (index > 0) {
				// label already used for this model, append the sequence number
				String seq = Integer.toString(index);

				proposeLabel = label + seq;
			}

			final String proposedLabelFinal = proposeLabel;
			result = mgr.getArtifactsByFilter(new IArtifactFilter() {

				@Override
				public boolean accept(IArtifact artifact) {
					String artifactLabel = artifact.getArtifactDataModel().getLabel();
					// Only labelled artifacts of the requested category are compared; the model is
					// read as a Fragment when it is one and as a Page otherwise.
					if (artifactLabel != null && categoryId.equals(artifact.getCategoryId())) {
						DataModel primaryModel = null;
						if (artifact.getArtifactDataModel() instanceof Fragment) {
							primaryModel = ((Fragment) artifact.getArtifactDataModel()).getPrimaryModel();
						} else {
							primaryModel = ((Page) artifact.getArtifactDataModel()).getPrimaryModel();
						}
						// Labels used by pages of other data models do not count as clashes, so
						// two models can each have a page labelled the same way.
						if (primaryModel != null && model != null && model.getUrn() != null
								&& model.getUrn().equals(primaryModel.getUrn())) {
							return artifactLabel.equals(proposedLabelFinal);
						}
					}
					return false;
				}

			});
		} while (result != null && result.size() > 0);
		// The last proposal tried is the first one without a clash.
		return proposeLabel;
	}

	/**
	 * Adds content to a page made by createContextBasedPage; CREATE, EDIT and VIEW use the
	 * business object builders with the parent page, INIT_PROCESS builds the process form, and
	 * other kinds get nothing.
	 */
	private static void postCreateContextBasedPage(IArtifactManager artifactManager, PageTypes pageType,
			Page page, Page parentPage) {
		if (PageTypes.CREATE.equals(pageType)) {
			BOPageCreationUtility.postCreateCreateBOPage(artifactManager, page, parentPage);
		} else if (PageTypes.EDIT.equals(pageType)) {
			BOPageCreationUtility.postCreateEditBOPage(artifactManager, page, parentPage);
		} else if (PageTypes.VIEW.equals(pageType)) {
			BOPageCreationUtility.postCreateViewBOPage(artifactManager, page, parentPage);
		} else if (PageTypes.INIT_PROCESS.equals(pageType)) {
			InitProcessPageCreationUtility.createInitProcessPage(artifactManager, page);
		}

	}

	/**
	 * Maps a value type name to a widget id; dataType must equal the enum constant name (for
	 * example "STRING") or the literal "picklist". Integers and floats share the number inputs.
	 */
	public static String getDefaultWidgetType(String dataType, boolean isRepeating) {
		if (ValueType.STRING.name().equals(dataType)) {
			return isRepeating ? "xcp_multivalue_text_input" : "xcp_text_input";
		} else if (ValueType.INTEGER.name().equals(dataType)) {
			return isRepeating ? "xcp_multivalue_number_input"
					: "xcp_number_input";
		} else if (ValueType.FLOAT.name().equals(dataType)) {
			return isRepeating ? "xcp_multivalue_number_input"
					: "xcp_number_input";
		} else if (ValueType.BOOLEAN.name().equals(dataType)) {
			// A repeating boolean has no default widget and yields null.
			return isRepeating ? null : "xcp_checkbox";
		} else if (ValueType.DATETIME.name().equals(dataType)) {
			return isRepeating ? "xcp_multivalue_date_input"
					: "xcp_date_time_input";
		} else if ("picklist".equals(dataType)) {
			return isRepeating ? "xcp_dropdown_list_multi" : "xcp_dropdown_list";
		}
		// Unknown types, including null, fall back to a read-only value display.
		return "xcp_value_display";
	}

	/**
	 * Resolves the default widget descriptor for an attribute node: a pick-list type on either an
	 * Attribute or an AttributeElement takes priority; otherwise the node's value type name
	 * decides, with repetition chosen from the node. Example: a non-repeating pick-list attribute
	 * gives "xcp_dropdown_list".
	 */
	public static WidgetType getWidgetTypeBasedOnAttributeType(ContextNode attrContextNode) {
		String vTypeStr = null;

		Object obj = attrContextNode.getData();
		if (obj instanceof Attribute) {
			Attribute attr = (Attribute) obj;
			AttributeDataType attrDataType = attr.getType();
			if ((attrDataType instanceof PickListType)) {
				vTypeStr = "picklist";
			}
		} else if (obj instanceof AttributeElement) {
			AttributeElement attrElement = (AttributeElement) obj;
			AttributeDataType attrDataType = attrElement.getAttributeType();
			if ((attrDataType instanceof PickListType)) {
				vTypeStr = "picklist";
			}
		}
		// Reached for non-pick-list attributes and for node data of any other class.
		if (vTypeStr == null) {
			ValueType valueType = attrContextNode.getType();
			vTypeStr = valueType.getName();
		}

		String widgetType = PageCreationUtility.getDefaultWidgetType(vTypeStr, attrContextNode.isRepeating());
		return ComponentLoader.getInstance().getWidgetById(widgetType);

	}

	/**
	 * Creates an xcp_button under parent whose options JSON holds the action id as "actionType"
	 * and the label as "text".
	 */
	public static Widget createButton(UITemplate page, Container parent, String label, String actionId,
			IArtifactManager artifactManager) throws Exception {

		String jsonString = "{\"actionType\": "+"\""+actionId+"\"" +", "+"\"text\": "+"\""+label+"\"}"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ 
		return NewWidgetFactoryUtils.createNewWidgetWithOptions(page, parent, ComponentLoader.getInstance()
				.getWidgetById("xcp_button"), -1, UITemplateUtility.getJSONObject(jsonString),
				artifactManager);
	}

	/**
	 * Adds a button and an action instance built from the contract at artifactURN, then binds the
	 * instance's input mappings to fields of the page's primary model. Example: mappings {"title":
	 * "object_name"} on a page whose primary model is named "invoice" sets the "title" input to
	 * "invoice.object_name".
	 */
	public static void addButtonWithDSMapping(UITemplate page, IArtifactManager artifactManager, Widget container,
			String label, String artifactURN, HashMap<String, String> mappings, String actionId) throws Exception {

		Widget button = PageCreationUtility.createButton(page, (Container) container, label, actionId,
				artifactManager);
		// add action instance
		ActionContract createContentContract = (ActionContract) artifactManager
				.getArtifact(artifactURN).getArtifactDataModel();
		// The artifact at artifactURN must hold an ActionContract; the instance is created for
		// this page from that contract.
		ActionInstance actionInstance = ActionInstanceUtility.createActionInstanceFromContract(
				artifactManager, page, createContentContract);
		ActionInstanceProperty aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(actionInstance, false,
				true);
		List<DsiMappingRule> mappingRules = actionInstance.getInputMappings();
		for(DsiMappingRule mapping : mappingRules){
			// Inputs whose names are not keys in mappings keep the expression they were created
			// with.
			if(mappings.containsKey(mapping.getName())){
				mapping.getExpression().setExprStr((page.getPrimaryModel().getName())+"."+(mappings.get(mapping.getName())));
			}
		}
		// The property is attached to the page before the instance is associated with the button.
		page.getActionInstanceProperty().add(aiProperty);
		ActionInstanceUtility.associateActionInstanceToButton(artifactManager, page, button, actionInstance);

	}
}
