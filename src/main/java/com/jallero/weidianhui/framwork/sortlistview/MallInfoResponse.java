/*
 * Plain data holder for one store. It holds a boxed id, a letter key for sorting, the store
 * number, name and code, province, city and county names, the address, the phone and mobile
 * numbers, and an int auto_audit value. It can be filled all at once through the full constructor
 * or field by field through setters. No accessor checks or changes the values it is given.
 */
package com.jallero.weidianhui.framwork.sortlistview;

public class MallInfoResponse  {
	/**
	 * Boxed Long, so it can be null, unlike the int mallID, which defaults to 0.
	 */
	private Long id;

	/**
	 * Expected to hold the first letter of the name's pinyin, but nothing here derives or checks
	 * it.
	 */
	private String sortLetters;  //显示数据拼音的首字母

	private int mallID;  //店ID

	private String mallName;  //店名

	private String mallCode;  //门店编号

	private String provinceName;

	private String cityName;

	private String countyName;

	private String address;  //详细地址

	private String phone;  //座机号码

	private String mobile;  //手机号码

	/**
	 * Plain int, so it reads 0 when the no-argument constructor is used and it is never set.
	 */
	private int auto_audit;

	public int getAuto_audit() {
		return auto_audit;
	}

	public void setAuto_audit(int auto_audit) {
		this.auto_audit = auto_audit;
	}


	/**
	 * Leaves every object field null and every int 0 until the setters are called.
	 */
	public MallInfoResponse() {

	}


	/**
	 * Assigns all twelve fields in declaration order, storing nulls and empty strings as given
	 * without checks.
	 */
	public MallInfoResponse(Long id, String sortLetters, int mallID, String mallName, String mallCode, String provinceName, String cityName, String countyName, String address, String phone, String mobile, int auto_audit) {
		this.id = id;
		this.sortLetters = sortLetters;
		this.mallID = mallID;
		this.mallName = mallName;
		this.mallCode = mallCode;
		this.provinceName = provinceName;
		this.cityName = cityName;
		this.countyName = countyName;
		this.address = address;
		this.phone = phone;
		this.mobile = mobile;
		this.auto_audit = auto_audit;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return this.id;
	}

	/**
	 * Accepts any string, including null or a whole word; the sort key is whatever the caller
	 * passes.
	 */
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getSortLetters() {
		return this.sortLetters;
	}

	public int getMallID() {
		return mallID;
	}

	public void setMallID(int mallID) {
		this.mallID = mallID;
	}

	public String getMallName() {
		return mallName;
	}

	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	public String getMallCode() {
		return mallCode;
	}
	public void setMallCode(String mallCode) {
		this.mallCode = mallCode;
	}

	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountyName() {
		return countyName;
	}
	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
