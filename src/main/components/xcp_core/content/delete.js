/* Delete: deletes the selected object through its data action */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions["delete"] = function (dataAction, selection) {
    return dataAction(selection);
};
