/*
 * Plain holder for one contact's name and phone number.
 */
package org.syvirex.lib;

public class ContactPerson {
	public String name;
	public String phone;
}
