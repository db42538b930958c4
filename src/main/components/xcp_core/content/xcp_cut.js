/* Cut: takes the selected object, to be pasted elsewhere */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.xcp_cut = function (selection) {
    xcp.clipboard = {object: selection, cut: true};
};
