package internal.com.emc.xcp.artifact.datatypes.installer.comparator;

import com.emc.xcp.artifact.datatypes.installer.comparator.ContainerEntityDiff;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityDiff;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link ContainerEntityDiff}
 *
 * @param <T>
 */
public class ContainerEntityDiffImpl<T> extends EntityDiffImpl<T> implements ContainerEntityDiff<T> {

  /**
   * Children are kept in the order they are added; getChildEntities returns this live list, not a
   * copy.
   */
  private List<EntityDiff<?>> childEntityDiffs = new ArrayList<>();
  
  /**
   * Create an instance of {@code ContainerEntityDiffImpl}
   * @param entityName Name of the modified entity
   * @param oldEntity Old version of the entity
   * @param newEntity New version of the entity
   */
  public ContainerEntityDiffImpl(String entityName, T oldEntity, T newEntity) {
    super(entityName, oldEntity, newEntity);
  }
  
  public void addChildEntity(EntityDiff<?> entityDiff) {
    childEntityDiffs.add(entityDiff);
  }

  @Override
  public List<EntityDiff<?>> getChildEntities() {
    return childEntityDiffs;
  }

}
