/*
 * Method name compared against request.method to choose GET handling.
 */
package com.drabevan.external.http.interceptor.strategy

const val METHOD_GET = "GET"
