package com.emc.xcp.runtime.model;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.service.ServiceContext;

import java.util.List;
import java.util.Map;

/**
 * The Interface Action is parent interface for all actions.
 * An action is configured for a particular EventConfig of ExtensionRuntimeModel.
 * Action class is expected to have set of operation to be performed because of a particular event.
 */
public interface Action {

  /**
   * Returns the data nodes used by this action.
   *
   * @return dataNodes into a map that will be used for executing this extension
   */
  Map<ContextNode, List<String>> getDataNodesMap();

  /**
   * Execute method is expected to perform the all the operations present in the extension.
   *
   * @param serviceContext  the service context
   * @param dataProviders is used to provide the dataproviders of any dependency extension.
   * @throws Exception if the execution fails
   */
  void execute(ServiceContext serviceContext, DataProvider... dataProviders) throws Exception;
}
