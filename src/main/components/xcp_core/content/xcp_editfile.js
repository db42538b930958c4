/* Edit file: checks the selected document out and opens its content for editing, through its data action */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.xcp_editfile = function (dataAction, selection) {
    return dataAction(selection);
};
