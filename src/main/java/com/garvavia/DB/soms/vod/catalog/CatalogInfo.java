/*
 * Serializable data holder for one catalog node, with its id, name, type, state, parent and root
 * ids, a MountInfo, attributes, image and description strings, an archive-day count and a site id.
 * Every field is a nullable wrapper or reference, set through a constructor or setter without
 * validation. Three int constants sit beside the fields, but no code here compares catalog_type or
 * any other field against them.
 */
package com.garvavia.DB.soms.vod.catalog;

import com.garvavia.DB.cdn.mount.MountInfo;

import java.io.Serializable;

public class CatalogInfo implements Serializable {

	private Integer catalog_id;
	private String catalog_name;
	private Integer catalog_type;
	private Integer catalog_state;
	private Integer parent_id;
	private Integer parent_id_temp;
	private Integer node_archive_day;
	private Integer root_id;
	/**
	 * Serializing this object also serializes the referenced MountInfo, so its class must be
	 * serializable whenever this field is non-null.
	 */
	private MountInfo mountInfo;
	private Integer attr;
	private String tree_images;
	private String catalog_desc;
	
    private Integer site_id;//点播分站ID
    

	public Integer getSite_id() {
		return site_id;
	}

	public void setSite_id(Integer site_id) {
		this.site_id = site_id;
	}

	/**
	 * Nothing in this class reads these values, and catalog_type is stored as given whether or not
	 * it matches one of them.
	 */
	public static final int VOD_CATALOG = 1;
	public static final int AD_CATALOG = 2;
	public static final int LIVE_CATALOG = 3;

	public CatalogInfo() {
	}

	/**
	 * Sets only the id and name; every other field, site_id included, stays null.
	 */
	public CatalogInfo(Integer catalog_id, String catalog_name) {

		this.catalog_id = catalog_id;
		this.catalog_name = catalog_name;

	}

	/**
	 * Arguments are positional, and their order differs from the field declaration order:
	 * parent_id_temp and node_archive_day come last, after catalog_desc. site_id is not among
	 * them, so it stays null until setSite_id is called.
	 */
	public CatalogInfo(Integer catalog_id, String catalog_name,
			Integer catalog_type, Integer catalog_state, Integer parent_id,
			Integer root_id, MountInfo mountInfo, Integer attr,
			String tree_images, String catalog_desc, Integer parent_id_temp,
			Integer node_archive_day) {

		this.catalog_id = catalog_id;
		this.catalog_name = catalog_name;
		this.catalog_type = catalog_type;
		this.catalog_state = catalog_state;
		this.parent_id = parent_id;
		this.root_id = root_id;
		this.mountInfo = mountInfo;
		this.attr = attr;
		this.tree_images = tree_images;
		this.catalog_desc = catalog_desc;
		this.parent_id_temp = parent_id_temp;
		this.node_archive_day = node_archive_day;

	}

	public Integer getCatalog_id() {
		return catalog_id;
	}

	public void setCatalog_id(Integer catalog_id) {
		this.catalog_id = catalog_id;
	}

	public String getCatalog_name() {
		return catalog_name;
	}

	public void setCatalog_name(String catalog_name) {
		this.catalog_name = catalog_name;
	}

	public Integer getCatalog_type() {
		return catalog_type;
	}

	public void setCatalog_type(Integer catalog_type) {
		this.catalog_type = catalog_type;
	}

	public Integer getCatalog_state() {
		return catalog_state;
	}

	public void setCatalog_state(Integer catalog_state) {
		this.catalog_state = catalog_state;
	}

	public Integer getParent_id() {
		return parent_id;
	}

	public void setParent_id(Integer parent_id) {
		this.parent_id = parent_id;
	}

	public Integer getRoot_id() {
		return root_id;
	}

	public void setRoot_id(Integer root_id) {
		this.root_id = root_id;
	}

	public MountInfo getMountInfo() {
		return mountInfo;
	}

	public void setMountInfo(MountInfo mountInfo) {
		this.mountInfo = mountInfo;
	}

	public Integer getAttr() {
		return attr;
	}

	public void setAttr(Integer attr) {
		this.attr = attr;
	}

	public String getTree_images() {
		return tree_images;
	}

	public void setTree_images(String tree_images) {
		this.tree_images = tree_images;
	}

	public String getCatalog_desc() {
		return catalog_desc;
	}

	public void setCatalog_desc(String catalog_desc) {
		this.catalog_desc = catalog_desc;
	}

	public Integer getParent_id_temp() {
		return parent_id_temp;
	}

	public void setParent_id_temp(Integer parent_id_temp) {
		this.parent_id_temp = parent_id_temp;
	}

	public Integer getNode_archive_day() {
		return node_archive_day;
	}

	public void setNode_archive_day(Integer node_archive_day) {
		this.node_archive_day = node_archive_day;
	}

}
