/* Action flow launcher: starts the menu item's action flow for the selected object */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.xcp_base_action_flow_launcher = function (actionFlow, selection) {
    return actionFlow(selection);
};
