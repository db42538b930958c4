// Stand-in for the collaboration services API: which comments to read (container, qualification, attributes, order).
package com.seldevia.services.collaboration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.seldevia.fc.common.IDfId;

public class CommentFilter implements ICommentFilter {
    private final List<String> attributes = new ArrayList<String>();
    private IDfId container;
    private String orderBy;
    private String qualification;

    public void addAttributes(String[] names) {
        attributes.addAll(Arrays.asList(names));
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public IDfId getContainer() {
        return container;
    }

    public void setContainer(IDfId container) {
        this.container = container;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }
}
