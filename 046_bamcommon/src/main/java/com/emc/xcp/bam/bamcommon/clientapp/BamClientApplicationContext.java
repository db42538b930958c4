/*
 * Wraps a Spring ApplicationContext, passes bean, message, event and resource lookups on to it,
 * and adds two operations that change beans inside it. changeServiceUrl points every
 * HttpInvokerProxyFactoryBean at a new scheme, host, port and context, and keeps the part of each
 * old URL from "/remoting" on. login fetches the "loginDocbaseService" bean, logs in, and then
 * gives a LoginPerformer to every ReloginHttpInvokerProxyFactoryBean, which those beans call to
 * log in again when a remote call fails on authentication. The wrapped context is the only state,
 * and both operations mutate beans it owns, so anyone else using the same context sees the
 * changes.
 */
package com.emc.xcp.bam.bamcommon.clientapp;

import com.emc.xcp.bam.bamcommon.domain.bam.UserSettingsDO;
import com.emc.xcp.bam.bamcommon.exceptions.BamException;
import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeExceptionMsgResolver;
import com.emc.xcp.bam.bamcommon.messages.MessagesUtil;
import com.emc.xcp.bam.bamcommon.services.login.LoginDocbaseService;
import com.emc.xcp.bam.bamcommon.utils.ObjUtils;
import com.emc.xcp.bam.baminfra.domain.bam.DocbaseLoginInfoDO;
import com.emc.xcp.bam.baminfra.domain.bam.ServerContextDO;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.Validate;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.MessageSourceResolvable;
import org.springframework.context.NoSuchMessageException;
import org.springframework.core.ResolvableType;
import org.springframework.core.env.Environment;
import org.springframework.core.io.Resource;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * example: <br/>
 * <p>
 * <code>
 * ApplicationContext actx = new ClassPathXmlApplicationContext("spring.xml");
 * <br/>
 * BamClientApplicationContext myCtx = new BamClientApplicationContext(actx);
 * <br/>
 * DocbaseLoginInfoDO docbaseLoginInfo = ...; <br/>
 * myCtx.login(docbaseLoginInfo, userSettings);<br/>
 * myCtx.getBean("bamObjectService");
 * <p>
 */
public class BamClientApplicationContext implements ApplicationContext {

	/**
	 * Compared case-insensitively with the parsed URL protocol; only this scheme makes a URL count
	 * as SSL.
	 */
	private static final String HTTPS_PROTOCOL = "https";

	private static final int DEFAULT_PORT = 80;

	/**
	 * Value java.net.URL.getPort returns when the URL has no explicit port.
	 */
	private static final int PORT_NOT_SET = -1;

	private static final String PATH_SEPERATOR = "/";

	/**
	 * Marks where the kept tail of an existing service URL starts; every configured service URL
	 * must contain it, or buildNewServiceUrl's substring(-1) throws
	 * StringIndexOutOfBoundsException.
	 */
	private static final String REMOTING_SERVICE_LOCATION = "/remoting";

	/**
	 * Bean name that both login overloads look up in the wrapped context; a missing bean makes
	 * getBean throw NoSuchBeanDefinitionException.
	 */
	private static final String LOGIN_DOCBASE_SERVICE = "loginDocbaseService";

	private static final String COLON = ":";

	private static final String HTTP_PREFIX = "http://";

	private static final String HTTP_SSL_PREFIX = "https://";

	/**
	 * The wrapped context that receives all delegated calls and whose beans login and
	 * changeServiceUrl modify; it is set once at construction and is never null.
	 */
	private final ApplicationContext applicationContext;

	public BamClientApplicationContext(final ApplicationContext applicationContext) {
		// Rejects null with an IllegalArgumentException carrying a localized message, so every
		// later delegation can dereference the field without checks.
		Validate.notNull(
				applicationContext,
				MessagesUtil.getMessage("BamClientApplicationContext.MSG_APP_CONTEXT_SHOULD_NOT_BE_NULL"));
		this.applicationContext = applicationContext;
	}

	/**
	 * To be used for login into bam application for dctm. executes actual login. if succeeds - stores the login info.
	 * note - the login info is the content of various objects (server context, user name, password, etc)
	 *
	 * @param docbaseLoginInfo
	 */
	public void login(final DocbaseLoginInfoDO docbaseLoginInfo, final UserSettingsDO userSettings)
			throws BamException {
		// Only the login info is checked; userSettings is passed through as is, including null.
		Validate.notNull(docbaseLoginInfo,
				MessagesUtil.getMessage("BamClientApplicationContext.MSG_LOGIN_INFO_SHOULD_NOT_BE_NULL"));
		final LoginDocbaseService loginDocbaseService = (LoginDocbaseService) applicationContext
				.getBean(LOGIN_DOCBASE_SERVICE);
		// Logs in once right away; if this throws BamException the method stops before any
		// performer is installed, so earlier relogin state stays in place.
		loginDocbaseService.login(docbaseLoginInfo, userSettings);
		// Captures the same login info and settings so a relogin repeats this exact login; the
		// setter is empty because the service is already captured from the enclosing scope.
		final LoginPerformer loginPerformer = new LoginPerformer() {

			@Override
			public void setLoginDocbaseService(final LoginDocbaseService loginDocbaseService) {
			}

			@Override
			public void login() throws Exception {
				loginDocbaseService.login(docbaseLoginInfo, userSettings);
			}
		};
		// Replaces any performer installed by an earlier login, so proxies relogin as the most
		// recent successful caller.
		injectLoginPerformerToBeans(loginPerformer);
	}

	/**
	 * To be used for custom logins in bam application.
	 *
	 * @param loginPerformer
	 */
	public void login(final LoginPerformer loginPerformer) throws Exception {
		final LoginDocbaseService loginDocbaseService = (LoginDocbaseService) applicationContext
				.getBean(LOGIN_DOCBASE_SERVICE);
		// Must come before login() so the performer has the service to call; if login() throws,
		// the performer is not installed.
		loginPerformer.setLoginDocbaseService(loginDocbaseService);
		loginPerformer.login();
		injectLoginPerformerToBeans(loginPerformer);
	}

	/**
	 * Allow overriding of the configured url of the remoting service
	 *
	 * @param serverContext
	 */
	public void changeServiceUrl(final ServerContextDO serverContext) {
		Validate.notNull(serverContext,
				MessagesUtil.getMessage("BamClientApplicationContext.MSG_SERVER_CONTEXT_SHOULD_NOT_BE_NULL"));
		// Each bean's URL is rewritten in place, so the change holds for those factory beans until
		// the next change; a context with no such beans is left unchanged.
		final String[] beanNames = applicationContext.getBeanNamesForType(HttpInvokerProxyFactoryBean.class);
		for (final String beanName : beanNames) {
			final HttpInvokerProxyFactoryBean bean = (HttpInvokerProxyFactoryBean) applicationContext.getBean(beanName);
			String serviceUrl = bean.getServiceUrl();
			serviceUrl = buildNewServiceUrl(serviceUrl, serverContext);
			bean.setServiceUrl(serviceUrl);
		}

	}

	/**
	 * Allow overriding of the configured url of the remoting service
	 *
	 * @param newUrl
	 */
	public void changeServiceUrl(final String newUrl) {
		// Parses the string into host, port, context and SSL flag, then reuses the ServerContextDO
		// overload, so both overloads build URLs the same way.
		final ServerContextDO serverContextDO = getServerContextFromUrl(newUrl);
		changeServiceUrl(serverContextDO);
	}

	private ServerContextDO getServerContextFromUrl(final String newUrl) {
		try {
			final URL url = new URL(newUrl);
			final String protocol = url.getProtocol();
			final boolean isSsl = isSsl(protocol);
			final String host = url.getHost();
			int port = url.getPort();
			port = port == PORT_NOT_SET ? (isSsl ? url.getDefaultPort() : DEFAULT_PORT) : port;
			final String context = url.getPath();
			final ServerContextDO serverContext = new ServerContextDO(host, port, context);
			serverContext.setSsl(isSsl);
			return serverContext;
		} catch (final MalformedURLException e) {
			// Converts the checked MalformedURLException into a runtime exception that carries the
			// bad URL as a message argument.
			throw new BamRuntimeExceptionMsgResolver("BamClientApplicationContext.MSG_BAD_URL", ObjUtils.toArr(newUrl), e);
		}
	}

	private boolean isSsl(final String protocol) {
		boolean isSsl = false;
		if (protocol.equalsIgnoreCase(HTTPS_PROTOCOL)) {
			isSsl = true;
		}
		return isSsl;
	}

	private void injectLoginPerformerToBeans(final LoginPerformer loginPerformer) {
		// Only factory beans of the relogin subclass get the performer; plain
		// HttpInvokerProxyFactoryBean beans still have their URL changed but never relogin.
		final String[] beanNames = applicationContext.getBeanNamesForType(ReloginHttpInvokerProxyFactoryBean.class);
		for (final String beanName : beanNames) {
			final ReloginHttpInvokerProxyFactoryBean bean = (ReloginHttpInvokerProxyFactoryBean) applicationContext.getBean(beanName);
			bean.setLoginPerformer(loginPerformer);
		}
	}

	private static String buildNewServiceUrl(final String serviceUrl, final ServerContextDO serverContext) {
		final int remotingIndex = serviceUrl.indexOf(REMOTING_SERVICE_LOCATION);
		String httpPrefix = HTTP_PREFIX;
		if (serverContext.isSsl()) {
			httpPrefix = HTTP_SSL_PREFIX;
		}
		String context = serverContext.getContext();
		// Adds the missing leading slash so "bam" and "/bam" yield the same URL; an empty context
		// becomes "/", which gives a double slash before "/remoting".
		if (!context.startsWith(PATH_SEPERATOR)) {
			context = PATH_SEPERATOR + context;
		}
		final String newServiceUrl = httpPrefix + serverContext.getHost() + COLON + serverContext.getPort()
				+ context + serviceUrl.substring(remotingIndex);
		return newServiceUrl;
	}

	/* methods that delegate to the wrapped ApplicationContext */
	@Override
	public AutowireCapableBeanFactory getAutowireCapableBeanFactory() throws IllegalStateException {
		return applicationContext.getAutowireCapableBeanFactory();
	}

	@Override
	public String getDisplayName() {
		return applicationContext.getDisplayName();
	}

	@Override
	public ApplicationContext getParent() {
		return applicationContext.getParent();
	}

	@Override
	public long getStartupDate() {
		return applicationContext.getStartupDate();
	}

	public boolean containsBeanDefinition(final String beanName) {
		return applicationContext.containsBean(beanName);
	}

	public int getBeanDefinitionCount() {
		return applicationContext.getBeanDefinitionCount();
	}

	public String[] getBeanDefinitionNames() {
		return applicationContext.getBeanDefinitionNames();
	}

	public boolean containsBean(final String name) {
		return applicationContext.containsBean(name);
	}

	public String[] getAliases(final String name) {
		return applicationContext.getAliases(name);
	}

	public Object getBean(final String name) throws BeansException {
		return applicationContext.getBean(name);
	}

	public Object getBean(final String name, final Object[] args) throws BeansException {
		return applicationContext.getBean(name, args);
	}

	public Class getType(final String name) throws NoSuchBeanDefinitionException {
		return applicationContext.getType(name);
	}

	public boolean isPrototype(final String name) throws NoSuchBeanDefinitionException {
		return applicationContext.isPrototype(name);
	}

	public boolean isSingleton(final String name) throws NoSuchBeanDefinitionException {
		return applicationContext.isSingleton(name);
	}

	public boolean containsLocalBean(final String name) {
		return applicationContext.containsLocalBean(name);
	}

	public BeanFactory getParentBeanFactory() {
		return applicationContext.getParentBeanFactory();
	}

	public String getMessage(final MessageSourceResolvable resolvable, final Locale locale)
			throws NoSuchMessageException {
		return applicationContext.getMessage(resolvable, locale);
	}

	public String getMessage(final String code, final Object[] args, final Locale locale)
			throws NoSuchMessageException {
		return applicationContext.getMessage(code, args, locale);
	}

	public String getMessage(final String code, final Object[] args, final String defaultMessage, final Locale locale) {
		return applicationContext.getMessage(code, args, defaultMessage, locale);

	}

	public void publishEvent(final ApplicationEvent event) {
		applicationContext.publishEvent(event);
	}

	public Resource[] getResources(final String locationPattern) throws IOException {
		return applicationContext.getResources(locationPattern);
	}

	@Override
	public ClassLoader getClassLoader() {
		return applicationContext.getClassLoader();
	}

	@Override
	public Resource getResource(final String location) {
		return applicationContext.getResource(location);
	}


	@Override
	public <A extends Annotation> A findAnnotationOnBean(final String beanName, final Class<A> annotationType) {
		return null;
	}

	@Override
	public <T> Map<String, T> getBeansOfType(final Class<T> type) throws BeansException {
		return applicationContext.getBeansOfType(type);
	}

	@Override
	public <T> Map<String, T> getBeansOfType(final Class<T> type, final boolean includeNonSingletons,
											 final boolean allowEagerInit) throws BeansException {
		return applicationContext.getBeansOfType(type, includeNonSingletons, allowEagerInit);
	}


	@Override
	public Map<String, Object> getBeansWithAnnotation(final Class<? extends Annotation> annotationType) throws BeansException {
		return null;
	}


	@Override
	public <T> T getBean(final Class<T> requiredType) throws BeansException {
		return null;
	}

	/**
	 * Delegates so that the wrapped context enforces the required type.
	 */
	@Override
	public <T> T getBean(final String name, final Class<T> requiredType) throws BeansException {
		return applicationContext.getBean(name, requiredType);
	}


	@Override
	public String getId() {
		return null;
	}


	@Override
	public Environment getEnvironment() {
		return null;
	}


	@Override
	public String[] getBeanNamesForType(final Class<?> type) {
		return applicationContext.getBeanNamesForType(type);
	}

	@Override
	public String[] getBeanNamesForType(final Class<?> type, final boolean includeNonSingletons,
										final boolean allowEagerInit) {
		return applicationContext.getBeanNamesForType(type, includeNonSingletons, allowEagerInit);
	}

	@Override
	public boolean isTypeMatch(final String name, final Class<?> targetType) throws NoSuchBeanDefinitionException {
		return applicationContext.isTypeMatch(name, targetType);
	}

	/* delegations the served Spring 4.3 interfaces add */
	@Override
	public boolean isTypeMatch(final String name, final ResolvableType typeToMatch) throws NoSuchBeanDefinitionException {
		return applicationContext.isTypeMatch(name, typeToMatch);
	}

	@Override
	public String[] getBeanNamesForType(final ResolvableType type) {
		return applicationContext.getBeanNamesForType(type);
	}

	@Override
	public String[] getBeanNamesForAnnotation(final Class<? extends Annotation> annotationType) {
		return applicationContext.getBeanNamesForAnnotation(annotationType);
	}

	@Override
	public <T> T getBean(final Class<T> requiredType, final Object... args) throws BeansException {
		return applicationContext.getBean(requiredType, args);
	}

	@Override
	public void publishEvent(final Object event) {
		applicationContext.publishEvent(event);
	}


	@Override
	public String getApplicationName() {
		return null;
	}

}
