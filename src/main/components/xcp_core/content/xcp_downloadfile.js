/* Download: downloads the selected document's content through its data action */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.xcp_downloadfile = function (dataAction, selection) {
    return dataAction(selection);
};
