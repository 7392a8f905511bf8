/*
 * Carries one party record from a vendor search result as Gson-bound fields, each mapped by
 * @SerializedName to a JSON key of the same name. Gson reads and writes the fields directly, so
 * the getter and setter pairs serve only Java callers and add no checks or conversions. Fields
 * typed Object accept any JSON value, and the two child lists nest address and GST entries. A key
 * missing from the JSON leaves its field null, and so do the two lists, which start as null.
 */
package com.rallalia.gsg_ipms.model.vendorparty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultvendorDto {

	@SerializedName("id")
	@Expose
	private String id;
	/**
	 * Gson's default handling for an Object field gives a String for JSON text, a Double for any
	 * number (7 becomes 7.0), a Boolean, a List or a Map. Callers must check the runtime type
	 * before casting this field or any other Object-typed field here.
	 */
	@SerializedName("partyType")
	@Expose
	private Object partyType;
	@SerializedName("partyNo")
	@Expose
	private String partyNo;
	@SerializedName("partyName")
	@Expose
	private String partyName;
	@SerializedName("contactPersonName")
	@Expose
	private String contactPersonName;
	@SerializedName("mobileNo")
	@Expose
	private String mobileNo;
	@SerializedName("landlineNo")
	@Expose
	private Object landlineNo;
	@SerializedName("emailId")
	@Expose
	private Object emailId;
	/**
	 * Stays null, not empty, when the key is absent or set to JSON null; only an explicit empty
	 * array gives an empty list, so callers must check for null before looping.
	 */
	@SerializedName("addressChildList")
	@Expose
	private List<AddressChildListDto> addressChildList = null;
	@SerializedName("dateOfIncorporation")
	@Expose
	private Object dateOfIncorporation;
	@SerializedName("dateOfIncorporationAttachment")
	@Expose
	private Object dateOfIncorporationAttachment;
	@SerializedName("natureOfServiceProviding")
	@Expose
	private Object natureOfServiceProviding;
	@SerializedName("smeRegNo")
	@Expose
	private Object smeRegNo;
	@SerializedName("panNo")
	@Expose
	private Object panNo;
	@SerializedName("panNoAttachment")
	@Expose
	private Object panNoAttachment;
	@SerializedName("tanNo")
	@Expose
	private Object tanNo;
	@SerializedName("tanNoAttachment")
	@Expose
	private Object tanNoAttachment;
	@SerializedName("arnNo")
	@Expose
	private Object arnNo;
	@SerializedName("arnNoAttachment")
	@Expose
	private Object arnNoAttachment;
	/**
	 * Follows the same null rules as addressChildList: null unless the JSON carries a gstChildList
	 * array.
	 */
	@SerializedName("gstChildList")
	@Expose
	private List<GstChildListDto> gstChildList = null;
	@SerializedName("hsnSacCode")
	@Expose
	private Object hsnSacCode;
	@SerializedName("bankName")
	@Expose
	private Object bankName;
	@SerializedName("bankNameAttachment")
	@Expose
	private Object bankNameAttachment;
	@SerializedName("productServiceDescription")
	@Expose
	private Object productServiceDescription;
	@SerializedName("branchNameandAddress")
	@Expose
	private Object branchNameandAddress;
	@SerializedName("accountType")
	@Expose
	private Object accountType;
	@SerializedName("accountNo")
	@Expose
	private Object accountNo;
	@SerializedName("micrCode")
	@Expose
	private Object micrCode;
	@SerializedName("ifscNeftCode")
	@Expose
	private Object ifscNeftCode;
	@SerializedName("remarks")
	@Expose
	private Object remarks;
	/**
	 * Boxed Integer, so an absent key leaves null, and a fractional value such as 10.5 makes Gson
	 * fail with a JsonSyntaxException instead of rounding it.
	 */
	@SerializedName("pageSize")
	@Expose
	private Integer pageSize;
	@SerializedName("pageNumber")
	@Expose
	private Integer pageNumber;
	/**
	 * Typed Object like the other paging hints, so a sort direction sent as a string stays a
	 * String, and one sent as a number becomes a Double.
	 */
	@SerializedName("sortingOrder")
	@Expose
	private Object sortingOrder;
	@SerializedName("columnName")
	@Expose
	private Object columnName;
	@SerializedName("doiFileName")
	@Expose
	private Object doiFileName;
	@SerializedName("panFileName")
	@Expose
	private Object panFileName;
	@SerializedName("tanFileName")
	@Expose
	private Object tanFileName;
	@SerializedName("arnFileName")
	@Expose
	private Object arnFileName;
	@SerializedName("chequeFileName")
	@Expose
	private Object chequeFileName;
	/**
	 * Kept apart from the five file-name fields above it; none of the shown methods join the path
	 * to a file name.
	 */
	@SerializedName("filePath")
	@Expose
	private Object filePath;
	/**
	 * Declared as a String here, unlike the Object-typed status on AllpartyvenderDto, so a JSON
	 * object or array in this key fails to parse.
	 */
	@SerializedName("status")
	@Expose
	private String status;
	/**
	 * This flag and the four after it are Boolean wrappers: a missing key leaves null, and
	 * unboxing one directly in an if statement throws a NullPointerException, so use
	 * Boolean.TRUE.equals(...) to test them.
	 */
	@SerializedName("doiUpdateFlag")
	@Expose
	private Boolean doiUpdateFlag;
	@SerializedName("panUpdateFlag")
	@Expose
	private Boolean panUpdateFlag;
	@SerializedName("tanUpdateFlag")
	@Expose
	private Boolean tanUpdateFlag;
	@SerializedName("arnUpdateFlag")
	@Expose
	private Boolean arnUpdateFlag;
	@SerializedName("chequeUpdateFlag")
	@Expose
	private Boolean chequeUpdateFlag;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Object getPartyType() {
		return partyType;
	}

	public void setPartyType(Object partyType) {
		this.partyType = partyType;
	}

	public String getPartyNo() {
		return partyNo;
	}

	public void setPartyNo(String partyNo) {
		this.partyNo = partyNo;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getContactPersonName() {
		return contactPersonName;
	}

	public void setContactPersonName(String contactPersonName) {
		this.contactPersonName = contactPersonName;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public Object getLandlineNo() {
		return landlineNo;
	}

	public void setLandlineNo(Object landlineNo) {
		this.landlineNo = landlineNo;
	}

	public Object getEmailId() {
		return emailId;
	}

	public void setEmailId(Object emailId) {
		this.emailId = emailId;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * object, and the result may be null.
	 */
	public List<AddressChildListDto> getAddressChildList() {
		return addressChildList;
	}

	/**
	 * Stores the caller's list reference unchanged, so later edits the caller makes to that list
	 * are visible here.
	 */
	public void setAddressChildList(List<AddressChildListDto> addressChildList) {
		this.addressChildList = addressChildList;
	}

	public Object getDateOfIncorporation() {
		return dateOfIncorporation;
	}

	public void setDateOfIncorporation(Object dateOfIncorporation) {
		this.dateOfIncorporation = dateOfIncorporation;
	}

	public Object getDateOfIncorporationAttachment() {
		return dateOfIncorporationAttachment;
	}

	public void setDateOfIncorporationAttachment(Object dateOfIncorporationAttachment) {
		this.dateOfIncorporationAttachment = dateOfIncorporationAttachment;
	}

	public Object getNatureOfServiceProviding() {
		return natureOfServiceProviding;
	}

	public void setNatureOfServiceProviding(Object natureOfServiceProviding) {
		this.natureOfServiceProviding = natureOfServiceProviding;
	}

	public Object getSmeRegNo() {
		return smeRegNo;
	}

	public void setSmeRegNo(Object smeRegNo) {
		this.smeRegNo = smeRegNo;
	}

	public Object getPanNo() {
		return panNo;
	}

	public void setPanNo(Object panNo) {
		this.panNo = panNo;
	}

	public Object getPanNoAttachment() {
		return panNoAttachment;
	}

	public void setPanNoAttachment(Object panNoAttachment) {
		this.panNoAttachment = panNoAttachment;
	}

	public Object getTanNo() {
		return tanNo;
	}

	public void setTanNo(Object tanNo) {
		this.tanNo = tanNo;
	}

	public Object getTanNoAttachment() {
		return tanNoAttachment;
	}

	public void setTanNoAttachment(Object tanNoAttachment) {
		this.tanNoAttachment = tanNoAttachment;
	}

	public Object getArnNo() {
		return arnNo;
	}

	public void setArnNo(Object arnNo) {
		this.arnNo = arnNo;
	}

	public Object getArnNoAttachment() {
		return arnNoAttachment;
	}

	public void setArnNoAttachment(Object arnNoAttachment) {
		this.arnNoAttachment = arnNoAttachment;
	}

	/**
	 * Hands out the live list in the same way as getAddressChildList, with null possible when the
	 * key was absent.
	 */
	public List<GstChildListDto> getGstChildList() {
		return gstChildList;
	}

	public void setGstChildList(List<GstChildListDto> gstChildList) {
		this.gstChildList = gstChildList;
	}

	public Object getHsnSacCode() {
		return hsnSacCode;
	}

	public void setHsnSacCode(Object hsnSacCode) {
		this.hsnSacCode = hsnSacCode;
	}

	public Object getBankName() {
		return bankName;
	}

	public void setBankName(Object bankName) {
		this.bankName = bankName;
	}

	public Object getBankNameAttachment() {
		return bankNameAttachment;
	}

	public void setBankNameAttachment(Object bankNameAttachment) {
		this.bankNameAttachment = bankNameAttachment;
	}

	public Object getProductServiceDescription() {
		return productServiceDescription;
	}

	public void setProductServiceDescription(Object productServiceDescription) {
		this.productServiceDescription = productServiceDescription;
	}

	public Object getBranchNameandAddress() {
		return branchNameandAddress;
	}

	public void setBranchNameandAddress(Object branchNameandAddress) {
		this.branchNameandAddress = branchNameandAddress;
	}

	public Object getAccountType() {
		return accountType;
	}

	public void setAccountType(Object accountType) {
		this.accountType = accountType;
	}

	public Object getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(Object accountNo) {
		this.accountNo = accountNo;
	}

	public Object getMicrCode() {
		return micrCode;
	}

	public void setMicrCode(Object micrCode) {
		this.micrCode = micrCode;
	}

	public Object getIfscNeftCode() {
		return ifscNeftCode;
	}

	public void setIfscNeftCode(Object ifscNeftCode) {
		this.ifscNeftCode = ifscNeftCode;
	}

	public Object getRemarks() {
		return remarks;
	}

	public void setRemarks(Object remarks) {
		this.remarks = remarks;
	}

	/**
	 * May return null; assigning the result straight to an int unboxes it and throws when no
	 * pageSize was set.
	 */
	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Object getSortingOrder() {
		return sortingOrder;
	}

	public void setSortingOrder(Object sortingOrder) {
		this.sortingOrder = sortingOrder;
	}

	public Object getColumnName() {
		return columnName;
	}

	public void setColumnName(Object columnName) {
		this.columnName = columnName;
	}

	public Object getDoiFileName() {
		return doiFileName;
	}

	public void setDoiFileName(Object doiFileName) {
		this.doiFileName = doiFileName;
	}

	public Object getPanFileName() {
		return panFileName;
	}

	public void setPanFileName(Object panFileName) {
		this.panFileName = panFileName;
	}

	public Object getTanFileName() {
		return tanFileName;
	}

	public void setTanFileName(Object tanFileName) {
		this.tanFileName = tanFileName;
	}

	public Object getArnFileName() {
		return arnFileName;
	}

	public void setArnFileName(Object arnFileName) {
		this.arnFileName = arnFileName;
	}

	public Object getChequeFileName() {
		return chequeFileName;
	}

	public void setChequeFileName(Object chequeFileName) {
		this.chequeFileName = chequeFileName;
	}

	public Object getFilePath() {
		return filePath;
	}

	public void setFilePath(Object filePath) {
		this.filePath = filePath;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns null, not false, when the JSON had no doiUpdateFlag key; the other four flag getters
	 * behave the same way.
	 */
	public Boolean getDoiUpdateFlag() {
		return doiUpdateFlag;
	}

	public void setDoiUpdateFlag(Boolean doiUpdateFlag) {
		this.doiUpdateFlag = doiUpdateFlag;
	}

	public Boolean getPanUpdateFlag() {
		return panUpdateFlag;
	}

	public void setPanUpdateFlag(Boolean panUpdateFlag) {
		this.panUpdateFlag = panUpdateFlag;
	}

	public Boolean getTanUpdateFlag() {
		return tanUpdateFlag;
	}

	public void setTanUpdateFlag(Boolean tanUpdateFlag) {
		this.tanUpdateFlag = tanUpdateFlag;
	}

	public Boolean getArnUpdateFlag() {
		return arnUpdateFlag;
	}

	public void setArnUpdateFlag(Boolean arnUpdateFlag) {
		this.arnUpdateFlag = arnUpdateFlag;
	}

	public Boolean getChequeUpdateFlag() {
		return chequeUpdateFlag;
	}

	/**
	 * Accepts null. When serialising, Gson writes a null value only if serializeNulls is enabled;
	 * otherwise it leaves the chequeUpdateFlag key out of the output.
	 */
	public void setChequeUpdateFlag(Boolean chequeUpdateFlag) {
		this.chequeUpdateFlag = chequeUpdateFlag;
	}

}
