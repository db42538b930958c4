// Stand-in for the repository client API: the factory of client objects (queries, lists, ids, times, login info, the local client).
package com.seldevia.com;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfPermit;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfPermit;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.acs.IDfAcsClient;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.qb.IDfQueryMgr;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.DfTime;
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

public class DfClientX implements IDfClientX {
    public IDfClient getLocalClient() throws DfException {
        return DfClient.getLocalClient();
    }

    public IDfQuery getQuery() {
        return new DfQuery();
    }

    public IDfList getList() {
        return new DfList();
    }

    public IDfId getId(String id) {
        return new DfId(id);
    }

    public IDfTime getTime(String value, String pattern) {
        return new DfTime(value, pattern);
    }

    public IDfLoginInfo getLoginInfo() {
        return new DfLoginInfo();
    }

    public IDfPermit getPermit() {
        return new DfPermit();
    }

    public IDfClientRegistry getClientRegistry() throws DfException {
        throw new UnsupportedOperationException("DfClientX.getClientRegistry");
    }

    public IDfFile getFile(String path) {
        throw new UnsupportedOperationException("DfClientX.getFile");
    }

    public IDfQueryMgr getQueryMgr() throws DfException {
        throw new UnsupportedOperationException("DfClientX.getQueryMgr");
    }

    public IDfAcsTransferPreferences getAcsTransferPreferences() {
        throw new UnsupportedOperationException("DfClientX.getAcsTransferPreferences");
    }

    public IDfContentPackageFactory getContentPackageFactory() {
        throw new UnsupportedOperationException("DfClientX.getContentPackageFactory");
    }

    public IDfImportOperation getImportOperation() {
        throw new UnsupportedOperationException("DfClientX.getImportOperation");
    }

    public IDfCheckinOperation getCheckinOperation() {
        throw new UnsupportedOperationException("DfClientX.getCheckinOperation");
    }

    public IDfExportOperation getExportOperation() {
        throw new UnsupportedOperationException("DfClientX.getExportOperation");
    }

    public IDfDeleteOperation getDeleteOperation() {
        throw new UnsupportedOperationException("DfClientX.getDeleteOperation");
    }

    public IDfAcsClient getAcsClient() {
        throw new UnsupportedOperationException("DfClientX.getAcsClient");
    }
}
