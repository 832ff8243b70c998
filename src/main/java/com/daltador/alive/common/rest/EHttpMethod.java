/*
 * HTTP verbs GET, POST and DELETE, each carrying its exact method name string.
 */
package com.daltador.alive.common.rest;

public enum EHttpMethod {

	GET("GET"),
	POST("POST"),
	DELETE("DELETE");
	private final String value;
	
	EHttpMethod(String httpName) {
		this.value = httpName;
	}
	
	public String getValue() {
		return value;
	}
}
