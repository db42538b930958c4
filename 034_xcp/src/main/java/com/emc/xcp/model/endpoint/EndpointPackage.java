/*
 * Defines the EMF metadata for the endpoint model: a base Endpoint class, eight classes whose
 * feature tables begin with its six features, and three enums, each with an integer classifier ID.
 * Each class's features also get integer feature IDs. Callers reach the runtime EClass, EAttribute
 * and EEnum objects through the getters on eINSTANCE, or through the Literals constants that hold
 * those same objects. A derived class repeats the base feature IDs 0 to 5 and numbers its own
 * features from 6, so a feature ID means something only together with its class. Instances are
 * created through the factory returned by getEndpointFactory.
 */
package com.emc.xcp.model.endpoint;

import com.emc.xcp.model.endpoint.impl.EndpointPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

public interface EndpointPackage extends EPackage {

  public static final String eNAME = "endpoint";
  /**
   * Namespace URI that EMF's package registry and serialized models use to identify this package.
   * Models saved under a different URI will not resolve to it.
   */
  public static final String eNS_URI = "http://xcp.emc.com/endpoint";
  /**
   * Namespace prefix EMF writes for this package when models are saved as XML.
   */
  public static final String eNS_PREFIX = "nsEndpoint";
  /**
   * Built by EndpointPackageImpl.init() when this interface is first initialized. The Literals
   * constants read from it, so the first use of Literals forces this call first.
   */
  public static final EndpointPackage eINSTANCE = EndpointPackageImpl.init();

  /**
   * Classifier IDs: the classes take 0 to 8 and the enums continue at 9 to 11, so classes and
   * enums share one numbering with no gaps.
   */
  public static final int ENDPOINT = 0;
  /**
   * Base feature IDs 0 to 5. Every other class below reuses these same six numbers for its
   * inherited features before adding its own.
   */
  public static final int ENDPOINT__URN = 0;
  public static final int ENDPOINT__CATEGORY_ID = 1;
  public static final int ENDPOINT__VIEW_MODEL = 2;
  public static final int ENDPOINT__NAME = 3;
  public static final int ENDPOINT__LABEL = 4;
  public static final int ENDPOINT__DESCRIPTION = 5;
  /**
   * The base class has six features, so a derived class's own IDs start at this value, for example
   * EMAIL_ENDPOINT__HOSTNAME = 6.
   */
  public static final int ENDPOINT_FEATURE_COUNT = 6;

  public static final int EMAIL_ENDPOINT = 1;
  public static final int EMAIL_ENDPOINT__URN = 0;
  public static final int EMAIL_ENDPOINT__CATEGORY_ID = 1;
  public static final int EMAIL_ENDPOINT__VIEW_MODEL = 2;
  public static final int EMAIL_ENDPOINT__NAME = 3;
  public static final int EMAIL_ENDPOINT__LABEL = 4;
  public static final int EMAIL_ENDPOINT__DESCRIPTION = 5;
  public static final int EMAIL_ENDPOINT__HOSTNAME = 6;
  public static final int EMAIL_ENDPOINT__PORT = 7;
  public static final int EMAIL_ENDPOINT__USERNAME = 8;
  public static final int EMAIL_ENDPOINT__PASSWORD = 9;
  public static final int EMAIL_ENDPOINT__ENCRYPTION = 10;
  public static final int EMAIL_ENDPOINT__PROTOCOL = 11;
  public static final int EMAIL_ENDPOINT__OUTGOING = 12;
  /**
   * Six inherited plus seven own features (IDs 6 to 12) give 13. Each *_FEATURE_COUNT is the
   * highest feature ID of its class plus one.
   */
  public static final int EMAIL_ENDPOINT_FEATURE_COUNT = 13;
  /**
   * Database adds four features (DRIVER to PASSWORD at 6 to 9), for a feature count of 10.
   */
  public static final int DATABASE_ENDPOINT = 2;
  public static final int DATABASE_ENDPOINT__URN = 0;
  public static final int DATABASE_ENDPOINT__CATEGORY_ID = 1;
  public static final int DATABASE_ENDPOINT__VIEW_MODEL = 2;
  public static final int DATABASE_ENDPOINT__NAME = 3;
  public static final int DATABASE_ENDPOINT__LABEL = 4;
  public static final int DATABASE_ENDPOINT__DESCRIPTION = 5;
  public static final int DATABASE_ENDPOINT__DRIVER = 6;
  public static final int DATABASE_ENDPOINT__CONNECTION_URL = 7;
  /**
   * The same attribute name maps to different IDs in different classes: USERNAME is 8 here, 7 for
   * HTTP and webservice, and 9 for FTP. Look IDs up by class, never by name alone.
   */
  public static final int DATABASE_ENDPOINT__USERNAME = 8;
  public static final int DATABASE_ENDPOINT__PASSWORD = 9;
  public static final int DATABASE_ENDPOINT_FEATURE_COUNT = 10;
  /**
   * HTTP, webservice and XPression each add three features at 6 to 8, so all three have a feature
   * count of 9.
   */
  public static final int HTTP_ENDPOINT = 3;
  public static final int HTTP_ENDPOINT__URN = 0;
  public static final int HTTP_ENDPOINT__CATEGORY_ID = 1;
  public static final int HTTP_ENDPOINT__VIEW_MODEL = 2;
  public static final int HTTP_ENDPOINT__NAME = 3;
  public static final int HTTP_ENDPOINT__LABEL = 4;
  public static final int HTTP_ENDPOINT__DESCRIPTION = 5;
  public static final int HTTP_ENDPOINT__URL = 6;
  public static final int HTTP_ENDPOINT__USERNAME = 7;
  public static final int HTTP_ENDPOINT__PASSWORD = 8;
  public static final int HTTP_ENDPOINT_FEATURE_COUNT = 9;
  public static final int WEBSERVICE_ENDPOINT = 4;
  public static final int WEBSERVICE_ENDPOINT__URN = 0;
  public static final int WEBSERVICE_ENDPOINT__CATEGORY_ID = 1;
  public static final int WEBSERVICE_ENDPOINT__VIEW_MODEL = 2;
  public static final int WEBSERVICE_ENDPOINT__NAME = 3;
  public static final int WEBSERVICE_ENDPOINT__LABEL = 4;
  public static final int WEBSERVICE_ENDPOINT__DESCRIPTION = 5;
  public static final int WEBSERVICE_ENDPOINT__WSDL_URL = 6;
  public static final int WEBSERVICE_ENDPOINT__USERNAME = 7;
  public static final int WEBSERVICE_ENDPOINT__PASSWORD = 8;
  public static final int WEBSERVICE_ENDPOINT_FEATURE_COUNT = 9;
  /**
   * Order differs by class too: FTP puts PROTOCOL at 6 and HOSTNAME at 7, while the email class
   * has HOSTNAME at 6 and PROTOCOL at 11.
   */
  public static final int FTP_ENDPOINT = 5;
  public static final int FTP_ENDPOINT__URN = 0;
  public static final int FTP_ENDPOINT__CATEGORY_ID = 1;
  public static final int FTP_ENDPOINT__VIEW_MODEL = 2;
  public static final int FTP_ENDPOINT__NAME = 3;
  public static final int FTP_ENDPOINT__LABEL = 4;
  public static final int FTP_ENDPOINT__DESCRIPTION = 5;
  public static final int FTP_ENDPOINT__PROTOCOL = 6;
  public static final int FTP_ENDPOINT__HOSTNAME = 7;
  public static final int FTP_ENDPOINT__PORT = 8;
  public static final int FTP_ENDPOINT__USERNAME = 9;
  public static final int FTP_ENDPOINT__PASSWORD = 10;
  public static final int FTP_ENDPOINT__BASE_FOLDER_PATH = 11;
  public static final int FTP_ENDPOINT__PRIVATE_KEY_PASSPHRASE = 12;
  public static final int FTP_ENDPOINT__PUBLIC_KEY_AUTHENTICATION = 13;
  public static final int FTP_ENDPOINT_FEATURE_COUNT = 14;
  public static final int JMS_ENDPOINT = 6;
  public static final int JMS_ENDPOINT__URN = 0;
  public static final int JMS_ENDPOINT__CATEGORY_ID = 1;
  public static final int JMS_ENDPOINT__VIEW_MODEL = 2;
  public static final int JMS_ENDPOINT__NAME = 3;
  public static final int JMS_ENDPOINT__LABEL = 4;
  public static final int JMS_ENDPOINT__DESCRIPTION = 5;
  /**
   * JMS keeps two credential pairs: CONTEXT_USERNAME and CONTEXT_PASSWORD at 8 and 9, and
   * CONNECTION_USERNAME and CONNECTION_PASSWORD at 13 and 14. They are separate attributes.
   */
  public static final int JMS_ENDPOINT__CONTEXT_FACTORY = 6;
  public static final int JMS_ENDPOINT__PROVIDER_URL = 7;
  public static final int JMS_ENDPOINT__CONTEXT_USERNAME = 8;
  public static final int JMS_ENDPOINT__CONTEXT_PASSWORD = 9;
  public static final int JMS_ENDPOINT__CONNECTION_TYPE = 10;
  public static final int JMS_ENDPOINT__CONNECTION_FACTORY = 11;
  public static final int JMS_ENDPOINT__DESTINATION_NAME = 12;
  public static final int JMS_ENDPOINT__CONNECTION_USERNAME = 13;
  public static final int JMS_ENDPOINT__CONNECTION_PASSWORD = 14;
  public static final int JMS_ENDPOINT__ADDITIONAL_PROPERTIES = 15;
  /**
   * JMS has the most features of any class here: ten of its own (6 to 15) plus the six inherited
   * ones give 16.
   */
  public static final int JMS_ENDPOINT_FEATURE_COUNT = 16;
  public static final int XPRESSION_ENDPOINT = 7;
  public static final int XPRESSION_ENDPOINT__URN = 0;
  public static final int XPRESSION_ENDPOINT__CATEGORY_ID = 1;
  public static final int XPRESSION_ENDPOINT__VIEW_MODEL = 2;
  public static final int XPRESSION_ENDPOINT__NAME = 3;
  public static final int XPRESSION_ENDPOINT__LABEL = 4;
  public static final int XPRESSION_ENDPOINT__DESCRIPTION = 5;
  public static final int XPRESSION_ENDPOINT__SERVER_URL = 6;
  public static final int XPRESSION_ENDPOINT__USERNAME = 7;
  public static final int XPRESSION_ENDPOINT__PASSWORD = 8;
  public static final int XPRESSION_ENDPOINT_FEATURE_COUNT = 9;
  /**
   * Repository IDs run from 6 to 11 after the base six, for a feature count of 12.
   */
  public static final int REPOSITORY_ENDPOINT = 8;
  public static final int REPOSITORY_ENDPOINT__URN = 0;
  public static final int REPOSITORY_ENDPOINT__CATEGORY_ID = 1;
  public static final int REPOSITORY_ENDPOINT__VIEW_MODEL = 2;
  public static final int REPOSITORY_ENDPOINT__NAME = 3;
  public static final int REPOSITORY_ENDPOINT__LABEL = 4;
  public static final int REPOSITORY_ENDPOINT__DESCRIPTION = 5;
  public static final int REPOSITORY_ENDPOINT__DOCBROKER_HOST_NAME = 6;
  public static final int REPOSITORY_ENDPOINT__DOCBROKER_PORT = 7;
  public static final int REPOSITORY_ENDPOINT__REPOSITORY_NAME = 8;
  public static final int REPOSITORY_ENDPOINT__USERNAME = 9;
  public static final int REPOSITORY_ENDPOINT__PASSWORD = 10;
  public static final int REPOSITORY_ENDPOINT__DOMAIN = 11;
  public static final int REPOSITORY_ENDPOINT_FEATURE_COUNT = 12;
  /**
   * Enum classifier IDs follow the last class ID, 8. They have no feature IDs because an EEnum
   * carries literals, not structural features.
   */
  public static final int ENCRYPTION_TYPE = 9;
  public static final int FTP_PROTOCOL = 10;
  public static final int JMS_CONNECTION_TYPE = 11;

  /**
   * Each getter returns the metadata object the package built for the named class or attribute.
   * The Literals interface holds the same objects as constants.
   */
  EClass getEndpoint();

  /**
   * Of the six base features, only DESCRIPTION has an EAttribute getter in this interface. URN
   * through LABEL appear here only as integer IDs.
   */
  EAttribute getEndpoint_Description();

  EClass getEmailEndpoint();

  EAttribute getEmailEndpoint_Hostname();

  EAttribute getEmailEndpoint_Port();

  EAttribute getEmailEndpoint_Username();

  EAttribute getEmailEndpoint_Password();

  EAttribute getEmailEndpoint_Encryption();

  EAttribute getEmailEndpoint_Protocol();

  EAttribute getEmailEndpoint_Outgoing();

  EClass getDatabaseEndpoint();

  EAttribute getDatabaseEndpoint_Driver();

  EAttribute getDatabaseEndpoint_ConnectionURL();

  EAttribute getDatabaseEndpoint_Username();

  EAttribute getDatabaseEndpoint_Password();

  EClass getHTTPEndpoint();

  EAttribute getHTTPEndpoint_Url();

  EAttribute getHTTPEndpoint_Username();

  EAttribute getHTTPEndpoint_Password();

  EClass getWebserviceEndpoint();

  EAttribute getWebserviceEndpoint_WsdlURL();

  EAttribute getWebserviceEndpoint_Username();

  EAttribute getWebserviceEndpoint_Password();

  EClass getFTPEndpoint();

  /**
   * FTPEndpoint types this attribute as the Java enum FTPProtocol. The metadata for that enum is
   * the EEnum returned by getFTPProtocol.
   */
  EAttribute getFTPEndpoint_Protocol();

  EAttribute getFTPEndpoint_Hostname();

  EAttribute getFTPEndpoint_Port();

  EAttribute getFTPEndpoint_Username();

  EAttribute getFTPEndpoint_Password();

  EAttribute getFTPEndpoint_BaseFolderPath();

  EAttribute getFTPEndpoint_PrivateKeyPassphrase();

  /**
   * Boolean attribute. On FTPEndpoint it is read through isPublicKeyAuthentication rather than a
   * get-prefixed accessor.
   */
  EAttribute getFTPEndpoint_PublicKeyAuthentication();

  EClass getJMSEndpoint();

  EAttribute getJMSEndpoint_ContextFactory();

  EAttribute getJMSEndpoint_ProviderURL();

  EAttribute getJMSEndpoint_ContextUsername();

  EAttribute getJMSEndpoint_ContextPassword();

  /**
   * JMSEndpoint types this attribute as the Java enum JMSConnectionType. The EEnum returned by
   * getJMSConnectionType (classifier 11) describes it.
   */
  EAttribute getJMSEndpoint_ConnectionType();

  EAttribute getJMSEndpoint_ConnectionFactory();

  EAttribute getJMSEndpoint_DestinationName();

  EAttribute getJMSEndpoint_ConnectionUsername();

  EAttribute getJMSEndpoint_ConnectionPassword();

  /**
   * AdditionalProperties is a single String-typed attribute on JMSEndpoint, not a map or a list.
   */
  EAttribute getJMSEndpoint_AdditionalProperties();

  EClass getXPressionEndpoint();

  EAttribute getXPressionEndpoint_ServerURL();

  EAttribute getXPressionEndpoint_Username();

  EAttribute getXPressionEndpoint_Password();

  EClass getRepositoryEndpoint();

  EAttribute getRepositoryEndpoint_DocbrokerHostName();

  /**
   * RepositoryEndpoint reads and writes this attribute as an int, while the docbroker host name
   * beside it is a String.
   */
  EAttribute getRepositoryEndpoint_DocbrokerPort();

  EAttribute getRepositoryEndpoint_RepositoryName();

  EAttribute getRepositoryEndpoint_Username();

  EAttribute getRepositoryEndpoint_Password();

  EAttribute getRepositoryEndpoint_Domain();

  /**
   * These getters return EEnum metadata for classifiers 9 to 11. They are distinct from Java enums
   * such as FTPProtocol, which hold the actual values.
   */
  EEnum getEncryptionType();

  EEnum getFTPProtocol();

  EEnum getJMSConnectionType();

  /**
   * Returns the factory used to create instances of the classes described here.
   */
  EndpointFactory getEndpointFactory();

  /**
   * Each constant is read once from eINSTANCE when this nested interface initializes. Code can
   * then write Literals.FTP_ENDPOINT__PORT instead of calling the getter. Like the getters, these
   * constants include only DESCRIPTION among the base features.
   */
  public interface Literals {
    
    EClass ENDPOINT = eINSTANCE.getEndpoint();
    EAttribute ENDPOINT__DESCRIPTION = eINSTANCE.getEndpoint_Description();
    EClass EMAIL_ENDPOINT = eINSTANCE.getEmailEndpoint();
    EAttribute EMAIL_ENDPOINT__HOSTNAME = eINSTANCE.getEmailEndpoint_Hostname();
    EAttribute EMAIL_ENDPOINT__PORT = eINSTANCE.getEmailEndpoint_Port();
    EAttribute EMAIL_ENDPOINT__USERNAME = eINSTANCE.getEmailEndpoint_Username();
    EAttribute EMAIL_ENDPOINT__PASSWORD = eINSTANCE.getEmailEndpoint_Password();
    EAttribute EMAIL_ENDPOINT__ENCRYPTION = eINSTANCE.getEmailEndpoint_Encryption();
    EAttribute EMAIL_ENDPOINT__PROTOCOL = eINSTANCE.getEmailEndpoint_Protocol();
    EAttribute EMAIL_ENDPOINT__OUTGOING = eINSTANCE.getEmailEndpoint_Outgoing();
    EClass DATABASE_ENDPOINT = eINSTANCE.getDatabaseEndpoint();
    EAttribute DATABASE_ENDPOINT__DRIVER = eINSTANCE.getDatabaseEndpoint_Driver();
    EAttribute DATABASE_ENDPOINT__CONNECTION_URL = eINSTANCE.getDatabaseEndpoint_ConnectionURL();
    EAttribute DATABASE_ENDPOINT__USERNAME = eINSTANCE.getDatabaseEndpoint_Username();
    EAttribute DATABASE_ENDPOINT__PASSWORD = eINSTANCE.getDatabaseEndpoint_Password();
    EClass HTTP_ENDPOINT = eINSTANCE.getHTTPEndpoint();
    EAttribute HTTP_ENDPOINT__URL = eINSTANCE.getHTTPEndpoint_Url();
    EAttribute HTTP_ENDPOINT__USERNAME = eINSTANCE.getHTTPEndpoint_Username();
    EAttribute HTTP_ENDPOINT__PASSWORD = eINSTANCE.getHTTPEndpoint_Password();
    EClass WEBSERVICE_ENDPOINT = eINSTANCE.getWebserviceEndpoint();
    EAttribute WEBSERVICE_ENDPOINT__WSDL_URL = eINSTANCE.getWebserviceEndpoint_WsdlURL();
    EAttribute WEBSERVICE_ENDPOINT__USERNAME = eINSTANCE.getWebserviceEndpoint_Username();
    EAttribute WEBSERVICE_ENDPOINT__PASSWORD = eINSTANCE.getWebserviceEndpoint_Password();
    EClass FTP_ENDPOINT = eINSTANCE.getFTPEndpoint();
    EAttribute FTP_ENDPOINT__PROTOCOL = eINSTANCE.getFTPEndpoint_Protocol();
    EAttribute FTP_ENDPOINT__HOSTNAME = eINSTANCE.getFTPEndpoint_Hostname();
    EAttribute FTP_ENDPOINT__PORT = eINSTANCE.getFTPEndpoint_Port();
    EAttribute FTP_ENDPOINT__USERNAME = eINSTANCE.getFTPEndpoint_Username();
    EAttribute FTP_ENDPOINT__PASSWORD = eINSTANCE.getFTPEndpoint_Password();
    EAttribute FTP_ENDPOINT__BASE_FOLDER_PATH = eINSTANCE.getFTPEndpoint_BaseFolderPath();
    EAttribute FTP_ENDPOINT__PRIVATE_KEY_PASSPHRASE = eINSTANCE.getFTPEndpoint_PrivateKeyPassphrase();
    EAttribute FTP_ENDPOINT__PUBLIC_KEY_AUTHENTICATION = eINSTANCE.getFTPEndpoint_PublicKeyAuthentication();
    EClass JMS_ENDPOINT = eINSTANCE.getJMSEndpoint();
    EAttribute JMS_ENDPOINT__CONTEXT_FACTORY = eINSTANCE.getJMSEndpoint_ContextFactory();
    EAttribute JMS_ENDPOINT__PROVIDER_URL = eINSTANCE.getJMSEndpoint_ProviderURL();
    EAttribute JMS_ENDPOINT__CONTEXT_USERNAME = eINSTANCE.getJMSEndpoint_ContextUsername();
    EAttribute JMS_ENDPOINT__CONTEXT_PASSWORD = eINSTANCE.getJMSEndpoint_ContextPassword();
    EAttribute JMS_ENDPOINT__CONNECTION_TYPE = eINSTANCE.getJMSEndpoint_ConnectionType();
    EAttribute JMS_ENDPOINT__CONNECTION_FACTORY = eINSTANCE.getJMSEndpoint_ConnectionFactory();
    EAttribute JMS_ENDPOINT__DESTINATION_NAME = eINSTANCE.getJMSEndpoint_DestinationName();
    EAttribute JMS_ENDPOINT__CONNECTION_USERNAME = eINSTANCE.getJMSEndpoint_ConnectionUsername();
    EAttribute JMS_ENDPOINT__CONNECTION_PASSWORD = eINSTANCE.getJMSEndpoint_ConnectionPassword();
    EAttribute JMS_ENDPOINT__ADDITIONAL_PROPERTIES = eINSTANCE.getJMSEndpoint_AdditionalProperties();
    EClass XPRESSION_ENDPOINT = eINSTANCE.getXPressionEndpoint();
    EAttribute XPRESSION_ENDPOINT__SERVER_URL = eINSTANCE.getXPressionEndpoint_ServerURL();
    EAttribute XPRESSION_ENDPOINT__USERNAME = eINSTANCE.getXPressionEndpoint_Username();
    EAttribute XPRESSION_ENDPOINT__PASSWORD = eINSTANCE.getXPressionEndpoint_Password();
    EClass REPOSITORY_ENDPOINT = eINSTANCE.getRepositoryEndpoint();
    EAttribute REPOSITORY_ENDPOINT__DOCBROKER_HOST_NAME = eINSTANCE
        .getRepositoryEndpoint_DocbrokerHostName();
    EAttribute REPOSITORY_ENDPOINT__DOCBROKER_PORT = eINSTANCE.getRepositoryEndpoint_DocbrokerPort();
    EAttribute REPOSITORY_ENDPOINT__REPOSITORY_NAME = eINSTANCE
        .getRepositoryEndpoint_RepositoryName();
    EAttribute REPOSITORY_ENDPOINT__USERNAME = eINSTANCE.getRepositoryEndpoint_Username();
    EAttribute REPOSITORY_ENDPOINT__PASSWORD = eINSTANCE.getRepositoryEndpoint_Password();
    EAttribute REPOSITORY_ENDPOINT__DOMAIN = eINSTANCE.getRepositoryEndpoint_Domain();
    /**
     * The enum entries come after all class entries, just as their classifier IDs 9 to 11 follow 0
     * to 8.
     */
    EEnum ENCRYPTION_TYPE = eINSTANCE.getEncryptionType();
    EEnum FTP_PROTOCOL = eINSTANCE.getFTPProtocol();
    EEnum JMS_CONNECTION_TYPE = eINSTANCE.getJMSConnectionType();

  }

}
