package com.emc.xcp.persistence.handlers;

import com.emc.xcp.persistence.annotation.CustomAttribute;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Finds the CustomAttributeHandlers for the particular class. Fields that are
 * annotated with CustomAttribute are handled with the respective
 * CustomAttributeHandler bean as given by the annotation's id.
 */
@Component
public class CustomAttributeHandlerService implements ApplicationContextAware {
	/**
	 * Static, so every instance shares whichever context Spring set last.
	 */
	private static ApplicationContext applicationContext;

	public CustomAttributeHandler getCustomHandler(String beanId){
		return getHandler(beanId);
	}

	/**
	 * Only fields declared directly on clazz are scanned, not inherited ones; the map is keyed by
	 * field name, and it is empty when no field carries the annotation.
	 */
	public Map<String, CustomAttributeHandler> getHandlersForClass(Class clazz) {
		// if there is an @CustomAttribute field annotation, find the
		// correspondent custom attribute handler class
		Field[] fields = clazz.getDeclaredFields();
		Map<String, CustomAttributeHandler> handlers = new HashMap<String, CustomAttributeHandler>();
		for (Field field : fields) {
			CustomAttribute customAttribute = field.getAnnotation(CustomAttribute.class);
			if (customAttribute != null) {
				CustomAttributeHandler handler = getHandler(customAttribute.id());
				handlers.put(field.getName(), handler);
			}
		}

		return handlers;
	}

	@Override
	public void setApplicationContext(final ApplicationContext appContext) throws BeansException {
		applicationContext = appContext;
	}

	/**
	 * Throws if the context has not been set yet or the bean id is unknown; the cast fails if the
	 * bean is not a CustomAttributeHandler.
	 */
	private CustomAttributeHandler getHandler(String beanId) {
		return (CustomAttributeHandler) applicationContext.getBean(beanId);
	}

}
