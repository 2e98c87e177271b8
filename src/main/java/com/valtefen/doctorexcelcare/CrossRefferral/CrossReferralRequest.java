/*
 * Carries an encounter id and a facility id through plain getters and setters. Both stay null
 * until they are set.
 */
package com.valtefen.doctorexcelcare.CrossRefferral;

public class CrossReferralRequest {

   private String EncounterId ;

   private String FacilityId;

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getEncounterId() {
        return EncounterId;
    }

    public void setEncounterId(String encounterId) {
        EncounterId = encounterId;
    }
}
