/*
 * Shares one flag and one path through static fields, one copy per process.
 */
package com.valtefen.doctorexcelcare.LabResult;

public class GetFilePathAndStatus {
    public static boolean filStatus;

    public static String filePath;
}
