/*
 * Eagerly created singleton that holds one session manager for the repository it was last
 * initialized for. initSessionManager reads the AEK path and per-repository login properties from
 * CtsConfigManager. It initializes crypto when the AEK file exists, reads the password from the
 * configured password file and registers the login identity on a new session manager.
 * useAdminSessionForRealTimeTransformation reads a repository's useAdminSession flag from the same
 * configuration. getSessionManager returns null until initSessionManager has succeeded for a
 * configured repository.
 */
package com.emc.xcp.ivf.util;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.IDfLoginInfo;

import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class CtsSessionHelper {
	private static CtsSessionHelper _instance = new CtsSessionHelper();

	private static final String USER_NAME = "userName";	 //$NON-NLS-1$
	private static final String DOMAIN = "domain";  //$NON-NLS-1$
	private static final String PASSWORD_FILE = "passwordFile";	//$NON-NLS-1$
	/**
	 * Set by initSessionManager or by setSessionManager. Together with repositoryName, it lets a
	 * repeat initialization for the same repository be skipped.
	 */
	private IDfSessionManager sessionManager;
	private static final String USE_ADMIN_SESSION = "useAdminSession"; //$NON-NLS-1$
	private String repositoryName;
	private CtsSessionHelper() {
		
	}

	public static CtsSessionHelper getInstance() {
		return _instance;
	}

	/**
	 * A repeat call with the repository already held returns early. Any other name first clears
	 * the manager, so an unconfigured repository leaves it null.
	 */
	protected void initSessionManager(String repoName) throws DfException {	
		if (getSessionManager() != null && repoName.equals(repositoryName)) {
			DfLogger.warn(CtsSessionHelper.class, "CtsSessionHelper will not be re-initialized after manager initialized for the repo", null, null); //$NON-NLS-1$
			return;
		} else {
			setSessionManager(null);
		}
		IDfSessionManager sessManager = null;
		DfLogger.info(CtsSessionHelper.class, "Initializing Cts session helper",null,null); //$NON-NLS-1$
		
		CtsConfigManager srvConfig = CtsConfigManager.getInstance();

		String aekFile = srvConfig.getAekFilePathAttrib();

		if (aekFile != null && new File(aekFile).exists()) {
			IDfClient client = DfClient.getLocalClient();
			try {
				// Crypto setup errors are only logged as warnings, and the login setup goes ahead
				// either way.
				client.initCrypto(aekFile);
			} catch (Exception e) {
				DfLogger.warn(CtsSessionHelper.class, "initCrypto failed or already initialized: ", null, e); //$NON-NLS-1$ 
			}

		} else {
			DfLogger.warn(CtsSessionHelper.class,
				"AEK file for encrypted passwords is missing or was not properly configured!",null,null); //$NON-NLS-1$ 
		}
		HashMap<String, Properties> reposProperties = srvConfig.getConfiguredRepos();

		// With no configured repositories, the manager stays cleared and the method returns
		// without error.
		if(reposProperties.isEmpty()) {
			DfLogger.warn(CtsSessionHelper.class, "There are no configured repositories for real time CTS transform!!!",null,null); //$NON-NLS-1$
			return ;
		}
		
		Set<String> repos = reposProperties.keySet();	
		for (Iterator<String> reposIter = repos.iterator();reposIter.hasNext();) {
			String repo = reposIter.next();
			// Only the entry whose key equals repoName is used; the keys are repository names
			// taken from the LoginContext elements.
			if(!repo.equals(repoName))continue;			
			Properties repoCredentials = reposProperties.get(repo);
			// userName, domain and passwordFile come from the ServerProperty Key and Value pairs.
			// A missing or empty domain is simply not set on the login info.
			String passwordFile = (String)repoCredentials.get(PASSWORD_FILE);
			String password = getPassword( passwordFile,repo );
			String uName = (String)repoCredentials.get(USER_NAME);
			String domain = (String)repoCredentials.get(DOMAIN);	
			IDfLoginInfo loginInfo = new DfLoginInfo();
			loginInfo.setUser(uName);
			loginInfo.setPassword(password);
			if (domain != null && domain.length() > 0) {
				loginInfo.setDomain(domain);
			} 
			// Each initialization creates a new session manager, with an identity registered only
			// for this repository.
			sessManager = DfClient.getLocalClient().newSessionManager();
			sessManager.setIdentity(repo, loginInfo);	
			setSessionManager(sessManager);			
			repositoryName = repoName;
		} 				
		// sessManager is still null when no configured key matched repoName. That case is logged,
		// and the field was already cleared above.
		if (sessManager == null) {
			DfLogger.error(CtsSessionHelper.class, "No configuration found in CTS config files for repository :" + repoName, null,null); //$NON-NLS-1$
		}
	}
	
	/**
	 * Reads up to 4096 characters in a single read call and trims surrounding whitespace. An empty
	 * file or any read error is logged and makes the method return null.
	 */
	private String getPassword(String passwordFile, String docbase) {
		String password = null;
        FileReader in = null;
		try {
           File pFile = new File(passwordFile);          
           in = new FileReader(pFile);
	       char[] buffer = new char[4096];
	       int len = in.read(buffer);
	        
	       if (len == -1) {
	    	   DfLogger.error(CtsSessionHelper.class, "No valid password found for passwordfile: " +passwordFile + "for docbase: "  +docbase,null,null); //$NON-NLS-1$

	       }
	       password = new String(buffer, 0, len);
	       password = password.trim();	      
		} catch (Exception e) {
			DfLogger.error(CtsSessionHelper.class, "No valid password found for passwordfile: " +passwordFile + "for docbase: "  +docbase,null,e); //$NON-NLS-1$
		} finally {
			try {
				in.close();
			} catch (Exception e) {
				DfLogger.error(CtsSessionHelper.class, "Failed to close stream for password file", null, e);
			}
		}
		return password;
		
	}
	public IDfSessionManager getSessionManager() {
		return sessionManager;
	}

	public void setSessionManager(IDfSessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	/**
	 * Returns false when no repositories are configured, when the repository is not among them, or
	 * when its useAdminSession value is blank. Otherwise Boolean.parseBoolean decides, so TRUE
	 * gives true and yes gives false.
	 */
	public boolean useAdminSessionForRealTimeTransformation(String docbase) {
		DfLogger.debug(CtsSessionHelper.class, "Checking to see if we need to use admin session for CTS real time transformation ",null,null); //$NON-NLS-1$	

		boolean useAdminSession = false;
		
		CtsConfigManager srvConfig = CtsConfigManager.getInstance();
		HashMap<String, Properties> reposProperties = srvConfig.getConfiguredRepos();
		if(reposProperties.isEmpty()) {
			DfLogger.warn(CtsSessionHelper.class, "There are no configured repositories for real time CTS transform!!!",null,null); //$NON-NLS-1$
		} else {
			Set<String> repos = reposProperties.keySet();	
			for (Iterator<String> reposIter = repos.iterator();reposIter.hasNext();) {
				String repo = reposIter.next();
				if(!repo.equals(docbase)) continue;			
				Properties repoCredentials = reposProperties.get(repo);	
				reposProperties.keySet();
				DfLogger.debug(CtsSessionHelper.class, "Use admin session for CTS real time transformation {0}", new Object[] {repoCredentials.get(USE_ADMIN_SESSION)}, null); //$NON-NLS-1$
				if (null != repoCredentials.getProperty(USE_ADMIN_SESSION) && repoCredentials.getProperty(USE_ADMIN_SESSION).trim().length() > 0) {
					useAdminSession = Boolean.parseBoolean(repoCredentials.getProperty(USE_ADMIN_SESSION));
				}
			}		
		} 
		
		DfLogger.debug(CtsSessionHelper.class, "Checking to see if we need to use admin session for CTS real time transformation useAdminSession: " + useAdminSession, null, null); //$NON-NLS-1$	
		return useAdminSession;
	}
}
