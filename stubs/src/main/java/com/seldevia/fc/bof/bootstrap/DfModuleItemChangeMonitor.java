// Stand-in for the repository client API: DfModuleItemChangeMonitor.
package com.seldevia.fc.bof.bootstrap;

public class DfModuleItemChangeMonitor {
}
