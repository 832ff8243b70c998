/*
 * Reads one announcement from a JSON object into typed fields when it is constructed. The integers
 * "type" and "has_body" map to enums, the creation date is parsed from text, and optional strings
 * fall back to fixed defaults.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.serialization.JsonEntry;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONObject;

import app.common.AppDateFormatter;

public class AnnouncementEntry extends JsonEntry {

	public static enum AnnouncementType {
		NORMAL(0),
		IMPORTANT(1),
		UPDATE(2);

		public final int value;

		AnnouncementType(int value) {
			this.value = value;
		}

		/**
		 * Scans the constants in order. A number that no constant carries throws
		 * IllegalArgumentException, so callers never receive a null type.
		 */
		public static AnnouncementType fromInt(int val) {
			AnnouncementType[] arr = AnnouncementType.values();
			AnnouncementType res = null;

			for (AnnouncementType entry : arr) {
				if (entry.value == val) {
					res = entry;
					break;
				}
			}
			if (res == null) {
				throw new IllegalArgumentException("EType - fromInt");
			}
			return res;
		}
	}

	public static enum BodyType {
		NO(0),
		YES(1),
		LINK(2);

		public final int value;

		BodyType(int value) {
			this.value = value;
		}

		/**
		 * Works like the announcement type lookup: 0, 1 and 2 map to NO, YES and LINK, and any
		 * other number throws.
		 */
		public static BodyType fromInt(int val) {
			BodyType[] arr = BodyType.values();
			BodyType res = null;

			for (BodyType entry : arr) {
				if (entry.value == val) {
					res = entry;
					break;
				}
			}
			if (res == null) {
				throw new IllegalArgumentException("EBodyType - fromInt");
			}
			return res;
		}
	}

	private Date dateCreation;
	private BodyType bodyType;
	private AnnouncementType type;
	private String colorHeader;
	private String imgUrl;
	private String simpleHeader;
	private String htmlHeader;
	private String url;
	private String language;
	private String referenceName;

	public AnnouncementEntry(JSONObject source) {
		super(source);
		try {
			this.dateCreation = AppDateFormatter.parseDateTime(optString("date_creation"));
		} catch (ParseException e) {
			// An unparseable date becomes the epoch (time 0) instead of failing construction, and
			// the raw entry is logged.
			this.dateCreation = new Date(0);
			LogHelper.error("_members is: " + super.toString(), e);
		}
		referenceName = optString("reference_name", "");
		language = optString("lng");
		// Because fromInt throws on unknown values, a "has_body" outside 0 to 2 aborts
		// construction.
		bodyType = BodyType.fromInt(optInt("has_body"));
		// A missing "type" falls back to NORMAL's value 0.
		type = AnnouncementType.fromInt(optInt("type", AnnouncementType.NORMAL.value));
		simpleHeader = optString("simple_header");
		htmlHeader = optString("html_header");
		url = optString("url");
		colorHeader = optString("color_header", "#000000");
		imgUrl = optString("img_url", "");
	}

	public String getImgUrl() {
		return imgUrl;
	}
}
