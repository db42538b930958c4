package com.seldevia.bps;

/**
 * A node of a data mapping: the source or target of a mapping rule.
 */
public interface DataNode
{
}
