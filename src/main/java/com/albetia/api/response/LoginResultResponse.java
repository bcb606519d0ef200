/*
 * Empty response type with no fields or methods, so it carries no data.
 */
package com.albetia.api.response;

public class LoginResultResponse {

}
