package com.emc.xcp.bam.bamcommon.stmt.impl;

import com.emc.xcp.bam.bamcommon.dialects.DbDialect;
import com.emc.xcp.bam.bamcommon.dialects.DbDialectResolver;
import com.emc.xcp.bam.bamcommon.messages.MessagesUtil;
import com.emc.xcp.bam.bamcommon.stmt.BeanStatementsInfo;
import com.emc.xcp.bam.bamcommon.stmt.SqlStatementsResolver;
import com.emc.xcp.bam.bamcommon.stmt.StatementsConsumerBean;
import com.emc.xcp.bam.bamcommon.utils.ResourceUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Resolve all statements according to dialect and variables.
 * this is the brain of the statement serving.
 * all statements will be parsed and organized as a map that bind the consuming bean name with the resolved statements.
 * and the variables
 */
public class SqlStatementsResolverImpl implements SqlStatementsResolver {
    private static final Log log = LogFactory.getLog(StatementsConsumerBean.class);

    private static final String LOCATION_SEPERATOR = ",";

    private DbDialect dialect;

    private Map<String, BeanStatementsInfo> beanStatementInfoMap;

    public void setDbDialectResolver(DbDialectResolver dbDialectResolver) {
        // The dialect is read once here, so a later change in the resolver does not reach
        // statements that are already parsed.
        dialect = dbDialectResolver.getDbDialect();
    }

    public void init() {
         String[] resourceLocations = getResourceLocations();
         // Each call to init discards the previous map and rebuilds it from the classpath.
         beanStatementInfoMap = new HashMap<String, BeanStatementsInfo>();
         XmlStatementParser xmlStatementParser = new XmlStatementParser(dialect);

         for (String resourceLocation : resourceLocations) {
            log.debug("Getting statements from resoutce ["+resourceLocation+"]");
            String xmlContent = ResourceUtils.getClasspathConfigurationFile(resourceLocation);
            Map<String,BeanStatementsInfo> map = xmlStatementParser.parseStatementXml(xmlContent);
            // A bean name found in more than one resource keeps the entry from whichever resource
            // is parsed last, and the HashSet gives no fixed order among resources.
            beanStatementInfoMap.putAll(map);
         }
    }

    private String[] getResourceLocations() {
        String[] configurationFiles;
        try {
            configurationFiles = ResourceUtils.getMultipleConfigurationFiles("classpath*:config/db/*.locations");
        } catch (IOException e) {
            // An I/O failure while searching is rethrown unchecked, so init fails as a whole.
            throw  new IllegalArgumentException(MessagesUtil.getMessage("SqlStatementsResolverImpl.MSG_CANNOT_OBTAIN_STATEMENT_LOCATION_RESOURCE"),e);
        }

        // A HashSet drops duplicates, so "a.xml, b.xml" in one file and "b.xml" in another give
        // a.xml and b.xml once each.
        Set<String> locationsSet = new HashSet<String>();
        for (String configFile : configurationFiles) {
            String[] locations;
            try {
                locations = getLocationFromResource(configFile);
            } catch (IOException e) {
                throw  new IllegalArgumentException(MessagesUtil.getMessage("SqlStatementsResolverImpl.MSG_CANNOT_OBTAIN_STATEMENT_LOCATION_CONTENT"),e);
            }
            locationsSet.addAll(Arrays.asList(locations));
        }

        String[] locationsArray = new String[locationsSet.size()];
        locationsSet.toArray(locationsArray);

        return locationsArray;
    }

    private String[] getLocationFromResource(String configFile) throws IOException {
        String[] locations = configFile.split(LOCATION_SEPERATOR);
        for (int i = 0; i < locations.length; i++) {
            // Trimming lets a list written with spaces after the commas still name valid classpath
            // locations.
            locations[i] = locations[i].trim();
        }
       return locations;
    }

    public BeanStatementsInfo getBeanStatementsInfo(String daoName){
       // Returns null for a name with no parsed bean, which StatementsConsumerBean only logs.
       return beanStatementInfoMap.get(daoName);
    }
}
