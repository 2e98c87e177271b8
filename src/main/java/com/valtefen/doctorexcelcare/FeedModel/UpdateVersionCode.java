/*
 * Groups a hospital id, a package name, a version name and an integer version code, each with a
 * plain getter and setter.
 */
package com.valtefen.doctorexcelcare.FeedModel;

public class UpdateVersionCode {
    /**
     * Every new instance starts with "1" here until setHospitalId replaces it.
     */
    private String HospitalId = "1";
    private String PackageName;
    private String VersionName;

    public String getHospitalId() {
        return HospitalId;
    }

    public void setHospitalId(String hospitalId) {
        HospitalId = hospitalId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Declared after its accessors; as an int it reads 0 until set.
     */
    private int versionCode;
}
