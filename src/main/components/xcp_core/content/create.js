/* Create: creates an object through the data action of the page's button, with the page's input values */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.create = function (dataAction, values) {
    return dataAction(values);
};
