package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one asset row. Only id and assetName are typed as String, and pageNumber and
 * pageSize as Integer. Every other field is Object, so its Java type depends on the JSON value
 * Gson meets.
 */
public class AssetNameResultDto {

/**
 * Typed String, unlike assetId further down, which is Object.
 */
@SerializedName("id")
@Expose
private String id;
/**
 * As an Object field, a JSON string becomes a String and a JSON number becomes a Double, so 5
 * reads back as 5.0. An object becomes a map, an array becomes a list, and null stays null.
 * Callers must check the type before casting.
 */
@SerializedName("assetTag")
@Expose
private Object assetTag;
@SerializedName("assetName")
@Expose
private String assetName;
@SerializedName("serialNo")
@Expose
private Object serialNo;
@SerializedName("type")
@Expose
private Object type;
@SerializedName("category")
@Expose
private Object category;
@SerializedName("subCategory")
@Expose
private Object subCategory;
/**
 * Both an id field and a matching name field exist for city, policeStation, location, category,
 * subCategory, manufacturer and model. Each pair is mapped separately and may be filled
 * independently.
 */
@SerializedName("city")
@Expose
private Object city;
@SerializedName("policeStation")
@Expose
private Object policeStation;
@SerializedName("location")
@Expose
private Object location;
@SerializedName("location1")
@Expose
private Object location1;
@SerializedName("status")
@Expose
private Object status;
@SerializedName("manufacturer")
@Expose
private Object manufacturer;
@SerializedName("manufacturerName")
@Expose
private Object manufacturerName;
@SerializedName("model")
@Expose
private Object model;
@SerializedName("modelName")
@Expose
private Object modelName;
/**
 * Dates kept as Object are not parsed. Whatever shape the JSON holds, string or number, is
 * returned unchanged, and a number comes back as a Double.
 */
@SerializedName("warrantyTillDate")
@Expose
private Object warrantyTillDate;
@SerializedName("orderNo")
@Expose
private Object orderNo;
@SerializedName("deliveryChallanNo")
@Expose
private Object deliveryChallanNo;
@SerializedName("depreciation")
@Expose
private Object depreciation;
@SerializedName("eol")
@Expose
private Object eol;
@SerializedName("notes")
@Expose
private Object notes;
@SerializedName("assetStatus")
@Expose
private Object assetStatus;
@SerializedName("productName")
@Expose
private Object productName;
@SerializedName("purchaseDate")
@Expose
private Object purchaseDate;
@SerializedName("accountName")
@Expose
private Object accountName;
@SerializedName("vendorName")
@Expose
private Object vendorName;
@SerializedName("createdBy")
@Expose
private Object createdBy;
@SerializedName("createdDate")
@Expose
private Object createdDate;
@SerializedName("lastUpdated")
@Expose
private Object lastUpdated;
@SerializedName("lastUpdatedBy")
@Expose
private Object lastUpdatedBy;
/**
 * columnName, sortingOrder, pageNumber and pageSize look like query paging and sorting inputs.
 * They are echoed here as plain fields with no checks on range or value.
 */
@SerializedName("columnName")
@Expose
private Object columnName;
@SerializedName("sortingOrder")
@Expose
private Object sortingOrder;
/**
 * Boxed, so it is null when absent. Unboxing it into an int would throw a NullPointerException.
 */
@SerializedName("pageNumber")
@Expose
private Integer pageNumber;
@SerializedName("pageSize")
@Expose
private Integer pageSize;
@SerializedName("assetDistrict")
@Expose
private Object assetDistrict;
@SerializedName("assetState")
@Expose
private Object assetState;
@SerializedName("consumerState")
@Expose
private Object consumerState;
@SerializedName("stateName")
@Expose
private Object stateName;
@SerializedName("consumerDistrict")
@Expose
private Object consumerDistrict;
@SerializedName("districtName")
@Expose
private Object districtName;
@SerializedName("assetId")
@Expose
private Object assetId;
@SerializedName("operation")
@Expose
private Object operation;
@SerializedName("categoryName")
@Expose
private Object categoryName;
@SerializedName("subCategoryName")
@Expose
private Object subCategoryName;
@SerializedName("product")
@Expose
private Object product;
@SerializedName("account")
@Expose
private Object account;
@SerializedName("vendor")
@Expose
private Object vendor;
@SerializedName("cityName")
@Expose
private Object cityName;
@SerializedName("locationName")
@Expose
private Object locationName;
@SerializedName("policeStationName")
@Expose
private Object policeStationName;
@SerializedName("depreciationName")
@Expose
private Object depreciationName;
@SerializedName("eolName")
@Expose
private Object eolName;
/**
 * checkMark and isAllSelected are Object, so a JSON true becomes a Boolean, but a quoted value
 * stays a String.
 */
@SerializedName("checkMark")
@Expose
private Object checkMark;
@SerializedName("stock")
@Expose
private Object stock;
/**
 * The getter here is getIsAllSelected, not isAllSelected, because the field is an Object and not a
 * boolean.
 */
@SerializedName("isAllSelected")
@Expose
private Object isAllSelected;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The assetTag
     */
    public Object getAssetTag() {
        return assetTag;
    }

    /**
     *
     * @param assetTag
     * The assetTag
     */
    public void setAssetTag(Object assetTag) {
        this.assetTag = assetTag;
    }

    /**
     *
     * @return
     * The assetName
     */
    public String getAssetName() {
        return assetName;
    }

    /**
     *
     * @param assetName
     * The assetName
     */
    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    /**
     *
     * @return
     * The serialNo
     */
    public Object getSerialNo() {
        return serialNo;
    }

    /**
     *
     * @param serialNo
     * The serialNo
     */
    public void setSerialNo(Object serialNo) {
        this.serialNo = serialNo;
    }

    /**
     *
     * @return
     * The type
     */
    public Object getType() {
        return type;
    }

    /**
     *
     * @param type
     * The type
     */
    public void setType(Object type) {
        this.type = type;
    }

    /**
     *
     * @return
     * The category
     */
    public Object getCategory() {
        return category;
    }

    /**
     *
     * @param category
     * The category
     */
    public void setCategory(Object category) {
        this.category = category;
    }

    /**
     *
     * @return
     * The subCategory
     */
    public Object getSubCategory() {
        return subCategory;
    }

    /**
     *
     * @param subCategory
     * The subCategory
     */
    public void setSubCategory(Object subCategory) {
        this.subCategory = subCategory;
    }

    /**
     *
     * @return
     * The city
     */
    public Object getCity() {
        return city;
    }

    /**
     *
     * @param city
     * The city
     */
    public void setCity(Object city) {
        this.city = city;
    }

    /**
     *
     * @return
     * The policeStation
     */
    public Object getPoliceStation() {
        return policeStation;
    }

    /**
     *
     * @param policeStation
     * The policeStation
     */
    public void setPoliceStation(Object policeStation) {
        this.policeStation = policeStation;
    }

    /**
     *
     * @return
     * The location
     */
    public Object getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(Object location) {
        this.location = location;
    }

    /**
     *
     * @return
     * The location1
     */
    public Object getLocation1() {
        return location1;
    }

    /**
     *
     * @param location1
     * The location1
     */
    public void setLocation1(Object location1) {
        this.location1 = location1;
    }

    /**
     *
     * @return
     * The status
     */
    public Object getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(Object status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The manufacturer
     */
    public Object getManufacturer() {
        return manufacturer;
    }

    /**
     *
     * @param manufacturer
     * The manufacturer
     */
    public void setManufacturer(Object manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     *
     * @return
     * The manufacturerName
     */
    public Object getManufacturerName() {
        return manufacturerName;
    }

    /**
     *
     * @param manufacturerName
     * The manufacturerName
     */
    public void setManufacturerName(Object manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    /**
     *
     * @return
     * The model
     */
    public Object getModel() {
        return model;
    }

    /**
     *
     * @param model
     * The model
     */
    public void setModel(Object model) {
        this.model = model;
    }

    /**
     *
     * @return
     * The modelName
     */
    public Object getModelName() {
        return modelName;
    }

    /**
     *
     * @param modelName
     * The modelName
     */
    public void setModelName(Object modelName) {
        this.modelName = modelName;
    }

    /**
     *
     * @return
     * The warrantyTillDate
     */
    public Object getWarrantyTillDate() {
        return warrantyTillDate;
    }

    /**
     *
     * @param warrantyTillDate
     * The warrantyTillDate
     */
    public void setWarrantyTillDate(Object warrantyTillDate) {
        this.warrantyTillDate = warrantyTillDate;
    }

    /**
     *
     * @return
     * The orderNo
     */
    public Object getOrderNo() {
        return orderNo;
    }

    /**
     *
     * @param orderNo
     * The orderNo
     */
    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }

    /**
     *
     * @return
     * The deliveryChallanNo
     */
    public Object getDeliveryChallanNo() {
        return deliveryChallanNo;
    }

    /**
     *
     * @param deliveryChallanNo
     * The deliveryChallanNo
     */
    public void setDeliveryChallanNo(Object deliveryChallanNo) {
        this.deliveryChallanNo = deliveryChallanNo;
    }

    /**
     *
     * @return
     * The depreciation
     */
    public Object getDepreciation() {
        return depreciation;
    }

    /**
     *
     * @param depreciation
     * The depreciation
     */
    public void setDepreciation(Object depreciation) {
        this.depreciation = depreciation;
    }

    /**
     *
     * @return
     * The eol
     */
    public Object getEol() {
        return eol;
    }

    /**
     *
     * @param eol
     * The eol
     */
    public void setEol(Object eol) {
        this.eol = eol;
    }

    /**
     *
     * @return
     * The notes
     */
    public Object getNotes() {
        return notes;
    }

    /**
     *
     * @param notes
     * The notes
     */
    public void setNotes(Object notes) {
        this.notes = notes;
    }

    /**
     *
     * @return
     * The assetStatus
     */
    public Object getAssetStatus() {
        return assetStatus;
    }

    /**
     *
     * @param assetStatus
     * The assetStatus
     */
    public void setAssetStatus(Object assetStatus) {
        this.assetStatus = assetStatus;
    }

    /**
     *
     * @return
     * The productName
     */
    public Object getProductName() {
        return productName;
    }

    /**
     *
     * @param productName
     * The productName
     */
    public void setProductName(Object productName) {
        this.productName = productName;
    }

    /**
     *
     * @return
     * The purchaseDate
     */
    public Object getPurchaseDate() {
        return purchaseDate;
    }

    /**
     *
     * @param purchaseDate
     * The purchaseDate
     */
    public void setPurchaseDate(Object purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     *
     * @return
     * The accountName
     */
    public Object getAccountName() {
        return accountName;
    }

    /**
     *
     * @param accountName
     * The accountName
     */
    public void setAccountName(Object accountName) {
        this.accountName = accountName;
    }

    /**
     *
     * @return
     * The vendorName
     */
    public Object getVendorName() {
        return vendorName;
    }

    /**
     *
     * @param vendorName
     * The vendorName
     */
    public void setVendorName(Object vendorName) {
        this.vendorName = vendorName;
    }

    /**
     *
     * @return
     * The createdBy
     */
    public Object getCreatedBy() {
        return createdBy;
    }

    /**
     *
     * @param createdBy
     * The createdBy
     */
    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    /**
     *
     * @return
     * The createdDate
     */
    public Object getCreatedDate() {
        return createdDate;
    }

    /**
     *
     * @param createdDate
     * The createdDate
     */
    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    /**
     *
     * @return
     * The lastUpdated
     */
    public Object getLastUpdated() {
        return lastUpdated;
    }

    /**
     *
     * @param lastUpdated
     * The lastUpdated
     */
    public void setLastUpdated(Object lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     *
     * @return
     * The lastUpdatedBy
     */
    public Object getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    /**
     *
     * @param lastUpdatedBy
     * The lastUpdatedBy
     */
    public void setLastUpdatedBy(Object lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    /**
     *
     * @return
     * The columnName
     */
    public Object getColumnName() {
        return columnName;
    }

    /**
     *
     * @param columnName
     * The columnName
     */
    public void setColumnName(Object columnName) {
        this.columnName = columnName;
    }

    /**
     *
     * @return
     * The sortingOrder
     */
    public Object getSortingOrder() {
        return sortingOrder;
    }

    /**
     *
     * @param sortingOrder
     * The sortingOrder
     */
    public void setSortingOrder(Object sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    /**
     *
     * @return
     * The pageNumber
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    /**
     *
     * @param pageNumber
     * The pageNumber
     */
    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     *
     * @return
     * The pageSize
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     *
     * @param pageSize
     * The pageSize
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     *
     * @return
     * The assetDistrict
     */
    public Object getAssetDistrict() {
        return assetDistrict;
    }

    /**
     *
     * @param assetDistrict
     * The assetDistrict
     */
    public void setAssetDistrict(Object assetDistrict) {
        this.assetDistrict = assetDistrict;
    }

    /**
     *
     * @return
     * The assetState
     */
    public Object getAssetState() {
        return assetState;
    }

    /**
     *
     * @param assetState
     * The assetState
     */
    public void setAssetState(Object assetState) {
        this.assetState = assetState;
    }

    /**
     *
     * @return
     * The consumerState
     */
    public Object getConsumerState() {
        return consumerState;
    }

    /**
     *
     * @param consumerState
     * The consumerState
     */
    public void setConsumerState(Object consumerState) {
        this.consumerState = consumerState;
    }

    /**
     *
     * @return
     * The stateName
     */
    public Object getStateName() {
        return stateName;
    }

    /**
     *
     * @param stateName
     * The stateName
     */
    public void setStateName(Object stateName) {
        this.stateName = stateName;
    }

    /**
     *
     * @return
     * The consumerDistrict
     */
    public Object getConsumerDistrict() {
        return consumerDistrict;
    }

    /**
     *
     * @param consumerDistrict
     * The consumerDistrict
     */
    public void setConsumerDistrict(Object consumerDistrict) {
        this.consumerDistrict = consumerDistrict;
    }

    /**
     *
     * @return
     * The districtName
     */
    public Object getDistrictName() {
        return districtName;
    }

    /**
     *
     * @param districtName
     * The districtName
     */
    public void setDistrictName(Object districtName) {
        this.districtName = districtName;
    }

    /**
     *
     * @return
     * The assetId
     */
    public Object getAssetId() {
        return assetId;
    }

    /**
     *
     * @param assetId
     * The assetId
     */
    public void setAssetId(Object assetId) {
        this.assetId = assetId;
    }

    /**
     *
     * @return
     * The operation
     */
    public Object getOperation() {
        return operation;
    }

    /**
     *
     * @param operation
     * The operation
     */
    public void setOperation(Object operation) {
        this.operation = operation;
    }

    /**
     *
     * @return
     * The categoryName
     */
    public Object getCategoryName() {
        return categoryName;
    }

    /**
     *
     * @param categoryName
     * The categoryName
     */
    public void setCategoryName(Object categoryName) {
        this.categoryName = categoryName;
    }

    /**
     *
     * @return
     * The subCategoryName
     */
    public Object getSubCategoryName() {
        return subCategoryName;
    }

    /**
     *
     * @param subCategoryName
     * The subCategoryName
     */
    public void setSubCategoryName(Object subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    /**
     *
     * @return
     * The product
     */
    public Object getProduct() {
        return product;
    }

    /**
     *
     * @param product
     * The product
     */
    public void setProduct(Object product) {
        this.product = product;
    }

    /**
     *
     * @return
     * The account
     */
    public Object getAccount() {
        return account;
    }

    /**
     *
     * @param account
     * The account
     */
    public void setAccount(Object account) {
        this.account = account;
    }

    /**
     *
     * @return
     * The vendor
     */
    public Object getVendor() {
        return vendor;
    }

    /**
     *
     * @param vendor
     * The vendor
     */
    public void setVendor(Object vendor) {
        this.vendor = vendor;
    }

    /**
     *
     * @return
     * The cityName
     */
    public Object getCityName() {
        return cityName;
    }

    /**
     *
     * @param cityName
     * The cityName
     */
    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    /**
     *
     * @return
     * The locationName
     */
    public Object getLocationName() {
        return locationName;
    }

    /**
     *
     * @param locationName
     * The locationName
     */
    public void setLocationName(Object locationName) {
        this.locationName = locationName;
    }

    /**
     *
     * @return
     * The policeStationName
     */
    public Object getPoliceStationName() {
        return policeStationName;
    }

    /**
     *
     * @param policeStationName
     * The policeStationName
     */
    public void setPoliceStationName(Object policeStationName) {
        this.policeStationName = policeStationName;
    }

    /**
     *
     * @return
     * The depreciationName
     */
    public Object getDepreciationName() {
        return depreciationName;
    }

    /**
     *
     * @param depreciationName
     * The depreciationName
     */
    public void setDepreciationName(Object depreciationName) {
        this.depreciationName = depreciationName;
    }

    /**
     *
     * @return
     * The eolName
     */
    public Object getEolName() {
        return eolName;
    }

    /**
     *
     * @param eolName
     * The eolName
     */
    public void setEolName(Object eolName) {
        this.eolName = eolName;
    }

    /**
     *
     * @return
     * The checkMark
     */
    public Object getCheckMark() {
        return checkMark;
    }

    /**
     *
     * @param checkMark
     * The checkMark
     */
    public void setCheckMark(Object checkMark) {
        this.checkMark = checkMark;
    }

    /**
     *
     * @return
     * The stock
     */
    public Object getStock() {
        return stock;
    }

    /**
     *
     * @param stock
     * The stock
     */
    public void setStock(Object stock) {
        this.stock = stock;
    }

    /**
     *
     * @return
     * The isAllSelected
     */
    public Object getIsAllSelected() {
        return isAllSelected;
    }

    /**
     *
     * @param isAllSelected
     * The isAllSelected
     */
    public void setIsAllSelected(Object isAllSelected) {
        this.isAllSelected = isAllSelected;
    }

}
