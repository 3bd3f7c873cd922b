/*
 * Stores one image URL as a Realm object keyed by its id, along with a solutionId value; Solution
 * holds these objects in its solutionImages list.
 */
package com.mibeza.mconnect.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SolutionImage extends RealmObject {

	@SerializedName("id")
	@PrimaryKey
	private Long id;

	@SerializedName("imageUrl")
	private String imageUrl;

	/**
	 * A plain stored number that Realm does not check against any Solution key.
	 */
	@SerializedName("solutionId")
	private Long solutionId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public Long getSolutionId() {
		return solutionId;
	}

	public void setSolutionId(Long solutionId) {
		this.solutionId = solutionId;
	}
}
