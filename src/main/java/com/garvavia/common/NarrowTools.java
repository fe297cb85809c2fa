/*
 * Shrinks image files and can also crop them to an exact box. narrow and narrowAndCut first filter
 * by file extension and positive target size. If no source side exceeds the target by five pixels
 * or more, they pass the file to FileTools.copyDir. Otherwise they scale it through saveImageAsJpg
 * and resize, writing PNG data to dest. narrowAndCut then crops dest in place with cut, and both
 * public methods print exceptions rather than throw them.
 */
package com.garvavia.common;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * @function 缩图
 */
public class NarrowTools {

	/**
	 * narrowAndCut matches its type argument against these values: RIGHT_BOTTON is 3 and
	 * LEFT_BOTTON is 4. Any other value leaves the scaled image uncropped.
	 */
	public final int LEFT_TOP = 1;
	public final int RIGHT_TOP = 2;
	public final int LEFT_BOTTON = 4;
	public final int RIGHT_BOTTON = 3;
	public final int CENTER = 5;

	/**
	 * Does nothing unless src ends in one of five image extensions and both target sizes are
	 * positive; failures are printed, not thrown.
	 */
	public void narrow(String src, String dest, int imageWith, int imageHeight, boolean ratio) {
		int y_imageHeight = 0;
		int y_imageWidth = 0;
		if ((src.toLowerCase().endsWith(".png"))
				|| (src.toLowerCase().endsWith(".jpg"))
				|| (src.toLowerCase().endsWith(".jpeg"))
				|| (src.toLowerCase().endsWith(".bmp"))
				|| (src.toLowerCase().endsWith(".gif"))) {
			if (imageWith > 0 && imageHeight > 0) {
				File imaWH = new File(src);
				BufferedImage image = null;
				try {
					image = ImageIO.read(imaWH);
					y_imageHeight = image.getHeight();
					y_imageWidth = image.getWidth();
					// Copy instead of resizing when each source side exceeds its target by less
					// than 5, so smaller images are never enlarged. For a 100x100 target, a 102x60
					// source is copied and a 120x60 source is resized.
					if ((y_imageHeight - imageHeight < 5)
							&& (y_imageWidth - imageWith < 5)) {
						FileTools.copyDir(src, dest);
						return;
					}
					saveImageAsJpg(src, dest, imageWith, imageHeight, ratio);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Decodes the source and resizes it unless both sizes are non-positive. It then writes
	 * PNG-encoded data to saveToFileStr whatever that file's extension; exceptions are printed and
	 * rethrown.
	 */
	private String saveImageAsJpg(String fromFileStr, String saveToFileStr,
			int width, int hight, boolean ratio) throws Exception {
		String last_file_name = saveToFileStr;

		try {
			File saveFile = new File(last_file_name);
			File fromFile = new File(fromFileStr);
			BufferedImage srcImage = ImageIO.read(fromFile);
			if (width > 0 || hight > 0) {
				srcImage = resize(srcImage, width, hight, ratio);
			}
			ImageIO.write(srcImage, "PNG", saveFile);
		} catch (Exception ex) {
			last_file_name = fromFileStr;
			ex.printStackTrace();
			throw ex;
		}
		return last_file_name;
	}

	
	 /**
     * 保持压缩图片高宽比例
     * 
     * @param ratio
     *            是否按比例缩放
     */
    private static BufferedImage resize(BufferedImage source, int targetW,
            int targetH, boolean ratio) {
        // sx and sy scale each axis to the target. With ratio set, the smaller factor is used for
        // both axes and the other target side is recomputed, so the result fits inside the box.
        // For example, 400x200 into 100x100 gives sx 0.25 and sy 0.5, so sy becomes 0.25 and
        // targetH 50, giving a 100x50 image.
        int type = source.getType();
        BufferedImage target = null;
        double sx = (double) targetW / source.getWidth();// x轴比例
        double sy = (double) targetH / source.getHeight();// y轴比例
        if (ratio) {// 按比例缩放
            if (sx > sy) {
                sx = sy;
                targetW = (int) (sx * source.getWidth());
            } else {
                sy = sx;
                targetH = (int) (sy * source.getHeight());
            }
        }
        // The type-based BufferedImage constructor rejects TYPE_CUSTOM, so such sources get a
        // raster built from their own color model.
        if (type == BufferedImage.TYPE_CUSTOM) { // handmade
            ColorModel cm = source.getColorModel();
            WritableRaster raster = cm.createCompatibleWritableRaster(
                    targetW, targetH);
            boolean alphaPremultiplied = cm.isAlphaPremultiplied();
            target = new BufferedImage(cm, raster, alphaPremultiplied, null);
        } else
            target = new BufferedImage(targetW, targetH, type);
        Graphics2D g = target.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);
        g.drawRenderedImage(source,
                AffineTransform.getScaleInstance(sx, sy));
        g.dispose();
        return target;
    }

	/**
	 * Scales the image so it covers the whole target box, then crops the overflow on one axis
	 * according to type; both steps write to dest.
	 */
	public void narrowAndCut(String src, String dest, int imageWith,
			int imageHeight, int type) {

		int y_imageHeight = 0;
		int y_imageWidth = 0;
		if ((src.toLowerCase().endsWith(".png"))
				|| (src.toLowerCase().endsWith(".jpg"))
				|| (src.toLowerCase().endsWith(".jpeg"))
				|| (src.toLowerCase().endsWith(".bmp"))
				|| (src.toLowerCase().endsWith(".gif"))) {

			if (imageWith > 0 && imageHeight > 0) {
				File imaWH = new File(src);
				BufferedImage image = null;
				try {
					image = ImageIO.read(imaWH);
					y_imageHeight = image.getHeight();
					y_imageWidth = image.getWidth();
					if ((y_imageHeight - imageHeight < 5)
							&& (y_imageWidth - imageWith < 5)) {
						FileTools.copyDir(src, dest);
						return;
					}
					// x is the height ratio and y the width ratio. The larger one is kept so both
					// scaled sides reach the target. For example, 400x200 into 100x100 gives x 0.5
					// and y 0.25, so the x branch scales to 200x100 and CENTER cuts from xs 50.
					double x = 0;
					x = Double.valueOf(imageHeight)
							/ Double.valueOf(y_imageHeight);
					System.out.println("原有图片高度:" + y_imageHeight);
					double y = 0;
					y = Double.valueOf(imageWith)
							/ Double.valueOf(y_imageWidth);
					System.out.println("原有图片宽度:" + y_imageWidth);
					System.out.println("获得比例大小x:" + x);
					System.out.println("获得比例大小y:" + y);
					String if_cut = "";
					// Equal ratios take the y branch, where the scaled height matches the target,
					// so normally no cut happens.
					if (x > y) {
						if_cut = "x";
					} else {
						if_cut = "y";
					}
					if (if_cut.equals("x")) {
						int bi_width = (int) ((float) (y_imageWidth) * (float) x);
						saveImageAsJpg(src, dest, bi_width, imageHeight, false);
						int xs = 0;
						if (type == CENTER) {
							xs = (bi_width - imageWith) / 2;
							if (xs > 0) {
								// cut reads dest and writes the cropped region back over it.
								cut(xs, 0, imageWith, imageHeight, dest, dest);
							}
						} else if (type == LEFT_TOP || type == LEFT_BOTTON) {
							xs = (bi_width - imageWith);
							if (xs > 0) {
								cut(0, 0, imageWith, imageHeight, dest, dest);
							}
						} else if (type == RIGHT_TOP || type == RIGHT_BOTTON) {
							// Right variants start the crop at the full excess, keeping the
							// rightmost columns, while left variants keep the leftmost.
							xs = (bi_width - imageWith);
							if (xs > 0) {
								cut(xs, 0, imageWith, imageHeight, dest, dest);
							}
						}
					} else if (if_cut.equals("y")) {
						int bl_height = (int) ((float) (y_imageHeight) * (float) (y));
						System.out.println("float="
								+ (float) (y_imageHeight) * (float) (y));
						saveImageAsJpg(src, dest, imageWith, bl_height, false);
						int ys = 0;
						if (type == CENTER) {
							ys = (bl_height - imageHeight) / 2;
							if (ys > 0) {
								cut(0, ys, imageWith, imageHeight, dest, dest);
							}
						} else if (type == LEFT_TOP || type == RIGHT_TOP) {
							ys = (bl_height - imageHeight);
							if (ys > 0) {
								cut(0, 0, imageWith, imageHeight, dest, dest);
							}
						} else if ((type == RIGHT_BOTTON)
								|| (type == LEFT_BOTTON)) {
							// Bottom variants start the crop at the full height excess, keeping
							// the lowest rows.
							if (bl_height > imageHeight) {
								cut(0, bl_height - imageHeight, imageWith, imageHeight, dest, dest);
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Reads only the given rectangle of srcpath and writes it to subpath, returning true on
	 * success. Exceptions propagate after both streams are closed.
	 */
	private boolean cut(int x, int y, int width, int height, String subpath,
			String srcpath) throws Exception {
		FileInputStream is = null;
		ImageInputStream iis = null;
		boolean bRet = false;

		try {
			is = new FileInputStream(srcpath);
			String imgType = "JPEG";
			if (srcpath.toLowerCase().endsWith(".png")) {
				imgType = "PNG";
			}
			// PNG is used whatever the extension, matching the PNG data saveImageAsJpg writes to
			// dest.
			imgType = "PNG";
			Iterator<ImageReader> it = ImageIO
					.getImageReadersByFormatName(imgType);
			ImageReader reader = it.next();
			iis = ImageIO.createImageInputStream(is);
			reader.setInput(iis, true);
			ImageReadParam param = reader.getDefaultReadParam();
			Rectangle rect = new Rectangle(x, y, width, height);
			param.setSourceRegion(rect);
			BufferedImage bi = reader.read(0, param);
			ImageIO.write(bi, imgType, new File(subpath));
			bRet = true;
		} finally {
			if (is != null)
				is.close();
			if (iis != null)
				iis.close();
		}
		return bRet;
	}
}
