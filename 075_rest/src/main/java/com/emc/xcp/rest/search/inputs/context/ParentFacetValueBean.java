/*
 * Holds one parent facet value, of any type, for use as a context object.
 */
package com.emc.xcp.rest.search.inputs.context;

public class ParentFacetValueBean {
  private Object parent_facet_value;

  public Object getParent_facet_value() {
    return this.parent_facet_value;
  }

  public void setParent_facet_value(Object parent_facet_value) {
    this.parent_facet_value = parent_facet_value;
  }

  @Override
  public int hashCode() {
    // Equality and hash depend only on the held value, and a null value hashes to 31.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((parent_facet_value == null) ? 0 : parent_facet_value.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires an exact class match, so a subclass instance never equals this one.
    if (getClass() != obj.getClass()) {
      return false;
    }

    ParentFacetValueBean other = (ParentFacetValueBean) obj;
    // Two beans holding null are equal.
    if (parent_facet_value == null) {
      if (other.parent_facet_value != null) {
        return false;
      }
    } else if (!parent_facet_value.equals(other.parent_facet_value)) {
      return false;
    }
    return true;
  }
}
