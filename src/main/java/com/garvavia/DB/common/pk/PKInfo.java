/*
 * Serializable bean for one row of a primary-key table, pairing a table name with the next id to
 * hand out; both fields are boxed and start as null.
 */
package com.garvavia.DB.common.pk;

import java.io.Serializable;

/**
 * 主键表中的一行：表名与下一个主键值
 */
public class PKInfo implements Serializable {
	private String table_name;
	private Integer next_pk_id;

	public String getTable_name() {
		return table_name;
	}

	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}

	public Integer getNext_pk_id() {
		return next_pk_id;
	}

	public void setNext_pk_id(Integer next_pk_id) {
		this.next_pk_id = next_pk_id;
	}
}
