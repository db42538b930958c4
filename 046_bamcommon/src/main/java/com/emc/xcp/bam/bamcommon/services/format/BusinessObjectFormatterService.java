package com.emc.xcp.bam.bamcommon.services.format;

import com.emc.xcp.bam.bamcommon.domain.bam.ModelDefinitionDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

import java.util.List;

/**
 * <p>
 * Formatter for {@link com.emc.xcp.bam.bamcommon.domain.bam.BusinessObjectRevisionDO}
 */
public interface BusinessObjectFormatterService extends DataTypeFormatterService {

    /**
     * <p>
     * initializing busObj data as list of the specific type object
     *
     * @return list of business objects
     * @throws BamRuntimeException e.g when cannot initialize businessObject
     */
    List<? extends ModelDefinitionDO> initBusinessObjectsList() throws BamRuntimeException;

}
