/*
 * Base for converters that turn data-type objects into XML. Each add appends one object element,
 * typed and identified by the runtime model, under a container element created once per converter.
 * Values whose keys name attributes of the model go into an attributes child. Values under an
 * aspects child of the context node are resolved to aspect models through the session and written
 * by an AspectObjectXMLConverter. Subclasses choose only the container and object element names.
 */
package com.emc.xcp.runtime.model.impl.action.bam;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.model.DTRuntimeModel;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.AspectRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.util.DataTypeUtil;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base converter of data objects to XML elements.
 */
public abstract class DataObjectXMLConverter implements XMLConverter {

    protected Document doc;

    protected Element rootElement;

    private ContextNode contextNode;

    private IDfSession session;

    /**
     * Holds the aspects converter for the object currently being added; addAspectAttribute clears
     * it at the start of each object.
     */
    AspectObjectXMLConverter aspectObjectXMLConverter;

    public DataObjectXMLConverter(ContextNode contextNode, IDfSession session, Document doc) {
        this.doc = doc;
        // getRootElement runs inside the constructor, after doc is set but before subclass fields
        // are initialised, so overrides may use only doc.
        this.rootElement = getRootElement();
        this.contextNode = contextNode;
        this.session = session;
    }

    @Override
    public void add(RuntimeModel runtimeModel, Map<String, Object> dataMap) {
        DTRuntimeModel dtRuntimeModel = (DTRuntimeModel) runtimeModel;
        Element dataTypeElement = createDataTypeElement(runtimeModel);
        // A null or empty map leaves the object element with only its type and id attributes.
        if (dataMap != null && !dataMap.isEmpty()) {
            AttributeXMLConverter attributeXMLConvertor = new AttributeXMLConverter(doc);
            for (String key : dataMap.keySet()) {
                // Keys with no attribute on the model are skipped here; aspect data is read
                // separately by addAspectAttribute.
                AttributeRuntime attributeRuntime = dtRuntimeModel.getAttribute(key);
                if (attributeRuntime != null) {
                    attributeXMLConvertor.add(attributeRuntime, dataMap.get(key));
                }

            }

            Element attributeElement = attributeXMLConvertor.getElement();
            dataTypeElement.appendChild(attributeElement);

            addAspectAttribute(dataTypeElement, dataMap);
        }
    }

    private Element createDataTypeElement(RuntimeModel runtimeModel) {
        Element dataTypeElement = getDataObjectElement();
        rootElement.appendChild(dataTypeElement);
        dataTypeElement.setAttribute(Constants.TYPE, runtimeModel.getName());
        dataTypeElement.setAttribute(Constants.URN, runtimeModel.getURN());
        return dataTypeElement;
    }

    protected abstract Element getRootElement();

    protected abstract Element getDataObjectElement();

    @Override
    public List<Element> getElement() {
        return Arrays.asList(rootElement);
    }

    /**
     * Created lazily and reused for the object being added, so all of its aspects share one
     * aspects element.
     */
    private AspectObjectXMLConverter getAspectObjectXMLConverter() {
        if (aspectObjectXMLConverter == null) {
            aspectObjectXMLConverter = new AspectObjectXMLConverter(doc);
        }
        return aspectObjectXMLConverter;

    }

    private void addAspectAttribute(Element dataTypeElement, Map<String, Object> dataMap) {
        // Clearing here gives each object a fresh aspects element; without it, objects would share
        // one element, which DOM would move to the last object.
        aspectObjectXMLConverter = null;
        // Without a context node or a session, aspects are not written at all.
        if (contextNode != null && session != null) {
            // traverse the aspect node
            for (ContextNode node : ((CompositeNode) contextNode).getChildNodes()) {
                if (DataTypeUtil.isAspectsNode(node.getName())) {
                    // if aspect data is present, add its attributes
                    if (dataMap.containsKey(node.getName())) {
                        Map<String, Object> aspectDataMap = (Map<String, Object>) dataMap.get(node.getName());
                        for (ContextNode aspectNode : ((CompositeNode) node).getChildNodes()) {
                            // Each child of the aspects node carries an Aspect model as its data.
                            Aspect aspectModelType = (Aspect) aspectNode.getData();
                            if (aspectDataMap.containsKey(aspectModelType.getName())) {
                                Map<String, Object> aspectAttrMap = (Map<String, Object>) aspectDataMap.get(aspectModelType.getName());
                                // Null or empty attribute maps are skipped, so aspects with no
                                // values do not appear.
                                if (aspectAttrMap != null && aspectAttrMap.size() > 0) {
                                    // The docbase type name is built from the aspect's namespace
                                    // and name and then used to load its AspectRuntime through the
                                    // session.
                                    String aspectTypeName = ModelLocator.getDocbaseTypeName(RuntimeArtifactLocator.getNamespace(
                                            aspectModelType), aspectModelType.getName());
                                    AspectRuntime aspectRuntime = Utils.getAspectRuntimeModel(session, aspectTypeName);
                                    AspectObjectXMLConverter aspect = getAspectObjectXMLConverter();
                                    aspect.add(aspectRuntime, aspectAttrMap);
                                    Element aspectElement = aspect.getAspectElement();
                                    // The aspects element of this object is appended for each
                                    // aspect; in DOM an append moves a node, so it stays once
                                    // under this object.
                                    dataTypeElement.appendChild(aspectElement);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
