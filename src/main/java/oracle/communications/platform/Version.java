/*
 * Holds fixed product, version, build and JDK label strings behind static getters; only the
 * product label can change, through setProduct, and getProduct reads it back.
 */
package oracle.communications.platform;

public class Version {
	public static final String CopyrightString = "Copyright (c) 1998, 2008, Example Corp.  All rights reserved.";
	public static String product = " Persistent Object Modeling Services";
	public static final String version = "1.0";
	public static final String buildNumber = "20160826";
	public static final String JDK_VERSION = "JDK 1.5";

	public static String getProduct(){return product;};
	
	/**
	 * The field is static, so the new name is what every later getProduct call in this class
	 * loader returns.
	 */
	public static void setProduct(String ProductName){product = ProductName;};
	
	public static String getVersion() { return version; };

	public static String getBuildNumber() { return buildNumber; };

	public static String getJDKVersion() { return JDK_VERSION; };

}
