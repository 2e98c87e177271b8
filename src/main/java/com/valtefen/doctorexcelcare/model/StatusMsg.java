package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;

/**
 * Shared base for replies. Both fields start as empty strings, so a reply that leaves them out
 * still reads as empty rather than null.
 */
public abstract class StatusMsg  implements Serializable {

    public String Status="";
    public String Msg="";
}
