/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.albetia.app.common;

public class CustomerAnimations {

}
