#!/bin/bash
# 启动：PostgreSQL（结构加示例数据）、UMS 替身（127.0.0.1:8090）、mvn jetty:run（8080 端口）
set -e
cd "$(dirname "$0")"
bash db/setup.sh example
java stubs/UmsStandIn.java 8090 &
trap "kill $!" EXIT
mvn jetty:run
