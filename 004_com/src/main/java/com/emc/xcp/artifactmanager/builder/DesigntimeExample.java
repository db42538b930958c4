package com.emc.xcp.artifactmanager.builder;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfLoginInfo;
import com.emc.ide.artifact.process.factory.ProcessArtifactFactory;
import com.emc.xcp.artifact.process.dataservices.tooling.TaskContractUpdater;
import com.emc.xcp.artifact.actionflow.factory.ActionFlowArtifactFactory;
import com.emc.xcp.artifact.actionflow.factory.UIStepArtifactFactory;
import com.emc.xcp.artifact.actionflow.validators.ActionFlowModelValidator;
import com.emc.xcp.artifact.actionflow.validators.UIStepModelValidator;
import com.emc.xcp.artifact.appparameter.AppParameterConstants;
import com.emc.xcp.artifact.appparameter.installer.AppParameterInstaller;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.approle.installer.GroupInstallValidator;
import com.emc.xcp.artifact.approle.installer.GroupInstaller;
import com.emc.xcp.artifact.approle.validator.AppRoleValidator;
import com.emc.xcp.artifact.datasourcehistorical.HistoricalDatasourceValidator;
import com.emc.xcp.artifact.datasourcehistorical.factory.HistoricalDatasourceArtifactFactory;
import com.emc.xcp.installer.datasourcehistorical.installer.HistoricalDataSourceInstaller;
import com.emc.xcp.installer.process.ProcessInstaller;
import com.emc.xcp.artifact.datatypes.DataTypesValidator;
import com.emc.xcp.artifact.datatypes.factory.BusinessObjectArtifactFactory;
import com.emc.xcp.artifact.datatypes.installer.BusinessObjectDeployer;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.datatypes.installer.BusinessObjectPreInstallValidator;
import com.emc.xcp.artifact.datatypes.installer.DocumentPreInstallValidator;
import com.emc.xcp.artifact.datatypes.installer.DocumentTypeDeployer;
import com.emc.xcp.artifact.datatypes.installer.FolderPreInstallValidator;
import com.emc.xcp.artifact.datatypes.installer.FolderTypeDeployer;
import com.emc.xcp.artifact.datatypes.installer.RelationDeployer;
import com.emc.xcp.artifact.datatypes.installer.RelationPreInstallValidator;
import com.emc.xcp.artifact.datatypes.RelationModelValidator;
import com.emc.xcp.artifact.datatypes.factory.DocumentArtifactFactory;
import com.emc.xcp.artifact.datatypes.factory.RelationArtifactFactory;
import com.emc.xcp.artifact.appparameter.installer.AppParamPreInstallValidator;
import com.emc.xcp.artifact.contextmenu.factory.ContextMenuArtifactFactory;
import com.emc.xcp.artifact.contextmenu.validator.ContextMenuModelValidator;
import com.emc.xcp.artifact.java.IJavaServiceArtifactConstants;
import com.emc.xcp.artifact.search.factory.fulltext.FullTextArtifactFactory;
import com.emc.xcp.artifact.search.factory.tasklist.TaskListArtifactFactory;
import com.emc.xcp.artifact.search.validator.internal.FullTextValidator;
import com.emc.xcp.artifact.search.validator.internal.TaskListValidator;
import com.emc.xcp.artifact.uitemplate.factory.FragmentArtifactFactory;
import com.emc.xcp.artifact.uitemplate.validators.FragmentModelValidator;
import com.emc.xcp.artifact.uitemplate.factory.PageArtifactFactory;
import com.emc.xcp.artifact.uitemplate.validators.PageModelValidator;
import com.emc.xcp.artifact.endpoint.factory.EndPointArtifact;
import com.emc.xcp.artifact.endpoint.installer.EndpointInstaller;
import com.emc.xcp.artifact.endpoint.installer.EndpointPreInstallValidator;
import com.emc.xcp.artifact.javamodule.install.JavaModuleRespositoryInstaller;
import com.emc.xcp.artifact.javamodule.provider.JavaModuleFunctionDiscovery;
import com.emc.xcp.artifact.search.factory.realtime.RealTimeArtifactFactory;
import com.emc.xcp.artifact.search.validator.internal.RealTimeValidator;
import com.emc.xcp.artifact.sessionvariable.SessionVariableConstants;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactCategory;
import com.emc.xcp.artifactmanager.IArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.internal.ArtifactManager;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;
import com.emc.xcp.artifactmanager.internal.builder.EditableArtifactFactory;
import com.emc.xcp.artifactmanager.internal.builder.FolderArtifactContainer;
import com.emc.xcp.artifactmanager.runtime.ArtifactManagerService;
import com.emc.xcp.builder.deployment.DataPolicy;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.installer.InstalledObjectMap;
import com.emc.xcp.installer.Installer;
import com.emc.xcp.installer.PostInstallActionHandler;
import com.emc.xcp.installer.PreInstallArtifactValidator;
import com.emc.xcp.model.processmodel.validator.ProcessValidator;

import internal.com.emc.xcp.artifact.appparameter.model.validator.ParameterModelValidator;
import internal.com.emc.xcp.artifact.javamodule.validator.JavaModuleValidator;
import internal.com.emc.xcp.artifact.java.validators.JavaServiceArtifactValidator;
import internal.com.emc.xcp.artifact.sessionvariable.validators.SessionVariableValidator;
import internal.com.emc.xcp.artifact.permissionset.PermissionSetModelValidator;
import internal.com.emc.xcp.artifact.permissionset.installer.PermissionSetInstaller;
import internal.com.emc.xcp.artifact.permissionset.installer.PermissionSetPostInstaller;
import internal.com.emc.xcp.common.CommonPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.IRegistryProvider;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.ltk.core.refactoring.participants.RenameParticipant;

/**
 * Example of the design-time host: reads the plug-in descriptors of the parts (resources
 * plugins/NNN/plugin.xml) into an extension registry without OSGi, starts the common bundle, opens
 * an artifact manager on a project folder and runs artifact jobs on it. Arguments: project folder,
 * repository, user, password, and optionally the name, type and value of an application parameter
 * to create.
 */
public class DesigntimeExample {

	/** Parts with a plug-in descriptor; a part joins by adding its number and its plugin.xml. */
	static final String[] PARTS = { "004", "015", "025", "001", "003", "005", "006", "007", "008", "009", "011", "012", "013", "014", "016",
			"019", "022", "023", "026", "027", "029", "030", "031", "034", "035", "036", "037", "038", "039", "041", "042", "044", "045",
			"010", "097" };

	/**
	 * Validators, installers, their pre-install checks and post-install handlers by category id: the
	 * host's tables, whose descriptors no code here reads.
	 */
	static final Map<String, ModelValidator> VALIDATORS = new HashMap<String, ModelValidator>();
	/**
	 * Only categories present here get installed; main passes over artifacts of any other
	 * category.
	 */
	static final Map<String, Installer> INSTALLERS = new HashMap<String, Installer>();
	/**
	 * A category without an entry here is never refused by preInstallCheck.
	 */
	static final Map<String, PreInstallArtifactValidator> PRE_INSTALL_VALIDATORS = new HashMap<String, PreInstallArtifactValidator>();
	/**
	 * These run in a separate pass, after every artifact has been installed or overwritten.
	 */
	static final Map<String, PostInstallActionHandler> POST_INSTALLERS = new HashMap<String, PostInstallActionHandler>();

	/**
	 * Categories installed before the others, in this order, where references leave the order open:
	 * types and roles before what uses them; unlisted categories follow.
	 */
	static final List<String> INSTALL_ORDER = Arrays.asList(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID,
			DocumentArtifactFactory.DOCUMENT_CATEGORY_ID, "com.emc.xcp.artifact.folder", RelationArtifactFactory.CATEGORY_ID,
			"com.emc.xcp.artifact.approle", "com.emc.xcp.artifact.permissionset");

	/** A first install of every artifact into a development repository, keeping its data. */
	static final IArtifactRepositoryDeploymentContext CONTEXT = new IArtifactRepositoryDeploymentContext() {
		// update and postInstall pass this same context, so overwrite and the handlers also see
		// CREATENEW.
		public Installer.ArtifactInstallIntent getInstallIntent() {
			return Installer.ArtifactInstallIntent.CREATENEW;
		}

		public DeploymentEnvironmentType getDeploymentEnvironment() {
			return DeploymentEnvironmentType.DEV;
		}

		public DataPolicy getDataPolicy() {
			return DataPolicy.MAINTAIN;
		}
	};

	/** The repository type the application parameter and endpoint installers write. */
	private static final String APP_CONFIG_TYPE = "create type dmc_xcp_app_config (namespace string(32), config_type string(32), "
			+ "config_name string(255), config_label string(255), config_description string(2000), property_name string(255) repeating, "
			+ "property_value string(2000) repeating, property_datatype string(64) repeating) with supertype dm_sysobject publish";

	/**
	 * Creates the extension registry, makes it the default one, adds EMF's and LTK's descriptors and
	 * those of the parts, and starts the common bundle, which reads context providers and function
	 * discovery. The web start registers through it too, for the run-time artifact manager.
	 */
	public static synchronized IExtensionRegistry register() throws Exception {
		// When a default registry already exists, it is returned and the tables below are not
		// filled again.
		if (RegistryFactory.getRegistry() != null) {
			return RegistryFactory.getRegistry();
		}
		// The UI component bundle (widget definitions) is read through a URL class loader as the
		// context class loader, as 021's bundle finder expects.
		String components = System.getProperty("xcp.components");
		// Without xcp.components the context class loader stays as it is.
		if (components != null) {
			// The previous context loader is the parent, so classes it could load stay visible.
			Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { new File(components).toURI().toURL() },
					Thread.currentThread().getContextClassLoader()));
		}
		// The master token; every addContribution below is given the same token.
		Object token = new Object();
		final IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// As the default, it is what RegistryFactory.getRegistry() returns elsewhere, and what the
		// check above finds on a later call.
		RegistryFactory.setDefaultRegistryProvider(new IRegistryProvider() {
			public IExtensionRegistry getRegistry() {
				return registry;
			}
		});
		// The descriptor is read from inside the jar EPackage came from, so that code source must
		// be a jar.
		URL emf = new URL("jar:" + EPackage.class.getProtectionDomain().getCodeSource().getLocation() + "!/plugin.xml");
		add(registry, emf.openStream(), "org.eclipse.emf.ecore", token);
		URL ltk = new URL("jar:" + RenameParticipant.class.getProtectionDomain().getCodeSource().getLocation() + "!/plugin.xml");
		add(registry, ltk.openStream(), "org.eclipse.ltk.core.refactoring", token);
		// Each part needs its descriptor on the class path; a missing one gives a null stream and
		// add fails.
		for (String part : PARTS) {
			add(registry, DesigntimeExample.class.getResourceAsStream("/plugins/" + part + "/plugin.xml"), part, token);
		}
		// EMF's own start, over the registry above (a class loader with no further plugin.xml): the
		// generated packages the descriptors declare join EMF's package registry
		EcorePlugin.ExtensionProcessor.process(new URLClassLoader(new URL[0], null));
		// Several type categories share DataTypesValidator; categories not listed here are not
		// validated.
		VALIDATORS.put(AppParameterConstants.CATEGORY_ID, new ParameterModelValidator());
		VALIDATORS.put("com.emc.xcp.artifact.approle", new AppRoleValidator());
		VALIDATORS.put("com.emc.xcp.artifact.permissionset", new PermissionSetModelValidator());
		VALIDATORS.put(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, new DataTypesValidator());
		VALIDATORS.put(PageArtifactFactory.CATEGORY_ID, new PageModelValidator());
		VALIDATORS.put(ProcessArtifactFactory.PROCESS_CATEGORY_ID, new ProcessValidator());
		VALIDATORS.put(RealTimeArtifactFactory.REALTIME_SEARCH_CATEGORY_ID, new RealTimeValidator());
		VALIDATORS.put(HistoricalDatasourceArtifactFactory.CATEGORYID_HISTORICAL, new HistoricalDatasourceValidator());
		VALIDATORS.put(ActionFlowArtifactFactory.CATEGORY_ID, new ActionFlowModelValidator());
		VALIDATORS.put(UIStepArtifactFactory.CATEGORY_ID, new UIStepModelValidator());
		VALIDATORS.put(JavaModuleFunctionDiscovery.jmCategory, new JavaModuleValidator());
		VALIDATORS.put(IJavaServiceArtifactConstants.CATEGORY_ID, new JavaServiceArtifactValidator());
		VALIDATORS.put(RelationArtifactFactory.CATEGORY_ID, new RelationModelValidator());
		VALIDATORS.put(DocumentArtifactFactory.DOCUMENT_CATEGORY_ID, new DataTypesValidator());
		VALIDATORS.put("com.emc.xcp.artifact.folder", new DataTypesValidator());
		VALIDATORS.put(SessionVariableConstants.CATEGORY_ID, new SessionVariableValidator());
		VALIDATORS.put(FullTextArtifactFactory.FULLTEXT_SEARCH_CATEGORY_ID, new FullTextValidator());
		VALIDATORS.put(TaskListArtifactFactory.TASKLIST_SEARCH_CATEGORY_ID, new TaskListValidator());
		VALIDATORS.put(FragmentArtifactFactory.CATEGORY_ID, new FragmentModelValidator());
		VALIDATORS.put(ContextMenuArtifactFactory.CATEGORY_ID, new ContextMenuModelValidator());
		INSTALLERS.put(AppParameterConstants.CATEGORY_ID, new AppParameterInstaller());
		INSTALLERS.put(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, new BusinessObjectDeployer());
		INSTALLERS.put("com.emc.xcp.artifact.approle", new GroupInstaller());
		INSTALLERS.put("com.emc.xcp.artifact.permissionset", new PermissionSetInstaller());
		INSTALLERS.put(EndPointArtifact.CATEGORY_ID, new EndpointInstaller());
		INSTALLERS.put(JavaModuleFunctionDiscovery.jmCategory, new JavaModuleRespositoryInstaller());
		INSTALLERS.put(DocumentArtifactFactory.DOCUMENT_CATEGORY_ID, new DocumentTypeDeployer());
		INSTALLERS.put("com.emc.xcp.artifact.folder", new FolderTypeDeployer());
		INSTALLERS.put(RelationArtifactFactory.CATEGORY_ID, new RelationDeployer());
		INSTALLERS.put(HistoricalDatasourceArtifactFactory.CATEGORYID_HISTORICAL, new HistoricalDataSourceInstaller());
		INSTALLERS.put(ProcessArtifactFactory.PROCESS_CATEGORY_ID, new ProcessInstaller());
		PRE_INSTALL_VALIDATORS.put("com.emc.xcp.artifact.approle", new GroupInstallValidator());
		PRE_INSTALL_VALIDATORS.put(EndPointArtifact.CATEGORY_ID, new EndpointPreInstallValidator());
		PRE_INSTALL_VALIDATORS.put(BusinessObjectArtifactFactory.BUSINESS_OBJECT_CATEGORY_ID, new BusinessObjectPreInstallValidator());
		PRE_INSTALL_VALIDATORS.put(DocumentArtifactFactory.DOCUMENT_CATEGORY_ID, new DocumentPreInstallValidator());
		PRE_INSTALL_VALIDATORS.put("com.emc.xcp.artifact.folder", new FolderPreInstallValidator());
		PRE_INSTALL_VALIDATORS.put(RelationArtifactFactory.CATEGORY_ID, new RelationPreInstallValidator());
		PRE_INSTALL_VALIDATORS.put(AppParameterConstants.CATEGORY_ID, new AppParamPreInstallValidator());
		POST_INSTALLERS.put("com.emc.xcp.artifact.permissionset", new PermissionSetPostInstaller());
		// Started last, once this registry is the default, since it reads context providers and
		// function discovery from it.
		new CommonPlugin().start(null);
		return registry;
	}

	private static void add(IExtensionRegistry registry, InputStream in, String contributor, Object token) throws Exception {
		try {
			// Not persisted; the contributor's name also serves as the contribution name.
			registry.addContribution(in, ContributorFactorySimple.createContributor(contributor), false, contributor, null, token);
		} finally {
			// Closed whether or not the contribution succeeds.
			in.close();
		}
	}

	/** Opens an artifact manager on the project folder with the categories the descriptors registered. */
	public static IArtifactManager open(File folder, String namespace) {
		return open(new FolderArtifactContainer(folder, namespace));
	}

	/** Opens an artifact manager on the container (a workspace project's, see ExampleWorkspace). */
	public static IArtifactManager open(IArtifactContainer container) {
		// Packages are registered before the manager loads any model, so the models find their EMF
		// packages.
		IArtifactManagerDependencies dependencies = new DesigntimeArtifactManagerDependencies();
		for (IArtifactCategory category : dependencies.getArtifactCategories()) {
			category.getDataModelFactory().registerEPackage();
		}
		IArtifactManager manager = new ArtifactManager(container, new ArtifactManagerService(dependencies),
				new EditableArtifactFactory(), dependencies, true, null);
		// As 019's project activation listener does for an opened project: a saved process gets its task contracts.
		manager.addArtifactChangeListener(new TaskContractUpdater(manager, ProcessArtifactFactory.PROCESS_CATEGORY_ID));
		return manager;
	}

	/** Runs the validator of the artifact's category, the locator in the context as validators expect. */
	public static ModelDiagnostic validate(IArtifact artifact) {
		// Without a validator for the category, this stays empty and callers see no problems.
		ModelDiagnostic result = new ModelDiagnostic.Builder().build();
		ModelValidator validator = VALIDATORS.get(artifact.getCategoryId());
		if (validator != null) {
			Map<Object, Object> context = new HashMap<Object, Object>();
			// Validators look the locator up under the interface's class name.
			context.put(IArtifactLocator.class.getName(), artifact.getArtifactLocator());
			validator.validate(artifact.getArtifactDataModel(), result, context);
		}
		return result;
	}

	/** Installs the artifact with its category's installer; null when the category has none. */
	public static List<String> install(IDfSession session, IArtifact artifact) throws Exception {
		// A fresh map, so the pre-install check sees no ids from earlier installs.
		return install(session, artifact, new InstalledObjectMap());
	}

	/**
	 * Installs the artifact with its category's installer, after its pre-install check, and records
	 * the ids in the installed object map; null when the category has none or the artifact is a root type.
	 */
	public static List<String> install(IDfSession session, IArtifact artifact, InstalledObjectMap installed) throws Exception {
		Installer installer = INSTALLERS.get(artifact.getCategoryId());
		// The core library's root types (the base type rootbo is dm_sysobject) are the repository's own.
		if (installer == null || DataTypeUtil.rootArifactURNList.contains(artifact.getUrn())) {
			return null;
		}
		String refused = preInstallCheck(session, artifact, installed);
		if (refused != null) {
			// Thrown before create, so nothing is written for a refused artifact.
			throw new ArtifactInstallException(refused);
		}
		List<String> ids = installer.create(session, artifact);
		// Recorded right after create, so a deploy after a later failure still records these ids.
		installed.put(artifact.getUrn(), ids);
		return ids;
	}

	/** Runs the pre-install check of the artifact's category: its message when it refuses, else null. */
	public static String preInstallCheck(IDfSession session, IArtifact artifact, InstalledObjectMap installed) throws Exception {
		// The application config type is created on first need, before a parameter or endpoint is
		// checked or installed.
		if ((AppParameterConstants.CATEGORY_ID.equals(artifact.getCategoryId()) || EndPointArtifact.CATEGORY_ID.equals(artifact.getCategoryId()))
				&& session.getType("dmc_xcp_app_config") == null) {
			DfQuery query = new DfQuery();
			query.setDQL(APP_CONFIG_TYPE);
			// The collection is closed at once; only the type creation matters.
			query.execute(session, DfQuery.DF_QUERY).close();
		}
		PreInstallArtifactValidator check = PRE_INSTALL_VALIDATORS.get(artifact.getCategoryId());
		DeploymentValidationStatus status = check == null ? null : check.validate(session, artifact, installed, CONTEXT);
		// Severity zero accepts, and so does a category with no check.
		return status != null && status.getSeverity() != 0 ? status.getMessage() : null;
	}

	/**
	 * The artifacts in install order: each after the artifacts it refers to (a relation after its
	 * types, a type after its parent type), otherwise the categories of INSTALL_ORDER first.
	 */
	public static List<IArtifact> installOrder(IArtifactManager manager) {
		// A copy is sorted, leaving the manager's list as it was.
		List<IArtifact> artifacts = new ArrayList<IArtifact>(manager.getAllArtifacts(true));
		Collections.sort(artifacts, new Comparator<IArtifact>() {
			public int compare(IArtifact a, IArtifact b) {
				// Ranks lie between 0 and 6, so the difference cannot overflow; the sort is
				// stable, so equal ranks keep the manager's order.
				return rank(a) - rank(b);
			}

			private int rank(IArtifact artifact) {
				int rank = INSTALL_ORDER.indexOf(artifact.getCategoryId());
				// Unlisted categories all share rank 6, after every listed one.
				return rank < 0 ? INSTALL_ORDER.size() : rank;
			}
		});
		// getAllReferences(used) gives the artifacts referring to used, so this maps each user's
		// URN to what it uses.
		Map<String, List<IArtifact>> uses = new HashMap<String, List<IArtifact>>();
		for (IArtifact used : artifacts) {
			for (IArtifact user : manager.getAllReferences(used)) {
				if (!uses.containsKey(user.getUrn())) {
					uses.put(user.getUrn(), new ArrayList<IArtifact>());
				}
				uses.get(user.getUrn()).add(used);
			}
		}
		// Keyed by URN, so each artifact is placed once; insertion order is install order.
		Map<String, IArtifact> ordered = new LinkedHashMap<String, IArtifact>();
		for (IArtifact artifact : artifacts) {
			// Artifacts are started in rank order, so rank decides wherever references leave the
			// order open.
			addAfterUsed(artifact, uses, new HashSet<String>(), ordered);
		}
		return new ArrayList<IArtifact>(ordered.values());
	}

	private static void addAfterUsed(IArtifact artifact, Map<String, List<IArtifact>> uses, Set<String> visiting,
			Map<String, IArtifact> ordered) {
		// Stops at artifacts already placed and at cycles: if A uses B and B uses A, starting at A
		// places B first, then A.
		if (ordered.containsKey(artifact.getUrn()) || !visiting.add(artifact.getUrn())) {
			return;
		}
		if (uses.containsKey(artifact.getUrn())) {
			// What the artifact uses is placed first, depth first.
			for (IArtifact used : uses.get(artifact.getUrn())) {
				addAfterUsed(used, uses, visiting, ordered);
			}
		}
		ordered.put(artifact.getUrn(), artifact);
	}

	/**
	 * Reads the ids installed by earlier runs from the namespace's artifact bundle
	 * (artifacturn/installedobjectid pairs, ids comma separated), as the run-time locator does.
	 */
	public static InstalledObjectMap readInstalled(IDfSession session, String namespace) throws Exception {
		InstalledObjectMap installed = new InstalledObjectMap();
		IDfSysObject bundle = bundle(session, namespace);
		// Without a bundle the map stays empty, so every artifact counts as a first install.
		for (int i = 0; bundle != null && i < bundle.getValueCount("artifacturn"); i++) {
			// artifacturn and installedobjectid are parallel repeating values: index i pairs a URN
			// with its ids.
			installed.put(bundle.getRepeatingString("artifacturn", i),
					new ArrayList<String>(Arrays.asList(bundle.getRepeatingString("installedobjectid", i).split(","))));
		}
		return installed;
	}

	private static IDfSysObject bundle(IDfSession session, String namespace) throws Exception {
		// Null when the namespace has no bundle; the namespace is escaped as a quoted DQL string.
		return (IDfSysObject) session.getObjectByQualification("xcp_artifact_bundle where namespace = '"
				+ DfUtil.escapeQuotedString(namespace) + "'");
	}

	/** Updates the installed artifact with its category's installer, from the ids the first install recorded. */
	public static void update(IDfSession session, IArtifact artifact, InstalledObjectMap installed) throws Exception {
		// Only for categories with an installer; main checks that before calling.
		INSTALLERS.get(artifact.getCategoryId()).overwrite(session, artifact, CONTEXT, installed);
	}

	/** Runs the post-install handler of the artifact's category, once every artifact is installed. */
	public static List<String> postInstall(IDfSession session, IArtifact artifact, InstalledObjectMap installed) throws Exception {
		PostInstallActionHandler handler = POST_INSTALLERS.get(artifact.getCategoryId());
		// The previous map passed is empty, so the handler sees only the ids in installed.
		return handler == null ? null : handler.executePostInstall(session, artifact, CONTEXT.getInstallIntent(), installed,
				new InstalledObjectMap(), CONTEXT);
	}

	/**
	 * The project's manifest (META-INF/MANIFEST.MF); what it lacks of namespace (xcp), bundle name
	 * (the folder's name) and version (1.0.0) is filled in.
	 */
	private static Manifest manifest(File folder) throws IOException {
		Manifest manifest = new Manifest();
		File file = new File(folder, "META-INF/MANIFEST.MF");
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				manifest.read(in);
			}
		}
		Attributes main = manifest.getMainAttributes();
		// putIfAbsent keeps what the file sets; without Manifest-Version a manifest writes no main
		// attributes.
		main.putIfAbsent(Attributes.Name.MANIFEST_VERSION, "1.0");
		main.putIfAbsent(new Attributes.Name("Namespace"), "xcp");
		main.putIfAbsent(new Attributes.Name("Bundle-SymbolicName"), folder.getName());
		main.putIfAbsent(new Attributes.Name("Bundle-Version"), "1.0.0");
		return manifest;
	}

	/**
	 * The host's deploy step: packs the project's Artifacts/ folder under its manifest and stores it
	 * as the namespace's xcp_artifact_bundle (a bundle deployed before is replaced), each installed
	 * artifact's URN paired with its installed object ids, as the run-time reads it.
	 */
	public static IDfSysObject deploy(IDfSession session, File folder, String namespace, InstalledObjectMap installed) throws Exception {
		Manifest manifest = manifest(folder);
		// Set over the file's value, so the bundle carries the namespace it is stored under.
		manifest.getMainAttributes().putValue("Namespace", namespace);
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		try (JarOutputStream jar = new JarOutputStream(content, manifest)) {
			// Artifacts/ must exist or Files.walk throws; entries are named from the project
			// folder, as in Artifacts/x/y.xml.
			for (Path file : (Iterable<Path>) Files.walk(folder.toPath().resolve("Artifacts")).filter(Files::isRegularFile)::iterator) {
				// Jar entry names use '/' whatever the platform separator.
				jar.putNextEntry(new JarEntry(folder.toPath().relativize(file).toString().replace(File.separatorChar, '/')));
				jar.write(Files.readAllBytes(file));
			}
		}
		// An existing bundle is reused and its values replaced, keeping one bundle per namespace.
		IDfSysObject bundle = bundle(session, namespace);
		if (bundle == null) {
			bundle = (IDfSysObject) session.newObject("xcp_artifact_bundle");
			// Named after Bundle-SymbolicName, the folder's name unless the manifest sets one.
			bundle.setObjectName(manifest.getMainAttributes().getValue("Bundle-SymbolicName"));
			bundle.setString("namespace", namespace);
		}
		// All three lists are cleared before refilling; adoptedartifact stays empty.
		bundle.truncate("artifacturn", 0);
		bundle.truncate("installedobjectid", 0);
		bundle.truncate("adoptedartifact", 0);
		for (Map.Entry<String, List<String>> entry : installed.entrySet()) {
			bundle.appendString("artifacturn", entry.getKey());
			// Ids are joined with commas for readInstalled to split: [a, b] is stored as "a,b".
			bundle.appendString("installedobjectid", String.join(",", entry.getValue()));
		}
		// Written on every deploy, the partial ones after a failure included.
		bundle.setInt("bundleinstallstatus", 1);
		bundle.setContentType("jar");
		bundle.setContent(content);
		bundle.save();
		return bundle;
	}

	public static void main(String[] args) throws Exception {
		File folder = new File(args[0]);
		// Created when missing, so a new empty project can be started.
		folder.mkdirs();
		// Registered before opening, since the manager's categories come from the descriptors.
		register();
		System.out.println("Categories: " + ArtifactCategoryExtensions.INSTANCE.getArtifactCategoryMap().keySet());
		// The namespace comes from the project manifest, xcp if it sets none.
		String namespace = manifest(folder).getMainAttributes().getValue("Namespace");
		IArtifactManager manager = open(folder, namespace);
		// Seven or more arguments create the parameter: name and label from the fifth, type the
		// sixth, value the seventh.
		if (args.length > 6) {
			Map<String, Object> context = new HashMap<String, Object>();
			context.put(IArtifactDataModelFactory.CONTEXT_LABEL, args[4]);
			context.put(IArtifactDataModelFactory.CONTEXT_NAME, args[4]);
			context.put(AppParameterConstants.FACTORY_CONTEXT_TYPE, args[5]);
			IArtifact artifact = manager.createArtifact(AppParameterConstants.CATEGORY_ID, args[4], context);
			((AppParameter) artifact.getArtifactDataModel()).setValue(args[6]);
			// Saved to disk before the deploy below opens the folder again, so the new parameter
			// is installed too.
			manager.saveArtifact(artifact);
			System.out.println("Created " + artifact.getUrn());
		}
		IDfLoginInfo login = new DfLoginInfo();
		login.setUser(args[2]);
		login.setPassword(args[3]);
		IDfSessionManager sessions = new DfClient().newSessionManager();
		sessions.setIdentity(args[1], login);
		IDfSession session = sessions.getSession(args[1]);
		try {
			// Validates everything first; an error, or a refused pre-install check, installs nothing.
			InstalledObjectMap installed = readInstalled(session, namespace);
			// A fresh manager on the folder, reading what was saved above.
			List<IArtifact> artifacts = installOrder(open(folder, namespace));
			// The core library's root types are not the project's to check or install.
			artifacts.removeIf(artifact -> DataTypeUtil.rootArifactURNList.contains(artifact.getUrn()));
			boolean errors = false;
			for (IArtifact artifact : artifacts) {
				System.out.println("Loaded " + artifact.getUrn());
				for (ModelDiagnostic problem : validate(artifact).getChildren()) {
					System.out.println("  problem: " + problem.getMessage());
					// Only ERROR severity stops the install; other problems are just printed.
					errors |= problem.getSeverity() == ModelDiagnostic.ERROR;
				}
				// Artifacts with ids from an earlier run skip the check, since they are
				// overwritten instead.
				String refused = installed.containsKey(artifact.getUrn()) ? null : preInstallCheck(session, artifact, installed);
				if (refused != null) {
					System.out.println("  refused: " + refused);
					errors = true;
				}
			}
			// Nothing else is written, but a check may already have created the application config
			// type.
			if (errors) {
				System.out.println("Errors reported: nothing installed");
				return;
			}
			// Installs in dependency order; what an earlier run installed is overwritten.
			for (IArtifact artifact : artifacts) {
				try {
					// Ids from an earlier run mean overwrite, otherwise create; categories without
					// an installer are skipped.
					if (INSTALLERS.containsKey(artifact.getCategoryId()) && installed.containsKey(artifact.getUrn())) {
						update(session, artifact, installed);
						System.out.println("Overwritten " + artifact.getUrn() + ": " + installed.get(artifact.getUrn()));
					} else if (INSTALLERS.containsKey(artifact.getCategoryId())) {
						// install records the new ids in installed as it goes.
						System.out.println("Installed " + artifact.getUrn() + ": " + install(session, artifact, installed));
					}
				} catch (Exception e) {
					// What was installed before a refused install is recorded, so the next run overwrites it.
					deploy(session, folder, namespace, installed);
					// Rethrown once recorded; the post-install pass does not run.
					throw e;
				}
			}
			// A second pass, so handlers find the objects every artifact installed.
			for (IArtifact artifact : artifacts) {
				if (POST_INSTALLERS.containsKey(artifact.getCategoryId())) {
					try {
						postInstall(session, artifact, installed);
					} catch (Exception e) {
						deploy(session, folder, namespace, installed);
						throw e;
					}
					System.out.println("Post-installed " + artifact.getUrn());
				}
			}
			// Overwritten artifacts keep the ids readInstalled found, since update records none.
			System.out.println("Deployed " + deploy(session, folder, namespace, installed).getObjectId());
		} finally {
			// Released even when an install or deploy throws.
			sessions.release(session);
		}
	}
}
