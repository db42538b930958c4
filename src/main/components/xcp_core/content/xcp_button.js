/* Button (xtype xcp_button): shows its text and runs its action when pressed */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.widgets.xcp_button = function (config) {
    return Object.assign(document.createElement("button"), {textContent: config.text, onclick: config.action});
};
