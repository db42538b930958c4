/*
 * Immutable holder pairing a package's name and type with an integer flag; the constructor sets
 * all three values once and the getters only read them.
 */
package com.seldevia.bps.mapper;

/**
 * Name, type and flag of one package of an activity.
 */
public class PackageInfo {
    private String packageName;
    private String packageType;
    private int packageFlag;

    public PackageInfo(String packageName, String packageType, int packageFlag) {
        this.packageName = packageName;
        this.packageType = packageType;
        this.packageFlag = packageFlag;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public int getPackageFlag() {
        return packageFlag;
    }
}
