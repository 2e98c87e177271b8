/*
 * Carries a lab report list reply: a status and message inherited through StatusMsg, plus a list
 * of LabReport entries, each a row of String fields. The list accessors are named getLabReports
 * and setLabReports, although the field is MobLabInfoArray.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LabReportResponce extends StatusMsg implements Serializable{
	private ArrayList<LabReport> MobLabInfoArray;
	
	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		this.Msg = msg;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		this.Status = status;
	}

	
	public ArrayList<LabReport> getLabReports() {
		return MobLabInfoArray;
	}

	/**
	 * Stores the given list reference as it is; a null argument leaves the response without a
	 * list.
	 */
	public void setLabReports(ArrayList<LabReport> labReportsRequest) {
		this.MobLabInfoArray = labReportsRequest;
	}
	
	/**
	 * A non-static inner class, so each LabReport holds a hidden reference to its
	 * LabReportResponce. Code outside must create it as response.new LabReport().
	 */
	public class LabReport implements Serializable{
		private String IsGraph;
		public String getIsGraph() {
			return IsGraph;
		}
		public void setIsGraph(String isGraph) {
			IsGraph = isGraph;
		}
		private String DepartmentId;
		private String ServiceId;
		private String ServiceName;
		/**
		 * Inside LabReport this Status hides the Status inherited by the enclosing response, so
		 * getStatus and setStatus here touch only the row's own value.
		 */
		private String Status;
		private String EncodedDate;
		private String LabNo;
		private String DiagSampleId;
		private String StationId;
		private String OPIP;
		public String getDepartmentId() {
			return DepartmentId;
		}
		public void setDepartmentId(String departmentId) {
			DepartmentId = departmentId;
		}
		public String getServiceId() {
			return ServiceId;
		}
		public void setServiceId(String serviceId) {
			ServiceId = serviceId;
		}
		public String getServiceName() {
			return ServiceName;
		}
		public void setServiceName(String serviceName) {
			ServiceName = serviceName;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			Status = status;
		}
		public String getEncodedDate() {
			return EncodedDate;
		}
		public void setEncodedDate(String encodedDate) {
			EncodedDate = encodedDate;
		}
		public String getLabNo() {
			return LabNo;
		}
		public void setLabNo(String labNo) {
			LabNo = labNo;
		}
		public String getDiagSampleId() {
			return DiagSampleId;
		}
		public void setDiagSampleId(String diagSampleId) {
			DiagSampleId = diagSampleId;
		}
		public String getStationId() {
			return StationId;
		}
		public void setStationId(String stationId) {
			StationId = stationId;
		}
		public String getOPIP() {
			return OPIP;
		}
		public void setOPIP(String oPIP) {
			OPIP = oPIP;
		}
		
		
	}

}
