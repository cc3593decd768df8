/*
 * Gson model of one FAQ entry, with the question and answer in English and Arabic; the getters
 * return the parsed values.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

/**
 * One question and answer of the CMS FAQ list.
 */
public class FaqProp {

	@SerializedName("id")
	private int id;

	@SerializedName("question_en")
	private String question_en;

	@SerializedName("question_ar")
	private String question_ar;

	@SerializedName("answer_en")
	private String answer_en;

	@SerializedName("answer_ar")
	private String answer_ar;

	/**
	 * Parsed as an int, so a missing key gives 0.
	 */
	@SerializedName("publish")
	private int publish;

	public int getId() {
		return id;
	}

	public String getQuestion_en() {
		return question_en;
	}

	public String getQuestion_ar() {
		return question_ar;
	}

	public String getAnswer_en() {
		return answer_en;
	}

	public String getAnswer_ar() {
		return answer_ar;
	}

	public int getPublish() {
		return publish;
	}
}
