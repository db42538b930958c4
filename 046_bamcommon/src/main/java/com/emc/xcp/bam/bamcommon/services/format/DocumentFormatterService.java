package com.emc.xcp.bam.bamcommon.services.format;

import com.emc.xcp.bam.bamcommon.domain.bam.ModelDefinitionDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

import java.util.List;

/**
 *
 * <p>Formatter for {@link com.emc.xcp.bam.bamcommon.domain.bam.docbase.DocumentRevisionDO}</p>
 *
 */
public interface DocumentFormatterService extends DataTypeFormatterService {

    /**
     * <p>
     * init documents like folder
     * @return list of documents
     * @throws BamRuntimeException e.g when cannot initialize document
     */
    List<? extends ModelDefinitionDO> initDocumentList() throws BamRuntimeException;


}
