/* Go to page: opens the page the menu item names (navPageId), with the object id of an instance page (navObjectId) */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.xcp_gotopage = function (navPageId, objectId) {
    window.location.hash = navPageId.replace("#", "") + (objectId ? "/" + objectId : "");
};
