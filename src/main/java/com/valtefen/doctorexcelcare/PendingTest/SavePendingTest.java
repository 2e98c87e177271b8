/*
 * Request body for saving collected samples: Gson, as used by the pending-test screen, writes the
 * private field names unchanged as JSON keys, so renaming FacilityId, EncodedBy or DiagSampleIds
 * changes the payload the server receives.
 */
package com.valtefen.doctorexcelcare.PendingTest;

import java.util.ArrayList;

public class SavePendingTest {
    private String FacilityId;
    private String EncodedBy;
    public ArrayList<DiagSampleIds> getDiagSampleIds() {
        return DiagSampleIds;
    }

    public void setDiagSampleIds(ArrayList<DiagSampleIds> diagSampleIds) {


        this.DiagSampleIds = diagSampleIds;
    }
    private ArrayList<DiagSampleIds> DiagSampleIds;

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getEncodedBy() {
        return EncodedBy;
    }

    public void setEncodedBy(String encodedBy) {
        EncodedBy = encodedBy;
    }


}
