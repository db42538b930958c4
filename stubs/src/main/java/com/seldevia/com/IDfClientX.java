// Stand-in for the repository client API: the factory of client objects.
package com.seldevia.com;

import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfPermit;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.acs.IDfAcsClient;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.qb.IDfQueryMgr;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.operations.IDfCheckinOperation;
import com.seldevia.operations.IDfDeleteOperation;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfImportOperation;
import com.seldevia.operations.contentpackage.IDfContentPackageFactory;
import com.seldevia.registry.IDfClientRegistry;

public interface IDfClientX {
    IDfClientRegistry getClientRegistry() throws DfException;

    IDfFile getFile(String path);

    IDfId getId(String attrName);

    IDfList getList();

    IDfClient getLocalClient() throws DfException;

    IDfLoginInfo getLoginInfo();

    IDfQuery getQuery();

    IDfQueryMgr getQueryMgr() throws DfException;

    IDfTime getTime(String value, String pattern);

    IDfPermit getPermit();

    IDfAcsTransferPreferences getAcsTransferPreferences();

    IDfContentPackageFactory getContentPackageFactory();

    IDfImportOperation getImportOperation();

    IDfCheckinOperation getCheckinOperation();

    IDfExportOperation getExportOperation();

    IDfDeleteOperation getDeleteOperation();

    IDfAcsClient getAcsClient();
}
