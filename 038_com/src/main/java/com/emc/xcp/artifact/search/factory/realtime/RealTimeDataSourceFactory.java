/*
 * Fills in the hooks of AbstractSearchDataSourceFactory for real-time searches. The primary
 * element is the relation chosen as result orientation when there is one, otherwise the search's
 * data type. That same choice decides whether an "id" column is appended here and, through
 * RealTimeMandatoryColumns, whether any mandatory columns are returned. A parent object id input
 * is added only when DataTypeMappingGenerator reports that one is required, and a model's validity
 * is left to RealTimeSearchUtils.
 */
package com.emc.xcp.artifact.search.factory.realtime;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.search.factory.AbstractSearchDataSourceFactory;
import com.emc.xcp.artifact.search.factory.SearchFactoryUtils;
import com.emc.xcp.artifact.search.generator.DataSourceAttributeNamer;
import com.emc.xcp.artifact.search.generator.DataTypeAttributeNamer;
import com.emc.xcp.artifact.search.generator.DataTypeMappingGenerator;
import com.emc.xcp.artifact.search.validator.RealTimeSearchUtils;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.IdElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.search.Search;
import com.emc.xcp.model.search.realtime.RealTimeSearch;
import com.emc.xcp.model.types.ValueType;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Creates RealTime DataSource given a RealTime Search model
 */
public class RealTimeDataSourceFactory extends AbstractSearchDataSourceFactory {

    @Override
    protected String getArtifactCategoryId() {
        return RealTimeArtifactFactory.REALTIME_SEARCH_CATEGORY_ID;
    }

    @Override
    protected DataModel getDataModelForPrimaryElement(Search search, IArtifactManager artifactManager) {
        DataType type = ((RealTimeSearch)search).getDataType();
        ContextSelection resultOrientation = ((RealTimeSearch)search).getResultOrientation();
        // The orientation's data reference decides the primary element: if createArtifactDataModel
        // set a relation node, the relation wins over the data type. Any other reference falls
        // back to the type.
        Object dataRef = resultOrientation.getDataRef();
        if (dataRef instanceof Relation) {
            return (Relation) resultOrientation.getDataRef();
        } else {
            return type;
        }
    }

    @Override
    public List<ContextSelection> getMandatoryColumns(IArtifactManager artifactManager, Search search)
    {
        // A new builder is used on each call; for relation-oriented searches it yields no
        // mandatory columns.
        RealTimeMandatoryColumns builder = new RealTimeMandatoryColumns();
        return builder.getColumns(artifactManager, search);
    }

    @Override
    protected DataSourceAttributeNamer createAttributeNamer(IArtifact searchArtifact) {
        return new DataTypeAttributeNamer(searchArtifact);
    }

    /**
     * Returns how many inputs were inserted at the given position, either 1 or 0. The input's name
     * is made valid from the parent id attribute's label, and that label also serves as the
     * element label.
     */
    @Override
    protected int addRequiredInput(IArtifactLocator artifactLocator, Search search, EList<Element> inputs, Map<String, AttributeElement> oldElementsMap,
                                   int position) {
        if (DataTypeMappingGenerator.isParentObjectIdInputRequired((RealTimeSearch)search)) {
            ContextSelection inputSelection = DataTypeMappingGenerator.getParentObjectIdContextSelection(artifactLocator, (RealTimeSearch) search);
            // A required input with no resolvable selection adds nothing and reports 0.
            if (inputSelection != null) {
                AttributeElement inputElement = createInputElement(inputSelection,
                        SearchFactoryUtils.createValidInputName(null, ((Attribute)inputSelection.getDataRef()).getLabel(), search),
                        ((Attribute)inputSelection.getDataRef()).getLabel());
                updateInputElement(inputs, inputElement, oldElementsMap, position);
                return 1;
            }
        }
        return 0;
    }

    /**
     * Relation-oriented searches also need an object id column. The superclass columns are built
     * first, so the search for an existing "id" element sees them; this keeps the id column from
     * being added twice.
     */
    @Override
    protected void updateColumnElements(StructureElement structureElement, Search search,
                                        DataSourceAttributeNamer attributeNamer, IArtifactManager artifactManager) {
        super.updateColumnElements(structureElement, search, attributeNamer, artifactManager);
        DataModel dataModel = getDataModelForPrimaryElement(search, artifactManager);
        if (!(dataModel instanceof Relation)) {
            return;
        }
        EList<Element> columnElements = structureElement.getElements();
        boolean idIncluded = false;
        for (Element columnElement : columnElements) {
            // Exact, case-sensitive name match; an element called "ID" would not count, and a
            // second id column would be added.
            if ("id".equals(columnElement.getName())) {
                idIncluded = true;
                break;
            }
        }
        if (!idIncluded) {
            IdElement idElement = DataservicecontractFactory.eINSTANCE.createIdElement();
            idElement.setName("id");
            idElement.setLabel("Object ID");
            idElement.setAttributeType(createPrimitiveDataType(ValueType.STRING));
            // The added id column is a single-valued string that cannot be sorted.
            idElement.setRepeating(false);
            idElement.setSortable(false);
            columnElements.add(idElement);
        }
    }

    @Override
    protected boolean isValidModel(IArtifactManager artifactManager, Search search) {
        return RealTimeSearchUtils.isValid((RealTimeSearch)search);
    }
}
