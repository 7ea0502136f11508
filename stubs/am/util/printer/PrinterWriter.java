package am.util.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for the outside printer-writer library that HoinPrinter imports: a small ESC/POS
 * command writer. It keeps the commands written so far and turns a bitmap into raster bit-image
 * commands (GS v 0), in parts of at most `parting` rows and at most `width` dots wide.
 */
public abstract class PrinterWriter {
    private final int parting;
    private final int width;
    private final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    private boolean center;

    public PrinterWriter(int parting, int width) {
        this.parting = parting;
        this.width = width;
    }

    public void setAlignCenter() throws IOException {
        center = true;
        bos.write(new byte[]{0x1B, 0x61, 0x01});
    }

    /**
     * A pixel prints when it is opaque and darker than middle grey. When centred, the image sits
     * in the middle of a line `width` dots wide.
     */
    public ArrayList<byte[]> getImageByte(Bitmap image) {
        int imageWidth = Math.min(image.getWidth(), width);
        int lineWidth = center ? width : imageWidth;
        int left = (lineWidth - imageWidth) / 2;
        int rowBytes = (lineWidth + 7) / 8;
        ArrayList<byte[]> parts = new ArrayList<>();
        for (int top = 0; top < image.getHeight(); top += parting) {
            int rows = Math.min(parting, image.getHeight() - top);
            byte[] part = new byte[8 + rowBytes * rows];
            byte[] head = {0x1D, 0x76, 0x30, 0x00, (byte) (rowBytes % 256), (byte) (rowBytes / 256),
                    (byte) (rows % 256), (byte) (rows / 256)};
            System.arraycopy(head, 0, part, 0, head.length);
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < imageWidth; x++) {
                    int pixel = image.getPixel(x, top + y);
                    int grey = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    if (Color.alpha(pixel) > 127 && grey < 128) {
                        int dot = left + x;
                        part[8 + y * rowBytes + dot / 8] |= (byte) (0x80 >> (dot % 8));
                    }
                }
            }
            parts.add(part);
        }
        return parts;
    }

    /**
     * The commands written so far. Later calls give the same bytes again.
     */
    public byte[] getDataAndClose() throws IOException {
        bos.close();
        return bos.toByteArray();
    }
}
