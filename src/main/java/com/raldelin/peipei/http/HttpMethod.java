/*
 * The four HTTP verbs that the request senders pick a client call by.
 */
package com.raldelin.peipei.http;

public enum HttpMethod {
	GET, POST, PUT, DELETE
}
