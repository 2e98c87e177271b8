/*
 * Declares an empty public class with no fields or methods.
 */
package com.valtefen.doctorexcelcare.LabResult;

public class FtpFileDownload {
}
