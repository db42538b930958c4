package com.emc.xcp.bam.bamcommon.services.format;

import com.emc.xcp.bam.bamcommon.domain.bam.ModelDefinitionDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

import java.util.List;

/**
 * <p>Formatter for {@link com.emc.xcp.bam.bamcommon.domain.bam.docbase.RelationRevisionDO}</p>
 *
 */
public interface RelationFormatterService extends DataTypeFormatterService {

     /**
     * <p>
     * init all relations
     * @return list of relations
     * @throws BamRuntimeException e.g when cannot initialize relation
     */
    List<? extends ModelDefinitionDO> initRelationsList() throws BamRuntimeException;
}
