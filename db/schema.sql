-- 直播后台数据库结构（PostgreSQL）
drop table if exists soms4_vod_file, soms4_vod_catalog, soms4_live_log, soms4_live_channel,
	cdn_server_mount, cdn_access_methods, cdn_server, cdn_server_group, soms4_pk_mgr, cms_pk_mgr;

create table soms4_pk_mgr (
	table_name varchar(64) primary key,
	next_pk_id integer not null
);
insert into soms4_pk_mgr values ('soms4_vod_file', 1), ('soms4_live_log', 1), ('soms4_vod_catalog', 1);

create table cms_pk_mgr (
	table_name varchar(64) not null,
	column_name varchar(64) not null,
	next_pk_id integer not null,
	primary key (table_name, column_name)
);
insert into cms_pk_mgr values ('soms4_vod_file', 'file_id', 1), ('soms4_live_log', 'log_id', 1),
	('soms4_vod_catalog', 'catalog_id', 1);

create table cdn_server_group (
	server_group_id integer primary key
);

create table cdn_server (
	server_id integer primary key,
	server_group_id integer references cdn_server_group
);

create table cdn_access_methods (
	server_id integer primary key references cdn_server,
	http_address varchar(128),
	mms_address varchar(128),
	umsport integer not null
);

create table cdn_server_mount (
	server_mount_id integer primary key,
	server_mount_name varchar(128),
	base_path varchar(512),
	server_group_id integer references cdn_server_group
);

create table soms4_live_channel (
	channel_id integer primary key,
	channel_name varchar(128),
	pub_server_group integer,
	channel_mount_name varchar(128),
	live_pub varchar(128)
);

create table soms4_live_log (
	log_id bigint primary key,
	channel_id integer,
	function integer,
	mac varchar(64),
	time timestamp,
	user_name varchar(128),
	message varchar(512),
	user_id varchar(64)
);

create table soms4_vod_catalog (
	catalog_id integer primary key,
	catalog_name varchar(128),
	server_mount_id integer references cdn_server_mount
);

create table soms4_vod_file (
	file_id integer primary key,
	parent_file_id integer,
	file_name varchar(256),
	file_alias varchar(256),
	catalog_id integer references soms4_vod_catalog,
	server_mount_id integer references cdn_server_mount,
	file_path varchar(512),
	upload_state integer,
	if_drm integer,
	cp_id integer,
	duration integer,
	band_width integer,
	file_size integer,
	file_type integer,
	file_state integer,
	start_time integer,
	end_time integer,
	if_segment integer,
	real_id integer,
	p2p_id integer,
	guid_1 varchar(64),
	guid_2 varchar(64),
	guid_3 varchar(64),
	guid_4 varchar(64),
	guid_5 varchar(64),
	guid_9 varchar(256),
	scheme_starttime timestamp,
	scheme_endtime timestamp,
	file_owner varchar(64),
	file_owner_name varchar(128),
	record_time timestamp,
	vod_format varchar(16),
	vod_width_height varchar(32),
	cut_state integer
);
