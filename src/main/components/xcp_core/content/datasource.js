/* Data source: runs the menu item's action instance (a data action or an action flow) for the selected object */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.datasource = function (actionInstance, selection) {
    return actionInstance(selection);
};
