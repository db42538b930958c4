package internal.com.emc.xcp.artifact.datatypes.installer.comparator;

import com.emc.xcp.artifact.datatypes.installer.comparator.Actions;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityDiff;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a default implementation for {@link EntityDiff}
 *
 * @param <T>
 */
public class EntityDiffImpl<T> implements EntityDiff<T> {

  private String entityName;
  private T oldEntity;
  private T newEntity;
  private List<Actions> actions;
  
  
  /**
   * Creates an instance of {@code EntityDiffImpl}
   * 
   * @param entityName Name of the modified entity
   * @param oldEntity Old version of the entity
   * @param newEntity New version of the entity
   */
  public EntityDiffImpl(String entityName, T oldEntity, T newEntity) {
    super();
    this.entityName = entityName;
    this.oldEntity = oldEntity;
    this.newEntity = newEntity;
    // Starts empty and is returned as a live list, so comparators fill it in place through
    // getActions().
    this.actions = new ArrayList<>();
  }

  @Override
  public String getEntityName() {
    return entityName;
  }

  @Override
  public T getOldEntity() {
    return oldEntity;
  }

  @Override
  public T getNewEntity() {
    return newEntity;
  }

  @Override
  public List<Actions> getActions() {
    return actions;
  }

}
