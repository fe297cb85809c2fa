/*
 * Checks NarrowTools on images written into a per-test temporary folder. narrow scales to fit a
 * box, copies near-fitting input unchanged and skips some input. narrowAndCut fills the box and
 * crops according to a side constant. Crop results are judged by the colour at a pixel of an image
 * whose white band lies on one known side.
 */
package com.garvavia;

import static org.junit.Assert.*;

import com.garvavia.common.NarrowTools;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** 缩图与裁图 */
public class NarrowToolsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File image(String name, String format, int w, int h) throws Exception {
		File f = new File(tmp.getRoot(), name);
		// A new BufferedImage is all black, so only its size and format matter here.
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_3BYTE_BGR), format, f);
		return f;
	}

	static String size(File f) throws Exception {
		BufferedImage img = ImageIO.read(f);
		return img.getWidth() + "x" + img.getHeight();
	}

	@Test
	public void narrowScalesToBox() throws Exception {
		File png = image("a.png", "png", 800, 600), jpg = image("b.jpg", "jpeg", 800, 600);
		File out1 = new File(tmp.getRoot(), "o1.png"), out2 = new File(tmp.getRoot(), "o2.png");
		new NarrowTools().narrow(png.getPath(), out1.getPath(), 400, 400, true);
		new NarrowTools().narrow(jpg.getPath(), out2.getPath(), 200, 100, false);
		// With true, 800x600 into 400x400 keeps the ratio: a factor of 0.5 gives 400x300. With
		// false, the result is exactly 200x100, stretching the 4:3 picture.
		assertEquals("400x300", size(out1));
		assertEquals("200x100", size(out2));
	}

	@Test
	public void narrowCopiesNearFitAndSkipsOtherInput() throws Exception {
		File png = image("c.png", "png", 204, 103);
		File copy = new File(tmp.getRoot(), "copy.png");
		new NarrowTools().narrow(png.getPath(), copy.getPath(), 200, 100, true);
		// 204x103 against a 200x100 box is close enough that the output is a byte-for-byte copy of
		// the input.
		assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(copy.toPath()));
		File txt = new File(tmp.getRoot(), "d.txt");
		Files.copy(png.toPath(), txt.toPath());
		File none1 = new File(tmp.getRoot(), "none1.png"), none2 = new File(tmp.getRoot(), "none2.png");
		// A .txt name is skipped even though its content is a PNG, and a zero width is skipped as
		// well. Neither call creates an output file.
		new NarrowTools().narrow(txt.getPath(), none1.getPath(), 100, 50, true);
		new NarrowTools().narrow(png.getPath(), none2.getPath(), 0, 50, true);
		assertFalse(none1.exists() || none2.exists());
	}

	@Test
	public void narrowAndCutCoversAndCropsCenter() throws Exception {
		BufferedImage src = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		// The default graphics colour here is white, so the left 150 of 800 columns become white
		// and the rest stay black.
		src.getGraphics().fillRect(0, 0, 150, 600);
		File png = new File(tmp.getRoot(), "e.png");
		ImageIO.write(src, "png", png);
		File out = new File(tmp.getRoot(), "cut.png");
		NarrowTools tools = new NarrowTools();
		tools.narrowAndCut(png.getPath(), out.getPath(), 200, 200, tools.CENTER);
		assertEquals("200x200", size(out));
		BufferedImage img = ImageIO.read(out);
		// Covering 200x200 scales 800x600 by 1/3 to about 267x200. A centred crop drops about 33
		// px from each side, so the 50 px white band keeps about 17 px: x=10 is white and x=30 is
		// black.
		assertEquals(0xffffff, img.getRGB(10, 100) & 0xffffff);
		assertEquals(0, img.getRGB(30, 100) & 0xffffff);
	}

	/** 宽图左边或高图上边 150 像素为白色，裁成 200x200 后 (10,10) 处的颜色 */
	int cutPixel(int w, int h, int type) throws Exception {
		BufferedImage src = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		// Wide images get a white band 150 px wide down the left. Tall images get one 150 px high
		// across the top.
		src.getGraphics().fillRect(0, 0, w > h ? 150 : w, w > h ? h : 150);
		File png = new File(tmp.getRoot(), w + "_" + type + ".png"), out = new File(tmp.getRoot(), "out.png");
		ImageIO.write(src, "png", png);
		new NarrowTools().narrowAndCut(png.getPath(), out.getPath(), 200, 200, type);
		return ImageIO.read(out).getRGB(10, 10) & 0xffffff;
	}

	@Test
	public void narrowAndCutKeepsTheNamedSide() throws Exception {
		NarrowTools tools = new NarrowTools();
		// For 800x600, LEFT_BOTTON keeps the left edge, so (10,10) is white, and RIGHT_BOTTON
		// keeps the right edge, so it is black. For 600x800, RIGHT_TOP keeps the white top and
		// LEFT_BOTTON keeps the black bottom.
		assertEquals(0xffffff, cutPixel(800, 600, tools.LEFT_BOTTON));
		assertEquals(0, cutPixel(800, 600, tools.RIGHT_BOTTON));
		assertEquals(0xffffff, cutPixel(600, 800, tools.RIGHT_TOP));
		assertEquals(0, cutPixel(600, 800, tools.LEFT_BOTTON));
	}
}
