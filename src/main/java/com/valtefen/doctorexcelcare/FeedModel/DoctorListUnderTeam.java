/*
 * Wraps a single TeamId string with a getter and a setter.
 */
package com.valtefen.doctorexcelcare.FeedModel;

public class DoctorListUnderTeam {

    private String TeamId;

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }
}
