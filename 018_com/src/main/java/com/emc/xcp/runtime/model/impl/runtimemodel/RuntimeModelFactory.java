/*
 * Builds runtime models from stored artifact data models and caches them by URN, so each URN is
 * converted once and then reused. Callers can look up by data model, by URN, by repository object
 * type or by type name. The type-name path first maps the name to a URN through a second cache and
 * then joins the URN path. On a cache miss, every path locks the single enum instance, reads the
 * cache again, loads the artifact, converts it by model kind and writes the result to the cache.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.seldevia.bpm.cache.CacheRegistry;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.datatypes.BaseType;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.artifact.locator.AppKey;
import com.emc.xcp.runtime.artifact.locator.ApplicationArtifactBundle;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;
import com.emc.xcp.runtime.artifact.locator.Utils;
import com.emc.xcp.runtime.artifact.locator.utils.ArtifactUtils;
import com.emc.xcp.runtime.engine.workflowRuntime.ActivityCache;
import com.emc.xcp.runtime.model.DTRuntimeModel;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.convertor.AspectConverter;
import com.emc.xcp.runtime.model.impl.convertor.BaseObjectConverter;
import com.emc.xcp.runtime.model.impl.convertor.BusinessObjectConverter;
import com.emc.xcp.runtime.model.impl.convertor.DocumentConverter;
import com.emc.xcp.runtime.model.impl.convertor.FolderConverter;
import com.emc.xcp.runtime.model.impl.convertor.RelationConvertor;
import com.emc.xcp.runtime.model.impl.convertor.process.ProcessConverter;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * The single shared instance's monitor is the lock held around every cache miss, so only one model
 * is built at a time across all URNs.
 */
public enum RuntimeModelFactory {
	INSTANCE;

	/**
	 * Returns null for a null model; otherwise the namespace is taken from the model's URN rather
	 * than passed in.
	 */
	public RuntimeModel getRuntimeModel(IDfSession session, DataModel dataModel) {
		if (dataModel == null) {
			return null; // nothing to process
		}
		String urn = dataModel.getUrn();
		RuntimeModel runtimeModel = CacheRegistry.INSTANCE.getCachedObject("URN_TO_RUNTIME_MODEL_MAP", urn,
				RuntimeModel.class);
		if (runtimeModel == null) {
			// This second cache read under the lock is needed because another thread may have
			// built and cached the model while this one waited; without it the model would be
			// converted twice.
			synchronized (this) {
				runtimeModel = CacheRegistry.INSTANCE.getCachedObject("URN_TO_RUNTIME_MODEL_MAP", urn,
						RuntimeModel.class);
				if (runtimeModel != null) {
					return runtimeModel;
				}
				String namespace = UrnUtils.getNamespace(urn);
				return createRuntimeModel(session, urn, namespace);
			}
		}
		return runtimeModel;
	}

	/**
	 * Same double-checked lookup keyed by URN alone, with the namespace derived from the URN.
	 */
	public RuntimeModel getRuntimeModel(IDfSession session, String urn) throws Exception {

		RuntimeModel runtimeModel = CacheRegistry.INSTANCE.getCachedObject("URN_TO_RUNTIME_MODEL_MAP", urn,
				RuntimeModel.class);
		if (runtimeModel == null) {
			synchronized (this) {
				runtimeModel = CacheRegistry.INSTANCE.getCachedObject("URN_TO_RUNTIME_MODEL_MAP", urn,
						RuntimeModel.class);
				if (runtimeModel == null) {
					String namespace = UrnUtils.getNamespace(urn);
					runtimeModel = createRuntimeModel(session, urn, namespace);
				}
			}
		}
		return runtimeModel;
	}

	/**
	 * For callers that already know the namespace; it is used as given and not compared with the
	 * URN.
	 */
	public RuntimeModel getRuntimeModel(IDfSession session, String namespace, String urn) throws Exception {
		RuntimeModel runtimeModel = CacheRegistry.INSTANCE.getCachedObject("URN_TO_RUNTIME_MODEL_MAP", urn,
				RuntimeModel.class);
		if (runtimeModel == null) {
			synchronized (this) {
				runtimeModel = CacheRegistry.INSTANCE.getCachedObject("URN_TO_RUNTIME_MODEL_MAP", urn,
						RuntimeModel.class);
				if (runtimeModel == null) {
					runtimeModel = createRuntimeModel(session, urn, namespace);
				}
			}
		}
		return runtimeModel;
	}

	/**
	 * Loads the process data model by namespace and name, then goes through the cached lookup; the
	 * cast throws ClassCastException if the converted model is not a ProcessRuntime.
	 */
	public static ProcessRuntime getProcessRuntimeModel(IDfSession session, String namespace, String processName)
			throws Exception {
		com.emc.xcp.model.processmodel.process.Process processModel = ModelLocator.getProcessDataModel(session,
				namespace, processName);
		return (ProcessRuntime) RuntimeModelFactory.INSTANCE.getRuntimeModel(session, processModel);
	}

	public DataTypeRuntime getDataTypeRuntime(IDfSession session, IDfSysObject dataObject) throws Exception {
		// The four categories are used only in the fallback search by namespace, where they limit
		// which kinds of data model the type may resolve to.
		String[] categories = { "com.emc.xcp.artifact.doc", "com.emc.xcp.artifact.folder",
				"com.emc.xcp.artifact.bo", "com.emc.xcp.artifact.aspect" };
		String urn = getUrnFromType(session, dataObject.getType(), categories);
		return (DataTypeRuntime) getRuntimeModel(session, urn);
	}

	/**
	 * Asks the repository whether the name is an aspect type listed by an installed artifact
	 * bundle; if so the aspect locator is used, otherwise the non-aspect path.
	 */
	public DataTypeRuntime getDataTypeRuntime(IDfSession session, String typeName) throws DfException {
		return (DataTypeRuntime) getDataModelRuntimeFromTypeName(session, typeName);
	}

	public DTRuntimeModel getDTRuntime(IDfSession session, String typeName) throws DfException {
		return (DTRuntimeModel) getDataModelRuntimeFromTypeName(session, typeName);
	}

	/**
	 * Relation and aspect lookups skip the repository check and choose their locator directly by
	 * flag.
	 */
	public RelationRuntime getRelationRuntime(IDfSession session, String typeName) {
		return (RelationRuntime) getDataModelRuntimeFromTypeName(session, typeName, true, false);
	}

	public AspectRuntime getAspectRuntime(IDfSession session, String typeName) {
		return (AspectRuntime) getDataModelRuntimeFromTypeName(session, typeName, false, true);
	}

	/**
	 * Called only inside the callers' synchronized blocks; the model is cached under the requested
	 * urn, while the debug log shows the artifact's own URN.
	 */
	private RuntimeModel createRuntimeModel(IDfSession session, String urn, String namespace) {
		IArtifact artifact = ArtifactUtils.getArtifact(session, urn);
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		RuntimeModel runtimeModel = convertToRuntimeModel(session, artifact, namespace);
		DfLogger.debug(this, "Creating runtime model and writing to cache: {0}",
				new String[] { dataModel.getUrn() }, null);
		CacheRegistry.INSTANCE.writeToCache("URN_TO_RUNTIME_MODEL_MAP", urn, runtimeModel);
		return runtimeModel;
	}

	private RuntimeModel getDataModelRuntimeFromTypeName(IDfSession session, String typeName) throws DfException {
		if (isValidxCPAspect(session, typeName)) {
			return getDataModelRuntimeFromTypeName(session, typeName, false, true);
		} else {
			return getDataModelRuntimeFromTypeName(session, typeName, false, false);
		}
	}

	/**
	 * The flags choose a locator only on a cache miss; once a type name has a cached URN, they are
	 * ignored. If both flags are true, relation wins.
	 */
	private RuntimeModel getDataModelRuntimeFromTypeName(IDfSession session, String typeName, boolean isRelation,
			boolean isAspect) {
		try {
			String urn = CacheRegistry.INSTANCE.getCachedObject("TYPE_NAME_TO_URN_MAP", typeName, String.class);
			if (urn == null) {
				// The nested getRuntimeModel calls lock the same monitor again on this thread,
				// which Java allows, so resolving the name and building the model happen under one
				// hold of the lock.
				synchronized (this) {
					urn = CacheRegistry.INSTANCE.getCachedObject("TYPE_NAME_TO_URN_MAP", typeName, String.class);
					if (urn == null) {
						DataModel dataModel = null;
						if (isRelation) {
							dataModel = ModelLocator.getRelationDataModel(session, typeName);
						} else if (isAspect) {
							dataModel = ModelLocator.getAspectDataModelByDocbaseTypeName(session, typeName);
						} else {
							dataModel = ModelLocator.getDataTypeRelation(session, typeName);
						}
						// The URN is cached before the model is built, so if conversion fails the
						// type name stays mapped and later calls go straight to the URN lookup.
						CacheRegistry.INSTANCE.writeToCache("TYPE_NAME_TO_URN_MAP", typeName, dataModel.getUrn());
						return getRuntimeModel(session, dataModel);
					}
				}
			}
			return getRuntimeModel(session, urn);
		} catch (Throwable ex) {
			throw new RuntimeException("Unable to retrieve model information for " + typeName, ex);
		}
	}

	/**
	 * True when the query returns at least one row, meaning some artifact bundle lists an aspect
	 * type with this object name among its installed objects; a null or empty name returns false
	 * without querying.
	 */
	private static boolean isValidxCPAspect(IDfSession session, String aspectName) throws DfException {
		if (aspectName == null || aspectName.isEmpty())
			return false;

		// single quotes are doubled so the name stays a DQL string literal
		final String query = "select namespace from xcp_artifact_bundle where any installedobjectid in (select r_object_id from dmc_aspect_type where object_name = '"
				+ aspectName.replace("'", "''") + "')";
		IDfCollection collection = null;
		// The finally block closes the collection whether the row check returns or the query
		// throws.
		try {
			collection = DocbaseUtils.executeQuery(session, query, 0);
			if (!collection.next()) {
				return false;
			}
		} finally {
			if (collection != null) {
				collection.close();
			}
		}
		return true;
	}

	/**
	 * Converts the resolved dataModel into its runtime equivalent - RuntimeModel
	 *
	 * @param namespace - namespace to which the dataModel belongs
	 */
	private static RuntimeModel convertToRuntimeModel(IDfSession session, IArtifact artifact, String namespace) {
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		String docbaseTypeName = DataTypeUtil.getQualifiedDataModelName(artifact);

		try {
			// The application-parameter tree is added before the session tree, so converters
			// receive the two in that order.
			List<ContextNode> externalContextNodes = new ArrayList<ContextNode>();
			ContextNode appParamContextNode = ModelLocator.getAppParamContextTree(session, namespace);
			externalContextNodes.add(appParamContextNode);
			ContextNode sessionContextTree = ModelLocator.getSessionContextTree(session, namespace);
			externalContextNodes.add(sessionContextTree);

			// Branches are tested in order and BaseType comes after the specific kinds, so a model
			// that matches an earlier type uses that converter instead of the generic one.
			if (dataModel instanceof BusinessObject) {
				BusinessObject boModel = (BusinessObject) dataModel;
				BusinessObjectConverter converter = new BusinessObjectConverter(session, boModel, namespace,
						docbaseTypeName, externalContextNodes);
				return converter.convert();
			} else if (dataModel instanceof Document) {
				Document documentModel = (Document) dataModel;
				DocumentConverter converter = new DocumentConverter(session, documentModel, namespace, docbaseTypeName,
						externalContextNodes);
				return converter.convert();
			} else if (dataModel instanceof Folder) {
				Folder folderModel = (Folder) dataModel;
				FolderConverter converter = new FolderConverter(session, folderModel, namespace, docbaseTypeName,
						externalContextNodes);
				return converter.convert();
			} else if (dataModel instanceof Relation) {
				Relation relationModel = (Relation) dataModel;
				return RelationConvertor.convert(session, relationModel, namespace, externalContextNodes);
			} else if (dataModel instanceof Aspect) {
				Aspect aspectModel = (Aspect) dataModel;
				return AspectConverter.convert(session, aspectModel, namespace, externalContextNodes);
			} else if (dataModel instanceof com.emc.xcp.model.processmodel.process.Process) {
				com.emc.xcp.model.processmodel.process.Process process = (com.emc.xcp.model.processmodel.process.Process) dataModel;
				return ProcessConverter.convert(session, process, namespace, externalContextNodes);
			} else if (dataModel instanceof BaseType) {
				BaseType baseObject = (BaseType) dataModel;
				BaseObjectConverter converter = new BaseObjectConverter(session, baseObject, namespace, docbaseTypeName,
						externalContextNodes);
				return converter.convert();
			} else if (dataModel != null) {
				throw new IllegalStateException(
						"Unable to find converter for dataModel with URN: \"" + dataModel.getUrn() + "\"");
			}
			return null;
		} catch (Exception e) {
			throw new RuntimeException("Unable to convert model for " + dataModel.getName() + ".", e);
		}
	}

	/**
	 * First tries the cached artifact bundles with the type's object id. Only if none knows it
	 * does it look up the owning application namespace in the repository and search that
	 * namespace's models by name; if both fail it returns null.
	 */
	private static String getUrnFromType(IDfSession session, IDfType docbaseType, String[] categories)
			throws Exception {
		String URN = getURNFromObjectID(docbaseType.getObjectId());

		if (URN != null) {
			return URN;
		}

		String namespace = Utils.getApplicationNamespaceByInstalledObjectID(session, docbaseType.getObjectId().getId());
		if (namespace != null) {
			return RuntimeArtifactLocator.getDataModel(session, namespace, categories,
					getModelNameFromDocbaseTypeName(docbaseType.getName(), namespace)).getUrn();
		}

		return null;
	}

	private static String getURNFromObjectID(IDfId objectId) throws Exception {
		// Bundles are scanned in the key order the cache returns, and the first non-null URN wins.
		for (AppKey key : getAppKeys()) {
			ApplicationArtifactBundle bundle = getApplicationArtifactBundle(key);
			String urn = bundle.getUrnFromId(objectId);
			if (urn != null) {
				return urn;
			}
		}

		return null;
	}

	private static ApplicationArtifactBundle getApplicationArtifactBundle(AppKey appKey) {
		return CacheRegistry.INSTANCE.getCachedObject("ARTIFACT_LOCATOR", appKey, ApplicationArtifactBundle.class);
	}

	private static List<AppKey> getAppKeys() {
		return CacheRegistry.INSTANCE.getCachedObjectKeys("ARTIFACT_LOCATOR", AppKey.class);
	}

	/**
	 * When the type name starts with the namespace, everything up to and including the first
	 * underscore is dropped: with namespace "acme", "acme_invoice" becomes "invoice". Otherwise,
	 * or if either argument is null, the name is returned unchanged.
	 */
	private static String getModelNameFromDocbaseTypeName(String docbaseTypeName, String namespace) {
		if (docbaseTypeName != null && namespace != null && docbaseTypeName.startsWith(namespace)) {
			return docbaseTypeName.substring(docbaseTypeName.indexOf("_") + 1, docbaseTypeName.length());
		}
		return docbaseTypeName;
	}

	/**
	 * Clears the cache.
	 */
	@Deprecated
	public void reset() {
		// Clearing under the same lock keeps it from interleaving with a build; type-name-to-URN
		// entries are kept, so later type-name lookups rebuild models from their cached URNs.
		synchronized (this) {
			CacheRegistry.INSTANCE.clearCache("URN_TO_RUNTIME_MODEL_MAP");
		}
		ActivityCache.INSTANCE.reset();
	}

}
