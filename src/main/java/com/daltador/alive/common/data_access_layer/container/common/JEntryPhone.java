/*
 * JSON-backed phone entry with name, numeric code, country and ISO2 country fields. Each getter
 * reads its key once and caches it. Each setter updates the cached field and puts the key, or
 * removes it when given null.
 */
package com.daltador.alive.common.data_access_layer.container.common;

import com.daltador.alive.common.serialization.JsonEntry;

public class JEntryPhone extends JsonEntry {
	public JEntryPhone() {
	}

	public JEntryPhone(String data) {
		super(data);
	}

	public void setCountryIso2(String countryIso2) {
		this.countryIso2 = countryIso2;
		if (countryIso2 == null) {
			remove("cnt_iso2");
		} else {
			put("cnt_iso2", countryIso2);
		}
	}

	private String name;

	public void setName(String name) {
		this.name = name;
		if (name == null) {
			remove("n");
		} else {
			put("n", name);
		}
	}

	public String getName() {
		if (name == null) {
			// A missing key yields the empty default, which is cached like any other value.
			name = optString("n", "");
		}
		return name;
	}

	private Integer code;

	public Integer getCode() {
		if (code == null) {
			// -1 is the missing-key sentinel, so a stored code of -1 also reads back as null.
			code = optInt("c", -1);
			if (code == -1)
				code = null;
		}
		return code;
	}

	public String getCountry() {
		if (country == null) {
			country = optString("cnt", "");
		}
		return country;
	}

	public String getCountryIso2() {
		if (countryIso2 == null) {
			countryIso2 = optString("cnt_iso2", "");
		}
		return countryIso2;
	}

	public void setCode(Integer code) {
		this.code = code;
		if (code == null) {
			remove("c");
		} else {
			put("c", code);
		}
	}

	public void setCountry(String country) {
		this.country = country;
		if (country == null) {
			remove("cnt");
		} else {
			put("cnt", country);
		}
	}

	private String country;
	private String countryIso2;
}
