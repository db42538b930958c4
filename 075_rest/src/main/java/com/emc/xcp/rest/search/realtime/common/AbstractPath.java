package com.emc.xcp.rest.search.realtime.common;

/**
 * An immutable string path for use as a map key
 * <p>
 * Note: The equals and hashCode methods are implemented specifically for this class and need not be
 * refactored.
 * 
 */
public class AbstractPath {

  private final String path;

  /**
   * The root path holds null, so a child built from it gets the bare name rather than a leading
   * dot.
   */
  public AbstractPath() {
    path = null;
  }

  public AbstractPath(AbstractPath prefix, String name) {
    if (prefix.path == null) {
      path = name;
    } else {
      // Nested names are dot-joined, for example prefix "a" and name "b" give "a.b".
      path = prefix.path + "." + name;
    }
  }

  public AbstractPath(String name) {
    path = name;
  }

  @Override
  public String toString() {
    return path;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;

    // Any non-null object of another type fails this cast with ClassCastException instead of
    // returning false.
    AbstractPath otherPath = (AbstractPath) obj;
    if (path == null) {
      if (otherPath.path == null) {
        return true;
      } else {
        return false;
      }
    } else {
      return path.equals(otherPath.path);
    }
  }

  @Override
  public int hashCode() {
    // The root path with a null value throws here, so it cannot be hashed as a map key.
    return path.hashCode();
  }
}
