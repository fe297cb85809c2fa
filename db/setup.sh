#!/bin/bash
# 安装（缺少时）并启动 PostgreSQL，建库 soms 与用户 soms，载入 schema.sql；带参数 example 时再载入 example.sql
set -e
cd "$(dirname "$0")"
if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
	apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
if ! pg_lsclusters -h | grep -q online; then
	pg_lsclusters -h | grep -q . || pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -1)" main
	pg_ctlcluster $(pg_lsclusters -h | head -1 | cut -d" " -f1,2) start
fi
psql_su() { su postgres -c "psql -q -v ON_ERROR_STOP=1 $*"; }
psql_su "-tc \"select 1 from pg_roles where rolname='soms'\"" | grep -q 1 || psql_su "-c \"create user soms password 'soms'\""
psql_su "-tc \"select 1 from pg_database where datname='soms'\"" | grep -q 1 || psql_su "-c \"create database soms owner soms\""
export PGPASSWORD=soms PGOPTIONS="-c client_min_messages=warning"
psql -q -v ON_ERROR_STOP=1 -h localhost -U soms soms -f schema.sql
if [ "$1" = example ]; then
	psql -q -v ON_ERROR_STOP=1 -h localhost -U soms soms -f example.sql
fi
