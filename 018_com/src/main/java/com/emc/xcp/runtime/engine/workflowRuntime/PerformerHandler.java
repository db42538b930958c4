/*
 * Resolves the performer names for a target activity from that activity's performer model.
 * getPerformers takes the session and process model from the handler and picks a list of
 * resolution configs. The list comes either from the first conditional statement whose expression
 * evaluates to true or from the regular performer's configs. It then concatenates what
 * resolvePerformer returns for each config. resolvePerformer dispatches on the config's type to a
 * dedicated resolver, reads an application parameter value itself, or throws for a type it does
 * not know.
 */
package com.emc.xcp.runtime.engine.workflowRuntime;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppParamResolutionConfig;
import com.emc.xcp.model.processmodel.common.AppRoleResolutionConfig;
import com.emc.xcp.model.processmodel.common.ExpressionResolutionConfig;
import com.emc.xcp.model.processmodel.common.PredefinedResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerChosenResolutionConfig;
import com.emc.xcp.model.processmodel.common.PreviousActivityPerfomerResolutionConfig;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;
import com.emc.xcp.runtime.engine.workflowRuntime.performerResolver.AppRolePerformerResolver;
import com.emc.xcp.runtime.engine.workflowRuntime.performerResolver.ExpressionPerformerResolver;
import com.emc.xcp.runtime.engine.workflowRuntime.performerResolver.PredefinedPerformerResolver;
import com.emc.xcp.runtime.engine.workflowRuntime.performerResolver.PreviousActivityPerfomerChosenPerformerResolver;
import com.emc.xcp.runtime.engine.workflowRuntime.performerResolver.PreviousActivityPerfomerResolver;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ConditionalPerformerRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.PerformerConditionStatementRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.PerformerRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RegularPerformerRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderFactory;
import com.emc.xcp.runtime.provider.ProcessDataProvider;
import com.emc.xcp.runtime.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PerformerHandler {
	
	public static List<String> getPerformers(
			AbstractRuntimeWorkflowHandler runtimeWorkflowHandler,
			String targetActName) throws DfException{
		
        	IDfSession session = runtimeWorkflowHandler.getSession();
               ProcessRuntime processRuntime = runtimeWorkflowHandler.getProcessRuntime();
               // The target activity is found by name in the handler's process model; the name
               // comes from the handler's destination list.
               ActivityRuntime targetActRuntime = processRuntime.getActivity(targetActName);
               PerformerRuntime performerRuntime = targetActRuntime.getPerformerRuntime();
               
               List<DataResolutionConfig> perfDataConfigs = null; 
               // Conditional statements are tried in order, and the first whose expression is true
               // supplies the configs. Statements after it are not evaluated.
               if(performerRuntime instanceof ConditionalPerformerRuntime) {
					ConditionalPerformerRuntime conditionalPerformerRuntime = 
													(ConditionalPerformerRuntime) performerRuntime;
					List<PerformerConditionStatementRuntime> performerConditions =
											conditionalPerformerRuntime.getPerformerConditions();
					// The process context node is built once and shared by the process data
					// providers of every statement.
					ContextNode processContextNode = processRuntime.getContextNode(session);
					for (PerformerConditionStatementRuntime perfCondStatement : performerConditions) {
						ExpressionRuntime expressionRuntime = perfCondStatement.getExpressionRuntime();
						// Each expression lists, per context node, the data names it reads. A
						// provider is created for every non-empty set so the evaluation can fetch
						// those values.
						Map<ContextNode, Set<String>> dataNodesMap = expressionRuntime.getDataNodesMap();
						List<DataProvider> dataProviders = new ArrayList<>();
						for (Map.Entry<ContextNode, Set<String>> entry : dataNodesMap.entrySet()) {
							Set<String> nodes = entry.getValue();
							ContextNode contextNode = entry.getKey();
							if (!nodes.isEmpty()) {
								// A node whose data is the process model gets a provider over the
								// handler's execution context. A node named parameters gets an
								// application parameter provider. Any other node gets no provider.
								if ((contextNode.getData() instanceof com.emc.xcp.model.processmodel.process.Process)) {
									ProcessDataProvider processDataProvider = 
										DataProviderFactory.INSTANCE.createProcessProvider((CompositeNode) processContextNode,
												runtimeWorkflowHandler.getExecutionContext(), nodes.toArray(new String[] {}));
									dataProviders.add(processDataProvider);
								} else if (contextNode.getName().equals("parameters")) {
									DataProvider dataTypeDataProvider = 
										DataProviderFactory.INSTANCE.createAppParameterDataProvider(session, 
												(CompositeNode)contextNode, nodes.toArray(new String[]{}));
									dataProviders.add(dataTypeDataProvider);
								}
							}

						}
						try {
							// An exception during evaluation ends the search and is rethrown as a
							// DfException.
							if(CommonUtil.evaluateExpression(session, expressionRuntime,
									dataProviders.toArray(new  DataProvider[]{}))) {
								perfDataConfigs = perfCondStatement.getTargetPerformers();
								break;
							}
						} catch (Exception e) {
							throw new DfException(e);
						}
					}
				} else {
					RegularPerformerRuntime regularPerfRuntime = 
										(RegularPerformerRuntime) performerRuntime;
					// A missing performer model falls back to the single name dm_bps_inbound_user.
					// The cast above does not fail on null, so this check is still reached.
					if(performerRuntime == null){
						return Arrays.asList("dm_bps_inbound_user");
					}
					perfDataConfigs = regularPerfRuntime.getPerformerConfigs();
				}
               
               // Results from all configs are appended in config order, and duplicate names are
               // kept.
               List<String> retValues = new ArrayList<>();
               for(DataResolutionConfig perfDataResConfig: perfDataConfigs){
                    retValues.addAll(resolvePerformer(session, perfDataResConfig,
                                    runtimeWorkflowHandler, targetActName));
                }
                return retValues;
        }
        
        public static List<String> resolvePerformer(IDfSession session,
                                    DataResolutionConfig dataResolutionConfig, 
                                    AbstractRuntimeWorkflowHandler runtimeWorkflowHandler,
                                    String targetActName) throws DfException{
                
                // The type checks run in order, and the first match decides how the config is
                // resolved.
                if (dataResolutionConfig instanceof PredefinedResolutionConfig){
                              return PredefinedPerformerResolver.
                                          getPerformerNames((PredefinedResolutionConfig) dataResolutionConfig);
                }else if (dataResolutionConfig instanceof ExpressionResolutionConfig){
                    return ExpressionPerformerResolver.
                                getPerformerNames((ExpressionResolutionConfig) dataResolutionConfig, runtimeWorkflowHandler);
                }else if (dataResolutionConfig instanceof AppRoleResolutionConfig){
                    return AppRolePerformerResolver.
                                        getPerformerNames((AppRoleResolutionConfig)dataResolutionConfig);
                } else if (dataResolutionConfig instanceof AppParamResolutionConfig) {
                    // An application parameter config is handled here: its namespace and name
                    // locate the stored value, whose string form becomes the only performer name.
                    AppParameter appParam = ((AppParamResolutionConfig) dataResolutionConfig).getAppParam();
                    String namespace = RuntimeArtifactLocator.getNamespace(appParam);
                    return Arrays.asList(DocbaseUtils.getAppParameterValue(session, namespace,
                                        appParam.getName()).toString());
                } else if((Object) dataResolutionConfig instanceof PreviousActivityPerfomerChosenResolutionConfig) {
                    return PreviousActivityPerfomerChosenPerformerResolver.
                                getPerformerNames((PreviousActivityPerfomerChosenResolutionConfig) (Object) dataResolutionConfig,
                                                runtimeWorkflowHandler.getWorkflow(), targetActName);
                } else if(dataResolutionConfig instanceof PreviousActivityPerfomerResolutionConfig) {
                    return PreviousActivityPerfomerResolver.
                                getPerformerNames((PreviousActivityPerfomerResolutionConfig)dataResolutionConfig,
                                                runtimeWorkflowHandler);
                }
                
                // Reached only for config types that none of the branches above recognises.
                throw new DfException("Unknown Performer DataResolutionConfig: " + dataResolutionConfig.getClass().getName());
                
        }
}
