// Stand-in for the repository client API: the factory of client objects (queries, lists, ids, times, login info, the local client).
package com.seldevia.com;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.impl.repository.RepoClient;
import com.seldevia.fc.client.impl.repository.RepoOperations;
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
        return new IDfClientRegistry() {
        };
    }

    public IDfFile getFile(String path) {
        return RepoOperations.file(path);
    }

    public IDfQueryMgr getQueryMgr() throws DfException {
        return RepoClient.queryManager();
    }

    public IDfAcsTransferPreferences getAcsTransferPreferences() {
        return new IDfAcsTransferPreferences() {
            public void setClientNetworkLocationId(String clientNetworkLocationId) {
                // Content is read from the repository directly; no network location applies.
            }

            public void setProtocols(IDfList list) {
                // See setClientNetworkLocationId.
            }
        };
    }

    public IDfContentPackageFactory getContentPackageFactory() {
        return RepoOperations.packages();
    }

    public IDfImportOperation getImportOperation() {
        return (IDfImportOperation) RepoOperations.operation("import");
    }

    public IDfCheckinOperation getCheckinOperation() {
        return (IDfCheckinOperation) RepoOperations.operation("checkin");
    }

    public IDfExportOperation getExportOperation() {
        return (IDfExportOperation) RepoOperations.operation("export");
    }

    public IDfDeleteOperation getDeleteOperation() {
        return (IDfDeleteOperation) RepoOperations.operation("delete");
    }

    public IDfAcsClient getAcsClient() {
        return new IDfAcsClient() {
            /** The repository has no accelerated content servers, so there are no network locations. */
            public IDfEnumeration getClientNetworkLocations(String s, String s2) {
                return new IDfEnumeration() {
                    public boolean hasMoreElements() {
                        return false;
                    }

                    public Object nextElement() {
                        throw new java.util.NoSuchElementException();
                    }
                };
            }
        };
    }
}
