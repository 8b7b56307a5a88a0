/*
 * Plain holder of a version string, integer id and path.
 */
package com.dralator.live.entity;

public class VersionInfo {

	public String version;
	public int verid;
	public String path;
}
