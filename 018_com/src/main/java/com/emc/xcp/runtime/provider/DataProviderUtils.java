package com.emc.xcp.runtime.provider;

import com.seldevia.bps.services.ExecutionContextCreator;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.DataTree;
import com.emc.xcp.runtime.composite.Composite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class to create DataProviders and read and merge their data
 *
 */
public final class DataProviderUtils {

    /* don't allow any other class to instantiate this class */
    private DataProviderUtils() {
    }

    /**
     * Get data map
     *
     * @param provider data provider
     * @param dataTree data tree
     * @return data map
     */
    public static Map<String, Object> getDataMap(DataProvider provider, DataTree dataTree) {

        // Only names are compared, so two different nodes that share a name pass this check.
        if (!dataTree.getContextNode().getName().equals(provider.getContextNode().getName()))
            throw new IllegalArgumentException("Provider does not match with data tree");

        Map<String, Object> returnMap = new HashMap<String, Object>();
        Map<String, Object> providerMap = new HashMap<String, Object>();
        returnMap.put(dataTree.getContextNode().getName(), providerMap);

        for (DataTree childNode : dataTree.getChildNodes()) {
            ContextNode childContextNode = childNode.getContextNode();
            // Attribute lookups use the qualified "parent.child" key, while the result map stores
            // only the child name.
            if (provider.isAttributeNode(getNodeName(childContextNode))) {
                Object value = provider.getData(getNodeName(childContextNode));
                providerMap.put(childContextNode.getName(), value);
        } else {
                Object value;
            // A repeating child yields one data map per composite, in the order getComposites
            // returns them; with none, the value is an empty list.
            if (childContextNode.isRepeating()) {
                List<Object> valueList = new ArrayList<Object>();

                for (Composite childComposite : provider.getComposite().getComposites(childContextNode.getName())) {
                    valueList.add(childComposite.getDataMap(childNode));
                    }

                    value = valueList;
                } else {
                    // A non-repeating child is expected to have a composite; if getComposite
                    // returns null, the next line throws.
                    Composite childComposite = provider.getComposite().getComposite(childContextNode.getName());
                    value = childComposite.getDataMap(childNode);
                }


                providerMap.put(childContextNode.getName(), value);
            }
        }
        return returnMap;
    }

    /**
     * Get data map result from providers
     *
     * @param dataProviders - data providers
     * @return data map resulted from data previders
     */
    public static Map<String, Object> getDataFromProviders(DataProvider... dataProviders) {
        Map<String, Object> dataMap = new HashMap<String, Object>();

        for (DataProvider dataProvider : dataProviders) {
            Map<String, Object> data = dataProvider.getData();

            // Empty provider maps are skipped; a null map from getData would throw here.
            if (data.keySet().size() > 0) {
                deepMergeDataResult(data, dataMap);
            }
        }
        return Collections.unmodifiableMap(dataMap);
    }

    /**
     * Qualified key, e.g. parent "order" and child "total" give "order.total". The node must have
     * a parent.
     */
    private static String getNodeName(ContextNode contextNode) {
        return contextNode.getParentNode().getName() + "." + contextNode.getName();
    }


    /**
     * Do a deep merging of result set
     *
     * @param source       - resultSet updated
     * @param destination    - destination dest map that need to be merged with resultSet
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void deepMergeDataResult(Map<String, Object> source, Map<String, Object> destination) {
        if (destination == null || source == null) {
            return;
        }

        // data of different objects is not merged
        if (source.get("r_object_id") != null && destination.get("r_object_id") != null &&
                !source.get("r_object_id").equals(destination.get("r_object_id")))
            return;

        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object dataValue = entry.getValue();
            String dataKey = entry.getKey();

            // A destination key that is missing or null simply takes the source value, whatever
            // its type.
            if (destination.get(dataKey) == null) {
                destination.put(dataKey, dataValue);
            } else
                if (dataValue instanceof Map) {
                    assert destination.get(dataKey) instanceof Map : "Destination does not contain Map value for: " + dataKey;
                    deepMergeDataResult((Map) dataValue, (Map) destination.get(dataKey));
                } else if (dataValue instanceof List) {
                    assert destination.get(dataKey) instanceof List : "Destination does not contain List value for: " + dataKey;
                    deepMergeDataResult((List) dataValue, (List) destination.get(dataKey));

                } else {
                    destination.put(dataKey, dataValue);
                }
        }
    }


    /**
     * Do a deep merging of list and map objects.
     * Maps with an r_object_id are merged into the destination map with the same r_object_id,
     * nested lists in the source are skipped, other values are appended.
     *
     * @param sourceList     source list updated
     * @param destinationList    destination destinationation list that need to be merged with source list
     */
    @SuppressWarnings("rawtypes")
    public static void deepMergeDataResult(List<Object> sourceList, List<Object> destinationList) {
        // An empty destination takes every source element, nested lists included, with no
        // matching.
        if(destinationList.size() == 0){
            destinationList.addAll(sourceList);
        } else {

            for (Object sourceObj : sourceList) {
                // Maps carrying r_object_id are matched by id; a match is merged into, and if
                // there is none the source map is appended.
                if (sourceObj instanceof Map && ((Map) sourceObj).containsKey("r_object_id")) {
                    boolean found = false;
                    // Iterates over a snapshot array so that removing empty maps while scanning
                    // does not disturb the loop.
                    for (Object destObj : destinationList.toArray()) {
                        assert destObj instanceof Map;

                        Map destObjMap = (Map) destObj;
                        if (match((Map) sourceObj, destObjMap)) {
                            found = true;
                            deepMergeDataResult((Map) sourceObj, (Map) destObj);
                        } else if (isEmpty(destObjMap)) {
                            // Destination maps that hold no scalar anywhere are dropped as they
                            // are met, so placeholders give way to real entries.
                            destinationList.remove(destObjMap);
                        }
                    }

                    if (!found) {
                        destinationList.add(sourceObj);
                    }

                } else if (!(sourceObj instanceof List)){
                    destinationList.add(sourceObj);
                }
            }
        }
    }

    /**
     * Check whether map object is empty or not. Check whole tree structure of map object whether it containing value or not
     *
     * @param objMap - Map object need to check empty value
     * @return
     *          true - the map and all nested maps hold only empty maps and empty lists
     *          false - if entire tree of current map object containing some value
     *
     * Example
     * {
     *  "a1"{
     *      "a2": null,
     *      "a3": "a1,a2"
     *      },
     *  "b2": "b1,b2",
     *  "c3": {
     *      "c4": null,
     *      "c5": null
     *    }
     * }
     *
     * will return false due to "a3" and "b2" not empty
     *
     */
    @SuppressWarnings("unchecked")
    private static boolean isEmpty(Map<String, Object> objMap) {
        // A value that is neither a map nor a list, null included, makes the map non-empty.
        if (objMap.isEmpty())
            return true;

        boolean isEmpty = true;
        for(Map.Entry<String, Object> entry : objMap.entrySet()){

            if (entry.getValue() instanceof Map) {
                isEmpty = isEmpty && isEmpty((Map<String, Object>) entry.getValue());
            } else if (entry.getValue() instanceof List) {
                isEmpty = isEmpty && ((List<Object>)entry.getValue()).isEmpty();
            } else {
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean match(Map sourceObj, Map destObjMap) {
        assert sourceObj.containsKey("r_object_id") : "source object is expected to have r_object_id";

        if (sourceObj.get("r_object_id").equals(destObjMap.get("r_object_id")))
            return true;

        return false;
    }


    /**
     * Creates a list of DataProviders
     *
     * @param session           IDfSession
     * @param dataNodesMap      Map of data nodes
     * @param primaryObjectId   Primary object id
     * @param secondaryObjectId Secondary object id
     * @return                  List of DataProviders
     * @throws DfException      If there is an error in processing
     */
    public static List<DataProvider> createDataProviders(IDfSession session, Map<ContextNode, Set<String>> dataNodesMap
            , IDfId primaryObjectId, IDfId secondaryObjectId) throws DfException {
        // The default loader fetches whole objects through FullFetchDataLoaderFactory.
        return createDataProviders(session, dataNodesMap, primaryObjectId, secondaryObjectId, new FullFetchDataLoaderFactory());
    }

    /**
     * Creates a list of DataProviders
     *
     * @param session           IDfSession
     * @param dataNodesMap      Map of data nodes
     * @param primaryObjectId   Primary object id
     * @param secondaryObjectId Secondary object id
     * @param dataLoaderFactory Data loader factory
     * @return                  List of DataProviders
     * @throws DfException      If there is an error in processing
     */
    public static List<DataProvider> createDataProviders(IDfSession session,
                                                         Map<ContextNode, Set<String>> dataNodesMap,
                                                         IDfId primaryObjectId,
                                                         IDfId secondaryObjectId,
                                                         DataLoaderFactory dataLoaderFactory) throws DfException {
        try {
            List<DataProvider> dataProviders = new ArrayList<DataProvider>();

            // One provider per context node, in the map's iteration order; nodes with a null or
            // empty node set are skipped.
            for (ContextNode contextNode : dataNodesMap.keySet()) {
                Set<String> dataNodeList = dataNodesMap.get(contextNode);
                if (dataNodeList == null || dataNodeList.isEmpty()) {
                    continue;
                }

                // Reserved names are checked before the model data type, so a node named "event",
                // "parameters" or "session" is handled by name.
                if (contextNode.getName().equals("event")) {
                    /*
                     * Create Event data provider
                     */
                    DataProvider dataTypeDataProvider = DataProviderFactory.INSTANCE
                            .createEventDataProvider(session, (CompositeNode) contextNode, dataLoaderFactory, primaryObjectId,
                                    secondaryObjectId, dataNodeList.toArray(new String[0]));
                    dataProviders.add(dataTypeDataProvider);

                } else if (contextNode.getName().equals("parameters")) {
                    /*
                     * Create app parameter data provider
                     */
                    DataProvider dataTypeDataProvider = DataProviderFactory.INSTANCE
                            .createAppParameterDataProvider(session, (CompositeNode) contextNode,
                                    dataNodeList.toArray(new String[0]));
                    dataProviders.add(dataTypeDataProvider);

                } else if (contextNode.getName().equals("session")) {
                    /*
                     * Create session context data provider
                     */
                    DataProvider dataTypeDataProvider = DataProviderFactory.INSTANCE
                            .createSessionDataProvider(session, (CompositeNode) contextNode,
                                    dataNodeList.toArray(new String[0]));
                    dataProviders.add(dataTypeDataProvider);

                } else if (contextNode.getData() instanceof DataType) {
                    /*
                     * Create data type model data provider
                     */
                    DataProvider dataTypeDataProvider = DataProviderFactory.INSTANCE
                            .createDataTypeDataProvider(session, (CompositeNode) contextNode, dataLoaderFactory,
                                    primaryObjectId, dataNodeList.toArray(new String[0]));
                    dataProviders.add(dataTypeDataProvider);
                } else if (contextNode.getData() instanceof Relation) {
                    /*
                     * Create relation data provider
                     */
                    DataProviderFactory.Builder builder = new DataProviderFactory.Builder(session, (CompositeNode) contextNode, primaryObjectId);
                    builder.setNodes(dataNodeList.toArray(new String[0]));
                    DataProvider dataProvider = builder.build();
                    dataProviders.add(dataProvider);

                } else if (contextNode.getData() instanceof com.emc.xcp.model.processmodel.process.Process) {
                    // Create business Process data provider
                    DataProvider dataProvider = DataProviderFactory.INSTANCE
                            .createProcessProvider((CompositeNode) contextNode,
                                    ExecutionContextCreator.createExecutionContext(session, primaryObjectId)
                                    , dataNodeList.toArray(new String[0]));
                    dataProviders.add(dataProvider);

                } else if (contextNode.getData() instanceof Aspect) {

                    //Creates Aspect data provider as well
                    DataProvider dataProvider = new DataProviderFactory.Builder(session, (CompositeNode)contextNode, primaryObjectId)
                            .setNodes(dataNodeList.toArray(new String[0]))
                            .build();
                    dataProviders.add(dataProvider);

                }
            }
            return dataProviders;
        } catch (Exception e) {
            throw new DfException("Error occurred while creating data providers for dataNodesMap "
                    + dataNodesMap.toString(), e);
        }
    }
}
