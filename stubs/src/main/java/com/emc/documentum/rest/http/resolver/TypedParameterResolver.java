// Stand-in for the REST core framework: resolves a @TypedParam argument: takes the named bean (or a new instance) and fills its @QueryParam fields,
// and those of its @TypedParam fields, from the request's query parameters.
package com.emc.documentum.rest.http.resolver;

import java.lang.reflect.Field;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.MethodParameter;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.http.annotation.QueryParam;
import com.emc.documentum.rest.http.annotation.TypedParam;
import com.emc.documentum.rest.sort.SortSpec;

public class TypedParameterResolver implements HandlerMethodArgumentResolver, ApplicationContextAware {

    private final DefaultConversionService conversion = new DefaultConversionService();
    private ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return parameter.hasParameterAnnotation(TypedParam.class);
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
            NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        TypedParam typed = parameter.getParameterAnnotation(TypedParam.class);
        Object bean = typed != null && !typed.beanId().isEmpty() && applicationContext != null
                ? applicationContext.getBean(typed.beanId()) : BeanUtils.instantiate(parameter.getParameterType());
        bind(bean, webRequest);
        return bean;
    }

    private void bind(final Object bean, final NativeWebRequest request) {
        ReflectionUtils.doWithFields(bean.getClass(), new ReflectionUtils.FieldCallback() {
            @Override
            public void doWith(Field field) throws IllegalAccessException {
                ReflectionUtils.makeAccessible(field);
                QueryParam query = field.getAnnotation(QueryParam.class);
                if (query != null) {
                    String value = request.getParameter(query.name());
                    if (value != null) {
                        field.set(bean, convert(value, field.getType()));
                    }
                } else if (field.isAnnotationPresent(TypedParam.class)) {
                    Object nested = field.get(bean);
                    if (nested == null) {
                        nested = BeanUtils.instantiate(field.getType());
                        field.set(bean, nested);
                    }
                    bind(nested, request);
                }
            }
        });
    }

    private Object convert(String value, Class<?> type) {
        if (type == AttributeView.class) {
            return AttributeView.parse(value);
        }
        if (type == SortSpec.class) {
            return SortSpec.parse(value);
        }
        return conversion.convert(value, type);
    }
}
