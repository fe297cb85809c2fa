/*
 * Copies one path with Files.copy and overwrites an existing target; for a directory, only the
 * directory itself is created, not its contents.
 */
package com.garvavia.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件工具
 */
public class FileTools {

	/**
	 * 把文件 src 复制到 dest，已存在时覆盖
	 */
	public static void copyDir(String src, String dest) throws IOException {
		Files.copy(new File(src).toPath(), new File(dest).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
