/*
 * Keeps one XML docset configuration document per docset in a fixed repository folder, in step
 * with a package document's discovered-metadata attributes. deploy chooses, by install intent,
 * whether to destroy, recreate, restore or re-version that document. Building goes
 * createConfiguration, then generateXml, then saveConfigurationFile. createConfiguration turns
 * each discovered-metadata attribute into a classification, entity or pattern detection. It groups
 * attribute names under annotations keyed by metadata code and adds one analysis listener when any
 * such attribute exists. generateXml feeds that in-memory model to DocsetXmlGenerator, and the
 * bytes are saved as a new document or checked in as a new version. Ids of newly saved objects or
 * versions are appended to the caller's createdIds list.
 */
package com.emc.xcp.artifact.contentanalytics.installer;

import com.seldevia.fc.client.IDfDocument;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.DiscoveredMetadataType;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.NamedEntity;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.PatternMetadata;
import com.emc.xcp.artifact.contentanalytics.model.contentanalytics.Taxonomy;
import com.emc.xcp.installer.ArtifactInstallException;
import com.emc.xcp.installer.IArtifactRepositoryDeploymentContext;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.types.AttributeDataType;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

class DocsetConfigurationDeployer
{
    /**
     * Listener class registered in every configuration that has at least one discovered-metadata
     * attribute.
     */
    private static final String BAM_ANALYSIS_LISTENER_CLASS = "com.seldevia.cis.xcp.listening.XcpBamAnnotationListener";

    /**
     * type is the docset name and doubles as the configuration file's base name. createdIds is
     * mutated: each saved document or version id is appended.
     */
    static void deploy(IDfSession session, String type, Document packageDocument, IArtifactRepositoryDeploymentContext context, boolean hasDiscoveredMetadata, List<IDfId> createdIds) throws DfException
    {
        ILogger.INSTANCE.info("Deploying Discovered Metadata configuration file for docset '" + type + "' (" + DeployerUtil.getDeploymentContextDescription(context) + ")");
        switch (context.getInstallIntent()) {
            case CREATENEW:
            // A fresh or overwriting install always destroys all versions of any existing file
            // first. It recreates the file only when discovered metadata is present.
            case OVERWRITE:
                ILogger.INSTANCE.debug("Cleaning docset configuration file for docset '" + type + "'");
                cleanDocsetConfigurationFile(type, session);
                if (hasDiscoveredMetadata) {
                    ILogger.INSTANCE.debug("Creating docset configuration file for docset '" + type + "'");
                    deployDocsetConfiguration(type, packageDocument, session, createdIds);
                }
                break;
            // SKIP leaves an existing file untouched and only recreates it when discovered
            // metadata exists but the file is missing.
            case SKIP:
                if (hasDiscoveredMetadata)
                {
                    if (getDocsetConfigurationFile(type, session) == null)
                    {
                        ILogger.INSTANCE.debug("Restoring missing docset configuration file for docset '" + type + "'");
                        deployDocsetConfiguration(type, packageDocument, session, createdIds);
                    }
                }
                break;
            // VERSION checks out and checks in a new version when the file exists, or creates it
            // otherwise, via saveConfigurationFile. Without discovered metadata the file is
            // destroyed instead.
            case VERSION:
                if (!hasDiscoveredMetadata) {
                    ILogger.INSTANCE.debug("Cleaning docset configuration file for docset '" + type + "'");
                    cleanDocsetConfigurationFile(type, session);
                } else {
                    ILogger.INSTANCE.debug("Creating docset configuration file for docset '" + type + "'");
                    deployDocsetConfiguration(type, packageDocument, session, createdIds);
                }
                break;
            default:
                throw new IllegalArgumentException("Unsupported installIntent=" + context.getInstallIntent());
        }
    }

    /**
     * Removes every version of the docset's configuration file; a missing file is a no-op.
     */
    static void delete(IDfSession session, String type)
            throws DfException
    {
        ILogger.INSTANCE.debug("Cleaning docset configuration file for docset '" + type + "'");
        cleanDocsetConfigurationFile(type, session);
    }

    private static void deployDocsetConfiguration(String docsetName, Document packageDocument, IDfSession session, List<IDfId> createdIds)
            throws DfException
    {
        DocsetConfiguration docsetConfiguration = createConfiguration(packageDocument);
        ByteArrayOutputStream content = generateXml(docsetConfiguration);

        IDfId result = saveConfigurationFile(docsetName, content, session);
        // A null id from the save is not recorded, so createdIds holds only real object ids.
        if (!result.isNull())
            createdIds.add(result);
    }

    /**
     * Returns null when no object exists at <folder>/<type>.xml. Every lookup, including the
     * read-only SKIP check, first passes the folder to RepositoryUtils.createFolder.
     */
    private static IDfDocument getDocsetConfigurationFile(String type, IDfSession session)
            throws DfException
    {
        String docsetConfigurationFolder = "/System/Applications/CI/DocsetConfiguration";

        RepositoryUtils.createFolder(session, docsetConfigurationFolder);

        String path = docsetConfigurationFolder + '/' + type + ".xml";

        return (IDfDocument) session.getObjectByPath(path);
    }

    private static void cleanDocsetConfigurationFile(String type, IDfSession session)
            throws DfException
    {
        IDfDocument docsetConfigurationDocument = getDocsetConfigurationFile(type, session);
        if (docsetConfigurationDocument != null) {
            docsetConfigurationDocument.destroyAllVersions();
        }
    }

    /**
     * The cast below relies on getDMAttributesIncludingInherited returning only attributes whose
     * type is DiscoveredMetadataType. Metadata of a kind other than the three handled adds no
     * detection, but still counts toward adding the listener.
     */
    private static DocsetConfiguration createConfiguration(Document packageDocument)
    {
        DocsetConfiguration docsetConfiguration = new DocsetConfiguration();
        boolean first = true;

        for (Attribute attr : DiscoveredMetadataUtil.getDMAttributesIncludingInherited(packageDocument)) {
            AttributeDataType adt = attr.getType();
            DiscoveredMetadataType dmdt = (DiscoveredMetadataType) adt;
            DiscoveredMetadata dm = dmdt.getDiscoveredMetadata();

            String name = attr.getName();

            if ((dm instanceof Taxonomy)) {
                addTaxonomy(docsetConfiguration, name, (Taxonomy) dm);
            } else if ((dm instanceof NamedEntity)) {
                addEntity(docsetConfiguration, name, (NamedEntity) dm);
            } else if ((dm instanceof PatternMetadata)) {
                addPattern(docsetConfiguration, name, (PatternMetadata) dm);
            }
            // first stays true only when the attribute list is empty, so an empty configuration
            // carries no listener.
            first = false;
        }

        if (!first) {
            addAnalysisListener(docsetConfiguration, "com.seldevia.cis.xcp.listening.XcpBamAnnotationListener");
        }
        return docsetConfiguration;
    }

    /**
     * Sections are handed to the generator in a fixed order: classifications, entity detections,
     * pattern detections, annotations, listeners. Annotation order follows HashMap iteration, not
     * insertion order.
     */
    private static ByteArrayOutputStream generateXml(DocsetConfiguration docsetConfiguration)
    {
        try
        {
            DocsetXmlGenerator xmlGenerator = new DocsetXmlGenerator();

            for (Classification classification : docsetConfiguration.classifications) {
                xmlGenerator.addClassification(classification.name, classification.taxonomy);
            }

            for (EntityDetection entityDetection : docsetConfiguration.entityDetections) {
                xmlGenerator.addEntityDetection(entityDetection.name, entityDetection.entity);
            }

            for (PatternDetection patternDetection : docsetConfiguration.patternDetections) {
                xmlGenerator.addPatternDetection(patternDetection.name, patternDetection.ruleSet, patternDetection.pattern);
            }

            for (DocsetConfigurationDeployer.Annotation annotation : docsetConfiguration.annotations.values()) {
                xmlGenerator.addAnnotation(annotation.code, annotation.analysises);
            }

            for (DocsetConfigurationDeployer.AnalysisListener analysisListener : docsetConfiguration.analysisListeners) {
                xmlGenerator.addAnalysisListener(analysisListener.listenerClassName);
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            xmlGenerator.generate(out);

            return out;
        } catch (ParserConfigurationException e) {
            throw new ArtifactInstallException("Error generating docset configuration", e);
        } catch (TransformerException e) {
            throw new ArtifactInstallException("Error generating docset configuration", e);
        }
    }

    private static void addTaxonomy(DocsetConfiguration docsetConfiguration, String name, Taxonomy taxonomy)
    {
        // The taxonomy name becomes the classification target; the attribute name labels it and is
        // also registered under the taxonomy's code.
        String tef = taxonomy.getTaxonomyName();
        String code = taxonomy.getCode();

        Classification classification = new Classification(name, tef);
        docsetConfiguration.classifications.add(classification);

        addAnnotation(docsetConfiguration, code, name);
    }

    private static void addEntity(DocsetConfiguration docsetConfiguration, String name, NamedEntity entity)
    {
        String ent = entity.getEntityName();
        String code = entity.getCode();

        EntityDetection entityDetection = new EntityDetection(name, ent);
        docsetConfiguration.entityDetections.add(entityDetection);

        addAnnotation(docsetConfiguration, code, name);
    }

    private static void addPattern(DocsetConfiguration docsetConfiguration, String name, PatternMetadata patternMetadata)
    {
        String ruleSet = patternMetadata.getRuleSet();
        String code = patternMetadata.getCode();
        String metadata = patternMetadata.getMetadataName();

        // The metadata name is stored as the pattern alongside the rule set.
        PatternDetection patternDetection = new PatternDetection(name, ruleSet, metadata);
        docsetConfiguration.patternDetections.add(patternDetection);

        addAnnotation(docsetConfiguration, code, name);
    }

    /**
     * Annotations are shared per code. Example: attributes "a" and "b" both with code "X" produce
     * one annotation X with analyses ["a", "b"]. A repeated attribute name is added again, since
     * the list does not deduplicate.
     */
    private static void addAnnotation(DocsetConfiguration docsetConfiguration, String code, String analysis)
    {
        Annotation annotation = docsetConfiguration.annotations.get(code);

        if (annotation == null) {
            annotation = new Annotation(code);
            docsetConfiguration.annotations.put(code, annotation);
        }

        annotation.analysises.add(analysis);
    }

    private static void addAnalysisListener(DocsetConfiguration docsetConfiguration, String listenerClassName)
    {
        AnalysisListener analysisListener = new AnalysisListener(listenerClassName);
        docsetConfiguration.analysisListeners.add(analysisListener);
    }

    private static IDfId saveConfigurationFile(String type, ByteArrayOutputStream content, IDfSession session)
            throws DfException
    {
        IDfDocument document = getDocsetConfigurationFile(type, session);

        // A new file is named <type>.xml, linked into the configuration folder and typed as xml.
        // An existing file is checked out so the new content becomes a new version.
        if (document == null) {
            document = (IDfDocument) session.newObject("dm_document");
            document.setObjectName(type + ".xml");
            document.link("/System/Applications/CI/DocsetConfiguration");
            document.setContentType("xml");
        } else {
            document.checkout();
        }

        document.setContent(content);

        // A new object is saved and its own id returned. An existing one is checked in as a new
        // version with an empty version label argument, and checkin's returned id is used.
        if (document.isNew()) {
            document.save();
            return document.getObjectId();
        }

        return document.checkin(false, "");
    }

    /**
     * Holds one listener class name to be emitted in the generated XML.
     */
    private static class AnalysisListener
    {
        private final String listenerClassName;

        private AnalysisListener(String listenerClassName)
        {
            this.listenerClassName = listenerClassName;
        }
    }

    /**
     * Groups, under one metadata code, the names of every attribute carrying that code, in the
     * order they were added.
     */
    private static class Annotation
    {
        private final String code;
        private List<String> analysises;

        private Annotation(String code)
        {
            this.code = code;
            this.analysises = new ArrayList<String>();
        }
    }

    private static class Classification
    {
        private final String name;
        private final String taxonomy;

        private Classification(String name, String taxonomy)
        {
            this.name = name;
            this.taxonomy = taxonomy;
        }
    }

    /**
     * Mutable in-memory model filled by createConfiguration and read by generateXml; the
     * annotations map is keyed by metadata code.
     */
    private static class DocsetConfiguration
    {
        private List<DocsetConfigurationDeployer.Classification> classifications = new ArrayList<Classification>();

        private List<DocsetConfigurationDeployer.EntityDetection> entityDetections = new ArrayList<EntityDetection>();

        private List<DocsetConfigurationDeployer.PatternDetection> patternDetections = new ArrayList<PatternDetection>();

        private Map<String, DocsetConfigurationDeployer.Annotation> annotations = new HashMap<String, Annotation>();

        private List<DocsetConfigurationDeployer.AnalysisListener> analysisListeners = new ArrayList<AnalysisListener>();
    }

    /**
     * Pairs an attribute name with the entity name it detects.
     */
    private static class EntityDetection
    {
        private final String name;
        private final String entity;

        private EntityDetection(String name, String entity)
        {
            this.name = name;
            this.entity = entity;
        }
    }

    /**
     * Pairs an attribute name with the rule set and pattern name used to detect it.
     */
    private static class PatternDetection
    {
        private final String name;
        private final String ruleSet;
        private final String pattern;

        private PatternDetection(String name, String ruleSet, String pattern) {
            this.name = name;
            this.ruleSet = ruleSet;
            this.pattern = pattern;
        }
    }
}
