// Stand-in for the imaging services API: how a changed document is checked in.
package com.seldevia.services.imaging.pagemodification;

public enum CheckinDirections {
    SaveAsCurrentVersion, CreateMinorVersion, CreateMajorVersion
}
