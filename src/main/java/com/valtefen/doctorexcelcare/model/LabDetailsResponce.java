/*
 * Carries a lab-details reply: a status and message inherited through StatusMsg, plus a list of
 * DoctorLabDetails rows, each a flat record of one lab result field. Accessors only read and write
 * fields, with no checks or conversions, so callers fill the list and each row directly. Both the
 * outer class and the row type implement Serializable, which Java serialization needs for the rows
 * reached through the list.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LabDetailsResponce extends StatusMsg implements Serializable{
	/**
	 * The field has the same name as the nested type. Java keeps variable and type names apart,
	 * which is why the accessors below spell the type as LabDetailsResponce.DoctorLabDetails. It
	 * stays null until setDoctorLabDetails runs.
	 */
	private ArrayList<DoctorLabDetails> DoctorLabDetails;
	
	/**
	 * Msg and Status are not declared in this class; these accessors read and write the fields
	 * inherited through StatusMsg.
	 */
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

	
	/**
	 * Returns the stored list itself, so any change a caller makes to it shows up in this
	 * response.
	 */
	public ArrayList<LabDetailsResponce.DoctorLabDetails> getDoctorLabDetails() {
		return DoctorLabDetails;
	}

	public void setDoctorLabDetails(
			ArrayList<LabDetailsResponce.DoctorLabDetails> doctorLabDetails) {
		DoctorLabDetails = doctorLabDetails;
	}


	/**
	 * Static nested, so rows can be created with new LabDetailsResponce.DoctorLabDetails() without
	 * an enclosing response object.
	 */
	public static class DoctorLabDetails implements Serializable{
		
		/**
		 * IsGraph, PDFURL, ValueWordProcessor, FieldType and OrderDate have no initializer and
		 * start as null, while most other fields start as "" or 0. A fresh row therefore returns
		 * null from getIsGraph but "" from getServiceName.
		 */
		private String IsGraph;
		
		private String PDFURL;
		private String RightDoctorName = "";
		private String ValueWordProcessor;
		private String FieldType;
		private String ServiceRemarks = "";
		private String MethodName = "";
		/**
		 * From here on the fields are public, so code may assign them directly and bypass the
		 * setters; both paths write the same field.
		 */
		public String Source = "";
		/**
		 * DiagSampleId, ServiceId, LabNo, ResultId and FieldId are ints here, while
		 * LabReportResponce.LabReport holds DiagSampleId, ServiceId and LabNo as Strings, so
		 * values passed between the two need converting.
		 */
		public int DiagSampleId = 0;
		public int ServiceId = 0;
		public int LabNo = 0;
		public String ServiceName = "";
		/**
		 * Has no initializer, so it holds the int default 0, the same as the ids that are zeroed
		 * explicitly.
		 */
		public int StatusId;
		public String StatusColor = "";
		public String Result = "";
		public String OrderDate;
		public String AbnormalValue = "";
		public String CriticalValue = "";
		public String StatusCode = "";
		public String Provider = "";
		public String UnitName = "";
		public String EncodedDate = "";
		public int ResultId = 0;
		public String FieldName = "";
		public int FieldId = 0;
		public String ErrorMessage = "";
		
		
		public String getIsGraph() {
			return IsGraph;
		}

		public void setIsGraph(String isGraph) {
			IsGraph = isGraph;
		}

		public String getPDFURL() {
			return PDFURL;
		}

		public void setPDFURL(String pDFURL) {
			PDFURL = pDFURL;
		}

		public String getRightDoctorName() {
			return RightDoctorName;
		}

		public void setRightDoctorName(String rightDoctorName) {
			RightDoctorName = rightDoctorName;
		}

		public String getValueWordProcessor() {
			return ValueWordProcessor;
		}

		public void setValueWordProcessor(String valueWordProcessor) {
			ValueWordProcessor = valueWordProcessor;
		}

		public String getFieldType() {
			return FieldType;
		}

		public void setFieldType(String fieldType) {
			FieldType = fieldType;
		}

		public String getServiceRemarks() {
			return ServiceRemarks;
		}

		public void setServiceRemarks(String serviceRemarks) {
			ServiceRemarks = serviceRemarks;
		}

		public String getMethodName() {
			return MethodName;
		}

		public void setMethodName(String methodName) {
			MethodName = methodName;
		}

		public String getSource() {
			return Source;
		}

		public void setSource(String source) {
			Source = source;
		}

		public int getDiagSampleId() {
			return DiagSampleId;
		}

		public void setDiagSampleId(int diagSampleId) {
			DiagSampleId = diagSampleId;
		}

		public int getServiceId() {
			return ServiceId;
		}

		public void setServiceId(int serviceId) {
			ServiceId = serviceId;
		}

		public int getLabNo() {
			return LabNo;
		}

		public void setLabNo(int labNo) {
			LabNo = labNo;
		}

		public String getServiceName() {
			return ServiceName;
		}

		public void setServiceName(String serviceName) {
			ServiceName = serviceName;
		}

		public int getStatusId() {
			return StatusId;
		}

		public void setStatusId(int statusId) {
			StatusId = statusId;
		}

		public String getStatusColor() {
			return StatusColor;
		}

		public void setStatusColor(String statusColor) {
			StatusColor = statusColor;
		}

		public String getResult() {
			return Result;
		}

		public void setResult(String result) {
			Result = result;
		}

		public String getOrderDate() {
			return OrderDate;
		}

		public void setOrderDate(String orderDate) {
			OrderDate = orderDate;
		}

		public String getAbnormalValue() {
			return AbnormalValue;
		}

		public void setAbnormalValue(String abnormalValue) {
			AbnormalValue = abnormalValue;
		}

		public String getCriticalValue() {
			return CriticalValue;
		}

		public void setCriticalValue(String criticalValue) {
			CriticalValue = criticalValue;
		}

		public String getStatusCode() {
			return StatusCode;
		}

		public void setStatusCode(String statusCode) {
			StatusCode = statusCode;
		}

		public String getProvider() {
			return Provider;
		}

		public void setProvider(String provider) {
			Provider = provider;
		}

		public String getUnitName() {
			return UnitName;
		}

		public void setUnitName(String unitName) {
			UnitName = unitName;
		}

		public String getEncodedDate() {
			return EncodedDate;
		}

		public void setEncodedDate(String encodedDate) {
			EncodedDate = encodedDate;
		}

		public int getResultId() {
			return ResultId;
		}

		public void setResultId(int resultId) {
			ResultId = resultId;
		}

		public String getFieldName() {
			return FieldName;
		}

		public void setFieldName(String fieldName) {
			FieldName = fieldName;
		}

		public int getFieldId() {
			return FieldId;
		}

		public void setFieldId(int fieldId) {
			FieldId = fieldId;
		}

		public String getErrorMessage() {
			return ErrorMessage;
		}

		public void setErrorMessage(String errorMessage) {
			ErrorMessage = errorMessage;
		}
		
		
		

		
	}

	
}
