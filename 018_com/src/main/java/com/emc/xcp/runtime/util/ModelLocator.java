/*
 * Resolves data models and context trees of deployed artifacts from docbase type names, relation
 * names, namespaces and URNs. A type name is mapped to a namespace, either by querying
 * xcp_artifact_bundle or by taking the text before the first underscore. The remaining part is the
 * model name, which RuntimeArtifactLocator uses to load the model by category. Context trees are
 * then built by ContextTreeProvider from an artifact locator for that namespace. Report lookups
 * match historical datasources against an event configuration by walking EMF containers up to the
 * owning data model and activity.
 */
package com.emc.xcp.runtime.util;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcecommon.EventSubscription;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Folder;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Locates data models and context trees of artifacts in the docbase.
 */
public class ModelLocator {

  /**
   * Category keys passed to RuntimeArtifactLocator to restrict which artifact kinds a lookup
   * considers.
   */
  public static final String BUSINESS_OBJECT_CATEGORY = "com.emc.xcp.artifact.bo";
  public static final String FOLDER_CATEGORY = "com.emc.xcp.artifact.folder";
  public static final String DOCUMENT_CATEGORY = "com.emc.xcp.artifact.doc";
  public static final String PROCESS_CATEGORY = "com.emc.ide.artifact.process";
  public static final String RELATION_CATEGORY = "com.emc.xcp.artifact.relation";
  public static final String DATASOURCEHISTORICAL_CATEGORY =
      "com.emc.xcp.artifact.datasourcehistorical";
  public static final String APP_PARAM_CATEGORY = "com.emc.xcp.artifact.appparameter";
  public static final String APP_ROLES_CATEGORY = "com.emc.xcp.artifact.approle";
  public static final String ASPECT_CATEGORY = "com.emc.xcp.artifact.aspect";
  public static final String SESSION_CATEGORY = "session";

  /**
   * Return one data model artifact from the given docbase based on the parameters provided.
   * The namespace is looked up in the docbase from the docbase type name.
   *
   * @param session docbase session
   * @param docbaseTypeName docbase type name that has namespace prepended
   * @param category list of categories of artifact to look for
   * @return a data model artifact
   */
  @Deprecated
  public static DataModel getDataModelByDocbaseTypeName(IDfSession session,
      String docbaseTypename, String... category) throws Exception {

    // The namespace is null when no bundle matches, and the model name is then the full type name.
    String namespace = getNamespace(session, docbaseTypename);
    String modelName = DataTypeUtil.getModelNameFromDocbaseTypeName(docbaseTypename, namespace);
    return RuntimeArtifactLocator.getDataModel(session, namespace, category, modelName);
  }

  @Deprecated
  public static DataModel getDataTypeRelation(IDfSession session, String docbaseTypeName)
      throws Exception {
    // Searches business objects, documents, folders and relations in one lookup.
    return getDataModelByDocbaseTypeName(session, docbaseTypeName, BUSINESS_OBJECT_CATEGORY,
        DOCUMENT_CATEGORY, FOLDER_CATEGORY, RELATION_CATEGORY);
  }

  public static DataModel getAspectDataModelByDocbaseTypeName(IDfSession session,
      String docbaseTypename) throws Exception {

    // Aspect namespaces come from dmc_aspect_type rather than dm_type, so aspects need this
    // separate path.
    String namespace = getAspectNamespace(session, docbaseTypename);
    String modelName = DataTypeUtil.getModelNameFromDocbaseTypeName(docbaseTypename, namespace);
    return RuntimeArtifactLocator.getDataModel(session, namespace, new String[] {ASPECT_CATEGORY},
        modelName);
  }


  public static DataModel getRelationDataModel(IDfSession session, String relationName)
      throws Exception {
    // Unlike getDataModelByDocbaseTypeName, the namespace is cut from the name itself without a
    // query; for example, abc_owner gives namespace abc and model owner.
    String namespace = getNamespace(relationName);
    String relationModelName = DataTypeUtil.getModelNameFromDocbaseTypeName(relationName, namespace);
    return RuntimeArtifactLocator.getDataModel(session, namespace,
        new String[] {RELATION_CATEGORY}, relationModelName);
  }

  public static com.emc.xcp.model.processmodel.process.Process getProcessDataModel(
      IDfSession session, String namespace, String processName) throws Exception {
    return (com.emc.xcp.model.processmodel.process.Process) RuntimeArtifactLocator.getDataModel(
        session, namespace, PROCESS_CATEGORY, processName);
  }

  /**
   * Return one data model artifact from the given docbase and return in ArtifactDataModel type.
   *
   * @param session docbase session
   * @param namespace namespace of the artifact to be located
   * @param urn urn of the artifact to be located
   * @return an artifact data model
   */
  public static ArtifactDataModel getDataModel(IDfSession session, String namespace, String urn)
      throws Exception {
    // Goes through the namespace's locator and returns the artifact's data model by URN.
    return RuntimeArtifactLocator.getArtifactLocator(session, namespace).getArtifact(urn)
        .getArtifactDataModel();
  }



  public static ContextNode getBOContextTree(IDfSession session, String docbaseTypeName)
      throws Exception {
    // The cast passes a null filter array, not an array holding one null filter, to the varargs
    // parameter.
    return getContextTree(session, docbaseTypeName, BUSINESS_OBJECT_CATEGORY, (ContextNodeFilter[]) null);
  }

  public static ContextNode getDataTypeContextTree(IDfSession session, String docbaseTypeName)
      throws Exception {
    String[] categories =
        new String[] {BUSINESS_OBJECT_CATEGORY, FOLDER_CATEGORY, DOCUMENT_CATEGORY};
    // Covers all three data type kinds, so a type name of any of them resolves.
    return getContextTree(session, docbaseTypeName, categories, (ContextNodeFilter[]) null);
  }

  public static ContextNode getBOEventContextTree(IDfSession session, String docbaseTypeName,
      ContextNodeFilter filter) throws Exception {
    return getContextTree(session, docbaseTypeName, BUSINESS_OBJECT_CATEGORY, filter);
  }

  /**
   * Builds the context tree of the relation data model named by the relation type name.
   *
   * @param session
   * @param relationTypeName
   * @param filter
   * @return starting tree node
   * @throws Exception
   */
  public static ContextNode getRelationContextTree(IDfSession session, String relationTypeName,
      ContextNodeFilter filter) throws Exception {
    DataModel dataModel = getRelationDataModel(session, relationTypeName);
    // The namespace for the tree is read from the loaded model, not from the relation name.
    return getContextTree(session, getNamespace(dataModel), dataModel, filter);
  }

  public static ContextNode getContextTree(IDfSession session, String docbaseTypeName,
      String category, ContextNodeFilter... filter) throws Exception {
    DataModel dataModel =
        getDataModelByDocbaseTypeName(session, docbaseTypeName, new String[] {category});
    return getContextTree(session, getNamespace(dataModel), dataModel, filter);
  }

  public static ContextNode getContextTree(IDfSession session, String docbaseTypeName,
      String[] category, ContextNodeFilter... filter) throws Exception {
    // Throws IllegalArgumentException here when no model is found, before a tree is built.
    DataModel dataModel = getDataModelByDocbaseTypeName(session, docbaseTypeName, category);
    if (dataModel == null) {
      throw new IllegalArgumentException("Unable to find data model by docbase type: "
          + docbaseTypeName);
    }
    return getContextTree(session, getNamespace(dataModel), dataModel, filter);
  }

  public static ContextNode getContextTree(IDfSession session, String namespace,
      DataModel dataModel, ContextNodeFilter... filter) throws Exception {
    IArtifactLocator artifactLocator =
        RuntimeArtifactLocator.getArtifactLocator(session, namespace);
    return ContextTreeProvider.getTreeNode(artifactLocator, dataModel, filter);
  }

  public static ContextNode getAppParamContextTree(IDfSession session, String namespace)
      throws Exception {
    IArtifactLocator artifactLocator =
        RuntimeArtifactLocator.getArtifactLocator(session, namespace);
    return ContextTreeProvider.getTreeNode(artifactLocator, APP_PARAM_CATEGORY);
  }

  public static ContextNode getSessionContextTree(IDfSession session, String namespace)
      throws Exception {
    IArtifactLocator artifactLocator =
        RuntimeArtifactLocator.getArtifactLocator(session, namespace);
    return ContextTreeProvider.getSessionTreeNode(artifactLocator);
  }

  public static ContextNode getProcessContextTree(IDfSession session, String namespace,
      String processName, ContextNodeFilter... filter) throws Exception {
    IArtifactLocator locator = RuntimeArtifactLocator.getArtifactLocator(session, namespace);
    // The locator and the process model use the same namespace, so the tree resolves references
    // within that namespace.
    DataModel dataModel = getProcessDataModel(session, namespace, processName);
    return ContextTreeProvider.getTreeNode(locator, dataModel, filter);
  }



  /**
   * Walks the supertype chain of business objects, documents and folders; each supertype is added
   * together with its own supertypes.
   */
  public static Set<DataType> getDataTypeSuperTypes(DataType dataType) {
    // Only business objects, documents and folders have supertypes here; any other type, or null,
    // yields an empty set. For example, A extends B extends C gives {B, C} for A.
    Set<DataType> superTypeSet = new HashSet<DataType>();
    if (dataType != null) {
      DataType superType = null;
      if (dataType instanceof BusinessObject) {
        superType = ((BusinessObject) dataType).getSuperType();
      } else if (dataType instanceof Document) {
        superType = ((Document) dataType).getSuperType();
      } else if (dataType instanceof Folder) {
        superType = ((Folder) dataType).getSuperType();
      }
      if (superType != null) {
        superTypeSet.add(superType);
        superTypeSet.addAll(getDataTypeSuperTypes(superType));
      }
    }
    return superTypeSet;
  }

  /**
   * Returns namespace for given docbase type name.
   */
  public static String getNamespace(IDfSession session, String docbaseTypeName)
      throws DfException {
    if (docbaseTypeName != null) {
      // Single quotes in the name are doubled so it stays one quoted literal inside the subquery.
      String query = "select namespace from xcp_artifact_bundle where any installedobjectid in " +
          "(select r_object_id from dm_type where name = '" + docbaseTypeName.replace("'", "''") + "')";
      // The collection is set to null first so that the finally block skips close when
      // executeQuery throws before assigning it.
      IDfCollection collection = null;
      try {
        collection = DocbaseUtils.executeQuery(session, query, 0);
        if (collection.next()) {
          // Only the first matching bundle's namespace is used.
          return collection.getString("namespace");
        }
      } finally {
        if (collection != null) {
          collection.close();
        }
      }
    }
    // Reached for a null name or when no bundle lists the type.
    return null;
  }

  /**
   * Returns namespace for given aspect type name.
   */
  public static String getAspectNamespace(IDfSession session, String docbaseTypeName)
      throws DfException {
    if (docbaseTypeName != null) {
      // Same lookup as getNamespace, but matched on aspect type object_name.
      String query = "select namespace from xcp_artifact_bundle where " +
          "any installedobjectid in (select r_object_id from dmc_aspect_type " +
          "where object_name = '" + docbaseTypeName.replace("'", "''") + "')";
      IDfCollection collection = null;
      try {
        collection = DocbaseUtils.executeQuery(session, query, 0);
        if (collection.next()) {
          return collection.getString("namespace");
        }
      } finally {
        if (collection != null) {
          collection.close();
        }
      }
    }
    return null;
  }

  public static String getNamespace(DataModel dataModel) {
    return RuntimeArtifactLocator.getNamespace(dataModel);
  }

  public static String getTypeName(String docbaseTypeName) {
    if (docbaseTypeName != null) {
      // With a limit of 2, only the first underscore splits; for example, abc_loan_app gives
      // loan_app. The name must contain an underscore, or index 1 does not exist.
      return docbaseTypeName.split("_", 2)[1];
    }
    return null;
  }

  public static String getNamespace(String docbaseTypeName) {
    if (docbaseTypeName != null) {
      // The text before the first underscore; for example, abc_loan_app gives abc.
      return docbaseTypeName.split("_", 2)[0];
    }
    return null;
  }

  public static String getDocbaseTypeName(String namespace, String dataTypeName) {
    // Inverse of getNamespace and getTypeName for names split at the first underscore; for
    // example, abc and loan give abc_loan.
    return namespace + "_" + dataTypeName;
  }

  public static List<HistoricalDatasource> getHistoricalDatasource(IDfSession session,
      DataModel referenceDataModel, String namespace) throws Exception {

    // Loads every historical datasource in the namespace; each is cast, so this category must hold
    // only HistoricalDatasource models.
    List<DataModel> dataModels =
        RuntimeArtifactLocator.getArtifactsByCategory(session, namespace,
            DATASOURCEHISTORICAL_CATEGORY);
    List<HistoricalDatasource> historicalDatasources = new ArrayList<HistoricalDatasource>();

    for (DataModel dataModel : dataModels) {
      HistoricalDatasource historicalDatasource = (HistoricalDatasource) dataModel;
      for (EventSubscription eventSubscription : historicalDatasource.getSubscribedEvents()) {
        // Matches by URN, so different instances of the same model still match.
        if (eventSubscription.getSource().getUrn().equals(referenceDataModel.getUrn())) {
          historicalDatasources.add(historicalDatasource);
          // The break adds each datasource once, even when several of its subscriptions match.
          break;
        }
      }
    }

    return historicalDatasources;
  }


  public static List<HistoricalDatasource> getSubscribedReports(IDfSession session,
      String[] reportURNs, EventConfiguration eventConfiguration) throws Exception {
    List<HistoricalDatasource> subscribedReports = new ArrayList<HistoricalDatasource>();

    // The reference model is the data model that contains the event configuration, found by
    // walking EMF containers.
    DataModel referenceDataModel = getDataModel(eventConfiguration);

    for (String urn : reportURNs) {
      // Each report URN carries its own namespace, so reports from several namespaces can be
      // checked.
      String namespace = UrnUtils.getNamespace(urn);
      IArtifactLocator artifactLocator =
          RuntimeArtifactLocator.getArtifactLocator(session, namespace);
      IArtifact artifact = artifactLocator.getArtifact(urn);
      HistoricalDatasource historicalDatasource =
          (HistoricalDatasource) artifact.getArtifactDataModel();
      List<EventSubscription> subscribedEvents = historicalDatasource.getSubscribedEvents();
      for (EventSubscription subscribedEvent : subscribedEvents) {
        EventConfiguration subsctibedEventRef = subscribedEvent.getEvent();
        if (isEquals(subsctibedEventRef, eventConfiguration, referenceDataModel)) {
          subscribedReports.add(historicalDatasource);
          // The break keeps a report from being added twice when several subscriptions match.
          break;
        }
      }
    }

    return subscribedReports;
  }

  /**
   * Both configurations must come from models with the same URN. For process models, when the
   * subscribed event sits inside an activity, the reference must sit in an activity of the same
   * name. Finally, the labels must be equal and non-null.
   */
  public static boolean isEquals(EventConfiguration subsctibedEventRef,
      EventConfiguration referenceEventConfig, DataModel referenceDataModel) {
    if ((subsctibedEventRef == null) || (referenceEventConfig == null)) {
      return false;
    }
    // Identity short-circuits before any container walk or label check.
    if (subsctibedEventRef == referenceEventConfig) {
      return true;
    }

    DataModel dataModel = getDataModel(subsctibedEventRef);
    if (!dataModel.getUrn().equals(referenceDataModel.getUrn())) {
      return false;
    }

    if (dataModel instanceof com.emc.xcp.model.processmodel.process.Process) {
      Activity subscribedActivity = getActivity(subsctibedEventRef);
      // A subscribed event that is not inside an activity skips the activity-name check.
      if (subscribedActivity != null) {
        Activity referenceActivity = getActivity(referenceEventConfig);
        if (referenceActivity == null) {
          return false;
        }
        if (!referenceActivity.getName().equals(subscribedActivity.getName())) {
          return false;
        }
      }
    }

    return stringEquals(subsctibedEventRef.getLabel(), referenceEventConfig.getLabel());
  }

  private static boolean stringEquals(String str1, String str2) {
    // Two null labels count as unequal, so only events with a label can match.
    return ((str1 != null) && (str1.equals(str2)));
  }

  /**
   * Walks eContainer upward from the object itself and returns the nearest Activity, or null at
   * the root.
   */
  public static Activity getActivity(EObject eobj) {
    if (eobj instanceof Activity) {
      return (Activity) eobj;
    }
    if (eobj != null) {
      return getActivity(eobj.eContainer());
    }
    return null;
  }

  /**
   * Walks eContainer upward from the object itself and returns the nearest DataModel, or null when
   * none contains it.
   */
  public static DataModel getDataModel(EObject eobj) {
    if (eobj instanceof DataModel) {
      return (DataModel) eobj;
    }
    if (eobj != null) {
      return getDataModel(eobj.eContainer());
    }
    return null;
  }
}
