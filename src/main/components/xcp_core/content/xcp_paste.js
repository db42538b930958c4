/* Paste: files the object cut or copied into the selected folder (moved when it was cut, after which the clipboard is empty) */
var xcp = xcp || {widgets: {}, actions: {}};
xcp.actions.xcp_paste = function (link, folder) {
    var clipboard = xcp.clipboard;
    if (clipboard.cut) {
        xcp.clipboard = null;
    }
    return link(clipboard.object, folder, clipboard.cut);
};
