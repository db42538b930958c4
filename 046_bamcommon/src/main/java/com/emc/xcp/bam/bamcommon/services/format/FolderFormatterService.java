package com.emc.xcp.bam.bamcommon.services.format;

import com.emc.xcp.bam.bamcommon.domain.bam.ModelDefinitionDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

import java.util.List;

/**
 *
 * <p>Formatter for {@link com.emc.xcp.bam.bamcommon.domain.bam.docbase.FolderRevisionDO}</p>
 *
 */
public interface FolderFormatterService extends DataTypeFormatterService {

    /**
     * <p>
     * init all folders
     * @return list of folders
     * @throws BamRuntimeException e.g when cannot initialize folder
     */
    List<? extends ModelDefinitionDO> initFolderList() throws BamRuntimeException;


}
