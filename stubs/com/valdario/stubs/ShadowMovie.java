/*
 * Stand-in for the device's GIF decoder. android.graphics.Movie is native code on a device and
 * has none under Robolectric, where Movie.decodeStream returns null. This shadow decodes the GIF
 * with javax.imageio (every frame and its delay), keeps the frames as bitmaps, and draws the one
 * at the time set with setTime. robolectric.properties applies it to every test.
 */
package com.valdario.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.w3c.dom.Node;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

@Implements(Movie.class)
public class ShadowMovie {
    private static final String GIF_IMAGE_FORMAT = "javax_imageio_gif_image_1.0";
    private static final String GIF_STREAM_FORMAT = "javax_imageio_gif_stream_1.0";

    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    /** Start time of each frame in milliseconds from the start of the loop. */
    private final List<Integer> frameStarts = new ArrayList<Integer>();
    private int width;
    private int height;
    private int duration;
    private int time;

    @Implementation
    protected static Movie decodeStream(InputStream is) {
        try (ImageInputStream input = ImageIO.createImageInputStream(is)) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(input);
            Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
            ShadowMovie shadow = Shadow.extract(movie);
            shadow.decode(reader);
            reader.dispose();
            return movie;
        } catch (IOException | RuntimeException e) {
            // The device's decoder answers null for a stream it cannot read.
            return null;
        }
    }

    /** Composes each frame over the ones before it, as a GIF player does. */
    private void decode(ImageReader reader) throws IOException {
        Node screen = child(reader.getStreamMetadata().getAsTree(GIF_STREAM_FORMAT), "LogicalScreenDescriptor");
        width = intAttribute(screen, "logicalScreenWidth");
        height = intAttribute(screen, "logicalScreenHeight");
        BufferedImage composed = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = composed.createGraphics();
        int count = reader.getNumImages(true);
        for (int i = 0; i < count; i++) {
            BufferedImage image = reader.read(i);
            IIOMetadata metadata = reader.getImageMetadata(i);
            Node tree = metadata.getAsTree(GIF_IMAGE_FORMAT);
            Node descriptor = child(tree, "ImageDescriptor");
            int left = intAttribute(descriptor, "imageLeftPosition");
            int top = intAttribute(descriptor, "imageTopPosition");
            Node control = child(tree, "GraphicControlExtension");
            g.drawImage(image, left, top, null);

            int[] pixels = composed.getRGB(0, 0, width, height, null, 0, width);
            frames.add(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
            frameStarts.add(duration);
            // GIF delays are in hundredths of a second.
            duration += control == null ? 0 : intAttribute(control, "delayTime") * 10;
            if (control != null && "restoreToBackgroundColor".equals(attribute(control, "disposalMethod"))) {
                composed.setRGB(left, top, image.getWidth(), image.getHeight(),
                        new int[image.getWidth() * image.getHeight()], 0, image.getWidth());
            }
        }
        g.dispose();
    }

    private static Node child(Node parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (name.equals(n.getNodeName())) {
                return n;
            }
        }
        return null;
    }

    private static String attribute(Node node, String name) {
        return node.getAttributes().getNamedItem(name).getNodeValue();
    }

    private static int intAttribute(Node node, String name) {
        return Integer.parseInt(attribute(node, name));
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        return duration;
    }

    @Implementation
    protected boolean setTime(int relativeMilliseconds) {
        time = relativeMilliseconds;
        return true;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y, Paint paint) {
        int frame = 0;
        while (frame + 1 < frames.size() && frameStarts.get(frame + 1) <= time) {
            frame++;
        }
        canvas.drawBitmap(frames.get(frame), x, y, paint);
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        draw(canvas, x, y, null);
    }
}
