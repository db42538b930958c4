/*
 * Concrete data list that passes its context, mediator, factory and event logger straight to
 * AbstractDataList and adds no behavior of its own.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IMediator;

public class DataList
    extends com.emc.xcp.datalist.common.impl.AbstractDataList
{

     public DataList (IDatalistContext context,
                      IMediator mediator,
                      IFactory factory,
                      DataListEventLogger eventlogger)
     {
         super(context, mediator, factory, eventlogger);
     }

}
