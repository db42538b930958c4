package com.emc.xcp.bam.bamcommon.services.format;

import com.emc.xcp.bam.bamcommon.domain.bam.BaseDataDO;
import com.emc.xcp.bam.bamcommon.domain.bam.ModelDefinitionDO;
import com.emc.xcp.bam.bamcommon.domain.bam.RecordDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

import java.util.List;

/**
 *  <p>
 *  Formatter for any subtype of {@link com.emc.xcp.bam.bamcommon.domain.bam.ModelDefinitionDO}
 *
 */
public interface DataTypeFormatterService {


    /**
     * @param eventDataList list of {@link com.emc.xcp.bam.bamcommon.domain.bam.BaseDataDO}
     *          (folder or document ro subascriebed Model)
     * @return list of initialized EventData
     * @throws BamRuntimeException exception
     */
    List<RecordDO> insertEventData(final List<? extends BaseDataDO> eventDataList) throws BamRuntimeException;
    
    /**
     * Stores the model definitions this formatter works against. Each sub-interface's init method
     * builds such a list of its own type, which can then be passed here.
     */
    void setModelDefinitionsList(List<? extends ModelDefinitionDO> embededObjsList);
    

}
