-- 示例数据：一个服务器组、一台服务器（UMS 替身在 127.0.0.1:8090）、一个存储点、两个频道及同名目录
insert into cdn_server_group values (1);
insert into cdn_server values (1, 1);
insert into cdn_access_methods values (1, '127.0.0.1', '127.0.0.1', 8090);
insert into cdn_server_mount values (1, 'vod', '/tmp/soms/vod', 1);
insert into soms4_live_channel values (1, 'channel1', 1, 'ch1', 'live'), (2, 'channel2', 1, 'ch2', 'live');
insert into soms4_vod_catalog values (1, 'root', 1), (2, 'channel1', 1), (3, 'channel2', 1);
