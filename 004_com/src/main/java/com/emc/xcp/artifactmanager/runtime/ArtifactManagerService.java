/*
 * Keeps a registry of artifact locators, one per dar archive, in a map keyed by namespace, name,
 * version and absolute file path. The input-stream entry points first turn the stream into a file
 * through DarUtil and may load an ApplicationConfiguration. Every creation path ends in the public
 * file, dependencies and config overload, which reads the dar's identity, rejects a key that is
 * already registered, wraps the container in an ArtifactManager and stores it. Lookups and changes
 * to the map synchronize on this service. accept walks a read-only view of the map and hands the
 * matching locators and their artifacts to visitors.
 */
package com.emc.xcp.artifactmanager.runtime;

import com.emc.xcp.artifactmanager.ArtifactManagerException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IArtifactLocatorVisitor;
import com.emc.xcp.artifactmanager.IArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.IArtifactManagerService;
import com.emc.xcp.artifactmanager.IArtifactVisitor;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.artifactmanager.filter.IArtifactLocatorFilter;
import com.emc.xcp.artifactmanager.internal.ArtifactFactory;
import com.emc.xcp.artifactmanager.internal.ArtifactLocatorKey;
import com.emc.xcp.artifactmanager.internal.ArtifactManager;
import com.emc.xcp.artifactmanager.internal.IArtifactContainer;
import com.emc.xcp.artifactmanager.internal.IArtifactManagerInternal;
import com.emc.xcp.artifactmanager.internal.runtime.DarArtifactContainer;
import com.emc.xcp.artifactmanager.internal.runtime.DarUtil;
import com.emc.xcp.artifactmanager.internal.runtime.RuntimeArtifactManagerDependencies;
import com.emc.xcp.runconfiguration.model.ApplicationConfiguration;
import com.emc.xcp.runconfiguration.util.ConfigUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * ArtifactManagerService manages multiple IArtifactLocator.
 */
public class ArtifactManagerService implements IArtifactManagerService
{
   /**
    * Dependencies given to each ArtifactManager built by the overloads that take no dependencies
    * of their own; it is set once, in the constructor.
    */
   private IArtifactManagerDependencies m_dependencies = null;

   /** Constructs the ArtifactManagerService. */
   public ArtifactManagerService()
   {
      // Falls back to the runtime dependency set when none is supplied.
      this(new RuntimeArtifactManagerDependencies());
   }

   /**
    * Constructs the ArtifactManagerService with the given dependencies.
    *
    */
   public ArtifactManagerService(IArtifactManagerDependencies dependencies)
   {
      super();
      // A null argument is stored without a check, so the calls below would throw
      // NullPointerException.
      m_dependencies = dependencies;

      // Called for their side effects only; the results are not used here.
      m_dependencies.getEMFDataModelPackageNames();
      m_dependencies.getArtifactCategories();
   }

   /** Map of dar locators, keyed by namespace, name, version and path. **/
   private Map<ArtifactLocatorKey, IArtifactLocator> locators = new HashMap<ArtifactLocatorKey, IArtifactLocator>();

   /**
    * @see com.emc.xcp.artifactmanager.IArtifactManagerService#createArtifactLocator(java.io.File)
    */
   @Override
   public IArtifactLocator createArtifactLocator(File darFile)
   {
      // Uses the service's own dependencies and no application configuration.
      return createArtifactLocator(darFile, m_dependencies);
   }


   /**
    * @see com.emc.xcp.artifactmanager.IArtifactManagerService#createArtifactLocator(java.io.File,
    * com.emc.xcp.artifactmanager.IArtifactManagerDependencies)
    */
   @Override
   public IArtifactLocator createArtifactLocator(File darFile,
      IArtifactManagerDependencies dependencies)
   {
      // A null config reaches the ArtifactManager, so the locator is created without an
      // application configuration.
      return createArtifactLocator(darFile, dependencies, null);
   }

   /**
    * @see com.emc.xcp.artifactmanager.IArtifactManagerService#createArtifactLocator(java.io.InputStream)
    */
   @Override
   public IArtifactLocator createArtifactLocator(InputStream darInputStream)
   {
      if (darInputStream == null)
      {
         throw new IllegalArgumentException("Dar inputstream must not be null");
      }

      // The stream is written to a file, and that file's absolute path becomes the path part of
      // the locator key.
      File tempDarFile = DarUtil.getDarFile(darInputStream);
      return createArtifactLocator(tempDarFile, m_dependencies);
   }

   /**
    * @see com.emc.xcp.artifactmanager.IArtifactManagerService#createArtifactLocator(java.io.InputStream,
    * java.io.File)
    */
   @Override
   public IArtifactLocator createArtifactLocator(InputStream darInputStream, File configFile)
   {
      if (darInputStream == null)
      {
         throw new IllegalArgumentException("Dar inputstream must not be null");
      }

      File tempDarFile = DarUtil.getDarFile(darInputStream);
      ApplicationConfiguration appConfig = null;
      // The config is loaded only when a file is given, because getAppConfig(File) opens a
      // FileInputStream on it directly.
      if (configFile != null)
      {
         appConfig = getAppConfig(configFile);
      }
      return createArtifactLocator(tempDarFile, m_dependencies, appConfig);
   }

   /**
    * @see com.emc.xcp.artifactmanager.IArtifactManagerService#createArtifactLocator(java.io.InputStream,
    * com.emc.xcp.artifactmanager.IArtifactManagerDependencies)
    */
   @Override
   public IArtifactLocator createArtifactLocator(InputStream darInputStream,
      IArtifactManagerDependencies amDependencies)
   {
      if (darInputStream == null)
      {
         throw new IllegalArgumentException("Dar inputstream must not be null");
      }

      File tempDarFile = DarUtil.getDarFile(darInputStream);
      return createArtifactLocator(tempDarFile, amDependencies);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public IArtifactLocator createArtifactLocator(InputStream appDarInputStream, InputStream[] dependentDarInputStreams)
   {
      // With no config stream, getAppConfig(InputStream) returns null and every locator in the
      // bundle gets no configuration.
      return createArtifactLocator(appDarInputStream, dependentDarInputStreams, null);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public IArtifactLocator createArtifactLocator(InputStream appDarInputStream, InputStream[] dependentDarInputStreams,
      InputStream configInputStream)
   {
      if (appDarInputStream == null)
      {
         throw new IllegalArgumentException("App dar inputstream must not be null");
      }

      // A null array is rejected, but an empty array is allowed: then only the app dar is
      // registered.
      if (dependentDarInputStreams == null)
      {
         throw new IllegalArgumentException("Dependent dar inputstreams must not be null");
      }
      Set<IArtifactLocator> dependentArtifactLocators = new HashSet<IArtifactLocator>();
      // The configuration is loaded once and shared by every dependent locator and by the app
      // locator.
      ApplicationConfiguration appConfig = getAppConfig(configInputStream);
      for (InputStream dependentDarInputStream : dependentDarInputStreams)
      {
         dependentArtifactLocators.add(createArtifactLocator(dependentDarInputStream, appConfig));
      }

      // This method refreshes the inter-dependencies between the just added dependency darlocators.
      // So that the individual artifactlocators have the right
      // List<IArtifactLocator> dependencies list in place.
      for (IArtifactLocator dependentAartifactLocator : dependentArtifactLocators)
      {
         // Only the dependent locators are refreshed here; the app locator created below is not
         // passed to refreshDependencies.
         refreshDependencies(dependentAartifactLocator);
      }

      // The app dar is registered last, so all its dependent locators are already in the map when
      // its ArtifactManager is built.
      IArtifactLocator artifactLocator = createArtifactLocator(appDarInputStream, appConfig);

      return artifactLocator;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public IArtifactLocator createArtifactLocator(InputStream darInputStream,
      IArtifactManagerDependencies amDependencies, InputStream configInputStream)
   {
      if (darInputStream == null)
      {
         throw new IllegalArgumentException("Dar inputstream must not be null");
      }

      File tempDarFile = DarUtil.getDarFile(darInputStream);
      // A null config stream yields a null configuration rather than an error.
      ApplicationConfiguration appConfig = getAppConfig(configInputStream);
      return createArtifactLocator(tempDarFile, amDependencies, appConfig);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public IArtifactLocator createArtifactLocator(File darFile, InputStream configInputStream)
   {
      if (darFile == null)
      {
         throw new IllegalArgumentException("Dar file must not be null");
      }
      // The null guard gives the same result as getAppConfig(InputStream), which also returns null
      // for a null stream.
      ApplicationConfiguration appConfig = null;
      if (configInputStream != null)
      {
         appConfig = getAppConfig(configInputStream);
      }
      return createArtifactLocator(darFile, m_dependencies, appConfig);
   }

   /**
    * Helper for the bundle method: it always uses the service's own dependencies together with the
    * shared configuration.
    */
   private IArtifactLocator createArtifactLocator(InputStream darInputStream, ApplicationConfiguration appConfig)
   {
      if (darInputStream == null)
      {
         throw new IllegalArgumentException("Dar inputstream must not be null");
      }

      File tempDarFile = DarUtil.getDarFile(darInputStream);
      return createArtifactLocator(tempDarFile, m_dependencies, appConfig);
   }

   /**
    * Creates and registers an artifact locator for the given dar file.
    */
   public IArtifactLocator createArtifactLocator(File darFile,
      IArtifactManagerDependencies dependencies, ApplicationConfiguration appConfig)
   {
      if (darFile == null)
      {
         throw new IllegalArgumentException("Dar file must not be null");
      }

      // The container supplies the dar's namespace, name and version, which form most of the
      // registry key.
      IArtifactContainer darArtifactContainer = new DarArtifactContainer(darFile);

      // Each identity part must be present because it is part of the key; a missing one fails with
      // IllegalArgumentException before anything is registered.
      if (darArtifactContainer.getNamespace() == null)
      {
         throw new IllegalArgumentException("darArtifactContainer.getNamespace() must not be null");
      }

      if (darArtifactContainer.getName() == null)
      {
         throw new IllegalArgumentException("darArtifactContainer.getName() must not be null");
      }

      if (darArtifactContainer.getVersion() == null)
      {
         throw new IllegalArgumentException("darArtifactContainer.getVersion() must not be null");
      }

      String namespace = darArtifactContainer.getNamespace();
      String name = darArtifactContainer.getName();
      String version = darArtifactContainer.getVersion();
      // Because the absolute path is part of the key, the same dar identity loaded from two
      // locations gives two separate entries.
      String path = getPath(darFile);

      // The path is never null here, since darFile is non-null, so this is an exact key match.
      // Registering the same namespace, name, version and path twice throws
      // ArtifactManagerException.
      if (getArtifactLocator(namespace, name, version, path) != null)
      {
         throw new ArtifactManagerException(MessageFormat.format(
            "Unexpected invocation. Artifact locator already exists for [{0}]",
            generateKey(namespace, name, version, path)));
      }

      // The ArtifactManager receives this service, a new ArtifactFactory, the chosen dependencies
      // and the configuration, which may be null.
      IArtifactLocator darArtifactLocator = new ArtifactManager(darArtifactContainer, this,
         new ArtifactFactory(), dependencies, false, appConfig);
      // The key is built again from the same four parts that were checked above.
      addArtifactLocator(generateKey(namespace, name, version, path), darArtifactLocator);

      return darArtifactLocator;
   }

   /**
    * This implementation ignores NamesSpace
    *
    * @see com.emc.xcp.artifactmanager.IArtifactManagerService#getArtifactLocator(java.lang.String)
    */
   @Override
   public synchronized IArtifactLocator getArtifactLocator(String name)
   {
      if (name == null)
      {
         throw new IllegalArgumentException("name must not be null");
      }
      // Namespace, version and path are ignored. If two versions share a name, which locator is
      // returned depends on HashMap iteration order.
      for (IArtifactLocator locator : locators.values())
      {
         if (locator.getName().equals(name))
         {
            return locator;
         }
      }
      return null;
   }

   @Override
   public synchronized IArtifactLocator getArtifactLocator(String namespace, String name,
      String version, String path)
   {
      if (namespace == null)
      {
         throw new IllegalArgumentException("namespace must not be null");
      }
      if (name == null)
      {
         throw new IllegalArgumentException("name must not be null");
      }
      if (version == null)
      {
         throw new IllegalArgumentException("version must not be null");
      }

      // An exact lookup is tried first; path may be null here, unlike the other three parts.
      ArtifactLocatorKey locatorKey = generateKey(namespace, name, version, path);
      IArtifactLocator locator = locators.get(locatorKey);

      // The fallback runs only when path is null and the exact lookup missed. It keeps the last
      // matching key it sees, so if ns/a/1.0 is registered at /x and at /y, the result depends on
      // map iteration order.
      if (locator == null && path == null)
      {
         for (ArtifactLocatorKey key : locators.keySet())
         {
            if (namespace.equals(key.getNamespace()) && name.equals(key.getName()) &&
               version.equals(key.getVersion()))
            {
               locator = locators.get(key);
            }
         }
      }

      return locator;
   }

   /**
    * Returns unmodifable map of {@link IArtifactLocator}
    *
    * @return unmodifable Map<ArtifactLocatorKey, IArtifactLocator>.
    */
   public final synchronized Map<ArtifactLocatorKey, IArtifactLocator> getLocators()
   {
      // The view is live: later adds and removes show through it, but callers cannot change the
      // map through it.
      return Collections.unmodifiableMap(locators);
   }

   /**
    * Get app config from a passed in input stream.
    *
    * @param configStream may be null
    * @return the app config
    */
   private ApplicationConfiguration getAppConfig(InputStream configStream)
   {
      if (configStream != null)
      {
         // The config stream is saved to a file by DarUtil and then loaded like any other config
         // file.
         File configFile = DarUtil.getConfigFile(configStream);
         return getAppConfig(configFile);
      }

      return null;
   }

   /**
    * Get app config from a passed in file.
    *
    * @param configFile the config file
    * @return the app config
    */
   private ApplicationConfiguration getAppConfig(File configFile)
   {
      ApplicationConfiguration appConfig = null;
      FileInputStream fis = null;
      try
      {
         // A missing or unreadable file surfaces as FileNotFoundException, which is rethrown as
         // ArtifactManagerException.
         fis = new FileInputStream(configFile);
         appConfig = ConfigUtil.load(fis);
      }
      catch (FileNotFoundException e)
      {
         throw new ArtifactManagerException("Failed to create app config temp file input stream",
            e);
      }
      finally
      {
         // The stream is closed even when loading fails; a failed close is also reported as
         // ArtifactManagerException.
         if (fis != null)
         {
            try
            {
               fis.close();
            }
            catch (IOException e)
            {
               throw new ArtifactManagerException("Failed to close app config temp file input stream",
                  e);
            }
         }
      }
      return appConfig;
   }

   protected final synchronized void deleteArtifactLocator(IArtifactLocator locator)
   {
      if (locators.containsValue(locator))
      {
         // Removing through the values view deletes a single entry whose value equals the locator,
         // whatever its key.
         locators.values().remove(locator);
      }
   }

   protected final synchronized void addArtifactLocator(ArtifactLocatorKey key, IArtifactLocator locator)
   {
      // put replaces any locator already stored under an equal key; the duplicate check is done
      // only by createArtifactLocator.
      locators.put(key, locator);
   }

   protected final synchronized void removeArtifactLocator(ArtifactLocatorKey key)
   {
      locators.remove(key);
   }

   /**
    * Refreshes the dependencies of the given artifact locator.
    */
   public void refreshDependencies(IArtifactLocator artifactLocator)
   {
      if (artifactLocator == null)
      {
         throw new IllegalArgumentException("Artifact locator must not be null");
      }

      // The locator must implement IArtifactManagerInternal, as the ArtifactManager instances
      // created here do; any other kind fails with ClassCastException.
      IArtifactManagerInternal arManagerI = (IArtifactManagerInternal)artifactLocator;
      arManagerI.refreshDependencies();
   }

   /**
    * @see com.emc.xcp.artifactmanager.IArtifactManagerService#accept(IArtifactLocatorFilter,
    * com.emc.xcp.artifactmanager.IArtifactLocatorVisitor, IArtifactFilter, com.emc.xcp.artifactmanager.IArtifactVisitor)
    */
   @Override
   public void accept(IArtifactLocatorFilter locatorFilter, IArtifactLocatorVisitor locatorVisitor,
      IArtifactFilter artifactFilter, IArtifactVisitor artifactVisitor)
   {

      // The lock is held only while the view is created; the walk below runs over the live map
      // without holding it.
      Collection<IArtifactLocator> locators = getLocators().values();

      Iterator iterator;
      outer: for (IArtifactLocator locator : locators)
      {
         // locatorFilter must not be null. Both visitors are optional, and a null visitor is
         // simply skipped.
         if (!locatorFilter.accept(locator))
         {
            continue;
         }

         if (locatorVisitor != null)
         {
            // When the locator visitor returns false, the whole walk stops, including all
            // remaining locators.
            if (!locatorVisitor.visit(locator))
            {
               break outer;
            }
         }

         Set<IArtifact> artifacts = null;
         // Without an artifact filter, the locator's full artifact set is taken through
         // getAllArtifacts(false).
         if (artifactFilter != null)
         {
            // Apply the filter
            artifacts = locator.getArtifactsByFilter(artifactFilter);
         } else
         {
            // Get all artifacts
            artifacts = locator.getAllArtifacts(false);
         }

         iterator = artifacts.iterator();
         while (iterator.hasNext())
         {
            IArtifact artifact = (IArtifact)iterator.next();
            if (artifactVisitor != null)
            {
               // When the artifact visitor returns false, only this locator's artifacts are
               // abandoned and the walk moves on to the next locator.
               if (!artifactVisitor.visit(artifact))
               {
                  break;
               }
            }
         }
      }
   }

   protected synchronized IArtifactLocator getArtifactLocatorByPath(String path)
   {
      if (path == null)
      {
         throw new IllegalArgumentException("path must not be null");
      }

      Iterator iterator = locators.keySet().iterator();
      while (iterator.hasNext())
      {
         ArtifactLocatorKey key = (ArtifactLocatorKey)iterator.next();
         // Paths are compared case-insensitively and keys with a null path are skipped; the first
         // match in map order is returned.
         if (key.getPath() != null && key.getPath().equalsIgnoreCase(path))
         {
            return locators.get(key);
         }
      }

      return null;
   }

   protected ArtifactLocatorKey generateKey(String namespace, String name, String version, String path)
   {
      // Overridable hook used for every key this service builds and looks up.
      return new ArtifactLocatorKey(namespace, name, version, path);
   }

   protected String getPath(File jarFile)
   {
      String path = null;

      if (jarFile != null)
      {
         // The absolute path is the key's path part. A null file gives a null path, which
         // getArtifactLocator treats as matching any path.
         path = jarFile.getAbsolutePath();
      }

      return path;
   }
}
