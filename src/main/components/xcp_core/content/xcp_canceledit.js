/* Cancel edit: cancels the check-out of the selected document through its data action */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.xcp_canceledit = function (dataAction, selection) {
    return dataAction(selection);
};
