/*
 * Turns an iterator of data-list rows into a paged collection of beans of a requested type. Each
 * row becomes a new bean, and its declared fields are filled through a bean wrapper. A field is
 * looked up by its own name in the attribute mapper, then by the name from its mapping annotation,
 * then as a custom attribute. Custom attributes are not filled row by row. Each row only registers
 * the values they need with the mapper's custom attribute manager, which is asked to load them
 * into the whole collection after every row is adapted. The total is set to null, so callers get
 * items without a count.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDataRow;
import com.emc.xcp.persistence.handlers.CustomAttributeHandler;
import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.IResultAdapter;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;
import com.emc.xcp.services.datasource.utils.BeanUtils;
import com.emc.xcp.services.framework.domain.PagedCollection;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.ConversionNotSupportedException;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.util.Assert;

public class RealtimeResultAdapter implements IResultAdapter<Iterator<IDataRow>, AttributeMapper> {

    private static final Logger LOGGER = Logger.getLogger(RealtimeResultAdapter.class);

    @Override
    public <T> PagedCollection<T> adapt(Iterator<IDataRow> results, Class<T> type, AttributeMapper mapper, Query query, DebugOutput debug) {
        Assert.isInstanceOf(Iterator.class, results);

        PagedCollection<T> pagedCollection = new PagedCollection<>();

        while (results.hasNext()) {
            IDataRow iDataRow = results.next();
            T object = adaptRow(iDataRow, type, mapper);
            pagedCollection.getItems().add(object);
        }

        // This runs after the loop so that every row's custom attribute parameters are registered
        // before the manager loads values into the collection.
        resolveCustomAttributes(pagedCollection, mapper);

        pagedCollection.setTotal(null);

        return pagedCollection;
    }

    private <T> void resolveCustomAttributes(PagedCollection<T> pagedCollection, AttributeMapper mapper) {
        mapper.getCustomAttributeManager().loadCustomAttributesValue(pagedCollection);
    }

    /**
     * Call this method to convert a single row (IDataRow from ecd api) to a pojo of type T.
     *
     * @param iDataRow Document representation in raw format (IDataRow)
     * @param type     what T (the desired type) to convert the row to
     * @param mapper   maps bean properties to attribute descriptors
     * @return a single T object for a given row
     */
    private static <T> T adaptRow(IDataRow iDataRow, Class<T> type, AttributeMapper mapper) {
        // only the fields of the declaring class
        Field[] fields = type.getDeclaredFields();
        T object = BeanUtils.createBean(type);
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(object);

        // Only fields from getDeclaredFields are visited, so fields inherited from a superclass
        // are never filled.
        for (Field field : fields) {
            adaptCell(iDataRow, wrapper, field, mapper);
        }
        return object;
    }

    /**
     * A field that matches none of the three lookups keeps the value the freshly created bean gave
     * it.
     */
    private static void adaptCell(IDataRow iDataRow, BeanWrapper wrapper, Field field, AttributeMapper mapper) {
        String abstractName = field.getName();
        if (hasAttrDescriptor(mapper, abstractName)) {
            IAttrDescriptor descriptor = mapper.getAttributeDescriptor(abstractName);
            setPersistentAttributeValue(iDataRow, wrapper, field, abstractName, descriptor);
        } else {
            abstractName = BeanUtils.getAbstractNameFromMappingAnnotation(field);
            if (hasAttrDescriptor(mapper, abstractName)) {
                IAttrDescriptor relationAttrDescriptor = mapper.getAttributeDescriptor(abstractName);
                setPersistentAttributeValue(iDataRow, wrapper, field, abstractName, relationAttrDescriptor);
            }
            else if (mapper.getCustomAttributeManager().isCustomAttribute(abstractName)) {
                setCustomAttributeValue(iDataRow, wrapper, field, mapper, abstractName);
            }
        }
    }

    /**
     * A lookup that throws DataServiceException and one that returns null both count as no
     * descriptor. This lets adaptCell fall through to its next lookup instead of failing.
     */
    private static boolean hasAttrDescriptor(AttributeMapper mapper, String abstractName) {
        try {
            IAttrDescriptor descriptor = mapper.getAttributeDescriptor(abstractName);
            if (descriptor == null) return false;

            return true;
        } catch (DataServiceException e) {
            return false;
        }
    }

    private static void setPersistentAttributeValue(IDataRow iDataRow, BeanWrapper wrapper, Field field, String abstractName, IAttrDescriptor descriptor) {
        Object attrValue = iDataRow.getValue(descriptor.getType(), descriptor.getAttr());

        // Null row values are skipped, so the bean property keeps its default.
        if (null != attrValue) setFieldValue(attrValue, wrapper, field, abstractName);
    }

    /**
     * The values of every result attribute the custom attribute needs are read from the row into a
     * map keyed by attribute name. The map is then registered with the manager under the bean's id
     * property. The id is read as text, so a null id is keyed as the text null. A required
     * attribute the mapper cannot resolve stops adaptation of the whole result.
     */
    private static void setCustomAttributeValue(IDataRow iDataRow, BeanWrapper wrapper, Field field, AttributeMapper mapper, String abstractName) {
        List<String> requiredAttributes = mapper.getCustomAttributeManager().getResultAttributes(abstractName);
        CustomAttributeHandler customAttributeHandler = mapper.getCustomAttributeManager().getCustomAttributeHandler(abstractName);
        if (null != customAttributeHandler) {
            Map<String, Object> parameterMap = new HashMap<>();
            for (String requiredAttribute : requiredAttributes) {
                IAttrDescriptor descriptor = mapper.getAttributeDescriptor(requiredAttribute);
                Object value = iDataRow.getValue(descriptor.getType(), descriptor.getAttr());
                parameterMap.put(requiredAttribute,value);
            }
            mapper.getCustomAttributeManager().addResultMapping(customAttributeHandler, String.valueOf(wrapper.getPropertyValue("id")), parameterMap);
        } else LOGGER.warn("Can't retrieve customattributehandler for field:" + abstractName);
    }

    private static void setFieldValue(Object attrValue, BeanWrapper wrapper, Field field, String abstractName) {
        try {
            // A List value is set only on a field whose type is exactly List. A list headed for
            // any other field type, including a Set or ArrayList field, is logged and dropped.
            if (attrValue instanceof List && !field.getType().equals(List.class)) {
                LOGGER.warn("Should not happen: Datalist API returns a List and bean has a primitive type");
            } else {
                wrapper.setPropertyValue(field.getName(), attrValue);
            }
        } catch (ConversionNotSupportedException e) {
            LOGGER.warn("Conversion failed for attribute " + abstractName + " and value [" + attrValue + "]", e);
        }
    }

}
