package com.emc.xcp.services.framework.rs.json;

import com.emc.xcp.persistence.annotation.PersistentFKRelationship;
import com.emc.xcp.persistence.annotation.PersistentId;
import com.emc.xcp.persistence.annotation.PersistentObject;
import com.emc.xcp.persistence.annotation.PersistentType;
import com.emc.xcp.services.core.annotation.Linked;
import com.emc.xcp.services.core.annotation.TypedLinked;
import com.emc.xcp.services.framework.domain.LinkSource;
import com.emc.xcp.services.framework.rs.LinkUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.util.UriTemplate;

/**
 * Jackson serializer for serializing the links associated to a particular
 * domain {@link Object}.
 */
public class LinkSerializer extends JsonSerializer<LinkSource> {

  private MessageSourceAccessor messageSource;

  public void setMessageSourceAccessor(MessageSourceAccessor messageSource) {
    this.messageSource = messageSource;
  }

  @Override
  public void serialize(LinkSource linkSource, JsonGenerator generator, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    // The object is opened before any link is built so that the output is always a JSON object,
    // empty when the class or id yields no links.
    generator.writeStartObject();
    try {
      generateLinks(linkSource, generator);
    } finally {
      // Closing in finally keeps the start and end calls paired even when link building throws.
      generator.writeEndObject();
    }
  }

  /**
   * Builds the necessary links referencing a particular domain object based on
   * the link sources passed in, and writes them to the generator.
   * 
   * @param linkSource
   *          the link sources
   * @param generator
   *          the json generator
   * @throws IOException
   *           if any I/O error occurs writing to the stream
   * @throws JsonProcessingException
   *           if an error occurs when getting the needed properties on the
   *           domain object through reflection
   */
  private void generateLinks(LinkSource linkSource, JsonGenerator generator) throws IOException,
      JsonProcessingException {

    // Only fields declared on the runtime class itself are examined; annotated fields inherited
    // from a superclass produce no links.
    Class<? extends Object> clazz = linkSource.getObject().getClass();

    // no link annotations to process, so return
    Linked classLinkAnnotation = clazz.getAnnotation(Linked.class);
    if (classLinkAnnotation == null) {
      return;
    }
    // no id set, so return
    String id = getId(linkSource.getObject());
    if (id == null) {
      return;
    }
    // The base link is "<class template>/<id>", made absolute against the current request.
    String objectLink = getObjectLink(clazz, id);

    // process fields listed in the annotation
    Field[] fields = clazz.getDeclaredFields();
    for (Field f : fields) {
      Linked linkAnnotation = f.getAnnotation(Linked.class);
      // add a link to the field
      if (linkAnnotation != null && isLinkApplicable(linkSource, linkAnnotation)) {
        // The id field publishes the object's own link under the fixed name "object", not under
        // the field name.
        if (f.getAnnotation(PersistentId.class) != null) {
          generator.writeStringField("object", objectLink.toString());
        } else if (f.getAnnotation(PersistentFKRelationship.class) != null) {
          // A foreign key whose value is null or an empty string just skips the link.
          String relatedId = getProperty(linkSource.getObject(), f.getName());
          if (StringUtils.isNotEmpty(relatedId)) {
            String relatedObjectLink = getObjectLink(f.getAnnotation(PersistentFKRelationship.class).value(), relatedId);
            generator.writeStringField(f.getName(), relatedObjectLink);
          }
        } else {
          // Other linked fields become sub-resources of the object link, e.g. ".../orders/42" plus
          // field "items" gives ".../orders/42/items".
          StringBuffer link = new StringBuffer(objectLink.toString());
          if (!objectLink.endsWith("/")) {
            link.append("/");
          }
          link.append(f.getName());
          generator.writeStringField(f.getName(), link.toString());
        }
      }
      // add a typed link to the id field
      TypedLinked typedLinkAnnotation = f.getAnnotation(TypedLinked.class);
      PersistentId persistentIdAnnotation = f.getAnnotation(PersistentId.class);
      // This is looked up again for every field although it depends only on the class.
      Field persistentTypeField = getTypeField(clazz);
      if (typedLinkAnnotation != null && persistentIdAnnotation != null && persistentTypeField != null) {
        String type = getType(linkSource.getObject());

        // find out the class matching the current type
        Class<?> matchedType = null;
        // The first supported type whose PersistentObject type string equals the object's type
        // wins; a listed class without PersistentObject throws a NullPointerException here.
        Class<?> supportedTypes[] = persistentTypeField.getAnnotation(PersistentType.class).types();
        for (int i = 0; i < supportedTypes.length; i++) {
          PersistentObject persObjectAnnotation = supportedTypes[i].getAnnotation(PersistentObject.class);
          // A type field holding null makes getType throw before this point, so type is non-null
          // here.
          if (type.equals(persObjectAnnotation.type())) {
            matchedType = supportedTypes[i];
            break;
          }
        }

        // With no matching type, the typed link is left out and nothing is reported.
        if (matchedType != null) {
          // build a link using that discovered class
          generator.writeStringField(f.getName(), getObjectLink(matchedType, id));
        }
      }
    }

  }

  /**
   * Returns <code>true</code> if the link is applicable for the supplied
   * linkSource, by checking that the link source object type is in the list of
   * supported types, or the list is empty.
   * 
   * @param linkSource
   *          contains type of the object
   * @param linkAnnotation
   *          defines the types that the link is applicable for
   * @return <code>true</code> if the annotation is applicable for the supplied
   *         object type
   */
  private boolean isLinkApplicable(LinkSource linkSource, Linked linkAnnotation) {
    Class<?> types[] = linkAnnotation.types();
    // An empty types list means the link applies to every object type.
    boolean isApplicable = types.length == 0;
    if (types.length > 0) {
      try {
        List<String> typeNames = new ArrayList<String>();
        for (int i = 0; i < types.length; i++) {
          PersistentObject persObjAnnotation = types[i].getAnnotation(PersistentObject.class);
          if (persObjAnnotation != null) {
            typeNames.add(persObjAnnotation.type());
          }
        }

        String type = getType(linkSource.getObject());
        // An object with no type field yields a null type, which matches none of the listed names.
        isApplicable = typeNames.contains(type);
      } catch (JsonMappingException e) {
        // ignore. if the type can not be found, can not accept the link.
      }
    }
    return isApplicable;
  }

  /**
   * Determines and returns the id for the supplied object through reflection.
   * 
   * @param bean
   *          the object
   * @return the id, or <code>null</code> if one could not be found
   * @throws JsonMappingException
   *           if the id could not be determined
   */
  private String getId(Object bean) throws JsonMappingException {
    try {
      String id = null;
      Field idField = getIdField(bean.getClass());
      if (idField != null) {
        // Private id fields are read through reflection, so access checks must be lifted first.
        idField.setAccessible(true);
        Object idObject = idField.get(bean);
        if (idObject != null) {
          id = idObject.toString();
        }
      }
      return id;
    } catch (Exception e) {
      // Any reflection failure is reported as a mapping error naming the class, which aborts
      // serialization.
      throw new JsonMappingException(messageSource.getMessage("E_CORE_GET_ID_FIELD_FAILED",
          new String[] { bean.getClass().getSimpleName() }), e);
    }
  }

  private String getProperty(Object bean, String property) throws JsonMappingException {
    try {
      Field f = bean.getClass().getDeclaredField(property);
      f.setAccessible(true);
      Object value = f.get(bean);
      return value == null ? null : value.toString();
    } catch (Exception e) {
      throw new JsonMappingException(messageSource.getMessage("E_CORE_GET_PROPERTY_FAILED",
          new String[] { property, bean.getClass().getSimpleName() }), e);
    }
  }

  /**
   * Determines and returns the field in the supplied class that is the id.
   * 
   * @param type
   *          the class.
   * @return the field, or <code>null</code> if there is none
   * @throws JsonMappingException
   */
  private Field getIdField(Class<?> type) throws JsonMappingException {
    Field[] fields = type.getDeclaredFields();
    for (Field f : fields) {
      // Only the first field annotated as id in declaration order is used.
      if (f.getAnnotation(PersistentId.class) != null) {
        return f;
      }
    }
    return null;
  }

  /**
   * Determines and returns the type for the supplied object through reflection.
   * 
   * @param bean
   *          the object
   * @return the type, or <code>null</code> if one could not be found
   * @throws JsonMappingException
   *           if the type could not be determined
   */
  private String getType(Object bean) throws JsonMappingException {
    try {
      String type = null;
      Field typeField = getTypeField(bean.getClass());
      if (typeField != null) {
        typeField.setAccessible(true);
        // A type field that holds null throws here and surfaces as a mapping error.
        type = typeField.get(bean).toString();
      }
      return type;
    } catch (Exception e) {
      throw new JsonMappingException(messageSource.getMessage("E_CORE_GET_TYPE_FIELD_FAILED",
          new String[] { bean.getClass().getSimpleName() }), e);
    }
  }

  /**
   * Determines and returns the field in the supplied class that is a type.
   * 
   * @param type
   *          the class
   * @return the field, or <code>null</code> if there is none
   * @throws JsonMappingException
   */
  private Field getTypeField(Class<?> type) throws JsonMappingException {
    Field[] fields = type.getDeclaredFields();
    for (Field f : fields) {
      if (f.getAnnotation(PersistentType.class) != null) {
        return f;
      }
    }
    return null;
  }

  /**
   * Builds and returns a link for the supplied {@link Class} of object and id.
   * 
   * @param type
   *          of the object
   * @param id
   *          of the object
   * @return the link
   */
  private String getObjectLink(Class<?> type, String id) {

    StringBuffer objectTemplate = null;
    Linked classLinkAnnotation = type.getAnnotation(Linked.class);
    if (classLinkAnnotation == null) {
      objectTemplate = new StringBuffer();
    } else {
      objectTemplate = new StringBuffer(classLinkAnnotation.template());
    }

    // A null id gives the bare class template, without the "/{id}" segment.
    if (id != null) {
      objectTemplate.append("/{id}");
    }

    UriTemplate uriTemplate = new UriTemplate(objectTemplate.toString());
    // This needs a request bound to the current thread; outside a servlet request it throws
    // IllegalStateException.
    HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes())
        .getRequest();
    if (id != null) {
      // Expanding the template URI-encodes the id, so characters such as "/" in it cannot add path
      // segments.
      return LinkUtils.buildAbsoluteUri(request, uriTemplate.expand(id).toString());
    } else {
      return LinkUtils.buildAbsoluteUri(request, uriTemplate.toString());
    }
  }

}
