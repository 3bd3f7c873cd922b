/*
 * Stores one solution record as a Realm object whose fields Gson fills from JSON keys of the same
 * names. Realm tells stored rows apart by stallNo rather than id, and solutionImages links each
 * solution to SolutionImage objects kept in the same Realm. Accessors read and write the fields
 * directly, and toString prints every field for debugging.
 */
package com.mibeza.mconnect.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Solution extends RealmObject {
	/**
	 * A plain stored value with no uniqueness rule; identity in Realm comes from stallNo instead.
	 */
	@SerializedName("id")
	private Long id;

	/**
	 * stallNo, not id, is the primary key, so no two stored Solution rows can share the same
	 * stallNo.
	 */
	@PrimaryKey
	@SerializedName("stallNo")
	private Long stallNo;

	@SerializedName("solutionVertical")
	private String solutionVertical;

	@SerializedName("solutionDescription")
	private String solutionDescription;

	@SerializedName("companyName")
	private String companyName;

	@SerializedName("companyDescription")
	private String companyDescription;

	@SerializedName("companyLogo")
	private String companyLogo;

	@SerializedName("solutionName")
	private String solutionName;

	@SerializedName("solutionCategory")
	private String solutionCategory;

	/**
	 * Realm persists this as links to SolutionImage rows, so each element is itself a stored
	 * SolutionImage object.
	 */
	@SerializedName("solutionImages")
	private RealmList<SolutionImage> solutionImages;

	public String getCompanyDescription() {
		return companyDescription;
	}

	public void setCompanyDescription(String companyDescription) {
		this.companyDescription = companyDescription;
	}

	public String getCompanyLogo() {
		return companyLogo;
	}

	public void setCompanyLogo(String companyLogo) {
		this.companyLogo = companyLogo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSolutionCategory() {
		return solutionCategory;
	}

	public void setSolutionCategory(String solutionCategory) {
		this.solutionCategory = solutionCategory;
	}

	public String getSolutionDescription() {
		return solutionDescription;
	}

	public void setSolutionDescription(String solutionDescription) {
		this.solutionDescription = solutionDescription;
	}

	/**
	 * Hands back the RealmList typed as a plain List, while the setter still takes a RealmList
	 * because that is the type Realm persists.
	 */
	public List<SolutionImage> getSolutionImages() {
		return solutionImages;
	}

	public void setSolutionImages(RealmList<SolutionImage> solutionImages) {
		this.solutionImages = solutionImages;
	}

	public String getSolutionName() {
		return solutionName;
	}

	public void setSolutionName(String solutionName) {
		this.solutionName = solutionName;
	}

	public String getSolutionVertical() {
		return solutionVertical;
	}

	public void setSolutionVertical(String solutionVertical) {
		this.solutionVertical = solutionVertical;
	}

	public Long getStallNo() {
		return stallNo;
	}

	public void setStallNo(Long stallNo) {
		this.stallNo = stallNo;
	}

	/**
	 * Includes the image list, which prints through the RealmList's own toString.
	 */
	@Override
	public String toString() {
		return "Solution{" +
				"companyDescription='" + companyDescription + '\'' +
				", companyLogo='" + companyLogo + '\'' +
				", companyName='" + companyName + '\'' +
				", id=" + id +
				", solutionCategory='" + solutionCategory + '\'' +
				", solutionDescription='" + solutionDescription + '\'' +
				", solutionImages=" + solutionImages +
				", solutionName='" + solutionName + '\'' +
				", solutionVertical='" + solutionVertical + '\'' +
				", stallNo=" + stallNo +
				'}';
	}
}
