/* Copy: copies the selected object, to be pasted elsewhere */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.xcp_copy = function (selection) {
    xcp.clipboard = {object: selection, cut: false};
};
